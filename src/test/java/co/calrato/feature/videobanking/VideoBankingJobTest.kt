package co.calrato.feature.videobanking

import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Video banking from MainActivity, signed in as a seed user, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoBankingJobTest {
    @Test
    fun theVideoBankingServiceOpensItsStartScreen() = BankSession.run { session ->
        session.signIn()
        Screen.click("خدمات")
        Screen.click(Screen.string("video_banking"))
        Screen.waitFor("بانکداری الکترونیکی")
    }
}
