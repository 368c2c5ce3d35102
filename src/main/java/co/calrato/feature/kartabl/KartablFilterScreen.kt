/*
 * Builds the filter form for the kartabl list in Compose and hands the chosen filters back to the
 * shared view model. KartablFilterScreen reads the three sheet-visibility flags from the view
 * model's uiState, then passes the view model's text field states and methods into
 * KartablFilterScreenStateless. The stateless composable draws inputs for kartabl id, date range,
 * service type and reference id, and three bottom sheets for picking them. Each pick is saved in
 * local remembered state, forwarded to the view model and written as display text into the
 * matching text field state. Search builds an AdvancedFilterRequest from those values.
 */
package co.calrato.feature.kartabl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.kartabl.ServiceType
import co.calrato.feature.kartabl.model.AdvancedFilterRequest
import co.calrato.hamrahplus.designsystem.components.baseSheet.selectableItemSheet.SelectItemSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.selectableItemSheet.SheetItem
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDatePickerContent
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.core.scrollWithIme
import co.calrato.hamrahplus.ui.resouces.R as UiR

@Composable
fun KartablFilterScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    kartablSharedViewModel: KartablSharedViewModel,
    popBackStack: () -> Unit = {},
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Only the
    // sheet flags come from this state. The text field states are taken straight from the view
    // model by reference, so edits made on this screen land in the view model's objects.
    val state by kartablSharedViewModel.uiState.collectAsStateWithLifecycle()
    KartablFilterScreenStateless(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        kartablIdState = kartablSharedViewModel.kartablIdState,
        referenceId = kartablSharedViewModel.referenceId,
        fromDateState = kartablSharedViewModel.fromDateState,
        toDateState = kartablSharedViewModel.toDateState,
        serviceType = kartablSharedViewModel.serviceType,
        isShowToDatePickerSheet = state.isShowToDatePickerSheet,
        hideToDatePickerSheet = kartablSharedViewModel::hideToDatePickerSheet,
        isShowFromDatePickerSheet = state.isShowFromDatePickerSheet,
        hideFromDatePickerSheet = kartablSharedViewModel::hideFromDatePickerSheet,
        isShowReqTypeSheet = state.isShowReqTypeSheet,
        hideReqTypeSheet = kartablSharedViewModel::hideReqTypeSheet,
        onShowFromDateSheet = kartablSharedViewModel::showFromDatePickerSheet,
        onShowToDateSheet = kartablSharedViewModel::showToDatePickerSheet,
        onShowServiceTypeSheet = kartablSharedViewModel::showReqTypeSheet,
        onFromDateChange = kartablSharedViewModel::setFromDateValue,
        onToDateChange = kartablSharedViewModel::setToDateValue,
        onSelectServiceType = kartablSharedViewModel::setServiceTypeValue,
        onConfirmFilters = { filters ->
            kartablSharedViewModel.applyAdvancedFilters(filters)
            popBackStack()
        },
        onClearFilters = {
            kartablSharedViewModel.clearSearchFields()
        }
    )
}

/**
 * Every parameter has a default, so the preview can call it with no arguments; the default text
 * field states are local ones from rememberTextFieldState and are not shared with any view model.
 */
