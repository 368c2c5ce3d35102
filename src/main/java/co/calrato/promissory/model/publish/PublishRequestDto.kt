/*
 * Serializable shape of a publish request; kotlinx.serialization generates its encoder and decoder
 * from these properties.
 */
package co.calrato.promissory.model.publish

import kotlinx.serialization.Serializable

/**
 * Amount and dueDate stay strings here and are copied from the domain request by asDto without
 * parsing.
 */
@Serializable data class PublishRequestDto(
    val recipientType: RecipientTypeDto,
    val iban: String,
    val recipientNationalCode: String?,
    val recipientPhone: String?,
    val recipientFullName: String?,
    val paymentPlace: String?,
    val amount: String,
    val dueDate: String?,
    val description: String?,
    val transferable: Boolean,
    val issuerAddress: String,
)
