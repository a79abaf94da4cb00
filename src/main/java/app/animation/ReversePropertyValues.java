/*
 * Marks property values as the reverse variant and adds nothing beyond its type.
 */
package app.animation;

import android.util.Property;

public final class ReversePropertyValues extends PropertyValues {
   public ReversePropertyValues(float[] values, Property property, Object[] targets) {
      super(values, property, targets);
   }
}
