/*
 * Read-only contract shared by cheque inquiry results, exposing amount, bank and branch codes,
 * identifiers, receivers and statuses. Fifteen of its eighteen fields are plain strings; block
 * status and cheque status are typed, and receivers come as a list.
 */
package co.calrato.domain.model.cheque

import co.calrato.domain.model.cheque.addCheque.Receiver

interface ChequeInquiryCommon {
    val amount: String
    val bankCode: String
    val branchCode: String
    val blockStatus: BlockedStatus
    val chequeMedia: String
    val chequeStatus: ChequeStatus
    val chequeType: String
    val currency: String
    val description: String
    val dueDate: String
    val guaranteeStatus: String

    val locked: String
    val reasonCode: String
    val sayadId: String
    val receivers: List<Receiver>
    val sourceIban: String
    val serialNumber:String
    val seriesNumber:String
}
