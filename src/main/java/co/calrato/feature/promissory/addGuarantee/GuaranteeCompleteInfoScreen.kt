/*
 * Renders a Compose form for completing a guarantee, backed by a shared view model that owns the
 * three text field states and the UI state. The screen reads error and loading flags from uiState
 * and passes them, with the view model's text states, into DescriptionForm. The confirm button
 * calls publishGuarantee, and each emission of the view model's effect flow then runs the caller's
 * onConfirmClick. Changing the address is delegated to the caller through onClickChangeAddress.
 */
package co.calrato.feature.promissory.addGuarantee

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun GuaranteeCompleteInfoScreen(
    modifier: Modifier,
    onConfirmClick: () -> Unit,
    onClickChangeAddress: () -> Unit,
    contentPaddingValues: PaddingValues,
    sharedViewModel: GuaranteePromissorySharedVM,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each read of state.value
    // below recomposes this function when uiState changes.
    val state = sharedViewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. The emitted value is ignored, so any effect triggers
    // onConfirmClick.
    LaunchedEffect(key1 = Unit) {
        sharedViewModel.effect.onEach { onConfirmClick() }.launchIn(this)
    }

    // The Box lets the confirm button align to the bottom while the card stays at the top. The
    // caller's content padding is applied before the 16dp horizontal inset.
    Box(
        modifier
            .padding(paddingValues = contentPaddingValues)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        CardContainer(modifier = Modifier.fillMaxWidth()) {
            Regular12(
                text = stringResource(R.string.complete_info),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.palette.tertiary5
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The view model's states are passed explicitly, so DescriptionForm's remembered
            // defaults are not used here. A null error means no error is shown for that field.
            DescriptionForm(
                addressState = sharedViewModel.issuerAddress,
                nationalCodeState = sharedViewModel.nationalCodeState,
                promissoryIdState = sharedViewModel.promissoryIdState,
                nationalCodeError = state.value.nationalCodeError,
                promissoryIdError = state.value.promissoryIdError,
                isLoadingAddress = state.value.isLoadingAddress,
                onShowAddressSheet = onClickChangeAddress
            )
        }
        // Enablement only checks that each field is non-blank, not its length. For example, a
        // one-digit national code with a filled address and promissory id enables the button.
        // Reading the states' text here makes the button update as the user types.
        PrimaryGradientButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = 42.dp),
            onClick = { sharedViewModel.publishGuarantee() },
            isLoading = state.value.isLoadingGuarantee,
            enable = (sharedViewModel.nationalCodeState.text.isNotBlank()
                    && sharedViewModel.issuerAddress.text.isNotBlank()
                    && sharedViewModel.promissoryIdState.text.isNotBlank()),
            text = "تایید و ادامه",
        )
    }
}

/**
 * Lays out the two numeric inputs, the read-only address field and the address edit button,
 * separated by 12dp spacers. Each field shows its error text when one is non-null.
 */
@Composable
private fun DescriptionForm(
    addressState: TextFieldState = rememberTextFieldState(),
    nationalCodeState: TextFieldState = rememberTextFieldState(),
    promissoryIdState: TextFieldState = rememberTextFieldState(),
    nationalCodeError: String? = null,
    promissoryIdError: String? = null,
    onShowAddressSheet: () -> Unit = {},
    isLoadingAddress: Boolean = false
) {
    // The pattern matches empty text up to ten ASCII digits; an eleventh digit or any non-digit
    // does not match.
    InputText(
        modifier = Modifier.fillMaxWidth(),
        state = nationalCodeState,
        label = { Regular12(text = "کد ملی") },
        isError = nationalCodeError != null,
        error = nationalCodeError,
        inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,10}$")),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
    Spacer(modifier = Modifier.height(12.dp))
    // The same digit-only pattern as the national code, but allowing up to sixteen digits.
    InputText(
        modifier = Modifier.fillMaxWidth(),
        state = promissoryIdState,
        label = { Regular12(text = "شناسه قبض") },
        isError = promissoryIdError != null,
        error = promissoryIdError,
        inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,16}$")),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
    Spacer(modifier = Modifier.height(12.dp))
    // The address is only edited through the address sheet
    InputText(
        modifier = Modifier
            .fillMaxWidth(),
        label = { Regular12(text = "آدرس") },
        state = addressState,
        enabled = false
    )
    Spacer(modifier = Modifier.height(12.dp))
    // Shows the uiState address-loading flag on this button, and a tap hands control to the
    // caller's address sheet.
    SecondaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = "ویرایش آدرس",
        isLoading = isLoadingAddress,
        onClick = onShowAddressSheet
    )
}
