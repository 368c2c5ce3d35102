/*
 * Top-level composable lambdas for the cheque inquiry screen: a text field label, a scan icon and
 * a preview.
 */
package co.calrato.feature.cheque.chequeInquiry

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Composable lambdas used by the Cheque Inquiry Screen.
 */
internal val inputLabel: @Composable TextFieldLabelScope.() -> Unit = {
    Regular11(
        text = stringResource(R.string.id_cheque16),
        color = AppTheme.palette.tertiary3
    )
}
/**
 * The 24 dp icon has a null content description, so screen readers pass over it.
 */
internal val scanIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_scan),
        contentDescription = null,
    )
}

/**
 * Calls the stateless screen with no arguments, so nothing from a view model is passed in.
 */
internal val screenPreview: @Composable () -> Unit = {
    ChequeInquiryScreenStateLess()
}
