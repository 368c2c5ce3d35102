// Stand-in for the members of androidx.compose.material:material-navigation that the vendored
// src/main/java/androidx/compose/material/navigation/BottomSheetNavigator.kt and the feature graphs
// call. That artifact is not served, so these are written here from their callers, on top of the
// served androidx.compose.material ModalBottomSheetLayout and ModalBottomSheetState.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.get
import kotlin.reflect.KClass

/** The sheet state as the navigator exposes it. */
class BottomSheetNavigatorSheetState(private val sheetState: ModalBottomSheetState)

/** A navigator whose sheet starts hidden and opens straight to its full height. */
@Composable
fun rememberBottomSheetNavigator(): BottomSheetNavigator {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}

/** Shows the navigator's top sheet destination over [content]. */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit,
) {
    androidx.compose.material.ModalBottomSheetLayout(
        // The navigator shows the sheet as soon as an entry is composed, before its content is first
        // measured. A sheet that is never empty keeps an expanded anchor for that show: inside the app's
        // lookahead layout, a target without an anchor has no position (NaN).
        sheetContent = { Spacer(Modifier.height(1.dp)); bottomSheetNavigator.sheetContent(this) },
        modifier = modifier,
        sheetState = bottomSheetNavigator.sheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = sheetBackgroundColor,
        content = content,
    )
}

/**
 * Draws [backStackEntry]'s content and reports when the sheet has been shown for it and when it
 * has been hidden again after that.
 */
@Composable
internal fun ColumnScope.SheetContentHost(
    backStackEntry: NavBackStackEntry?,
    sheetState: ModalBottomSheetState,
    saveableStateHolder: SaveableStateHolder,
    onSheetShown: (NavBackStackEntry) -> Unit,
    onSheetHidden: (NavBackStackEntry) -> Unit,
) {
    if (backStackEntry == null) return
    val shown by rememberUpdatedState(onSheetShown)
    val hidden by rememberUpdatedState(onSheetHidden)
    LaunchedEffect(sheetState, backStackEntry) {
        var wasVisible = false
        snapshotFlow { sheetState.isVisible }.collect { visible ->
            if (visible) {
                wasVisible = true
                shown(backStackEntry)
            } else if (wasVisible) {
                hidden(backStackEntry)
            }
        }
    }
    val destination = backStackEntry.destination as BottomSheetNavigator.Destination
    backStackEntry.LocalOwnersProvider(saveableStateHolder) {
        destination.content(this, backStackEntry)
    }
}

/** Adds a bottom-sheet destination whose route is the type [T]. */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(
    noinline content: @Composable ColumnScope.(backStackEntry: NavBackStackEntry) -> Unit,
) {
    destination(BottomSheetDestinationBuilder(provider[BottomSheetNavigator::class], T::class, content))
}

class BottomSheetDestinationBuilder(
    private val sheetNavigator: BottomSheetNavigator,
    route: KClass<*>,
    private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) : NavDestinationBuilder<BottomSheetNavigator.Destination>(sheetNavigator, route, emptyMap()) {
    override fun instantiateDestination() = BottomSheetNavigator.Destination(sheetNavigator, content)
}
