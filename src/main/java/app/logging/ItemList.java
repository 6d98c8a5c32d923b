/*
 * A marker interface with no methods, implemented by ArrayItemList.
 */
package app.logging;

public interface ItemList {
}
