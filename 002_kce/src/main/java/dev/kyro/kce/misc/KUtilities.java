/*
 * Declares a public class that has no fields or methods.
 */
package dev.kyro.kce.misc;

public class KUtilities {
}
