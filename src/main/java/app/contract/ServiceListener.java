/*
 * Marker interface that adds nothing to BaseListener beyond its own type.
 */
package app.contract;

import app.transport.support.BaseListener;

public interface ServiceListener extends BaseListener {}
