/*
 * Serializable value holding one payment-done flag; two instances are equal exactly when their
 * flags match.
 */
package co.calrato.feature.digitalsignature

import kotlinx.serialization.Serializable

@Serializable
data class EkycInitialDetailRoute(val isPaymentDone: Boolean)
