/*
 * Shows a screen where the user enters a Sepam code and submits it for an inquiry. A stateful
 * wrapper reads UI state and a one-off effect stream from the shared guarantee view model. It
 * passes plain values and callbacks into a stateless layout. Submitting calls the view model's
 * inquiry. Each effect the view model then emits moves the flow on and empties the field. A
 * preview renders the stateless layout with its defaults.
 */
package co.calrato.feature.guarantee

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Binds the stateless layout to the view model, which owns the text field state, so the entered
 * code lives in the view model rather than in this composable.
 */
@Composable
fun SepamCodeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    guaranteeSharedViewModel: GuaranteeSharedViewModel,
    onConfirmSepamCodeCode: () -> Unit,
) {
    // Lifecycle-aware collection stops updating while the screen is below the STARTED state, so
    // error and loading flags refresh only while it is visible.
    val state by guaranteeSharedViewModel.uiState.collectAsStateWithLifecycle()
    // The constant key starts this collector once and keeps it for as long as the screen stays in
    // composition; recomposition does not restart it.
    LaunchedEffect(Unit) {
        // Every effect confirms the code: continue and reset the input field.
        guaranteeSharedViewModel.effect.onEach {
            onConfirmSepamCodeCode()
            // This runs after the callback, and the emitted value is never inspected, so any
            // effect both continues the flow and wipes the field.
            guaranteeSharedViewModel.sepamCodeTextFieldState.clearText()
        }.launchIn(this)
    }
    // The effect and this call are the only links to the view model: onSendData starts the
    // inquiry, and the loading flag drives the button's progress state.
    SepamCodeScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        sepamCodeState = guaranteeSharedViewModel.sepamCodeTextFieldState,
        sepamCodeError = state.sepamCodeError,
        onSendData = {
            guaranteeSharedViewModel.getSepamResult()
        },
        isLoading = state.loadingInquirySepamCode,
    )


}

/**
 * Every parameter has a default, so the layout can be shown with no view model, as the preview
 * does.
 */
@Composable
fun SepamCodeScreenStateLess(
    modifier: Modifier = Modifier,
    sepamCodeState: TextFieldState = rememberTextFieldState(),
    sepamCodeError: String? = null,
    onSendData: () -> Unit = {},
    isLoading: Boolean = false,
    onClickInfo: () -> Unit = {}
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .background(AppTheme.palette.background2, RoundedCornerShape(16.dp)),
            ) {
                Regular12(
                    "کد سپام خود را وارد نمایید",
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp),
                    color = AppTheme.palette.tertiary5,
                )
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 16.dp)
                ) {
                    // A non-null error both marks the field as in error and supplies its message.
                    // The pattern accepts only zero to sixteen digits: "1234" matches, while
                    // "12a4" or a seventeen-digit string does not.
                    InputText(
                        Modifier.fillMaxWidth(),
                        state = sepamCodeState,
                        {
                            Regular12("کد سپام")
                        },
                        isError = sepamCodeError!=null,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        inputTransformation = RegexInputTransformation("^[0-9]{0,16}$".toRegex()),
                        error = sepamCodeError
                    )
                    // The icon sits in the same Box as the field, aligned to its start edge, so it
                    // is drawn over the field rather than beside it; taps go to onClickInfo.
                    Image(
                        painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_white_info),
                        contentDescription = "info",
                        modifier = Modifier.clickable {
                            onClickInfo()
                        }.align(Alignment.CenterStart).padding(start = 12.dp, top = 6.dp)
                    )
                }


            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .background(AppTheme.palette.background2, RoundedCornerShape(16.dp)),
            ) {
                Regular12(
                    stringResource(R.string.sepam_detail),
                    Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    color = AppTheme.palette.tertiary4,
                )
            }
        }

        // The button is aligned to the bottom of the outer full-size Box, so it stays pinned there
        // over the column instead of following the cards.
        PrimaryGradientButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            onSendData,
            "استعلام",
            isLoading = isLoading,
            enable = sepamCodeError == null && !sepamCodeState.text.isBlank(),
        )
    }
}

/**
 * With all defaults the field starts empty, so the preview shows the button disabled.
 */
@Preview
@Composable
fun AddChequeSayadCodeScreenPreview() {
    HamrahPlusTheme {
        SepamCodeScreenStateLess()
    }
}
