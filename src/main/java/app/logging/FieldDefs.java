/*
 * Exposes a single shared Object through VERIFIER, with no other state or behaviour.
 */
package app.logging;

public class FieldDefs {
    public static final Object VERIFIER = new Object();
}
