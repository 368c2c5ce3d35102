package co.calrato.hamrahplus.ui.core

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.domain.model.validator.toErrorOrNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Observes a [TextFieldState] and validates its content dynamically,
 * skipping the initial value.
 *
 * @param textFieldState Compose [TextFieldState] to observe.
 * @param validator Function that validates the text and returns a [ValidationResult].
 * @param mapper Optional function to map [ValidationResult] to a displayable error.
 * @param onError Lambda called with the error message (or null).
 */
fun ViewModel.observeFieldValidation(
    textFieldState: TextFieldState,
    validator: (String) -> ValidationResult,
    mapper: ((ValidationResult) -> String?)? = null,
    onError: (String?) -> Unit
) {
    // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
    viewModelScope.launch {
        // drop(1) skips the starting text, so an untouched field reports no error; snapshotFlow
        // emits only when the string changes.
        snapshotFlow { textFieldState.text.toString() }
            .drop(1)
            .collectLatest { value ->
                val result = validator(value)
                // A null from mapper also falls back to toErrorOrNull.
                val message = mapper?.invoke(result) ?: result.toErrorOrNull()
                onError(message)
            }
    }
}
