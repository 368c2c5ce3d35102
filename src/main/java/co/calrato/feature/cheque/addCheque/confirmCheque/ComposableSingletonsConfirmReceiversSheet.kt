/*
 * Holds composable lambdas as top-level values for the receiver confirmation bottom sheet: a drag
 * handle, a lazy-list header and a preview sample. Because they are values rather than functions,
 * they can be passed straight into slot parameters.
 */
package co.calrato.feature.cheque.addCheque.confirmCheque

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.model.PersonalityType
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Draws the sheet's drag handle at a width of 50 dp, tinted with the theme's tertiary3 colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val confirmReceiversDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(
        width = 50.dp,
        color = AppTheme.palette.tertiary3
    )
}

/**
 * Declared as an extension on LazyItemScope so it can serve as a lazy list item's content. It
 * shows the confirmation question above a full-width divider.
 */
internal val confirmReceiversSheetHeader: @Composable LazyItemScope.() -> Unit = {
    Medium12(
        text = "گیرندگان چک را تایید می کنید؟",
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        color = AppTheme.palette.tertiary5
    )
    HorizontalDivider(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .padding(top = 12.dp),
        color = AppTheme.palette.tertiary2
    )
}

/**
 * Preview sample that renders the sheet with two identical receivers, both of type ACTUAL.
 */
internal val confirmReceiversSheetPreviewContent: @Composable () -> Unit = {
    ConfirmReceiversSheet(
        receivers = listOf(
            Receiver(
                "کاربر نمونه",
                "4564564",
                PersonalityType.ACTUAL
            ),
            Receiver(
                "کاربر نمونه",
                "4564564",
                PersonalityType.ACTUAL
            )
        )
    )
}
