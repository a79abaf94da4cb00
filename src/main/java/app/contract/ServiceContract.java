/*
 * Marker interface that adds nothing to BaseContract beyond its own type.
 */
package app.contract;

import app.transport.support.BaseContract;

public interface ServiceContract extends BaseContract {}
