/*
 * Keeps composable lambdas as properties of a single object, so each lambda is created once and
 * reused instead of being rebuilt on every recomposition of the confirm card screen. The entries
 * cover a full-size preview with a default ui state, short field labels drawn with Regular12 in
 * the tertiary3 palette color, and a card icon loaded through Coil. Each lambda reads the theme
 * palette or LocalContext when it runs, so it must be invoked inside a composition wrapped in the
 * app theme.
 */
package co.calrato.feature.forgetpassword.confirmcard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import util.Sepah

/**
 * Shared composable lambdas used by the confirm card screen.
 */
internal object ComposableSingletonsConfirmCardScreen {
    /**
     * Composes the content at full size with a default ConfirmCardUiState, without any view model.
     */
    val preview: @Composable () -> Unit = {
        ConfirmCardScreenContent(modifier = Modifier.fillMaxSize(), uiState = ConfirmCardUiState())
    }

    /**
     * The label texts are inline literals, not string resources, so they do not change with the
     * device locale.
     */
    val otpLabel: @Composable () -> Unit = {
        Regular12(text = "رمز پویا", color = AppTheme.palette.tertiary3)
    }

    val expireMonthLabel: @Composable () -> Unit = {
        Regular12(text = "ماه انقضا", color = AppTheme.palette.tertiary3)
    }

    val expireYearLabel: @Composable () -> Unit = {
        Regular12(text = "سال انقضا", color = AppTheme.palette.tertiary3)
    }

    val cvvLabel: @Composable () -> Unit = {
        Regular12(text = "CVV2", color = AppTheme.palette.tertiary3)
    }

    /**
     * The ImageRequest is rebuilt from LocalContext on each invocation with Sepah.iconRes as its
     * data; a null contentDescription leaves the icon out of accessibility announcements.
     */
    val cardIcon: @Composable () -> Unit = {
        AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(Sepah.iconRes).build(),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 4.dp).size(24.dp),
                filterQuality = FilterQuality.Medium
        )
    }
}
