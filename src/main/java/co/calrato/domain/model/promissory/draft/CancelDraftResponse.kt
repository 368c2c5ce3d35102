/*
 * Pairs a request identifier with a flag saying whether the draft was cancelled.
 */
package co.calrato.domain.model.promissory.draft

data class CancelDraftResponse(
    val requestId: String,
    val isCanceled: Boolean
)
