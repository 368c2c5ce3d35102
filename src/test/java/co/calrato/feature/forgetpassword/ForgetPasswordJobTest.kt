package co.calrato.feature.forgetpassword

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

/** Recovering a forgotten password from the login screen: identity, card with its OTP, new password with the ticket OTP. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ForgetPasswordJobTest {
    @Test
    fun identityCardAndOtpChecksSetANewPasswordThatThenLogsIn() = BankSession.run { s ->
        s.launch()
        // The OTP button animates endlessly: frames follow the test's clock, as on a phone.
        ShadowChoreographer.setPaused(true)
        BankSession.clickExact(Screen.string("forget_password_btn"))
        Screen.type("کد ملی", "0012345679")
        Screen.type("شماره کارت", "5892101000000014")
        BankSession.clickExact(Screen.string("accept_and_continue"))
        Screen.type("CVV2", "124")
        Screen.type("سال", "06")
        Screen.type("ماه", "12")
        BankSession.clickExact(Screen.string("otp_request"))
        Screen.pumpUntil { s.bank.lastOtp != null }
        Screen.type("رمز یکبار مصرف", s.bank.lastOtp!!)
        s.bank.lastOtp = null
        // A wrong CVV2 is refused with the server's message and opens no session; the right one goes on.
        BankSession.clickExact(Screen.string("accept_and_continue"))
        Screen.waitFor("اطلاعات کارت نادرست است")
        assertTrue(s.bank.sessions.isEmpty())
        Screen.type("CVV2", "123")
        BankSession.clickExact(Screen.string("accept_and_continue"))
        Screen.type(Screen.string("new_password"), "Rezaei#2026")
        Screen.type(Screen.string("confirm_new_password"), "Rezaei#2026")
        BankSession.clickExact(Screen.string("accept_and_continue"))
        Screen.pumpUntil { s.bank.lastOtp != null }
        Screen.type(Screen.fields().lastIndex, s.bank.lastOtp!!)
        BankSession.clickExact(Screen.string("otp_form_submit_btn"))
        Screen.waitFor(Screen.string("login_btn"))
        assertEquals("Rezaei#2026", s.bank.customers.single { it.customerNumber == "1001" }.password)
        // The old password is refused and the new one signs in.
        BankSession.type("شماره موبایل", "ali")
        BankSession.type("رمز عبور", "Ali@12345")
        BankSession.clickExact(Screen.string("login_btn"))
        Screen.pump(1000)
        assertTrue(s.bank.sessions.values.none { it.kind == Kind.USER })
        BankSession.type("رمز عبور", "Rezaei#2026")
        BankSession.clickExact(Screen.string("login_btn"))
        Screen.pumpUntil { s.bank.sessions.values.any { it.kind == Kind.USER && it.customer?.username == "ali" } }
    }
}
