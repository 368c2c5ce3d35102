/*
 * Builds KartablDetailViewModel from five use cases taken from Dagger providers plus a kartablId
 * given at call time. create stores the providers. get draws one object from each provider and
 * passes them, with the id, to newInstance, which calls the view model constructor. Because the id
 * is a runtime argument, this class does not implement Factory and is reached through
 * KartablDetailViewModelFactory_Impl.
 */
package co.calrato.feature.kartabl.sheet.detail;

import co.calrato.domain.kartabl.useCase.ApproveKartablUseCase;
import co.calrato.domain.kartabl.useCase.CancelKartablUseCase;
import co.calrato.domain.kartabl.useCase.DenyKartablUseCase;
import co.calrato.domain.kartabl.useCase.ExecuteKartablUseCase;
import co.calrato.domain.kartabl.useCase.GetKartablDetailUseCase;

import dagger.internal.Provider;

public final class KartablDetailViewModel_Factory {
  /**
   * Providers for the five use cases, declared in the same order they are passed to the view model
   * constructor: detail loading, then approve, deny, cancel and execute.
   */
  private final Provider<GetKartablDetailUseCase> getKartablDetailUseCaseProvider;

  private final Provider<ApproveKartablUseCase> approveKartablUseCaseProvider;

  private final Provider<DenyKartablUseCase> denyKartablUseCaseProvider;

  private final Provider<CancelKartablUseCase> cancelKartablUseCaseProvider;

  private final Provider<ExecuteKartablUseCase> executeKartablUseCaseProvider;

  private KartablDetailViewModel_Factory(
      Provider<GetKartablDetailUseCase> getKartablDetailUseCaseProvider,
      Provider<ApproveKartablUseCase> approveKartablUseCaseProvider,
      Provider<DenyKartablUseCase> denyKartablUseCaseProvider,
      Provider<CancelKartablUseCase> cancelKartablUseCaseProvider,
      Provider<ExecuteKartablUseCase> executeKartablUseCaseProvider) {
    this.getKartablDetailUseCaseProvider = getKartablDetailUseCaseProvider;
    this.approveKartablUseCaseProvider = approveKartablUseCaseProvider;
    this.denyKartablUseCaseProvider = denyKartablUseCaseProvider;
    this.cancelKartablUseCaseProvider = cancelKartablUseCaseProvider;
    this.executeKartablUseCaseProvider = executeKartablUseCaseProvider;
  }

  /**
   * Calls get on all five providers on every call and then builds a new view model. kartablId is
   * passed through unchanged as the last constructor argument, so a null id reaches the view model
   * as is.
   */
  public KartablDetailViewModel get(String kartablId) {
    return newInstance(getKartablDetailUseCaseProvider.get(), approveKartablUseCaseProvider.get(), denyKartablUseCaseProvider.get(), cancelKartablUseCaseProvider.get(), executeKartablUseCaseProvider.get(), kartablId);
  }

  public static KartablDetailViewModel_Factory create(
      Provider<GetKartablDetailUseCase> getKartablDetailUseCaseProvider,
      Provider<ApproveKartablUseCase> approveKartablUseCaseProvider,
      Provider<DenyKartablUseCase> denyKartablUseCaseProvider,
      Provider<CancelKartablUseCase> cancelKartablUseCaseProvider,
      Provider<ExecuteKartablUseCase> executeKartablUseCaseProvider) {
    return new KartablDetailViewModel_Factory(getKartablDetailUseCaseProvider, approveKartablUseCaseProvider, denyKartablUseCaseProvider, cancelKartablUseCaseProvider, executeKartablUseCaseProvider);
  }

  /**
   * Takes already resolved use cases and never touches the providers. Its argument order has to
   * match the KartablDetailViewModel constructor exactly.
   */
  public static KartablDetailViewModel newInstance(GetKartablDetailUseCase getKartablDetailUseCase,
      ApproveKartablUseCase approveKartablUseCase, DenyKartablUseCase denyKartablUseCase,
      CancelKartablUseCase cancelKartablUseCase, ExecuteKartablUseCase executeKartablUseCase,
      String kartablId) {
    return new KartablDetailViewModel(getKartablDetailUseCase, approveKartablUseCase, denyKartablUseCase, cancelKartablUseCase, executeKartablUseCase, kartablId);
  }
}
