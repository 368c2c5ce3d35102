package co.calrato.feature.cheque.giveBack.detail

import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackResponse

// Collector for give-back responses; it currently takes no action.
internal suspend fun handleGiveBackResponse(
    response: ChequeGiveBackResponse,
    onBackPressed: () -> Unit,
) {
}
