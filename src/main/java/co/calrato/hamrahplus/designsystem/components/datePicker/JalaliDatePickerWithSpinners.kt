/*
 * Shows a Jalali date picker made of three scrolling columns for day, month and year, plus a
 * confirm button that reports the chosen date. The bounds come from minDate and maxDate, or else
 * from yearRange. Each column's item list is built from those bounds and from the columns after
 * it: years span the range, months are trimmed in the boundary years, and days are trimmed in the
 * boundary months. Each column holds its own PickerState, and an effect keeps the current choice
 * while it is still listed. On confirm, the selected strings are parsed into a JalaliDate and
 * clamped into range.
 */
package co.calrato.hamrahplus.designsystem.components.datePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.core.persiandate.PersianDate
import co.calrato.core.persiandate.monthNameToOrdinal
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton

/**
 * Month names in calendar order; on confirm, a name's index plus one gives the month number.
 */
val months =
    listOf(
        "فروردین",
        "اردیبهشت",
        "خرداد",
        "تیر",
        "مرداد",
        "شهریور",
        "مهر",
        "آبان",
        "آذر",
        "دی",
        "بهمن",
        "اسفند",
    )



@Composable
fun JalaliSpinnerDatePicker(
    onDateSelected: (JalaliDate) -> Unit,
    yearRange: IntRange = 1280..1420,
    selectedDate: JalaliDate? = null,
    minDate: JalaliDate? = null,
    maxDate: JalaliDate? = null,
    selectMaxDateAsDefault: Boolean = false,
) {

    val persianDateUtil = remember { PersianDate() }

    // With no minDate, the range starts on the first day of yearRange.first; for example,
    // 1280..1420 gives 1280/1/1.
    val minDateVar = minDate ?: JalaliDate(yearRange.first,1,1)
    val maxDateVar = remember(minDateVar,maxDate,yearRange) {
        // With no maxDate, the range ends on month 12, day 29 of yearRange.last.
        maxDate ?: JalaliDate(yearRange.last,12,29)
    }
    val initialDate = remember(selectedDate, minDateVar, maxDateVar,selectMaxDateAsDefault) {
        // An explicit selectedDate wins; otherwise the flag picks the upper or lower bound. The
        // result is clamped, so a selectedDate of 1300/1/1 with a minimum of 1350/1/1 starts at
        // 1350/1/1.
        val rawDate = selectedDate ?: if (selectMaxDateAsDefault) maxDateVar else minDateVar
        rawDate.coerceIn(minDateVar, maxDateVar)
    }

    val yearValues = remember(minDateVar,maxDateVar) { (minDateVar.year..maxDateVar.year).map { it.toString() } }
    // Falls back to the first year if the initial year is somehow not listed.
    val yearSelectedItemIndex =
        remember(yearValues, initialDate) { yearValues.indexOf(initialDate.year.toString()).takeIf { it >= 0 } ?: 0 }
    // Remembered without keys, so the state outlives changes to the range; the effect below
    // reconciles it with the new list.
    val yearPickerState =  remember { PickerState() }
    // Keep the current selection while it is still available, otherwise fall back to the initial index
    LaunchedEffect(yearValues,yearSelectedItemIndex) {
        val current= yearPickerState.selectedItem

        yearPickerState.selectedItem = if (current != null && current in yearValues) {
            current
        } else {
             yearValues.getOrNull(yearSelectedItemIndex)
        }

    }

    val selectedYearItem = yearPickerState.selectedItem

    // Recomputed whenever the selected year changes.
    val monthValues = remember(selectedYearItem,minDateVar,maxDateVar,persianDateUtil) {
        val allMonths = persianDateUtil.monthList().toList()

        // Before the year effect first runs, the selection is null and the initial date's year is
        // used.
        val year = selectedYearItem?.toIntOrNull() ?: initialDate.year
        when {
            // Month numbers start at 1 while list indices start at 0, and subList's end is
            // exclusive. A minimum month of 3 and a maximum month of 7 in the same year give
            // indices 2 until 7, which is five months.
            year == minDateVar.year && year == maxDateVar.year ->
                allMonths.subList(minDateVar.month - 1, maxDateVar.month)

            year == minDateVar.year ->
                allMonths.subList(minDateVar.month - 1, allMonths.size)

            year == maxDateVar.year ->
                allMonths.subList(0, maxDateVar.month)

            else -> allMonths
        }
    }
    val monthSelectedItemIndex =
        remember(monthValues,initialDate,persianDateUtil) {
            // Looks up the initial month's name in the full list, then finds its position in the
            // trimmed list. If the initial month is 5 and the trimmed list starts at month 3, the
            // index is 2.
            val initialMonthName = persianDateUtil.monthList().getOrNull(initialDate.month -1) ?: monthValues.firstOrNull()?:""
            monthValues.indexOf(initialMonthName).takeIf { it >= 0 } ?: 0
        }
    val monthPickerState = remember { PickerState() }
    LaunchedEffect(monthValues,monthSelectedItemIndex) {
        val current= monthPickerState.selectedItem

        monthPickerState.selectedItem = if (current != null && current in monthValues) {
            current
        } else {
             monthValues.getOrNull(monthSelectedItemIndex)
        }
    }

    val selectedMonthItem = monthPickerState.selectedItem
    // Rebuilt when the year or month selection changes, so day counts follow each month's length.
    val dayState = remember(selectedYearItem,selectedMonthItem,minDateVar,maxDateVar,persianDateUtil) {
        val year = selectedYearItem?.toIntOrNull() ?: initialDate.year
        val monthName=selectedMonthItem ?: persianDateUtil.monthList().first()
        val month = persianDateUtil.monthNameToOrdinal(monthName)
        val monthLength = persianDateUtil.getMonthLength(year,month)

        // Only the boundary month of the boundary year is trimmed. A minimum of 1400/3/10 makes
        // month 3 of 1400 start at day 10.
        val startDay = if (year == minDateVar.year && month == minDateVar.month)
            minDateVar.day
        else 1

        val endDay = if (year == maxDateVar.year && month == maxDateVar.month)
            maxDateVar.day
        else monthLength

         (startDay..endDay).map { it.toString() }.toMutableStateList()
    }
    // If the initial day is missing from the new list, for example after a switch to a shorter
    // month, the first listed day is used.
    val dayValueSelectedIndex =remember(dayState,initialDate) { dayState.indexOf(initialDate.day.toString()).takeIf { it>=0 }?: 0 }
    val dayPickerState =remember { PickerState() }
    LaunchedEffect(dayState,dayValueSelectedIndex) {
        val current= dayPickerState.selectedItem

        dayPickerState.selectedItem = if (current != null && current in dayState) {
            current
        } else {
             dayState.getOrNull(dayValueSelectedIndex)
        }
    }

    // Columns run day, month, year in layout order, with equal weights.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        Picker(
            modifier = Modifier.weight(0.3f),
            items = dayState,
            state = dayPickerState,
            initialSelectedIndex = dayValueSelectedIndex,
            visibleItemsCount = 5,
        )

        Picker(
            modifier = Modifier.weight(0.3f),
            items = monthValues,
            state = monthPickerState,
            initialSelectedIndex = monthSelectedItemIndex,
            visibleItemsCount = 5,

            )
        Picker(
            modifier = Modifier.weight(0.3f),
            items = yearValues,
            state = yearPickerState,
            initialSelectedIndex = yearSelectedItemIndex,
            visibleItemsCount = 5,
        )
    }

    Spacer(Modifier.height(16.dp))
    // Reads the three picker states only when clicked, so the callback always sees the latest
    // selections. The states are remembered objects, so the lambda's references to them stay
    // valid.
    val handleOnClick = remember(minDateVar,maxDateVar,onDateSelected) {
        {
            // With no year selected, year 0 is built, and clamping then turns it into the minimum
            // date.
            val year = (yearPickerState.selectedItem ?: "0").toInt()
            val month = (months.indexOf(monthPickerState.selectedItem) + 1)
            // A missing or non-numeric day becomes 0.
            val day = (dayPickerState.selectedItem ?: "0").toIntOrNull() ?: 0
            val date = JalaliDate(year, month, day)
            // Guards against a combination that falls outside the bounds by snapping it to the
            // nearest bound.
            val validDate = date.coerceIn(minDateVar, maxDateVar)
            onDateSelected(validDate)
        }
    }

    PrimaryGradientButton(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        onClick = handleOnClick,
        text = "تایید",
        icon = {},
        isLoading = false,
    )
}

