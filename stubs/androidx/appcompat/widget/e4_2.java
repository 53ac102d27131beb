// Stand-in for com.google.firebase.components.ComponentContainer (shrunk name): plain host stand-in.
package androidx.appcompat.widget;

public interface e4_2 {
}
