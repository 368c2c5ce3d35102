/*
 * Passes each emitted app snackbar message to a Compose snackbar host and records its type first
 * in state shared with the host's content.
 */
package co.calrato.hamrahplus.designsystem.components.alert

import android.content.Context

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import co.calrato.hamrahplus.designsystem.utils.AppSnackbarMessage

import kotlinx.coroutines.flow.FlowCollector

// Remembers the type of each incoming message and shows it on the host
internal class SnackMessageCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val currentType: MutableState<SnackType>,
) : FlowCollector<AppSnackbarMessage> {

    /**
     * showSnackbar suspends until the snackbar is dismissed, so the next message waits. Messages
     * therefore show one at a time, in order.
     */
    override suspend fun emit(value: AppSnackbarMessage) {
        currentType.value = value.type
        snackbarHostState.showSnackbar(message = value.message.asString(context))
    }

}
