package co.calrato.feature.cheque

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.hamrah.plus.MainActivity
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cheque jobs from MainActivity, as a user does them, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ChequeJobsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own session and bank,
     * which stop() closes afterwards.
     */
    private val session = BankSession()
    private val bank = session.bank

    @After
    fun stop() = session.close()

    /**
     * Depth-first preorder: the node itself, then each child's subtree in order.
     */
    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /** Clicks the nearest control with no text of its own below [start] or below its nearest ancestor (a card's more icon, a field's picker). */
    private fun clickNear(start: SemanticsNode) {
        var node: SemanticsNode? = start
        while (node != null) {
            // Skips the start node and any node with SetText, so the match is a clickable control
            // with no editable text, such as an icon.
            node.subtree().firstOrNull {
                it.id != start.id && it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null
            }?.let {
                it.config[SemanticsActions.OnClick].action!!.invoke()
                Screen.pump()
                return
            }
            // Nothing matched under this node, so the search widens to its parent's subtree. The
            // error is raised only after the root has also failed.
            node = node.parent
        }
        error("nothing clickable near $start")
    }

    /** Clicks [text] on the sheet drawn last (over a screen that shows the same text). */
    private fun clickOnSheet(text: String) {
        // waitFor ensures at least one match; the last match is taken as the copy on the top
        // sheet.
        var node: SemanticsNode? = Screen.waitFor(text).let { Screen.findAll(text).last() }
        // The label itself may have no OnClick, so the search climbs to the nearest clickable
        // ancestor.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node).config[SemanticsActions.OnClick].action!!.invoke()
        Screen.pump()
    }

    private fun clickMore(text: String) = clickNear(Screen.waitFor(text))

    /** Clicks the picker of the [index]th field from the top, read-only ones included. */
    private fun clickFieldButton(index: Int) {
        // Recomputed on each call, so the nodes reflect the screen after every pump. Sorting by
        // the top edge makes index 0 the topmost field.
        fun fields() = Screen.nodes().filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }.sortedBy { it.boundsInRoot.top }
        Screen.pumpUntil { fields().size > index }
        clickNear(fields()[index])
    }

    /** The text the app last handed to the system's share chooser. */
    private fun shared(): String? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Started activities are taken in order until a chooser appears; any earlier intents are
        // consumed. The result is null if none is left.
        var chooser = app.nextStartedActivity ?: return null
        while (chooser.action != Intent.ACTION_CHOOSER) chooser = app.nextStartedActivity ?: return null
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.getStringExtra(Intent.EXTRA_TEXT)
    }

    private fun backToServices(scenario: ActivityScenario<MainActivity>) {
        // Up to six back presses, each followed by 300 ms of pumping. It stops as soon as both
        // service labels are on screen.
        repeat(6) {
            if (Screen.find("خدمات") != null && Screen.find("دسته چک") != null) return
            scenario.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            Screen.pump(300)
        }
    }

    private fun loginAndOpen(service: String) {
        session.signIn()
        session.openService(service)
    }

    /**
     * Selects deposit 100200300 and chequebook 1, then waits for one of its sheet numbers to show
     * the sheets have loaded.
     */
    private fun openSheetsOfBook1() {
        clickFieldButton(0)
        Screen.click("100200300")
        Screen.click("دسته چک 1")
        Screen.waitFor("شماره چک: 400105")
    }

    @Test
    fun chequebooksTheirSheetsDetailsAndShare() {
        loginAndOpen("دسته چک")
        clickFieldButton(0)
        Screen.click("100200300")
        Screen.waitFor("موجودی: 713,800,000 ریال")
        clickMore("دسته چک 1")
        Screen.click("اشتراک گذاری شماره دسته چک")
        // Sharing the chequebook number shares only the number, here "1".
        assertEquals("1", shared())
        clickMore("دسته چک 1")
        Screen.click("جزئیات دسته چک")
        Screen.waitFor("تعداد کل برگه")
        Screen.click("Close sheet")
        Screen.click("دسته چک 1")
        Screen.waitFor("شماره چک: 400105")
        clickMore("شماره چک: 400102")
        Screen.click("اشتراک گذاری شناسه صیاد")
        // The sayad id of sheet 400102 is shared on its own.
        assertEquals("1500000000000002", shared())
        clickMore("شماره چک: 400102")
        Screen.click("جزئیات چک")
        Screen.waitFor("شماره سری چک")
    }

    @Test
    fun blockASheetForLoss_itCanNoLongerBeIssued() {
        loginAndOpen("دسته چک")
        openSheetsOfBook1()
        clickMore("شماره چک: 400103")
        Screen.click("مسدود کردن چک")
        // With no reason the bank refuses the block, and the sheet stays as it was.
        val sheet = bank.cheques.getValue("1500000000000003")
        val before = sheet.sheetStatus to sheet.blockStatus
        Screen.click("تایید و ادامه")
        Screen.click("ثبت نهایی")
        Screen.waitFor("مقدار blockedReason وارد نشده است")
        assertEquals(before, sheet.sheetStatus to sheet.blockStatus)
        session.scenario.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
        // The reason is picked through the first field's picker, and the block then succeeds and
        // stores the reason as the description.
        clickFieldButton(0)
        Screen.click("مفقودی")
        Screen.click("تایید و ادامه")
        Screen.click("ثبت نهایی")
        Screen.waitFor("چک با موفقیت مسدود شد")
        assertEquals("TEMPORARILY_BLOCKED", sheet.blockStatus)
        assertEquals("مفقودی", sheet.description)

        session.scenario.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
        session.openService("دسته چک")
        openSheetsOfBook1()
        clickMore("شماره چک: 400102")
        // Sheet 400102 still offers issue, which shows the menu does list issue for an unblocked
        // sheet.
        Screen.waitFor("ثبت چک")
        Screen.click("Close sheet")
        clickMore("شماره چک: 400103")
        // Waiting for the block entry makes sure the menu is open before the missing issue entry
        // is asserted.
        Screen.waitFor("مسدود کردن چک")
        assertNull("a blocked sheet offers no issue", Screen.find("ثبت چک"))
    }

    /** Fills the issue form for [sayadId] to Sara and sends it. */
    private fun issueToSara(sayadId: String) {
        // Enters the sayad id, picks a date in the first field, enters the amount and the note,
        // and adds a real-person receiver through the third field's picker. It stops after the
        // final confirm without waiting for the outcome.
        loginAndOpen("ثبت چک")
        Screen.waitFor("اسکن")
        Screen.type(0, sayadId)
        Screen.click("تایید")
        Screen.waitFor("تاریخ سررسید")
        clickFieldButton(0)
        Screen.click("تایید")
        Screen.type(0, "25000000")
        Screen.type(1, "بابت خرید")
        Screen.click("تایید و ادامه")
        Screen.type("نام گیرنده", "سارا احمدی")
        Screen.type("کد ملی / شناسه ملی گیرنده", "0023456787")
        clickFieldButton(2)
        Screen.click("مشتری حقیقی")
        Screen.click("افزودن گیرنده")
        Screen.waitFor("کد ملی: 0023456787")
        Screen.click("تایید و ادامه")
        Screen.waitFor("25,000,000")
        Screen.click("تایید و ادامه")
        Screen.click("ثبت نهایی")
    }

    @Test
    fun issueASheetToAReceiver() {
        issueToSara("1500000000000004")
        Screen.waitFor("چک با موفقیت ثبت شد")
        // The issued cheque records the status, the amount and the single receiver that were
        // entered.
        val cheque = bank.cheques.getValue("1500000000000004")
        assertEquals("ISSUED", cheque.status)
        assertEquals(25_000_000.0, cheque.amount, 0.0)
        assertEquals(listOf("0023456787"), cheque.receivers.map { r -> r.nationalId })
    }

    @Test
    fun theBankRefusesToIssueABlockedSheet() {
        // The sheet is blocked only on the bank's side, so the issue form is filled as usual and
        // the refusal has to come from the server.
        bank.cheques.getValue("1500000000000005").blockStatus = "TEMPORARILY_BLOCKED"
        issueToSara("1500000000000005")
        // The receiver's "added" message holds the snackbar for its seconds of real time first.
        val until = System.currentTimeMillis() + 20_000
        // The pending message is timed in real time, not by the looper clock, so this loop pumps
        // and sleeps 50 ms at a time for up to 20 seconds.
        while (Screen.find("این برگ چک قابل صدور نیست") == null && System.currentTimeMillis() < until) { Screen.pump(); Thread.sleep(50) }
        Screen.waitFor("این برگ چک قابل صدور نیست")
        assertNull(Screen.find("چک با موفقیت ثبت شد"))
        // The refused sheet keeps a null status.
        assertNull(bank.cheques.getValue("1500000000000005").status)
    }

    @Test
    fun acceptACheckIssuedToMe() {
        loginAndOpen("تایید یا رد چک")
        Screen.type(0, "3200000000000101")
        Screen.click("استعلام")
        Screen.waitFor("60,000,000")
        Screen.click("تایید")
        Screen.click("بله")
        Screen.waitFor("با موفقیت انجام شد")
        val cheque = bank.cheques.getValue("3200000000000101")
        // Accepting moves the caller's national id to the holders and leaves no receivers.
        assertEquals(listOf("0012345679"), cheque.holders.map { h -> h.nationalId })
        assertEquals(emptyList<Any>(), cheque.receivers)
    }

    @Test
    fun transferAChequeIHoldToANewReceiver() {
        loginAndOpen("انتقال چک")
        Screen.type(0, "3200000000000102")
        Screen.click("تایید")
        Screen.waitFor("25,000,000")
        Screen.click("تایید")
        Screen.type("نام صاحب حساب", "سارا احمدی")
        Screen.type("کد ملی", "0023456787")
        clickFieldButton(2)
        Screen.click("مشتری حقیقی")
        Screen.click("افزودن گیرنده")
        Screen.waitFor("0023456787")
        Screen.click("تایید و ادامه")
        Screen.waitFor("شرح انتقال خود را وارد نمایید")
        // The description goes into the last field, counted when the prompt appears.
        Screen.type(Screen.fields().size - 1, "بابت بدهی")
        // The same label is also on the screen beneath the sheet, so the copy on the sheet is
        // clicked.
        clickOnSheet("تایید و ادامه")
        Screen.click("تایید و ادامه")
        Screen.click("ثبت نهایی")
        Screen.waitFor("عملیات با موفقیت انجام شد")
        val cheque = bank.cheques.getValue("3200000000000102")
        // A transfer waits on its receiver, and the chain lookup afterwards lists both the new
        // receiver and the earlier holder.
        assertEquals("TRANSFERING_IS_WAITED", cheque.status)
        assertEquals(listOf("0023456787"), cheque.receivers.map { r -> r.nationalId })
        assertEquals("بابت بدهی", cheque.description)

        backToServices(session.scenario)
        session.openService("استعلام زنجیره چک")
        Screen.type(0, "3200000000000102")
        Screen.click("تایید")
        Screen.waitFor("زنجیره انتقال چک")
        Screen.waitFor("سارا احمدی (0023456787)")
        Screen.waitFor("علی رضایی (0012345679)")
    }

    @Test
    fun giveBackAChequeToWhoeverHandedItToMe() {
        loginAndOpen("بازگشت چک")
        Screen.type(0, "3200000000000102")
        Screen.click("تایید")
        Screen.waitFor("25,000,000")
        Screen.click("تایید")
        Screen.waitFor("توضیحات خود را وارد نمایید")
        Screen.type(Screen.fields().size - 1, "بابت فسخ قرارداد")
        Screen.click("تایید و ادامه")
        // The confirm button lies below the card, not over its last row.
        val confirm = Screen.waitFor("ثبت نهایی")
        // The description appears both in its field and as a summary row; single() picks the row
        // that is not editable.
        val description = Screen.findAll("بابت فسخ قرارداد").single { it.config.getOrNull(SemanticsProperties.EditableText) == null }
        // The confirm button's top must be at or below the row's bottom: for a row at y 400 with
        // height 40, the button needs y of 440 or more.
        assertTrue(confirm.positionInRoot.y >= description.positionInRoot.y + description.size.height)
        Screen.click("ثبت نهایی")
        Screen.waitFor("عملیات با موفقیت انجام شد")
        val cheque = bank.cheques.getValue("3200000000000102")
        assertEquals("RETURNED", cheque.status)
        // Giving back sets the receiver to the national id the cheque came from.
        assertEquals(listOf("0045678911"), cheque.receivers.map { r -> r.nationalId })
    }

    @Test
    fun lookUpAChequeAsHolder() {
        loginAndOpen("استعلام چک")
        Screen.click("دارنده")
        Screen.type("شناسه صیاد", "3200000000000102")
        Screen.click("استعلام")
        Screen.waitFor("25,000,000")
        Screen.waitFor("خرید کالا")
        Screen.waitFor("880102")
    }

    @Test
    fun lookUpATransferChain() {
        loginAndOpen("استعلام زنجیره چک")
        Screen.type(0, "1700000000000201")
        Screen.click("تایید")
        Screen.waitFor("زنجیره انتقال چک")
        Screen.waitFor("حسن موسوی (0056789122)")
        Screen.waitFor("سارا احمدی (0023456787)")
        Screen.waitFor("علی رضایی (0012345679)")
        Screen.click("اشتراک گذاری")
        Screen.click("متن")
        val text = checkNotNull(shared())
        // The full shared text is the failure message, and both chain entries must appear in it.
        assertTrue(text, "سارا احمدی (0023456787)" in text && "حسن موسوی (0056789122)" in text)
    }

    @Test
    fun transferredChequesByStatus() {
        loginAndOpen("چک‌های انتقالی")
        clickFieldButton(0)
        Screen.click("100200300")
        Screen.waitFor("45,000,000")
        Screen.waitFor("7,000,000")
        Screen.click("پرداخت شده")
        // After filtering by the paid status, the two unpaid amounts disappear while the
        // 18,000,000 cheque stays.
        Screen.pumpUntil { Screen.find("45,000,000") == null }
        assertNull(Screen.find("7,000,000"))
        clickMore("18,000,000")
        Screen.click("اشتراک گذاری شماره چک")
        assertEquals("458700", shared())
        clickMore("18,000,000")
        Screen.click("جزئیات چک")
        Screen.waitFor("شماره سپرده متعهد")
        Screen.waitFor("0110223344")
    }

    @Test
    fun cancelMyTransferBeforeItsReceiverAccepts() {
        // Puts the cheque into a transfer waiting on a receiver, using the holders of another
        // cheque as the receivers.
        bank.cheques.getValue("3200000000000102").apply {
            receivers += bank.cheques.getValue("1700000000000201").holders
            status = "TRANSFERING_IS_WAITED"
        }
        loginAndOpen("انتقال چک")
        Screen.type(0, "3200000000000102")
        Screen.click("تایید")
        Screen.click("انصراف از انتقال")
        Screen.waitFor("توضیحات خود را وارد نمایید")
        Screen.type(Screen.fields().size - 1, "اشتباه در گیرنده")
        Screen.click("تایید و ادامه")
        // Cancelling returns the cheque to ISSUED and empties its receivers.
        Screen.pumpUntil { bank.cheques.getValue("3200000000000102").status == "ISSUED" }
        Screen.waitFor("با موفقیت رد شد")
        assertEquals(emptyList<Any>(), bank.cheques.getValue("3200000000000102").receivers)
    }

    @Test
    fun cancelMyGiveBackBeforeItIsAccepted() {
        // Marks the cheque as given back, with the holders of the first entry in its own chain as
        // the receivers.
        bank.cheques.getValue("3200000000000102").apply {
            receivers += chain.first().holders
            status = "RETURNED"
        }
        loginAndOpen("بازگشت چک")
        Screen.type(0, "3200000000000102")
        Screen.click("تایید")
        Screen.click("انصراف از عودت")
        Screen.waitFor("توضیحات خود را وارد نمایید")
        Screen.type(Screen.fields().size - 1, "تسویه شد")
        Screen.click("تایید و ادامه")
        Screen.pumpUntil { bank.cheques.getValue("3200000000000102").status == "ISSUED" }
        Screen.waitFor("با موفقیت رد شد")
        assertEquals(emptyList<Any>(), bank.cheques.getValue("3200000000000102").receivers)
    }

    @Test
    fun rejectACheckIssuedToMe() {
        loginAndOpen("تایید یا رد چک")
        Screen.type(0, "3200000000000101")
        Screen.click("استعلام")
        Screen.waitFor("60,000,000")
        Screen.click("رد")
        Screen.waitFor("آیا از رد درخواست خود اطمینان دارید؟")
        Screen.click("بله")
        Screen.waitFor("با موفقیت انجام شد")
        val cheque = bank.cheques.getValue("3200000000000101")
        // Rejecting cancels the cheque and leaves no receivers, unlike accepting, which fills the
        // holders.
        assertEquals("CANCELED", cheque.status)
        assertEquals(emptyList<Any>(), cheque.receivers)
    }
}
