/*
 * Shows an error snack with the biometric_not_available string resource. It is a suspend function,
 * so it must be called from a coroutine.
 */
package co.calrato.feature.login

import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

suspend fun showBiometricNotAvailableMessage() {
    SnackBarManager.showMessage(
        UiText.StringResource(R.string.biometric_not_available),
        SnackType.ERROR
    )
}
