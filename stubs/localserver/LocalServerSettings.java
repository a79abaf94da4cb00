// Stands for the addresses of the app's outside HTTP hosts (Places Nearby Search, azan and hadith downloads): they point at LocalServer on this machine.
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

    /** Stands for "https://maps.googleapis.com/maps/api/place/nearbysearch/". */
    public static String placesBaseUrl() {
        return baseUrl() + "maps/api/place/nearbysearch/";
    }
}
