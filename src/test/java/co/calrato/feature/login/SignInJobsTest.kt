/*
 * Drives whole sign-in flows through MainActivity under Robolectric, against the bank server
 * classes in co.calrato.stubs.bankserver. BankSession.run hands each test a session; `start`
 * launches the app and then pauses the frame clock, so later steps pump frames themselves through
 * Screen. The tests find fields by their label or string resource, and they check the result both
 * on screen and in the server's state (its sessions, customers and lastOtp) or in the "login_pref"
 * shared preferences. The expired-session tests clear the server's sessions partway through, so
 * the next call fails and the login sheet opens.
 */
package co.calrato.feature.login

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.hamrah.plus.MainActivity
import co.calrato.stubs.bankserver.Kind
import co.calrato.testing.BankSession
import co.calrato.testing.BankSession.Companion.shows
import co.calrato.testing.FingerprintSensor
import co.calrato.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Signing in from the launcher, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [FingerprintSensor::class])
class SignInJobsTest {
    /**
     * Text that the tests wait for to confirm that the dashboard has opened.
     */
    private val dashboardShows = "به‌روزرسانی موجودی"

    /** Opens the app from the launcher past onboarding; frames then follow the test's clock (the OTP button animates endlessly). */
    private fun BankSession.start() {
        launch()
        // The clock is paused only after launch returns, so the launch runs with normal frames.
        ShadowChoreographer.setPaused(true)
    }

    private fun logIn(username: String, password: String, withBiometricSwitch: Boolean = false) {
        BankSession.type("شماره موبایل", username)
        BankSession.type("رمز عبور", password)
        // The switch is flipped before the login button is clicked, so this login carries the
        // biometric choice.
        if (withBiometricSwitch) Screen.switch(Screen.string("biometric_switch"))
        BankSession.clickExact(Screen.string("login_btn"))
    }

    /** Signs in and asks for a new username after the server has dropped the session (its answer: 401). */
    private fun BankSession.usernameChangeMeetsAnExpiredSession() {
        start()
        logIn("ali", "Ali@12345")
        Screen.click(Screen.string("nav_bar_profile"))
        Screen.click(Screen.string("profile_username_change"))
        Screen.click("متوجه شدم")
        Screen.type("نام‌کاربری جدید", "ali.rezaei")
        // Clearing the sessions only after the form is filled keeps the earlier profile steps
        // signed in, so the save below is the call that meets the dropped session.
        bank.sessions.clear()
        Screen.click(Screen.string("save_changes"))
    }

