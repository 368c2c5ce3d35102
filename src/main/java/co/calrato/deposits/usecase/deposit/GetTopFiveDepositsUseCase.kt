/*
 * Maps each list from the deposits flow to at most five open deposits. They are ranked first by a
 * fixed type priority, then by balance from highest to lowest, and the ranking is redone on every
 * emission.
 */
package co.calrato.deposits.usecase.deposit

import co.calrato.deposits.repository.DepositRepository
import co.calrato.domain.model.deposit.Deposit
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.deposit.DepositType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetTopFiveDepositsUseCase @Inject internal constructor(
    private val depositRepository: DepositRepository
) {
    operator fun invoke(): Flow<List<Deposit>> {
        // The list order is the priority: JARI_ACCOUNT ranks 0, PASANDAZ ranks 1 and SHORT_ACCOUNT
        // ranks 2.
        val importantDepositTypes = listOf(
            DepositType.JARI_ACCOUNT,
            DepositType.PASANDAZ,
            DepositType.SHORT_ACCOUNT
        )

        // An unlisted type gets an indexOf of -1, which takeIf turns into the list size of 3,
        // placing it after every listed type. For example, a SHORT_ACCOUNT with balance 10 sorts
        // ahead of an unlisted type with balance 1000.
        return depositRepository.userDepositsFlow()
            .map { deposits ->
                deposits.filter { it.depositStatus == DepositStatus.OPEN }
                    .sortedWith(
                        compareBy<Deposit> { deposit ->
                            importantDepositTypes.indexOf(deposit.depositType)
                                .takeIf { it >= 0 } ?: importantDepositTypes.size
                        }.thenByDescending { it.balance }
                    )
                    .take(5)
            }
    }
}
