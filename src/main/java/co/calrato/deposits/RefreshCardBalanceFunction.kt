/*
 * Bound callable reference to refreshCardBalance with two String parameters; invoke casts receiver
 * to CardDepositViewModel and forwards both arguments in order.
 */
package co.calrato.deposits

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RefreshCardBalanceFunction(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    CardDepositViewModel::class.java,
    "refreshCardBalance",
    "refreshCardBalance(Ljava/lang/String;Ljava/lang/String;)V",
    0,
), Function2<String, String, Any?> {
    override fun invoke(
        p0: String,
        p1: String,
    ) = (receiver as CardDepositViewModel).refreshCardBalance(p0, p1)
}
