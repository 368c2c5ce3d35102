/*
 * Constraint lambda that only pins the element's top edge to firstIc's top edge, with no margin.
 */
package co.calrato.feature.ekyc2.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Align top to [firstIc]
 */
internal class AlignTopToFirstIc(private val firstIc: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            // Horizontal placement and bottom stay unconstrained here.
            top.linkTo(firstIc.top)
        }
    }
}
