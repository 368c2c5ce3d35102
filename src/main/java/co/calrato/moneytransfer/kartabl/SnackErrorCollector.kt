/*
 * Shows each string from an error flow as an ERROR snackbar through SnackBarManager; being an
 * object with no state, one instance serves every collector.
 */
package co.calrato.moneytransfer.kartabl

import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import kotlinx.coroutines.flow.FlowCollector

/* ------------------------------------------------------------------ */
/* لیسنر نمایش Snackbar خطا                                         */
/* ------------------------------------------------------------------ */
internal object SnackErrorCollector : FlowCollector<String> {
    override suspend fun emit(message: String) {
        // The message is wrapped as a dynamic string, so it is shown as given rather than looked
        // up as a resource.
        SnackBarManager.showMessage(
            UiText.DynamicString(message),
            SnackType.ERROR
        )
    }
}
