/*
 * Holds reusable composables for the branch list: a hint text, a list spacer and a two-branch
 * sample list, plus a wrapper that places that sample inside MainSurface. branchesListPreview
 * reads branchesListContent only when it runs, so the order in which the fields are declared does
 * not matter.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object ComposableSingletonsBranchesListScreen {

    /**
     * Fixed hint text drawn at Regular14 size in the theme's tertiary3 color, so it looks
     * different from typed input.
     */
    internal val searchHint: @Composable () -> Unit = {
        Regular14(
            text = "جستجو بر اساس نام شعبه یا کد شعبه",
            color = AppTheme.palette.tertiary3,
        )
    }

    /**
     * An empty Spacer has no size of its own, so the 16 dp top padding alone gives this list item
     * a height of 16 dp.
     */
    internal val listSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = 16.dp))
    }

    /**
     * Two branches, one active and one inactive, so both states are drawn together. The list is
     * not wrapped in remember, so it is built again on every recomposition. onBranchClick is
     * empty, so taps do nothing.
     */
    internal val branchesListContent: @Composable BoxScope.() -> Unit = {
        val branches = listOf(
            BranchItemModel(
                title = "شعبه سعادت آباد",
                code = "کد ۲۵۲",
                description = "میدان سعادت\u200cآباد، نبش ضلع جنوب غربی",
                isActive = true,
            ),
            BranchItemModel(
                title = "شعبه نیاوران",
                code = "کد ۱۱۵",
                description = "خیابان مقدس اردبیلی، روبروی پارک",
                isActive = false,
            ),
        )

        BranchesListScreenContent(
            title = "جستجو شعب",
            branches = branches,
            onBranchClick = {},
        )
    }

    internal val branchesListPreview: @Composable () -> Unit = {
        MainSurface(
            content = branchesListContent,
        )
    }
}