@Composable
fun KartablFilterScreenStateless(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(0.dp),
    kartablIdState: androidx.compose.foundation.text.input.TextFieldState = rememberTextFieldState(),
    referenceId: androidx.compose.foundation.text.input.TextFieldState = rememberTextFieldState(),
    fromDateState: androidx.compose.foundation.text.input.TextFieldState = rememberTextFieldState(),
    toDateState: androidx.compose.foundation.text.input.TextFieldState = rememberTextFieldState(),
    serviceType: androidx.compose.foundation.text.input.TextFieldState = rememberTextFieldState(),
    isShowToDatePickerSheet: Boolean = false,
    hideToDatePickerSheet: () -> Unit = {},
    isShowFromDatePickerSheet: Boolean = false,
    hideFromDatePickerSheet: () -> Unit = {},
    isShowReqTypeSheet: Boolean = false,
    hideReqTypeSheet: () -> Unit = {},
    onShowFromDateSheet: () -> Unit = {},
    onShowToDateSheet: () -> Unit = {},
    onShowServiceTypeSheet: () -> Unit = {},
    onFromDateChange: (JalaliDate) -> Unit = {},
    onToDateChange: (JalaliDate) -> Unit = {},
    onSelectServiceType: (ServiceType) -> Unit = {},
    onConfirmFilters: (AdvancedFilterRequest) -> Unit = {},
    onClearFilters: () -> Unit = {},
) {
    // The text field states hold only display strings, so the typed date and service type values
    // are kept here and used to build the request. They are plain remember values, so they live
    // only as long as this composition and start out null.
    val selectedFromDate =
        remember { mutableStateOf<JalaliDate?>(null) }
    val selectedToDate =
        remember { mutableStateOf<JalaliDate?>(null) }
    val selectedServiceType =
        remember { mutableStateOf<ServiceType?>(null) }
    Box(
        modifier = modifier.scrollWithIme(
            contentPaddingValues,
            LocalDensity.current
        )) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(
                    AppTheme.palette.background2,
                    RoundedCornerShape(16.dp)
                )
        ) {


            Bold14(
                text = stringResource(R.string.kartablId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    )
            )


            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    )
                    .padding(top = 5.dp),
                state = kartablIdState,
                placeholder = {},
            )
            Bold14(
                text = stringResource(R.string.submit_date_range),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    )
            )
            // The from-date field opens the picker sheet through onClickAction; its text is filled
            // only by the sheet's onClickDone below.
            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    )
                    .padding(top = 12.dp),
                state = fromDateState,
                actionPainter = painterResource(UiR.drawable.ic_calendar),
                placeholderText = stringResource(R.string.from_date),
                onClickAction = onShowFromDateSheet
            )
            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    ),
                state = toDateState,
                actionPainter = painterResource(UiR.drawable.ic_calendar),
                placeholderText = stringResource(R.string.to_date),
                onClickAction = onShowToDateSheet
            )
            Bold14(
                text = "نوع درخواست",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    )
            )
            // Opens the service type sheet. The field text shows the chosen entry's persianTitle,
            // while the enum value itself is kept in selectedServiceType.
            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    )
                    .padding(top = 12.dp),
                state = serviceType,
                actionPainter = painterResource(UiR.drawable.ic_arrow_down),
                placeholderText = stringResource(R.string.req_type),
                onClickAction = onShowServiceTypeSheet
            )


            Bold14(
                text = stringResource(R.string.ref_id),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    )
            )
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    )
                    .padding(top = 5.dp),
                state = referenceId,
                placeholder = {},
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 32.dp
                    ),
            ) {
                val shape = RoundedCornerShape(10.dp)
                // On click, free-text ids are trimmed to null when blank: an id of "  " becomes
                // null and "123" stays "123". Dates and service type come from the local picks,
                // not from the text in their fields. If nothing was picked since this composition
                // began, they are null even if the view model's text states still show earlier
                // text.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    shape = shape,
                    onClick = {
                        val filters = AdvancedFilterRequest(
                            kartablId = kartablIdState.text.toString().takeIf { it.isNotBlank() },
                            referenceId = referenceId.text.toString().takeIf { it.isNotBlank() },
                            fromDate = selectedFromDate.value,
                            toDate = selectedToDate.value,
                            serviceType = selectedServiceType.value
                        )
                        onConfirmFilters.invoke(filters)
                    },
                    text = stringResource(R.string.search)
                )
                // Clears the three local picks first, so a later Search sends null for them.
                // Emptying the text fields is left to onClearFilters.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 4.dp)
                        .weight(1f),
                    text = stringResource(R.string.remove_all),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.palette.background1,
                        contentColor = AppTheme.palette.tertiary4
                    ),
                    onClick = {
                        selectedFromDate.value = null
                        selectedToDate.value = null
                        selectedServiceType.value = null
                        onClearFilters.invoke()
                    }
                )
            }
        }
    }

    // Shown while isShowFromDatePickerSheet is true; closing it without picking only calls
    // hideFromDatePickerSheet and leaves the earlier pick as it was.
    Sheet(
        showSheet = isShowFromDatePickerSheet,
        onClose = hideFromDatePickerSheet
    ) {
        // yearRange limits the picker to Jalali years 1404 through 1500. On done, the date is
        // stored locally, forwarded to the view model, written into the field and the sheet is
        // hidden, in that order.
        JalaliDatePickerContent(
            yearRange = IntRange(1404, 1500),
            onClickDone = {
                selectedFromDate.value = it
                onFromDateChange(it)
                fromDateState.edit {
                    // Replacing from 0 to length overwrites the whole buffer, so a second pick
                    // replaces the first date instead of appending to it; on an empty buffer
                    // length is 0 and this acts as an insert.
                    replace(
                        0,
                        length,
                        it.toString()
                    )
                }
                hideFromDatePickerSheet.invoke()
            }
        )
    }

    // Mirrors the from-date sheet for the end date. The two picks are stored separately and
    // nothing in this file compares them.
    Sheet(
        showSheet = isShowToDatePickerSheet,
        onClose = hideToDatePickerSheet
    ) {
        JalaliDatePickerContent(
            yearRange = IntRange(1404, 1500),
            onClickDone = {
                selectedToDate.value = it
                onToDateChange(it)
                toDateState.edit {
                    // Same whole-buffer replace as the from-date field, using the date's toString
                    // as display text.
                    replace(
                        0,
                        length,
                        it.toString()
                    )
                }
                hideToDatePickerSheet.invoke()
            }
        )
    }

    Sheet(
        showSheet = isShowReqTypeSheet,
        onClose = hideReqTypeSheet
    ) {
        // Every ServiceType entry becomes one sheet item in declaration order, labeled by its
        // persianTitle, and the item carries the enum value itself so the click handler gets a
        // ServiceType back.
        val items = ServiceType.entries.map { SheetItem(it, it.persianTitle) }
        SelectItemSheet(
            items = items,
            onItemClick = { selectedService ->
                selectedServiceType.value = selectedService
                onSelectServiceType(selectedService)
                serviceType.edit {
                    // The field shows persianTitle, while selectedServiceType keeps the enum that
                    // goes into the request.
                    replace(
                        0,
                        length,
                        selectedService.persianTitle
                    )
                }
                hideReqTypeSheet.invoke()
            }
        )
    }
}

/**
 * Uses the light and dark preview annotation declared below and renders with all defaults, so no
 * view model is needed.
 */
@AppThemePreviewAnnotation
@Composable
private fun KartablFilterScreenStatelessPreview() {
    // Wrapped in HamrahPlusTheme so that the AppTheme.palette colors read by the form are
    // provided.
    HamrahPlusTheme {
        KartablFilterScreenStateless()
    }
}

/** Light and dark previews of a screen. */
@androidx.compose.ui.tooling.preview.PreviewLightDark
annotation class AppThemePreviewAnnotation
