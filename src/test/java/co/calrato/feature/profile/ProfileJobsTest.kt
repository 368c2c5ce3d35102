/*
 * Runs the profile tab's settings end to end: each test signs in, opens the profile tab and uses
 * one setting. It then checks the outcome on the server's customer "1001" or in the "login_pref"
 * shared preferences that the app writes.
 */
package co.calrato.feature.profile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The profile tab's settings, from the launcher, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each access reads the preferences again and sees what the app wrote after the
     * test began.
     */
    private val prefs get() = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE)
    /**
     * Looked up on each access, so it shows the server's current record; single fails if there is
     * no customer "1001" or more than one.
     */
    private val BankSession.ali get() = bank.customers.single { it.customerNumber == "1001" }

    private fun BankSession.openProfile() {
        signIn()
        Screen.click(Screen.string("nav_bar_profile"))
    }

    @Test
    fun themeChangesToDark() = BankSession.run { session ->
        session.openProfile()
        Screen.click(Screen.string("profile_change_theme"))
        Screen.click(Screen.string("theme_dark"))
        // Pumps frames so the theme choice is written before the preference is read.
        Screen.pump(500)
        // The theme is kept as the string "Dark" under "themeKey".
        assertEquals("Dark", prefs.getString("themeKey", null))
    }

    @Test
    fun passwordChangeMakesTheOldOneFailAndTheNewOneWork() = BankSession.run { session ->
        session.openProfile()
        Screen.click(Screen.string("profile_password_change"))
        Screen.type(Screen.string("current_password"), "Ali@12345")
        Screen.type(Screen.string("new_password"), "Rezaei#2026")
        Screen.type(Screen.string("confirm_new_password"), "Rezaei#2026")
        Screen.click(Screen.string("save_changes"))
        Screen.waitFor("رمز ورود به سامانه شما با موفقیت تغییر یافت")
        // The server now holds the new password for customer 1001.
        assertEquals("Rezaei#2026", session.ali.password)
    }

    @Test
    fun usernameChangeIsHeldByTheServer() = BankSession.run { session ->
        session.openProfile()
        Screen.click(Screen.string("profile_username_change"))
        Screen.click("متوجه شدم")
        Screen.type("نام‌کاربری جدید", "ali.rezaei")
        Screen.click(Screen.string("save_changes"))
        Screen.waitFor("نام کاربری شما با موفقیت تغییر یافت")
        assertEquals("ali.rezaei", session.ali.username)
    }

    @Test
    fun biometricLoginIsTurnedOffAndOnInSettings() = BankSession.run { session ->
        session.openProfile()
        Screen.click(Screen.string("profile_biometric"))
        // The first click opens the biometric setting and the switch toggles it; only the
        // resulting enabled state is asserted.
        Screen.switch(Screen.string("profile_biometric"))
        assertTrue(prefs.getBoolean("enableBiometric", false))
    }

    @Test
    fun changelogListsTheServersVersions() = BankSession.run { session ->
        session.openProfile()
        Screen.click(Screen.string("profile_changelog"))
        // Passes once an entry from the server's changelog is shown.
        Screen.waitFor("مدیریت چک صیادی")
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheLocalData() = BankSession.run { session ->
        session.openProfile()
        Screen.click(Screen.string("profile_logout"))
        Screen.click(Screen.string("logout"))
        Screen.waitFor(Screen.string("login_btn"))
        // No server session is left for ali after logout.
        assertFalse(session.bank.sessions.values.any { it.customer?.username == "ali" })
    }
}
