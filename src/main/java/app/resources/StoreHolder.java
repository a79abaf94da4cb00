package app.resources;

import app.builtins.AppLogger;

final public class StoreHolder implements AppLogger {

	/**
	 * One loader per holder; the final field is never replaced.
	 */
	public final ResourceLoader store = new ResourceLoader();
}
