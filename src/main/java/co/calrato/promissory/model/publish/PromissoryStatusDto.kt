/*
 * Serializable set of promissory statuses in which each value carries an Android string resource
 * id that gives its display label, so the UI can show a status by resolving stringRes.
 */
package co.calrato.promissory.model.publish

import androidx.annotation.StringRes
import co.calrato.data.promissory.R
import kotlinx.serialization.Serializable

@Serializable
enum class PromissoryStatusDto(@StringRes val stringRes:Int) {
    /**
     * The plain, guarantee and settlement groups follow the same published, finalized and
     * cancelled pattern.
     */
    PUBLISHED(R.string.promissory_published_status),FINALIZED(R.string.promissory_finalized_status),CANCELLED(R.string.promissory_canceled_status),
    /**
     * GUARANTEE_PUBLISHED uses the same resource as PUBLISHED, so the two show the same label.
     */
    GUARANTEE_PUBLISHED(R.string.promissory_published_status),GUARANTEE_FINALIZED(R.string.promissory_guarantee_finalize),GUARANTEE_CANCELLED(R.string.promissory_guarantee_cancel),
    /**
     * SETTLEMENT_GRADUAL has no counterpart in the plain or guarantee groups.
     */
    SETTLEMENT_PUBLISHED(R.string.promissory_settelment_publish),SETTLEMENT_FINALIZED(R.string.promissory_settelment_finalized),SETTLEMENT_CANCELLED(R.string.promissory_settelment_canceled),SETTLEMENT_GRADUAL(R.string.promissory_settelment_gradual),
    PROTESTED(R.string.promissory_protested),INVALIDATED_BY_JUDGEMENT(R.string.promissory_invalidate_judgement)
}
