/*
 * Suspends until the biometric sheet finishes showing, then sets the flag true; cancellation
 * during the animation leaves the flag unchanged.
 */
package co.calrato.feature.profile

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun showBiometricSheet(
    biometricSheetState: SheetState,
    visibleBiometricSheet: MutableState<Boolean>
) {
    biometricSheetState.show()
    visibleBiometricSheet.value = true
}
