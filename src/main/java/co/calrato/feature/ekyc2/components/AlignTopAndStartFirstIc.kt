/*
 * Constraint lambda whose vertical position follows firstIc while its horizontal anchor is the
 * parent.
 */
package co.calrato.feature.ekyc2.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Align top to [firstIc] and start to the parent's start
 */
internal class AlignTopAndStartFirstIc(private val firstIc: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            top.linkTo(firstIc.top)
            // Start goes to the parent's start, not to firstIc, so only the top is tied to
            // firstIc.
            start.linkTo(parent.start)
        }
    }
}
