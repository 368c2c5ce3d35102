/*
 * Reads the Confirmation route arguments from saved state once, at construction, exposes them as
 * read-only properties, and seeds the screen's UI state flow with them, passing the bank on as
 * receiverBank.
 */
package co.calrato.moneytransfer.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import co.calrato.domain.model.bank.Bank
import co.calrato.moneytransfer.Confirmation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ConfirmationViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * toRoute decodes the typed destination from the saved-state entries, so this screen must be
     * opened through the Confirmation route.
     */
    private val navArgs: Confirmation = savedStateHandle.toRoute<Confirmation>()


    val source: String = navArgs.source
    val amount: Long = navArgs.amount
    val destination: String = navArgs.destination
    val bank: Bank = navArgs.bank


    private val _uiState = MutableStateFlow(
        ConfirmationUiState(
            source = source,
            amount = amount,
            destination = destination,
            receiverBank = bank,
        )
    )

    val uiState: StateFlow<ConfirmationUiState> = _uiState.asStateFlow()

}
