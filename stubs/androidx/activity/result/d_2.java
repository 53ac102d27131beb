// Stand-in for androidx.activity.result.ActivityResultLauncher (shrunk name): hands on to the real library.
package androidx.activity.result;

public class d_2 {
    private final ActivityResultLauncher launcher;

    public d_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @SuppressWarnings("unchecked")
    public void a(Object input) {
        launcher.launch(input);
    }
}
