/*
 * Keeps the add-cheque detail screen's state in a MutableStateFlow; showSheet and hideSheet toggle
 * the date sheet flag through update, which copies the current value atomically.
 */
package co.calrato.feature.cheque.addCheque.addChequeDetail

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AddChequeDetailViewModel @Inject constructor(): ViewModel(){
    private val _uiState = MutableStateFlow(AddChequeDetailUiState())
    /**
     * Read-only view, created anew on each access; only this class emits.
     */
    val uiState: StateFlow<AddChequeDetailUiState>
        get() = _uiState.asStateFlow()

    fun showSheet(){
        _uiState.update {
            it.copy(isVisibleDateSheet = true)
        }
    }

    fun hideSheet(){
        _uiState.update {
            it.copy(isVisibleDateSheet = false)
        }
    }


}
