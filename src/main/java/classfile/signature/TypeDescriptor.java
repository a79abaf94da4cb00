/*
 * Base of the type descriptors, with one ready-made PrimitiveDescriptor for each of eight Java
 * primitive kinds. toString is final, so every subclass prints through the same J6.g_2.k call.
 */
package classfile.signature;

public abstract class TypeDescriptor {
    /**
     * Shared instances, created once when the class loads; code that needs one of these kinds can
     * reuse them rather than building new ones.
     */
    public static final PrimitiveDescriptor booleanType = new PrimitiveDescriptor(Y6.c_2.BOOLEAN);
    public static final PrimitiveDescriptor charType = new PrimitiveDescriptor(Y6.c_2.CHAR);
    public static final PrimitiveDescriptor byteType = new PrimitiveDescriptor(Y6.c_2.BYTE);
    public static final PrimitiveDescriptor shortType = new PrimitiveDescriptor(Y6.c_2.SHORT);
    public static final PrimitiveDescriptor intType = new PrimitiveDescriptor(Y6.c_2.INT);
    public static final PrimitiveDescriptor floatType = new PrimitiveDescriptor(Y6.c_2.FLOAT);
    public static final PrimitiveDescriptor longType = new PrimitiveDescriptor(Y6.c_2.LONG);
    public static final PrimitiveDescriptor doubleType = new PrimitiveDescriptor(Y6.c_2.DOUBLE);

    @Override
    public final String toString() {
        // Final, so no subclass can change how descriptors print.
        return J6.g_2.k(this);
    }
}
