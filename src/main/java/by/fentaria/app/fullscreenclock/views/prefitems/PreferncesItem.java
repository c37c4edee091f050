/*
 * Lets callers set any preference row's title from a string resource.
 */
package by.fentaria.app.fullscreenclock.views.prefitems;

public interface PreferncesItem
{
    public void setTitle(int resStringId);
}
