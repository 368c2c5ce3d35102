/*
 * Builds ChequeBookViewModel for Dagger from six use cases: cards, deposits, profile info, deposit
 * balance refresh, deposit lookup by number and cheque book list. create stores one Provider per
 * use case. Each get pulls a value from every provider and hands all six to newInstance, which
 * passes them straight to the constructor. The argument order is the same in create, the private
 * constructor, get and newInstance, and it matches the ChequeBookViewModel constructor position by
 * position.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook;

import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase;
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase;
import co.calrato.domain.cheque.repository.usecase.GetChequeBookListUseCase;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChequeBookViewModel_Factory implements Factory<ChequeBookViewModel> {
  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private final Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider;

  /**
   * Unlike its neighbours, this name drops the get prefix. It still holds the
   * GetDepositByNumberUseCase provider, which is fifth in every argument list.
   */
  private final Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider;

  private final Provider<GetChequeBookListUseCase> getChequeBookListUseCaseProvider;

  /**
   * Private, so instances come only through create; the constructor only stores the six providers.
   */
  private ChequeBookViewModel_Factory(Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider,
      Provider<GetChequeBookListUseCase> getChequeBookListUseCaseProvider) {
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.refreshDepositBalanceUseCaseProvider = refreshDepositBalanceUseCaseProvider;
    this.depositByNumberUseCaseProvider = depositByNumberUseCaseProvider;
    this.getChequeBookListUseCaseProvider = getChequeBookListUseCaseProvider;
  }

  @Override
  public ChequeBookViewModel get() {
    // Every call invokes all six providers in this order. Each get therefore yields a new view
    // model holding whatever the providers return at that moment, new or shared according to their
    // scoping.
    return newInstance(getAllCardsUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getProfileInfoUseCaseProvider.get(), refreshDepositBalanceUseCaseProvider.get(), depositByNumberUseCaseProvider.get(), getChequeBookListUseCaseProvider.get());
  }

  public static ChequeBookViewModel_Factory create(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<RefreshDepositBalanceUseCase> refreshDepositBalanceUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider,
      Provider<GetChequeBookListUseCase> getChequeBookListUseCaseProvider) {
    // A new factory is built on each create call, unlike the cached holder used by factories with
    // no dependencies.
    return new ChequeBookViewModel_Factory(getAllCardsUseCaseProvider, getAllDepositsUseCaseProvider, getProfileInfoUseCaseProvider, refreshDepositBalanceUseCaseProvider, depositByNumberUseCaseProvider, getChequeBookListUseCaseProvider);
  }

  /**
   * Takes ready use cases instead of providers, so a caller that already holds them can build the
   * view model directly.
   */
  public static ChequeBookViewModel newInstance(GetAllCardsUseCase getAllCardsUseCase,
      GetAllDepositsUseCase getAllDepositsUseCase, GetProfileInfoUseCase getProfileInfoUseCase,
      RefreshDepositBalanceUseCase refreshDepositBalanceUseCase,
      GetDepositByNumberUseCase depositByNumberUseCase,
      GetChequeBookListUseCase getChequeBookListUseCase) {
    return new ChequeBookViewModel(getAllCardsUseCase, getAllDepositsUseCase, getProfileInfoUseCase, refreshDepositBalanceUseCase, depositByNumberUseCase, getChequeBookListUseCase);
  }
}
