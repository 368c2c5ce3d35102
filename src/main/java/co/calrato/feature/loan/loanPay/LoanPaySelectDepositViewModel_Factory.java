/*
 * Builds LoanPaySelectDepositViewModel instances for Dagger from four use-case providers. They
 * cover cards, all deposits, profile info, and looking up a deposit by number. Each get() call
 * takes one value from every provider and hands them to newInstance, which calls the constructor.
 * The constructor is private, so callers get a factory through create(), which wraps the four
 * providers.
 */
package co.calrato.feature.loan.loanPay;

import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoanPaySelectDepositViewModel_Factory implements Factory<LoanPaySelectDepositViewModel> {
  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  /**
   * This provider always goes last, matching the constructor's fourth parameter.
   */
  private final Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider;

  private LoanPaySelectDepositViewModel_Factory(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider) {
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.depositByNumberUseCaseProvider = depositByNumberUseCaseProvider;
  }

  @Override
  public LoanPaySelectDepositViewModel get() {
    // Providers are invoked in constructor order on every call. Nothing is cached here, so each
    // get() returns a new view model.
    return newInstance(getAllCardsUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getProfileInfoUseCaseProvider.get(), depositByNumberUseCaseProvider.get());
  }

  public static LoanPaySelectDepositViewModel_Factory create(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider) {
    return new LoanPaySelectDepositViewModel_Factory(getAllCardsUseCaseProvider, getAllDepositsUseCaseProvider, getProfileInfoUseCaseProvider, depositByNumberUseCaseProvider);
  }

  /**
   * Lets callers that already hold all four use cases build the view model without providers. The
   * argument order (cards, deposits, profile, deposit by number) must match the constructor's.
   */
  public static LoanPaySelectDepositViewModel newInstance(GetAllCardsUseCase getAllCardsUseCase,
      GetAllDepositsUseCase getAllDepositsUseCase, GetProfileInfoUseCase getProfileInfoUseCase,
      GetDepositByNumberUseCase depositByNumberUseCase) {
    return new LoanPaySelectDepositViewModel(getAllCardsUseCase, getAllDepositsUseCase, getProfileInfoUseCase, depositByNumberUseCase);
  }
}
