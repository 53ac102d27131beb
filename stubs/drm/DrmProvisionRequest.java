// Stand-in for ExoMediaDrm.ProvisionRequest (readable name; host library, type only).
package drm;

public class DrmProvisionRequest {
}
