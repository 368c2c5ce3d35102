/*
 * Builds KartablSharedViewModel for Dagger. create stores the use-case provider, and each get call
 * pulls one KartablSearchUseCase from it and passes it to newInstance, which runs the view model
 * constructor. A caller that already has a use case can call newInstance directly.
 */
package co.calrato.feature.kartabl;

import co.calrato.domain.kartabl.useCase.KartablSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KartablSharedViewModel_Factory implements Factory<KartablSharedViewModel> {
  private final Provider<KartablSearchUseCase> getKartablsUseCaseProvider;

  private KartablSharedViewModel_Factory(
      Provider<KartablSearchUseCase> getKartablsUseCaseProvider) {
    this.getKartablsUseCaseProvider = getKartablsUseCaseProvider;
  }

  @Override
  public KartablSharedViewModel get() {
    return newInstance(getKartablsUseCaseProvider.get());
  }

  public static KartablSharedViewModel_Factory create(
      Provider<KartablSearchUseCase> getKartablsUseCaseProvider) {
    return new KartablSharedViewModel_Factory(getKartablsUseCaseProvider);
  }

  public static KartablSharedViewModel newInstance(KartablSearchUseCase getKartablsUseCase) {
    return new KartablSharedViewModel(getKartablsUseCase);
  }
}
