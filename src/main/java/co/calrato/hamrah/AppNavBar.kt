/*
 * Draws a bottom navigation bar with one item for each NavBarDestination entry and highlights the
 * entry equal to currentDestination. The bar keeps no selection of its own. Clicks go out through
 * onDestinationClicked, and the caller decides whether to pass a new currentDestination back in,
 * as the preview does with a saveable state.
 */
package co.calrato.hamrah

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun AppNavBar(
    modifier: Modifier = Modifier,
    onDestinationClicked: (destination: NavBarDestination) -> Unit = {},
    currentDestination: NavBarDestination,
) {
    NavigationBar(
        modifier = modifier,
        containerColor = AppTheme.palette.headerFooter03,
    ) {
        // Items appear in enum declaration order, so reordering the enum entries reorders the bar.
        NavBarDestination.entries.forEach { destination ->
            val selected = destination == currentDestination
            // The lambda is kept across recompositions and rebuilt only when the callback or the
            // destination changes, so NavItem receives a stable onClick.
            val onClick = remember(onDestinationClicked, destination) {
                {
                    onDestinationClicked(
                        destination,
                    )
                }
            }
            NavItem(
                isSelected = selected,
                onClick = onClick,
                selectedResIcon = destination.selectedIconResIdRes,
                unselectedResIcon = destination.unselectedIconResIdRes,
                text = stringResource(destination.titleResId),
            )
        }
    }
}

@Preview(fontScale = 1.0f, showBackground = true)
@Composable
internal fun AppNavBarPreview() {
    // rememberSaveable keeps the preview's selection across configuration changes, and Dashboard
    // is the starting item.
    var selectedNavBarDestination by rememberSaveable { mutableStateOf(NavBarDestination.Dashboard) }
    AppNavBar(
        modifier = Modifier.fillMaxWidth(),
        onDestinationClicked = { selectedNavBarDestination = it },
        currentDestination = selectedNavBarDestination,
    )
}
