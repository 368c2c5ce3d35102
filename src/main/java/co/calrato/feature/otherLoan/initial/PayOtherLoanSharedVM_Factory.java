/*
 * Builds a PayOtherLoanSharedVM from six use cases, each reached through a Provider: cards,
 * deposits, profile info, loan owner info, contacts and deposit lookup by number. create stores
 * the providers in fields, and get() resolves all six and passes them to newInstance, which calls
 * the view model's constructor. Because the providers are resolved inside get(), nothing is looked
 * up until a view model is requested.
 */
package co.calrato.feature.otherLoan.initial;

import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.deposits.usecase.deposit.GetDepositByNumberUseCase;
import co.calrato.domain.contact.uscase.GetAllContactUseCase;
import co.calrato.domain.loan.repository.usecase.GetLoanOwnerInfoUseCase;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PayOtherLoanSharedVM_Factory implements Factory<PayOtherLoanSharedVM> {
  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private final Provider<GetLoanOwnerInfoUseCase> getLoanOwnerInfoUseCaseProvider;

  private final Provider<GetAllContactUseCase> getAllContactUseCaseProvider;

  /**
   * Passed last to newInstance. Its position decides which constructor parameter it fills, not its
   * name.
   */
  private final Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider;

  /**
   * The constructor is private, so instances come only from create. The six providers must be
   * given in the same order as newInstance's parameters.
   */
  private PayOtherLoanSharedVM_Factory(Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetLoanOwnerInfoUseCase> getLoanOwnerInfoUseCaseProvider,
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider) {
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.getLoanOwnerInfoUseCaseProvider = getLoanOwnerInfoUseCaseProvider;
    this.getAllContactUseCaseProvider = getAllContactUseCaseProvider;
    this.depositByNumberUseCaseProvider = depositByNumberUseCaseProvider;
  }

  @Override
  public PayOtherLoanSharedVM get() {
    // Every call resolves the six providers from left to right and returns a new view model. If
    // any provider throws an exception, it propagates and no view model is made.
    return newInstance(getAllCardsUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getProfileInfoUseCaseProvider.get(), getLoanOwnerInfoUseCaseProvider.get(), getAllContactUseCaseProvider.get(), depositByNumberUseCaseProvider.get());
  }

  public static PayOtherLoanSharedVM_Factory create(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetLoanOwnerInfoUseCase> getLoanOwnerInfoUseCaseProvider,
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<GetDepositByNumberUseCase> depositByNumberUseCaseProvider) {
    return new PayOtherLoanSharedVM_Factory(getAllCardsUseCaseProvider, getAllDepositsUseCaseProvider, getProfileInfoUseCaseProvider, getLoanOwnerInfoUseCaseProvider, getAllContactUseCaseProvider, depositByNumberUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so a caller that holds instances can build the view
   * model without going through providers.
   */
  public static PayOtherLoanSharedVM newInstance(GetAllCardsUseCase getAllCardsUseCase,
      GetAllDepositsUseCase getAllDepositsUseCase, GetProfileInfoUseCase getProfileInfoUseCase,
      GetLoanOwnerInfoUseCase getLoanOwnerInfoUseCase, GetAllContactUseCase getAllContactUseCase,
      GetDepositByNumberUseCase depositByNumberUseCase) {
    return new PayOtherLoanSharedVM(getAllCardsUseCase, getAllDepositsUseCase, getProfileInfoUseCase, getLoanOwnerInfoUseCase, getAllContactUseCase, depositByNumberUseCase);
  }
}
