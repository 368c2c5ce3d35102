/*
 * Holds one branch's display data; only name, code and address are required, everything else has
 * defaults.
 */
package co.calrato.feature.branches

data class BranchItemModel(
    val branchName: String,
    val branchCode: String,
    val branchAddress: String,
    val telephone: String = "",
    val statePrefixCode: String = "",
    val isOpen: Boolean = true,
    val branchLongitude: Double? = null,
    val branchLatitude: Double? = null,
)
