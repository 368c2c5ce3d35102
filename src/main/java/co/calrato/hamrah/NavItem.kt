package co.calrato.hamrah

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.Composable

import co.calrato.hamrahplus.ui.resouces.R

@Preview(fontScale = 1.0f, showBackground = true)
@Composable
internal fun NavItemPreview() {
    // Both items share one row so the selected and unselected looks can be compared directly.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The two items differ only in isSelected, so any visual difference comes from the
        // selection state alone.
        NavItem(
            isSelected = false,
            onNavigateToDestination = {},
            selectedIconRes = R.drawable.ic_cards_filled,
            unselectedIconRes = R.drawable.ic_cards,
            titleRes = "کارت و سپرده"
        )
        NavItem(
            isSelected = true,
            onNavigateToDestination = {},
            selectedIconRes = R.drawable.ic_cards_filled,
            unselectedIconRes = R.drawable.ic_cards,
            titleRes = "کارت و سپرده"
        )
    }
}
