/*
 * Holds the edit-kartabl form state and submits edits through EditKartablUseCase. The UI reads
 * uiState and binds the two TextFieldStates. setExpirationDate stores the picked JalaliDate and
 * copies its text into expirationInput. submitEdit builds the request from descInput and that
 * stored date, and raises submittingLoading until the call ends.
 */
package co.calrato.feature.kartabl.sheet.edit

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.domain.kartabl.useCase.EditKartablUseCase
import co.calrato.domain.model.kartabl.EditKartablRequest
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlin.time.Instant

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditKartablViewModel @AssistedInject constructor(
    @Assisted val kartablId: String,
    private val editUseCase: EditKartablUseCase,
): ViewModel() {

    private var _uiState: MutableStateFlow<EditUiState> = MutableStateFlow(EditUiState())
    val uiState: StateFlow<EditUiState> = _uiState.asStateFlow()

    val expirationInput = TextFieldState()
    val descInput = TextFieldState()

    fun submitEdit() {
        // Set before launching, so the UI shows loading as soon as submit is pressed.
        _uiState.update { it.copy(submittingLoading = true) }
        viewModelScope.launch {
            val expirationDate = uiState.value.selectedExpirationDate

            editUseCase(
                EditKartablRequest(
                    kartablId = kartablId,
                    desc = descInput.text.toString(),
                    expirationDate = expirationDate?.let {
                        // The Jalali date becomes epoch milliseconds and is sent as an ISO-8601
                        // Instant string; if asPersianDate() returns null, 0 ms (the epoch) is
                        // used.
                        Instant.fromEpochMilliseconds(it.asPersianDate()?.time ?: 0L).toString()
                    }
                )
            )

        }.invokeOnCompletion {
            // Runs on success, failure or cancellation alike, so the loading flag is always
            // cleared.
            _uiState.update { it.copy(submittingLoading = false) }
        }
    }

    fun setExpirationDate(selectedDate: JalaliDate) {
        // Clearing first makes the field hold only the new date instead of adding it to the old
        // text.
        expirationInput.clearText()
        _uiState.update { it.copy(selectedExpirationDate = selectedDate) }
        expirationInput.edit {
            append(selectedDate.toString())
        }
    }
}
