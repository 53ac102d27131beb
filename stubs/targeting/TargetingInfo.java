// Stand-in for the ads-SDK targeting info (readable name; host library): plain holder.
package targeting;

public class TargetingInfo {
    public int orientation;
}
