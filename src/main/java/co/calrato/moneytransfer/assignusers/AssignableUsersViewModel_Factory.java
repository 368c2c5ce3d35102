/*
 * Builds AssignableUsersViewModel, which takes no dependencies. create hands back one shared
 * factory held in a lazily initialized holder class, and every get returns a new view model.
 */
package co.calrato.moneytransfer.assignusers;

import dagger.internal.Factory;

public final class AssignableUsersViewModel_Factory implements Factory<AssignableUsersViewModel> {
  @Override
  public AssignableUsersViewModel get() {
    return newInstance();
  }

  public static AssignableUsersViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignableUsersViewModel newInstance() {
    return new AssignableUsersViewModel();
  }

  private static final class InstanceHolder {
    static final AssignableUsersViewModel_Factory INSTANCE = new AssignableUsersViewModel_Factory();
  }
}
