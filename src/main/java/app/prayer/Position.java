/*
 * Holds the current step; index starts at -1, before the first prayer.
 */
package app.prayer;

public class Position {
    public int index = -1;
}
