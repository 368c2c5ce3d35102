/*
 * Declares an empty final class that has no fields or methods.
 */
package co.calrato.hamrah;

public final class HamrahPlusApplication_ComponentTreeDeps {
}
