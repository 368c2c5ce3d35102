/*
 * Wraps the branch items returned for a branch list query.
 */
package co.calrato.domain.model.branches

data class BranchesListResponse(
    val list: List<BranchItem>
)
