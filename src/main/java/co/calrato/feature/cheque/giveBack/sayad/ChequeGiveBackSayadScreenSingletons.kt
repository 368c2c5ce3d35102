/*
 * Small composable pieces for a Sayad id entry screen: a themed text field label, a fixed-size
 * scan icon, and a sample that drives the stateless screen with a pre-filled field.
 */
package co.calrato.feature.cheque.giveBack.sayad

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.rememberTextFieldState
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

@Composable
internal fun TextFieldLabelScope.ChequeLabelText() {
    // As an extension on TextFieldLabelScope, this can only be called where a text field provides
    // that scope.
    Regular11(text = stringResource(R.string.id_cheque16), color = AppTheme.palette.tertiary3)
}

@Composable
internal fun ChequeScanIcon() {
    // The drawable comes from the shared ui resources module rather than this feature's R; a null
    // contentDescription marks the icon as decorative for accessibility services.
    Icon(
        painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_scan),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

// Sample content with a filled-in Sayad id
@Composable
internal fun ChequeGiveBackSayadScreenFilledPreview() {
    // The field starts with a sixteen-character value, so the filled layout shows without typing.
    ChequeGiveBackSayadScreenStateLess(
        modifier = Modifier.fillMaxSize(),
        sayadIdState = rememberTextFieldState("1234567890123456")
    )
}
