/*
 * Reports a done flag together with a Long id.
 */
package co.calrato.domain.model.auth.register

data class SubmitDetailResponse(
    val isDone: Boolean,
    val id:Long,
)
