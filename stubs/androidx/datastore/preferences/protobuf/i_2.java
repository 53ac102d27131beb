// Stand-in for the ads overlay launcher (shrunk name): plain host stand-in; ads never fill, so no overlay is shown.
package androidx.datastore.preferences.protobuf;

public class i_2 {
}
