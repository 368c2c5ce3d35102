package co.calrato.feature.dashboard

import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.stubs.bankserver.Movement
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The dashboard's jobs from MainActivity, signed in as a seed user, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
// A tall screen, so that the whole service list of the popular-services sheet is composed.
@Config(qualifiers = "w411dp-h2000dp")
class DashboardJobsTest {

    @Test
    fun theDashboardShowsDepositsBalancesRecentTransactionsCardsAndContacts() = BankSession.run { session ->
        session.signIn()
        Screen.waitFor("حساب جاری 100200300")
        Screen.waitFor("موجودی: 713,800,000 ریال")
        Screen.waitFor("تراکنش‌های اخیر")
        Screen.waitFor("سارا احمدی")
        // A movement on the server shows after the balance is refreshed.
        val deposit = session.bank.customers.first { it.username == "ali" }.deposits.first { it.number == "100200300" }
        deposit.movements += Movement("90", 90, "2026-12-10T08:00:00Z", 1_000_000.0, true, "واریز")
        BankSession.clickAfter("موجودی: 713,800,000 ریال")
        Screen.waitFor("موجودی: 714,800,000 ریال")
        // The second page is that deposit's.
        BankSession.clickExact("کارت‌های متصل", occurrence = 1)
        Screen.waitFor("5892-1010-0000-0014")
    }

    @Test
    fun aServiceOfTheCatalogueOpensItsScreen() = BankSession.run { session ->
        session.signIn()
        Screen.waitFor("حساب جاری 100200300")
        BankSession.clickExact("خدمات")
        BankSession.clickExact("سپرده‌ها")
        Screen.waitFor("100200400")
    }

    @Test
    fun popularServicesStayBetweenTwoAndFour() = BankSession.run { session ->
        session.signIn()
        Screen.waitFor("خدمات پرکاربرد")
        Screen.click("مشاهده همه")
        BankSession.clickExact("تبدیل شماره حساب به شبا")
        Screen.waitFor("فقط می توانید ۴ آیتم اضافه بکنید")
        // One choice at a time, each stored before the next, as a user taps them.
        for (service in listOf("امضای دیجیتال", "تبدیل شماره حساب به شبا", "پرداخت قبض", "کارت‌ها", "انتقال وجه")) {
            BankSession.clickExact(service)
            Screen.pump(1000)
        }
        // The dashboard under the sheet shows the two popular services left.
        Screen.pump(500)
        assertTrue(BankSession.mainShows("تبدیل شماره حساب به شبا"))
        assertFalse(BankSession.mainShows("امضای دیجیتال"))
        assertFalse(BankSession.mainShows("کارت‌ها"))
    }
}
