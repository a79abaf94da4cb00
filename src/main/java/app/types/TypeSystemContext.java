/*
 * Declares the operations a type checker needs over separate handle types: TypeMarker,
 * TypeVariableMarker, TypeMarkerKey, CapturedTypeKey, ClassDescriptorRef, TypeProjectionRef and
 * TypeAnnotationMarker. Conversions such as asSimpleType, asFlexibleType and asCapturedType move a
 * caller from a general handle to the narrower one that other queries accept. The interface holds
 * no state, so caching, and whatever clearCache, markAsRecursive and registerSupertype change,
 * belong to the implementation.
 */
package app.types;

import app.typeref.SimpleKotlinType;
import app.typeref.SimpleTypeRef;
import app.typeref.FlexibleTypeRef;
import app.typeref.TypeCapturedInfo;
import app.typeref.TypeConstructorRef;
import app.typeref.TypeProjectionRef;
import app.typeref.TypeRef;

import app.marker.CapturedProjectionMarker;
import app.marker.CapturedTypeKey;
import app.marker.TypeAnnotationMarker;
import app.marker.TypeMarker;
import app.marker.TypeMarkerKey;
import app.marker.TypeProjectionMarker;
import app.marker.TypeVariableMarker;

import app.descriptor.ClassDescriptorRef;

import app.source.TypeArgumentSource;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeSystemContext {
    boolean isCapturedTypeConstructor(CapturedTypeKey key);

    boolean hasTypeArgument(ClassDescriptorRef descriptor, TypeMarkerKey key);

    void reportError(TypeMarker type);

    TypeProjectionRef getTypeArgument(TypeVariableMarker type, int index);

    boolean isNothingType(TypeMarker type);

    /**
     * Returns a raw Collection, so callers cast each element themselves.
     */
    Collection getSupertypes(TypeMarkerKey key);

    boolean isInlineClass(CapturedTypeKey key);

    boolean isNullableType(TypeMarker type);

    boolean isDenotable(TypeMarkerKey key);

    TypeProjectionMarker createTypeProjection(TypeProjectionRef projection);

    boolean isPrimitiveType(TypeMarker type);

    boolean isStubType(TypeMarker type);

    FlexibleTypeRef asFlexibleType(TypeMarker type);

    /**
     * Narrows a TypeVariableMarker to the SimpleTypeRef that lowerBoundIfFlexible and
     * upperBoundIfFlexible accept.
     */
    SimpleTypeRef asSimpleType(TypeVariableMarker type);

    boolean isMarkedKey(TypeMarkerKey key);

    boolean sameTypeConstructor(TypeMarkerKey first, TypeMarkerKey second);

    /**
     * Takes the SimpleTypeRef produced by asSimpleType and yields a SimpleKotlinType;
     * upperBoundIfFlexible is its counterpart.
     */
    SimpleKotlinType lowerBoundIfFlexible(SimpleTypeRef type);

    boolean isCapturedStub(TypeVariableMarker type);

    TypeRef getOriginal(TypeVariableMarker type);

    TypeVariableMarker withNullability(TypeVariableMarker type);

    boolean isTypeVariable(TypeMarkerKey key);

    TypeConstructorRef getConstructorFromCaptured(CapturedTypeKey key);

    SimpleKotlinType upperBoundIfFlexible(SimpleTypeRef type);

    SimpleKotlinType getLowerBound(TypeVariableMarker type);

    TypeCapturedInfo getCapturedTypeInfo(TypeVariableMarker type);

    boolean isEqualConstructor(TypeConstructorRef constructor);

    /**
     * Entry point from a TypeMarker to the CapturedTypeKey queries such as
     * isCapturedTypeConstructor, getCapturedProjection and getTypeCapture.
     */
    CapturedTypeKey asCapturedType(TypeMarker type);

    boolean isUnitType(TypeMarkerKey key);

    void markAsRecursive(TypeMarker type);

    TypeProjectionRef createProjection(TypeArgumentSource source);

    void clearCache(TypeVariableMarker type);

    /**
     * The interface declares no bounds for index; the valid range and behaviour outside it depend
     * on the implementation.
     */
    TypeProjectionRef getArgumentAt(TypeMarker type, int index);

    boolean areEqualTypes(TypeMarker first, TypeMarker second);

    boolean isUnresolved(TypeMarkerKey key);

    boolean isCommonSupertype(TypeMarkerKey key);

    /**
     * Like getSupertypes this returns a raw Collection, but it starts from a TypeMarker rather
     * than a TypeMarkerKey.
     */
    Collection getAllSupertypes(TypeMarker type);

    TypeConstructorRef getTypeConstructor(TypeVariableMarker type);

    SimpleKotlinType getUpperBound(TypeVariableMarker type);

    /**
     * Accepts only the FlexibleTypeRef obtained from asFlexibleType, not a general TypeMarker.
     */
    SimpleKotlinType getDefaultType(FlexibleTypeRef type);

    TypeAnnotationMarker getTypeAnnotation(TypeMarker type);

    SimpleKotlinType getArgumentsType(TypeMarker type);

    TypeProjectionRef getArgumentOf(TypeAnnotationMarker annotation, int index);

    TypeConstructorRef intersectConstructors(TypeMarker first, TypeMarker second);

    void registerSupertype(TypeMarker type, TypeMarkerKey key);

    /**
     * Takes the same kind of key as countParameters, together with an index into that key's
     * parameters.
     */
    ClassDescriptorRef getParameter(TypeMarkerKey key, int index);

    boolean isStarProjection(TypeProjectionRef projection);

    int countParameters(TypeMarkerKey key);

    CapturedMode getCapturedMode(TypeMarker type);

    TypeRef getNullableType(TypeMarker type);

    /**
     * Counts entries on a TypeAnnotationMarker, the same handle that getArgumentOf indexes into.
     */
    int getCaptureCount(TypeAnnotationMarker annotation);

    CaptureInfo getTypeCapture(CapturedTypeKey key);

    CapturedProjectionMarker getCapturedProjection(CapturedTypeKey key);

    /**
     * Takes a raw ArrayList, so its element type is not checked at compile time.
     */
    TypeConstructorRef intersectTypes(ArrayList types);

    TypeMarker makeNullable(TypeMarker type);

    TypeProjectionMarker getTypeProjection(ClassDescriptorRef descriptor);

    SimpleKotlinType getApproximation(TypeVariableMarker type);

    int getVariance(TypeVariableMarker type);

    boolean isDefinitelyNotNull(TypeMarker type);

    TypeConstructorRef getTypeOfProjection(TypeProjectionRef projection);

    boolean isSingletonType(TypeMarker type);

    boolean isAnyType(TypeMarkerKey key);

    boolean isFlexibleType(TypeVariableMarker type);

    SimpleKotlinType makeDefinitelyNotNull(TypeMarker type, boolean flag);
}
