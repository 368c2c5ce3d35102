/*
 * Composable for the start screen, taking a layout modifier and the content padding passed down
 * from the navigation graph.
 */
package co.calrato.feature.videobanking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VideoBankingStartScreen(modifier: Modifier, contentPaddingValues: PaddingValues) {
}
