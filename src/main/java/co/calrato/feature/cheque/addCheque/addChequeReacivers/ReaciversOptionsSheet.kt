/*
 * Shows a modal bottom sheet for one Receiver with two tappable rows, one passing it to
 * onSelectEdit and the other to onSelectDelete. The caller controls whether it shows through
 * isVisible and a non-null receiver. Tapping a row does not close the sheet, so the caller has to
 * clear isVisible or receiver, both after a row tap and in onDismissed, which fires on back press,
 * outside tap or swipe-down.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The sheetState default is remembered at the call site, so it survives recomposition. receiver
 * has no default and must always be passed, even when isVisible is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaciversOptionsSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onDismissed: () -> Unit = {},
    receiver: Receiver?,
    onSelectEdit: (Receiver) -> Unit = {},
    onSelectDelete: (Receiver) -> Unit = {},
) {
    // A null receiver renders nothing. Because receiver is a read-only parameter, the check
    // smart-casts it, so the click lambdas below pass a non-null Receiver.
    if (isVisible && receiver != null) {
        // Both properties below send back press and outside taps into onDismissRequest rather than
        // closing the sheet silently.
        ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = true,
                shouldDismissOnClickOutside = true,
            )
        ) {
            // The rows add their own 32 dp end padding on top of this 32 dp, so row content sits
            // 64 dp in from the sheet's end edge.
            Column(
                modifier = Modifier.padding(horizontal = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clickable comes after the end padding, so the 32 dp end strip is outside the tap
                // area and only the inner part of the row responds.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 32.dp)
                        .clickable {
                            onSelectEdit(
                                receiver
                            )
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Regular14(
                        "ویرایش",
                        modifier = Modifier,
                        color = AppTheme.palette.tertiary4,
                    )
                    // The text beside the icon carries the row's meaning, so the icon has no
                    // content description.
                    Image(
                        painter = painterResource(id = R.drawable.ic_edit),
                        contentDescription = null,
                        modifier = Modifier.padding(12.dp)
                    )
                }
                // The two padding calls add up to 10 dp above and below and 36 dp on each side, so
                // the 1 dp line is 72 dp narrower than the rows.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .padding(horizontal = 36.dp)
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = AppTheme.palette.tertiary2
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 32.dp)
                        .clickable {
                            onSelectDelete(
                                receiver
                            )
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Regular14(
                        "حذف",
                        modifier = Modifier,
                        color = AppTheme.palette.tertiary4,
                    )
                    // Only the delete icon is tinted, with the palette's error colour; the edit
                    // icon keeps its drawable colours.
                    Image(
                        painter = painterResource(id = R.drawable.ic_delete),
                        contentDescription = null,
                        modifier = Modifier.padding(12.dp),
                        colorFilter = ColorFilter.tint(AppTheme.palette.error)
                    )
                }
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun ReaciversOptionsSheetPreview() {
    HamrahPlusTheme {
        // The preview fills the canvas and spaces any children 10 dp apart vertically inside the
        // app theme.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

        }
    }
}
