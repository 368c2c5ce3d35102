/*
 * Holds Compose lambdas as single shared values, so the confirm action sheet and an action-note
 * label can be reused without building new lambdas at each call.
 */
package co.calrato.feature.kartabl.sheet

import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    val lambda321062954 =
        @Composable {
            ConfirmActionSheet()
        }

    /**
     * The TextFieldLabelScope receiver lets this lambda fill a Material3 text field label slot.
     */
    val lambda369122039: @Composable TextFieldLabelScope.() -> Unit =
        { Regular11(stringResource(R.string.action_note), color = AppTheme.palette.tertiary3) }

    /**
     * Draws the confirm action sheet lambda on a Surface colored with background2.
     */
    val lambda196201563 =
        @Composable {
            Surface(
                color = AppTheme.palette.background2,
            ) {
                lambda321062954()
            }
        }
}
