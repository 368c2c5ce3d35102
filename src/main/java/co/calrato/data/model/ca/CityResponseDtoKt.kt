/*
 * Maps a city transfer object field by field into the domain CityResponse.
 */
@file:JvmName("CityResponseDtoKt")

package co.calrato.data.model.ca

import co.calrato.domain.model.ca.CityResponse

fun CityResponseDto.asDomain(): CityResponse =
    CityResponse(
        cityCode = this.cityCode,
        cityName = this.cityName
    )
