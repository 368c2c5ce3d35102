package co.calrato.hamrah.plus

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.stubs.bankserver.BankServer
import co.calrato.testing.OrdinaryPhone
import co.calrato.testing.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import co.calrato.feature.login.R as LoginR
import co.calrato.feature.onboarding.R as OnboardingR

/**
 * The program's start on this host (README's start command, not a test of the suite): the
 * stand-in bank server on this machine, the app's base-URL setting pointed at it, and MainActivity
 * started as the launcher starts it on an ordinary phone. It prints what each screen shows, from
 * the splash through the onboarding pages to the login screen, and saves a PNG of that window
 * (Robolectric's native graphics draw it).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private fun show(stage: String) =
        println("== $stage: " + Screen.nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.distinct().joinToString(" | "))

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val server = BankServer.start(Integer.getInteger("port", 0))
        System.setProperty("hamrah.baseUrl", server.url)
        println("== stand-in bank server: ${server.url} (users ali/Ali@12345, sara/Sara@12345, reza/Reza@12345)")
        OrdinaryPhone.apply()
        ActivityScenario.launch(MainActivity::class.java).use {
            Screen.pump(300)
            show("splash")
            val next = context.getString(OnboardingR.string.onboarding_next)
            Screen.waitFor(next)
            show("onboarding 1")
            Screen.click(next)
            show("onboarding 2")
            Screen.click(next)
            show("onboarding 3")
            Screen.click(context.getString(OnboardingR.string.onboarding_finish))
            Screen.waitFor(context.getString(LoginR.string.login_btn))
            show("login")
            it.onActivity { activity ->
                val window = activity.window.decorView
                val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
                window.draw(Canvas(picture))
                val png = File("target/start-app.png").absoluteFile
                png.outputStream().use { out -> picture.compress(Bitmap.CompressFormat.PNG, 100, out) }
                println("== the window, saved: $png")
            }
        }
        server.stop()
    }
}
