/*
 * Shows a Jalali date picker inside a Material 3 modal bottom sheet that is composed only while
 * isVisible is true. The done callback, year range, preselected date, min/max bounds and
 * max-date-default flag go straight into JalaliDatePickerContent. Dismiss requests go back through
 * onDismissed without touching isVisible, so the caller must turn the flag off, as the preview
 * does.
 */
package co.calrato.hamrahplus.designsystem.components.datePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JalaliDatePickerSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onClickDone: (JalaliDate) -> Unit = {},
    onDismissed: () -> Unit = {},
    sheetGesturesEnabled: Boolean = false,
    yearRange: IntRange = 1280..1420,
    selectedDate: JalaliDate? = null,
    minDate: JalaliDate? = null,
    maxDate: JalaliDate? = null,
    selectMaxDateAsDefault: Boolean = false
) {
    // When false, the sheet leaves composition outright rather than being hidden through
    // sheetState.
    if (isVisible) {
        // Drag gestures default to off and there is no drag handle, so by default the sheet is not
        // dragged closed and dismissal arrives through onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            sheetGesturesEnabled = sheetGesturesEnabled,
            containerColor = AppTheme.palette.background2,
            dragHandle = null
        ) {
            // Arguments are positional, so their order must match the content's parameter list.
            JalaliDatePickerContent(
                onClickDone,
                yearRange,
                selectedDate,
                minDate,
                maxDate,
                selectMaxDateAsDefault
            )
        }
    }
}

@Preview
@Composable
private fun JalaliDatePickerSheetPreview() {
    // A remembered flag lets the preview's dismiss callback actually remove the sheet.
    var visible by remember {
        mutableStateOf(true)
    }
    HamrahPlusTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            JalaliDatePickerSheet(
                isVisible = visible,
                onDismissed = {
                    visible = false
                }
            )
        }
    }
}
