/*
 * Renders the eKYC step where the user types their ID card serial number. IdSerialCardScreen
 * collects the view model's UI state and hands a stateless layout two things: the view model's own
 * TextFieldState, which receives the typed text directly, and the serial-number error taken from
 * that state. The stateless composable stacks a step bar, a card holding the title, the
 * explanation, the input field and an image, and a submit button. The error drives both the
 * field's error styling and whether the button is enabled. A preview renders the stateless layout
 * with its defaults.
 */
package co.calrato.feature.digitalsignature.ekyc.idSerialNumber

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.digitalsignature.R
import co.calrato.feature.digitalsignature.ekyc.EkycUiState
import co.calrato.feature.digitalsignature.ekyc.EkycViewModel
import co.calrato.feature.digitalsignature.ekyc.components.CAEkycStepBar
import co.calrato.feature.digitalsignature.ekyc.components.CaEkycStatus
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusSpacer
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun IdSerialCardScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    ekycViewModel: EkycViewModel,
    onSubmit: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new uiState value recomposes this screen, so a changed idCardSerialNumberError reaches the
    // field and the button.
    val uiState: EkycUiState by ekycViewModel.uiState.collectAsStateWithLifecycle()
    // The same TextFieldState object the view model holds is passed down, so edits land in it
    // without any onValueChange callback. Only the error comes back through uiState.
    IdSerialCardScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        idCardSerialState = ekycViewModel.idCardSerialNumberState,
        idCardSerialError = uiState.idCardSerialNumberError,
        onSubmit = onSubmit
    )
}

/**
 * Every parameter except modifier has a default, so the preview can call it bare.
 * rememberTextFieldState keeps the typed text across recompositions when no state is supplied.
 */
@Composable
fun IdSerialCardScreenStateLess(
    modifier: Modifier,
    idCardSerialState: TextFieldState = rememberTextFieldState(),
    idCardSerialError: String? = null,
    onSubmit: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        CAEkycStepBar(
            modifier = Modifier,
            caEkycStatus = CaEkycStatus.OnIDCARD
        )

        // weight(1f) makes the card fill the Column's leftover height, which pushes the button to
        // the bottom. Because padding comes after weight, it is applied inside the space the
        // weight assigns.
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentPadding = PaddingValues(horizontal = 28.dp, vertical = 32.dp)
        ) {
            Bold14(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.enter_id_card_serial),
            )
            Regular11(
                text = stringResource(R.string.enter_id_card_detail),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),
            )
            // isError is derived only from the error being non-null. With a null error the field
            // shows no error styling and no message.
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                state = idCardSerialState,
                leadingIcon = {
                    Image(
                        modifier = Modifier
                            .height(24.dp)
                            .width(24.dp)
                            .padding(horizontal = HamrahPlusSpacer.xs),
                        painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.id_card_serial),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                },
                isError = idCardSerialError != null,
                error = idCardSerialError
            )
            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.id_card_serial),
                contentDescription = null
            )
        }
        // The button is enabled whenever the error is null, whatever the field holds. An empty
        // field with no error reported can therefore still be submitted.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            text = stringResource(R.string.con_auth),
            onClick = onSubmit,
            enable = idCardSerialError == null,
        )
    }
}


/**
 * The preview uses the defaults: a fresh empty text state, no error (so the button renders
 * enabled) and a no-op submit.
 */
@Preview
@Composable
fun IdSerialCardScreenStateLessPreview() {
    HamrahPlusTheme {
        IdSerialCardScreenStateLess(
            modifier = Modifier
        )
    }
}
