// Stand-in for ExoPlayer 2.18.1's AnalyticsCollector (shrunk name): type only.
package h4;

public interface a_2 {
}
