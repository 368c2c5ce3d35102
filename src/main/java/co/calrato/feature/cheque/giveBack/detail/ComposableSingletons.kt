package co.calrato.feature.cheque.giveBack.detail

import androidx.compose.runtime.Composable
import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.domain.model.cheque.addCheque.Receiver

@Suppress("ktlint")
internal object ComposableSingletons {
    // Sample content: the stateless detail screen filled with a transfer inquiry.
    val giveBackChequeDetailPreview: @Composable (() -> Unit) =
        @Composable {
            // Only the inquiry is supplied. Its one receiver has an empty nationalId and type, so
            // the screen also renders with blank receiver identifiers.
            GiveBackChequeDetailScreenStateLess(
                inquiryResponse =
                    InquiryTransferResponse(
                        allowedTransferActionType = "TRANSFER_OR_REJECT",
                        amount = "15000000",
                        blockStatus = BlockedStatus.NOT_BLOCKED,
                        chequeMedia = "PAPER",
                        chequeStatus = ChequeStatus.UNKNOWN,
                        description = "چک بابت اجاره",
                        dueDate = "1403/12/29",
                        receivers =
                            listOf(
                                Receiver(
                                    name = "سامان کیانی",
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
