/*
 * Returns the multi-signed document as one PDF value held in a string.
 */
package co.calrato.domain.model.promissory.fetchDocument

data class PromissoryDocResponse(
    val multiSignedPdf: String
)
