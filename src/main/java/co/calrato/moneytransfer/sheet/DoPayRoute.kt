/*
 * Bundles the transfer type, amount, source, destination, success callback and view model store
 * owner, which the factory passes unchanged to the payment sheet.
 */
package co.calrato.moneytransfer.sheet

import androidx.lifecycle.ViewModelStoreOwner
import co.calrato.domain.model.transfer.DoTransferResponse
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

data class DoPayRoute(
    val transferType: TransferType,
    val amount: Double,
    val source: String,
    val destination: String,
    val onTransferredSuccessfully: (DoTransferResponse) -> Unit,
    val viewModelStoreOwner: ViewModelStoreOwner,
) : TransferSheetRoute
