// Stand-in for a provider interface of a host library (readable name; compile only).
package inject;

public interface InstanceSource {
    Object getInstance();
}
