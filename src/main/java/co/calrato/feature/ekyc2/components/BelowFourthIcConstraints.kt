/*
 * Constraint lambda for a Compose ConstraintLayout child that puts the element's top 6dp under
 * fourthIc's bottom and ties both horizontal edges to fourthIc's edges.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element below [fourthIc] with a 6dp gap, horizontally centered on it
 */
internal class BelowFourthIcConstraints(private val fourthIc: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            top.linkTo(fourthIc.bottom, margin = 6.dp)
            // Start and end on the same reference center the element horizontally on fourthIc.
            start.linkTo(fourthIc.start)
            end.linkTo(fourthIc.end)
        }
    }
}
