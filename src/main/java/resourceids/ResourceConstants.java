/*
 * Exposes one fixed int value as a public static field.
 */
package resourceids;

public final class ResourceConstants {
    public static final int resourceValue = 2131296857;

    public ResourceConstants() {
    }
}
