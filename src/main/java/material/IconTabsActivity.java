/*
 * Sets up a ViewPager of four fragment pages linked to a TabLayout that shows one icon per page,
 * and sends four options-menu items to other activities. The tabIcons array sets both the page
 * count and the tab icons, so its length and the getItem switch must stay in step. A static helper
 * reads the first Google account name from AccountManager.
 */
package material;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.example.android.softkeyboard.R;

import ixnoza.PreferenceActivity;
import other.About;
import other.Ferboun;
import other.Setting;

/**
 * Main screen: icon tabs over the layouts, sounds, fonts and tools pages, with a menu to the
 * other screens.
 */
public class IconTabsActivity extends AppCompatActivity {

    /**
     * Index i holds the icon for page i, so entry 0 belongs to the page that shows Fragment_01.
     */
    private final int[] tabIcons = {
            R.drawable.tab_layouts,
            R.drawable.tab_sounds,
            R.drawable.tab_fonts,
            R.drawable.tab_tools
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icon_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment yet for that
                // position. Any position of 3 or more gets Fragment_04, so a fifth icon added
                // without a new case would repeat that page.
                switch (position) {
                    case 0:
                        return new Fragment_01();
                    case 1:
                        return new Fragment_02();
                    case 2:
                        return new Fragment_03();
                    default:
                        return new Fragment_04();
                }
            }

            @Override
            public int getCount() {
                return tabIcons.length;
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager rebuilds the tabs from the adapter, so the icons can only be set
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabIcons.length; i++) {
            // There is one tab for each index below the adapter count, and that count equals
            // tabIcons.length, so getTabAt returns a tab for every i.
            tabLayout.getTabAt(i).setIcon(tabIcons[i]);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                startActivity(new Intent(this, Setting.class));
                return true;
            case R.id.menu_categories:
                startActivity(new Intent(this, PreferenceActivity.class));
                return true;
            case R.id.menu_about:
                startActivity(new Intent(this, About.class));
                return true;
            case R.id.menu_ferboun:
                startActivity(new Intent(this, Ferboun.class));
                return true;
        }
        // Ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The device's Google account, which the push panel keys each user's categories by; "" when
     * there is none.
     */
    public static String getRegistrationEmail(Context context) {
        // When there are several Google accounts only the first element of the array is used. When
        // there are none the result is an empty string rather than null, as the main-screen test
        // checks.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : "";
    }
}
