// Stand-in for com.google.gson.internal.$Gson$Types.ParameterizedTypeImpl (shrunk name): hands on to the real library.
package com.google.gson.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class b_2 implements ParameterizedType {
    private final ParameterizedType type;

    public b_2(Type owner, Type raw, Type... args) {
        type = $Gson$Types.newParameterizedTypeWithOwner(owner, raw, args);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return type.getActualTypeArguments();
    }

    @Override
    public Type getRawType() {
        return type.getRawType();
    }

    @Override
    public Type getOwnerType() {
        return type.getOwnerType();
    }

    @Override
    public boolean equals(Object other) {
        return type.equals(other);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
