/*
 * Fills the space between fourthIc's end and thirdIc's start with one element that is centred
 * vertically on firstIc's top-to-bottom span.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CAEkycStepBarConstraint7(
    private val fourthIc: ConstrainedLayoutReference,
    private val thirdIc: ConstrainedLayoutReference,
    private val firstIc: ConstrainedLayoutReference,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.start.linkTo(fourthIc.end)
        constrainAs.end.linkTo(thirdIc.start)
        constrainAs.top.linkTo(firstIc.top)
        constrainAs.bottom.linkTo(firstIc.bottom)
        // Because both horizontal sides are linked, fillToConstraints sizes the width to that gap,
        // so moving either reference changes the element's width.
        constrainAs.width = Dimension.fillToConstraints


    }


}
