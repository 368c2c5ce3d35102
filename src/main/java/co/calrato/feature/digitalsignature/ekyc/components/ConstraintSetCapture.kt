/*
 * After each composition it snapshots the scope's container object as a RawConstraintSet. It
 * either seeds the start and end states with that snapshot or passes it on through the channel.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val newVertices = RawConstraintSet(scope.containerObject.clone())

        // While either state is empty, both get the same snapshot and nothing is sent.
        if (start.value == null || end.value == null) {
            start.value = newVertices
            end.value = start.value
            return
        }

        // trySend never suspends; if the channel cannot take the snapshot, the returned failure is
        // ignored and the snapshot is dropped.
        channel.trySend(newVertices)
    }
}
