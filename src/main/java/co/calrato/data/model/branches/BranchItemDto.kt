/*
 * Describes a bank branch record decoded with kotlinx.serialization and maps it to the domain
 * BranchItem; the default values let records with missing keys still decode.
 */
package co.calrato.data.model.branches

import co.calrato.domain.model.branches.BranchItem
import kotlinx.serialization.Serializable

@Serializable
 data class BranchItemDto(
     val id: Int = 0,
     val nameBank: String = "",
     val code: String = "",
     val oldCode: String = "",
     val branchName: String = "",
     val branchOldName: String = "",
     val branchLongitude: String? = null,
     val branchLatitude: String? = null,
     val postalCode: String = "",
     val address: String = "",
     val indexUnitCurrency: String = "",
     val telephone: String = "",
     val cityCodeCenterBank: String = "",
     val oldIdentifier: String = "",
     val newIdentifier: String = "",
     val type: Int = 0,
     val branchLevel: Int? = null,
     val branchActiveType: Int? = null,
     val statePrefixCode: String = ""
)

/**
 * Arguments are positional, so their order must follow BranchItem's constructor, with the
 * coordinates placed after the active type. A missing level or active type becomes 0; coordinate
 * text like "35.7" parses to 35.7, while null or non-numeric text gives null instead of throwing.
 */
fun BranchItemDto.toDomain(): BranchItem {
    return BranchItem(
        id,
        nameBank,
        code,
        oldCode,
        branchName,
        branchOldName,
        postalCode,
        address,
        indexUnitCurrency,
        telephone,
        cityCodeCenterBank,
        oldIdentifier,
        newIdentifier,
        type,
        branchLevel ?: 0 ,
        branchActiveType ?: 0,
        branchLongitude?.toDoubleOrNull(),
        branchLatitude?.toDoubleOrNull(),
        statePrefixCode
    )
}
