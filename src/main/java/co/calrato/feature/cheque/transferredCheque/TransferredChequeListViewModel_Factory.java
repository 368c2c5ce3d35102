/*
 * Builds TransferredChequeListViewModel for Dagger from four use cases: cards, deposits, profile
 * info and the transferred-cheque list. create() stores one Provider per use case. Every get()
 * asks each provider for an instance and passes the four results to newInstance(), which calls the
 * view model constructor. Callers that already hold the use cases can call newInstance() directly
 * and skip the providers.
 */
package co.calrato.feature.cheque.transferredCheque;

import co.calrato.deposits.usecase.card.GetAllCardsUseCase;
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase;
import co.calrato.domain.cheque.repository.usecase.GetTransferredChequeList;
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferredChequeListViewModel_Factory implements Factory<TransferredChequeListViewModel> {
  /**
   * Providers are kept rather than instances, so each get() draws its dependencies at call time.
   * Whether those are new or shared objects depends on the bindings behind each provider.
   */
  private final Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider;

  private final Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider;

  private final Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider;

  private final Provider<GetTransferredChequeList> getTransferredChequeListUseCaseProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private TransferredChequeListViewModel_Factory(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetTransferredChequeList> getTransferredChequeListUseCaseProvider) {
    this.getAllCardsUseCaseProvider = getAllCardsUseCaseProvider;
    this.getAllDepositsUseCaseProvider = getAllDepositsUseCaseProvider;
    this.getProfileInfoUseCaseProvider = getProfileInfoUseCaseProvider;
    this.getTransferredChequeListUseCaseProvider = getTransferredChequeListUseCaseProvider;
  }

  @Override
  public TransferredChequeListViewModel get() {
    // Each call resolves all four providers again and constructs a new view model, so two get()
    // calls return two distinct objects.
    return newInstance(getAllCardsUseCaseProvider.get(), getAllDepositsUseCaseProvider.get(), getProfileInfoUseCaseProvider.get(), getTransferredChequeListUseCaseProvider.get());
  }

  public static TransferredChequeListViewModel_Factory create(
      Provider<GetAllCardsUseCase> getAllCardsUseCaseProvider,
      Provider<GetAllDepositsUseCase> getAllDepositsUseCaseProvider,
      Provider<GetProfileInfoUseCase> getProfileInfoUseCaseProvider,
      Provider<GetTransferredChequeList> getTransferredChequeListUseCaseProvider) {
    return new TransferredChequeListViewModel_Factory(getAllCardsUseCaseProvider, getAllDepositsUseCaseProvider, getProfileInfoUseCaseProvider, getTransferredChequeListUseCaseProvider);
  }

  public static TransferredChequeListViewModel newInstance(
      GetAllCardsUseCase getAllCardsUseCase, GetAllDepositsUseCase getAllDepositsUseCase,
      GetProfileInfoUseCase getProfileInfoUseCase,
      GetTransferredChequeList getTransferredChequeListUseCase) {
    // The arguments must follow the view model constructor's parameter order: cards, deposits,
    // profile, then the cheque list.
    return new TransferredChequeListViewModel(getAllCardsUseCase, getAllDepositsUseCase, getProfileInfoUseCase, getTransferredChequeListUseCase);
  }
}
