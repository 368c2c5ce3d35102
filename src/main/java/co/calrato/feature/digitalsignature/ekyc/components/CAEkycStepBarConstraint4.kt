/*
 * Pins an element's top to firstIc's top and its start edge to the parent's start, so it sits at
 * the layout's leading edge on that row.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CAEkycStepBarConstraint4(
    private val firstIc: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.top.linkTo(firstIc.top)
        constrainAs.start.linkTo(constrainAs.parent.start)

    }


}
