package co.calrato.feature.cheque.transferCheque.detail

import androidx.compose.runtime.Composable

import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.domain.model.cheque.addCheque.Receiver

internal object ComposableSingletonsTransferChequeDetailScreenKt {
  /**
   * Fixed sample inquiry that renders the stateless detail screen with no request. Amount and ids
   * are plain strings, and the one receiver has empty document fields.
   */
  val lambda_1814147224: @Composable () -> Unit = {
    TransferChequeDetailScreenStateLess(
      inquiry = InquiryTransferResponse(
        type = "TRANSFER_OR_REJECT",
        amount = "15000000",
        blockedStatus = BlockedStatus.NOT_BLOCKED,
        chequeType = "PAPER",
        chequeStatus = ChequeStatus.UNKNOWN,
        cause = "چک بابت اجاره",
        dueDate = "1403/12/29",
        receivers = listOf(
          Receiver(
            receiverName = "علی رضایی",
            receiverDocument = "",
            receiverDocumentType = "",
          ),
        ),
        trackingId = "1234567890123456",
        sayadId = "987654",
        serialNumber = "12A",
        depositNumber = "IR062960000000100324200001",
      ),
    )
  }

}
