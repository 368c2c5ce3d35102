/*
 * Represents the timeline screen as loading, success carrying the chain model, or failure carrying
 * a message.
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline

import co.calrato.feature.cheque.inquiryChequeChain.InquiryChequeChainUiModel

sealed interface ChequeTimelineUiState {
    object Loading: ChequeTimelineUiState
    data class Success(val steps: InquiryChequeChainUiModel): ChequeTimelineUiState
    data class Failed(val message: String): ChequeTimelineUiState
}
