/*
 * Builds BillInfoViewModel objects for Dagger. create stores seven providers in final fields. Each
 * later get call pulls one value from every provider and hands them, in a fixed order, to
 * newInstance, which calls the view model constructor. No provider is asked for anything until get
 * runs, so one factory can build many view models, each from whatever the providers return at that
 * moment. newInstance can also be called directly with ready objects, which skips the providers.
 */
package co.calrato.feature.billInfoScreen;

import androidx.lifecycle.SavedStateHandle;

import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.domain.bill.uscase.BillPayByCardUseCase;
import co.calrato.domain.bill.uscase.BillPayByDepositUseCase;
import co.calrato.domain.bill.uscase.RequestPayBillOtpUseCase;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillInfoViewModel_Factory implements Factory<BillInfoViewModel> {
  /**
   * Each provider field matches one constructor parameter of BillInfoViewModel. Adding a
   * dependency means adding a field, a parameter to both the constructor and create, and an
   * argument at the same position in get and in newInstance.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private final Provider<RequestPayBillOtpUseCase> requestPayBillOtpUseCaseProvider;

  private final Provider<BillPayByDepositUseCase> payBillByDepositUseCaseProvider;

  private final Provider<BillPayByCardUseCase> payBillPayByCardUseCaseProvider;

  /**
   * Private, so outside code gets instances only through create. It only stores references and
   * does no null checks, so a null provider shows up only when get dereferences it.
   */
  private BillInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<RequestPayBillOtpUseCase> requestPayBillOtpUseCaseProvider,
      Provider<BillPayByDepositUseCase> payBillByDepositUseCaseProvider,
      Provider<BillPayByCardUseCase> payBillPayByCardUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.requestPayBillOtpUseCaseProvider = requestPayBillOtpUseCaseProvider;
    this.payBillByDepositUseCaseProvider = payBillByDepositUseCaseProvider;
    this.payBillPayByCardUseCaseProvider = payBillPayByCardUseCaseProvider;
  }

  @Override
  public BillInfoViewModel get() {
    // Calls every provider's get on each invocation, from left to right. If any of them throws, no
    // view model is built and the exception reaches the caller.
    return newInstance(savedStateHandleProvider.get(), getAllCardsUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getProfileInfoUseCaseProvider.get(), requestPayBillOtpUseCaseProvider.get(), payBillByDepositUseCaseProvider.get(), payBillPayByCardUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring this factory into a component. It returns a new factory on each
   * call; unlike the no-dependency factories, there is no shared instance.
   */
  public static BillInfoViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<RequestPayBillOtpUseCase> requestPayBillOtpUseCaseProvider,
      Provider<BillPayByDepositUseCase> payBillByDepositUseCaseProvider,
      Provider<BillPayByCardUseCase> payBillPayByCardUseCaseProvider) {
    return new BillInfoViewModel_Factory(savedStateHandleProvider, getAllCardsUseCaseProvider, getAllDepositsUseCaseProvider, getProfileInfoUseCaseProvider, requestPayBillOtpUseCaseProvider, payBillByDepositUseCaseProvider, payBillPayByCardUseCaseProvider);
  }

  /**
   * The argument order must stay the same as the BillInfoViewModel constructor's parameters. get
   * depends on this order too, since it passes the provider values by position.
   */
  public static BillInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      GetAllCardsUseCase getAllCardsUseCase, GetAllDepositsUseCase getAllDepositsUseCase,
      GetProfileInfoUseCase getProfileInfoUseCase,
      RequestPayBillOtpUseCase requestPayBillOtpUseCase,
      BillPayByDepositUseCase payBillByDepositUseCase, BillPayByCardUseCase payBillByCardUseCase) {
    return new BillInfoViewModel(savedStateHandle, getAllCardsUseCase, getAllDepositsUseCase, getProfileInfoUseCase, requestPayBillOtpUseCase, payBillByDepositUseCase, payBillByCardUseCase);
  }
}
