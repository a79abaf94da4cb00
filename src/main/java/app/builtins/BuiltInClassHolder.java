/*
 * Builds, once at class load, an abstract class descriptor for the coroutines package under the
 * error module, named by the short name of BuiltInNames.CONTINUATION. The static block configures
 * modality and visibility, then one contravariant type parameter, and then the type constructor
 * that reads that parameter list. Order matters because ClassTypeConstructor receives the stored
 * typeParameters list and the descriptor's supertypes and storage manager. The finished descriptor
 * is published through classDescriptor only after every step succeeds.
 */
package app.builtins;

import app.descriptors.AppInitializer;
import app.descriptors.ConstructorDescriptor;
import app.descriptors.Visibilities;
import app.errors.ErrorModule;
import app.errors.ErrorUtils;
import app.impl.ConstructorDescriptorImpl;
import app.impl.CoroutineScopeOwner;
import app.impl.PrayerAlarmScheduler;
import app.naming.FqName;
import app.naming.Name;
import app.packages.EmptyPackageFragment;
import app.storage.Storage;
import app.storage.StorageManager;
import app.types.ClassTypeConstructor;
import app.types.Variance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class BuiltInClassHolder {
    /**
     * Assigned once in the static block, so every reader shares the same descriptor instance.
     */
    public static final CoroutineScopeOwner classDescriptor;

    static {
        final ErrorUtils errorUtils = ErrorUtils.INSTANCE;
        final ErrorModule errorModule = ErrorUtils.errorModule;
        final FqName packageName = BuiltInNames.COROUTINES_PACKAGE;
        final EmptyPackageFragment packageFragment = new EmptyPackageFragment(errorModule, packageName, 1);
        final Name className = BuiltInNames.CONTINUATION.shortName();
        final Storage storage = StorageManager.DEFAULT;
        final CoroutineScopeOwner descriptor = new CoroutineScopeOwner(packageFragment, className, storage);
        descriptor.modality = AppInitializer.ABSTRACT;
        descriptor.visibility = Visibilities.DEFAULT;
        // a single type parameter "T" with "in" variance
        final List typeParameters = CollectionsKt.listOf(
                PrayerAlarmScheduler.create(descriptor, Variance.IN_VARIANCE, Name.identifier("T"), 0, storage));
        // Throws IllegalStateException naming the class if a parameter list is already present, so
        // the list is assigned only once.
        if (descriptor.typeParameters != null) {
            throw new IllegalStateException("Type parameters are already set for " + descriptor.getName());
        }
        // The same ArrayList object is stored on the descriptor and passed to the type constructor
        // below, so both see one shared list.
        final ArrayList typeParameterList = descriptor.typeParameters = new ArrayList<>(typeParameters);
        // Must follow the typeParameters assignment, since the constructor is given that list.
        descriptor.typeConstructor = new ClassTypeConstructor(descriptor, typeParameterList, descriptor.supertypes, descriptor.storageManager);
        // no constructors are declared, so no return types need to be set
        final Set constructors = Collections.EMPTY_SET;
        final Iterator iterator = constructors.iterator();
        while (iterator.hasNext()) {
            ((ConstructorDescriptorImpl) (ConstructorDescriptor) iterator.next()).returnType = descriptor.getDefaultType();
        }
        // Assigned last, so a failure in any earlier step leaves the class uninitialized instead
        // of publishing a half-built descriptor.
        classDescriptor = descriptor;
    }
}
