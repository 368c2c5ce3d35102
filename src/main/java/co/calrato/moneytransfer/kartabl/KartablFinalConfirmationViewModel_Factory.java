/*
 * Supplies KartablFinalConfirmationViewModel instances from four use case providers. create stores
 * the providers, and each get() draws one value from each of them in constructor order and passes
 * the values to newInstance, which calls the constructor. The factory caches nothing else, so each
 * get() returns a new view model.
 */
package co.calrato.moneytransfer.kartabl;

import co.calrato.domain.kartabl.useCase.AssignUsersUseCase;
import co.calrato.domain.kartabl.useCase.GetApproversUseCase;
import co.calrato.domain.kartabl.useCase.GetExecutersUseCase;
import co.calrato.domain.kartabl.useCase.RemoveUsersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KartablFinalConfirmationViewModel_Factory implements Factory<KartablFinalConfirmationViewModel> {
  private final Provider<GetApproversUseCase> getApproversUseCaseProvider;

  private final Provider<GetExecutersUseCase> getExecutersUseCaseProvider;

  private final Provider<AssignUsersUseCase> assignUsersUseCaseProvider;

  private final Provider<RemoveUsersUseCase> removeUsersUseCaseProvider;

  /**
   * Private, so factories come only from create; the providers are stored as given, with no null
   * checks.
   */
  private KartablFinalConfirmationViewModel_Factory(
      Provider<GetApproversUseCase> getApproversUseCaseProvider,
      Provider<GetExecutersUseCase> getExecutersUseCaseProvider,
      Provider<AssignUsersUseCase> assignUsersUseCaseProvider,
      Provider<RemoveUsersUseCase> removeUsersUseCaseProvider) {
    this.getApproversUseCaseProvider = getApproversUseCaseProvider;
    this.getExecutersUseCaseProvider = getExecutersUseCaseProvider;
    this.assignUsersUseCaseProvider = assignUsersUseCaseProvider;
    this.removeUsersUseCaseProvider = removeUsersUseCaseProvider;
  }

  @Override
  public KartablFinalConfirmationViewModel get() {
    // The providers are called in the same order as the constructor's parameters: approvers,
    // executers, assign, remove.
    return newInstance(getApproversUseCaseProvider.get(), getExecutersUseCaseProvider.get(), assignUsersUseCaseProvider.get(), removeUsersUseCaseProvider.get());
  }

  public static KartablFinalConfirmationViewModel_Factory create(
      Provider<GetApproversUseCase> getApproversUseCaseProvider,
      Provider<GetExecutersUseCase> getExecutersUseCaseProvider,
      Provider<AssignUsersUseCase> assignUsersUseCaseProvider,
      Provider<RemoveUsersUseCase> removeUsersUseCaseProvider) {
    return new KartablFinalConfirmationViewModel_Factory(getApproversUseCaseProvider, getExecutersUseCaseProvider, assignUsersUseCaseProvider, removeUsersUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four use cases build the view model without providers;
   * get() delegates here too.
   */
  public static KartablFinalConfirmationViewModel newInstance(
      GetApproversUseCase getApproversUseCase, GetExecutersUseCase getExecutersUseCase,
      AssignUsersUseCase assignUsersUseCase, RemoveUsersUseCase removeUsersUseCase) {
    return new KartablFinalConfirmationViewModel(getApproversUseCase, getExecutersUseCase, assignUsersUseCase, removeUsersUseCase);
  }
}
