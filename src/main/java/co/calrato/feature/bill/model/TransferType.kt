/*
 * Lists transfer kinds, each tied to a string resource id for its title, as carried by
 * ConfirmationInfo.
 */
package co.calrato.feature.bill.model

import co.calrato.feature.bill.R

enum class TransferType(val titleRes: Int) {
    DIRECT(R.string.transfer_type_direct),
    PAYA(R.string.transfer_type_paya),
    SATNA(R.string.transfer_type_satna),
    POL(R.string.transfer_type_pol),
    CARD(R.string.transfer_type_card),
    CARD_TO_IBAN(R.string.iban_to_iban),
}
