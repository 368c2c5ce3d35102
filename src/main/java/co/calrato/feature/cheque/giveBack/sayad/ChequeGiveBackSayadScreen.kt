/*
 * Shows a form for entering a cheque's sayad ID and passes its actions back to the caller. The
 * stateful entry point reads the shared view model's UI state and hands the view model's own
 * TextFieldState to a stateless layout. Typed text therefore lives in the view model, not in this
 * composable, and this screen only shows the error that the view model reports. The layout draws a
 * card holding a prompt, a digits-only input with an info icon over it and a scan button. A
 * confirm button is pinned to the bottom of the screen.
 */
package co.calrato.feature.cheque.giveBack.sayad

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.feature.cheque.giveBack.ChequeGiveBackSharedVM
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The content padding is added to the caller's modifier here, so the stateless layout sees only
 * one modifier.
 */
@Composable
internal fun ChequeGiveBackSayadScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    chequeInquirySharedViewModel : ChequeGiveBackSharedVM,
    onConfirm: () -> Unit,
    onClickScan: () -> Unit = {},
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new error value
    // recomposes the layout below.
    val state by chequeInquirySharedViewModel.uiState.collectAsStateWithLifecycle()
    ChequeGiveBackSayadScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        sayadIdState = chequeInquirySharedViewModel.sayadIdTextFieldState,
        onSendData = onConfirm,
        onClickScan = onClickScan,
        sayadIdError = state.sayadIdError
    )
}

/**
 * Every parameter has a default, so the preview can call this with no arguments and get a fresh,
 * locally remembered text field state.
 */
@Composable
fun ChequeGiveBackSayadScreenStateLess(
    modifier: Modifier = Modifier,
    sayadIdState: TextFieldState = rememberTextFieldState(),
    onSendData: () -> Unit = {},
    onClickScan: () -> Unit = {},
    onClickInfo: () -> Unit = {},
    sayadIdError : String? = null
) {
    // The outer Box lets the confirm button align to the bottom of the screen on its own, separate
    // from the card.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is applied before background, so the rounded card sits 8dp inside the Box's
        // edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(AppTheme.palette.background2, shape = RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Regular12(
                text = "\u0634\u0646\u0627\u0633\u0647 \u0635\u06cc\u0627\u062f \u0686\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
                color = AppTheme.palette.tertiary5
            )

            // This Box stacks the info icon on top of the input, because children drawn later
            // appear above earlier ones.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // isError is true for any non-null error, even an empty string. The regex's lower
                // bound of 0 lets an empty field match.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = sayadIdState,
                    {},
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    // Digits only, at most 16 of them
                    inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,16}$")),
                    isError = sayadIdError != null,
                    error = sayadIdError
                )

                // Padding comes after clickable in the chain, so the 12dp and 6dp offsets fall
                // inside the tap area.
                Image(
                    painter = painterResource(R.drawable.ic_white_info),
                    "info",
                    modifier = Modifier
                        .clickable(onClick = { onClickInfo() })
                        .align(Alignment.CenterStart)
                        .padding(start = 12.dp, top = 6.dp)
                )
            }

            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 32.dp),
                text = "\u0627\u0633\u06a9\u0646",
                onClick = onClickScan,
                icon = {},
            )
        }
        // This button is drawn after the card, so it sits above the card wherever the two overlap.
        // It calls onSendData without checking the field's contents.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            onClick = onSendData,
            text = stringResource(co.calrato.feature.cheque.R.string.confirm)
        )
    }
}


/**
 * With every default in use, the preview shows an empty field and no error.
 */
@Preview
@Composable
fun ChequeGiveBackSayadScreenPreview() {
    HamrahPlusTheme {
        ChequeGiveBackSayadScreenStateLess()
    }
}
