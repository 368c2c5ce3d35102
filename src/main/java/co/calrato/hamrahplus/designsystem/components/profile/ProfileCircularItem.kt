/*
 * Draws one contact as a 64dp-wide column: a 56dp circle holding the name's first character, and
 * the full name on one line beneath it. The whole column is clipped to a circle and made
 * clickable. A click passes the same name and id back to onContactClick, whose default ignores
 * them.
 */
package co.calrato.hamrahplus.designsystem.components.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Bold16
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/** A contact as a circle with the first letter of its name, the name under it; a click reports both. */
@Composable
fun ProfileCircularItem(
    modifier: Modifier = Modifier,
    name: String,
    id: Long,
    onContactClick: (name: String, id: Long) -> Unit = { _, _ -> },
) {
    // The clip comes before clickable, so the touch ripple is bounded by the circle rather than by
    // the column's rectangle.
    Column(
        modifier = modifier.width(64.dp).clip(CircleShape).clickable { onContactClick(name, id) },
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(56.dp).background(AppTheme.palette.background3, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // take(1) gives an empty string for an empty name, so the circle stays blank instead
            // of failing; a name starting with K shows K.
            Bold16(text = name.take(1), color = AppTheme.palette.primary)
        }
        // A long name is cut to one line that ends in an ellipsis within the 64dp width.
        Regular11(
            text = name,
            color = AppTheme.palette.tertiary4,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Preview
@Composable
private fun ProfileCircularItemPreview() {
    HamrahPlusTheme(content = `ComposableSingletons$ProfileCircularItemKt`.lambda_1220066773)
}
