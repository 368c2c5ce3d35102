/*
 * Supplies MoneyTransferSheetFactory objects to Dagger; the factory has no providers, so one
 * shared factory object serves every request.
 */
package co.calrato.moneytransfer.sheet;

import dagger.internal.Factory;

public final class MoneyTransferSheetFactory_Factory implements Factory<MoneyTransferSheetFactory> {
  @Override
  public MoneyTransferSheetFactory get() {
    // Each get call builds a new MoneyTransferSheetFactory rather than caching one.
    return newInstance();
  }

  public static MoneyTransferSheetFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoneyTransferSheetFactory newInstance() {
    return new MoneyTransferSheetFactory();
  }

  /**
   * The holder class builds INSTANCE only when create first reads it, through the JVM's lazy class
   * initialization.
   */
  private static final class InstanceHolder {
    static final MoneyTransferSheetFactory_Factory INSTANCE = new MoneyTransferSheetFactory_Factory();
  }
}
