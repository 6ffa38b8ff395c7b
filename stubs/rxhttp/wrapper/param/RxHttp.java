// Small working replacement for RxHttp, not the library itself: only the calls this app makes.
package rxhttp.wrapper.param;

public final class RxHttp {
    private static String baseUrl = "";

    /**
     * The server address, set once at start.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(baseUrl + path);
    }
}
