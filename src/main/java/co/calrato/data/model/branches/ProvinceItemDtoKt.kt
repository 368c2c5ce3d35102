/*
 * Maps the serialized province record to the domain ProvinceItem, copying every field one-to-one.
 */
@file:JvmName("ProvinceItemDtoKt")

package co.calrato.data.model.branches

import co.calrato.domain.model.branches.ProvinceItem

/**
 * No conversion or defaults are applied, and a null countryId passes through as null.
 */
fun ProvinceItemDto.toDomain(): ProvinceItem {
    return ProvinceItem(
        id = id,
        name = name,
        englishName = englishName,
        code = code,
        countryId = countryId,
        prefixCode = prefixCode,
        isoCode = isoCode,
        isEnabled = isEnabled
    )
}
