// Stand-in for AppAuth's AuthorizationException (shrunk name; the real class is final): wraps a real AuthorizationException.
package ld;

import net.openid.appauth.AuthorizationException;

import org.json.JSONObject;

public class f_2 extends Exception {
    public final AuthorizationException real;
    public final int F;

    public f_2(AuthorizationException real) {
        super(real.getMessage(), real.getCause());
        this.real = real;
        F = real.type;
    }

    public static f_2 g(f_2 template, Throwable cause) {
        return new f_2(AuthorizationException.fromTemplate(template.real, cause));
    }

    public JSONObject i() {
        return real.toJson();
    }
}
