/*
 * Constraint lambda that puts the element's top 6dp below secondIc's bottom and ties both
 * horizontal edges to secondIc's.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element below [secondIc] with a 6dp gap, horizontally centered on it
 */
internal class BelowSecondIc(private val secondIc: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            top.linkTo(secondIc.bottom, margin = 6.dp)
            // Start and end on secondIc's edges center the element horizontally under it.
            start.linkTo(secondIc.start)
            end.linkTo(secondIc.end)
        }
    }
}
