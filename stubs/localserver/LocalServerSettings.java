// Stands for the addresses of the app's outside HTTP hosts (Places Nearby Search, azan and hadith downloads): the setting "localserver.baseUrl" points them at LocalServer on this machine.
package localserver;

/** The base URL comes from the system property "localserver.baseUrl"; tests set it to their server's port. */
public final class LocalServerSettings {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private LocalServerSettings() {
    }

    /** Ends in "/". */
    public static String baseUrl() {
        String url = System.getProperty("localserver.baseUrl", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** The Places Nearby Search address the app names; with "localserver.baseUrl" set, LocalServer's. */
    public static String placesBaseUrl() {
        if (System.getProperty("localserver.baseUrl") == null) {
            return "https://maps.googleapis.com/maps/api/place/nearbysearch/";
        }
        return baseUrl() + "maps/api/place/nearbysearch/";
    }
}
