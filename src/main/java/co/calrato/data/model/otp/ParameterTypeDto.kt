/*
 * Five serializable constants, each encoded as its declared name by kotlinx.serialization.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
enum class ParameterTypeDto {
    PAN, MOBILE, TEXT, IBAN, DEPOSIT_NUMBER
}
