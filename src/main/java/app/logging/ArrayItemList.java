/*
 * Shares one empty ItemList instance through EMPTY; the class adds no members of its own.
 */
package app.logging;

public class ArrayItemList implements ItemList {
    public static final ArrayItemList EMPTY = new ArrayItemList();
}
