/*
 * Lays out a centered confirmation question over two buttons and leaves all behavior to the
 * caller's two callbacks, which default to doing nothing.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/** A confirmation: the question, a yes button calling confirmButton and a cancel button calling dismissButton. */
@Composable
fun AreYouSureSheet(
    title: String = stringResource(R.string.are_you_sure),
    confirmButton: () -> Unit = {},
    dismissButton: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The title fills the width, so center alignment centers it on the sheet rather than
        // within its own measured width.
        Bold14(text = title, modifier = Modifier.fillMaxWidth(), color = AppTheme.palette.tertiary4, textAlign = TextAlign.Center)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Equal weights of 1 split the row in two, so each button gets half the width minus
            // its 4dp share of the 8dp gap.
            PrimaryButton(modifier = Modifier.weight(1f), text = "بله", onClick = confirmButton)
            SecondaryButton(modifier = Modifier.weight(1f), text = stringResource(R.string.cancel), onClick = dismissButton)
        }
    }
}
