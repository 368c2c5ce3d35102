/*
 * Shows a promissory status as a badge with 4dp padding, choosing text and background colors from
 * the status.
 */
package co.calrato.feature.promissory.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.promissory.PromissoryStatus
import co.calrato.domain.model.promissory.PromissoryStatus.FINALIZED
import co.calrato.domain.model.promissory.PromissoryStatus.INVALIDATED_BY_JUDGEMENT
import co.calrato.domain.model.promissory.PromissoryStatus.PUBLISHED
import co.calrato.hamrahplus.designsystem.components.chip.Badge
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun PromissoryStatusItem(state: PromissoryStatus, title: String) {
    // Text color: finalized, published and judgement-invalidated statuses each get their own
    // palette color; any other status gets tertiary4.
    val success = when (state) {
        FINALIZED -> AppTheme.palette.success
        PUBLISHED -> AppTheme.palette.blue
        INVALIDATED_BY_JUDGEMENT -> AppTheme.palette.error
        else -> AppTheme.palette.tertiary4
    }
    // The three named statuses use their text color at 20% alpha as a tint, so PUBLISHED shows
    // blue text on faint blue; others use tertiary1.
    val background = when (state) {
        FINALIZED -> AppTheme.palette.success.copy(alpha = 0.2f)
        PUBLISHED -> AppTheme.palette.blue.copy(alpha = 0.2f)
        INVALIDATED_BY_JUDGEMENT -> AppTheme.palette.error.copy(alpha = 0.2f)
        else -> AppTheme.palette.tertiary1
    }
    Badge(
        text = title,
        modifier = Modifier.padding(4.dp),
        color = background,
        textColor = success,
    )
}
