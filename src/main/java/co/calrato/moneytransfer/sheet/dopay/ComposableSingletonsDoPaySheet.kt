/*
 * Holds ready-made composable lambdas as vals of one object, so each is created once and the same
 * instance is reused by the pay sheet on every recomposition. Each lambda looks up its string
 * resource and the theme's tertiary3 color when it is composed, so the text follows the current
 * locale and theme.
 */
package co.calrato.moneytransfer.sheet.dopay

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.calrato.hamrahplus.designsystem.components.text.Light8
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.TextFiledPlaceholder
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.moneytransfer.R

/**
 * ComposableSingletons
 */
internal object ComposableSingletonsDoPaySheet {
    /**
     * Calls DoPaySheetContent with no arguments, so the preview renders only its default state.
     */
    internal val doPaySheetContentPreview: @Composable () -> Unit = {
        DoPaySheetContent()
    }

    internal val otpLabel: @Composable () -> Unit = {
        Regular12(
            text = stringResource(R.string.otp_label),
            color = AppTheme.palette.tertiary3
        )
    }

    internal val transferSupportText: @Composable () -> Unit = {
        val tertiary3 = AppTheme.palette.tertiary3
        Light8(
            text = stringResource(R.string.init_transfer_transfer_description_support_text),
            color = tertiary3
        )
    }

    /**
     * Unlike the other lambdas, this one has TextFieldLabelScope as its receiver, so it fits only
     * text field slots that expect a label-scoped lambda.
     */
    internal val transferDescriptionPlaceholder: @Composable TextFieldLabelScope.() -> Unit = {
        TextFiledPlaceholder(stringResource(R.string.init_transfer_transfer_description))
    }

    internal val reasonPlaceholder: @Composable () -> Unit = {
        Regular12(
            text = stringResource(R.string.reason_placeholder),
            color = AppTheme.palette.tertiary3
        )
    }

    internal val cvvLabel: @Composable () -> Unit = {
        Regular12(
            text = stringResource(R.string.cvv2),
            color = AppTheme.palette.tertiary3
        )
    }
}
