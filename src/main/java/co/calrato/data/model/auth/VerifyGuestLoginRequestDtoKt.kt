/*
 * Converts the domain guest-login request into its DTO, passing the fields positionally in the
 * DTO's constructor order.
 */
@file:JvmName("VerifyGuestLoginRequestDtoKt")

package co.calrato.data.model.auth

import co.calrato.domain.model.auth.VerifyGuestLoginRequest

fun VerifyGuestLoginRequest.toDto() = VerifyGuestLoginRequestDto(code, id, mobileNumber, nationalCode)
