package kr.co.sysavan.sscore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type. Equality and hash cover pkgName, key and value together.
 */
public final class QueryResultItem {
    public final String key;
    public final String pkgName;
    public final String value;

    public QueryResultItem(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "pkgName");
        this.pkgName = str;
        this.key = str2;
        this.value = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof QueryResultItem) {
            QueryResultItem queryResultItem = (QueryResultItem) obj;
            // equals and hashCode must cover the same three fields, so change them together.
            return Intrinsics.areEqual(this.pkgName, queryResultItem.pkgName) && Intrinsics.areEqual(this.key, queryResultItem.key) && Intrinsics.areEqual(this.value, queryResultItem.value);
        }
        return false;
    }

    public final int hashCode() {
        // key and value may be null. A null value contributes 0 to the hash.
        int a = (this.pkgName.hashCode() * 31 + (this.key == null ? 0 : this.key.hashCode())) * 31;
        String str = this.value;
        return a + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QueryResultItem(pkgName=");
        sb.append(this.pkgName);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        // Output looks like QueryResultItem(pkgName=a, key=b, value=c).
        return sb.append(this.value).append(')').toString();
    }
}
