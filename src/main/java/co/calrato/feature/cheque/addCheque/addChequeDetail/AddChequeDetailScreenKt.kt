/*
 * Builds the cheque-detail entry step: a date field filled from a Jalali date picker sheet, an
 * amount field and a free-text reason field, with a confirm button pinned to the bottom. The
 * stateful AddChequeDetailScreen reads two view models and passes their state down to the
 * stateless composable. The detail view model only controls whether the date sheet is visible,
 * while the shared view model owns the three TextFieldStates and their error strings. Picking a
 * date stores it as the due date, writes its text into the date field, animates the sheet closed
 * and then asks the detail view model to hide it.
 */
package co.calrato.feature.cheque.addCheque.addChequeDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.core.persiandate.PersianDate
import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.addCheque.AddChequeSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDatePickerSheet
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.textfield.AmountInputText
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddChequeDetailScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    addChequeDetailViewModel: AddChequeDetailViewModel,
    addChequeSharedViewModel: AddChequeSharedViewModel,
    onSendChequeDetailData: () -> Unit = {}
) {
    // Both uiState flows are collected with lifecycle awareness, so the reads of .value below
    // recompose the screen when sheet visibility or the error strings change.
    val state = addChequeDetailViewModel.uiState.collectAsStateWithLifecycle()
    val addChequeSharedUiState = addChequeSharedViewModel.uiState.collectAsStateWithLifecycle()
    val scop = rememberCoroutineScope()
    // Created here and passed down, so the same sheet instance is animated closed in
    // onDateSelected and handed to JalaliDatePickerSheet.
    val dateSheetState = rememberModalBottomSheetState()
    AddChequeDetailScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        onSendData = onSendChequeDetailData,
        isVisibleFromDateSheet = state.value.isVisibleDateSheet,
        dateSheetState = dateSheetState,
        onDismissDateSheet = { addChequeDetailViewModel.hideSheet() },
        onSelectedDate = {
            addChequeSharedViewModel.addDueDate(it)
            addChequeSharedViewModel.dateState.edit {
                // replace(0, length, ...) overwrites whatever the field held with the picked
                // date's toString text. The due date itself is stored separately via addDueDate,
                // and this text is what the button's enable check reads.
                replace(0, length, it.toString())
            }
        },

        scop = scop,
        dateState = addChequeSharedViewModel.dateState,
        onShowDateSheet = { addChequeDetailViewModel.showSheet() },
        balanceState = addChequeSharedViewModel.balanceState,
        detailState = addChequeSharedViewModel.detailState,
        balanceError = addChequeSharedUiState.value.balanceError,
        detailError = addChequeSharedUiState.value.detailError
    )
}

/**
 * Every value and callback is a parameter with a default, so this renders without view models, as
 * the preview does. The defaults create local sheet, scope and text states that nothing outside
 * observes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddChequeDetailScreenStateLess(
    modifier: Modifier = Modifier,
    onSendData: () -> Unit = {},
    isVisibleFromDateSheet: Boolean = false,
    dateSheetState: SheetState = rememberModalBottomSheetState(),
    onDismissDateSheet: () -> Unit = {},
    onSelectedDate: (JalaliDate) -> Unit = {},
    scop: CoroutineScope = rememberCoroutineScope(),
    dateState: TextFieldState = rememberTextFieldState(),
    onShowDateSheet: () -> Unit = {},
    balanceState: TextFieldState = rememberTextFieldState(),
    detailState: TextFieldState = rememberTextFieldState(),
    balanceError: String? = null,
    detailError: String? = null,

    ) {

    // Remembered without keys, so the current time is captured once when this composable enters
    // composition and is not refreshed while it stays on screen.
    val persianDate = remember { PersianDate(System.currentTimeMillis()) }
    // Covers the current Jalali year and the next 20; for example, a shYear of 1403 gives
    // 1403..1423.
    val range = remember(persianDate.shYear) {
        IntRange(persianDate.shYear, persianDate.shYear + 20)
    }

    // Order matters here: the selection is reported first, then the hide animation runs in scop.
    // onDismissDateSheet runs from invokeOnCompletion, so visibility flips to hidden only after
    // the animation finishes or the job is cancelled.
    val onDateSelected: (JalaliDate) -> Unit = {
        onSelectedDate(it)
        scop.launch {
            dateSheetState.hide()
        }.invokeOnCompletion {
            onDismissDateSheet()
        }
    }

    // The Box lets the form column sit at the top while the button is aligned to the bottom of the
    // same area.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(AppTheme.palette.background2,shape = RoundedCornerShape(16.dp) ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Bold12(
                text = stringResource(R.string.add_cheque_detail),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
                    .padding(top = 24.dp),
                color = AppTheme.palette.tertiary5
            )

            // The action icon opens the date sheet by asking the detail view model to show it. The
            // field's text is written from onSelectedDate.
            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                state = dateState,
                placeholderText = stringResource(R.string.saresid_date),
                actionPainter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_calendar),
                onClickAction = {
                    onShowDateSheet.invoke()
                }
            )

            // maxLengthInChars caps the balance input at 18 characters.
            AmountInputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 21.dp),
                state = balanceState,
                maxLengthInChars = 18,
                error = balanceError,
                isError = balanceError != null
            )

            // Error text for this field and the amount field comes from the shared view model's
            // state, not from checks made in this composable.
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 24.dp),
                state = detailState,
                placeholder = {
                    Bold12(text = "دلیل تسویه چک را در این قسمت وارد نمایید")
                },
                // Only Arabic-script letters and spaces, up to 250 characters
                inputTransformation = RegexInputTransformation(regex = Regex("^[\u0600-\u06ff ]{0,250}$")),
                error = detailError,
                isError = detailError != null
            )
        }
        // Recomputed on each recomposition from the current field text and errors. For example, a
        // set date, an amount of "500000" and a filled reason still give false if detailError is
        // non-null. Whitespace-only text counts as blank.
        val isButtonEnable = dateState.text.isNotBlank() &&
                balanceError == null &&
                balanceState.text.isNotBlank() &&
                detailError == null &&
                detailState.text.isNotBlank()
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            onClick = onSendData,
            text = stringResource(R.string.confirm_and_cont),
            enable = isButtonEnable
        )
    }


    // Declared outside the Box. Its visibility comes from the detail view model, and both the done
    // path and a user dismissal end in onDismissDateSheet.
    JalaliDatePickerSheet(
        sheetState = dateSheetState,
        isVisible = isVisibleFromDateSheet,
        onClickDone = onDateSelected,
        onDismissed = onDismissDateSheet,
        yearRange = range
    )
}

@Preview
@Composable
private fun Preview() {
    HamrahPlusTheme {
        // All defaults are used, so the preview shows empty fields, no errors and a disabled
        // button.
        AddChequeDetailScreenStateLess()

    }
}
