/*
 * Stretches an element across the horizontal gap from secondIc's end to firstIc's start, and links
 * its top and bottom to firstIc so it is centred within firstIc's height.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CAEkycStepBarConstraint5(
    private val secondIc: ConstrainedLayoutReference,
    private val firstIc: ConstrainedLayoutReference,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {


        constrainAs.start.linkTo(secondIc.end)
        constrainAs.end.linkTo(firstIc.start)
        constrainAs.top.linkTo(firstIc.top)
        constrainAs.bottom.linkTo(firstIc.bottom)
        // fillToConstraints sets the width to the space between secondIc and firstIc rather than
        // to the element's own content width.
        constrainAs.width = Dimension.fillToConstraints


    }


}
