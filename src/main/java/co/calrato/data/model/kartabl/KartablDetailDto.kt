package co.calrato.data.model.kartabl

import co.calrato.domain.model.kartabl.KartablDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations read the JSON keys fileIds and kartablUserBeans into attachments and
 * kartablUsers, and every property without a default must be present in the input.
 */
@Serializable
data class KartablDetailDto(
    val kartablId: String,
    val approvable: Boolean,
    val cancellable: Boolean,
    val editable: Boolean,
    val executable: Boolean,
    val serviceDetail: ServiceDetailDto,
    val userAssignable: Boolean,
    val userRemovable: Boolean,
    val amount: Double,
    val sourceDeposit: String,
    val description: String?,
    val referenceId: String?,
    val serviceName: ServiceNameDto,
    val status: KartablStatusDto,
    val creationDate: String,
    val expirationDate: String,
    val lastStatusChangeDate: String,
    val failureCode: String? = null,
    val failureReason: FailureReasonDto? = null,
    val viewed: Boolean? = null,
    @SerialName("fileIds") val attachments: List<String>? = null,
    @SerialName("kartablUserBeans") val kartablUsers: List<KartablUserBeanDto>? = emptyList(),
) {
    fun toDomain(): KartablDetail {
        // Dates pass through as raw strings, failureReason is mapped only when present, and a null
        // kartablUsers becomes an empty list, so the domain user list is never null.
        return KartablDetail(
            kartablId = kartablId,
            approvable = approvable,
            cancellable = cancellable,
            editable = editable,
            executable = executable,

            userAssignable = userAssignable,
            userRemovable = userRemovable,
            amount = amount,
            sourceDeposit = sourceDeposit,
            description = description,
            referenceId = referenceId,
            serviceName = serviceName.toDomain(),
            status = status.toDomain(),
            creationDate = creationDate,
            expirationDate = expirationDate,
            lastStatusChangeDate = lastStatusChangeDate,
            failureCode = failureCode,
            failureReason = failureReason?.toDomain(),
            viewed = viewed,
            attachments = null,
            kartablUsers = kartablUsers?.map { it.toDomain() } ?: emptyList()
        )
    }
}
