package co.calrato.testing

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The phone's fingerprint sensor under Robolectric: the system prompt that androidx.biometric opens
 * keeps the CryptoObject it is given, and [touch] answers as an enrolled finger does, handing that
 * object back to the app (Robolectric's own shadow hands back none, so the app's key-bound cipher
 * would never reach it); [cancel] closes it as the user's cancel does. Tests use it with
 * @Config(shadows = [FingerprintSensor::class]).
 */
@Implements(BiometricPrompt::class)
class FingerprintSensor {
    private class Prompt(val crypto: BiometricPrompt.CryptoObject?, val executor: Executor, val callback: BiometricPrompt.AuthenticationCallback)

    @Implementation
    protected fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        open = Prompt(crypto, executor, callback)
    }

    @Implementation
    protected fun authenticate(cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        open = Prompt(null, executor, callback)
    }

    companion object {
        private var open: Prompt? = null

        val isPromptOpen: Boolean get() = open != null

        /** A finger the phone knows touches the sensor while the prompt is open. */
        fun touch() {
            val prompt = checkNotNull(open) { "no fingerprint prompt is open" }
            open = null
            prompt.executor.execute {
                prompt.callback.onAuthenticationSucceeded(
                    BiometricPrompt.AuthenticationResult(prompt.crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
                )
            }
        }

        /** The user closes the open prompt with its cancel button, as androidx.biometric hears it. */
        fun cancel() {
            val prompt = checkNotNull(open) { "no fingerprint prompt is open" }
            open = null
            prompt.executor.execute { prompt.callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled") }
        }

        @Resetter
        @JvmStatic
        fun reset() {
            open = null
        }
    }
}
