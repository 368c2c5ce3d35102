/*
 * Stretches an element across the horizontal gap from thirdIc's end to secondIc's start, while its
 * top and bottom follow firstIc.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CAEkycStepBarConstraint6(
    private val thirdIc: ConstrainedLayoutReference,
    private val secondIc: ConstrainedLayoutReference,
    private val firstIc: ConstrainedLayoutReference,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.start.linkTo(thirdIc.end)
        constrainAs.end.linkTo(secondIc.start)
        // The vertical links use firstIc rather than either horizontal neighbour, so the element
        // is centred within firstIc's height whatever thirdIc and secondIc do vertically.
        constrainAs.top.linkTo(firstIc.top)
        constrainAs.bottom.linkTo(firstIc.bottom)
        constrainAs.width = Dimension.fillToConstraints


    }


}
