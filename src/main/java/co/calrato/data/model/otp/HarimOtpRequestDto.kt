/*
 * Request model whose fields are all nullable except processType and cardInfoBean, so those two
 * must always be supplied.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

/**
 * None of the fields has a default, so decoding with kotlinx.serialization's default settings
 * needs every field present in the input, even the nullable ones.
 */
@Serializable
data class HarimOtpRequestDto(
    val amount: Int?,
    val merchantId: String?,
    val otpRequesterId: String?,
    val terminalId: String?,
    val processType: ProcessTypeDto,
    val paymentServiceDetail: PaymentServiceDetail?,
    val processDetail: ProcessDetail?,
    val cardInfoBean: CardInfoBean,
    val paymentService: Boolean?
)
