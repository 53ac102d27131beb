// Stand-in for the Mobile Ads video lifecycle callbacks (shrunk name): type only.
package h6;

public interface z1_2 {
}
