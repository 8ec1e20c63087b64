package tyrantgit.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stands in for tyrantgit's HeartLayout (floating hearts view), with the member the SDK calls:
 * addHeart(color) adds a small round view of that colour at the bottom, floats it up and removes it.
 */
public class HeartLayout extends RelativeLayout {

    private static final long FLOAT_MILLIS = 2000;

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int color) {
        final View heart = new View(getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        heart.setBackground(shape);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(FLOAT_MILLIS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                }).start();
    }
}
