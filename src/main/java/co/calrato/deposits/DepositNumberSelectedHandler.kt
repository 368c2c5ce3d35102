/*
 * Opens the services sheet with the deposit actions for a deposit number, clearing the view
 * model's card flag first.
 */
package co.calrato.deposits

internal class DepositNumberSelectedHandler(
    private val viewModel: CardDepositViewModel,
) : Function1<String, Unit> {
    override fun invoke(depositNumber: String) {
        viewModel.isCard = false
        viewModel.showSheet(
            depositNumber,
            ServicesSheetItem.listForDeposit,
        )
    }
}
