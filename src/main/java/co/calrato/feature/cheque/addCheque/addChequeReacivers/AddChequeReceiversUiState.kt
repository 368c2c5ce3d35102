/*
 * Describes the receivers screen: which sheets are open, the chosen personality type and receiver,
 * and the name and national ID errors, where null means none.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers

import co.calrato.feature.cheque.addCheque.model.PersonalityType

data class AddChequeReceiversUiState(
    val isVisiblePTypeSheet: Boolean = false,
    val isVisibleReceiverDetailSheet: Boolean = false,
    val selectedType: PersonalityType? = null,
    val selectedReceiver: Receiver? = null,
    val nameError: String? = null,
    val nationalIdError: String? = null,
)
