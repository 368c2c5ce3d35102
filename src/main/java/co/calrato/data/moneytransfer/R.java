package co.calrato.data.moneytransfer;

/** Fake R class. */
public final class R {
  private R() {}
}
