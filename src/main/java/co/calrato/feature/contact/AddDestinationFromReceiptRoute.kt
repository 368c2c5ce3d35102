/*
 * Serializable value holding a required, non-null reference number and type string.
 */
package co.calrato.feature.contact

import kotlinx.serialization.Serializable

@Serializable
data class AddDestinationFromReceiptRoute(val refNumber: String, val type: String)