    /** Types into the login sheet's [index]th field (the sheet is the newest window; the login screen's fields may still be in the tree). */
    private fun typeInSheet(index: Int, text: String) {
        // A lambda rather than a value, because the node tree changes as the sheet opens and the
        // fields must be looked up again on each call.
        val sheetFields = { BankSession.windowNodes().last().filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // Waits for a second window that has both fields; in these tests index 0 is the username
        // and index 1 is the password.
        Screen.pumpUntil { BankSession.windowNodes().size > 1 && sheetFields().size == 2 }
        // Calls the SetText action on the node itself instead of finding the field by its label,
        // since a label lookup could reach the login screen's fields underneath.
        sheetFields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Pumps frames so the typed text is composed before the next step.
        Screen.pump()
    }

    @Test
    fun passwordLoginAsksForTheServersOtpThenOpensTheDashboard() = BankSession.run { s ->
        s.start()
        logIn("sara", "Sara@12345")
        Screen.waitFor("09129876543")
        // A single field on screen means only the OTP field is left.
        Screen.pumpUntil { Screen.fields().size == 1 }
        // The code the server issued for this login; the `!!` fails the test if no code was
        // issued.
        Screen.type(0, s.bank.lastOtp!!)
        Screen.click(Screen.string("otp_form_submit_btn"))
        Screen.waitFor(dashboardShows)
        // A USER-kind session for sara shows the OTP step finished the login on the server.
        assertTrue(s.bank.sessions.values.any { it.customer?.username == "sara" && it.kind == Kind.USER })
    }

    @Test
    fun biometricLoginIsEnabledAtLoginAndThenUnlocksWithAFinger() = BankSession.run { s ->
        s.start()
        logIn("ali", "Ali@12345", withBiometricSwitch = true)
        Screen.pumpUntil { FingerprintSensor.isPromptOpen }
        FingerprintSensor.touch()
        Screen.waitFor(dashboardShows)
        val stored = s.context.getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("credentialsPrefKey", "")!!
        // The stored credentials must exist, and the plain password must not appear in them.
        assertTrue(stored.isNotBlank() && "Ali@12345" !in stored)
        // The app is closed and opened again: the prompt comes up by itself and a finger signs in.
        s.scenario.close()
        // With the old sessions gone, the later login must make a new session, so the final check
        // proves that the fingerprint login itself reached the server.
        s.bank.sessions.clear()
        // Frames run again while no activity is open; the clock is paused once more after the
        // relaunch.
        ShadowChoreographer.setPaused(false)
        Screen.pump(200)
        s.scenario = ActivityScenario.launch(MainActivity::class.java)
        ShadowChoreographer.setPaused(true)
        Screen.pumpUntil { FingerprintSensor.isPromptOpen }
        FingerprintSensor.touch()
        Screen.waitFor(dashboardShows)
        assertTrue(s.bank.sessions.values.any { it.customer?.username == "ali" })
    }

    @Test
    fun aCancelledFingerprintAtLoginStillOpensTheDashboardWithoutBiometricLogin() = BankSession.run { s ->
        s.start()
        logIn("ali", "Ali@12345", withBiometricSwitch = true)
        Screen.pumpUntil { FingerprintSensor.isPromptOpen }
        FingerprintSensor.cancel()
        Screen.waitFor(dashboardShows)
        // An empty value means nothing was stored; the default of "" also covers a missing key.
        assertEquals("", s.context.getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("credentialsPrefKey", ""))
    }

    @Test
    fun anExpiredSessionAsksToLogInAgainInASheetAndTheInterruptedCallGoesOn() = BankSession.run { s ->
        s.usernameChangeMeetsAnExpiredSession()
        typeInSheet(0, "ali")
        typeInSheet(1, "Ali@12345")
        BankSession.clickExact(Screen.string("login_btn"))
        Screen.waitFor("نام کاربری شما با موفقیت تغییر یافت")
        // The save that met the 401 completes after the sheet's login, so customer 1001 ends up
        // with the new username.
        assertEquals("ali.rezaei", s.bank.customers.single { it.customerNumber == "1001" }.username)
    }

    @Test
    fun aWrongPasswordInTheSheetShowsTheServersMessageAndKeepsTheSheetOpen() = BankSession.run { s ->
        s.usernameChangeMeetsAnExpiredSession()
        typeInSheet(0, "ali")
        typeInSheet(1, "Wrong@123")
        BankSession.clickExact(Screen.string("login_btn"))
        Screen.waitFor("نام کاربری یا رمز عبور اشتباه است")
        // The newest window still holds a login button, so the sheet is still open.
        assertTrue(BankSession.windowNodes().last().any { it.shows(Screen.string("login_btn")) })
        // The username is unchanged, since the save never went through.
        assertEquals("ali", s.bank.customers.single { it.customerNumber == "1001" }.username)
    }

    @Test
    fun aFirstLoginThatMustChangeCredentialsChangesUsernameThenPassword() = BankSession.run { s ->
        s.start()
        logIn("reza", "Reza@12345")
        Screen.click("تغییر نام کاربری")
        Screen.type("نام‌کاربری جدید", "reza.karimi")
        Screen.click(Screen.string("save_changes"))
        Screen.click("متوجه شدم")
        // The password form is filled only after the username form is gone.
        Screen.pumpUntil { Screen.find("نام‌کاربری جدید") == null }
        Screen.type(Screen.string("current_password"), "Reza@12345")
        Screen.type(Screen.string("new_password"), "Karimi#2026")
        Screen.type(Screen.string("confirm_new_password"), "Karimi#2026")
        Screen.click(Screen.string("save_changes"))
        Screen.click("متوجه شدم")
        Screen.waitFor(Screen.string("nav_bar_home"))
        val reza = s.bank.customers.single { it.customerNumber == "1003" }
        assertEquals("reza.karimi" to "Karimi#2026", reza.username to reza.password)
        // assertNotEquals(true) passes whether the flag is false or null.
        assertNotEquals(true, reza.mustChangeCredentials)
    }

    @Test
    fun theForcedChangeRefusesATakenUsernameAndCannotBeLeftWithBack() = BankSession.run { s ->
        s.start()
        logIn("reza", "Reza@12345")
        Screen.click("تغییر نام کاربری")
        Screen.type("نام‌کاربری جدید", "ali")
        Screen.click(Screen.string("save_changes"))
        Screen.waitFor("این نام کاربری قبلا استفاده شده است")
        // Back is sent through the activity's dispatcher; after the pump the username form is
        // still shown and the name is unchanged.
        s.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        Screen.pump(1000)
        assertTrue(Screen.find("نام‌کاربری جدید") != null)
        assertEquals("reza", s.bank.customers.single { it.customerNumber == "1003" }.username)
    }
}
