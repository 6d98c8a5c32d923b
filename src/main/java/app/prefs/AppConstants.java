/*
 * Holds app-wide sizes and limits: PAGE_SIZE is topics per request in TopicFragment, and
 * NEWS_PER_REQUEST is news per request in ActivitySearch and TopicAdapter's page arithmetic.
 */
package app.prefs;

public class AppConstants {
    /** Default API address; the system property "api.url" overrides it. */
    public static final String BASE_URL = "http://localhost:8080/";
    public static final int PAGE_SIZE = 20;
    public static final int BOOKMARK_PAGE_SIZE = 10;
    public static final int NEWS_PER_REQUEST = 10;
    public static final int IMAGE_LOAD_RETRY = 2;
    public static final long IMAGE_LOAD_TIMEOUT = 15000L;
    public static final String NATIVE_AD_UNIT = "news_native";
}
