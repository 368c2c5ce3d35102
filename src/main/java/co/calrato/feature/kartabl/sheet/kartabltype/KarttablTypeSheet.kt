/*
 * Shows a sheet with a title above a list of outlined rows, one for every KartablType entry.
 * Tapping the money transfer row closes the sheet and opens the transfer navigation graph through
 * the app chrome's nav controller. Tapping any other row does nothing. The sheet navigator and the
 * chrome controller come from composition locals and are shared by all row click handlers.
 */
package co.calrato.feature.kartabl.sheet.kartabltype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.itemInfo.OutlineItem
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalSheetNavigator
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.resouces.R
import co.calrato.moneytransfer.navigateTransferGraph

/**
 * Must be composed under providers for LocalSheetNavigator and LocalAppChromeController. Both
 * values are read once per composition and captured by every row's click lambda.
 */
@Composable
fun KartablTypesSheet(
    modifier: Modifier = Modifier,
) {
    val navigator = LocalSheetNavigator.current
    val controller = LocalAppChromeController.current
    // Alignment.End pushes the title to the end edge, and the 36.dp spacing separates the title
    // from the list.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(36.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Bold14(
            text = stringResource(R.string.choose_kartabl_type_title),
            color = AppTheme.palette.tertiary5
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Rows follow enum declaration order because items are looked up by index in
            // KartablType.entries. A new constant gets a row automatically, but its click is a
            // no-op unless the branch below handles it.
            items(
                count = KartablType.entries.size,
            ) { index ->
                val type = KartablType.entries[index]
                // The remember keys make the click lambda be rebuilt only when the type, navigator
                // or controller changes, not on every recomposition.
                OutlineItem(
                    iconRes = type.iconRes,
                    title = stringResource(type.titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    onClick = remember(type.ordinal, navigator, controller) {
                        {
                            // Only the money transfer type currently leads anywhere
                            if (type == KartablType.MONEY_TRANSFER) {
                                // The sheet is dismissed before navigating so it does not stay
                                // open over the transfer screen. launchSingleTop avoids stacking
                                // another copy of the transfer graph when it is already on top;
                                // fromKartabl makes the transfer a cartable request.
                                navigator.dismiss()
                                controller.navController.navigateTransferGraph(
                                    builder = { launchSingleTop = true },
                                    fromKartabl = true,
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * Wraps the sheet in HamrahPlusTheme so the preview renders with the app theme applied.
 */
@Preview
@Composable
private fun KartablTypesSheetPreview() {
    HamrahPlusTheme {
        KartablTypesSheet()
    }
}
