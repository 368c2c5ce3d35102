/*
 * Checks two LoginViewModel rules under Robolectric: verifyLoginOtp passes only a six-digit code
 * on to the repository, and startResendOtpCooldown counts down on the main looper before it turns
 * resend back on. The repository is a dynamic proxy that records each called method's name in
 * `sent` and answers every call with an error, so the tests see which repository calls happen.
 * Idling the main looper runs the work the view model has queued and moves the countdown along.
 */
package co.calrato.feature.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.data.AppSharedPreferences
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.PasswordValidator
import co.calrato.data.validators.UsernameValidator
import co.calrato.domain.ResendLoginOtpUseCase
import co.calrato.domain.VerifyLoginOtpUseCase
import co.calrato.domain.auth.AuthRepository
import co.calrato.hamrah.plus.di.ResourceModule
import co.calrato.testing.OrdinaryPhone
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login OTP step: only a six-digit code is sent, and a new code can be asked for once the countdown ends. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoginOtpRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private val sent = mutableListOf<String>()
    /**
     * Every AuthRepository method goes through this one handler, which ignores its arguments and
     * always answers with an error.
     */
    private val auth = Proxy.newProxyInstance(AuthRepository::class.java.classLoader, arrayOf(AuthRepository::class.java)) { _, method, _ ->
        sent += method.name
        DataResponse.Error(message = "offline")
    } as AuthRepository

    /**
     * Both OTP use cases wrap the same proxy, so a call made through either use case is also
     * recorded in `sent`.
     */
    private fun viewModel(): LoginViewModel {
        OrdinaryPhone.apply()
        val preferences = AppSharedPreferences(context)
        return LoginViewModel(
            auth, BiometricLoginHelper(context, preferences), preferences, UsernameValidator(), PasswordValidator(),
            ResourceModule.provideResourceProvider(context), ResendLoginOtpUseCase(auth), VerifyLoginOtpUseCase(auth),
        )
    }

    /**
     * Pairs the resend flag with the seconds left, so a single assertEquals checks both together.
     */
    private fun LoginViewModel.countdown() = uiState.value.canResendOtp to uiState.value.resendOtpSecondsLeft

    @Test
    fun onlyASixDigitCodeIsSentForVerification() {
        val login = viewModel()
        // Codes of five and seven digits are dropped before any repository call, so `sent` is
        // still empty even though the looper has not been idled.
        login.verifyLoginOtp("48291") {}
        login.verifyLoginOtp("4829134") {}
        assertEquals(emptyList<String>(), sent)
        login.verifyLoginOtp("482913") {}
        // The six-digit code's call only runs once the queued work is idled, so it is not recorded
        // until this line.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("verifyLoginOtp"), sent)
    }

    @Test
    fun resendWaitsForTheCountdownToEnd() {
        val login = viewModel()
        // Traced with 3: once the queued work runs, 2 seconds are left and resend is off, after
        // one more second 1 is left, and after another second the count is 0 and resend is on.
        login.startResendOtpCooldown(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false to 2, login.countdown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(false to 1, login.countdown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true to 0, login.countdown())
    }
}
