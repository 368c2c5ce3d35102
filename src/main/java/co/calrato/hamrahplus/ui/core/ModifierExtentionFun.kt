/*
 * Pads a screen's content and makes it scroll vertically, keeping it above the soft keyboard when
 * that is open.
 */
package co.calrato.hamrahplus.ui.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Density

fun Modifier.scrollWithIme(
    contentPaddingValues: PaddingValues, density: Density
) = composed {

    // While the keyboard is open only the top padding is kept; imePadding handles the bottom.
    then(
        if (WindowInsets.ime.getBottom(density) > 0) {
            // With 16 dp top and 80 dp bottom padding and the keyboard up, only 16 dp on top is
            // applied.
            Modifier.padding(top = contentPaddingValues.calculateTopPadding())
        } else {
            // Padding comes before verticalScroll, so it stays outside the scrolling content.
            Modifier.padding(contentPaddingValues)
        }
    ).imePadding().verticalScroll(rememberScrollState())
}
