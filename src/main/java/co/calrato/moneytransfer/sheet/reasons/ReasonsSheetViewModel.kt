/*
 * Loads transaction reasons once, when the view model is created, and exposes them through a
 * read-only state flow. The init block starts the load, which sets the loading flag and calls the
 * use case in viewModelScope. It then writes either the mapped reasons or an empty list, and a
 * completion handler clears the flag.
 */
package co.calrato.moneytransfer.sheet.reasons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.moneytransfer.usecase.GetTransactionReasonsUseCase
import co.calrato.moneytransfer.asReasonModelList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReasonsSheetViewModel @Inject constructor(
    private val getTransactionReasonsUseCase: GetTransactionReasonsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ReasonsSheetUiState())
    val uiState: StateFlow<ReasonsSheetUiState>
        get() = _uiState.asStateFlow()

    init {

        getTransactionReasons()

    }

    private fun getTransactionReasons() {

        // The flag is set before the launch and inside the constructor, so any collector already
        // sees the loading state first.
        _uiState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {

            getTransactionReasonsUseCase().let { dataResponse ->

                when (dataResponse) {
                    is DataResponse.Error -> {

                        // An error replaces the list with an empty one, and no error detail is
                        // kept in the state.
                        _uiState.update {

                            it.copy(
                                transactionReasons = emptyList()
                            )

                        }

                    }

                    is DataResponse.Success -> {

                        _uiState.update {

                            // asReasonModelList turns the use case's data into the UI models that
                            // the state holds.
                            it.copy(
                                transactionReasons = dataResponse.data.asReasonModelList()
                            )

                        }

                    }
                }

            }

        }.invokeOnCompletion {
            // Clear loading whether the job completed, failed or was cancelled
            _uiState.update {
                it.copy(isLoading = false)
            }
        }

    }

}
