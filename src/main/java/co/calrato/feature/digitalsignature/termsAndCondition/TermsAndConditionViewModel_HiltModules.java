/*
 * Registers TermsAndConditionViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule places the view model into a map keyed by its class, and KeyModule adds the same
 * class key to a key set.
 */
package co.calrato.feature.digitalsignature.termsAndCondition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TermsAndConditionViewModel_HiltModules {
  private TermsAndConditionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TermsAndConditionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TermsAndConditionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no information. Only the presence of the class key in the key set
     * matters, so the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TermsAndConditionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
