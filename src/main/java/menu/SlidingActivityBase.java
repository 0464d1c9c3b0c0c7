package menu;

import android.view.View;
import android.view.ViewGroup;

/**
 * The Interface SlidingActivityBase.
 */
public interface SlidingActivityBase {
    
    /**
     * Sets the behind content view.
     * 
     * @param layoutResId
     *            The desired layout resource identifier.
     */
    void setBehindContentView(int layoutResId);
    
    /**
     * Sets the behind content view.
     * 
     * @param view
     *            The desired content to display.
     */
    void setBehindContentView(View view);
    
    /**
     * Sets the behind content view.
     * 
     * @param view
     *            The desired content to display.
     * @param layoutParams
     *            LayoutParams for the view.
     */
    void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);
    
    /**
     * Gets the sliding menu.
     * 
     * @return the sliding menu
     */
    SlidingMenu getSlidingMenu();
    
    /**
     * Toggle the SlidingMenu. If it is open, it will be closed, and vice versa.
     */
    void toggle();
    
    /**
     * Show the above view.
     */
    void showContent();
    
    /**
     * Show the menu view.
     */
    void showMenu();
    
    /**
     * Show the secondary menu view.
     */
    void showSecondaryMenu();
    
    /**
     * Controls whether the ActionBar slides along
     * 
     * @param slidingActionBarEnabled
     */
    void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);
    
}
