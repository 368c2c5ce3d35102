package co.calrato.core.data;

/**
 * Wrapper class for the resources in this module
 */
public final class R {

  private R() {
    // prevent instantiation
  }
}
