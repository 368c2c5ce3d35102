/*
 * Draws the app icon above a centered login header caption, 8 dp apart. Both sit centered within
 * whatever bounds the caller's modifier sets. The preview wraps the logo in the app theme.
 */
package co.calrato.feature

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun WelcomeLogoType(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null description marks the icon as decorative, so accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.app_icon),
                contentDescription = null,
                modifier = Modifier.size(50.dp)
            )
            // trimIndent removes the shared leading indentation and any blank first and last
            // lines, so a multi-line header resource keeps its line breaks without stray spaces.
            Regular12(
                text = stringResource(
                    co.calrato.feature.login.R.string.login_header_title
                ).trimIndent(),
                textAlign = TextAlign.Center,
                color = sepahDarkPalette.tertiary4,
            )
        }
    }
}

/**
 * Shows the logo with the default modifier inside HamrahPlusTheme so theme-dependent styling
 * resolves.
 */
@Composable
fun WelcomeLogoTypePreview() {
    HamrahPlusTheme {
        WelcomeLogoType()
    }
}
