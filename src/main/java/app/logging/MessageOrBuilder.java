/*
 * A marker interface with no methods and no shown implementers.
 */
package app.logging;

public interface MessageOrBuilder {
}
