package app.resources;

import app.builtins.AppLogger;

final public class StoreHolder implements AppLogger {

	/**
	 * The one shared loader object; the final field is never replaced.
	 */
	public final ResourceLoader store = ResourceLoader.INSTANCE;
}
