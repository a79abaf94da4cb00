/*
 * Wraps one Y6.c_2 value as a TypeDescriptor; TypeDescriptor keeps one shared instance for each of
 * its eight values.
 */
package classfile.signature;

public final class PrimitiveDescriptor extends TypeDescriptor {
    public final Y6.c_2 type;

    public PrimitiveDescriptor(Y6.c_2 type) {
        this.type = type;
    }
}
