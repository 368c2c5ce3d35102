package co.calrato.hamrah

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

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
        // Items are laid out in NavBarDestination declaration order, so reordering the enum
        // reorders the bar.
        NavBarDestination.entries.forEach { destination ->
            val selected = destination == currentDestination
            // Keyed on callback and destination so each item keeps the same lambda across
            // recompositions until the callback changes.
            val onClick = remember(onDestinationClicked, destination) {
                {
                    onDestinationClicked(
                        destination,
                    )
                }
            }
            NavItem(
                selected = selected,
                onClick = onClick,
                selectedIconResIdRes = destination.selectedIconResIdRes,
                unselectedIconResIdRes = destination.unselectedIconResIdRes,
                title = stringResource(destination.titleResId),
            )
        }
    }
}

@PreviewEverything
@Composable
private fun AppNavBarPreview() {
    HamrahPlusTheme {
        AppNavBar(currentDestination = NavBarDestination.Home)
    }
}
