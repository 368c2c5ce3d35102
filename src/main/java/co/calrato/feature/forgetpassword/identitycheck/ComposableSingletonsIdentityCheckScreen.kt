/*
 * Holds composable lambdas as shared single instances. Two of them are text-field labels that draw
 * fixed text with Regular12 in the palette's tertiary3 color. A third loads Sepah.iconRes through
 * Coil as a 24dp icon. The last two render IdentityCheckScreenContent with a default
 * IdentityCheckUiState, and the final one wraps that screen lambda in a full-size Surface.
 */
package co.calrato.feature.forgetpassword.identitycheck

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import util.Sepah

/**
 * Each lambda is stored in a val of this object, so it is built once, when the object is first
 * accessed, and the same instance is reused after that.
 */
internal object `ComposableSingletons$IdentityCheckScreenKt` {
    //region Lambda-1
    internal val `lambda$248694134`: @Composable TextFieldLabelScope.() -> Unit = {
        Regular12(text = "کدملی", color = AppTheme.palette.tertiary3)
    }
    //endregion
    //region Lambda-2
    internal val `lambda$25312607`: @Composable TextFieldLabelScope.() -> Unit = {
        Regular12(text = "شماره کارت", color = AppTheme.palette.tertiary3)
    }
    //endregion
    //region Lambda-3
    internal val `lambda$-974010619`: @Composable () -> Unit = {
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(
            context = context
        ).data(Sepah.iconRes).build()
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(24.dp),
            filterQuality = FilterQuality.Medium,
        )
    }
    //endregion
    //region Lambda-4
    internal val `lambda$284715465`: @Composable () -> Unit = {
        IdentityCheckScreenContent(
            modifier = Modifier.fillMaxSize(),
            uiState = IdentityCheckUiState()
        )
    }
    //endregion
    //region Lambda-5
    internal val `lambda$-361367804`: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Unspecified
        ) { 
            // Runs the screen lambda as the Surface content, so IdentityCheckScreenContent is laid
            // out inside a Surface that also fills the available size.
            `lambda$284715465`()
        }
    }
    //endregion
}
