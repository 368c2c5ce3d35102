package co.calrato.feature.cheque.giveBack.confirm

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.domain.model.cheque.BlockedStatus
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.addCheque.Receiver
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse

// Sample content for previewing the confirm give-back cheque screen.
internal val confirmGiveBackChequePreviewContent: @Composable () -> Unit = {
    ConfirmGiveBackChequeScreenStateLess(
        Modifier.fillMaxSize(),
        InquiryGiveBackResponse(
            "1500000",
            "123",
            BlockedStatus.UNKNOWN,
            "456",
            "Paper",
            ChequeStatus.ISSUING_IS_WAITED,
            "Normal",
            "IRR",
            "چک بابت خرید کالا",
            "1405/10/15",
            "Guaranteed",
            "No",
            "00",
            listOf(
                Receiver("کاربر نمونه", "36563", "6543")
            ),
            "SAYAD123456",
            "000123",
            "A01",
            "IR000000000000000000000000",
            "Transfer",
        )
    )
}
