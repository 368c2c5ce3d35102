/*
 * Lists the twelve states a promissory note can be in.
 */
package co.calrato.domain.model.promissory

enum class PromissoryStatus {
    /**
     * Published, finalized and cancelled repeat under the guarantee and settlement prefixes.
     */
    PUBLISHED, FINALIZED, CANCELLED, GUARANTEE_PUBLISHED, GUARANTEE_FINALIZED, GUARANTEE_CANCELLED,
    SETTLEMENT_PUBLISHED, SETTLEMENT_FINALIZED, SETTLEMENT_CANCELLED, SETTLEMENT_GRADUAL, PROTESTED,
    INVALIDATED_BY_JUDGEMENT
}
