/*
 * Single-method interface checking whether one TypeRef is a subtype of another.
 */
package app.types;

import app.typeref.TypeRef;

public interface TypeEqualityChecker {
    boolean isSubtype(TypeRef first, TypeRef second);
}
