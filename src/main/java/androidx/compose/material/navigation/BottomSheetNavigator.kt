/*
 * Shows navigation destinations as a modal bottom sheet driven by the navigation library's back
 * stack. navigate and popBackStack only push or pop entries with transitions through
 * NavigatorState. The sheetContent composable collects the back stack, hides the sheet on each
 * change and shows the new top entry. When SheetContentHost reports that the sheet has been shown
 * or hidden, the pending transitions are completed, or the entry is popped. The attached flag
 * keeps both flows empty until onAttach has run, because state cannot be used before then.
 */
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.navigation.internal.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("ExperimentalMaterialApi")
@Navigator.Name("bottomSheet")
class BottomSheetNavigator(
    internal val sheetState: ModalBottomSheetState,
) : Navigator<BottomSheetNavigator.Destination>() {

    /**
     * Held in Compose state so that sheetContent recomposes and reads the real flows once onAttach
     * sets it to true.
     */
    private var attached by mutableStateOf(false)

    val navigatorSheetState = BottomSheetNavigatorSheetState(sheetState)

    internal val sheetContent: @Composable ColumnScope.() -> Unit = {
        val saveableStateHolder = rememberSaveableStateHolder()
        val transitionsInProgress by transitionsInProgress.collectAsState()
        // Hide the sheet on every back stack change, then retain the top entry
        val backStackEntry = produceState<NavBackStackEntry?>(null, backStack) {
            backStack.collect { backStackEntries ->
                try {
                    sheetState.hide()
                } catch (e: CancellationException) {
                    // An interrupted hide must not stop collecting the back stack
                } finally {
                    // Runs in finally so the new top entry is published even if hide threw; an
                    // empty back stack gives null, and then no entry is shown.
                    value = backStackEntries.lastOrNull()
                }
            }
        }
        backStackEntry.value?.run {
            // Keyed on the entry, so show runs once per new top entry, after the collector has
            // hidden the previous one.
            LaunchedEffect(this) { sheetState.show() }

            val onBackComplete = remember(this@BottomSheetNavigator, backStackEntry) {
                {
                    // Reads backStackEntry.value when back is pressed, not when the lambda is
                    // built; popWithTransition leaves the entry in transition, so onSheetHidden
                    // later completes it instead of popping again.
                    state.popWithTransition(backStackEntry.value!!, false)
                }
            }
            // While an entry is on top, back presses close the sheet through the pop above.
            BackHandler(onBack = onBackComplete)
        }

        SheetContentHost(
            backStackEntry = backStackEntry.value,
            sheetState = sheetState,
            saveableStateHolder = saveableStateHolder,
            onSheetShown = remember(this@BottomSheetNavigator) {
                { entry ->
                    transitionsInProgress.forEach { entry ->
                        state.markTransitionComplete(entry)
                    }
                }
            },
            onSheetHidden = remember(this@BottomSheetNavigator) {
                { entry ->
                    if (transitionsInProgress.contains(entry)) {
                        // The hide came from a pop already in transition, so only completing it is
                        // needed.
                        state.markTransitionComplete(entry)
                    } else {
                        // No pop was in progress (for example, the sheet was dismissed directly),
                        // so the entry is popped here without saving its state.
                        state.pop(entry, false)
                    }
                }
            }
        )
    }

    /**
     * Outside the attached state a fresh empty flow is returned, so nothing is shown before the
     * navigator is attached.
     */
    private val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (attached) {
            state.backStack
        } else {
            MutableStateFlow(emptyList())
        }
    internal val transitionsInProgress: StateFlow<Set<NavBackStackEntry>>
        get() = if (attached) {
            state.transitionsInProgress
        } else {
            MutableStateFlow(emptySet())
        }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        // Set after super.onAttach so that state is available before the flows switch to it.
        attached = true
    }

    /**
     * The content is empty here; destinations built elsewhere supply their own content through the
     * constructor.
     */
    override fun createDestination(): Destination = Destination(
        navigator = this,
        content = {}
    )

    /**
     * {@inheritDoc}
     */
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // The entry stays in transition until the sheet reports it is hidden, and then
        // onSheetHidden calls markTransitionComplete.
        state.popWithTransition(popUpTo, savedState)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        // Each entry is pushed in order, so the last one becomes the top entry that sheetContent
        // shows.
        entries.forEach { state.pushWithTransition(it) }
    }

    /**
     * FloatingWindow tells the navigation library that this destination floats over the one below
     * it instead of replacing it.
     */
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator), FloatingWindow
}
