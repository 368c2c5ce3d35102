/*
 * Holds an issuer-side cheque inquiry result and implements ChequeInquiryCommon, so code written
 * against that shared contract can handle it alongside other inquiry results. Most fields are raw
 * strings; only the block status and cheque status are typed, and both default to UNKNOWN when
 * omitted. A shared EMPTY instance supplies placeholder values.
 */
package co.calrato.domain.model.cheque.addCheque

import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeInquiryCommon
import co.calrato.domain.model.cheque.ChequeStatus

/**
 * Only blockStatus and chequeStatus have defaults, so every other field must be passed on
 * construction.
 */
data class ChequeInquiryIssuerResponse(
    override val amount: String,
    override val bankCode: String,
    override val blockStatus: BlockedStatus = BlockedStatus.UNKNOWN,
    override val branchCode: String,
    override val chequeMedia: String,
    override val chequeStatus: ChequeStatus = ChequeStatus.UNKNOWN,
    override val chequeType: String,
    override val currency: String,
    override val description: String,
    override val dueDate: String,
    override val guaranteeStatus: String,
    override val locked: String,
    override val reasonCode: String,
    override val receivers: List<Receiver>,
    override val sayadId: String,
    override val serialNumber: String,
    override val seriesNumber: String,
    override val sourceIban: String
) : ChequeInquiryCommon {
    companion object {
        /**
         * Sets every text field to "---" and gives an empty receiver list, providing a non-null
         * instance whose fields read as dashes.
         */
        val EMPTY = ChequeInquiryIssuerResponse(
            amount = "---",
            bankCode = "---",
            blockStatus = BlockedStatus.UNKNOWN,
            branchCode = "---",
            chequeMedia = "---",
            chequeStatus = ChequeStatus.UNKNOWN,
            chequeType = "---",
            currency = "---",
            description = "---",
            dueDate = "---",
            guaranteeStatus = "---",
            locked = "---",
            reasonCode = "---",
            receivers = listOf(),
            sayadId = "---",
            serialNumber = "---",
            seriesNumber = "---",
            sourceIban = "---"
        )
    }

}
