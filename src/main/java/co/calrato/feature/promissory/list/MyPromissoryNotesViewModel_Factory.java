/*
 * Builds MyPromissoryNotesViewModel instances for the dependency graph from two providers, one for
 * the promissory list use case and one for the drafted-promissory cancel use case. create wraps
 * the providers, and get pulls one value from each on every call and hands them to newInstance,
 * the single place the view model constructor is invoked.
 */
package co.calrato.feature.promissory.list;

import co.calrato.usecase.CancelDraftedPromissoryUseCase;
import co.calrato.usecase.GetMyPromissoryListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyPromissoryNotesViewModel_Factory implements Factory<MyPromissoryNotesViewModel> {
  private final Provider<GetMyPromissoryListUseCase> myPromissoryListUseCaseProvider;

  private final Provider<CancelDraftedPromissoryUseCase> deletePromissoryUseCaseProvider;

  private MyPromissoryNotesViewModel_Factory(
      Provider<GetMyPromissoryListUseCase> myPromissoryListUseCaseProvider,
      Provider<CancelDraftedPromissoryUseCase> deletePromissoryUseCaseProvider) {
    this.myPromissoryListUseCaseProvider = myPromissoryListUseCaseProvider;
    this.deletePromissoryUseCaseProvider = deletePromissoryUseCaseProvider;
  }

  /**
   * Nothing is cached here: each call resolves both providers again, list provider first, so
   * whether callers share a view model is decided outside this factory.
   */
  @Override
  public MyPromissoryNotesViewModel get() {
    return newInstance(myPromissoryListUseCaseProvider.get(), deletePromissoryUseCaseProvider.get());
  }

  public static MyPromissoryNotesViewModel_Factory create(
      Provider<GetMyPromissoryListUseCase> myPromissoryListUseCaseProvider,
      Provider<CancelDraftedPromissoryUseCase> deletePromissoryUseCaseProvider) {
    return new MyPromissoryNotesViewModel_Factory(myPromissoryListUseCaseProvider, deletePromissoryUseCaseProvider);
  }

  /**
   * Takes already-resolved use cases, so a caller holding the objects can build the view model
   * without any provider.
   */
  public static MyPromissoryNotesViewModel newInstance(GetMyPromissoryListUseCase myPromissoryListUseCase,
      CancelDraftedPromissoryUseCase deletePromissoryUseCase) {
    return new MyPromissoryNotesViewModel(myPromissoryListUseCase, deletePromissoryUseCase);
  }
}
