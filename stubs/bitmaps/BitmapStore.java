// Stand-in for Glide's BitmapPool (readable name; host library, compile only).
package bitmaps;

import android.graphics.Bitmap;

public interface BitmapStore {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void clear();

    void setLevel(int level);
}
