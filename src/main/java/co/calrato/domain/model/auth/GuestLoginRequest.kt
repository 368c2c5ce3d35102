/*
 * Holds the mobile number and national code sent for guest login.
 */
package co.calrato.domain.model.auth

data class GuestLoginRequest(val mobileNumber:String,val nationalCode:String)
