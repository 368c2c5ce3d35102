/*
 * Maps a contact destination type to the drawable resource id used as its icon, and uses the
 * number only for card and IBAN types.
 */
package co.calrato.hamrahplus.designsystem.components.contact

import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.ui.resouces.R

import kotlin.text.take

import util.BankInfo

fun calculateContactDestinationIcon(
    type: ContactDestinationsType,
    number: String
): Int {
    return when (type) {
        ContactDestinationsType.CARD -> {
            // Only the first eight characters are used for the lookup, and a shorter number is
            // passed whole, so "6037" stays "6037". When no bank matches, ic_sepah_trimmed is the
            // fallback.
            BankInfo.getBankByCardOrIban(number.take(8))?.iconRes
                ?: R.drawable.ic_sepah_trimmed
        }

        ContactDestinationsType.BILL_GAS -> R.drawable.gas_final
        ContactDestinationsType.BILL_ELECTRICITY -> R.drawable.gas_final
        ContactDestinationsType.BILL_WATER -> R.drawable.water_final
        ContactDestinationsType.BILL_MOBILE -> R.drawable.mobile_bill
        ContactDestinationsType.BILL_PHONE -> R.drawable.phone_bill
        ContactDestinationsType.IBAN -> BankInfo.getBankByCardOrIban(number.take(8))?.iconRes
            ?: R.drawable.ic_sepah_trimmed

        ContactDestinationsType.LOAN -> R.drawable.ic_sepah_trimmed
        else -> R.drawable.ic_sepah_trimmed
    }
}
