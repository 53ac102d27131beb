/*
 * Immutable ParameterizedType that is checked at construction and compared with Gson's $Gson$Types
 * helper, so it equals any other ParameterizedType with the same owner, raw type and arguments.
 */
package app.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import com.google.gson.internal.$Gson$Types;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    /**
     * Only Class raw types are checked for owner consistency; for example Map.Entry.class needs a
     * non-null owner such as Map.class, while String.class must have none.
     */
    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // A nested raw class needs an owner type, a top-level one must not have one.
        if (rawType instanceof Class && (ownerType == null) != (((Class<?>) rawType).getEnclosingClass() == null)) {
            throw new IllegalArgumentException();
        }

        // A null or primitive argument fails here, before any field is set.
        for (Type typeArgument : typeArguments) {
            if (typeArgument == null) {
                throw new NullPointerException("typeArgument == null");
            }

            TypeChecks.checkNotPrimitive(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        // Cloned so later changes to the caller's array do not alter this type;
        // getActualTypeArguments clones again on the way out for the same reason.
        this.typeArguments = typeArguments.clone();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ParameterizedType && $Gson$Types.equals(this, (ParameterizedType) other);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // XOR of the argument array hash, the raw type hash and the owner hash, with a null owner
        // counting as 0.
        int hash = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type owner = this.ownerType;
        return hash ^ (owner != null ? owner.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Type[] arguments = this.typeArguments;
        if (arguments.length == 0) {
            return $Gson$Types.typeToString(this.rawType);
        } else {
            // Capacity assumes about 30 characters per name; raw Map with String and Integer
            // prints as java.util.Map<java.lang.String, java.lang.Integer>.
            StringBuilder builder = new StringBuilder((arguments.length + 1) * 30);
            builder.append($Gson$Types.typeToString(this.rawType));
            builder.append("<");
            builder.append($Gson$Types.typeToString(arguments[0]));

            for (int i = 1; i < arguments.length; ++i) {
                builder.append(", ");
                builder.append($Gson$Types.typeToString(arguments[i]));
            }

            return builder.append(">").toString();
        }
    }
}
