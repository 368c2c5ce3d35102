/*
 * Loads the sheets of one cheque book and exposes them as a single UI state flow. The book and
 * deposit number come from navigation arguments. Creation triggers one fetch whose full result is
 * cached, and the visible list is derived from that cache by the selected status. Status changes
 * refilter locally without a new request, and the show/hide methods toggle the bottom sheets and
 * the selected sheet.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.usecase.GetChequeSheetsUseCase
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.domain.model.cheque.ChequeSheetsRequest
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import co.calrato.feature.cheque.chequeBooks.ChequeSheetsRoute
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChequeSheetsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val chequeSheetsUseCase: GetChequeSheetsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChequeSheetsUiState())
    /**
     * Decodes the typed navigation route from saved state, so the screen must be opened through
     * that route.
     */
    private val chequeSheetsRoute = savedStateHandle.toRoute<ChequeSheetsRoute>()
    /**
     * Builds the book model positionally from the route fields, so the argument order must match
     * the constructor's parameter order.
     */
    val chequeBookValue = ChequeBookResponse(
        chequeSheetsRoute.issueDate,
        chequeSheetsRoute.media,
        chequeSheetsRoute.number,
        chequeSheetsRoute.pageCount,
        chequeSheetsRoute.partialCashCount,
        chequeSheetsRoute.passedChequeCount,
        chequeSheetsRoute.permanentBlockedCount,
        chequeSheetsRoute.rejectedCount,
        chequeSheetsRoute.temporaryBlockedCount,
        chequeSheetsRoute.unusedCount
    )

    val depositNumber = chequeSheetsRoute.depositNumber

    /**
     * Unfiltered result of the last successful fetch; it stays empty until then, so filtering
     * before it arrives yields an empty list.
     */
    private var allChequeSheets = listOf<ChequeSheetsResponse>()

    init {
        // Runs after the properties above are set, because Kotlin initialises them in declaration
        // order, and the fetch reads them.
        getChequeSheetsList()
    }

    fun getUiState(): StateFlow<ChequeSheetsUiState> = _uiState.asStateFlow()

    /**
     * Records the choice first so that a fetch still in flight filters by it when it completes,
     * then refilters the cached list at once.
     */
    fun updateStatus(chequeStatus: ChequeSheetViewStatus) {
        _uiState.value = _uiState.value.copy(selectedChequeStatus = chequeStatus)
        applyFilter(chequeStatus)
    }

    private fun getChequeSheetsList(status: ChequeSheetViewStatus = ChequeSheetViewStatus.ALL) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingChequeSheets = true) }

            // The request keys on the book number as text plus the deposit number.
            val response = chequeSheetsUseCase.invoke(
                ChequeSheetsRequest(
                    chequeBookValue.number.toString(),
                    depositNumber
                )
            )
            when (response) {
                is DataResponse.Error -> {
                    // On error the list keeps its previous content, and a snackbar shows the
                    // server message.
                    _uiState.update { it.copy(isLoadingChequeSheets = false) }
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    allChequeSheets = response.data
                    // Filters by the currently selected status, which may have changed while
                    // loading.
                    applyFilter(_uiState.value.selectedChequeStatus)
                }
            }
        }
    }

    /**
     * Keeps sheets whose status apiName equals the chosen status's; for ALL the whole cache
     * passes. For example, five cached sheets with two matching leave two. It also clears the
     * loading flag, which ends the success path.
     */
    private fun applyFilter(status: ChequeSheetViewStatus?) {
        val filteredList = if (status != ChequeSheetViewStatus.ALL) {
            allChequeSheets.filter { it.status.apiName == status?.apiName }
        } else {
            allChequeSheets
        }

        _uiState.update {
            it.copy(
                chequeSheets = filteredList,
                isLoadingChequeSheets = false
            )
        }
    }

    fun hideChequeSheetMoreSheet() {
        // Closing the more sheet also drops the selection.
        _uiState.update { it.copy(selectedChequeSheet = null, isVisibleChequeSheetMore = false) }
    }

    fun showChequeSheetMoreSheet(chequeSheet: ChequeSheetsResponse) {
        _uiState.update {
            it.copy(
                selectedChequeSheet = chequeSheet,
                isVisibleChequeSheetMore = true
            )
        }
    }

    fun hideChequeSheetDetailSheet() {
        // Only hides the detail sheet; selectedChequeSheet is kept.
        _uiState.update { it.copy(isVisibleChequeSheetDetailSheet = false) }
    }

    /**
     * Replaces any previous selection, including one set through the more sheet.
     */
    fun showChequeSheetDetailSheet(chequeSheet: ChequeSheetsResponse) {
        _uiState.update {
            it.copy(
                selectedChequeSheet = chequeSheet,
                isVisibleChequeSheetDetailSheet = true
            )
        }
    }
}
