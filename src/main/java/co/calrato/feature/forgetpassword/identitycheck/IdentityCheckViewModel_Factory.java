/*
 * Builds IdentityCheckViewModel instances from two providers. The create method stores the
 * providers, get resolves both on every call and hands them to newInstance, and newInstance calls
 * the constructor directly for callers that already hold the dependencies.
 */
package co.calrato.feature.forgetpassword.identitycheck;

import co.calrato.core.navigation.Navigator;
import co.calrato.domain.MatchIdentityWithFinancialUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IdentityCheckViewModel_Factory implements Factory<IdentityCheckViewModel> {
  private final Provider<MatchIdentityWithFinancialUseCase> matchIdentityUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private IdentityCheckViewModel_Factory(
      Provider<MatchIdentityWithFinancialUseCase> matchIdentityUseCaseProvider,
      Provider<Navigator> navigatorProvider) {
    this.matchIdentityUseCaseProvider = matchIdentityUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IdentityCheckViewModel get() {
    // A fresh view model is returned on each call, with the arguments in constructor order.
    return newInstance(matchIdentityUseCaseProvider.get(), navigatorProvider.get());
  }

  public static IdentityCheckViewModel_Factory create(
      Provider<MatchIdentityWithFinancialUseCase> matchIdentityUseCaseProvider,
      Provider<Navigator> navigatorProvider) {
    return new IdentityCheckViewModel_Factory(matchIdentityUseCaseProvider, navigatorProvider);
  }

  public static IdentityCheckViewModel newInstance(
      MatchIdentityWithFinancialUseCase matchIdentityUseCase, Navigator navigator) {
    // The argument order must match the IdentityCheckViewModel constructor; update get together
    // with this call.
    return new IdentityCheckViewModel(matchIdentityUseCase, navigator);
  }
}
