// Stand-in for kotlin.Lazy under a readable rename.
package base;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
