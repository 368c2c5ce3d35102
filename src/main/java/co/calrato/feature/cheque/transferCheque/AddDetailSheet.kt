/*
 * Shows a modal bottom sheet where the user types a free-text description and confirms it. The
 * text lives in a TextFieldState, which the caller can supply or leave to an internal remembered
 * default. The confirm button reads that state and passes its current text to onClickAdd. A second
 * composable builds a styled drag handle.
 */
package co.calrato.feature.cheque.transferCheque

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Visibility and dismissal are driven from outside: the sheet reports dismiss requests but never
 * hides itself. When errorText is null, the error line is not composed at all.
 */
@ExperimentalMaterial3Api
@Composable
fun AddDetailSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    detailState: TextFieldState = rememberTextFieldState(),
    onDismissed: () -> Unit = {},
    onClickAdd: (String) -> Unit = {},
    topText: String = "شرح انتقال خود را وارد نمایید",
    helperText: String = "شرح",
    errorText: String? = null,
    isRequired: Boolean = false,
) {
    // When isVisible is false, nothing is composed and the sheet leaves composition. A back press
    // or outside tap only calls onDismissed, so the caller must set isVisible to false for the
    // sheet to close.
    if (isVisible) {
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
            // animateContentSize smooths the height change when errorText switches between null
            // and a message, adding or removing the error row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
            ) {
                errorText?.let {
                    Regular12(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.palette.error,
                        textAlign = TextAlign.Center,
                    )
                }
                Regular14(
                    text = topText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    color = AppTheme.palette.tertiary4,
                    textAlign = TextAlign.Center,
                )
                InputText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 24.dp),
                    state = detailState,
                    label = {
                        Regular12(
                            text = helperText,
                            color = AppTheme.palette.tertiary3,
                        )
                    }
                )
                // The button is disabled only when isRequired is true and the text is blank. For
                // example, isRequired=true with "  " disables it. With isRequired=false it is
                // always enabled, so onClickAdd can receive an empty string. The text is passed as
                // typed, without trimming.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 24.dp),
                    onClick = { onClickAdd(detailState.text.toString()) },
                    text = "تایید و ادامه",
                    enable = !(isRequired && detailState.text.isBlank())
                )
            }
        }
    }
}

/**
 * Drag handle that is 50dp wide and uses the tertiary3 palette color. Its other dimensions come
 * from BottomSheetDefaults.
 */
@Composable
fun AddDetailSheetDragHandle() = BottomSheetDefaults.DragHandle(
    width = 50.dp,
    color = AppTheme.palette.tertiary3
)
