/*
 * Collects a promissory receiver's full name, national code and mobile number on a form, and
 * enables the confirm button only when no field has an error. RealPersonInfoScreen reads the text
 * holders straight from the shared view model and the error strings from its collected uiState,
 * then passes both to the stateless PersonInfoContent. Typing changes the view model's
 * TextFieldState objects in place, so this screen never copies text back. Any validation that
 * refreshes the errors happens in the view model, outside this file.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlin.text.Regex

@Composable
fun RealPersonInfoScreen(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    sharedViewModel: IssuePromissorySharedViewModel = hiltViewModel(),
    contentPaddingValues: PaddingValues
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so error
    // changes redraw the form only while it is visible.
    val state by sharedViewModel.uiState.collectAsStateWithLifecycle()

    // Text holders come from view-model properties rather than from state, so their values live as
    // long as the shared view model and not this composition.
    PersonInfoContent(
        modifier =
            modifier
                .padding(contentPaddingValues),
        onConfirm = onConfirm,
        realCustomerFullName = sharedViewModel.realCustomerFullName,
        realCustomerNationalCode = sharedViewModel.realCustomerNationalCode,
        realCustomerMobileNumber = sharedViewModel.realCustomerMobileNumber,
        nameError = state.nameError,
        nationalCodeError = state.nationalCodeError,
        mobileError = state.mobileError
    )
}

/**
 * Stateless form, where every default lets it render alone as in the preview; the default error of
 * "" is non-null, so the button stays disabled unless errors are passed in.
 */
@Composable
fun PersonInfoContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    realCustomerFullName: TextFieldState = rememberTextFieldState(),
    realCustomerNationalCode: TextFieldState = rememberTextFieldState(),
    realCustomerMobileNumber: TextFieldState = rememberTextFieldState(),
    nameError: String? = "",
    nationalCodeError: String? = "",
    mobileError: String? = ""
) {
    // The card is drawn at the top and the button is pinned to the bottom inside the same
    // full-size Box, so the button is placed over the bottom of the area and does not follow the
    // card.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        CardContainer(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Regular11(
                    text = stringResource(R.string.promissory_person_info_guide),
                    color = AppTheme.palette.tertiary5
                )

                // Combined with spacedBy(16.dp), this 1dp spacer makes a 33dp gap (16 + 1 + 16)
                // between the guide text and the header, instead of 16dp.
                Spacer(modifier = Modifier.height(1.dp))

                Bold14(
                    text = stringResource(R.string.promissory_receiver_info),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.palette.tertiary5,
                )

                // The name field has no input transformation and uses the default keyboard, so
                // only nameError limits its content.
                InputText(
                    state = realCustomerFullName,
                    error = nameError,
                    modifier = Modifier.fillMaxWidth(),
                    isError = !nameError.isNullOrBlank(),
                    label = {
                        Text(text = "نام و نام خانوادگی")
                    },
                )

                // isNullOrBlank treats both null and "" as no error, so a blank message shows no
                // error styling.
                InputText(
                    state = realCustomerNationalCode,
                    modifier = Modifier.fillMaxWidth(),
                    isError = !nationalCodeError.isNullOrBlank(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,10}$")),
                    label = {
                        Text(text = "کدملی")
                    },
                    error = nationalCodeError
                )

                InputText(
                    state = realCustomerMobileNumber,
                    modifier = Modifier.fillMaxWidth(),
                    isError = !mobileError.isNullOrBlank(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,11}$")),
                    label = {
                        Text(text = "شماره موبایل")
                    },
                    error = mobileError
                )

                Spacer(modifier = Modifier.height(1.dp))
            }
        }
        PrimaryGradientButton(
            modifier = Modifier
                .padding(vertical = 24.dp, horizontal = 16.dp)
                .align(Alignment.BottomCenter),
            onClick = onConfirm,
            text = stringResource(R.string.accept),
            enable = (nameError == null && nationalCodeError == null) && mobileError == null
        )
    }
}

@PreviewLightDark
@Composable
private fun IssueOrGuaranteePreview() {
    HamrahPlusTheme {
        // Runs with all defaults: empty remembered fields, and "" errors that leave the button
        // disabled.
        PersonInfoContent()
    }
}
