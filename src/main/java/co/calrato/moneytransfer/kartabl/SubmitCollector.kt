/*
 * Passes each emitted string to onSubmit, along with the currently picked Jalali date formatted
 * the same way as in NavigateConfirmationCollector.
 */
package co.calrato.moneytransfer.kartabl

import androidx.compose.runtime.MutableState
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitCollector(
    private val onSubmit: (String, String) -> Unit,
    private val selectedDate: MutableState<JalaliDate?>
) : FlowCollector<String> {
    override suspend fun emit(fullName: String) {
        // The date is read when a value arrives, so the latest pick is used; with no date, an
        // empty string is sent.
        val date = selectedDate.value?.let {
            val m = it.month.toString().padStart(2, '0')
            val d = it.day.toString().padStart(2, '0')
            "${it.year} / $m / $d"
        }.orEmpty()
        onSubmit(fullName, date)
    }
}
