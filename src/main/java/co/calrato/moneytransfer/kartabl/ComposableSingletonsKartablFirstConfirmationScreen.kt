package co.calrato.moneytransfer.kartabl

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.text.Regular11

// First confirmation screen filled with sample data.
internal object `ComposableSingletons$KartablFirstConfirmationScreenKt` {
    /**
     * Slot content for a ColumnScope: a notice text with 16dp padding on every side.
     */
    internal var `lambda$252084101`: @Composable ColumnScope.() -> Unit = {
        Regular11(
            modifier = Modifier.padding(16.dp),
            text = "مشخصات در صورت تایید قابلیت ویرایش ندارند. لطفا قبل از تایید دقت لازم را انجام دهید"
        )
    }

    /**
     * Approvers and executors are plain strings with one name per line, separated by "\n". Two
     * approvers and one executor give two lines and one line. onConfirm is an empty stub, so
     * submitting does nothing.
     */
    internal var `lambda$-1266669146`: @Composable BoxScope.() -> Unit = {
        KartablFirstConfirmationScreen(
            destinationDeposit = "0578963407986334",
            destinationOwner = "سینا کاظمی",
            transferType = "درون بانگی",
            expirationDate = "1404 / 06 / 25",
            amount = 3_000_000,
            sourceDeposit = "0200545647986334",
            approvers = "بهرام نوری\nکاوه صادقی",
            executor = "آرش فرهمند",
            onConfirm = {}
        )
    }

    /**
     * Wraps the screen above in a MainSurface that fills the available size.
     */
    internal var `lambda$1529219670`: @Composable () -> Unit = {
        MainSurface(
            modifier = Modifier.fillMaxSize(),
            content = `lambda$-1266669146`
        )
    }
}
