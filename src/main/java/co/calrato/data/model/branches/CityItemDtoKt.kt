/*
 * Converts a deserialized city record into the domain CityItem, turning missing optional strings
 * into empty strings and a missing state id into zero.
 */
@file:JvmName("CityItemDtoKt")

package co.calrato.data.model.branches

import co.calrato.domain.model.branches.CityItem

fun CityItemDto.toDomain(): CityItem {
    // statePrefixCode comes from the nested state object's prefixCode, not the city's own, and is
    // empty when state is null.
    return CityItem(
        id = id,
        code = code,
        englishName = englishName,
        isEnabled = isEnabled,
        name = name,
        standardCode = standardCode ?: "",
        stateId = stateId ?: 0,
        stateName = stateName ?: "",
        prefixCode = prefixCode ?: "",
        statePrefixCode = state?.prefixCode ?: "",
        locationCode = locationCode ?: ""
    )
}
