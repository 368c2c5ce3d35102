/*
 * Loads the payment history of one loan, filtered by a pay status, and publishes it as a read-only
 * StateFlow of LoanPayHistoryState. The loan number is read from the navigation route and stays
 * fixed. The init block loads with the default status, and updateStatus stores a new status and
 * then reloads. Each load cancels the one before it, so only the newest request updates the list.
 */
package co.calrato.feature.loan.loanPayHistory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.uscase.GetLoanHistoryUseCase
import co.calrato.domain.model.loan.LoanHistoryRequest
import co.calrato.domain.model.loan.PayStatus
import co.calrato.feature.loan.LoanHistoryRoute

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoanPayHistoryViewModel @Inject constructor(
    private val getLoanHistoryUseCase: GetLoanHistoryUseCase,
    savedStateHandle: SavedStateHandle
):ViewModel() {

    private val loanHistoryRoute:LoanHistoryRoute = savedStateHandle.toRoute<LoanHistoryRoute>()
    private val _uiState = MutableStateFlow(LoanPayHistoryState())
    val uiState:StateFlow<LoanPayHistoryState>
        get() = _uiState.asStateFlow()
    /**
     * Holds the running load, so the next call to getLoanHistory can cancel it.
     */
    private var loanHistoryJob: Job? = null


    init {
        getLoanHistory(loanHistoryRoute.loanNumber)
    }

    
    fun updateStatus(payStatus:PayStatus){
        // The old list stays shown until the reload for the new status returns or fails.
        _uiState.value = _uiState.value.copy(
            payStatus = payStatus
        )
        getLoanHistory(loanHistoryRoute.loanNumber)
    }

    private fun getLoanHistory(
        loanNumber :String
    ){
        // Cancelling first keeps a stale result from landing after a newer one, for example when
        // the status changes from ALL to another value mid-request.
        loanHistoryJob?.cancel()
        loanHistoryJob = viewModelScope.launch {
            val payStatus =_uiState.value.payStatus
            getLoanHistoryUseCase(LoanHistoryRequest(
                payStatus = payStatus,
                loanNumber = loanNumber
            )).let {
                // On Error the list is cleared, so no list of another status stays shown.
                when(it){
                    is DataResponse.Error -> _uiState.update { state -> state.copy(loanPayHistoryList = emptyList()) }
                    is DataResponse.Success -> {
                        _uiState.update { state ->
                            state.copy(
                                loanPayHistoryList = it.data
                            )
                        }
                    }
                }
            }
        }
    }


}
