// Stand-in for com.google.gson.reflect.TypeToken (shrunk name): b is the real TypeToken's type.
package pa;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type b;

    public a_2(Type type) {
        b = TypeToken.get(type).getType();
    }
}
