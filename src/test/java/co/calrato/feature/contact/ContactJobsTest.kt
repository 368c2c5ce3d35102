package co.calrato.feature.contact

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer

/** The contact book from the profile and a contact's destinations, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
class ContactJobsTest {
    private val BankSession.ali get() = bank.customers.first { it.username == "ali" }

    private fun BankSession.openContacts() {
        signIn()
        Screen.waitFor(Screen.string("nav_bar_dashboard"))
        Screen.click(Screen.string("nav_bar_profile"))
        Screen.click(Screen.string("profile_contacts"))
        Screen.waitFor("سارا احمدی")
        // A sheet's save button animates endlessly while it saves: frames follow the looper's clock from here.
        ShadowChoreographer.setPaused(true)
    }

    /** Clicks the last drawn [text]: the sheet's, over the screen beneath it. */
    private fun clickLast(text: String) {
        val exact = { Screen.findAll(text).count { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        Screen.pumpUntil { exact() > 0 }
        Screen.click(text, exact() - 1)
    }

    @Test
    fun anIbanAddedToAContactIsSavedOnTheServer() = BankSession.run { session ->
        val sara = session.ali.contacts.first { it.name == "سارا احمدی" }
        session.openContacts()
        Screen.click("سارا احمدی")
        Screen.click(Screen.string("new_destination"))
        clickLast("شبا")
        Screen.type("شبا", "IR820540102680020817909002")
        Screen.type(Screen.string("destination_title"), "شبای سارا")
        clickLast("ذخیره")
        Screen.pumpUntil { sara.destinations.any { it.type == "IBAN" } }
        val iban = sara.destinations.first { it.type == "IBAN" }
        org.junit.Assert.assertEquals("شبای سارا" to "IR820540102680020817909002", iban.title to iban.refNumber)
        Screen.waitFor(Screen.string("des_add"))
        // Editing opens the form with the destination's own number and title; a new title is saved to the same destination.
        BankSession.clickAfter("شبای سارا")
        clickLast("ویرایش عنوان")
        Screen.pumpUntil { Screen.fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.containsAll(listOf(iban.refNumber, iban.title)) }
        Screen.type(Screen.string("destination_title"), "حساب سارا")
        clickLast("ذخیره")
        Screen.pumpUntil { iban.title == "حساب سارا" }
        org.junit.Assert.assertEquals("IR820540102680020817909002", iban.refNumber)
    }

    @Test
    fun aNewContactIsSavedOnTheServerAndListed() = BankSession.run { session ->
        session.openContacts()
        Screen.click(Screen.string("new_contact"))
        Screen.pumpUntil { Screen.find(Screen.string("add_new_contact")) != null }
        // The new contact's sheet lies over the list: its name field and its save button are the last drawn.
        Screen.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("حسن موسوی"))
        Screen.pump()
        clickLast("ذخیره")
        Screen.pumpUntil { session.ali.contacts.any { it.name == "حسن موسوی" } }
        Screen.waitFor("حسن موسوی")
        // Deleted on the server, the contact leaves the list.
        BankSession.clickAfter("حسن موسوی")
        clickLast("حذف")
        clickLast("بله")
        Screen.pumpUntil { session.ali.contacts.none { it.name == "حسن موسوی" } && Screen.find("حسن موسوی") == null }
    }
}
