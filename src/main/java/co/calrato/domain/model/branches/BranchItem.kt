/*
 * Immutable value for one bank branch; data class equality compares every field, including the old
 * and new code and name pairs.
 */
package co.calrato.domain.model.branches

/**
 * Callers may omit the last three arguments: the coordinates default to null and statePrefixCode
 * to an empty string.
 */
data class BranchItem(
    val id: Int,
    val nameBank: String,
    val code: String,
    val oldCode: String,
    val branchName: String,
    val branchOldName: String,
    val postalCode: String,
    val address: String,
    val indexUnitCurrency: String,
    val telephone: String,
    val cityCodeCenterBank: String,
    val oldIdentifier: String,
    val newIdentifier: String,
    val type: Int,
    val branchLevel: Int,
    val branchActiveType: Int,
    val branchLongitude: Double? = null,
    val branchLatitude: Double? = null,
    val statePrefixCode: String = ""
)
