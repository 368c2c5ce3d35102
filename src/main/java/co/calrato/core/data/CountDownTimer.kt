/*
 * Contract for a countdown that reports remaining seconds as Tick emissions.
 */
package co.calrato.core.data

import kotlinx.coroutines.flow.Flow

interface CountDownTimer {
    fun countDown(
        seconds: Int,
        onFinish: () -> Unit,
    ): Flow<Tick>
}
