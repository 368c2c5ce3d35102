/*
 * Supplies InitTransferViewModel instances from six providers: five use cases and a
 * SavedStateHandle. create stores the providers once. Each get() asks every provider for a value
 * and hands them, in constructor order, to newInstance, which calls the constructor. Nothing but
 * the providers is kept between calls, so whether two view models share a use case object depends
 * on how each provider is scoped.
 */
package co.calrato.moneytransfer.init;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase;
import co.calrato.domain.contact.uscase.GetAllContactUseCase;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitTransferViewModel_Factory implements Factory<InitTransferViewModel> {
  /**
   * Each provider field is read only in get() and is never replaced after construction.
   */
  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private final Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider;

  private final Provider<GetAllContactUseCase> getAllContactUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create; the six providers are stored as given, with no
   * null checks.
   */
  private InitTransferViewModel_Factory(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider,
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.depositByNumberUseCaseProvider = depositByNumberUseCaseProvider;
    this.getAllContactUseCaseProvider = getAllContactUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InitTransferViewModel get() {
    // Each call asks all six providers again and builds a new view model, so two get() calls give
    // two distinct instances.
    return newInstance(getAllCardsUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getProfileInfoUseCaseProvider.get(), depositByNumberUseCaseProvider.get(), getAllContactUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Entry point used to build this factory; it only wraps the providers, so no use case is
   * obtained until get() runs.
   */
  public static InitTransferViewModel_Factory create(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider,
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InitTransferViewModel_Factory(getAllCardsUseCaseProvider, getAllDepositsUseCaseProvider, getProfileInfoUseCaseProvider, depositByNumberUseCaseProvider, getAllContactUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, bypassing the
   * providers; get() also goes through here, so both paths reach the same constructor.
   */
  public static InitTransferViewModel newInstance(GetAllCardsUseCase getAllCardsUseCase,
      GetAllDepositsUseCase getAllDepositsUseCase,
      GetProfileInfoUseCase getProfileInfoUseCase,
      GetDepositByNumberUseCase depositByNumberUseCase,
      GetAllContactUseCase getAllContactUseCase, SavedStateHandle savedStateHandle) {
    return new InitTransferViewModel(getAllCardsUseCase, getAllDepositsUseCase, getProfileInfoUseCase, depositByNumberUseCase, getAllContactUseCase, savedStateHandle);
  }
}
