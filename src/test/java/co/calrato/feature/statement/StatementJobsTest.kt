package co.calrato.feature.statement

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.persiandate.PersianDate
import co.calrato.hamrahplus.designsystem.components.datePicker.months
import co.calrato.stubs.bankserver.Movement
import co.calrato.testing.BankSession
import co.calrato.testing.BankSession.Companion.shows
import co.calrato.testing.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The statement jobs from MainActivity, signed in as a seed user, against the stand-in bank server's movements. */
@RunWith(AndroidJUnit4::class)
// A tall screen, so that every row of the statement is composed at once.
@Config(qualifiers = "w411dp-h1600dp")
class StatementJobsTest {
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun count(text: String) = BankSession.windowNodes().first().count { it.shows(text) }

    private fun BankSession.depositStatement() {
        signIn()
        Screen.waitFor("حساب جاری 100200300")
        BankSession.clickExact("صورتحساب")
        Screen.waitFor("250,000,000")
    }

    @Test
    fun aDescriptionFilterNarrowsTheDepositStatement() = BankSession.run { session ->
        session.depositStatement()
        // Five movements: three salaries and two withdrawals, each row titled by its kind (the chips carry one more each).
        assertEquals(3, count("برداشت"))
        assertEquals(4, count("واریز"))
        BankSession.clickExact("جستجو و فیلتر")
        Screen.waitFor(Screen.string("from_transaction_description"))
        Screen.type(Screen.fields().lastIndex, "حقوق")
        BankSession.clickExact("جستجو")
        Screen.pump(1000)
        assertEquals(1, count("برداشت"))
        assertEquals(4, count("واریز"))
    }

