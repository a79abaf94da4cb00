/*
 * Pairs the permission names to request with the listener given their result.
 */
package app.permission

import androidx.lifecycle.L_2

data class PermissionHolder(
    val permissions: List<String>,
    val listener: L_2
)
