/*
 * Pins a composable to its parent's top-end corner; StepBarContent applies it to the first step
 * icon.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainToParentTopEnd: (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.end.linkTo(it.parent.end)
    }
}
