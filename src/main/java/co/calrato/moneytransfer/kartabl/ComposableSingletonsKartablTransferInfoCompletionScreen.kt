/*
 * Holds composable lambdas used by the transfer info completion screen: two Regular11 text labels,
 * a 16 dp close icon, and a call to the stateless completion screen with two attachments. Because
 * each one is a property of a singleton object, it is created once and can be reused as a slot
 * wherever it is needed.
 */
package co.calrato.moneytransfer.kartabl

import android.net.Uri

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object `ComposableSingletons$KartablTransferInfoCompletionScreenKt` {
    internal var `lambda$-1478135481`: @Composable () -> Unit = {
        Regular11(text = "شرح درخواست")
    }

    internal var `lambda$-918198032`: @Composable () -> Unit = {
        Regular11(text = "شرح مبدا (اختیاری)")
    }

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative. The tint
     * is read from AppTheme.palette during composition, so it follows the theme that is active at
     * that time.
     */
    internal var `lambda$1908356740`: @Composable () -> Unit = {
        val close: ImageVector = Icons.Default.Close
        val tertiary4: Color = AppTheme.palette.tertiary4
        Icon(
            imageVector = close,
            contentDescription = null,
            modifier = Modifier.size(16.dp), tint = tertiary4
        )
    }

    // Completion screen with two sample attachments.
    internal var `lambda$1974607520`: @Composable () -> Unit = {
        val items: List<AttachmentItem> = listOf(
            AttachmentItem(
                name = "doc-2968.pdf",
                uri = Uri.EMPTY
            ),
            AttachmentItem(name = "DocY6.PDF", uri = Uri.EMPTY)
        )
        KartablTransferCompletionScreenStateLess(
            attachments = items
        )
    }
}
