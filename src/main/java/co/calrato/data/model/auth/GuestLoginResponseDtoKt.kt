/*
 * Converts the guest-login response DTO to the domain model, copying the id unchanged.
 */
package co.calrato.data.model.auth

import co.calrato.domain.model.auth.GuestLoginResponse

fun GuestLoginResponseDto.toDomain(): GuestLoginResponse {
    return GuestLoginResponse(
        id = id
    )
}
