package co.calrato.data.model.contact.entity

import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactDestinationsType

/**
 * Matches type by exact, case-sensitive name; any other value throws RuntimeException. contactId
 * is not carried over, and refNumber is kept.
 */
fun ContactDestinationEntity.asDomain(): ContactDestinations = ContactDestinations(
    id = id,
    title = title,
    refNumber = refNumber,
    type = when (type) {
        "CARD" -> ContactDestinationsType.CARD
        "IBAN" -> ContactDestinationsType.IBAN
        "LOAN" -> ContactDestinationsType.LOAN
        "DEPOSIT" -> ContactDestinationsType.DEPOSIT
        "BILL_MOBILE" -> ContactDestinationsType.BILL_MOBILE
        "BILL_ELECTRICITY" -> ContactDestinationsType.BILL_ELECTRICITY
        "BILL_GAS" -> ContactDestinationsType.BILL_GAS
        "BILL_PHONE" -> ContactDestinationsType.BILL_PHONE
        "BILL_WATER" -> ContactDestinationsType.BILL_WATER
        else -> throw RuntimeException("unknown type")
    }
)
