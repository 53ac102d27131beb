package sound;

/** Told when a sample of an AudioPool has loaded. */
public interface LoadListener {
    void onLoaded(int sampleId, int status);
}
