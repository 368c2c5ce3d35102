/*
 * Shows a modal bottom sheet with one clickable row for each ChequeBlockType and passes the tapped
 * entry to the caller. The caller controls visibility through isVisible and hears about back
 * presses and outside taps through onDismissed. Picking a row does not close the sheet, so the
 * caller must set isVisible to false itself.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun BlockReasonTypeSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    isVisible: Boolean = true,
    onDismissed: () -> Unit= {},
    onSelectBlockChequeType: (ChequeBlockType) -> Unit = {},
) {

    // When this is false nothing is composed, but the default sheetState is still remembered.
    if (isVisible) {

        ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            // No visible drag handle
            dragHandle = {},
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true , shouldDismissOnClickOutside = true)
        ) {

                // The rows add their own horizontal insets on top of this 32dp padding.
                Column(
                    modifier = Modifier.padding(horizontal = 32.dp) ,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {


                    // Rows follow the enum's declaration order, so a new entry appears here
                    // without changing this code.
                    ChequeBlockType.entries.forEach { type ->
                        TypeSelectItem(
                            type = type,
                            onClick = onSelectBlockChequeType
                        )
                    }
                }
        }
    }
}

@Composable
fun TypeSelectItem(type: ChequeBlockType, onClick: (ChequeBlockType) -> Unit) {

    // The click modifier comes before the padding, so the 8dp top gap is also inside the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(type) }
            .padding(top = 8.dp)

    ) {


        Regular14(
            type.persianTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = AppTheme.palette.tertiary4
        )


        // The divider is inset 22dp against the text's 32dp, so it runs 10dp wider on each side,
        // with 10dp above and below.
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .padding(horizontal = 22.dp)
                .height(1.dp)
                .fillMaxWidth(),
            color = AppTheme.palette.tertiary2)
    }

}


/**
 * Uses all the defaults: the sheet is visible and every callback does nothing.
 */
@Preview
@Composable
private fun OnPreview() {

    HamrahPlusTheme {
        BlockReasonTypeSheet()
    }
}
