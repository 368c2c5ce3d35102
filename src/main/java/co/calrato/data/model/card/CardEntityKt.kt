/*
 * Converts the card enums between domain and data layers in both directions by constant name, and
 * turns a list of domain card models into data-layer entities.
 */
@file:JvmName("CardEntityKt")

package co.calrato.data.model.card

import co.calrato.domain.model.card.CardEpaymentStatusModel
import co.calrato.domain.model.card.CardModel
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.card.CardTypeModel
import co.calrato.domain.model.card.StatusCauseModel

/**
 * Matching is by exact constant name, so valueOf throws IllegalArgumentException if the entity
 * enum has no constant with the same name.
 */
fun CardEpaymentStatusModel.asEntity(): CardEpaymentStatusEntity {
    return CardEpaymentStatusEntity.valueOf(this.name)
}

fun CardStatusModel.asEntity(): CardStatusEntity {
    return CardStatusEntity.valueOf(this.name)
}

fun StatusCauseModel.asEntity(): StatusCauseEntity {
    return StatusCauseEntity.valueOf(this.name)
}

fun CardTypeModel.asEntity(): CardTypeEntity {
    return CardTypeEntity.valueOf(this.name)
}

/**
 * The reverse direction follows the same rule: each entity constant needs a same-named domain
 * constant, or valueOf throws.
 */
fun CardEpaymentStatusEntity.asDomain(): CardEpaymentStatusModel {
    return CardEpaymentStatusModel.valueOf(this.name)
}

fun CardStatusEntity.asDomain(): CardStatusModel {
    return CardStatusModel.valueOf(this.name)
}

fun StatusCauseEntity.asDomain(): StatusCauseModel {
    return StatusCauseModel.valueOf(this.name)
}

fun CardTypeEntity.asDomain(): CardTypeModel {
    return CardTypeModel.valueOf(this.name)
}

/**
 * Each model becomes one entity, in order. id keeps its default 0, and nullable enums stay null
 * through safe calls, while status is always converted.
 */
fun List<CardModel>.asEntity(): List<CardEntity> {
    return this.map {
        CardEntity(
            cardNumber = it.cardNumber,
            depositNumber = it.depositNumber,
            customerFirstName = it.customerFirstName,
            customerLastName = it.customerLastName,
            expireDate = it.expireDate,
            issueDate = it.issueDate,
            type = it.type?.asEntity(),
            status = it.status.asEntity(),
            statusCause = it.statusCause?.asEntity(),
            otpActivated = it.otpActivated,
            staticPinActivated = it.staticPinActivated,
            epaymentStatus = it.epaymentStatus?.asEntity(),
            balance = it.balance
        )
    }
}
