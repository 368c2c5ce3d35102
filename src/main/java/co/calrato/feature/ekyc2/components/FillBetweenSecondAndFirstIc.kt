/*
 * Constraint lambda for a filler between two references: it spans horizontally from secondIc's end
 * to firstIc's start and sits vertically between firstIc's top and bottom.
 */
package co.calrato.feature.ekyc2.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fill width between [secondIc] and [firstIc]
 */
internal class FillBetweenSecondAndFirstIc(
    private val secondIc: ConstrainedLayoutReference,
    private val firstIc: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            start.linkTo(secondIc.end)
            end.linkTo(firstIc.start)
            top.linkTo(firstIc.top)
            // With both top and bottom on firstIc, the element centers vertically on it.
            bottom.linkTo(firstIc.bottom)
            // fillToConstraints makes the width the gap between the start and end anchors.
            width = Dimension.fillToConstraints
        }
    }
}
