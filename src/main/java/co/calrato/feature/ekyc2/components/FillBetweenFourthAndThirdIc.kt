/*
 * Constraint lambda for a filler spanning from fourthIc's end to thirdIc's start. Its vertical
 * anchors come from firstIc rather than from the neighbors it spans.
 */
package co.calrato.feature.ekyc2.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fill width between [fourthIc] and [thirdIc], vertically aligned with [firstIc]
 */
internal class FillBetweenFourthAndThirdIc(
    private val fourthIc: ConstrainedLayoutReference,
    private val thirdIc: ConstrainedLayoutReference,
    private val firstIc: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            start.linkTo(fourthIc.end)
            end.linkTo(thirdIc.start)
            top.linkTo(firstIc.top)
            // Top and bottom on firstIc center it vertically there.
            bottom.linkTo(firstIc.bottom)
            // fillToConstraints sizes the width to the fourthIc–thirdIc gap.
            width = Dimension.fillToConstraints
        }
    }
}
