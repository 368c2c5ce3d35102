/*
 * Builds AssignUserViewModel objects for Dagger from two injected providers, one for
 * GetApproversUseCase and one for GetExecutersUseCase. create wraps the providers once, and each
 * later get call asks both providers for values and hands them through newInstance to the view
 * model constructor.
 */
package co.calrato.moneytransfer.sheet.assignUsers;

import co.calrato.domain.kartabl.useCase.GetApproversUseCase;
import co.calrato.domain.kartabl.useCase.GetExecutersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssignUserViewModel_Factory implements Factory<AssignUserViewModel> {
  private final Provider<GetApproversUseCase> getApproversUseCaseProvider;

  private final Provider<GetExecutersUseCase> getExecutersUseCaseProvider;

  private AssignUserViewModel_Factory(Provider<GetApproversUseCase> getApproversUseCaseProvider,
      Provider<GetExecutersUseCase> getExecutersUseCaseProvider) {
    this.getApproversUseCaseProvider = getApproversUseCaseProvider;
    this.getExecutersUseCaseProvider = getExecutersUseCaseProvider;
  }

  @Override
  public AssignUserViewModel get() {
    // Both providers are queried on every call, approvers first and then executers, so the use
    // cases' scoping decides whether view models share them.
    return newInstance(getApproversUseCaseProvider.get(), getExecutersUseCaseProvider.get());
  }

  public static AssignUserViewModel_Factory create(
      Provider<GetApproversUseCase> getApproversUseCaseProvider,
      Provider<GetExecutersUseCase> getExecutersUseCaseProvider) {
    return new AssignUserViewModel_Factory(getApproversUseCaseProvider, getExecutersUseCaseProvider);
  }

  /**
   * Static path that skips the providers, so callers can pass ready-made use cases straight to the
   * constructor.
   */
  public static AssignUserViewModel newInstance(GetApproversUseCase getApproversUseCase,
      GetExecutersUseCase getExecutersUseCase) {
    return new AssignUserViewModel(getApproversUseCase, getExecutersUseCase);
  }
}
