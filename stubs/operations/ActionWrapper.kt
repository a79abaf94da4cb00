// Stand-in for Fotoapparat's queued camera operation (operations.ActionWrapper in the merged code): whether it may be
// dropped when newer work arrives, and the work.
package operations

class ActionWrapper(@JvmField val cancellable: Boolean, @JvmField val action: () -> Any?)
