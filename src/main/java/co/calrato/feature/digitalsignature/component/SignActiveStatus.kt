/*
 * Shows a fixed "active" status block: an icon above a label and a bold status word, centered with
 * 8dp gaps. It takes no state, so it always reports active. Callers decide when to show it, as
 * ActiveSignature does at its top.
 */
package co.calrato.feature.digitalsignature.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun SignActiveStatus(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so the status text below carries
        // the meaning.
        Image(
            painter = painterResource(R.drawable.ic_activce_signature),
            contentDescription = null
        )
        // The label and the status word use the same tertiary4 palette color.
        Regular11(":وضعیت امضای دیجیتال", color = AppTheme.palette.tertiary4,)
        Bold14("فعال", color = AppTheme.palette.tertiary4)
    }
}

/**
 * The preview shares its name with the one in ActiveSignature.kt. Both are private top-level
 * functions, so each is visible only in its own file and they do not clash.
 */
@PreviewLightDark
@Composable
private fun ActiveSignaturePreview() {
    HamrahPlusTheme {
        SignActiveStatus()
    }
}
