package co.calrato.feature.kartabl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.domain.model.kartabl.ServiceType
import co.calrato.stubs.bankserver.Kartabl
import co.calrato.stubs.bankserver.KartablUser
import co.calrato.stubs.bankserver.jalali
import co.calrato.stubs.bankserver.jalaliText
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Submitting to and working the cartable from MainActivity, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
class CartableJobsTest {
    private val session = BankSession()
    private val bank = session.bank
    private val ali = bank.customers.first { it.username == "ali" }
    private val sara = bank.customers.first { it.username == "sara" }

    @After
    fun stop() = session.close()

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
        session.signIn()
        session.openService(Screen.string("service_workbook"))
    }

    /** Scrolls the last drawn list down until [shown]: a sheet's lower rows. */
    private fun scrollUntil(shown: () -> Boolean) = Screen.pumpUntil {
        Screen.nodes().lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
        shown()
    }

    /** Clicks the last drawn [text]: the sheet's, over the screen beneath it. */
    private fun clickLast(text: String) {
        val exact = { Screen.findAll(text).count { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        // The sheet's actions lie below its details.
        scrollUntil { exact() > 0 }
        Screen.click(text, exact() - 1)
    }

    /** The completion form's read-only expiry field, which shows the picked date. */
    private fun expiryField() = Screen.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("تاریخ انقضا") == true }

    /** Clicks the overlay that opens a read-only field's sheet: the clickable drawn over [field]. */
    private fun clickOver(field: SemanticsNode) {
        Screen.nodes().last {
            it.config.getOrNull(SemanticsActions.SetText) == null && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.boundsInRoot.contains(field.boundsInRoot.center)
        }.config[SemanticsActions.OnClick].action!!()
        Screen.pump(500)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTransferGoesToTheCartableWithItsAttachmentReasonExpiryAndSignatories() {
        val contract = File(session.context.filesDir, "contract.pdf").apply { writeBytes("%PDF-1.4 lease contract".toByteArray()) }
        val notes = File(session.context.filesDir, "notes.txt").apply { writeText("lease notes") }
        openCartable()
        Screen.click("ثبت درخواست جدید")
        Screen.waitFor(Screen.string("choose_kartabl_type_title"))
        BankSession.clickExact(Screen.string("money_transfer"))
        Screen.waitFor(Screen.string("init_transfer_origin_info"))
        // From the company account to sara's 13-digit deposit.
        Screen.fields().first { it.boundsInRoot.height > 0 }.config[SemanticsActions.SetText].action!!(AnnotatedString("100200500"))
        Screen.type("حساب سپه", "1003001000027")
        Screen.type(Screen.string("amount_input_label"), "4000000")
        Screen.pump(500)
        Screen.click(Screen.string("init_transfer_confirm_and_continue"))

        Screen.waitFor("افزودن فایل پیوست")
        Screen.pump(1500)
        val (today, byDefault) = jalali(LocalDate.now()) to jalali(LocalDate.now().plusDays(7))
        // The expiry: a year after the default one, picked on the year wheel.
        clickOver(expiryField())
        Screen.nodes().first { n -> n.config.getOrNull(SemanticsActions.ScrollToIndex) != null && n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "${today[0]}" } } }
            .config[SemanticsActions.ScrollToIndex].action!!(byDefault[0] - today[0] + 1)
        Screen.pump(500)
        Screen.click("تایید")
        BankSession.clickAfter("بابت را انتخاب کنید")
        BankSession.clickExact("واریز حقوق")
        Screen.type(Screen.string("description"), "اجاره دفتر دی ماه")
        Screen.type(Screen.string("source_description"), "اجاره")
        // The picker is answered with a text file first: only a PDF is taken.
        for (picked in listOf(notes, contract)) {
            Screen.click("افزودن فایل پیوست")
            session.scenario.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            }
            Screen.pump(500)
        }
        Screen.waitFor("contract.pdf")
        Screen.pumpUntil { bank.files.isNotEmpty() }
        assertEquals(null, Screen.find("notes.txt"))
        val expiry = expiryField().config[SemanticsProperties.EditableText].text.substringAfter(": ")
        assertEquals("${byDefault[0] + 1}", expiry.substringBefore("/"))
        // While the bank no longer holds the destination, its owner look-up is refused with the server's message and the form stays.
        val destination = bank.deposit("1003001000027")!!
        sara.deposits -= destination
        Screen.click("تایید و ارسال")
        Screen.waitFor("سپرده یافت نشد")
        // Its snackbar goes after a few seconds of the host's time; a later message waits behind it.
        Screen.pumpUntil(seconds = 120) { Screen.find("سپرده یافت نشد") == null }
        sara.deposits += destination
        Screen.click("تایید و ارسال")

        Screen.click("تایید و ادامه")
        Screen.waitFor(Screen.string("assignable_users_choose_approver"))
        Screen.pump(1500)
        BankSession.clickAfter(Screen.string("assignable_users_choose_approver"))
        BankSession.clickExact(sara.fullName)
        BankSession.clickExact("تایید صاحبان امضا")
        BankSession.clickAfter(Screen.string("assignable_users_choose_executer"))
        BankSession.clickExact(ali.fullName)
        BankSession.clickExact("تایید صاحبان امضا")
        Screen.click(Screen.string("accept_and_continue"))
        // While the server has lost the item, the assignment is refused with its message and nothing goes on.
        val submitted = bank.kartabls.values.single()
        bank.kartabls -= submitted.id
        Screen.click("تایید درخواست")
        Screen.waitFor("درخواست کارتابل یافت نشد")
        bank.kartabls[submitted.id] = submitted
        Screen.click("تایید درخواست")
        Screen.waitFor("بازگشت به صفحه همه خدمات")
        // The submission's time: the creator's CREATE date in the assignment's answer.
        Screen.waitFor("%04d/%02d/%02d - ".format(today[0], today[1], today[2]))
        val item = bank.kartabls.values.single()
        Screen.waitFor(item.id)
        assertEquals(listOf(4_000_000.0, "100200500", "1003001000027", "DRPA", "اجاره دفتر دی ماه", "اجاره"),
            listOf(item.amount, item.source, item.destination, item.reason, item.description, item.sourceComment))
        assertEquals("%PDF-1.4 lease contract", String(bank.files.getValue(item.files.single()).bytes))
        assertEquals(expiry, jalali(Instant.parse(item.expiration).atZone(ZoneId.systemDefault()).toLocalDate()).let { "%04d/%02d/%02d".format(it[0], it[1], it[2]) })
        assertEquals(listOf("ali CREATOR", "sara APPROVER", "ali EXECUTOR"), item.users.map { "${it.customer.username} ${it.role}" })
    }

    @Test
    fun theCreatorEditsAWaitingItemsDescriptionOnTheServer() {
        val item = waitingForAli().let { k ->
            Kartabl(bank.nextId().toString(), ali, k.amount, k.source, k.destination, k.service, "", "", "قسط وام", k.expiration, emptyList(), k.created)
                .also { bank.kartabls[it.id] = it }
        }
        openCartable()
        Screen.waitFor("قسط وام")
        Screen.click(item.id)
        clickLast(Screen.string("kartabl_edit"))
        Screen.type("توضیحات تراکنش", "قسط وام آذر")
        clickLast(Screen.string("submit_changes"))
        Screen.pumpUntil { item.description == "قسط وام آذر" }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anApprovalWithANoteChangesTheItemsStateOnTheServerAndInTheList() {
        val item = waitingForAli()
        openCartable()
        Screen.waitFor("اجاره دفتر")
        // A request type picked and then cleared on the search form no longer filters the list.
        Screen.click(Screen.string("advanced_search"))
        Screen.waitFor(Screen.string("remove_all"))
        // The form's fields: id, from and to dates, request type, reference.
        clickOver(Screen.nodes().filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }.sortedBy { it.boundsInRoot.top }[3])
        BankSession.clickExact(ServiceType.TRANSFER_NORMAL_ACH.persianTitle)
        Screen.click(Screen.string("remove_all"))
        Screen.click(Screen.string("search"))
        Screen.waitFor("اجاره دفتر")
        // While the server has lost the item, its detail shows the server's message.
        bank.kartabls -= item.id
        Screen.click(item.id)
        Screen.waitFor("درخواست کارتابل یافت نشد")
        bank.kartabls[item.id] = item
        session.pressBack()
        // The list shows the expiry and the detail the creation date as Jalali dates.
        Screen.waitFor(jalaliText(item.expiration, false))
        Screen.click(item.id)
        scrollUntil { Screen.find(jalaliText(item.created, false)) != null }
        clickLast(Screen.string("approve"))
        Screen.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("با پرداخت موافقم"))
        Screen.pump()
        clickLast("بله")
        Screen.pumpUntil { item.state() == "APPROVED" }
        // The item's badge joins the filter chip of the same name.
        val approved = Screen.string("status_approved")
        Screen.pumpUntil { Screen.findAll(approved).count { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == approved } } >= 2 }
        assertEquals("با پرداخت موافقم", item.users.first { it.customer == ali }.note)
    }
}
