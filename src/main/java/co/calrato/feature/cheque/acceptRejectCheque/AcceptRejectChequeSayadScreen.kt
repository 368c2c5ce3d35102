/*
 * Shows a form for entering a numeric cheque identifier and sending an inquiry for it. A stateful
 * composable connects two view models, and a stateless composable draws the layout. The text field
 * state belongs to the shared view model, so the typed value stays with that object rather than
 * with this composable. Tapping the primary button passes the current text to the screen view
 * model's chequeInquiryHolder. Each value the screen view model's effect flow emits is stored in
 * the shared view model through addInquiryResponse, and onConfirm runs after that call returns.
 */
package co.calrato.feature.cheque.acceptRejectCheque

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.cheque.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as ResourcesR

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun AcceptRejectChequeSayadScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    acceptRejectChequeSayadViewModel: AcceptRejectChequeSayadViewModel,
    acceptRejectSharedViewModel: AcceptRejectSharedViewModel,
    onConfirm: () -> Unit = {},
    onclickScan: () -> Unit = {},
) {
    // Keyed on Unit, so the collector starts once when this enters composition and is not
    // restarted by recomposition; launchIn(this) ties it to the effect's scope, which is cancelled
    // when the composable leaves composition.
    LaunchedEffect(key1 = Unit) {
        acceptRejectChequeSayadViewModel.effect.onEach {
            // The also block runs onConfirm only after addInquiryResponse returns, so the shared
            // view model already holds the response when the callback fires; the inner it (the
            // call's result) is not used.
            acceptRejectSharedViewModel.addInquiryResponse(it).also {
                onConfirm()
            }
        }.launchIn(this)
    }
    // Reading .value of these states during composition makes the screen recompose whenever either
    // view model publishes a new uiState.
    val acceptRejectChequeSayadState = acceptRejectChequeSayadViewModel.uiState.collectAsStateWithLifecycle()
    val acceptRejectState = acceptRejectSharedViewModel.uiState.collectAsStateWithLifecycle()
    // The error comes from the shared state and the loading flag from the screen state; onSendData
    // reads the field text when it is clicked, not when it is composed.
    AcceptRejectChequeSayadScreenStateLess(
        modifier = modifier
            .padding(contentPaddingValues)
            .fillMaxSize(),
        sayadIdState = acceptRejectSharedViewModel.sayadIdTextFieldState,
        sayadIdError = acceptRejectState.value.sayadIdError,
        onSendData = {
            acceptRejectChequeSayadViewModel.chequeInquiryHolder(acceptRejectSharedViewModel.sayadIdTextFieldState.text.toString())
        },
        isLoading = acceptRejectChequeSayadState.value.isLoading,
        onClickScan = onclickScan
    )
}

/**
 * Every parameter has a default, so this renders without any view model, as the preview does; with
 * the default sayadIdState the text lives only in this composition.
 */
@Composable
fun AcceptRejectChequeSayadScreenStateLess(
    modifier: Modifier = Modifier,
    sayadIdState: TextFieldState = rememberTextFieldState(),
    sayadIdError: String? = null,
    onSendData: () -> Unit = {},
    isLoading: Boolean = false,
    onClickScan: () -> Unit = {},
    onClickInfo: () -> Unit = {},
) {
    // The Box layers the card at the top and the primary button at the bottom centre; the button
    // is declared last, so it is drawn above the card.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before background, so the rounded background is inset 8dp from each edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(
                    color = AppTheme.palette.background2,
                    shape = RoundedCornerShape(16.dp)
                ),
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
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The pattern matches only strings of 0 to 16 ASCII digits, for example "1234" but
                // not "12a" or a 17-digit string; the error state is on exactly when sayadIdError
                // is non-null.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = sayadIdState,
                    label = {
                        Regular12(text = stringResource(R.string.sayad_code_item))
                    },
                    isError = sayadIdError != null,
                    error = sayadIdError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                    inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,16}$"))
                )
                // Sharing the Box with the field, this icon is aligned to the field's start edge;
                // clickable comes before padding, so the padded area also responds to taps.
                Image(
                    painter = painterResource(ResourcesR.drawable.ic_white_info),
                    contentDescription = "info",
                    modifier = Modifier
                        .clickable {
                            // The stateful wrapper passes no onClickInfo, so there this is the
                            // empty default.
                            onClickInfo.invoke()
                        }
                        .align(Alignment.CenterStart)
                        .padding(start = 12.dp, top = 6.dp)
                )
            }

            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 32.dp),
                icon = {
                    Image(
                        painter = painterResource(ResourcesR.drawable.ic_scan),
                        contentDescription = "scan"
                    )
                },
                text = "\u0627\u0633\u06a9\u0646",
                onClick = onClickScan
            )

        }
        // Enabled only with no error and non-blank text: an empty field gives false, and "123"
        // with a null error gives true. The text is read during composition, so typing
        // re-evaluates this.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter)
                ,
            onClick = onSendData,
            text = stringResource(R.string.inquiry),
            enable = sayadIdError == null && sayadIdState.text.toString().isNotBlank(),
            isLoading = isLoading
        )

    }
}

@Preview
@Composable
fun AddChequeSayadCodeScreenPreview() {
    // Uses every default: empty field, no error and not loading, so the inquiry button appears
    // disabled.
    HamrahPlusTheme {
        AcceptRejectChequeSayadScreenStateLess(
            modifier = Modifier.fillMaxSize(),
        )
    }
}
