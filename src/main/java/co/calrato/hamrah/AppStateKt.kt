/*
 * Supplies AppState to composables. rememberAppState creates one AppState per NavHostController,
 * and LocalAppState lets descendants read it, failing loudly when nothing provides it.
 */
@file:JvmName("AppStateKt")

package co.calrato.hamrah

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * Being static, a change to the provided instance recomposes the whole subtree below the provider,
 * not just its readers. Reading it with no provider throws IllegalStateException through error().
 */
val LocalAppState = staticCompositionLocalOf<AppState> {
    error("AppState not provided")
}

@Composable
fun rememberAppState(navController: NavHostController = rememberNavController()): AppState {
    // Keyed on navController, so passing a different controller creates a fresh AppState and drops
    // the chrome settings held by the old one.
    return remember(navController) {
        AppState(navController)
    }.also {
        // Observe navigation changes
        LaunchedEffect(navController) {
            navController.currentBackStackEntryFlow.collect { backStackEntry ->
                // No action is taken on a navigation change
            }
        }
    }
}
