// Stand-in for a releasable ads-SDK resource (readable name; host library, compile only).
package service;

public interface ServiceHandle {
    void release();
}
