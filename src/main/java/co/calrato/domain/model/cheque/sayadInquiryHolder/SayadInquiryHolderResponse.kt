/*
 * Immutable value that implements ChequeInquiryCommon, with a default for every property so an
 * instance can be built from any subset of fields. Text fields default to the "---" placeholder,
 * status enums to UNKNOWN and lists to empty, so absent data shows as a visible marker rather than
 * null.
 */
package co.calrato.domain.model.cheque.sayadInquiryHolder

import co.calrato.domain.model.cheque.AllowedAcceptActionType
import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeInquiryCommon
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.Holder
import co.calrato.domain.model.cheque.addCheque.Receiver

/**
 * Only holders and allowedAcceptActionType are not overrides of ChequeInquiryCommon; the action
 * type defaults to ACCEPT_OR_REJECT rather than an unknown value.
 */
data class SayadInquiryHolderResponse(
    override val amount : String = "---",
    override val bankCode : String = "---",
    override val blockStatus : BlockedStatus = BlockedStatus.UNKNOWN,
    override val branchCode : String = "---",
    override val chequeMedia : String = "---",
    override val chequeStatus : ChequeStatus = ChequeStatus.UNKNOWN,
    override val chequeType : String = "---",
    override val currency : String = "---",
    override val description : String = "---",
    override val dueDate : String = "---",
    override val guaranteeStatus : String = "---",
    override val locked : String = "---",
    override val reasonCode : String = "---",
    override val receivers: List<Receiver> = listOf(),
    override val sayadId : String = "---",
    override  val serialNumber : String = "---",
    override  val seriesNumber : String = "---",
    override  val sourceIban : String = "---",
    val holders: List<Holder> = listOf(),
    val allowedAcceptActionType: AllowedAcceptActionType = AllowedAcceptActionType.ACCEPT_OR_REJECT,
) : ChequeInquiryCommon
