/*
 * Immutable screen state: three flags say which bottom sheets are visible, all false by default,
 * and the selected personality type and receiver both default to null.
 */
package co.calrato.feature.cheque.transferCheque.reacivers

import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.model.PersonalityType

data class TransferChequeReaciversUiState(
    val isVisiblePTypeSheet: Boolean = false,
    val isVisibleReceiverDetailSheet: Boolean = false,
    val isVisibleDetailSheet: Boolean = false,
    val selectedType: PersonalityType? = null,
    val selectedReceiver: Receiver? = null
)
