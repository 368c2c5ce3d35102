package co.calrato.feature.register

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.stubs.bankserver.Kind
import co.calrato.stubs.device.CameraStandIn
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Registering from the login screen, then the registration's e-KYC selfie and video. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class RegisterJobsTest {
    /** National code, mobile, the server's OTP, ID-card serial and birth date, then username and password. */
    private fun register(s: BankSession) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        s.launch()
        // The OTP field's cursor blinks endlessly: frames follow the test's clock, as on a phone.
        ShadowChoreographer.setPaused(true)
        // Each step's form replaces the last one through a shared-element transition: act once it has settled.
        fun next(text: String) = BankSession.clickExact(text).also { Screen.pump(1500) }
        next(Screen.string("register_btn"))
        Screen.type("کد ملی", "0045678901")
        Screen.type("شماره موبایل به نام خودتان", "09131234567")
        next(Screen.string("register_submit_btn"))
        Screen.waitFor(Screen.string("otp_form_title").format("09131234567"))
        Screen.type(0, s.bank.lastOtp!!)
        next(Screen.string("otp_form_submit_btn"))
        next("متوجه شدم")
        Screen.type(0, "1A2B3C4D5E")
        // The birth date is not typed: the field's overlay opens the date sheet.
        BankSession.clickAfter(Screen.string("register_birthdate_placeholder"))
        next("تایید")
        next(Screen.string("register_info_submit_btn"))
        Screen.type(0, "mina.sadeghi")
        Screen.type(1, "Sadeghi#2026")
        Screen.type(2, "Sadeghi#2026")
        next(Screen.string("register_credentials_submit_btn"))
    }

    @Test
    fun registrationCreatesTheCustomerAndOpensItsEkyc() = BankSession.run { s ->
        register(s)
        Screen.waitFor(Screen.string("start_btn"))
        val customer = s.bank.customers.single { it.username == "mina.sadeghi" }
        assertEquals(listOf("Sadeghi#2026", "0045678901", "09131234567"), listOf(customer.password, customer.nationalCode, customer.mobile))
        // The picked birth date goes out as midnight UTC of its Gregorian day.
        assertTrue(customer.birthDate, customer.birthDate.endsWith("T00:00:00Z"))
    }

    @Test
    // Real pixels, so that the selfie's turn shows in the picture kept.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun registrationEkycUploadsTheSelfieAndTheVideoAndTheNewCustomerLogsIn() = BankSession.run { s ->
        // A face in front of the phone's front camera.
        CameraStandIn.show(Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(210, 170, 140)) })
        register(s)
        BankSession.clickExact(Screen.string("start_btn"))
        BankSession.clickExact(Screen.string("selfie_image_take_picture"))
        BankSession.clickExact(Screen.string("submit_image_btn"))
        BankSession.clickExact(Screen.string("record_video_btn"))
        Screen.waitFor(Screen.string("stop_record_video_btn"))
        // A recording left running ends at its 20 s limit, and the customer records again.
        BankSession.clickExact(Screen.string("record_video_btn"), seconds = 120)
        Screen.waitFor(Screen.string("stop_record_video_btn"))
        Screen.pump(1500)
        BankSession.clickExact(Screen.string("stop_record_video_btn"))
        BankSession.clickExact(Screen.string("submit_image_btn"))
        val registration = s.bank.registrations.values.last()
        Screen.pumpUntil { registration.image && registration.video }
        // The camera's upright picture is kept upright.
        val selfie = s.context.filesDir.resolve("SelfiePicture").listFiles()!!.single().readBytes()
        assertEquals(120 to 160, BitmapFactory.decodeByteArray(selfie, 0, selfie.size).let { it.width to it.height })
        // The finished e-KYC returns to the login screen, where the new customer signs in.
        Screen.waitFor(Screen.string("login_btn"))
        BankSession.type("شماره موبایل", "mina.sadeghi")
        BankSession.type("رمز عبور", "Sadeghi#2026")
        BankSession.clickExact(Screen.string("login_btn"))
        Screen.pumpUntil { s.bank.sessions.values.any { it.kind == Kind.USER && it.customer?.username == "mina.sadeghi" } }
    }
}
