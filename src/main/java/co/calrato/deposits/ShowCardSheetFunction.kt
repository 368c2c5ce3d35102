/*
 * Bound callable reference to showCardSheet; invoke casts receiver to CardDepositViewModel and
 * passes the CardModel to it.
 */
package co.calrato.deposits

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowCardSheetFunction(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    CardDepositViewModel::class.java,
    "showCardSheet",
    "showCardSheet(Lco/calrato/deposits/CardModel;)V",
    0,
), Function1<CardModel, Any?> {
    override fun invoke(p0: CardModel) = (receiver as CardDepositViewModel).showCardSheet(p0)
}
