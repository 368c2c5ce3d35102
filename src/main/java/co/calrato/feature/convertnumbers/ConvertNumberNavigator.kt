/*
 * Registers a nested graph keyed by ConvertNumberGraph, with ConvertResultScreen as its only
 * destination, plus a NavController helper that enters it. ConvertNumberViewModel reads the number
 * back from this route through its SavedStateHandle.
 */
package co.calrato.feature.convertnumbers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun NavGraphBuilder.convertNumberGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onBackPressed: () -> Unit
) {
    navigation<ConvertNumberGraph>(
        startDestination = ConvertResultScreen
    ) {
        composable<ConvertResultScreen> {
            val appChromeController = LocalAppChromeController.current
            // Keying on Unit hides the top bar once, when this destination enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                appChromeController.setScreenState(
                    topBarConfig = TopBarConfig(
                        isVisible = false
                    )
                )
            }

            val viewModel = hiltViewModel<ConvertNumberViewModel>()
            ConvertResultScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                convertNumberViewModel = viewModel
            )
        }
    }
}

/**
 * A blank string becomes null, so the route holds either a non-blank number or nothing; builder is
 * passed straight to navigate.
 */
fun NavController.navigateToConvertNumberGraph(
    builder: NavOptionsBuilder.() -> Unit = {},
    number: String? = null
) = navigate(ConvertNumberGraph(number = number?.ifBlank { null }), builder)
