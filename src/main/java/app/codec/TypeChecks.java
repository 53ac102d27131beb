package app.codec;

import java.lang.reflect.Type;

/** The checks and the shared empty array of the runtime type implementations. */
final class TypeChecks {
    static final Type[] EMPTY_TYPES = new Type[0];

    private TypeChecks() {
    }

    /** A primitive class can't be a type argument or a wildcard bound. */
    static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }
}
