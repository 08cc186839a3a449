/*
 * Three named modes; the enum carries no fields or behaviour.
 */
package app.resource;

public enum DisplayMode {
    ALWAYS,
    ADAPTIVE,
    NEVER
}
