package co.calrato.moneytransfer

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A card-to-card transfer from the Transfer tab, its receipt and its destination, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
class TransferJobsTest {
    private val session = BankSession()
    private val bank = session.bank
    private val from = bank.deposit("100200300")!!
    private val to = bank.deposit("100300100")!!

    @After
    fun stop() = session.close()

    /** Logs in as ali and sends 2,500,000 rials from his card to sara's; [wrongOtp] is tried first when given. */
    private fun transferCardToCard(wrongOtp: (() -> Unit)? = null) {
        session.signIn()
        Screen.waitFor(Screen.string("nav_bar_dashboard"))
        val tab = Screen.string("nav_bar_transfer")
        Screen.click(tab, Screen.findAll(tab).size - 1)
        Screen.waitFor(Screen.string("init_transfer_origin_info"))
        // The source field has no label of its own: the first field on show.
        Screen.fields().first { it.boundsInRoot.height > 0 }.config[SemanticsActions.SetText].action!!(AnnotatedString("5892101000000014"))
        Screen.type(Screen.string("destination_placeholder"), "5892102000000038")
        Screen.type(Screen.string("amount_input_label"), "2500000")
        Screen.pump(500)
        // The amount's unit badge: rials, as its label says and the bank charges.
        assertTrue(BankSession.mainShows("ریال"))
        Screen.click(Screen.string("init_transfer_confirm_and_continue"))
        Screen.click("کارمزد")
        Screen.waitFor("سارا احمدی")
        // The OTP button's endless outline animation: frames follow the looper's clock from here.
        ShadowChoreographer.setPaused(true)
        Screen.click(Screen.string("init_transfer_confirm_and_continue"))
        Screen.type("CVV2", "123")
        Screen.click(Screen.string("otp_request"))
        Screen.pumpUntil { bank.lastOtp != null }
        wrongOtp?.invoke()
        BankSession.type("رمز پویا", bank.lastOtp!!)
        Screen.click(Screen.string("submit_transfer_button"))
        Screen.waitFor("انتقال موفق")
    }

    @Test
    fun cardToCardTakesAmountAndFeeBehindCvv2AndOtp_aWrongOtpIsRefused() {
        val before = from.balance to to.balance
        transferCardToCard(wrongOtp = {
            BankSession.type("رمز پویا", if (bank.lastOtp == "000000") "111111" else "000000")
            Screen.click(Screen.string("submit_transfer_button"))
            Screen.pump(1000)
            assertEquals(before.first, from.balance, 0.0)
        })
        assertEquals(before.first - 2_500_000 - 7_200, from.balance, 0.0)
        assertEquals(before.second + 2_500_000, to.balance, 0.0)
    }

    @Test
    fun theReceiptIsSharedAsTextAndItsDestinationJoinsANewContact() {
        transferCardToCard()
        Screen.click(Screen.string("share"))
        Screen.click(Screen.string("text"))
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, "5892102000000038" in shared && from.movements.last { it.amount == 2_500_000.0 }.reference in shared)
        Screen.click("افزودن به لیست مخاطبین")
        Screen.click(Screen.string("new_contact"))
        // The new contact's sheet lies over the screen: its name field and its save button are the last drawn.
        Screen.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("سارا کارت"))
        Screen.pump()
        Screen.click(Screen.string("save"), Screen.findAll(Screen.string("save")).size - 1)
        Screen.pumpUntil { bank.customers[0].contacts.any { it.name == "سارا کارت" } }
        val contact = bank.customers[0].contacts.first { it.name == "سارا کارت" }
        assertEquals(listOf("5892102000000038" to "CARD"), contact.destinations.map { it.refNumber to it.type })
    }
}
