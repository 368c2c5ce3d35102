/*
 * Positions an element below secondIc with a six dp gap, centring it horizontally on secondIc
 * through paired start and end links.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CAEkycStepBarConstraint9(
    private val secondIc: ConstrainedLayoutReference,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {

        // Anchoring to secondIc's bottom rather than its top keeps the six dp gap as secondIc's
        // height changes.
        constrainAs.top.linkTo(secondIc.bottom, margin = 6.dp)
        constrainAs.start.linkTo(secondIc.start)
        constrainAs.end.linkTo(secondIc.end)

    }


}
