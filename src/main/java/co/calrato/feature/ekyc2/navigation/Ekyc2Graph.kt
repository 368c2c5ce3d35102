/*
 * Serializable route holding a destination string and a payment flag, which defaults to false.
 */
package co.calrato.feature.ekyc2.navigation

import kotlinx.serialization.Serializable

@Serializable
data class Ekyc2Graph(
    val destination: String,
    val isPaymentDone: Boolean = false
)
