/*
 * Maps domain transaction reasons to UI models, turning active into isActive and description into
 * title while keeping code unchanged.
 */
package co.calrato.moneytransfer

import co.calrato.domain.model.transfer.TransactionReason

fun TransactionReason.asReasonModel(): TransactionReasonModel {
    return TransactionReasonModel(
        isActive = this.active,
        title = this.description,
        code = this.code
    )
}

fun List<TransactionReason>.asReasonModelList(): List<TransactionReasonModel> {
    return this.map { it.asReasonModel() }
}
