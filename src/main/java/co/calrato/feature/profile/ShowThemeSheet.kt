/*
 * Suspends until the theme sheet finishes showing, then sets the flag true; cancellation during
 * the animation leaves the flag unchanged.
 */
package co.calrato.feature.profile

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun showThemeSheet(
    themeSheetState: SheetState,
    visibleThemeSheet: MutableState<Boolean>
) {
    themeSheetState.show()
    visibleThemeSheet.value = true
}
