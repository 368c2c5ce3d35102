/*
 * Asks for one page of bills of a given type; if not set, page defaults to 0 and pageSize to 99.
 */
package co.calrato.domain.model.bill

data class BillListRequest(
    val page: Int = 0,
    val pageSize: Int = 99,
    val billType: BillTypeRequest
)
