package co.calrato.feature.guarantee

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.stubs.bankserver.Kind
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A guest looks a bank guarantee up by its SEPAM code and shares the result as an image. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
// Real pixels, so that the shared image is a picture of the result.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuaranteeJobTest {
    @Test
    fun aGuestLooksAGuaranteeUpAndSharesIt_anUnknownCodeGetsTheBanksAnswer() = BankSession.run { session ->
        session.signInAsGuest()
        Screen.click(Screen.string("guarantee"))
        BankSession.type("کد سپام", "1405019000999999")
        Screen.click("استعلام")
        Screen.waitFor("ضمانت نامه ای با این کد یافت نشد")
        BankSession.type("کد سپام", "1405019000123456")
        Screen.click("استعلام")
        Screen.waitFor("شهرداری تهران")
        // Robolectric draws no frames: draw the window once, as the system would, so the result's layer holds a picture to share.
        session.scenario.onActivity { a -> a.window.decorView.let { v -> v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))) } }
        Screen.click("اشتراک گذاری")
        // The first activity started is the start-up's notification permission request; the share comes after it.
        val started = shadowOf(session.context as Application)
        var share: Intent? = null
        Screen.pumpUntil { started.nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND }?.also { share = it } != null }
        assertEquals("image/png", share!!.type)
        @Suppress("DEPRECATION") assertEquals("content://${session.context.packageName}.provider/cache/images/shared_image.png", share!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
        assertTrue(File(session.context.cacheDir, "images/shared_image.png").length() > 0)
        // Once the bank has ended the guest's session, a look-up shows the bank's answer to that.
        session.pressBack()
        session.bank.sessions.values.removeIf { it.kind == Kind.GUEST }
        BankSession.type("کد سپام", "1405019000123456")
        Screen.click("استعلام")
        Screen.waitFor("نشست شما منقضی شده است")
    }
}
