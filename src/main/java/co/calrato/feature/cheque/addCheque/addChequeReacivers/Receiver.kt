/*
 * Holds a cheque receiver's form data and maps it to the domain Receiver.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers

import co.calrato.feature.cheque.addCheque.model.PersonalityType

data class Receiver(
    val name: String,
    val nationalId: String,
    val personalityType: PersonalityType
)

/**
 * Fully qualified because both classes are named Receiver; the type is sent as its apiName.
 */
fun Receiver.toDomain(): co.calrato.domain.model.cheque.addCheque.Receiver {
    return co.calrato.domain.model.cheque.addCheque.Receiver(
        name, nationalId, personalityType.apiName
    )
}
