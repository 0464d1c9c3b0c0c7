/*
 * A FrameLayout whose only addition is a method that switches its visibility between VISIBLE and
 * GONE.
 */
package material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container for ShowAN's text size bar. The layout starts it hidden; ToggleMenu shows it when it is
 * hidden and hides it when it is shown.
 */
public class HidenMenu extends FrameLayout {

    public HidenMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void ToggleMenu() {
        // INVISIBLE also counts as not visible here, so a toggle turns it to VISIBLE.
        setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
