/*
 * Runs the whole app inside BankSession.run, signs in as a seed user and moves through the card
 * and deposit tab by its visible text. Screen.waitFor and pump drive composition until text
 * appears or a condition holds. Each test checks the screen and also the server's in-memory bank
 * model. Some tests edit that model before acting so the next response changes, and others read it
 * afterwards to confirm a block, a PIN or a mode change reached the server.
 */
package co.calrato.deposits

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.di.DatabaseModule
import co.calrato.stubs.bankserver.Movement
import co.calrato.testing.BankSession
import co.calrato.testing.BankSession.Companion.shows
import co.calrato.testing.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The card and deposit tab's jobs from MainActivity, signed in as a seed user, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
class CardDepositJobsTest {
    /**
     * Used to read the activities the app starts and to open the app's database from the test.
     */
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The server's customer object for the seed user. Edits to it show up in later server
     * responses.
     */
    private fun BankSession.ali() = bank.customers.first { it.username == "ali" }

    /**
     * Signs in, waits for the first deposit on the home screen, switches to the card and deposit
     * tab, and waits until the first card number is shown in groups of four.
     */
    private fun BankSession.openCards() {
        signIn()
        Screen.waitFor("حساب جاری 100200300")
        BankSession.clickExact("کارت و سپرده")
        Screen.waitFor("5892  -  1010  -  0000  -  0014")
    }

    /** Opens the more sheet of the card or deposit shown as [number]. */
    private fun more(number: String) = BankSession.clickBefore(number)

    @Test
    fun cardsAndDepositsAreListedWithFreshBalancesAndFavouritesAreKept() = BankSession.run { session ->
        session.openCards()
        // The balance a card shows is its deposit's balance on the server, fetched on request.
        session.ali().deposits.first { it.number == "100200300" }.movements += Movement("91", 91, "2026-12-11T08:00:00Z", 200_000.0, true, "واریز")
        // Tapping the control before the balance label asks the server again, so the shown balance
        // must include the movement just added.
        BankSession.clickBefore("مشاهده موجودی")
        Screen.waitFor("موجودی: 714,000,000 ریال")
        BankSession.clickExact("سپرده‌ها")
        Screen.waitFor("100200400")
        more("100200400")
        BankSession.clickBefore("اضافه به موردعلاقه ها")
        // Lets the favourite write finish before the database is read.
        Screen.pump(500)
        // Opens a second handle on the app's database, reads the favourite ids and closes that
        // handle.
        val favourites = DatabaseModule().let { m -> m.provideDatabase(application).let { db -> runBlocking { m.provideFavoriteDepositsDao(db).getFavoriteIds() }.also { db.close() } } }
        assertEquals(listOf("100200400"), favourites)
    }

    @Test
    fun aCardNumberADepositNumberAndAnIbanAreShared() = BankSession.run { session ->
        session.openCards()
        more("5892  -  1010  -  0000  -  0014")
        BankSession.clickExact("اشتراک گذاری شماره کارت")
        // The card number is shared as plain digits, without the spaces and dashes shown in the
        // list.
        assertEquals("5892101000000014", sharedText())
        session.pressBack()
        BankSession.clickExact("سپرده‌ها")
        more("100200300")
        BankSession.clickExact("اشتراک گذاری شماره شبا")
        // The expected IBAN comes from the bank model, so it matches whatever the server computes
        // for that deposit.
        assertEquals(session.bank.ibanOf("100200300"), sharedText())
    }

