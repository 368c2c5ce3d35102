/*
 * Renders the registration step where the user enters an ID card number and picks a birth date
 * from a Jalali date picker sheet. PersonalInfoScreen reads the view model's UI state and field
 * states, works out whether submit is allowed, and hands everything to
 * PersonalInfoScreenStateLess, which holds only the sheet's visibility flag. The stateless
 * composable needs a shared transition scope and a visibility scope from composition locals. The
 * picked date goes back to the view model through onBirthDateSelected and returns as
 * uiState.birthDate.
 */
package co.calrato.feature.register.info

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.core.persiandate.PersianDate
import co.calrato.feature.WelcomeLogoType
import co.calrato.feature.register.RegisterViewModel
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDatePickerSheet
import co.calrato.hamrahplus.designsystem.components.surface.ArcSurfaceDark
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.localTranstionScope
import co.calrato.hamrahplus.designsystem.utils.localVisibilityTransitionScope

@Composable
internal fun PersonalInfoScreen(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit = {},
    viewModel: RegisterViewModel
) {
    // Reading .value makes this composable recompose on each new state, and collection pauses
    // while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Submit is enabled only when both text fields hold non-blank text and the error is null or
    // blank.
    val isSubmitEnabled = viewModel.idCardFieldState.text.isNotBlank() &&
            uiState.idCardNumberError.isNullOrBlank() &&
            viewModel.birthDateFieldState.text.isNotBlank()

    // The view model's TextFieldState objects are passed by reference, so typing in the form edits
    // the view model's own field state.
    PersonalInfoScreenStateLess(
        modifier = modifier,
        birthDateFieldState = viewModel.birthDateFieldState,
        idCardNumberFieldState = viewModel.idCardFieldState,
        idCardNumberError = uiState.idCardNumberError,
        isSubmitEnabled = isSubmitEnabled,
        selectedBirthDate = uiState.birthDate,
        onSubmit = onSubmit,
        onBirthDateSelected = viewModel::onSelectedBirthDate
    )
}
@Composable
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)
internal fun PersonalInfoScreenStateLess(
    modifier: Modifier = Modifier,
    birthDateFieldState: TextFieldState = rememberTextFieldState(),
    idCardNumberFieldState: TextFieldState = rememberTextFieldState(),
    idCardNumberError: String? = null,
    isSubmitEnabled: Boolean = false,
    selectedBirthDate: JalaliDate? = null,
    onSubmit: () -> Unit = {},
    onBirthDateSelected: (JalaliDate) -> Unit = {}
) {
    // Both scopes must come from an enclosing provider, or error() throws IllegalStateException
    // during composition.
    val sharedTransitionScope = localTranstionScope.current ?: error("SharedTransitionScope notfound")
    val visibilityTransitionScope = localVisibilityTransitionScope.current ?: error("VisibilityTransitionScope notfound")
    with(sharedTransitionScope) {
        // This flag is the single source of truth for the sheet. It uses remember, so it is not
        // restored after a configuration change.
        val isVisible = remember { mutableStateOf(false) }
        val state = rememberModalBottomSheetState()
        // Show/Hide sheet
        LaunchedEffect(isVisible.value) {
            // The effect restarts on each change of the flag, cancelling any running show or hide
            // and moving the sheet to match.
            if (isVisible.value) {
                state.show()
            } else {
                state.hide()
            }
        }
        ArcSurfaceDark(modifier = modifier, content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // Shared element keys pair these elements with elements of the same key elsewhere
                // in the same SharedTransitionScope.
                WelcomeLogoType(
                    modifier = Modifier.fillMaxWidth()
                        .weight(.5f)
                        .sharedElement(
                            rememberSharedContentState(key = "Welcome"),
                            animatedVisibilityScope = visibilityTransitionScope
                        )
                )
                PersonalInfoForm(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sharedElement(
                            rememberSharedContentState(key = "form"),
                            animatedVisibilityScope = visibilityTransitionScope,
                        )
                        .background(
                            AppTheme.palette.background2, RoundedCornerShape(
                                topStart = 24.dp,
                                topEnd = 24.dp
                            )
                        )
                        .navigationBarsPadding()
                        .padding(vertical = 48.dp)
                        .padding(horizontal = 24.dp)
                        .imePadding(),
                    idCardNumberFieldState = idCardNumberFieldState,
                    birthdateFieldState = birthDateFieldState,
                    idCardNumberError = idCardNumberError,
                    isSubmitEnabled = isSubmitEnabled,
                    onSubmit = onSubmit,
                    onBirthdateClick = { isVisible.value = true }
                )
            }
        })

        JalaliDatePickerSheet(
            sheetState = state,
            isVisible = isVisible.value,
            onClickDone = {
                onBirthDateSelected.invoke(it)
                isVisible.value = false
            },
            minDate = JalaliDate(1305, 1, 1),
            maxDate = JalaliDate(PersianDate.today().shYear - 18, 12, 29),
            selectedDate = selectedBirthDate ?: JalaliDate(PersianDate.today().shYear - 18, 1, 1),
            onDismissed = {
                isVisible.value = false
            }
        )
    }
}

@Composable
@Preview
private fun RegisterScreenPreview() {
    HamrahPlusTheme {
        // Every other argument uses its default, so the preview shows submit disabled, no error
        // and no selected date.
        PersonalInfoScreenStateLess(
            birthDateFieldState = rememberTextFieldState(),
            idCardNumberFieldState = rememberTextFieldState(),
        )
    }
}
