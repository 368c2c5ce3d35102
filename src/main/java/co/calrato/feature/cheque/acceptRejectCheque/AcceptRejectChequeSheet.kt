/*
 * Shows a modal bottom sheet that asks the user to confirm accepting or rejecting a cheque
 * request, with a description field. The caller controls visibility through isVisible and must
 * hide the sheet itself in response to onDismissed. The sheet does not close on its own. When the
 * confirm button is pressed, the typed description is read as a plain string and passed to
 * onClickAccept or onClickReject, chosen by requestType. Every parameter has a default, so the
 * sheet can render with no arguments, as the preview does.
 */
package co.calrato.feature.cheque.acceptRejectCheque

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.cheque.AcceptRejectChequeType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * requestType decides both the prompt text and which callback the confirm button invokes. Any
 * value other than ACCEPT takes the else branches and is treated as a reject.
 */
@Composable
fun AcceptRejectChequeSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    descriptionState: TextFieldState = rememberTextFieldState(),
    onDismissed: () -> Unit = {},
    onClickAccept: (String) -> Unit = {},
    onClickReject: (String) -> Unit = {},
    requestType: AcceptRejectChequeType = AcceptRejectChequeType.ACCEPT
) {

    // When isVisible is false nothing inside is composed. The typed description survives toggling
    // visibility because descriptionState is created outside this branch.
    if (isVisible) {
        // Back press and a tap outside both reach onDismissed through onDismissRequest. The cancel
        // button calls the same callback.
        ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = true,
                shouldDismissOnClickOutside = true
            )
        ) {
            // animateContentSize animates any change in the column's height instead of letting it
            // jump.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Regular14(
                    text = if (requestType == AcceptRejectChequeType.ACCEPT)
                        "آیا از تایید درخواست خود اطمینان دارید؟"
                    else
                        "آیا از رد درخواست خود اطمینان دارید؟"
                    ,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    textAlign = TextAlign.Center
                )

                // The label lambda is passed by position after the named state argument. This is
                // legal only because state sits in its own position, so the lambda binds to the
                // parameter right after it.
                InputText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    state = descriptionState,
                    { Regular14(text = "توضیحات") }
                )



                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 28.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // The description is read at click time, so it reflects the latest input. An
                    // untouched field gives an empty string, not null. Both buttons use weight 1f,
                    // so they split the row equally after the 24dp gap.
                    PrimaryGradientButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                horizontal = 0.dp,
                                vertical = 16.dp
                            ),
                        onClick = {
                            if (requestType == AcceptRejectChequeType.ACCEPT)
                                onClickAccept(descriptionState.text.toString())
                            else
                                onClickReject(descriptionState.text.toString())
                        },
                        text = "بله"
                    )
                    // Cancel hands onDismissed straight to the button and never reads the
                    // description.
                    SecondaryButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                horizontal = 0.dp,
                                vertical = 16.dp
                            ),
                        text = "انصراف",
                        onClick = onDismissed,
                        minHeight = 55.dp
                    )
                }
            }
        }
    }
}

/**
 * Renders the sheet with every default: visible, the ACCEPT prompt, an empty description and
 * callbacks that do nothing.
 */
@Composable
private fun AcceptRejectChequeSheetPreview() {
    HamrahPlusTheme {
        AcceptRejectChequeSheet(
        )
    }
}
