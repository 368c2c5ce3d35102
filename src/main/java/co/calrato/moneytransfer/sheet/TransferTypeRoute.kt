/*
 * Supplies the transfer type options to list and the callback that receives the chosen type.
 */
package co.calrato.moneytransfer.sheet

import co.calrato.moneytransfer.sheet.transfermethod.TransferType
import co.calrato.moneytransfer.sheet.transfermethod.TransferTypeModel

data class TransferTypeRoute(
    val transferModels: List<TransferTypeModel>,
    val onSelectedType: (TransferType) -> Unit
) : TransferSheetRoute
