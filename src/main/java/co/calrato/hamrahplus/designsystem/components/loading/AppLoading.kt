/*
 * Shows a centered loading indicator in the app's colors: AppLoading puts a Material 3 expressive
 * contained indicator inside a Box, and the preview renders it inside HamrahPlusTheme.
 */
package co.calrato.hamrahplus.designsystem.components.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ContainedLoadingIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialShapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The opt-in is needed because ContainedLoadingIndicator and MaterialShapes are part of the
 * experimental expressive API.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun AppLoading(modifier: Modifier = Modifier) {

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The indicator morphs between the listed polygons, here a square and a circle.
        ContainedLoadingIndicator(
            containerColor = AppTheme.palette.background3,
            indicatorColor = AppTheme.palette.primary,
            polygons = listOf(MaterialShapes.Square, MaterialShapes.Circle)
        )
    }
}

@Composable
@Preview
fun AppLoadingPreview() {

    HamrahPlusTheme {
        AppLoading()
    }
}
