// Stand-in for AppAuth's DefaultConnectionBuilder (shrunk name): hands on to the real one.
package nd;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

public final class b_2 implements ConnectionBuilder {
    public static final b_2 a = new b_2();

    @Override
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        return DefaultConnectionBuilder.INSTANCE.openConnection(uri);
    }
}
