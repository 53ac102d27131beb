package paths;

import android.net.Uri;

public final class PathUtils {
    private PathUtils() {
    }

    /**
     * The last segment of the URL's path ("" when it has none); query and fragment are left out.
     */
    public static String fileNameFromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }
}
