/*
 * Removes attachments when a Uri arrives on a flow: each emitted Uri drops its items from the
 * shared Compose list, then the view model is told to remove it too.
 */
package co.calrato.moneytransfer.kartabl

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/* ------------------------------------------------------------------ */
/* کلاس کمکی برای گوش‌دادن به Flow حذف پیوست‌ها                   */
/* ------------------------------------------------------------------ */
internal class AttachmentRemovalCollector(
    private val attachments: SnapshotStateList<AttachmentItem>,
    private val viewModel: KartablTransferInfoCompletionViewModel
) : FlowCollector<Uri> {
    override suspend fun emit(uri: Uri) {
        // removeAll drops every item with this Uri, duplicates included; an unknown Uri leaves the
        // list unchanged.
        attachments.removeAll { it.uri == uri }
        viewModel.removeAttachment(uri)
    }
}
