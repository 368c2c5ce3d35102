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
            // Only the inquiry is supplied. Its one receiver has an empty nationalId and sheba, so
            // the screen also renders with blank receiver identifiers.
            GiveBackChequeDetailScreenStateLess(
                inquiryGiveBackResponse =
                    InquiryTransferResponse(
                        serialStatus = "TRANSFER_OR_REJECT",
                        payAmount = "15000000",
                        blockedStatus = BlockedStatus.NOT_BLOCKED,
                        chequeType = "PAPER",
                        status = ChequeStatus.UNKNOWN,
                        sourceFullName = "چک بابت اجاره",
                        dueDate = "1403/12/29",
                        receiver =
                            listOf(
                                Receiver(
                                    fullName = "سامان کیانی",
                                    nationalId = "",
                                    sheba = "",
                                ),
                            ),
                        depositNumber = "1234567890123456",
                        serialId = "987654",
                        title = "12A",
                        sheba = "IR062960000000100324200001",
                    ),
            )
        }
}
