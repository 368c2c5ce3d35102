package co.calrato.feature.statement

import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.stubs.bankserver.Movement
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** J23 from MainActivity, signed in as a seed user, against the stand-in bank server's movements. */
@RunWith(AndroidJUnit4::class)
// A tall screen, so that every row of the statement is composed at once.
@Config(qualifiers = "w411dp-h1600dp")
class StatementJobsTest {
    @Test
    fun j23_cardTransactionsAreListedAndAnAmountFilterNarrowsThem() = BankSession.run { session ->
        val deposit = session.bank.customers.first { it.username == "ali" }.deposits.first { it.number == "100200300" }
        deposit.movements += Movement("70", 70, "2026-12-05T10:00:00Z", 500_000.0, false, "خرید", "000000900070", "PURCHASE", card = "5892101000000014")
        deposit.movements += Movement("71", 71, "2026-12-06T10:00:00Z", 3_000_000.0, false, "خرید", "000000900071", "PURCHASE", card = "5892101000000014")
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
    }
}
