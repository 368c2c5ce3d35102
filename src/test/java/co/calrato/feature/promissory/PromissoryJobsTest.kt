package co.calrato.feature.promissory

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.stubs.bankserver.Bank
import co.calrato.stubs.bankserver.Promissory
import co.calrato.stubs.bankserver.s
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My e-promissory notes, issuing one and guaranteeing another's, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class PromissoryJobsTest {
    /** A note [issuer] published to the bank, as the server keeps it. */
    private fun Bank.note(issuer: String) = customers.first { it.username == issuer }.let { customer ->
        val body = mapOf("recipientType" to "BANK", "iban" to ibanOf(customer.deposits.first().number))
        Promissory("%016d".format(nextId()), token().take(12), customer, JsonObject(body.mapValues { JsonPrimitive(it.value) }), 5_000_000.0, now())
    }.also { notes += it }

    private fun BankSession.openMyNotes() {
        signIn()
        Screen.click(Screen.string("nav_bar_home"))
        Screen.click(Screen.string("service_promissory"))
        Screen.waitFor(Screen.string("publish_promissory"))
    }

    private fun findAddress(postalCode: String = "1458765432") {
        Screen.click("ویرایش آدرس")
        BankSession.type(Screen.string("promissory_postal_code"), postalCode)
        Screen.click(Screen.string("promissory_inquiry_address"))
        if (postalCode == "1458765432") Screen.pumpUntil { Screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "خیابان آزادی، پلاک ۱۰" } }
    }

    @Test
    fun aNoteToARealPersonWithAddressAndDueDateIsIssuedAndListed() = BankSession.run { session ->
        session.openMyNotes()
        Screen.click(Screen.string("publish_promissory"))
        Screen.click(Screen.string("issue_promissory"))
        Screen.click(Screen.string("real_person"))
        Screen.type("نام و نام خانوادگی", "سارا احمدی")
        // A national code of nine digits is refused on the form; the full one clears the error.
        Screen.type("کدملی", "002345678")
        Screen.waitFor("طول ورودی باید 10 کاراکتر باشد")
        Screen.type("کدملی", "0023456787")
        Screen.type("شماره موبایل", "09121112233")
        Screen.pumpUntil { Screen.find("طول ورودی باید 10 کاراکتر باشد") == null }
        Screen.click(Screen.string("accept"))
        Screen.type(Screen.string("promissory_amount"), "25000000")
        // A postal code the registry does not hold gets its answer; a held one's address fills the field.
        findAddress("1111111111")
        Screen.waitFor("نشانی این کد پستی یافت نشد")
        findAddress()
        Screen.click("ادامه")
        // The date picker's first day, then the due-date sheet's confirm under it.
        Screen.tapPicker("تاریخ سررسید")
        BankSession.clickExact("تایید")
        Screen.pump(500)
        BankSession.clickExact("تایید")
        Screen.waitFor("صدور سفته الکترونیک در وجه:")
        val issued = session.bank.notes.single()
        assertEquals("0023456787", issued.body.s("recipientNationalCode"))
        assertEquals("1404/01/01", issued.body.s("dueDate"))
        assertEquals("خیابان آزادی، پلاک ۱۰", issued.body.s("issuerAddress"))
        // Back through the issue flow to the list, where the new note shows among all of mine.
        repeat(4) { session.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; Screen.pump(300) }
        Screen.click("همه")
        Screen.waitFor(issued.id)
    }

    @Test
    fun myNoteIsSharedByItsTreasuryId_detailed_andTheDraftDeleted() = BankSession.run { session ->
        val draft = session.bank.note("ali")
        session.openMyNotes()
        Screen.waitFor(draft.id)
        // The card's more button, before its status badge.
        Screen.click(Screen.string("promissory_published_status"))
        Screen.click("اشتراک\u200cگذاری شماره خزانه\u200cداری")
        val chooser = shadowOf(session.context as android.app.Application).nextStartedActivity
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(draft.id, send.getStringExtra(Intent.EXTRA_TEXT))
        Screen.click("جزئیات سفته")
        Screen.waitFor("نام بانک عامل")
        repeat(2) { session.pressBack() }
        Screen.click(Screen.string("delete"))
        Screen.click("بله")
        Screen.waitFor(Screen.string("promissory_canceled_status"))
        assertEquals("CANCELLED", draft.status)
    }

    @Test
    fun anotherPersonsNoteIsGuaranteedWithTheAddressFoundByPostalCode() = BankSession.run { session ->
        val saras = session.bank.note("sara")
        session.openMyNotes()
        Screen.click(Screen.string("publish_promissory"))
        Screen.click(Screen.string("guarantee_promissory"))
        Screen.type("کد ملی", "0023456787")
        Screen.type("شناسه قبض", "9" + saras.id.drop(1))
        // Nothing can be sent before the guarantor's address is found by its postal code.
        assertTrue(generateSequence(Screen.waitFor("تایید و ادامه")) { it.parent }.any { SemanticsProperties.Disabled in it.config })
        findAddress()
        // A note the bank does not hold is refused with its answer, and nothing is guaranteed.
        Screen.click("تایید و ادامه")
        Screen.waitFor("سفته ای با این مشخصات یافت نشد")
        assertEquals("PUBLISHED", saras.status)
        Screen.type("شناسه قبض", saras.id)
        Screen.click("تایید و ادامه")
        Screen.pumpUntil { saras.status == "GUARANTEE_PUBLISHED" }
        assertEquals("ali", saras.guarantor?.username)
        // The form closes back to the notes list.
        Screen.pumpUntil { Screen.find("تایید و ادامه") == null && Screen.find(Screen.string("publish_promissory")) != null }
    }
}
