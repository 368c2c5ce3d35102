/*
 * Tracks the type-picker sheet and the selected block type of the block-cheque screen in one
 * StateFlow. Each method copies the current BlockChequeUiState with one field changed.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BlockChequeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BlockChequeUiState())
    val uiState = _uiState.asStateFlow()

    fun showBlockTypeSheet() {
        _uiState.update { it.copy(isVisibleChequeTypeSheet = true) }
    }

    fun hideBlockTypeSheet() {
        _uiState.update { it.copy(isVisibleChequeTypeSheet = false) }
    }

    /**
     * Passing null clears the choice, and the sheet's visibility is left as it is, so callers hide
     * it separately.
     */
    fun onTypeSelected(type: ChequeBlockType?) {
        _uiState.update { it.copy(selectedType = type) }
    }
}
