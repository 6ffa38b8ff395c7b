// Small working replacement for RxHttp, not the library itself: only the calls this app makes.
package rxhttp.wrapper.param;

public final class RxHttp {

    private static volatile String baseUrl = "";

    private RxHttp() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url == null ? "" : url;
    }

    /** A form POST to baseUrl + path (a path that is already a full URL is used as it is). */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(join(baseUrl, path));
    }

    private static String join(String base, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.isEmpty() && !base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
