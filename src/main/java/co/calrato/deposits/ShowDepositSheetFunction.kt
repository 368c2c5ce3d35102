/*
 * Bound callable reference to showDepositSheet with one DepositModel parameter; invoke casts
 * receiver to CardDepositViewModel and forwards the model.
 */
package co.calrato.deposits

import co.calrato.DepositModel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowDepositSheetFunction(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    CardDepositViewModel::class.java,
    "showDepositSheet",
    "showDepositSheet(Lco/calrato/DepositModel;)V",
    0,
), Function1<DepositModel, Any?> {
    override fun invoke(p0: DepositModel) = (receiver as CardDepositViewModel).showDepositSheet(p0)
}
