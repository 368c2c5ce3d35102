package co.calrato.core.data

import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

class CountDownTimerImpl @Inject constructor() : CountDownTimer {
    override fun countDown(
        seconds: Int,
        onFinish: () -> Unit
    ): Flow<Tick> = flow {
        // The first tick carries the full count before any delay, so collectors can show it at
        // once. For zero or negative input it is also the final tick, and onFinish runs first.
        if (seconds <= 0) onFinish()
        emit(
            Tick(
                remainSeconds = seconds,
                totalSeconds = seconds,
                isRunning = seconds > 0,
                isFinished = seconds <= 0
            )
        )
        // For zero or negative input, only that first tick is emitted.
        if (seconds <= 0) return@flow
        var remaining = seconds
        while (true) {
            delay(1.seconds)
            remaining--
            val currentTick = Tick(
                remainSeconds = remaining,
                totalSeconds = seconds,
                isRunning = remaining > 0,
                isFinished = remaining == 0
            )

            // onFinish runs before the final tick is emitted. For 3 seconds the ticks read 3, 2,
            // 1, 0.
            if (currentTick.isFinished) {
                onFinish()
            }

            emit(currentTick)
            if (remaining <= 0) break
        }
    }
}
