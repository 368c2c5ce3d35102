/*
 * Builds EditKartablViewModel instances from a caller-supplied document id plus a use case taken
 * from an injected provider. Only the static create makes instances, since the constructor is
 * private.
 */
package co.calrato.feature.kartabl.sheet.edit;

import co.calrato.domain.kartabl.useCase.EditKartablUseCase;

import dagger.internal.Provider;

public final class EditKartablViewModel_Factory {
  private final Provider<EditKartablUseCase> editUseCaseProvider;

  private EditKartablViewModel_Factory(Provider<EditKartablUseCase> editUseCaseProvider) {
    this.editUseCaseProvider = editUseCaseProvider;
  }

  public EditKartablViewModel get(String docId) {
    // The provider is queried on every call, so whether two view models share one use case depends
    // on that provider's scoping.
    return newInstance(docId, editUseCaseProvider.get());
  }

  public static EditKartablViewModel_Factory create(
      Provider<EditKartablUseCase> editUseCaseProvider) {
    return new EditKartablViewModel_Factory(editUseCaseProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a use case.
   */
  public static EditKartablViewModel newInstance(String docId, EditKartablUseCase editUseCase) {
    return new EditKartablViewModel(docId, editUseCase);
  }
}
