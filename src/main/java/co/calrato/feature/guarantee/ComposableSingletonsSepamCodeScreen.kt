package co.calrato.feature.guarantee

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Stable composable lambda instances used by the Sepam code screen.
 */
object ComposableSingletonsSepamCodeScreen {
    // Label shown inside the Sepam code input field.
    internal val sepamCodeLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Regular11("کد سپام", color = AppTheme.palette.tertiary3)
    }

    // Preview content rendering the stateless screen with its default arguments.
    internal val previewContent: @Composable () -> Unit = {
        SepamCodeScreenStateLess()
    }
}
