// Temporary placeholder for androidx.collection.ArrayMap (shrunk name, written elsewhere): dropped at merge.
package q;

import androidx.collection.ArrayMap;

public class k_2<K, V> extends ArrayMap<K, V> {
}
