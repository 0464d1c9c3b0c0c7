package menu;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the sliding-menu library's view, which no registry serves. SlidingActivityBase
 * only names the type; nothing creates one.
 */
public class SlidingMenu extends FrameLayout {

    public SlidingMenu(Context context) {
        super(context);
    }
}
