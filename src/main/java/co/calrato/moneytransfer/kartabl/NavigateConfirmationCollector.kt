/*
 * Turns a deposit owner look-up result into navigation. On each response, it formats the currently
 * picked Jalali date and passes the owner's full name with it to the callback.
 */
package co.calrato.moneytransfer.kartabl

import androidx.compose.runtime.MutableState
import co.calrato.domain.model.transfer.DepositOwnerInfoResponse
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateConfirmationCollector(
    private val onNavigateToFirstConfirmation: (String, String) -> Unit,
    private val selectedDate: MutableState<JalaliDate?>
) : FlowCollector<DepositOwnerInfoResponse> {
    override suspend fun emit(response: DepositOwnerInfoResponse) {
        // Month and day are zero-padded to two digits, e.g. month 3 and day 7 become 03 and 07,
        // joined to the year with " / "; with no date, an empty string is sent.
        val date = selectedDate.value?.let {
            val m = it.month.toString().padStart(2, '0')
            val d = it.day.toString().padStart(2, '0')
            "${it.year} / $m / $d"
        }.orEmpty()
        onNavigateToFirstConfirmation(response.fullName, date)
    }
}
