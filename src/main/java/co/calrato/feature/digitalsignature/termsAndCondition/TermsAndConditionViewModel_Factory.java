/*
 * Supplies TermsAndConditionViewModel instances through a Dagger Factory. create() hands out one
 * shared, stateless factory object, and each get() call builds a fresh view model with the
 * no-argument constructor.
 */
package co.calrato.feature.digitalsignature.termsAndCondition;

import dagger.internal.Factory;

public final class TermsAndConditionViewModel_Factory implements Factory<TermsAndConditionViewModel> {
  @Override
  public TermsAndConditionViewModel get() {
    return newInstance();
  }

  public static TermsAndConditionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TermsAndConditionViewModel newInstance() {
    return new TermsAndConditionViewModel();
  }

  private static final class InstanceHolder {
    static final TermsAndConditionViewModel_Factory INSTANCE = new TermsAndConditionViewModel_Factory();
  }
}
