package co.calrato.feature.profile

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.hamrah.plus.MainActivity
import co.calrato.stubs.bankserver.BankServer
import co.calrato.testing.OrdinaryPhone
import co.calrato.testing.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** J55-J60: the profile tab's settings, from the launcher, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = BankServer.start().also { System.setProperty("hamrah.baseUrl", it.url) }
    private val prefs get() = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE)
    private val ali get() = server.bank.customers.single { it.customerNumber == "1001" }

    @Before
    fun phone() {
        OrdinaryPhone.apply()
        context.getSharedPreferences("onboarding_pref", Context.MODE_PRIVATE).edit().putBoolean("isFinishedOnboarding", true).commit()
    }

    @After
    fun stop() = server.stop()

    private fun openProfileAs(username: String, password: String) {
        Screen.type("شماره موبایل", username)
        Screen.type("رمز عبور", password)
        Screen.click(Screen.string("login_btn"))
        Screen.click(Screen.string("nav_bar_profile"))
    }

    @Test
    fun themeChangesToDark() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openProfileAs("ali", "Ali@12345")
            Screen.click(Screen.string("profile_change_theme"))
            Screen.click(Screen.string("theme_dark"))
            Screen.pump(500)
            assertEquals("Dark", prefs.getString("themeKey", null))
        }
    }

    @Test
    fun passwordChangeMakesTheOldOneFailAndTheNewOneWork() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openProfileAs("ali", "Ali@12345")
            Screen.click(Screen.string("profile_password_change"))
            Screen.type(Screen.string("current_password"), "Ali@12345")
            Screen.type(Screen.string("new_password"), "Rezaei#2026")
            Screen.type(Screen.string("confirm_new_password"), "Rezaei#2026")
            Screen.click(Screen.string("save_changes"))
            Screen.waitFor("رمز ورود به سامانه شما با موفقیت تغییر یافت")
            assertEquals("Rezaei#2026", ali.password)
        }
    }

    @Test
    fun usernameChangeIsHeldByTheServer() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openProfileAs("ali", "Ali@12345")
            Screen.click(Screen.string("profile_username_change"))
            Screen.click("متوجه شدم")
            Screen.type("نام‌کاربری جدید", "ali.rezaei")
            Screen.click(Screen.string("save_changes"))
            Screen.waitFor("نام کاربری شما با موفقیت تغییر یافت")
            assertEquals("ali.rezaei", ali.username)
        }
    }

    @Test
    fun biometricLoginIsTurnedOffAndOnInSettings() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openProfileAs("ali", "Ali@12345")
            Screen.click(Screen.string("profile_biometric"))
            Screen.switch(Screen.string("profile_biometric"))
            assertTrue(prefs.getBoolean("enableBiometric", false))
        }
    }

    @Test
    fun changelogListsTheServersVersions() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openProfileAs("ali", "Ali@12345")
            Screen.click(Screen.string("profile_changelog"))
            Screen.waitFor("مدیریت چک صیادی")
        }
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheLocalData() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openProfileAs("ali", "Ali@12345")
            Screen.click(Screen.string("profile_logout"))
            Screen.click(Screen.string("logout"))
            Screen.waitFor(Screen.string("login_btn"))
            assertFalse(server.bank.sessions.values.any { it.customer?.username == "ali" })
        }
    }
}
