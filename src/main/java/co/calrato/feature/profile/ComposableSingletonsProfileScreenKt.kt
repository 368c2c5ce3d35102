package co.calrato.feature.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Cached composable lambda that renders the profile screen with an empty model. */
object ComposableSingletonsProfileScreenKt {
    /**
     * Held in a val, so one lambda instance is built once and reused, always rendering
     * ProfileUiModel.empty.
     */
    internal val emptyProfileScreen: @Composable () -> Unit = {
        ProfileScreen(
            modifier = Modifier.fillMaxSize(),
            profileUiModel = ProfileUiModel.empty
        )
    }
}
