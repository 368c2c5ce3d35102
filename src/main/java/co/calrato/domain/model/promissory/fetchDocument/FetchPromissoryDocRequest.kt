/*
 * Identifies a promissory document by the note's id, its status and a national number.
 */
package co.calrato.domain.model.promissory.fetchDocument

import co.calrato.domain.model.promissory.PromissoryStatus

data class FetchPromissoryDocRequest(
    val promissoryId: String,
    val promissoryStatus: PromissoryStatus,
    val nationalNumber: String
)
