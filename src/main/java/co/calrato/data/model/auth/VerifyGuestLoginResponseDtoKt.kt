/*
 * Maps the guest-login DTO onto its domain model, passing token and expiry through unchanged.
 */
@file:JvmName("VerifyGuestLoginResponseDtoKt")

package co.calrato.data.model.auth

import co.calrato.domain.model.auth.VerifyGuestLoginResponse

/**
 * A null mobile number or national code becomes "---", so neither mapped identifier is null.
 */
fun VerifyGuestLoginResponseDto.toDomain(): VerifyGuestLoginResponse = VerifyGuestLoginResponse(
    mobileNumber = mobileNumber ?: "---",
    nationalCode = nationalCode ?: "---",
    token = token,
    tokenExpiry = tokenExpiry
)
