package co.calrato.feature.guestdashboard

import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.stubs.bankserver.Kind
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A guest signs in with national code, mobile and the server's OTP, and reaches the guest dashboard. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class GuestJobTest {
    @Test
    fun aGuestLogsInWithMobileAndNationalCodeAndSeesTheGuestDashboard() = BankSession.run { s ->
        s.launch()
        // The OTP button animates endlessly: frames follow the test's clock, as on a phone.
        ShadowChoreographer.setPaused(true)
        BankSession.clickExact("بهره‌مندی از خدمات بدون لاگین")
        // The login screen fades out under the guest form: its own ثبت‌نام button is gone once its password field is.
        Screen.pumpUntil { Screen.find("رمز عبور") == null }
        Screen.type("کد ملی", "0012345679")
        Screen.type("شماره موبایل به نام خودتان", "09121234567")
        Screen.click(Screen.string("register_submit_btn"))
        Screen.waitFor(Screen.string("otp_form_title").format("09121234567"))
        // The form before fades out while the OTP screen fades in: type once only the OTP field is left.
        Screen.pumpUntil { Screen.fields().size == 1 }
        // A wrong code is refused with the server's message and gives no session; the right one signs the guest in.
        val otp = s.bank.lastOtp!!
        Screen.type(0, "%06d".format((otp.toInt() + 1) % 1_000_000))
        Screen.click(Screen.string("otp_form_submit_btn"))
        Screen.waitFor("کد وارد شده صحیح نمی باشد")
        assertTrue(s.bank.sessions.values.none { it.kind == Kind.GUEST })
        Screen.type(0, otp)
        Screen.click(Screen.string("otp_form_submit_btn"))
        Screen.waitFor(Screen.string("login_to_have_access"))
        Screen.waitFor(Screen.string("guarantee"))
        Screen.waitFor(Screen.string("branches_list"))
        assertTrue(s.bank.sessions.values.any { it.kind == Kind.GUEST && it.mobile == "09121234567" && it.nationalCode == "0012345679" })
        // Back at the login screen, the kept guest token opens the guest dashboard again with no new OTP.
        BankSession.clickExact("ورود / ثبت نام")
        s.bank.lastOtp = null
        BankSession.clickExact("بهره‌مندی از خدمات بدون لاگین")
        Screen.waitFor(Screen.string("login_to_have_access"))
        assertEquals(null, s.bank.lastOtp)
    }
}