    /** The open date sheet's wheel that shows a row [shows]. */
    private fun wheel(shows: (String) -> Boolean) =
        Screen.nodes().last { n -> n.config.getOrNull(SemanticsActions.ScrollToIndex) != null && n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { shows(it.text) } } }

    /** Turns the open date sheet's wheel that shows a row [shows] to its row [index]. */
    private fun turnWheel(index: Int, shows: (String) -> Boolean) {
        wheel(shows).config[SemanticsActions.ScrollToIndex].action!!(index)
        Screen.pump(500)
    }

    /** The row in the middle of that wheel, between its two lines. */
    private fun middleRow(shows: (String) -> Boolean) = wheel(shows).let { w ->
        w.children.minBy { kotlin.math.abs(it.boundsInRoot.center.y - w.boundsInRoot.center.y) }.config[SemanticsProperties.Text].first().text
    }

    @Test
    fun theStatementIsDownloadedAsPdfAndAsXlsxAndOpened() = BankSession.run { session ->
        // A purchase in each of last year's months 7, 8 and 9: the range picked on the date wheels holds month 8's alone.
        val year = PersianDate.today().shYear - 1
        session.bank.customers.first { it.username == "ali" }.deposits.first { it.number == "100200300" }.movements +=
            (7..9).map { Movement("8$it", 80L + it, PersianDate().initJalaliDate(year, it, 15).toDate().toInstant().toString(), it * 1_000_000.0, false, "خرید", "00000090008$it", "PURCHASE") }
        session.depositStatement()
        BankSession.clickExact("جستجو و فیلتر")
        // The from sheet opens 20 years back, a year whose month list starts at today's month: last year, month 8, day 2.
        BankSession.clickAfter(Screen.string("from_date"))
        turnWheel(19) { it == "${year - 19}" }
        turnWheel(7) { it in months }
        turnWheel(1) { it.toIntOrNull() in 1..31 }
        BankSession.clickExact("تایید")
        assertTrue(Screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "$year/08/02" })
        // The to sheet opens on that day: month 9.
        BankSession.clickAfter(Screen.string("to_date"))
        turnWheel(1) { it in months }
        BankSession.clickExact("تایید")
        BankSession.clickExact("جستجو")
        BankSession.clickExact("اشتراک گذاری")
        BankSession.clickExact("PDF")
        Screen.pump(2000)
        val pdf = opened()
        assertEquals("content://${application.packageName}.provider/cache/statement.pdf", pdf.dataString)
        val rows = File(application.cacheDir, "statement.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(rows, rows.startsWith("%PDF") && "100200300" in rows && "000000900088" in rows && "000000900087" !in rows && "000000900089" !in rows)
        BankSession.clickExact("اکسل")
        Screen.pump(2000)
        val xlsx = opened()
        assertEquals("content://${application.packageName}.provider/cache/statement.xlsx", xlsx.dataString)
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", xlsx.type)
        assertTrue(File(application.cacheDir, "statement.xlsx").length() > 0)
        // One month across the new year is: last year's twelfth month to this year's first.
        session.pressBack()
        BankSession.clickExact("جستجو و فیلتر")
        openDateSheet(0)
        turnWheel(11) { it in months }
        BankSession.clickExact("تایید")
        // The to sheet opens on that day, and the day it gives is the one in the middle of its wheel.
        openDateSheet(1)
        val day = middleRow { it.toIntOrNull() in 1..31 }.toInt()
        BankSession.clickExact("تایید")
        Screen.pumpUntil { dates() == listOf("$year/12/02", "$year/12/%02d".format(day)) }
        openDateSheet(1)
        turnWheel(1) { it.length == 4 }
        BankSession.clickExact("تایید")
        Screen.pumpUntil { dates()[1].startsWith("${year + 1}/01/") }
        BankSession.clickExact("جستجو")
        BankSession.clickExact("اشتراک گذاری")
        BankSession.clickExact("PDF")
        val acrossTheYear = Screen.poll { generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals("content://${application.packageName}.provider/cache/statement.pdf", acrossTheYear?.dataString)
    }

    @Test
    fun aStatementRangeOtherThanOneMonthIsNotDownloaded() = BankSession.run { session ->
        session.depositStatement()
        BankSession.clickExact("جستجو و فیلتر")
        // Both ends on the date sheets' first choice, today.
        BankSession.clickAfter(Screen.string("from_date"))
        BankSession.clickExact("تایید")
        BankSession.clickAfter(Screen.string("to_date"))
        BankSession.clickExact("تایید")
        BankSession.clickExact("جستجو")
        BankSession.clickExact("اشتراک گذاری")
        BankSession.clickExact("PDF")
        Screen.waitFor("لطفا بازه ۱ ماهه را در جستجو پیشرفته انتخاب نمایید")
        Screen.pump(1000)
        assertFalse(File(application.cacheDir, "statement.pdf").exists())
        assertTrue(generateSequence { shadowOf(application).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }

    /** The date fields on show, top to bottom. */
    private fun dateFields() = Screen.nodes().filter { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty().contains('/') }
        .sortedBy { it.boundsInRoot.top }

    private fun dates() = dateFields().map { it.config[SemanticsProperties.EditableText].text }

    /** Opens the date sheet of the [index]th date field: the clickable cover that lies over it. */
    private fun openDateSheet(index: Int) {
        val field = dateFields()[index].boundsInRoot
        Screen.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.contains(field.center) }
            .config[SemanticsActions.OnClick].action!!()
        Screen.pump()
    }

    private fun opened(): Intent = shadowOf(application).nextStartedActivity.also {
        assertEquals(Intent.ACTION_VIEW, it.action)
        assertTrue(it.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun cardTransactionsAreListedAndAnAmountFilterNarrowsThem() = BankSession.run { session ->
        val deposit = session.bank.customers.first { it.username == "ali" }.deposits.first { it.number == "100200300" }
        deposit.movements += Movement("70", 70, "2026-12-05T10:00:00Z", 500_000.0, false, "خرید", "000000900070", "PURCHASE", card = "5892101000000014")
        deposit.movements += Movement("71", 71, "2026-12-06T10:00:00Z", 3_000_000.0, false, "خرید", "000000900071", "PURCHASE", card = "5892101000000014")
        deposit.movements += Movement("72", 72, "2026-12-07T10:00:00Z", 2_200_000.0, false, "قبض", "000000900072", "BILLPAYMENT", card = "5892101000000014")
        session.signIn()
        Screen.waitFor("حساب جاری 100200300")
        BankSession.clickExact("خدمات")
        BankSession.clickExact("تراکنش‌های کارت")
        Screen.waitFor("3,000,000")
        assertNotNull(Screen.find("500,000"))
        assertNotNull(Screen.find("1,200,000"))
        BankSession.clickExact("جستجو و فیلتر")
        BankSession.type("از مبلغ", "1000000")
        BankSession.clickExact("جستجو")
        Screen.waitFor("3,000,000")
        Screen.pump(1000)
        assertNull(Screen.find(" 500,000"))
        assertNotNull(Screen.find("1,200,000"))
        // A purchase type leaves the bill payment out, also when the filter is opened again and sent as it stands.
        assertNotNull(Screen.find("2,200,000"))
        BankSession.clickExact("جستجو و فیلتر")
        BankSession.clickAfter("انتخاب نوع عملیات")
        BankSession.clickExact("خرید")
        BankSession.clickExact("جستجو")
        Screen.pumpUntil { Screen.find("2,200,000") == null && Screen.find("3,000,000") != null }
        BankSession.clickExact("جستجو و فیلتر")
        Screen.pumpUntil { Screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "خرید" } }
        BankSession.clickExact("جستجو")
        Screen.waitFor("3,000,000")
        Screen.pump(1000)
        assertNull(Screen.find("2,200,000"))
    }
}
