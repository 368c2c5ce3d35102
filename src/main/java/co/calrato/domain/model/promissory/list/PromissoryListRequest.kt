/*
 * Paging, optional sorting and filtering for one promissory list query; role is the only required
 * field.
 */
package co.calrato.domain.model.promissory.list

data class PromissoryListRequest(
    val page: Int = 0,
    val pageSize: Int = 50,
    val sort: Sort? = null,
    val nationalCode: String? = null,
    val role: Role
)