    private fun sharedText(): String {
        // nextStartedActivity returns the last activity the app started. Sharing starts a chooser
        // whose EXTRA_INTENT holds the send intent, and that intent's EXTRA_TEXT is the text being
        // shared.
        val chooser = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun aBlockedCardShowsAsBlockedAndTheServerHotListsIt() = BankSession.run { session ->
        session.openCards()
        more("5892  -  1010  -  0000  -  0014")
        BankSession.clickExact("مسدودی کارت")
        BankSession.clickExact("مسدود کردن کارت")
        // Waits for the success message and then for the blocked status label on the card.
        Screen.waitFor("کارت با موفقیت مسدود شد")
        Screen.waitFor("مسدود")
        // The block must also reach the server, where the card's status becomes HOT.
        assertEquals("HOT", session.ali().cards.first { it.pan == "5892101000000014" }.status)
    }

    @Test
    fun theFirstPinIsSetFromTheCardsSheet() = BankSession.run { session ->
        session.openCards()
        more("5892  -  1010  -  0000  -  0022")
        BankSession.clickExact("تعیین رمز اول کارت")
        // Fields are found by their labels, and the second step only opens after the card details
        // are confirmed.
        BankSession.type("CVV2", "456")
        BankSession.type("سال انقضاء", "08")
        BankSession.type("ماه انقضاء", "04")
        BankSession.clickExact("تایید و ادامه")
        BankSession.type("رمز اول جدید", "4321")
        BankSession.type("تکرار رمز جدید", "4321")
        BankSession.clickExact("تایید و ادامه")
        Screen.waitFor("رمز اول کارت شما با موفقیت تغییر یافت")
        // The new PIN is stored on the server's card, not only shown as a success message.
        assertEquals("4321", session.ali().cards.first { it.pan == "5892101000000022" }.pin)
    }

    @Test
    fun theFirstPinFormRefusesAShortCvv2ALetterInThePinAndAMismatchedRepeat() = BankSession.run { session ->
        session.openCards()
        // The same card object is held, so a later change on the server would be seen through it.
        val card = session.ali().cards.first { it.pan == "5892101000000022" }
        val pinBefore = card.pin
        more("5892  -  1010  -  0000  -  0022")
        BankSession.clickExact("تعیین رمز اول کارت")
        BankSession.type("CVV2", "45")
        // A two-digit CVV2 shows its length error while typing, before any confirm.
        Screen.waitFor("CVV2 باید بین ۳ تا ۸ رقم باشد")
        BankSession.type("CVV2", "456")
        BankSession.type("سال انقضاء", "08")
        BankSession.type("ماه انقضاء", "04")
        BankSession.clickExact("تایید و ادامه")
        BankSession.type("رمز اول جدید", "43a1")
        // The expected error text comes from the app's string resource with this name.
        Screen.waitFor(Screen.string("input_must_be_numeric"))
        BankSession.type("رمز اول جدید", "4321")
        BankSession.type("تکرار رمز جدید", "4312")
        Screen.waitFor("رمزها با هم مطابقت ندارند")
        // Editing the new PIN checks the repeat again: made to match, the mismatch goes; changed back, it returns.
        BankSession.type("رمز اول جدید", "4312")
        Screen.pumpUntil { Screen.find("رمزها با هم مطابقت ندارند") == null }
        BankSession.type("رمز اول جدید", "4321")
        Screen.waitFor("رمزها با هم مطابقت ندارند")
        // The last window is the open sheet, and the Disabled flag may sit on an ancestor of the
        // label, so the check walks up the parents.
        val confirm = BankSession.windowNodes().last().first { it.shows("تایید و ادامه") }
        assertTrue(generateSequence(confirm) { it.parent }.any { SemanticsProperties.Disabled in it.config })
        // Nothing was sent, so the server's PIN stays as it was.
        assertEquals(pinBefore, card.pin)
    }

    @Test
    fun theDynamicPinModeIsTurnedOffAndOnAgain() = BankSession.run { session ->
        session.openCards()
        more("5892  -  1010  -  0000  -  0014")
        val card = session.ali().cards.first { it.pan == "5892101000000014" }
        // The label contains a zero-width non-joiner, which must be kept for the text to match.
        BankSession.clickBefore("فعال\u200cسازی/غیرفعالسازی رمز پویا")
        Screen.waitFor("تغییر وضعیت رمز دوم با موفقیت انجام شد")
        // Polls the server's card until the mode change arrives there.
        Screen.pumpUntil { !card.otpActivated }
        // The open sheet's switch now shows the mode off, so the next tap turns it on.
        BankSession.clickBefore("فعال\u200cسازی/غیرفعالسازی رمز پویا")
        // The second tap must turn the mode back on, on the server as well.
        Screen.pumpUntil { card.otpActivated }
    }
}
