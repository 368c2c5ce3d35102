package co.calrato.data.model.kartabl

import co.calrato.domain.model.kartabl.KartablServiceName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ServiceNameDto {
    NORMAL_TRANSFER,

    /**
     * The wire name is ACH_NORMAL_TRANSFE, so only that exact string decodes to this constant, and
     * encoding writes it back.
     */
    @SerialName("ACH_NORMAL_TRANSFE")
    ACH_NORMAL_TRANSFER,

    RTGS_TRANSFER,
    ;
    fun toDomain(): KartablServiceName {
        return when(this) {
            NORMAL_TRANSFER -> KartablServiceName.NORMAL_TRANSFER
            ACH_NORMAL_TRANSFER -> KartablServiceName.ACH_NORMAL_TRANSFER
            RTGS_TRANSFER -> KartablServiceName.RTGS_TRANSFER
        }
    }
}
