/*
 * Builds DashboardViewModel from seven providers covering deposits, cards, statements, contacts
 * and services. The graph calls create once with the seven providers and keeps the factory. Each
 * get reads every provider once and passes the values to newInstance, which forwards them
 * unchanged to the view model constructor. The constructor, create, the stored fields and
 * newInstance all take the same seven dependencies in the same positions. Adding or reordering one
 * means changing all four together.
 */
package co.calrato.feature.dashboard;

import co.calrato.deposits.usecase.card.GetCardsByDepositNumber;
import co.calrato.deposits.usecase.deposit.GetTopFiveDepositsUseCase;
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase;
import co.calrato.deposits.usecase.history.GetLastFiveDepositStatements;
import co.calrato.domain.contact.uscase.GetAllContactUseCase;
import co.calrato.domain.services.usecase.ObserveServicesUseCase;
import co.calrato.domain.services.usecase.TogglePopularServiceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Supplies GetTopFiveDepositsUseCase. The field name follows the view model parameter, not the
   * type.
   */
  private final Provider<GetTopFiveDepositsUseCase> getDashboardDepositsUseCaseProvider;

  /**
   * Supplies the use case that refreshes deposit balances.
   */
  private final Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider;

  /**
   * Supplies GetLastFiveDepositStatements, even though the field name speaks of last statements.
   */
  private final Provider<GetLastFiveDepositStatements> getLastStatementsUseCaseProvider;

  /**
   * Supplies GetCardsByDepositNumber, and the field keeps the parameter's spelling.
   */
  private final Provider<GetCardsByDepositNumber> gerCardsByDepositNumberProvider;

  /**
   * Supplies GetAllContactUseCase, the same use case the contact list factory receives.
   */
  private final Provider<GetAllContactUseCase> getContactsUseCaseProvider;

  /**
   * Supplies ObserveServicesUseCase; the toggle provider below is a separate use case.
   */
  private final Provider<ObserveServicesUseCase> observeServicesUseCaseProvider;

  private final Provider<TogglePopularServiceUseCase> togglePopularServiceUseCaseProvider;

  /**
   * The constructor only stores the providers and resolves none of them. An unavailable dependency
   * therefore surfaces when a view model is first requested, not when the factory is built.
   */
  private DashboardViewModel_Factory(
      Provider<GetTopFiveDepositsUseCase> getDashboardDepositsUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<GetLastFiveDepositStatements> getLastStatementsUseCaseProvider,
      Provider<GetCardsByDepositNumber> gerCardsByDepositNumberProvider,
      Provider<GetAllContactUseCase> getContactsUseCaseProvider,
      Provider<ObserveServicesUseCase> observeServicesUseCaseProvider,
      Provider<TogglePopularServiceUseCase> togglePopularServiceUseCaseProvider) {
    this.getDashboardDepositsUseCaseProvider = getDashboardDepositsUseCaseProvider;
    this.refreshDepositBalanceUseCaseProvider = refreshDepositBalanceUseCaseProvider;
    this.getLastStatementsUseCaseProvider = getLastStatementsUseCaseProvider;
    this.gerCardsByDepositNumberProvider = gerCardsByDepositNumberProvider;
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
    this.observeServicesUseCaseProvider = observeServicesUseCaseProvider;
    this.togglePopularServiceUseCaseProvider = togglePopularServiceUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Each call makes seven provider reads and a new view model. The order is: top-five deposits,
    // balance refresh, last-five statements, cards by deposit number, contacts, services observer,
    // popular-service toggle.
    return newInstance(getDashboardDepositsUseCaseProvider.get(), refreshDepositBalanceUseCaseProvider.get(), getLastStatementsUseCaseProvider.get(), gerCardsByDepositNumberProvider.get(), getContactsUseCaseProvider.get(), observeServicesUseCaseProvider.get(), togglePopularServiceUseCaseProvider.get());
  }

  /**
   * This is the only way to get a factory, because the constructor is private. The providers must
   * be passed in the same seven positions as the constructor.
   */
  public static DashboardViewModel_Factory create(
      Provider<GetTopFiveDepositsUseCase> getDashboardDepositsUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<GetLastFiveDepositStatements> getLastStatementsUseCaseProvider,
      Provider<GetCardsByDepositNumber> gerCardsByDepositNumberProvider,
      Provider<GetAllContactUseCase> getContactsUseCaseProvider,
      Provider<ObserveServicesUseCase> observeServicesUseCaseProvider,
      Provider<TogglePopularServiceUseCase> togglePopularServiceUseCaseProvider) {
    return new DashboardViewModel_Factory(getDashboardDepositsUseCaseProvider, refreshDepositBalanceUseCaseProvider, getLastStatementsUseCaseProvider, gerCardsByDepositNumberProvider, getContactsUseCaseProvider, observeServicesUseCaseProvider, togglePopularServiceUseCaseProvider);
  }

  /**
   * Static, so code already holding the seven use cases can build the view model without
   * providers. Parameter names mirror the fields, not the types.
   */
  public static DashboardViewModel newInstance(
      GetTopFiveDepositsUseCase getDashboardDepositsUseCase,
      RefreshDepositBalanceUseCase refreshDepositBalanceUseCase,
      GetLastFiveDepositStatements getLastStatementsUseCase,
      GetCardsByDepositNumber gerCardsByDepositNumber, GetAllContactUseCase getContactsUseCase,
      ObserveServicesUseCase observeServicesUseCase,
      TogglePopularServiceUseCase togglePopularServiceUseCase) {
    return new DashboardViewModel(getDashboardDepositsUseCase, refreshDepositBalanceUseCase, getLastStatementsUseCase, gerCardsByDepositNumber, getContactsUseCase, observeServicesUseCase, togglePopularServiceUseCase);
  }
}
