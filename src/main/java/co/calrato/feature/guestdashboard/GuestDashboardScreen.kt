/*
 * Renders the dashboard for users who are not signed in: a scrolling list with a header, a banner
 * pager, a card prompting sign-in, and a four-column grid of service tiles. GuestDashboardScreen
 * turns the host's content padding into a modifier and forwards its three callbacks to
 * GuestDashboardScreenStateLess. That composable keeps no state of its own and only raises those
 * callbacks on back press, button taps and tile taps. The preview renders the stateless part under
 * the app theme.
 */
package co.calrato.feature.guestdashboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import co.calrato.feature.dashboard.DevicePreviews
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.serviceItem.ServiceItem
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun GuestDashboardScreen(
    contentPaddingValues: PaddingValues,
    guestDashboardViewModel: GuestDashboardViewModel,
    onGuaranteeClick: ()-> Unit,
    onBranchesClick: ()-> Unit,
    onClickLoginRegister: (() -> Unit)
) {

    // The content padding goes on the outer Box, so every list item sits inside the insets
    // supplied by the host scaffold.
    GuestDashboardScreenStateLess(
        modifier = Modifier.fillMaxSize().padding(contentPaddingValues),
        onClickLoginRegister = onClickLoginRegister,
        onGuaranteeClick = onGuaranteeClick,
        onBranchesClick = onBranchesClick
    )
}


@Composable
fun GuestDashboardScreenStateLess(
    modifier: Modifier = Modifier,
    onClickLoginRegister: (() -> Unit) = {},
    onGuaranteeClick: () ->Unit = {},
    onBranchesClick: () ->Unit = {}
) {

    // While this screen is composed, pressing back runs the sign-in callback instead of the
    // default back navigation, so back leaves this screen only if that callback navigates away.
    BackHandler { onClickLoginRegister() }
    Box(
        modifier = modifier,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                FlashPage()
            }
            item {
                AdSlider()
            }
            item {
                // Padding is applied before background, so the rounded card is inset 16dp from
                // each side and sits 18dp below the slider rather than spanning the full width.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 18.dp)
                        .background(
                            color = AppTheme.palette.background2,
                            RoundedCornerShape(16.dp)
                        )
                        .imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Bold12(
                        text = stringResource(R.string.login_to_have_access),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(top = 16.dp),
                        color = AppTheme.palette.tertiary4
                    )
                    // The button label is a literal rather than a string resource, unlike the
                    // prompt above it, and the button shares the sign-in callback with the back
                    // handler.
                    PrimaryGradientButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(vertical = 24.dp),
                        onClick = onClickLoginRegister,
                        text ="ورود / ثبت نام"
                    )
                }
            }
            item {
                // Forcing right-to-left layout makes the grid fill each row from the right edge,
                // so the first Services entry lands in the rightmost of the four columns whatever
                // the device locale is.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // A vertically scrolling grid inside a LazyColumn is measured with unbounded
                    // height, which Compose rejects, so heightIn caps it at 600dp; content taller
                    // than that scrolls inside the grid.
                    LazyVerticalGrid(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 24.dp,
                                vertical = 12.dp
                            )
                            .wrapContentHeight()
                            .heightIn(max = 600.dp),
                        columns = GridCells.Fixed(4),
                    ) {
                        // One tile is drawn per Services entry, in declaration order, with its
                        // icon and title taken from the entry itself.
                        items(
                            Services.entries
                        ) { services ->
                            ServiceItem(
                                iconRes = services.iconRes,
                                onClick = {
                                    when (services) {
                                        // Dispatch goes by enum value rather than grid position,
                                        // so reordering the entries moves tiles without changing
                                        // what each one opens.
                                        Services.GUARANTEE -> onGuaranteeClick()
                                        Services.BRANCHES -> onBranchesClick()
                                    }
                                },
                                text = stringResource(services.title),
                                backgroundColor = AppTheme.palette.background2
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The header row with the app's name and icon. */
@Composable
fun LazyItemScope.FlashPage() = ComposableSingletons.lambda1904844965(this)

/** The pager of the three banners. */
@Composable
fun LazyItemScope.AdSlider() = ComposableSingletons.lambda46935780(this)

/**
 * Every callback is left at its no-op default, so tapping in the preview does nothing;
 * DevicePreviews decides which device configurations are rendered.
 */
@DevicePreviews
@Composable
fun GuestDashboardScreenPreview() {
    HamrahPlusTheme {
        GuestDashboardScreenStateLess(
            modifier = Modifier
        )
    }
}
