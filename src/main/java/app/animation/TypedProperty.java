/*
 * Android Property whose set() unboxes the value and passes it to the float or int setter that a
 * subclass implements. Which setter is used is chosen by kind.
 */
package app.animation;

import android.util.Property;

public abstract class TypedProperty extends Property {
   public final int kind;

    public TypedProperty(String name, int kind) {
        // Kind 1 declares Integer values and every other kind declares Float.
        super(kind == 1 ? Integer.class : Float.class, name);
        this.kind = kind;
    }

    @Override
    public final void set(Object target, Object value) {
        switch (this.kind) {
            case 0 -> this.setFloatValue(target, (Float) value);
            default -> this.setIntValue((Integer) value, target);
        }
    }

    public abstract void setFloatValue(Object target, float value);

    public abstract void setIntValue(int value, Object target);
}
