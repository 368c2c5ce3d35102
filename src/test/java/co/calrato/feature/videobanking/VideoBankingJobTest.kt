package co.calrato.feature.videobanking

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.hamrah.plus.MainActivity
import co.calrato.stubs.bankserver.BankServer
import co.calrato.testing.OrdinaryPhone
import co.calrato.testing.Screen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** J61 from MainActivity, signed in as a seed user, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoBankingJobTest {
    private val server = BankServer.start(0).also { System.setProperty("hamrah.baseUrl", it.url) }

    @After
    fun stop() = server.stop()

    @Test
    fun j61_theVideoBankingServiceOpensItsStartScreen() {
        OrdinaryPhone.apply()
        ActivityScenario.launch(MainActivity::class.java).use {
            Screen.click(Screen.string("onboarding_next"))
            Screen.click(Screen.string("onboarding_next"))
            Screen.click(Screen.string("onboarding_finish"))
            Screen.type("شماره موبایل", "ali")
            Screen.type("رمز عبور", "Ali@12345")
            Screen.click(Screen.string("login_btn"))
            Screen.click("خدمات")
            Screen.click(Screen.string("video_banking"))
            Screen.waitFor("بانکداری الکترونیکی")
        }
    }
}
