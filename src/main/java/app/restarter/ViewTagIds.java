/*
 * Holds the key under which setViewTreeOwner stores the owner on a view.
 */
package app.restarter;

public final class ViewTagIds {
    public static final int viewTagKey = 2131297198;
}
