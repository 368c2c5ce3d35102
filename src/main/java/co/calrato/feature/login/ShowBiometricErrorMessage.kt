/*
 * Shows an error snack using the string resource that BiometricLoginHelper maps the given
 * biometric error code to. It is a suspend function, so it must be called from a coroutine.
 */
package co.calrato.feature.login

import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

suspend fun showBiometricErrorMessage(error: Int) {
    SnackBarManager.showMessage(
        UiText.StringResource(BiometricLoginHelper.biometricErrorCodeToMessageRes(error)),
        SnackType.ERROR
    )
}
