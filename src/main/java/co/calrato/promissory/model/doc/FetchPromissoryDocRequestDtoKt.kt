/*
 * Maps the domain DocType to its serializable DTO counterpart one to one.
 */
package co.calrato.promissory.model.doc

import co.calrato.domain.model.promissory.fetchDocument.DocType

/**
 * Exhaustive when: adding a DocType case fails compilation until it is mapped here.
 */
fun DocType.asDto(): DocTypeDto = when (this) {
  DocType.ISSUANCE -> DocTypeDto.ISSUANCE
  DocType.ENDORSEMENT -> DocTypeDto.ENDORSEMENT
  DocType.GUARANTEE -> DocTypeDto.GUARANTEE
  DocType.GRADUAL_SETTLEMENT -> DocTypeDto.GRADUAL_SETTLEMENT
  DocType.FULL_SETTLEMENT -> DocTypeDto.FULL_SETTLEMENT
  DocType.DRAFT -> DocTypeDto.DRAFT
}
