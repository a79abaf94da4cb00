/*
 * Combines BaseActivity with MapStateContract and adds no members of its own.
 */
package app.map;

import descriptors.BaseActivity;

public interface ExtendedMapState extends BaseActivity, MapStateContract {
}
