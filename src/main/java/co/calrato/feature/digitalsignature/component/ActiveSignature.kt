/*
 * Builds a centered column for an active digital signature. It shows the status block, then two
 * label/value rows for validity length and end date with a divider between them, then a fixed
 * explanatory note. The values arrive as ready-made strings and are shown as given, with no
 * parsing or calculation here.
 */
package co.calrato.feature.digitalsignature.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.TwoSideText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun ActiveSignature(
    modifier: Modifier = Modifier,
    monthUntilExpiry: String = "12 ماه",
    expiryDate: String = "1405/02/25"
) {
    // The caller's modifier applies only to the outer column. Each child sets its own
    // fillMaxWidth, so the rows span whatever width the caller gives. spacedBy puts 8dp between
    // the five children, 32dp in total.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SignActiveStatus(Modifier.fillMaxWidth())
        TwoSideText(
            Modifier.fillMaxWidth(),
            "مدت اعتبار",
            monthUntilExpiry,
        )
        // The divider takes its color from the theme palette, so it follows light and dark themes.
        HorizontalDivider(color = AppTheme.palette.tertiary2)
        TwoSideText(
            Modifier.fillMaxWidth(),
            "تاریخ اتمام اعتبار",
            expiryDate,
        )
        // The note text is fixed and centered, not a parameter.
        Regular12(
            "شما می توانید در طول مدت اعتبار، بدون نیاز به پرداخت وجه مجدد، از امضای صادر شده استفاده نمایید",
            color = AppTheme.palette.primary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The preview renders ActiveSignature with its default arguments in both light and dark modes.
 */
@PreviewLightDark
@Composable
private fun ActiveSignaturePreview() {
    HamrahPlusTheme {
        ActiveSignature()
    }
}
