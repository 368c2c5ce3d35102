/*
 * Places an element six dp below firstIc and centres it horizontally by linking both its start and
 * its end to firstIc's edges.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CAEkycStepBarConstraint8(
    private val firstIc: ConstrainedLayoutReference,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {

        // Linking to firstIc's bottom keeps the six dp gap whatever firstIc's height is.
        constrainAs.top.linkTo(firstIc.bottom, margin = 6.dp)
        constrainAs.start.linkTo(firstIc.start)
        constrainAs.end.linkTo(firstIc.end)

    }


}
