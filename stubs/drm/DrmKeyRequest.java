// Stand-in for ExoMediaDrm.KeyRequest (readable name; host library, type only).
package drm;

public class DrmKeyRequest {
}
