/*
 * Immutable state for the transferred cheque list screen: loaded cheques, status filter, balance,
 * and visibility flags for deposit, more and detail sheets.
 */
package co.calrato.feature.cheque.transferredCheque

import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeStatusRequest

/**
 * The defaults give an idle empty screen with filter ALL and no cheque selected.
 */
data class TransferredChequeListUiState(
            val isLoadingList : Boolean = false,
            val isVisibleDepositSheet : Boolean = false,
            val balance : Long = 0,
            val chequeList : List<TransferredChequeResponse> = listOf(),
            val selectedChequeStatus : TransferredChequeStatusRequest = TransferredChequeStatusRequest.ALL,
            val isVisibleChequeMoreSheet : Boolean = false,
            val isVisibleChequeDetailSheet : Boolean = false,
            val selectedCheque : TransferredChequeResponse? = null
)
