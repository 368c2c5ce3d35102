/*
 * Draws a three-step onboarding flow on a dark arc surface, driven by one page state held in the
 * screen's composition. The forward button moves through TRUST, TRANSFER and ACCOUNT_MANAGEMENT
 * and calls onFinish on the last page. The back button steps backwards and fades in only once the
 * first page is left. Each page change separately animates the illustration, the indicator
 * position and the description text, all read from the same page value.
 */
package co.calrato.feature.onboarding

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.PagerIndicator
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.forceTheme.ForceLightStatusBar
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette
import kotlinx.serialization.Serializable
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR

/**
 * Serializable marker used as the type-safe navigation route for this screen; it shares its name
 * with the composable below.
 */
@Serializable
data object OnboardingScreen

@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    onFinish: () -> Unit = { },
) {
    ForceLightStatusBar()

    // Held with remember only, so the page resets to TRUST if the screen leaves composition and is
    // not kept across configuration changes.
    var page by remember {
        mutableStateOf(OnboardingPage.TRUST)
    }

    // Derived so readers recompose only when the boolean flips; moving from TRANSFER to
    // ACCOUNT_MANAGEMENT keeps it true and changes nothing downstream.
    val showBack by remember {
        derivedStateOf {
            page != OnboardingPage.TRUST
        }
    }

    // Animates between 0 and 1 whenever showBack flips, and drives the back button's opacity.
    val backAlpha by animateFloatAsState(
        targetValue = if (showBack) 1f else 0f
    )

    ArcSurfaceDark(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // This spacer and the one after the content share the free height equally, which
            // centres the illustration block vertically above the buttons.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Keyed by page, so the illustration animates out and in whenever the page
                // changes.
                AnimatedContent(targetState = page) {
                    when (it) {
                        OnboardingPage.TRUST -> OnboardingTrustPage()
                        OnboardingPage.TRANSFER -> OnboardingTransferPage()
                        OnboardingPage.ACCOUNT_MANAGEMENT -> OnboardingAccountManagementPage()
                    }
                }

                // The index comes from enum declaration order, so TRANSFER is entry 1 of 3.
                PagerIndicator(
                    modifier = Modifier.padding(top = 16.dp),
                    totalPage = OnboardingPage.entries.size,
                    currentPage = OnboardingPage.entries.indexOf(page),
                )

                // The text is crossfaded on its own, apart from the illustration's AnimatedContent
                // transition.
                Crossfade(targetState = page) {
                    when (it) {
                        OnboardingPage.TRUST -> PagerIndicatorText(
                            text1 = stringResource(id = R.string.onboarding_trust_desc),
                            text2 = "۲۵ میلیون کاربر، ۶۵ هزار کسب و کار"
                        )

                        OnboardingPage.TRANSFER -> PagerIndicatorText(
                            text1 = stringResource(id = R.string.onboarding_transfer_desc),
                            text2 = "۷  روز هفته، ۲۴ ساعت شبانه روز"
                        )

                        // There is no second line here, so PagerIndicatorText shows a single Text.
                        OnboardingPage.ACCOUNT_MANAGEMENT -> PagerIndicatorText(
                            text1 = stringResource(id = R.string.onboarding_account_management),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            // animateContentSize smooths any size change of this button column as the button
            // contents change between pages.
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        bottom = 40.dp
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The forward order is hardcoded here and must match the enum and the back handler
                // below if pages are added.
                PrimaryGradientButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        when (page) {
                            OnboardingPage.TRUST -> {
                                page = OnboardingPage.TRANSFER
                            }

                            OnboardingPage.TRANSFER -> {
                                page = OnboardingPage.ACCOUNT_MANAGEMENT
                            }

                            // The page stays ACCOUNT_MANAGEMENT after onFinish; leaving the screen
                            // is up to the caller.
                            OnboardingPage.ACCOUNT_MANAGEMENT -> onFinish()
                        }
                    },
                    text = when (page) {
                        OnboardingPage.ACCOUNT_MANAGEMENT -> stringResource(id = R.string.onboarding_finish)
                        else -> stringResource(id = R.string.onboarding_next)
                    },
                    icon = {
                        if (page != OnboardingPage.ACCOUNT_MANAGEMENT) {
                            // The arrow icon is shown only while there is a next page.
                            Icon(
                                painter = painterResource(id = ResourcesR.drawable.ic_arror2_left),
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    },
                )

                // The button is faded through graphicsLayer alpha instead of being removed, so it
                // keeps its space and the layout above does not shift when it appears; enable =
                // showBack stops clicks while it is invisible.
                SmallTextButton(
                    modifier = Modifier.graphicsLayer {
                        alpha = backAlpha
                    },
                    onClick = {
                        when (page) {
                            // This case is unreachable in practice because the button is disabled
                            // on TRUST, but the when must still cover it.
                            OnboardingPage.TRUST -> Unit

                            OnboardingPage.TRANSFER -> {
                                page = OnboardingPage.TRUST
                            }

                            OnboardingPage.ACCOUNT_MANAGEMENT -> {
                                page = OnboardingPage.TRANSFER
                            }
                        }
                    },
                    text = stringResource(id = R.string.onboarding_back),
                    enable = showBack,
                )
            }
        }
    }
}

/**
 * Previews the screen at several device sizes inside the app theme; the preview starts on TRUST
 * and onFinish does nothing.
 */
@PreviewScreenSizes
@Composable
private fun OnboardingPreview() {
    HamrahPlusTheme {
        OnboardingScreen()
    }
}

// The illustration of each onboarding page.
@Composable
private fun OnboardingPageImage(drawable: Int) {
    Image(
        painter = painterResource(drawable),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Each page composable only picks its drawable for OnboardingPageImage.
 */
@Composable
fun OnboardingTrustPage() = OnboardingPageImage(ResourcesR.drawable.onboarding_trust)

@Composable
fun OnboardingTransferPage() = OnboardingPageImage(ResourcesR.drawable.onboarding_transfer)

@Composable
fun OnboardingAccountManagementPage() = OnboardingPageImage(ResourcesR.drawable.onboarding_account_management)

// The page's text under the indicator, each line centred in the onboarding style.
@Composable
fun PagerIndicatorText(text1: String, text2: String? = null) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // listOfNotNull drops a missing second line, and trimIndent strips shared leading
        // indentation and blank first and last lines from each string before it is shown.
        listOfNotNull(text1, text2).forEach {
            Text(
                text = it.trimIndent(),
                modifier = Modifier.fillMaxWidth(),
                color = sepahDarkPalette.tertiary4,
                textAlign = TextAlign.Center,
                style = onboardingTextStyle,
            )
        }
    }
}
