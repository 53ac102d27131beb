// Stand-in for the launcher that ComponentActivity.registerForActivityResult returns (shrunk name): hands on to the real library.
package androidx.activity.result;

public class c_2 extends d_2 {
    public c_2(ActivityResultLauncher launcher) {
        super(launcher);
    }
}
