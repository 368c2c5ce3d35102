/*
 * Keeps the loan list screen's state in one StateFlow and changes it through loads and sheet
 * toggles. Creating the view model starts a loan load, and changing the status starts another load
 * that replaces it. The detail and pay sheets take a loan or reuse selectedLoan, so a call without
 * a loan needs an earlier selection, for example from showOptionSheet. Every show call also starts
 * its own detail request.
 */
package co.calrato.feature.loan.loanList

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.loan.uscase.GetLoanDetailUseCase
import co.calrato.domain.loan.uscase.GetLoansUsCase
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.LoanStatus

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoanListViewModel @Inject constructor(
    private val getLoansUsCase: GetLoansUsCase,
    private val getLoanDetailUseCase: GetLoanDetailUseCase,
) : ViewModel() {
    /**
     * Every method changes state through update, which retries its copy when another update lands
     * between the read and the write.
     */
    private val _uiState = MutableStateFlow(LoanState())
    val uiState: StateFlow<LoanState>
        get() = _uiState.asStateFlow()

    /**
     * Only getLoans writes this job, so at most one loan load is left running.
     */
    private var loansJob: Job? = null

    /**
     * The first load uses the status from a default LoanState.
     */
    init {
        getLoans()
    }

    /**
     * The status is stored before the reload, so the new job reads it, and two quick calls leave
     * only the second load running.
     */
    fun updateStatus(loanStatus: LoanStatus) {
        _uiState.update { it.copy(loanStatus = loanStatus) }
        getLoans()
    }

    private fun getLoans() {
        // Cancelling first stops a list fetched for an older status from overwriting the list for
        // a newer one.
        loansJob?.cancel()
        loansJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // A cancellation during this three-second wait ends the job before the use case is
            // ever called.
            delay(3000)
            // The status is read after the delay, so it is the latest value at that moment. On
            // Error the loans list is cleared.
            getLoansUsCase.invoke(uiState.value.loanStatus).let {
                when (it) {
                    is DataResponse.Error -> {
                        _uiState.update { uiState -> uiState.copy(loanList = persistentListOf()) }
                    }

                    is DataResponse.Success -> {
                        _uiState.update { uiState ->
                            uiState.copy(
                                loanList = it.data.toPersistentList()
                            )
                        }

                    }
                }
            }

        }.also { job ->
            job.invokeOnCompletion { cause ->
                // This runs on success, error or cancellation; a cancelled job leaves isLoading to
                // the job that replaced it.
                if (cause !is CancellationException) _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Each call launches its own coroutine and cancels none, so with two requests in flight the
     * one that finishes last sets loanDetail.
     */
    fun getLoanDetail(loanNumber: String) {

        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingLoanDetail = true) }
            getLoanDetailUseCase.invoke(loanNumber).let { dataResponse ->
                when (dataResponse) {
                    is DataResponse.Error -> {
                        // The error message goes only to the log and is not stored in the state.
                        Log.e("loan detail", "getLoanDetail: ${dataResponse.message}")
                        // No other loan's detail is left in place of the one that failed.
                        _uiState.update { it.copy(loanDetail = LoanState().loanDetail) }
                    }

                    is DataResponse.Success -> {

                        _uiState.update {
                            it.copy(loanDetail = dataResponse.data)
                        }
                    }
                }
                // This is reached after either response branch, so the detail spinner stops after
                // a failure too.
                _uiState.update { it.copy(isLoadingLoanDetail = false) }
            }
        }
    }

    /**
     * The sheet is made visible before the detail request starts; with no argument and no earlier
     * selection, the !! throws.
     */
    fun showLoanDetailSheet(loan: LoanResponse? = null) {
        loan?.let { _uiState.update { it.copy(selectedLoan = loan) } }
        _uiState.update { it.copy(isVisibleLoanDetail = true) }
        getLoanDetail(uiState.value.selectedLoan!!.loanNumber)
    }

    /**
     * Hiding changes only visibility, so selectedLoan and loanDetail stay for the next show call.
     */
    fun hideLoanDetailSheet() {
        _uiState.update { it.copy(isVisibleLoanDetail = false) }
    }

    /**
     * Selecting and showing happen in one update, so observers never see the option sheet paired
     * with the previous loan.
     */
    fun showOptionSheet(loanResponse: LoanResponse) {
        _uiState.update { it.copy(isVisibleOptionSheet = true, selectedLoan = loanResponse) }
    }

    fun hideOptionSheet() {
        _uiState.update { it.copy(isVisibleOptionSheet = false) }
    }

    /**
     * This follows the same selection rule as showLoanDetailSheet, but here the detail request
     * starts before the pay sheet becomes visible.
     */
    fun showPaySheet(loan: LoanResponse? = null) {
        loan?.let { it -> _uiState.update { it.copy(selectedLoan = loan) } }
        getLoanDetail(uiState.value.selectedLoan!!.loanNumber)
        _uiState.update { it.copy(isVisiblePayTypeSheet = true) }
    }

    fun hidePaySheet() {
        _uiState.update { it.copy(isVisiblePayTypeSheet = false) }
    }
}
