package co.calrato.feature.kartabl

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
import co.calrato.stubs.bankserver.Kartabl
import co.calrato.stubs.bankserver.KartablUser
import co.calrato.testing.OrdinaryPhone
import co.calrato.testing.Screen
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** J28, J29: working the cartable from MainActivity, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
class CartableJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = BankServer.start().also { System.setProperty("hamrah.baseUrl", it.url) }
    private val bank = server.bank
    private val ali = bank.customers.first { it.username == "ali" }
    private val sara = bank.customers.first { it.username == "sara" }

    @Before
    fun phone() {
        OrdinaryPhone.apply()
        context.getSharedPreferences("onboarding_pref", Context.MODE_PRIVATE).edit().putBoolean("isFinishedOnboarding", true).commit()
    }

    @After
    fun stop() = server.stop()

    /** A transfer sara put in the company account's cartable, waiting for ali's approval. */
    private fun waitingForAli(): Kartabl {
        val now = Instant.now()
        return Kartabl(bank.nextId().toString(), sara, 4_000_000.0, "100200500", "100300100", "NORMAL_TRANSFER", "", "", "اجاره دفتر",
            now.plus(10, ChronoUnit.DAYS).toString(), emptyList(), now.toString()).also {
            it.users += KartablUser(ali, "APPROVER")
            bank.kartabls[it.id] = it
        }
    }

    private fun openCartable() {
        Screen.type("شماره موبایل", "ali")
        Screen.type("رمز عبور", "Ali@12345")
        Screen.click(Screen.string("login_btn"))
        Screen.waitFor(Screen.string("nav_bar_dashboard"))
        Screen.click(Screen.string("nav_bar_home"))
        val service = Screen.string("service_workbook")
        repeat(24) { step ->
            if (Screen.find(service) != null) return Screen.click(service)
            // The tile may lie further along one of the category rows.
            Screen.nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.forEach {
                it.config[SemanticsActions.ScrollBy].action!!.invoke(if (step < 12) 150f else -150f, 0f)
            }
            Screen.pump()
        }
        error("no cartable service")
    }

    /** Clicks the last drawn [text]: the sheet's, over the screen beneath it. */
    private fun clickLast(text: String) {
        val exact = { Screen.findAll(text).count { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        Screen.pumpUntil {
            // The sheet's actions lie below its details: scroll the last drawn list down to them.
            Screen.nodes().lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
            exact() > 0
        }
        Screen.click(text, exact() - 1)
    }

    @Test
    fun j29_theCreatorEditsAWaitingItemsDescriptionOnTheServer() {
        val item = waitingForAli().let { k ->
            Kartabl(bank.nextId().toString(), ali, k.amount, k.source, k.destination, k.service, "", "", "قسط وام", k.expiration, emptyList(), k.created)
                .also { bank.kartabls[it.id] = it }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            openCartable()
            Screen.waitFor("قسط وام")
            Screen.click(item.id)
            clickLast(Screen.string("kartabl_edit"))
            Screen.type("توضیحات تراکنش", "قسط وام آذر")
            clickLast(Screen.string("submit_changes"))
            Screen.pumpUntil { item.description == "قسط وام آذر" }
        }
    }

    @Test
    fun j28_anApprovalWithANoteChangesTheItemsStateOnTheServerAndInTheList() {
        val item = waitingForAli()
        ActivityScenario.launch(MainActivity::class.java).use {
            openCartable()
            Screen.waitFor("اجاره دفتر")
            Screen.click(item.id)
            clickLast(Screen.string("approve"))
            Screen.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("با پرداخت موافقم"))
            Screen.pump()
            clickLast("بله")
            Screen.pumpUntil { item.state() == "APPROVED" }
            // The item's badge joins the filter chip of the same name.
            val approved = Screen.string("status_approved")
            Screen.pumpUntil { Screen.findAll(approved).count { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == approved } } >= 2 }
        }
        assertEquals("با پرداخت موافقم", item.users.first { it.customer == ali }.note)
    }
}
