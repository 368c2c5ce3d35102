// Stand-in for the internal BackHandler of androidx.compose.material:material-navigation (not
// served); it hands the back press on to the served androidx.activity.compose.BackHandler.
package androidx.compose.material.navigation.internal

import androidx.compose.runtime.Composable

@Composable
internal fun BackHandler(onBack: () -> Unit) {
    androidx.activity.compose.BackHandler(onBack = onBack)
}
