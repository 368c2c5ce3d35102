/*
 * Supplies the label lambdas for two text fields, plus one lambda that renders
 * KartablFilterScreenStateless with all default arguments.
 */
package co.calrato.feature.kartabl

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

object `ComposableSingletons$KartablFilterScreenKt` {
    /**
     * The TextFieldLabelScope receiver lets this lambda fill a Material 3 text field label slot.
     */
    internal val kartablIdLabel : @Composable TextFieldLabelScope.() -> Unit = {
        Regular11(text = stringResource(R.string.kartablId), color = AppTheme.palette.tertiary3)
    }

    internal val refIdLabel : @Composable TextFieldLabelScope.() -> Unit = {
        Regular11(text = stringResource(R.string.ref_id), color = AppTheme.palette.tertiary3)
    }

    internal val filterScreenPreview : @Composable () -> Unit = {
        KartablFilterScreenStateless()
    }

}
