/*
 * Constraint lambda with a single link: the element's top edge meets firstIc's top edge, with no
 * margin.
 */
package co.calrato.feature.ekyc2.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Align top to [firstIc]
 */
internal class AlignTopToFirstIcAgain(private val firstIc: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            // No horizontal or bottom link is set.
            top.linkTo(firstIc.top)
        }
    }
}
