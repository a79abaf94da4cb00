/*
 * Type constructor for a function class described by an AppLogger owner. It reports the owner's
 * type parameters as its own and names the owner as both classifier and declaration. Supertypes
 * are computed from the owner's functionKind and arity and resolved in the module that contains
 * the owner's declaration. Each supertype is applied to as many of the owner's trailing type
 * parameters as the found class declares. The storage manager is taken from the owner and passed
 * to the superclass.
 */
package app.types2;

import app.builtins.BuiltInNames;
import app.descriptors.ClassDescriptor;
import app.descriptors.ClassDescriptorRef;
import app.descriptors.ClassifierDescriptor;
import app.descriptors.LocationSaver;
import app.descriptors.SupertypeLoopChecker;
import app.exceptions.IllegalOrdinalException;
import app.impl.LazyInjectors;
import app.naming.ClassId;
import app.types.AbstractTypeConstructor;
import app.types.TypeAttributes;
import app.types.TypeCapturedInfo;
import app.types.TypeFactory;

import camera.HttpMethods;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BuiltInClassTypes extends AbstractTypeConstructor {
    public final AppLogger owner;

    public BuiltInClassTypes(final AppLogger owner) {
        super((owner).storageManager);
        this.owner = owner;
    }

    @Override
    public final Collection computeSupertypes() {
        final List<ClassId> iterable;
        final AppLogger appLogger = this.owner;
        switch(appLogger.functionKind.ordinal()) {
        default:
            throw new IllegalOrdinalException(0, 0);
        case 3:
            // The class name comes from the owner's arity, so arity 2 gives the SuspendFunction
            // name numbered 2.
            iterable = CollectionsKt.listOf(new ClassId[] { AppLogger.KFUNCTION_CLASS_ID,
                    new ClassId(BuiltInNames.COROUTINES_PACKAGE, DispatcherHolder.SuspendFunction.numberedClassName(appLogger.arity)) });
            break;
        case 2:
            iterable = CollectionsKt.listOf(new ClassId[] { AppLogger.KFUNCTION_CLASS_ID,
                    new ClassId(BuiltInNames.BUILT_INS_PACKAGE, DispatcherHolder.Function.numberedClassName(appLogger.arity)) });
            break;
        case 1:
            iterable = CollectionsKt.listOf(AppLogger.FUNCTION_CLASS_ID);
            break;
        case 0:
            iterable = CollectionsKt.listOf(AppLogger.FUNCTION_CLASS_ID);
            break;
        }
        // The containing declaration must be a LazyInjectors, or this cast throws
        // ClassCastException.
        final LocationSaver locationSaver = ((LazyInjectors)appLogger.containingDeclaration).getContainingModule();
        final ArrayList list = new ArrayList(CollectionsKt.h(iterable));
        for (final ClassId classId : iterable) {
            final ClassDescriptor classDescriptor = HttpMethods.findClass(locationSaver, classId);
            // A missing class is fatal: the message names the unresolved class id.
            if (classDescriptor == null) {
                throw new IllegalStateException(("Built-in class " + classId + " not found").toString());
            }
            // use as many trailing type parameters as the built-in class declares
            final int size = classDescriptor.getTypeConstructor().getParameters().size();
            // If the owner has 4 type parameters and the found class declares 3, the last 3 are
            // used in their original order; if the class declares more than the owner has, all of
            // the owner's parameters are used.
            final Iterable typeParameters = CollectionsKt.takeLast(appLogger.typeParameters, size);
            final ArrayList list2 = new ArrayList(CollectionsKt.h(typeParameters));
            final Iterator iterator = typeParameters.iterator();
            while (iterator.hasNext()) {
                final ClassifierDescriptor descriptor = (ClassDescriptorRef) iterator.next();
                // Each parameter's default type becomes one type argument.
                list2.add(new TypeCapturedInfo(descriptor.getDefaultType()));
            }
            // Builds the supertype from the found class and the arguments, with empty type
            // attributes.
            list.add(TypeFactory.createType(TypeAttributes.EMPTY, classDescriptor, list2));
        }
        return CollectionsKt.toList(list);
    }

    @Override
    public final SupertypeLoopChecker getSupertypeLoopChecker() {
        return SupertypeLoopChecker.EMPTY;
    }

    @Override
    public final List getParameters() {
        // Returns the owner's own list object, not a copy, so changes to it show through here.
        return this.owner.typeParameters;
    }

    @Override
    public final boolean isDenotable() {
        // Always true: these function types can be written out in source.
        return true;
    }

    @Override
    public final ClassifierDescriptor getClassifierDescriptor() {
        return this.owner;
    }

    @Override
    public final ClassDescriptor getDeclarationDescriptor() {
        return this.owner;
    }

    @Override
    public final String toString() {
        return this.owner.toString();
    }
}
