/*
 * Every payment result carries an OTP code; only card payments also carry a CVV2.
 */
package co.calrato.feature.bill.billListScreen.payMethod

sealed class DoPaySheetResult private constructor(val otpCode: String) {
  class PayByCard(
    otpCode: String,
    val cvv2: String,
  ) : DoPaySheetResult(otpCode)

  class PayByDeposit(otpCode: String) : DoPaySheetResult(otpCode)
}
