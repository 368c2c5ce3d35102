/*
 * Holds a countdown's remaining and total seconds, with running and finished flags.
 */
package co.calrato.core.data

data class Tick(
    val remainSeconds: Int,
    val totalSeconds: Int,
    val isRunning: Boolean,
    val isFinished: Boolean
)
