/*
 * Holds a composable lambda that renders TransferChequeDetailScreenStateLess with one fixed
 * InquiryTransferResponse built from literal sample values, including a single receiver whose
 * national ID and personality type are empty.
 */
package co.calrato.feature.cheque.transferCheque.detail

import androidx.compose.runtime.Composable

import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.domain.model.cheque.addCheque.Receiver

internal object ComposableSingletonsTransferChequeDetailScreenKt {
  /**
   * As an object property the lambda is built once, so every reference shares one instance and
   * always shows the same response.
   */
  val lambda_1814147224: @Composable () -> Unit = {
    TransferChequeDetailScreenStateLess(
      inquiryResponse = InquiryTransferResponse(
        allowedTransferActionType = "TRANSFER_OR_REJECT",
        amount = "15000000",
        blockStatus = BlockedStatus.NOT_BLOCKED,
        chequeMedia = "PAPER",
        chequeStatus = ChequeStatus.UNKNOWN,
        description = "چک بابت اجاره",
        dueDate = "1403/12/29",
        receivers = listOf(
          Receiver(
            name = "علی رضایی",
            nationalId = "",
            personalityType = "",
          ),
        ),
        sayadId = "1234567890123456",
        serialNumber = "987654",
        seriesNumber = "12A",
        sourceIban = "IR062960000000100324200001",
      ),
    )
  }

}
