/*
 * Constraint lambda that puts the element's top 6dp below firstIc's bottom and ties both
 * horizontal edges to firstIc's.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element below [firstIc] with a 6dp gap, horizontally centered on it
 */
internal class BelowFirstIc(private val firstIc: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            top.linkTo(firstIc.bottom, margin = 6.dp)
            // Start and end on firstIc's edges center the element horizontally under it.
            start.linkTo(firstIc.start)
            end.linkTo(firstIc.end)
        }
    }
}
