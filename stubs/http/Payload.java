// Stand-in for an ads-SDK payload type (readable name; host library, type only).
package http;

public class Payload {
}
