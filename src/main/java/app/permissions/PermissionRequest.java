/*
 * Serializable holder whose title defaults to "Permissions Required" until reassigned.
 */
package app.permissions;

import java.io.Serializable;

public final class PermissionRequest implements Serializable {
    public String title = "Permissions Required";
}