// Orders dates by year, then month, then day
private operator fun JalaliDate.compareTo(other: JalaliDate): Int =
    when {
        // Only the sign of the result matters. For 1400/5/1 against 1400/3/30 the years match, and
        // the month difference is 2, so the first date is later.
        this.year != other.year -> this.year - other.year
        this.month != other.month -> this.month - other.month
        else -> this.day - other.day
    }

/**
 * Checks the lower bound first, so if min is after max, any date before min returns min.
 */
private fun JalaliDate.coerceIn(
    min: JalaliDate,
    max: JalaliDate,
) = when {
    this < min -> min
    this > max -> max
    else -> this
}

@Composable
private fun JalaliSpinnerDatePickerPreview() {
    Column(modifier = Modifier.padding(16.dp)) {
        // Holds the last date confirmed by the picker below; the Text reads it as year/month/day.
        val selectedDate = remember { mutableStateOf<JalaliDate?>(null) }
        val rangeDateHelper =
            remember {
                RangeDateHelper(
                    PersianDate(System.currentTimeMillis()),
                    PersianDate(System.currentTimeMillis() - (90L * 24 * 60 * 60 * 1000)),
                )
            }
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text =
                    selectedDate.value?.let {
                        "تاریخ انتخاب\u200cشده: ${it.year}/${it.month}/${it.day}"
                    } ?: "هیچ تاریخی انتخاب نشده",
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.height(20.dp))
            // Uses every default, so the range is 1280/1/1 to 1420/12/29 and the picker starts at
            // the lower bound.
            JalaliSpinnerDatePicker(onDateSelected = { selectedDate.value = it })
        }
    }
}
