/*
 * Exposes one layout resource id, set once in a static initializer.
 */
package app.resource;

public final class LayoutIds {
  public static final int mainLayout;

  static {
    mainLayout = 2130903717;
  }
}
