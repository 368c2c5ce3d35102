/*
 * Adds two helpers for ContactDestinationsType: one marks the card, IBAN and deposit kinds as
 * bank-related, and the other maps an API type string back to its constant. The JvmName annotation
 * sets the class name that Java code sees to ContactDestinationsTypeKt.
 */
@file:JvmName("ContactDestinationsTypeKt")

package co.calrato.domain.model.contact

/**
 * True only for CARD, IBAN and DEPOSIT, so LOAN and every bill type give false.
 */
fun ContactDestinationsType.isRelatedToBank() =
    this == ContactDestinationsType.CARD || this == ContactDestinationsType.IBAN || this == ContactDestinationsType.DEPOSIT

/**
 * Matches apiName exactly and with case, so "IBAN" gives IBAN, while "iban" or "GAS" give null.
 */
fun String.toContactDestinationType(): ContactDestinationsType? =
    when {
        this == ContactDestinationsType.CARD.apiName -> ContactDestinationsType.CARD
        this == ContactDestinationsType.IBAN.apiName -> ContactDestinationsType.IBAN
        this == ContactDestinationsType.DEPOSIT.apiName -> ContactDestinationsType.DEPOSIT
        this == ContactDestinationsType.LOAN.apiName -> ContactDestinationsType.LOAN
        this == ContactDestinationsType.BILL_GAS.apiName -> ContactDestinationsType.BILL_GAS
        this == ContactDestinationsType.BILL_ELECTRICITY.apiName -> ContactDestinationsType.BILL_ELECTRICITY
        this == ContactDestinationsType.BILL_WATER.apiName -> ContactDestinationsType.BILL_WATER
        this == ContactDestinationsType.BILL_MOBILE.apiName -> ContactDestinationsType.BILL_MOBILE
        this == ContactDestinationsType.BILL_PHONE.apiName -> ContactDestinationsType.BILL_PHONE
        else -> null
    }
