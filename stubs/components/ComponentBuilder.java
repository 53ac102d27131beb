// Stand-in for Firebase's ComponentFactory (readable name; host library, compile only).
package components;

import androidx.appcompat.widget.e4_2;

public interface ComponentBuilder {
    Object getComponents(e4_2 container);
}
