/*
 * Verification input: code and id, sent along with mobileNumber and nationalCode.
 */
package co.calrato.domain.model.auth

data class VerifyGuestLoginRequest(val code:String,val id:String,val mobileNumber:String,val nationalCode:String)
