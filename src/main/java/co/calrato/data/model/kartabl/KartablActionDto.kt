/*
 * Serializable set of kartabl actions, used in the optional actions filter list of
 * GetKartablsRequestDto.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
enum class KartablActionDto {
    CREATE,
    APPROVE,
    DENY,
    CANCEL,
    EXECUTE,
    NO_ACTION
}
