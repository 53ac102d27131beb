/*
 * Layout that shows a bitmap fitted to the screen at 95% of the fitted size and overlays clickable
 * hotspot views given in bitmap coordinates. addHotspot reuses the scale computed in the
 * constructor, so the hotspots line up with the image.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import adapter.FunctionAdapter;

import base.ClickState;

import click.HotspotClickListener;

import kr.co.sysavan.sscore.DisplayUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ScaledBitmapView extends RelativeLayout {
    public final Bitmap bitmap;
    public final float scale;

    public ScaledBitmapView(Activity context, Bitmap bitmap) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bitmap = bitmap;
        Pair screenSize = DisplayUtils.getScreenSize(this.getContext(), true);
        // Fit the bitmap inside the screen while keeping its aspect ratio.
        this.scale = Math.min((float) ((Number) screenSize.getFirst()).intValue() / bitmap.getWidth(),
                (float) ((Number) screenSize.getSecond()).intValue() / bitmap.getHeight());
        this.setBackgroundColor(Color.TRANSPARENT);
        ImageView imageView = new ImageView(this.getContext());
        imageView.setImageBitmap(bitmap);
        // FIT_XY stretches the image to the layout's exact size, and the ratio is kept only
        // because both sides use the same scale.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image fills this layout.
        this.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Example: a 540x1200 bitmap on a 1080x1920 screen gives scale min(2.0, 1.6) = 1.6, so the
        // layout is 820 by 1824 after the 0.95 factor and truncation.
        this.setLayoutParams(new RelativeLayout.LayoutParams((int) (bitmap.getWidth() * this.scale * 0.95F),
                (int) (bitmap.getHeight() * this.scale * 0.95F)));
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void addHotspot(Rect rect, ButtonClickListener listener) {
        View hotspot = new View(this.getContext());
        FunctionAdapter action = new FunctionAdapter(listener);
        ClickState clickState = new ClickState();
        hotspot.setOnClickListener(new HotspotClickListener(clickState, action, hotspot));
        float factor = this.scale * 0.95F;
        // Scale the hotspot from bitmap coordinates into view coordinates, at the view's 95%.
        rect.set((int) (rect.left * factor), (int) (rect.top * factor), (int) (rect.right * factor), (int) (rect.bottom * factor));
        // The caller's rect is changed in place; with factor 1.52, a rect from (100, 200) to (300,
        // 260) becomes (152, 304) to (456, 395), which gives a 304 by 91 hotspot.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        this.addView(hotspot, params);
    }
}
