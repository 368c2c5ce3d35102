/*
 * Sealed result type: each variant carries an OTP code, and the card variant adds CVV2.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

sealed class DoPaySheetResult(val otpCode :String){
    class PayByCard(otpCode :String,val cvv2: String): DoPaySheetResult(otpCode)
    class PayByDeposit(otpCode :String): DoPaySheetResult(otpCode)
}
