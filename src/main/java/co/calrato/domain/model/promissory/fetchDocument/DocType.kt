/*
 * Names six kinds of promissory document, from issuance through settlements to draft.
 */
package co.calrato.domain.model.promissory.fetchDocument

enum class DocType {
    ISSUANCE, ENDORSEMENT, GUARANTEE, GRADUAL_SETTLEMENT, FULL_SETTLEMENT, DRAFT
}
