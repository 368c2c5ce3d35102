/*
 * Checks that three forget-password view models enable their confirm or accept button only when
 * their fields meet each step's rules. Each test builds a view model over use cases that share one
 * proxy repository, which fails on any call. It then types into the view model's TextFieldState
 * fields and reads the button flag after each change. The fields are set one after another, so
 * each assertion judges everything typed up to that point.
 */
package co.calrato.feature.forgetpassword

import android.app.Application
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.data.CountDownTimerImpl
import co.calrato.core.navigation.AppNavigator
import co.calrato.domain.GenerateResetPasswordTicketUseCase
import co.calrato.domain.LoginByCardUseCase
import co.calrato.domain.MatchIdentityWithFinancialUseCase
import co.calrato.domain.ResetPasswordUseCase
import co.calrato.domain.VerificationCardOtpUseCase
import co.calrato.domain.auth.AuthRepository
import co.calrato.feature.forgetpassword.confirmcard.ConfirmCardViewModel
import co.calrato.feature.forgetpassword.identitycheck.IdentityCheckViewModel
import co.calrato.sheet.api.SheetNavigator
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** What each step of a password recovery asks of its fields before it lets the user go on. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ForgetPasswordRulesTest {
    /** The checks send nothing; a request here would be a fault. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} called by a field check") } as T

    /**
     * Every method of this proxy throws an error with the method's name, so a field check that
     * reaches the repository fails its test.
     */
    private val auth = unused<AuthRepository>()

    /**
     * Replaces the whole text rather than appending to it, so each call leaves the field holding
     * exactly the given string.
     */
    private fun TextFieldState.type(text: String) = setTextAndPlaceCursorAtEnd(text)

    @Test
    fun identityCheckNeedsATenDigitNationalCodeAndASixteenDigitCard() {
        val form = IdentityCheckViewModel(MatchIdentityWithFinancialUseCase(auth), AppNavigator())
        form.nationalCode.type("0012345679")
        // A 15-digit card beside a 10-digit national code keeps the button off.
        form.cardNumber.type("589210100000001")
        assertFalse(form.enableConfirmButton)
        // With 16 digits, both fields are complete and the button turns on.
        form.cardNumber.type("5892101000000014")
        assertTrue(form.enableConfirmButton)
        // Nine digits in the national code turns the button off again, even though the card is
        // still good.
        form.nationalCode.type("001234567")
        assertFalse(form.enableConfirmButton)
    }

    @Test
    fun cardCheckNeedsCvv2TwoDigitExpiryAndTheOtp() {
        // The route's arguments are given through a SavedStateHandle, as navigation would supply
        // them.
        val route = SavedStateHandle(mapOf("cardNumber" to "5892101000000014", "nationalCode" to "0012345679"))
        val form = ConfirmCardViewModel(route, VerificationCardOtpUseCase(auth), LoginByCardUseCase(auth), AppNavigator(), CountDownTimerImpl())
        form.cvv2FieldState.type("123")
        form.yearFieldState.type("08")
        form.monthFieldState.type("12")
        // Two spaces are expected to count as no OTP at all.
        form.otpFieldState.type("  ")
        assertFalse("a blank OTP", form.enableConfirmButton)
        form.otpFieldState.type("482913")
        assertTrue(form.enableConfirmButton)
        form.cvv2FieldState.type("12")
        assertFalse("a two-digit CVV2", form.enableConfirmButton)
        // The CVV2 goes back to more than two digits, so the assertion's message puts the refusal
        // on the one-digit month.
        form.cvv2FieldState.type("1234")
        form.monthFieldState.type("1")
        assertFalse("a one-digit month", form.enableConfirmButton)
    }

    @Test
    fun aNewPasswordNeedsEightToSixteenCharactersAGoodStrengthAndTheSameConfirmation() {
        val form = NewPasswordViewModel(
            ResetPasswordUseCase(auth), GenerateResetPasswordTicketUseCase(auth), AppNavigator(),
            SavedStateHandle(mapOf("nationalCode" to "0012345679")), unused<SheetNavigator>(),
        )
        // Eight characters, with an upper-case letter, lower-case letters, a digit and a symbol,
        // are accepted.
        form.newPass.type("Abcdef1#")
        form.confirmNewPass.type("Abcdef1#")
        assertTrue(form.enableAcceptButton)
        form.confirmNewPass.type("Abcdef1!")
        assertFalse("a different confirmation", form.enableAcceptButton)
        // Eight lower-case letters and digits meet the length but are refused for strength.
        form.newPass.type("abcdefg1")
        form.confirmNewPass.type("abcdefg1")
        assertFalse("length and a digit only", form.enableAcceptButton)
        // A-m is 13 characters, then 1, #, x and 1 make 17, one past the upper limit of 16.
        form.newPass.type("Abcdefghijklm1#x1")
        form.confirmNewPass.type("Abcdefghijklm1#x1")
        assertFalse("17 characters", form.enableAcceptButton)
    }
}
