/*
 * Builds StatementViewModel instances from providers of the deposit-statement and card-statement
 * use cases. create wraps the providers, get resolves both on each call and passes them to
 * newInstance, which calls the view model constructor with deposit first and card second.
 */
package co.calrato.feature.statement;

import co.calrato.deposits.usecase.history.GetCardStatements;
import co.calrato.deposits.usecase.history.GetDepositStatements;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatementViewModel_Factory implements Factory<StatementViewModel> {
  private final Provider<GetDepositStatements> getDepositStatementsProvider;

  private final Provider<GetCardStatements> getCardStatementsProvider;

  private StatementViewModel_Factory(
      Provider<GetDepositStatements> getDepositStatementsProvider,
      Provider<GetCardStatements> getCardStatementsProvider) {
    this.getDepositStatementsProvider = getDepositStatementsProvider;
    this.getCardStatementsProvider = getCardStatementsProvider;
  }

  /**
   * Resolves the deposit provider before the card provider and caches nothing, so repeated calls
   * build new view models from fresh provider results.
   */
  @Override
  public StatementViewModel get() {
    return newInstance(getDepositStatementsProvider.get(), getCardStatementsProvider.get());
  }

  public static StatementViewModel_Factory create(
      Provider<GetDepositStatements> getDepositStatementsProvider,
      Provider<GetCardStatements> getCardStatementsProvider) {
    return new StatementViewModel_Factory(getDepositStatementsProvider, getCardStatementsProvider);
  }

  /**
   * Usable directly with already-built use cases, bypassing the providers.
   */
  public static StatementViewModel newInstance(GetDepositStatements getDepositStatements,
      GetCardStatements getCardStatements) {
    return new StatementViewModel(getDepositStatements, getCardStatements);
  }
}
