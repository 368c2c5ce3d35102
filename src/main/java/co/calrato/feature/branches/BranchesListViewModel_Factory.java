/*
 * Builds BranchesListViewModel from a single GetBranchesListUseCase provider. create stores the
 * provider, and each get call resolves it once and passes the result through newInstance to the
 * constructor.
 */
package co.calrato.feature.branches;

import co.calrato.domain.branches.usecase.GetBranchesListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BranchesListViewModel_Factory implements Factory<BranchesListViewModel> {
  private final Provider<GetBranchesListUseCase> getBranchesListUseCaseProvider;

  private BranchesListViewModel_Factory(
      Provider<GetBranchesListUseCase> getBranchesListUseCaseProvider) {
    this.getBranchesListUseCaseProvider = getBranchesListUseCaseProvider;
  }

  @Override
  public BranchesListViewModel get() {
    // Resolves the provider again on every call, so each view model gets whatever the binding
    // returns at that time. If that call throws, nothing is built.
    return newInstance(getBranchesListUseCaseProvider.get());
  }

  public static BranchesListViewModel_Factory create(
      Provider<GetBranchesListUseCase> getBranchesListUseCaseProvider) {
    return new BranchesListViewModel_Factory(getBranchesListUseCaseProvider);
  }

  public static BranchesListViewModel newInstance(GetBranchesListUseCase getBranchesListUseCase) {
    return new BranchesListViewModel(getBranchesListUseCase);
  }
}
