/*
 * Renders one password rule as a full-width row, showing a success-tinted check icon only when the
 * rule is met, followed by the rule's label.
 */
package co.calrato.hamrahplus.designsystem.components.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun SecurityRequirementItem(
    text: String,
    isSatisfied: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An unmet rule draws no icon or placeholder, so its label starts 24dp (16dp icon plus 8dp
        // spacing) earlier than the labels of met rules.
        if (isSatisfied) {

            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.ic_checked),
                contentDescription = null,
                tint = AppTheme.palette.success,
            )
        }

        // The 1f weight gives the label all width left after the icon, so long text wraps inside
        // the row.
        Regular12(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppTheme.palette.tertiary4,
        )

    }
}
