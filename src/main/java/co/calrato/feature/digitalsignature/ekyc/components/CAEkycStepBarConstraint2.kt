/*
 * Aligns an element's top edge with firstIc's top and sets nothing else, so its horizontal
 * position and size are not constrained here.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CAEkycStepBarConstraint2(private val firstIc: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(firstIc.top)
    }
}
