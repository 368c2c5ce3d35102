/*
 * Shows submit failures as error snack messages, one for each emitted string.
 */
package co.calrato.moneytransfer

import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import kotlinx.coroutines.flow.FlowCollector

/**
 * Displays errors using [SnackBarManager].
 */
internal object SubmitErrorCollector : FlowCollector<String> {
    /**
     * Holds no state, so one shared instance can serve any number of collections.
     */
    override suspend fun emit(value: String) {
        SnackBarManager.showMessage(
            message = UiText.DynamicString(value),
            type = SnackType.ERROR
        )
    }
}
