package co.calrato.feature.contact

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.hamrah.plus.MainActivity
import co.calrato.stubs.bankserver.BankServer
import co.calrato.testing.OrdinaryPhone
import co.calrato.testing.Screen
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** J30, J31: the contact book from the profile and a contact's destinations, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
class ContactJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = BankServer.start().also { System.setProperty("hamrah.baseUrl", it.url) }
    private val ali = server.bank.customers.first { it.username == "ali" }

    @Before
    fun phone() {
        OrdinaryPhone.apply()
        context.getSharedPreferences("onboarding_pref", Context.MODE_PRIVATE).edit().putBoolean("isFinishedOnboarding", true).commit()
    }

    @After
    fun stop() = server.stop()

    private fun openContacts() {
        Screen.type("شماره موبایل", "ali")
        Screen.type("رمز عبور", "Ali@12345")
        Screen.click(Screen.string("login_btn"))
        Screen.waitFor(Screen.string("nav_bar_dashboard"))
        Screen.click(Screen.string("nav_bar_profile"))
        Screen.click(Screen.string("profile_contacts"))
        Screen.waitFor("سارا احمدی")
    }

    /** Clicks the last drawn [text]: the sheet's, over the screen beneath it. */
    private fun clickLast(text: String) {
        val exact = { Screen.findAll(text).count { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        Screen.pumpUntil { exact() > 0 }
        Screen.click(text, exact() - 1)
    }

    @Test
    fun j31_anIbanAddedToAContactIsSavedOnTheServer() {
        val sara = ali.contacts.first { it.name == "سارا احمدی" }
        ActivityScenario.launch(MainActivity::class.java).use {
            openContacts()
            Screen.click("سارا احمدی")
            Screen.click(Screen.string("new_destination"))
            clickLast("شبا")
            Screen.type("شبا", "IR820540102680020817909002")
            Screen.type(Screen.string("destination_title"), "شبای سارا")
            clickLast("ذخیره")
            Screen.pumpUntil { sara.destinations.any { it.type == "IBAN" } }
        }
        val iban = sara.destinations.first { it.type == "IBAN" }
        org.junit.Assert.assertEquals("شبای سارا" to "IR820540102680020817909002", iban.title to iban.refNumber)
    }

    @Test
    fun j30_aNewContactIsSavedOnTheServerAndListed() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openContacts()
            Screen.click(Screen.string("new_contact"))
            Screen.pumpUntil { Screen.find(Screen.string("add_new_contact")) != null }
            // The new contact's sheet lies over the list: its name field and its save button are the last drawn.
            Screen.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("حسن موسوی"))
            Screen.pump()
            clickLast("ذخیره")
            Screen.pumpUntil { ali.contacts.any { it.name == "حسن موسوی" } }
            Screen.waitFor("حسن موسوی")
        }
    }
}
