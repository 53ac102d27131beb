// Stand-in for ExoMediaDrm's event listener type (readable name; host library, type only).
package events;

public interface Event {
}
