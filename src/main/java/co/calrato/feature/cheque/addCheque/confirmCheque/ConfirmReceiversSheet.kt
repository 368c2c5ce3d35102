/*
 * Shows a modal bottom sheet where the user reviews a list of receivers before confirming them.
 * The caller owns the sheet state and the visibility flag. Dismissal and button taps only call the
 * callbacks the caller passes in. Inside the sheet, a box stacks a scrollable list of receivers
 * and, on top of it at the bottom edge, a row holding the confirm and edit buttons.
 */
package co.calrato.feature.cheque.addCheque.confirmCheque

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.addChequeReacivers.ReceiverItem
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The sheet is composed only while isVisible is true. A dismiss request just calls onDismissed and
 * does not change isVisible, so the caller must set it to false or the sheet stays in the
 * composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmReceiversSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onDismissed: () -> Unit = {},
    receivers: List<Receiver> = listOf(),
    onClickConfirm: () -> Unit = {},
    onEditClick: () -> Unit = {},
) {


    if (isVisible) {
        // The empty dragHandle lambda means no handle is drawn above the content.
        ModalBottomSheet(
            onDismissRequest = {
                onDismissed()
            },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {},
            properties = ModalBottomSheetProperties(true, true)
        ) {

            // The 300dp minimum height keeps room for the bottom-aligned buttons even when the
            // receiver list is short or empty.
            Box(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 300.dp),
                contentAlignment = Alignment.TopStart,
            ) {


                // The button row is drawn over the bottom of this list, so the 100dp bottom
                // content padding lets the last receiver scroll up above the buttons instead of
                // staying hidden under them.
                LazyColumn(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                    contentPadding = PaddingValues(bottom = 100.dp),
                ) {

                    item {
                        Text(
                            text = "لطفا اطلاعات ذینفعان را تایید نمایید",
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .padding(horizontal = 28.dp),
                            style = AppTheme.typography.boldLarge
                        )
                    }

                    // Emits one ReceiverItem per receiver, in list order. With an empty list, only
                    // the title row is shown.
                    items(receivers) {

                        // The lambda passed here is empty, so whatever ReceiverItem triggers with
                        // it has no effect on this sheet.
                        ReceiverItem(
                            Modifier.fillMaxWidth(),
                            it,
                            {

                            },
                            false
                        )
                    }
                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 8.dp)
                        .padding(horizontal = 28.dp)
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Both buttons use weight 1f, so they split the row width equally after the
                    // 24dp gap. Confirm is disabled when receivers is empty, for example with the
                    // default empty list.
                    PrimaryGradientButton(
                        Modifier
                            .weight(1f)
                            .padding(vertical = 16.dp),
                        onClickConfirm,
                        "ثبت نهایی",
                        enable = receivers.isNotEmpty()
                    )


                    // Edit stays enabled whatever the list holds, so the user can always go back.
                    SecondaryButton(
                        Modifier
                            .weight(1f)
                            .padding(vertical = 16.dp),
                        "ویرایش",
                        onClick = onEditClick,
                        minHeight = 60.dp
                    )


                }


            }
        }
    }
}


@Preview(showSystemUi = true)
@Composable
fun ReaciversOptionsSheetPreview(
) {
    HamrahPlusTheme {
        // The state starts true and is never changed, so the preview always shows the sheet with
        // no receivers and a disabled confirm button.
        val sheetVisibility = remember {
            mutableStateOf(true)
        }

        ConfirmReceiversSheet(
            isVisible = sheetVisibility.value
        )
    }
}
