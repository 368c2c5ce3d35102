/*
 * Export search filters; only page, pageSize and depositNumber are required, the rest default to
 * null.
 */
package co.calrato.domain.model.statement

data class SearchModel(
    val page: Int,
    val pageSize: Int,
    val sort: DepositSort? = null,
    val depositNumber: String,
    val action: ActionType? = null,
    val description: String? = null,
    val from: String? = null,
    val to: String? = null
)
