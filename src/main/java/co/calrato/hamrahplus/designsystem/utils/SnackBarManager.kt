/*
 * Process-wide singleton for snackbars with two routes: suspending calls that show text directly
 * on a success or a fail host state, and a shared flow of typed UiText messages for a collector to
 * render.
 */
package co.calrato.hamrahplus.designsystem.utils

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import co.calrato.hamrahplus.designsystem.components.alert.SnackType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asSharedFlow

object SnackBarManager {
    val successSnackbarHostState = SnackbarHostState()
    val failSnackbarHostState = SnackbarHostState()
    /**
     * No replay or buffer: emit waits for every current collector, and a message sent while none
     * is collecting is dropped.
     */
    private val _messages = MutableSharedFlow<AppSnackbarMessage>()
    /**
     * SupervisorJob keeps one failed emit from cancelling the scope; nothing here cancels the
     * scope, so it lives as long as the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val messages = _messages.asSharedFlow()
    suspend fun showSuccessMessage(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short
    ) {
        // Suspends until the snackbar is dismissed or times out; concurrent calls on one host
        // state show in turn.
        successSnackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = duration
        )
    }
    suspend fun showMessage(message : UiText,  type: SnackType) {
        // A caller that is already cancelled sends nothing: an emit from a cancelled coroutine
        // leaves a gap in this flow that later messages are lost in or wait behind for good.
        currentCoroutineContext().ensureActive()
        _messages.emit(AppSnackbarMessage(message,type))
    }

    fun showMessageAsync(message : UiText,  type: SnackType) {
      scope.launch { _messages.emit(AppSnackbarMessage(message = message,type)) }
    }
    suspend fun showFailMessage(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short
    ) {
        failSnackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = duration
        )
    }
}
