/*
 * Holds one composable lambda that draws ItemMoreSheet with three fixed menu entries, for the
 * details, share and note actions. Because the lambda is kept in a val on an object, it is created
 * once and the same instance is reused wherever it is referenced.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet

import androidx.compose.runtime.Composable

import co.calrato.hamrahplus.ui.resouces.R

internal object `ComposableSingletons$ItemMoreSheetKt` {
    internal val `lambda$1869817708`: @Composable (() -> Unit) = {
        ItemMoreSheet(
            items = listOf(
                MoreSheetMenuItem(
                    action = MoreBottomSheetMenuAction.DETAILS,
                    title = "جزئیات دسته چک",
                    icon = R.drawable.ic_more_solid
                ),
                MoreSheetMenuItem(
                    action = MoreBottomSheetMenuAction.SHARE,
                    title = "اشتراک\u200cگذاری شماره خزانه\u200cداری",
                    icon = R.drawable.ic_copy
                ),
                MoreSheetMenuItem(
                    action = MoreBottomSheetMenuAction.NOTE,
                    title = "متن سفته",
                    icon = R.drawable.ic_copy
                )
            )
        )
    }
}
