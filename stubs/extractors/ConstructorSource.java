// Stand-in for media3's ExtensionLoader.ConstructorSupplier (readable name; host library, compile only).
package extractors;

import java.lang.reflect.Constructor;

public interface ConstructorSource {
    Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
