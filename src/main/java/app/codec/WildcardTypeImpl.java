/*
 * Immutable WildcardType holding exactly one upper bound and at most one lower bound, both checked
 * in the constructor. A lower bound forces the upper bound to Object. Equality is delegated to
 * Gson's $Gson$Types, so it can match other WildcardType implementations.
 */
package app.codec;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import com.google.gson.internal.$Gson$Types;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Two or more lower bounds, or anything other than exactly one upper bound, is rejected
        // with IllegalArgumentException.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        } else if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        } else if (lowerBounds.length == 1) {
            // "? super X": the upper bound has to be Object.
            Type lower = lowerBounds[0];
            // getClass() throws NullPointerException on a null bound before it is stored.
            lower.getClass();
            TypeChecks.checkNotPrimitive(lower);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }

            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
        } else {
            Type upper = upperBounds[0];
            upper.getClass();
            TypeChecks.checkNotPrimitive(upper);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WildcardType && $Gson$Types.equals(this, (WildcardType) other);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type lower = this.lowerBound;
        // With no lower bound the shared EMPTY_TYPES array is returned rather than a new one.
        return lower != null ? new Type[]{lower} : TypeChecks.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type lower = this.lowerBound;
        // Addition binds tighter than XOR, so this is (lower hash + 31, or 1 when there is no
        // lower bound) XOR (upper hash + 31).
        return (lower != null ? lower.hashCode() + 31 : 1) ^ this.upperBound.hashCode() + 31;
    }

    @Override
    public final String toString() {
        Type lower = this.lowerBound;
        if (lower != null) {
            return "? super " + $Gson$Types.typeToString(lower);
        }

        Type upper = this.upperBound;
        if (upper == Object.class) {
            return "?";
        }

        return "? extends " + $Gson$Types.typeToString(upper);
    }
}
