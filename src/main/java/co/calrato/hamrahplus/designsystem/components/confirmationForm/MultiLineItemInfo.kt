/*
 * Draws a detail item as a start-aligned column: the key label sits above the value, and each uses
 * its own palette color. An optional 16.dp gap can follow at the bottom.
 */
package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun MultiLineItemInfo(
    modifier: Modifier = Modifier,
    key: String,
    value: String,
    showSpacer: Boolean = true,
    betweenTextPadding: Dp? = null
) {
    // Without betweenTextPadding the column spans the full width. With it, the column gets that
    // padding on top and bottom instead and is not stretched to full width.
    val columnModifier = if (betweenTextPadding == null) {
        modifier.fillMaxWidth()
    } else {
        modifier.padding(vertical = betweenTextPadding)
    }
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 8.dp bottom padding is the only space between the label and the value.
        Regular12(
            text = key,
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppTheme.palette.tertiary3
        )
        Regular12(
            text = value,
            color = AppTheme.palette.tertiary4,
            textAlign = TextAlign.Start
        )
        // The spacer sits inside the column, so its 16.dp lands under the value and before any
        // bottom padding from betweenTextPadding.
        if (showSpacer) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
