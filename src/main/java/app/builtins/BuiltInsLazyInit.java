/*
 * One Function0 type serves two lazy computations over a BuiltIns owner, chosen by the index fixed
 * at construction. invoke queries the owner's module and classes on every call and keeps no cache,
 * so caching is left to whatever lazy holder wraps it.
 */
package app.builtins;

import kotlin.jvm.functions.Function0;
import app.descriptors.PackageView;
import app.types.SimpleKotlinType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

/** Lazily computes the built-in package views (index 0) or the primitive type mappings (any other index). */
public final class BuiltInsLazyInit implements Function0<Object> {
    public final int index;
    public final BuiltIns owner;

    public BuiltInsLazyInit(final BuiltIns owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final BuiltIns builtIns = this.owner;
        switch((index)) {
        case 0:
            // The four package views come back in fixed order: built-ins, collections, ranges,
            // annotation.
            return Arrays.asList(new PackageView[] { builtIns.getBuiltInsModule().getPackage(BuiltInNames.BUILT_INS_PACKAGE), builtIns.getBuiltInsModule().getPackage(BuiltInNames.COLLECTIONS_PACKAGE), builtIns.getBuiltInsModule().getPackage(BuiltInNames.RANGES_PACKAGE), builtIns.getBuiltInsModule().getPackage(BuiltInNames.ANNOTATION_PACKAGE) });
        default:
            {
                // For each PrimitiveType p, the class named by p.typeName gives type P and the
                // class named by p.arrayTypeName gives type A. The loop then stores p to A here, P
                // to A in simpleValue and A back to P in hashMap2, so a type can be looked up from
                // either side.
                final EnumMap<PrimitiveType, SimpleKotlinType> weakIdentityMap = new EnumMap<PrimitiveType, SimpleKotlinType>(PrimitiveType.class);
                final HashMap simpleValue = new HashMap();
                final HashMap hashMap2 = new HashMap();
                for (final PrimitiveType primitiveArrayTypeDescriptor : PrimitiveType.values()) {
                    final String typeName = primitiveArrayTypeDescriptor.typeName.asString();
                    final SimpleKotlinType simpleKotlinType = builtIns.getBuiltInClassByName(typeName).getDefaultType();
                    final String arrayTypeName = primitiveArrayTypeDescriptor.arrayTypeName.asString();
                    final SimpleKotlinType simpleKotlinType2 = builtIns.getBuiltInClassByName(arrayTypeName).getDefaultType();
                    weakIdentityMap.put(primitiveArrayTypeDescriptor, simpleKotlinType2);
                    simpleValue.put(simpleKotlinType, simpleKotlinType2);
                    hashMap2.put(simpleKotlinType2, simpleKotlinType);
                }
                // The three maps are handed over in this order: enum to array, primitive to array,
                // array to primitive.
                return new PrimitiveTypeMappings(weakIdentityMap, simpleValue, hashMap2);
            }
        }
    }
}
