/*
 * Marks property values as the forward variant and adds nothing beyond its type.
 */
package app.animation;

import android.util.Property;

public final class ForwardPropertyValues extends PropertyValues {
   public ForwardPropertyValues(float[] values, Property property, Object[] targets) {
      super(values, property, targets);
   }
}
