/*
 * Copies the code and name of a state transfer object, unchanged, into the domain GEOResponse.
 */
@file:JvmName("GEOResponseDtoKt")

package co.calrato.data.model.ca

import co.calrato.domain.model.ca.GEOResponse

fun GEOResponseDto.asDomain(): GEOResponse =
    GEOResponse(
        stateCode = this.stateCode,
        stateName = this.stateName
    )
