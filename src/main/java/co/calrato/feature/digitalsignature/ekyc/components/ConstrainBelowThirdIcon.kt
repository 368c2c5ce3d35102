/*
 * Constraint block for a label under the third step icon. Its top sits 6 dp below the icon, and
 * linking both start and end to the icon's centers the label horizontally.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowThirdIcon(
    private val thirdIc: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(thirdIc.bottom, margin = 6.dp)
        it.start.linkTo(thirdIc.start)
        it.end.linkTo(thirdIc.end)
    }
}
