/*
 * Maps a callable member to a name: the single argument is cast to CallableMember (otherwise
 * ClassCastException), and its fully qualified name goes through CommonHelpers.specialNameFor.
 */
package app.annotations

import callbacks.UnaryCallback
import common.CommonHelpers
import descriptorapi.CallableMember
import kotlin.jvm.internal.Lambda
import resolveutil.DescriptorHelpers

class DescriptorMapper(arity: Int) : Lambda<Any?>(arity), UnaryCallback {
    override fun invoke(it: Any?): Any? {
        val descriptor = it as CallableMember
        return CommonHelpers.specialNameFor(DescriptorHelpers.fqNameOf(descriptor))
    }

    companion object {
        @JvmField
        val INSTANCE = DescriptorMapper(1)
    }
}
