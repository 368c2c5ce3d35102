/*
 * Creates KartablTimelineViewModel instances for Dagger, each built from a GetKartablDetailUseCase
 * drawn from an injected provider. create wraps the provider, get builds a view model through
 * newInstance, and newInstance is the direct constructor call.
 */
package co.calrato.feature.kartabl.timeline;

import co.calrato.domain.kartabl.useCase.GetKartablDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KartablTimelineViewModel_Factory implements Factory<KartablTimelineViewModel> {
  private final Provider<GetKartablDetailUseCase> getKartablDetailUseCaseProvider;

  private KartablTimelineViewModel_Factory(
      Provider<GetKartablDetailUseCase> getKartablDetailUseCaseProvider) {
    this.getKartablDetailUseCaseProvider = getKartablDetailUseCaseProvider;
  }

  @Override
  public KartablTimelineViewModel get() {
    // Pulls a use case from the provider on each call, so each view model gets whatever that
    // provider returns at that moment.
    return newInstance(getKartablDetailUseCaseProvider.get());
  }

  public static KartablTimelineViewModel_Factory create(
      Provider<GetKartablDetailUseCase> getKartablDetailUseCaseProvider) {
    return new KartablTimelineViewModel_Factory(getKartablDetailUseCaseProvider);
  }

  /**
   * Static path usable without a provider when the caller already has the use case.
   */
  public static KartablTimelineViewModel newInstance(
      GetKartablDetailUseCase getKartablDetailUseCase) {
    return new KartablTimelineViewModel(getKartablDetailUseCase);
  }
}
