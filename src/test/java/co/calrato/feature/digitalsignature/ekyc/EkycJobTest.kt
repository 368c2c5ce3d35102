package co.calrato.feature.digitalsignature.ekyc

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import co.calrato.hamrah.plus.MainActivity
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.stubs.device.CameraStandIn
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The certificate e-KYC from MainActivity, signed in as ali, against the stand-in bank server: the fee through the payment page, then the e-KYC. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class EkycJobTest {
    @Test
    // Real pixels, so that the selfie's turn shows in the picture sent.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun paymentThenIdCardSerialSelfieAndVideoSendTheEkycRequest() = BankSession.run { s ->
        val app = s.context as Application
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.show(Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(210, 170, 140)) })
        s.signIn()
        Screen.click("امضای دیجیتال")
        Screen.click("احراز هویت", index = 1)
        Screen.click(Screen.string("start"))

        Screen.waitFor("660,000 ریال")
        Screen.click(Screen.string("pay"), index = 1)
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val request = s.bank.ca.values.single()
        assertEquals("${s.server.url}ipg/${request.token}", browser.dataString)
        // The bank's payment page takes the fee (its stand-in answers unpaid; the test pays) and
        // returns to the app through the deep link, as the browser opens it.
        request.status = "PAYMENT_DONE"
        val errors = mutableListOf<String>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch {
            SnackBarManager.messages.collect { if (it.type == SnackType.ERROR) errors += "${(it.message as? UiText.DynamicString)?.value ?: it.message}" }
        }
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/ca?refNum=778899")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        s.scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, back) }
        // The navigation library restarts the task on the payment's page.
        val returned = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        Screen.type(0, "1A2B3C4D5E")
        Screen.click(Screen.string("con_auth"))
        Screen.click(Screen.string("start_btn"))
        Screen.click(Screen.string("selfie_image_take_picture"))
        Screen.click(Screen.string("submit_image_btn"))
        Screen.click(Screen.string("record_video_btn"))
        Screen.waitFor(Screen.string("stop_record_video_btn"))
        Screen.pump(1500)
        Screen.click(Screen.string("stop_record_video_btn"))
        // The payment page's requests on its return, long answered by now, showed no error.
        watch.cancel()
        assertEquals(emptyList<String>(), errors)
        Screen.click(Screen.string("submit_image_btn"))

        Screen.waitFor("تکمیل فرایند صدور")
        assertEquals("EKYC_APPROVED", request.status)
        assertEquals("1A2B3C4D5E", request.idCardSerialNumber)
        assertArrayEquals(app.filesDir.resolve("SelfiePicture").listFiles()!!.single().readBytes(), request.selfie)
        // The camera's upright picture goes out upright.
        assertEquals(120 to 160, request.selfie!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height })
        assertArrayEquals(app.filesDir.resolve("SelfieVideo").listFiles()!!.single().readBytes(), request.video)
        returned.pause().stop().destroy()
    }
}
