/*
 * Constraint lambda for a filler spanning from thirdIc's end to secondIc's start. Its vertical
 * anchors come from firstIc, not from the two neighbors it spans.
 */
package co.calrato.feature.ekyc2.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fill width between [thirdIc] and [secondIc], vertically aligned with [firstIc]
 */
internal class FillBetweenThirdAndSecondIc(
    private val thirdIc: ConstrainedLayoutReference,
    private val secondIc: ConstrainedLayoutReference,
    private val firstIc: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            start.linkTo(thirdIc.end)
            end.linkTo(secondIc.start)
            top.linkTo(firstIc.top)
            // Top and bottom on firstIc center it vertically on firstIc.
            bottom.linkTo(firstIc.bottom)
            // fillToConstraints sizes the width to the thirdIc–secondIc gap.
            width = Dimension.fillToConstraints
        }
    }
}
