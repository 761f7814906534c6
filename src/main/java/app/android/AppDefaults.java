/*
 * Declares a final class with no fields or methods.
 */
package app.android;

public final class AppDefaults {
}
