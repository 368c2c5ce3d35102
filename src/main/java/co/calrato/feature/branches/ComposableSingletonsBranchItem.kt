/*
 * Holds composable lambdas that draw one sample BranchItem with fixed text, shown as selected and
 * enabled, and then place that item inside MainSurface.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface

internal object ComposableSingletonsBranchItem {

    /**
     * Typed as a BoxScope extension because it is passed as the MainSurface content slot below.
     */
    internal val branchItemSurface: @Composable BoxScope.() -> Unit = {
        BranchItem(
            title = "شعبه سعادت آباد",
            code = "۲۵۲",
            description = "میدان سعادت\u200cآباد، نبش ضلع جنوب غربی میدان، پلاک ۱۶",
            isSelected = true,
            isEnabled = true,
        )
    }

    internal val branchItemPreview: @Composable () -> Unit = {
        MainSurface(
            content = branchItemSurface,
        )
    }
}
