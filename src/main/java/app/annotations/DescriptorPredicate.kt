/*
 * Tests a callable member, which must be a SimpleFunctionImpl or the cast throws. It is true only
 * for a builtin with an overridden descriptor matching IndexedPredicate(0, function), and the &&
 * skips that search for non-builtins.
 */
package app.annotations

import builtins.BuiltinChecks
import callbacks.UnaryCallback
import descriptorapi.CallableMember
import descriptors.SimpleFunctionImpl
import kotlin.jvm.internal.Lambda
import resolveutil.DescriptorHelpers

class DescriptorPredicate(arity: Int) : Lambda<Any?>(arity), UnaryCallback {
    override fun invoke(it: Any?): Any? {
        val descriptor = it as CallableMember
        val functionDescriptor = descriptor as SimpleFunctionImpl
        return BuiltinChecks.isBuiltin(functionDescriptor) &&
            DescriptorHelpers.firstOverridden(functionDescriptor, IndexedPredicate(0, functionDescriptor)) != null
    }

    companion object {
        @JvmField
        val INSTANCE = DescriptorPredicate(1)
    }
}
