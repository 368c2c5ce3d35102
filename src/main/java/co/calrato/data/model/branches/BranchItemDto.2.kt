package co.calrato.data.model.branches

import co.calrato.domain.model.branches.BranchItem

/**
 * Null level and active type become 0; missing or non-numeric coordinates become null. Arguments
 * are positional, matching BranchItem's order.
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
