/*
 * Provides reusable composable lambdas for a password field: two icon builders that pick a visible
 * or invisible drawable from a boolean, and a preview that shows a full-width PasswordInputText
 * centered on a themed surface. The preview lambda reads previewContent when it composes, not
 * before.
 */
package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

object ComposableSingletonsPasswordInputTextKt {
    /**
     * When the argument is true it shows ic_visible, otherwise ic_invisible, both tinted
     * tertiary3; a null contentDescription leaves the icon out of accessibility announcements.
     */
    internal val visibilityIcon: @Composable (Boolean) -> Unit = {
        if (it) {
            Icon(
                painter = painterResource(id = R.drawable.ic_visible),
                contentDescription = null,
                tint = AppTheme.palette.tertiary3
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_invisible),
                contentDescription = null,
                tint = AppTheme.palette.tertiary3
            )
        }
    }

    /**
     * Gives the same true-to-visible mapping as visibilityIcon, held under its own value.
     */
    internal  val confirmVisibilityIcon: @Composable() (Boolean) -> Unit = {
        if (it) {
            Icon(
                painter = painterResource(id = R.drawable.ic_visible),
                contentDescription = null,
                tint = AppTheme.palette.tertiary3
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_invisible),
                contentDescription = null,
                tint = AppTheme.palette.tertiary3
            )
        }
    }

    internal  val previewContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
            // Passes only a modifier, so every other parameter keeps its default.
            PasswordInputText(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Draws the centered field over the theme's background1 color.
     */
    internal val preview: @Composable () -> Unit = {
        Surface(color = AppTheme.palette.background1, content = previewContent)
    }
}
