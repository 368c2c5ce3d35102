/*
 * Draws an empty-state placeholder: an image stacked above a fixed Persian message, centred
 * horizontally with 16 dp between them. The preview wraps it in HamrahPlusTheme.
 */
package co.calrato.feature.digitalsignature.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun WithoutSignature(
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the Column, so sizing or padding applies to the image and text
    // together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_no_signature),
            contentDescription = null
        )
        Medium12(
            text = "در حال حاضر، امضای فعالی ندارید",
            color = AppTheme.palette.tertiary3
        )
    }
}

@Preview()
@Composable
private fun WithoutSignaturePreview() {
    HamrahPlusTheme {
        WithoutSignature()
    }
}
