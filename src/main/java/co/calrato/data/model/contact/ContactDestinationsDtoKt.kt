package co.calrato.data.model.contact

import co.calrato.data.model.contact.entity.ContactDestinationEntity
import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactDestinationsType

/**
 * Null title or refNumber becomes "---". The type string must match a ContactDestinationsType name
 * exactly, case included; any other value, null too, throws RuntimeException.
 */
fun ContactDestinationsDto.asDomain(): ContactDestinations {
    val authorizedContact = ContactDestinations(
        id = id,
        title = title ?: "---",
        refNumber = refNumber ?: "---",
        type = when (type) {
            "DEPOSIT" -> ContactDestinationsType.DEPOSIT
            "CARD" -> ContactDestinationsType.CARD
            "IBAN" -> ContactDestinationsType.IBAN
            "LOAN" -> ContactDestinationsType.LOAN
            "BILL_MOBILE" -> ContactDestinationsType.BILL_MOBILE
            "BILL_ELECTRICITY" -> ContactDestinationsType.BILL_ELECTRICITY
            "BILL_GAS" -> ContactDestinationsType.BILL_GAS
            "BILL_PHONE" -> ContactDestinationsType.BILL_PHONE
            "BILL_WATER" -> ContactDestinationsType.BILL_WATER
            else -> throw RuntimeException("unknown type")
        }
    )

    return authorizedContact
}

/**
 * Writes the same strings asDomain reads, so a stored row maps back to the same type. The when has
 * no else, so a new enum value without a string here will not compile. contactId is stored as
 * contactId.
 */
fun ContactDestinations.toDbEntity(contactId: Long): ContactDestinationEntity =
    ContactDestinationEntity(
        id = id,
        contactId = contactId,
        title = title,
        refNumber = refNumber,
        type = when (type) {
            ContactDestinationsType.DEPOSIT -> "DEPOSIT"
            ContactDestinationsType.CARD -> "CARD"
            ContactDestinationsType.IBAN -> "IBAN"
            ContactDestinationsType.LOAN -> "LOAN"
            ContactDestinationsType.BILL_MOBILE -> "BILL_MOBILE"
            ContactDestinationsType.BILL_ELECTRICITY -> "BILL_ELECTRICITY"
            ContactDestinationsType.BILL_GAS -> "BILL_GAS"
            ContactDestinationsType.BILL_PHONE -> "BILL_PHONE"
            ContactDestinationsType.BILL_WATER -> "BILL_WATER"
        }
    )
