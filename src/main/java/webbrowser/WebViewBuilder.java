/*
 * Holds page options as public fields and travels by Java serialization. When the object is
 * deserialized, the transient context and listeners come back null, while the url and the other
 * plain fields are restored.
 */
package webbrowser;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Options of a web page screen, handed to WebViewActivity as the extra "FinestWebView". */
public final class WebViewBuilder implements Serializable {
    public final transient Context context;
    public Boolean showToolbar;
    public Boolean showMenu;
    public Boolean showSwipeRefresh;
    public Boolean showProgressBar;
    public Class activityClass = WebViewActivity.class;
    public String url;
    public String extraData;
    public Integer key;
    public final transient List listeners = new ArrayList();
    public int animationEnter;
    public int animationExit;

    public WebViewBuilder(Context context) {
        this.context = context;
    }
}
