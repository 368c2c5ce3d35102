/*
 * Supplies the receivers screen's text field labels as composable lambdas, each rendering a
 * localized string in Regular11 text with the theme's tertiary3 color.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object ComposableSingletonsTransferChequeReaciversScreen {
    /**
     * As object vals, these lambdas are created once and the same instance is reused on every
     * recomposition.
     */
    val nameAndLastNameLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Regular11(text = stringResource(id = R.string.name_and_last_name), color = AppTheme.palette.tertiary3)
    }

    val nationalCodeLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Regular11(text = stringResource(id = R.string.national_code), color = AppTheme.palette.tertiary3)
    }
}
