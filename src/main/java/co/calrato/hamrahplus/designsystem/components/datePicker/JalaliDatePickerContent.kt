/*
 * Lays out the date-picker body as a centered prompt above the spinner picker, which receives
 * every argument unchanged.
 */
package co.calrato.hamrahplus.designsystem.components.datePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular14

/**
 * Keeps no state of its own, so the null and false defaults reach the spinner as they are.
 */
@Composable
fun JalaliDatePickerContent(
    onClickDone: ((JalaliDate) -> Unit),
    yearRange: IntRange,
    selectedDate: JalaliDate? = null,
    minDate: JalaliDate? = null,
    maxDate: JalaliDate? = null,
    selectMaxDateAsDefault: Boolean = false
) {
    // Fills the width and centers its column, with twice as much padding below (64dp) as above
    // (32dp).
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp, bottom = 64.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Full width plus centered text keeps the prompt centered across the row, 8dp in from
            // each side.
            Regular14(
                text = "لطفا تاریخ را انتخاب کنید",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                textAlign = TextAlign.Center,
            )
            // Arguments go by position, so their order must match the spinner's parameter order.
            JalaliSpinnerDatePicker(
                onClickDone, yearRange, selectedDate, minDate, maxDate, selectMaxDateAsDefault
            )
        }
    }

}
