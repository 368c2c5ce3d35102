package co.calrato.feature.bill

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.BankSession
import co.calrato.testing.BankSession.Companion.clickExact
import co.calrato.testing.BankSession.Companion.clickFieldIcon
import co.calrato.stubs.bankserver.BillPayment
import co.calrato.stubs.bankserver.Contact
import co.calrato.stubs.bankserver.Destination
import co.calrato.stubs.device.CameraStandIn
import co.calrato.testing.Screen
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Paying a bill from MainActivity and looking it up in the history, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class BillJobsTest {
    // An electricity bill (type digit 2) of 1,234,000 rials, with the check digits the bank computes.
    private val billId = "9174639504124"
    private val payId = "123450115"

    /** Inquires the bill by its ids (typed unless [typed] is false) and opens its payment. */
    private fun inquireAndPay(typed: Boolean = true) {
        // With typed false, the fields must already hold both ids, as they do after the barcode
        // scan fills them.
        if (typed) {
            Screen.type("شناسه قبض", billId)
            Screen.type("شناسه پرداخت", payId)
        }
        clickExact("استعلام")
        // Waiting for the bill's type title holds the test until the inquiry answer has arrived,
        // so the payment button exists when it is clicked.
        Screen.waitFor("قبض برق")
        // The OTP button animates endlessly: frames follow the looper's clock from here.
        ShadowChoreographer.setPaused(true)
        clickExact("پرداخت")
    }

    /** Inquires the bill (as [inquireAndPay]) and pays it from ali's deposit with the OTP the bank sends. */
    private fun payFromDeposit(s: BankSession, typed: Boolean = true) {
        inquireAndPay(typed)
        // Picks the account filter and then deposit 100200300, the same deposit whose balance the
        // tests compare before and after.
        clickExact(Screen.string("filter_account"))
        clickExact("100200300")
        // Clearing lastOtp first means the wait below ends only on an OTP sent for this payment,
        // not on one left over from an earlier payment in the same session.
        s.bank.lastOtp = null
        clickExact(Screen.string("otp_request"))
        Screen.pumpUntil { s.bank.lastOtp != null }
        BankSession.type("رمز پویا", s.bank.lastOtp!!)
        clickExact(Screen.string("submit_transfer_button"))
    }

    /**
     * Pays once by typed ids and expects a single 1,234,000 debit. Shares the receipt as text,
     * then scans the same bill's barcode and pays again, expecting a refusal with no second record
     * or debit.
     */
    @Test
    fun aBillIsPaidOnceFromADepositWithOtp_itsReceiptIsShared_aSecondPaymentIsRefused() = BankSession.run { s ->
        val deposit = s.bank.deposit("100200300")!!
        val before = deposit.balance
        s.signIn()
        s.openService(Screen.string("service_bill"))
        payFromDeposit(s)
        Screen.waitFor("اشتراک گذاری")
        // single() fails if no payment or more than one payment was recorded.
        val payment = s.bank.billPayments.single()
        assertEquals(billId to payId, payment.billId to payment.payId)
        // The delta is 0.0, so the balance must fall by exactly the bill amount: a balance of
        // 10,000,000 must become 8,766,000.
        assertEquals(before - 1_234_000.0, deposit.balance, 0.0)
        clickExact("اشتراک گذاری")
        clickExact(Screen.string("text"))
        // Sharing goes through a chooser, so the bill id is looked for in the text of the intent
        // wrapped in its EXTRA_INTENT.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(billId))

        // Again, by the bill's barcode: bill id and pay id, 13 digits each, as ITF.
        // Back closes the share sheet, then the receipt, to the services.
        val service = Screen.string("service_bill")
        // Back is pressed only while the service entry is missing, at most four times, so presses
        // stop as soon as the services show.
        repeat(4) { if (Screen.find(service) == null) s.pressBack() }
        clickExact(service)
        // The permission is granted in the shadow application, so a camera permission check made
        // by the scanner finds it granted.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        clickExact("اسکن")
        // ITF encodes digits in pairs and needs an even count. 13 + 13 gives 26 digits. The
        // 9-digit pay id becomes "0000123450115" and the bill id is already 13 digits.
        val bars = MultiFormatWriter().encode(billId.padStart(13, '0') + payId.padStart(13, '0'), BarcodeFormat.ITF, 600, 160)
        // The pixel array is row-major: index it is column it % 600 and row it / 600, so 601 reads
        // the bit matrix at (1, 1).
        CameraStandIn.show(Bitmap.createBitmap(IntArray(600 * 160) { if (bars[it % 600, it / 600]) Color.BLACK else Color.WHITE }, 600, 160, Bitmap.Config.ARGB_8888))
        // The wait ends only when the two editable fields read exactly the bill id and the
        // unpadded pay id, in that order, so the scan must drop the padding zeros.
        Screen.pumpUntil { Screen.fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text } == listOf(billId, payId) }
        payFromDeposit(s, typed = false)
        Screen.waitFor("این قبض قبلا پرداخت شده است")
        // The refused repeat leaves the single earlier record and the balance from the first
        // payment.
        assertEquals(1, s.bank.billPayments.size)
        assertEquals(before - 1_234_000.0, deposit.balance, 0.0)
    }

    /**
     * Seeds three payments, two under customer "1001" and one under "1002". The history is
     * expected to show two amounts at first and then only the card-paid water bill after filtering
     * by type.
     */
    @Test
    fun theHistoryListsMyPaymentsByType_aPaymentShowsItsDetails() = BankSession.run { s ->
        val now = java.time.Instant.now().toString()
        s.bank.billPayments += BillPayment(1, "1001", billId, payId, "ELECTRICITY", 1_234_000.0, "DEPOSIT", "100200300", "000000700001", now)
        s.bank.billPayments += BillPayment(2, "1001", "1234567890127", "45000136", "WATER", 450_000.0, "CARD", "5892101000000014", "000000700002", now)
        s.bank.billPayments += BillPayment(3, "1002", "1234567890127", "45000136", "WATER", 450_000.0, "DEPOSIT", "100300100", "000000700003", now)
        s.signIn()
        s.openService(Screen.string("service_bill"))
        clickExact(Screen.string("history_pays"))
        Screen.pumpUntil { Screen.findAll("ریال").size == 2 }
        clickExact("آب")
        Screen.pumpUntil { Screen.findAll("ریال").size == 1 && Screen.find("450,000") != null }
        Screen.click("450,000")
        // The reference number of the second seeded payment shows that the opened details belong
        // to that row.
        Screen.waitFor("000000700002")
        assertTrue(Screen.find("پرداخت موفق") != null)
    }

    /**
     * A refused CVV2 must leave the balance untouched. A corrected CVV2, with the OTP still in its
     * field, pays, and the receipt then saves the bill to a new contact.
     */
    @Test
    fun byCard_aWrongCvv2IsRefused_theRightOneWithTheOtpPays() = BankSession.run { s ->
        val deposit = s.bank.deposit("100200300")!!
        val before = deposit.balance
        s.signIn()
        s.openService(Screen.string("service_bill"))
        inquireAndPay()
        clickExact(Screen.string("filter_card"))
        // The card is picked by the last four digits of 5892101000000014.
        Screen.click("0014")
        clickExact(Screen.string("otp_request"))
        Screen.pumpUntil { s.bank.lastOtp != null }
        Screen.type("CVV2", "999")
        BankSession.type("رمز پویا", s.bank.lastOtp!!)
        clickExact(Screen.string("submit_transfer_button"))
        Screen.waitFor("اطلاعات کارت نادرست است")
        // The refusal comes before any debit.
        assertEquals(before, deposit.balance, 0.0)
        // Only CVV2 is retyped; the OTP typed for the first attempt is reused.
        Screen.type("CVV2", "123")
        clickExact(Screen.string("submit_transfer_button"))
        Screen.waitFor("قبض شما با موفقیت پرداخت شد")
        assertEquals("CARD" to "5892101000000014", s.bank.billPayments.single().let { it.method to it.source })
        assertEquals(before - 1_234_000.0, deposit.balance, 0.0)
        // The receipt's bill joins a new contact as an electricity bill.
        Screen.click("افزودن به لیست مخاطبین")
        Screen.click(Screen.string("new_contact"))
        // The new contact's name field is taken as the last node with a SetText action, and its
        // action is invoked directly with the name.
        Screen.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("برق خانه"))
        Screen.pump()
        // More than one save label can be on screen, so the last one found is clicked.
        Screen.click(Screen.string("save"), Screen.findAll(Screen.string("save")).size - 1)
        Screen.pumpUntil { s.bank.customers[0].contacts.any { it.name == "برق خانه" } }
        // The contact must hold exactly one destination: the bill id, typed as an electricity
        // bill.
        assertEquals(listOf(billId to "BILL_ELECTRICITY"), s.bank.customers[0].contacts.first { it.name == "برق خانه" }.destinations.map { it.refNumber to it.type })
    }

    /**
     * Seeds a contact whose destination holds the bill id. Picking it through the first field's
     * icon must fill the bill id, so the inquiry finds the same bill.
     */
    @Test
    fun aBillIdIsPickedFromTheContactsBills() = BankSession.run { s ->
        s.bank.customers[0].contacts += Contact(502, "خانه", mutableListOf(Destination(602, "برق خانه", billId, "BILL_ELECTRICITY")))
        s.signIn()
        s.openService(Screen.string("service_bill"))
        clickFieldIcon(0)
        clickExact("برق خانه")
        Screen.type("شناسه پرداخت", payId)
        clickExact("استعلام")
        Screen.waitFor("قبض برق")
        assertTrue(Screen.find(billId) != null)
    }
}
