/*
 * Places one element in a Compose ConstraintLayout directly below fourthIc, six dp down, and is
 * meant to be passed as the constrainAs block.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CAEkycStepBarConstraint11(
    private val fourthIc: ConstrainedLayoutReference,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.top.linkTo(fourthIc.bottom, margin = 6.dp)
        // Linking both start and end to fourthIc centres the element horizontally under it.
        constrainAs.start.linkTo(fourthIc.start)
        constrainAs.end.linkTo(fourthIc.end)

    }


}
