/*
 * An immutable value holding a package name, a key and a value. pkgName must be non-null while key
 * and value may be null, and equals, hashCode and toString all use the three fields. The
 * constructor takes them in the order pkgName, key, value.
 */
package kr.co.sysavan.sscore;

import kotlin.jvm.internal.Intrinsics;

public final class QueryResultItem {
    public final String key;
    public final String pkgName;
    public final String value;

    public QueryResultItem(String pkgName, String key, String value) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        this.pkgName = pkgName;
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof QueryResultItem) {
            QueryResultItem item = (QueryResultItem) other;
            return Intrinsics.areEqual(this.pkgName, item.pkgName) && Intrinsics.areEqual(this.key, item.key) && Intrinsics.areEqual(this.value, item.value);
        }
        return false;
    }

    public final int hashCode() {
        // The hash is (pkgName * 31 + key) * 31 + value, with null fields counting as 0, matching
        // equals over the same three fields.
        int hash = (this.pkgName.hashCode() * 31 + (this.key == null ? 0 : this.key.hashCode())) * 31;
        return hash + (this.value == null ? 0 : this.value.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QueryResultItem(pkgName=");
        sb.append(this.pkgName);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        // For example: QueryResultItem(pkgName=a, key=null, value=b).
        return sb.append(this.value).append(')').toString();
    }
}
