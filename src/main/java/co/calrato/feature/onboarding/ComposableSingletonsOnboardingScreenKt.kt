/*
 * Holds reusable composable lambdas for onboarding: one renders the whole OnboardingScreen, one
 * picks the illustration for a page inside an AnimatedContentScope, and one picks the description
 * text for a page. The two per-page lambdas branch with an exhaustive when over TRUST, TRANSFER
 * and ACCOUNT_MANAGEMENT, so a new OnboardingPage entry needs a branch in each of them before the
 * code compiles. Every illustration and text is stretched to full width, so the page content lines
 * up horizontally.
 */
package co.calrato.feature.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette

@Suppress("ktlint:standard:max-line-length")
object `ComposableSingletons$OnboardingScreenKt` {
    /**
     * Takes no parameters and shows OnboardingScreen filling all of the space its parent gives it.
     */
    internal val `lambda$1077407663`: @Composable () -> Unit = {
        OnboardingScreen(modifier = Modifier.Companion.fillMaxSize())
    }

    // Illustration shown for each onboarding page
    internal val `lambda$-285182370`: @Composable AnimatedContentScope.(OnboardingPage) -> Unit = { page ->
        when (page) {
            OnboardingPage.TRUST -> {
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it and rely on the description text.
                Image(
                    painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.onboarding_trust),
                    contentDescription = null,
                    modifier = Modifier.Companion.fillMaxWidth(),
                )
            }

            OnboardingPage.TRANSFER -> {
                Image(
                    painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.onboarding_transfer),
                    contentDescription = null,
                    modifier = Modifier.Companion.fillMaxWidth(),
                )
            }

            OnboardingPage.ACCOUNT_MANAGEMENT -> {
                Image(
                    painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.onboarding_account_management),
                    contentDescription = null,
                    modifier = Modifier.Companion.fillMaxWidth(),
                )
            }
        }
    }

    // Description text shown for each onboarding page
    internal val `lambda$935550258`: @Composable (OnboardingPage) -> Unit = { page ->
        when (page) {
            OnboardingPage.TRUST -> {
                // trimIndent removes the indentation shared by all lines of the resource text, so
                // multi-line strings lose their leading spaces. The color comes straight from
                // sepahDarkPalette, so it stays the same whatever theme is active.
                Text(
                    text = stringResource(R.string.onboarding_trust_desc).trimIndent(),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    color = sepahDarkPalette.tertiary4,
                    textAlign = TextAlign.Companion.Center,
                    style = onboardingTextStyle,
                )
            }

            OnboardingPage.TRANSFER -> {
                Text(
                    text = stringResource(R.string.onboarding_transfer_desc).trimIndent(),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    color = sepahDarkPalette.tertiary4,
                    textAlign = TextAlign.Companion.Center,
                    style = onboardingTextStyle,
                )
            }

            OnboardingPage.ACCOUNT_MANAGEMENT -> {
                Text(
                    text = stringResource(R.string.onboarding_account_management).trimIndent(),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    color = sepahDarkPalette.tertiary4,
                    textAlign = TextAlign.Companion.Center,
                    style = onboardingTextStyle,
                )
            }
        }
    }
}
