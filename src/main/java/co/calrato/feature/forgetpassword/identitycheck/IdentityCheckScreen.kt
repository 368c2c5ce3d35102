/*
 * Shows the password-recovery identity check: a card with two digit-only text fields and a bottom
 * confirm button. IdentityCheckScreen gets IdentityCheckViewModel from Hilt, collects its uiState
 * and hands the ViewModel's TextFieldState objects, enable flag and matchIdentity callback to
 * IdentityCheckScreenContent. Because the fields write straight into those TextFieldState objects,
 * typed text reaches the ViewModel with no value-change callbacks. IdentityCheckScreenContent only
 * draws what it is given, so the preview can call it with defaults.
 */
package co.calrato.feature.forgetpassword.identitycheck

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.then
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.GroupingOutputTransformation
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Entry point wired to the ViewModel. paddingValues comes from the caller and is only used to lift
 * the bottom bar above the outer insets.
 */
@Composable
fun IdentityCheckScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same ViewModel and its field states.
    val viewModel: IdentityCheckViewModel = hiltViewModel()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new uiState triggers recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // enableConfirmButton is read as a plain property, and its value is taken on each
    // recomposition of this function.
    IdentityCheckScreenContent(
        modifier = modifier,
        nationalCodeState = viewModel.nationalCode,
        cardNumber = viewModel.cardNumber,
        uiState = uiState,
        onSubmit = viewModel::matchIdentity,
        paddingValues = paddingValues,
        enableConfirmButton = viewModel.enableConfirmButton
    )
}


/**
 * The defaults allow rendering without a ViewModel. rememberTextFieldState creates local states,
 * and the confirm button starts disabled.
 */
@Composable
internal fun IdentityCheckScreenContent(
    modifier: Modifier = Modifier,
    nationalCodeState: TextFieldState = rememberTextFieldState(),
    cardNumber: TextFieldState = rememberTextFieldState(),
    uiState: IdentityCheckUiState,
    onSubmit:() -> Unit = {},
    paddingValues: PaddingValues = PaddingValues(0.dp,0.dp),
    enableConfirmButton: Boolean = false
) {
    // Both container colors are Unspecified, so the background comes from the surrounding layout,
    // apart from the bottom bar's own background.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            Surface(
                Modifier
                    .fillMaxWidth()
                    .dropShadow(RectangleShape,Shadow(16.dp, Color.Black.copy(.2f)))
                    .background(AppTheme.palette.background2)
                    .padding(32.dp)
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                color = Color.Unspecified
            ) {
                // Loading state comes only from uiState, while enablement comes from a separate
                // parameter, so the two can differ.
                val isLoading = uiState.isLoading
                // The button calls onSubmit directly and passes no field values, because the
                // receiver already owns the field states.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(id = R.string.accept_and_continue),
                    enable = enableConfirmButton,
                    isLoading = isLoading,
                    onClick = onSubmit
                )
            }
        },
        containerColor = Color.Unspecified
    ) { contentPadding ->
        CardContainer(
            Modifier
                .padding(bottom = contentPadding.calculateBottomPadding())
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 32.dp)
        ) {
            // Instruction line above the two fields, in the theme's tertiary4 color.
            Regular12(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                text = ":اطلاعات زیر را وارد نمایید",
                color = AppTheme.palette.tertiary4
            )
            // National code field, limited to 10 characters by maxLength, then filtered to digits
            // by the chained transformation.
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                state = nationalCodeState,
                label = {
                    Regular12(text = "کد ملی")
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                inputTransformation = InputTransformation.maxLength(10)
                    .then(remember {
                        // Reject the whole edit if it contains any non-digit character
                        InputTransformation {
                            // asCharSequence is the full text as it would be after the edit, so
                            // the whole buffer is checked, not just the inserted part. For
                            // example, typing "a" after "123" gives "123a", index 3 fails, and the
                            // field stays "123".
                            val text = asCharSequence()
                            for (it in text.indices) {
                                if (!text[it].isDigit()) {
                                    revertAllChanges()
                                    return@InputTransformation
                                }
                            }
                        }
                    }),
                lineLimits = TextFieldLineLimits.SingleLine
            )
            // Card number field. The stored text is at most 16 plain digits with no separators.
            InputText(
                modifier = Modifier.fillMaxWidth(),
                state = cardNumber,
                label = {
                    Regular12(text = "شماره کارت")
                },
                placeholder = {
                    Regular12(text = "xxxx xxxx xxxx xxxx")
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                inputTransformation = InputTransformation.maxLength(16)
                    .then(remember {
                        // Reject the whole edit if it contains any non-digit character
                        InputTransformation {
                            // Same full-buffer check as the first field. Pasting "1234-5678" fails
                            // at the dash, so none of the paste is kept.
                            val text = asCharSequence()
                            for (it in text.indices) {
                                if (!text[it].isDigit()) {
                                    revertAllChanges()
                                    return@InputTransformation
                                }
                            }
                        }
                    }),
                outputTransformation = GroupingOutputTransformation(4, " "),
                labelPosition = TextFieldLabelPosition.Attached(
                    expandedAlignment = Alignment.Start,
                    minimizedAlignment = Alignment.Start
                ),
                lineLimits = TextFieldLineLimits.SingleLine
            )
        }
    }
}

/**
 * Preview rendered in both light and dark modes.
 */
@PreviewLightDark
@Composable
private fun IdentityCheckScreenPreview() {
    // The theme wrapper is needed because the content reads AppTheme.palette colors.
    HamrahPlusTheme {
            // With a default IdentityCheckUiState and no other arguments, the preview shows empty
            // fields and a disabled button.
            IdentityCheckScreenContent(
                uiState = IdentityCheckUiState()
            )
        }
}
