/*
 * Lists the transfer methods a transfer can use, each tied to the string resource that holds its
 * displayed title.
 */
package co.calrato.moneytransfer.sheet.transfermethod

import androidx.annotation.StringRes
import co.calrato.moneytransfer.R

enum class TransferType(@StringRes val titleRes: Int) {
    DIRECT(R.string.transfer_type_direct),
    PAYA(R.string.transfer_type_paya),
    SATNA(R.string.transfer_type_satna),
    POL(R.string.transfer_type_pol),
    CARD(R.string.transfer_type_card) ,
    CARD_TO_IBAN(R.string.iban_to_iban) ,
}
