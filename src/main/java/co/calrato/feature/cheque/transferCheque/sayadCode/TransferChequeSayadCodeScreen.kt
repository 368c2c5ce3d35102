/*
 * Renders the step where the user enters a cheque's sayad ID, either by typing it or by starting a
 * scan. The stateful entry point takes the text field state and the current error from the shared
 * transfer view model and hands them, with the caller's callbacks, to a stateless layout. The
 * layout shows a card holding a prompt, a digit-only input with an info icon laid over it, and a
 * scan button. A confirm button is pinned to the bottom. This screen does not decide validity; the
 * error string comes from shared state, and the screen only reflects it.
 */
package co.calrato.feature.cheque.transferCheque.sayadCode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.cheque.transferCheque.TransferChequeSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Binds the layout to shared state. The typed text lives in the shared view model's
 * TextFieldState, not in local composition, so it stays available to the rest of the transfer
 * flow.
 */
@Composable
internal fun TransferChequeSayadCodeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    transferChequeSayadCodeViewModel: TransferChequeSayadCodeViewModel,
    transferChequeSharedViewModel: TransferChequeSharedViewModel,
    onConfirm: () -> Unit,
    onClickScan: () -> Unit = {}
) {

    // The lifecycle-aware collection stops updating while the screen is below STARTED. Only
    // sayadIdError is read from the collected state.
    val state by transferChequeSharedViewModel.uiState.collectAsStateWithLifecycle()


    // Applying contentPaddingValues here keeps the whole layout, including the bottom-aligned
    // confirm button, inside the insets the caller reserves.
    TransferChequeSayadCodeScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        sayadIdState = transferChequeSharedViewModel.sayadIdTextFieldState,
        sayadIdError = state.sayadIdError,
        onSendData = onConfirm,
        onClickScan = onClickScan
    )

}

/**
 * Every parameter has a default, so the layout can also be composed on its own with a fresh
 * remembered text state and no-op callbacks.
 */
@Composable
fun TransferChequeSayadCodeScreenStateLess(
    modifier: Modifier = Modifier,
    sayadIdState: TextFieldState = rememberTextFieldState(),
    sayadIdError: String? = null,
    onSendData: () -> Unit = {},
    onClickScan: () -> Unit = {},
    onClickInfo: () -> Unit = {}
) {
    // The outer Box fills the available space, so the card can sit at the top while the confirm
    // button aligns to the bottom edge.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Padding comes before background, so the rounded card is drawn inset by 8dp from the Box
        // edges.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(AppTheme.palette.background2, RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Regular12(
                text = "شناسه صیاد چک را وارد نمایید",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
                color = AppTheme.palette.tertiary5
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // isError is true whenever any error string is present, and the same string is
                // shown as the error text. The regex accepts 0 to 16 ASCII digits, including the
                // empty string. For example, "1234" matches, while "12a" and any 17-digit string
                // do not.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = sayadIdState,
                    placeholder = {
                        Text(
                            "شناسه صیاد", modifier = Modifier.padding(start = 60.dp),
                            fontSize = 14.sp, color = AppTheme.palette.disable1
                        )
                    },
                    isError = sayadIdError != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    inputTransformation = RegexInputTransformation(
                        Regex("^[0-9]{0,16}$"),
                    ),
                    error = sayadIdError
                )
                // The image is declared after the input in the same Box, so it is drawn on top of
                // the field's start edge. The placeholder's 60dp start padding keeps its text
                // clear of this icon. Because clickable comes before padding, the padded area is
                // also tappable.
                Image(
                    painter = painterResource(R.drawable.ic_white_info),
                    contentDescription = "info",
                    modifier = Modifier
                        .clickable { onClickInfo() }
                        .align(Alignment.CenterStart)
                        .padding(start = 12.dp, top = 6.dp)
                )
            }

            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 32.dp),
                text = "اسکن",
                onClick = onClickScan,
                icon = {
                    Icon(
                        imageVector = ImageVector.vectorResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_scan_barcode),
                        contentDescription = "",
                        modifier = Modifier
                    )
                }
            )

        }

        // The button is enabled only when there is no error and the text is not blank. With empty
        // text it is disabled. With "123" and a null error it is enabled. Any non-null error
        // disables it even when digits are present.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            text = stringResource(co.calrato.feature.cheque.R.string.confirm),
            enable = sayadIdError == null && !sayadIdState.text.isBlank(),
            onClick = onSendData
        )

    }
}


@Preview(showBackground = true)
@Composable
fun TransferChequeSayadCodeScreenPreview() {
    HamrahPlusTheme {

    }
}
