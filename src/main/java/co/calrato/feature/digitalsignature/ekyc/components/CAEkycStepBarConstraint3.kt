/*
 * Constrains only the vertical side of an element by pinning its top to firstIc's top; this block
 * sets no horizontal link.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CAEkycStepBarConstraint3(
    private val firstIc: ConstrainedLayoutReference,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.top.linkTo(firstIc.top)

    }
}
