/*
 * Holds a cheque transfer inquiry result and exposes it through ChequeInquiryCommon, so shared
 * code can read it like other inquiry results. Constructor values fill most interface fields,
 * while fields this response lacks return a fixed "---".
 */
package co.calrato.domain.model.cheque

import co.calrato.domain.model.cheque.addCheque.Receiver

data class InquiryTransferResponse(
    val allowedTransferActionType: String,
    override val amount: String,
    override val blockStatus: BlockedStatus,
    override val chequeMedia: String,
    override val chequeStatus: ChequeStatus,
    override val description: String,
    override val dueDate: String,
    override val receivers: List<Receiver>,
    override val sayadId: String,
    override val serialNumber: String,
    override val seriesNumber: String,
    override val sourceIban: String
) : ChequeInquiryCommon {
    // Fields this response does not carry are shown as a placeholder
    override val bankCode: String get() = "---"
    /**
     * These are body properties, so the data class equals, hashCode, copy and toString ignore
     * them.
     */
    override val branchCode: String get() = "---"
    override val chequeType: String get() = "---"
    override val currency: String get() = "---"
    override val guaranteeStatus: String get() = "---"
    override val locked: String get() = "---"
    override val reasonCode: String get() = "---"
}
