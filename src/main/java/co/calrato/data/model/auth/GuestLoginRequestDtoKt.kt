/*
 * Maps the domain guest-login request to its serializable DTO, copying both fields unchanged.
 */
package co.calrato.data.model.auth

import co.calrato.domain.model.auth.GuestLoginRequest

fun GuestLoginRequest.toDto(): GuestLoginRequestDto {
    return GuestLoginRequestDto(
        mobileNumber = mobileNumber,
        nationalCode = nationalCode
    )
}
