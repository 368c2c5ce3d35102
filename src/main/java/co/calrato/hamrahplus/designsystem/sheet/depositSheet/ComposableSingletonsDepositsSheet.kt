/*
 * Private composables for the deposit sheet. One draws a bottom-sheet drag handle 50 dp wide in
 * the palette's tertiary3 color. Two show a Regular14 label from the filter_card or filter_account
 * string resource, with Color.Unspecified passed as the color. Being private, they can be called
 * only within this file.
 */
package co.calrato.hamrahplus.designsystem.sheet.depositSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
private fun DragHandleSample() {
    BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)
}


@Composable
private fun FilterCardLabel() {
    Regular14(text = stringResource(R.string.filter_card), color = Color.Unspecified)
}


@Composable
private fun FilterAccountLabel() {
    Regular14(text = stringResource(R.string.filter_account), color = Color.Unspecified)
}

@Composable
@Preview
private fun DepositsSheetSample() {
    // The call passes no arguments, so every DepositsSheet parameter must have a default for this
    // preview to compile.
    DepositsSheet()
}
