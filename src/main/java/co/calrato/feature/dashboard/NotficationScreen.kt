/*
 * Renders a card container inset by the caller's padding values plus a fixed 16 dp on the sides
 * and 24 dp top and bottom. Its content lambda is empty, so only the card itself appears.
 */
package co.calrato.feature.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.card.CardContainer

@Composable
fun NotificationScreen(
    contentPaddingValues: PaddingValues,
    modifier: Modifier
) {
    CardContainer(
        modifier = modifier
            .padding(contentPaddingValues)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {


    }
}

@PreviewLight
@Composable
fun NotificationScreenPreview() {
    // Zero padding values and the bare Modifier leave only the fixed insets visible.
    NotificationScreen(PaddingValues(), Modifier)
}
