/*
 * Builds ChangelogTimelineViewModel objects for Dagger. The static create method wraps two
 * providers in a factory. Each get call reads a GetChangelogUseCase and a Context from those
 * providers and passes them to newInstance, which calls the view model constructor.
 */
package co.calrato.feature.changelog;

import android.content.Context;

import co.calrato.domain.profile.usecase.GetChangelogUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangelogTimelineViewModel_Factory implements Factory<ChangelogTimelineViewModel> {
  private final Provider<GetChangelogUseCase> getChangelogUseCaseProvider;

  private final Provider<Context> contextProvider;

  private ChangelogTimelineViewModel_Factory(
      Provider<GetChangelogUseCase> getChangelogUseCaseProvider,
      Provider<Context> contextProvider) {
    this.getChangelogUseCaseProvider = getChangelogUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangelogTimelineViewModel get() {
    // Both providers are read again on every call, in constructor order, so each get builds a new
    // view model from whatever the providers return at that moment.
    return newInstance(getChangelogUseCaseProvider.get(), contextProvider.get());
  }

  public static ChangelogTimelineViewModel_Factory create(
      Provider<GetChangelogUseCase> getChangelogUseCaseProvider,
      Provider<Context> contextProvider) {
    return new ChangelogTimelineViewModel_Factory(getChangelogUseCaseProvider, contextProvider);
  }

  public static ChangelogTimelineViewModel newInstance(GetChangelogUseCase getChangelogUseCase,
      Context context) {
    return new ChangelogTimelineViewModel(getChangelogUseCase, context);
  }
}
