/*
 * Exposes the simple name of PermissionTags as a shared tag string.
 */
package app.permission

abstract class PermissionTags {
    companion object {
        val tag: String = PermissionTags::class.java.simpleName
    }
}
