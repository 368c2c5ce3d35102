/*
 * Serializable record pairing a service id and name with nested InputParameters.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class PaymentServiceDetail(
    val inputParameters: InputParameters,
    val paymentServiceId: String,
    val paymentServiceName: String
)
