/*
 * Holds the float values, the Property and the target objects as passed in, with no checks. The
 * two subclasses differ only in type.
 */
package app.animation;

import android.util.Property;

public abstract class PropertyValues {
    public final float[] values;
    public final Property property;
    public final Object[] targets;

    public PropertyValues(final float[] values, final Property property, final Object[] targets) {
        this.values = values;
        this.property = property;
        this.targets = targets;
    }
}
