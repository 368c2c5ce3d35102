/*
 * Holds a card number and a national code as strings, encodable through kotlinx.serialization.
 */
package co.calrato.feature.forgetpassword

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmCardScreen(val cardNumber: String, val nationalCode: String)
