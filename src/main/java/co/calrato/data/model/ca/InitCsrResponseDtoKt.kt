/*
 * Converts the response DTO into the domain InitCsrResponse, copying its subject unchanged.
 */
@file:JvmName("InitCsrResponseDtoKt")

package co.calrato.data.model.ca

import co.calrato.domain.model.ca.InitCsrResponse

fun InitCsrResponseDto.asDomain(): InitCsrResponse {
    return InitCsrResponse(
        subject = subject,
    )
}
