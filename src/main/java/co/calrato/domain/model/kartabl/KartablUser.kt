/*
 * One kartabl participant, known by id and role; the last-action fields and name default to null
 * when not given.
 */
package co.calrato.domain.model.kartabl

data class KartablUser(
    val userId: String,
    val userRole: KartablUserRole,
    val lastAction: KartablAction? = null,
    val lastActionDate: String? = null,
    val lastActionNote: String? = null,
    val name: String? = null,
)
