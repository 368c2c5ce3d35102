/*
 * Launches MainActivity against a local BankServer whose URL is written to the hamrah.baseUrl
 * system property before each launch. `serve` starts a server and keeps it in `server`, which
 * `stop` shuts after each test, and OrdinaryPhone.apply() runs before each test. The tests cover a
 * first and a later start, a forced update taken from the server's app info, and a retry after the
 * server could not be reached.
 */
package co.calrato.hamrah.plus

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.hamrahplus.designsystem.theme.SepahDarkPalette
import co.calrato.stubs.bankserver.Bank
import co.calrato.stubs.bankserver.BankServer
import co.calrato.testing.OrdinaryPhone
import co.calrato.testing.Screen
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import co.calrato.feature.login.R as LoginR
import co.calrato.feature.onboarding.R as OnboardingR

/** The start from the launcher, against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
class StartUpTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Null until serve() runs; the last server started is the one stop() shuts down.
     */
    private var server: BankServer? = null

    /**
     * Port 0 lets the server pick a free port; the URL it reports is then published for the app to
     * read.
     */
    private fun serve(bank: Bank = Bank.seeded(), port: Int = 0) {
        server = BankServer.start(port, bank).also { System.setProperty("hamrah.baseUrl", it.url) }
    }

    @Before
    fun phone() = OrdinaryPhone.apply()

    @After
    fun stop() {
        // The null check covers a test that never started a server.
        server?.stop()
    }

    @Test
    fun firstRunShowsSplashThenOnboardingThenLogin_aLaterRunSkipsOnboarding() {
        serve()
        ActivityScenario.launch(MainActivity::class.java).use {
            Screen.waitFor("سامانه همراه پلاس")
            Screen.click(context.getString(OnboardingR.string.onboarding_next))
            Screen.click(context.getString(OnboardingR.string.onboarding_next))
            Screen.click(context.getString(OnboardingR.string.onboarding_finish))
            Screen.waitFor(context.getString(LoginR.string.login_btn))
        }
        // The second launch in the same test goes straight to login, so a finished onboarding must
        // persist across launches.
        ActivityScenario.launch(MainActivity::class.java).use {
            Screen.waitFor(context.getString(LoginR.string.login_btn))
            assertNull(Screen.find(context.getString(OnboardingR.string.onboarding_next)))
        }
    }

    @Test
    fun aNewerForcedVersionBlocksTheStartAndOffersItsDownload() {
        val bank = Bank.seeded()
        val version = bank.appInfo.getValue("version").jsonObject
        // Replaces only the version entry, with a newer version marked forceUpdate, and keeps its
        // other fields and the rest of the seeded app info.
        bank.appInfo = JsonObject(
            bank.appInfo + ("version" to JsonObject(version + mapOf("version" to JsonPrimitive("1.2.0"), "forceUpdate" to JsonPrimitive(true)))),
        )
        serve(bank)
        ActivityScenario.launch(MainActivity::class.java).use {
            Screen.waitFor(context.getString(R.string.force_update))
            Screen.click("بروزرسانی")
            // The update button must start an ACTION_VIEW for the download URL from the server's
            // data.
            val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://example.com/app.apk", opened.dataString)
            Screen.pump(3000)
            // Three seconds later the onboarding has still not appeared, so the forced update
            // holds the start.
            assertNull(Screen.find(context.getString(OnboardingR.string.onboarding_next)))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anUnreachableServerOffersARetryThatGoesOnOnceItAnswers() {
        serve()
        // The port is cut from the URL after its last colon, with slashes trimmed, so the
        // restarted server can take the same address the app already holds.
        val port = server!!.url.substringAfterLast(':').trim('/').toInt()
        // Stopping the server before the launch makes the first request fail and brings up the
        // retry button.
        server!!.stop()
        ActivityScenario.launch(MainActivity::class.java).use {
            Screen.waitFor("تلاش مجدد")
            // The splash's top arc shows in its own colour, above the surface's background.
            it.onActivity { activity ->
                val window = activity.window.decorView
                val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
                window.draw(Canvas(picture))
                // The pixel halfway across and an eighth of the way down must be the dark
                // palette's background4; native graphics mode is needed to draw real pixels.
                assertEquals(SepahDarkPalette.background4.toArgb(), picture.getPixel(window.width / 2, window.height / 8))
            }
            // The server comes back on the same port before retry is pressed, and the start then
            // goes on to the onboarding.
            serve(port = port)
            Screen.click("تلاش مجدد")
            Screen.waitFor(context.getString(OnboardingR.string.onboarding_next))
        }
    }
}
