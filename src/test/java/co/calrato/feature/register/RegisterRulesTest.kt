/*
 * Drives RegisterViewModel directly on Robolectric's main looper. Its RegistrationRepository is a
 * reflection proxy that appends each call's first argument to `sent` and returns whatever `answer`
 * holds at that moment. Each test reassigns `answer` between actions to steer the next reply, then
 * idles the looper so the view model's posted work and countdown ticks run before the state is
 * read. The tests cover the init call and its resend countdown, then which replies mark the
 * details as held, then the password confirmation check and isCredentialsFormValid.
 */
package co.calrato.feature.register

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.data.AppSharedPreferences
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.MobileValidator
import co.calrato.data.validators.NationalCardSerialValidator
import co.calrato.data.validators.NationalCodeValidator
import co.calrato.data.validators.PasswordValidator
import co.calrato.data.validators.UsernameValidator
import co.calrato.domain.auth.RegistrationRepository
import co.calrato.domain.auth.usecase.SubmitRegisterDetailUseCase
import co.calrato.domain.model.auth.register.InitRegisterResponse
import co.calrato.domain.model.auth.register.SubmitDetailRequest
import co.calrato.domain.model.auth.register.SubmitDetailResponse
import co.calrato.feature.login.BiometricLoginHelper
import co.calrato.hamrah.plus.di.ResourceModule
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.testing.OrdinaryPhone
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The registration's rules: the OTP's resend countdown, when the details go out and count as held, and the credentials form. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RegisterRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every repository call's first argument, in call order; tests compare its size or contents to
     * count what went out.
     */
    private val sent = mutableListOf<Any>()
    /**
     * The reply every repository call returns until a test reassigns it; it starts as an error, so
     * nothing succeeds until a test says so.
     */
    private var answer: DataResponse<Any> = DataResponse.Error(message = "offline")
    /**
     * Every method of the interface lands in this one handler, so calls are not told apart: each
     * records its first argument and returns `answer` as it stands at call time.
     */
    private val registration = Proxy.newProxyInstance(RegistrationRepository::class.java.classLoader, arrayOf(RegistrationRepository::class.java)) { _, method, args ->
        sent += args.first()
        answer
    } as RegistrationRepository

    /**
     * The same proxy is both the view model's repository and SubmitRegisterDetailUseCase's, so
     * calls through either path end up in `sent`.
     */
    private fun viewModel() = OrdinaryPhone.apply().let { RegisterViewModel(
        registration, NationalCodeValidator(), MobileValidator(), NationalCardSerialValidator(), PasswordValidator(),
        UsernameValidator(), ResourceModule.provideResourceProvider(context), SubmitRegisterDetailUseCase(registration),
        BiometricLoginHelper(context, AppSharedPreferences(context)),
    ) }

    /**
     * Advances the main looper's clock by the given seconds and runs every task due by then; with
     * 0 it runs only what is due now, so delayed countdown ticks move only through this.
     */
    private fun run(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Pairs the resend flag with the seconds left, so one assertion checks both.
     */
    private fun RegisterViewModel.countdown() = uiState.value.canResendOtp to uiState.value.resendOtpSecondsLeft

    @Test
    fun aRefusedStartStaysOnTheFormAndAnAcceptedOneWaitsTwoAndAHalfMinutesBeforeAResend() {
        val register = viewModel()
        // With `answer` still an error, this submit must leave isInitialized false.
        register.onAction(RegisterScreenAction.SubmitClick)
        run()
        assertFalse(register.uiState.value.isInitialized)
        answer = DataResponse.Success(InitRegisterResponse(token = "t"))
        register.onAction(RegisterScreenAction.SubmitClick)
        run()
        assertTrue(register.uiState.value.isInitialized)
        // Right after an accepted init the countdown stands at 150 seconds with resend disabled.
        assertEquals(false to 150, register.countdown())
        run(149)
        // After 149 seconds one is left; the next second takes it to 0 and enables resend
        // together.
        assertEquals(false to 1, register.countdown())
        run(1)
        assertEquals(true to 0, register.countdown())
        register.onAction(RegisterScreenAction.ResendOtpClick)
        run()
        // Three calls: the refused submit, the accepted one and the resend, which gets the same
        // successful answer.
        assertEquals(3, sent.size)
        // A resend restarts the countdown from 150.
        assertEquals(false to 150, register.countdown())
    }

    @Test
    fun detailsGoOutOnlyWithABirthDateAndCountAsHeldWhenDoneOrAlreadyHeld() {
        val register = viewModel()
        register.onAction(RegisterScreenAction.SubmitRegistrationDetailsClick)
        run()
        // Without a birth date the submit sends nothing at all.
        assertEquals(emptyList<Any>(), sent)

        register.onSelectedBirthDate(JalaliDate(1370, 1, 1))
        answer = DataResponse.Success(SubmitDetailResponse(isDone = false, id = 0))
        register.onAction(RegisterScreenAction.SubmitRegistrationDetailsClick)
        run()
        // birthDate is compared through toString, so the conversion of the picked Jalali date must
        // give exactly this UTC midnight instant.
        assertEquals("1 Farvardin 1370, midnight UTC", "1991-03-21T00:00:00Z", (sent.single() as SubmitDetailRequest).birthDate.toString())
        // A success whose isDone is false does not mark the details as held.
        assertFalse(register.uiState.value.isSubmittedDetails)

        answer = DataResponse.Error(message = "این نام کاربری قبلا استفاده شده است", errorCode = "USERNAME_TAKEN")
        register.onAction(RegisterScreenAction.SubmitRegistrationDetailsClick)
        run()
        // An ordinary error leaves them not held.
        assertFalse(register.uiState.value.isSubmittedDetails)

        answer = DataResponse.Error(message = "اطلاعات قبلا ثبت شده است", errorCode = "core_58")
        register.onAction(RegisterScreenAction.SubmitRegistrationDetailsClick)
        run()
        // An error whose code is core_58 counts as held, the same as a finished submit.
        assertTrue(register.uiState.value.isSubmittedDetails)
    }

    @Test
    fun credentialsNeedAllThreeFieldsWithoutErrorsAndTheSameConfirmation() {
        val register = viewModel()
        register.passwordTextFieldState.setTextAndPlaceCursorAtEnd("Sadeghi#2026")
        register.confirmPasswordTextFieldState.setTextAndPlaceCursorAtEnd("Sadeghi#2025")
        // TextFieldState edits are snapshot writes; sending apply notifications publishes them to
        // the view model's observers, and the looper run lets the resulting state update land.
        Snapshot.sendApplyNotifications()
        run()
        // A confirmation that differs from the password sets an error; matching text clears it
        // again.
        assertNotNull(register.uiState.value.confirmPasswordError)
        register.confirmPasswordTextFieldState.setTextAndPlaceCursorAtEnd("Sadeghi#2026")
        Snapshot.sendApplyNotifications()
        run()
        assertNull(register.uiState.value.confirmPasswordError)

        // The top-level check is called without the view model: a blank username, or any error
        // passed in, makes it false even when both passwords match.
        assertTrue(isCredentialsFormValid("Sadeghi#2026", "Sadeghi#2026", "mina.sadeghi"))
        assertFalse(isCredentialsFormValid("Sadeghi#2026", "Sadeghi#2026", " "))
        assertFalse(isCredentialsFormValid("Sadeghi#2026", "Sadeghi#2025", "mina.sadeghi", confirmPasswordError = "mismatch"))
        assertFalse(isCredentialsFormValid("sadeghi", "sadeghi", "mina.sadeghi", passwordError = "weak"))
    }
}
