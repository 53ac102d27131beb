// Stand-in for androidx.collection.ArrayMap (shrunk name): extends the real one.
package q;

import androidx.collection.ArrayMap;

public class k_2<K, V> extends ArrayMap<K, V> {
}
