/*
 * Supplies a value of type V for a receiver and the AppInitializer naming the requested property.
 */
package app.values;

import properties.AppInitializer;

public interface PropertyValueProvider<T, V> {
    V getValue(T thisRef, AppInitializer property);
}
