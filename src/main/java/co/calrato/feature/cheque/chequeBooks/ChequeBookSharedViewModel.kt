/*
 * Keeps one cheque's details and a block-type text field in a Hilt view model that several screens
 * can share. setBlockChequeValues must run before the fields are read, because they stay null
 * until then.
 */
package co.calrato.feature.cheque.chequeBooks

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import co.calrato.domain.model.cheque.ChequeSheetsResponse

import javax.inject.Inject

@HiltViewModel
class ChequeBookSharedViewModel @Inject constructor() : ViewModel() {

    /**
     * Screens edit this text state directly, so it has no setter.
     */
    val blockTypeState = TextFieldState()
    var depositNumber: String? = null
    var seriesNumber: String? = null
    var registerChequeDate: String? = null
    var description: String? = null
    var balance: String? = null
    var serialNumber: String? = null

    /**
     * The sheet's number is stored as serialNumber; the deposit number comes from the caller.
     */
    fun setBlockChequeValues(cheque: ChequeSheetsResponse, depositNumber: String) {
        this.depositNumber = depositNumber
        this.description = cheque.description
        this.registerChequeDate = cheque.registerChequeDate
        this.serialNumber = cheque.number
        this.seriesNumber = cheque.seriesNumber
        this.balance = cheque.balance
    }
}
