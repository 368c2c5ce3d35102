/*
 * Holds one kartabl's full state: flags for the allowed operations, amount and source deposit,
 * status and dates, optional failure data, attachments and users. hasReceipt derives receipt
 * availability from the status alone.
 */
package co.calrato.domain.model.kartabl

data class KartablDetail(
    val kartablId: String,
    val approvable: Boolean,
    val cancellable: Boolean,
    val editable: Boolean,
    val executable: Boolean,
    val userAssignable: Boolean,
    val userRemovable: Boolean,

    val amount: Double,
    val sourceDeposit: String,
    val description: String?,
    val referenceId: String?,
    val serviceName: KartablServiceName,
    val status: KartablStatus,
    val creationDate: String,
    val expirationDate: String,
    val lastStatusChangeDate: String,
    val failureCode: String?,
    val failureReason: FailureReason?,
    val viewed: Boolean?,

    val attachments: Attachment? = null,
    val kartablUsers: List<KartablUser>
){
    /**
     * True only for EXECUTE_ORDERED or SUCCESSFUL. For example, IN_PROGRESS gives false. Boolean
     * `or` evaluates both comparisons.
     */
    fun hasReceipt(): Boolean =
        (status == KartablStatus.EXECUTE_ORDERED) or (status == KartablStatus.SUCCESSFUL)
}
