/*
 * Bound callable reference to refreshDepositBalance with one String parameter; invoke casts
 * receiver to CardDepositViewModel and forwards the argument.
 */
package co.calrato.deposits

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RefreshDepositBalanceFunction(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    CardDepositViewModel::class.java,
    "refreshDepositBalance",
    "refreshDepositBalance(Ljava/lang/String;)V",
    0,
), Function1<String, Any?> {
    override fun invoke(p0: String) = (receiver as CardDepositViewModel).refreshDepositBalance(p0)
}
