/*
 * Maps the domain InitCsrRequest onto its serializable DTO, copying each field by name; JvmName
 * fixes the Java-facing facade class name.
 */
@file:JvmName("InitCsrRequestDtoKt")

package co.calrato.data.model.ca

import co.calrato.domain.model.ca.InitCsrRequest

fun InitCsrRequest.asDto(): InitCsrRequestDto {
    return InitCsrRequestDto(
        stateCode = stateCode,
        cityCode = cityCode,
        email = email,
        latinFirstName = latinFirstName,
        latinLastName = latinLastName,
    )
}
