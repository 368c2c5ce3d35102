/*
 * The fixed set of values that KartablUser.userRole can take.
 */
package co.calrato.domain.model.kartabl

enum class KartablUserRole {
    CREATOR,
    APPROVER,
    EXECUTOR
}
