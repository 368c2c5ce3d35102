/*
 * Builds BranchesSelectionViewModel from two providers, one for GetProvincesListUseCase and one
 * for GetCitiesOfProvinceUseCase. create stores both, and each get call resolves both and passes
 * them through newInstance to the constructor. The providers are held for the factory's lifetime
 * and asked again on every get.
 */
package co.calrato.feature.branches;

import co.calrato.domain.branches.usecase.GetCitiesOfProvinceUseCase;
import co.calrato.domain.branches.usecase.GetProvincesListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BranchesSelectionViewModel_Factory implements Factory<BranchesSelectionViewModel> {
  private final Provider<GetProvincesListUseCase> getProvincesListUseCaseProvider;

  private final Provider<GetCitiesOfProvinceUseCase> getCitiesOfProvinceUseCaseProvider;

  /**
   * Private and storage-only, so instances come only from create, and nothing is resolved until
   * get runs.
   */
  private BranchesSelectionViewModel_Factory(
      Provider<GetProvincesListUseCase> getProvincesListUseCaseProvider,
      Provider<GetCitiesOfProvinceUseCase> getCitiesOfProvinceUseCaseProvider) {
    this.getProvincesListUseCaseProvider = getProvincesListUseCaseProvider;
    this.getCitiesOfProvinceUseCaseProvider = getCitiesOfProvinceUseCaseProvider;
  }

  @Override
  public BranchesSelectionViewModel get() {
    // Resolves the provinces provider first and the cities provider second, the same order as the
    // constructor's parameters. If either call throws, no view model is created.
    return newInstance(getProvincesListUseCaseProvider.get(), getCitiesOfProvinceUseCaseProvider.get());
  }

  public static BranchesSelectionViewModel_Factory create(
      Provider<GetProvincesListUseCase> getProvincesListUseCaseProvider,
      Provider<GetCitiesOfProvinceUseCase> getCitiesOfProvinceUseCaseProvider) {
    return new BranchesSelectionViewModel_Factory(getProvincesListUseCaseProvider, getCitiesOfProvinceUseCaseProvider);
  }

  /**
   * Callable without the factory when both use cases are already at hand. The parameter order must
   * match the BranchesSelectionViewModel constructor.
   */
  public static BranchesSelectionViewModel newInstance(
      GetProvincesListUseCase getProvincesListUseCase,
      GetCitiesOfProvinceUseCase getCitiesOfProvinceUseCase) {
    return new BranchesSelectionViewModel(getProvincesListUseCase, getCitiesOfProvinceUseCase);
  }
}
