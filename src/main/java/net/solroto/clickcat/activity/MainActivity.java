package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.fragment.TabFiveFragment;
import net.solroto.clickcat.fragment.TabOneFragment;
import net.solroto.clickcat.fragment.TabThreerFragment;
import net.solroto.clickcat.fragment.TabTwoFragment;

/**
 * Guest (买家) home and launcher: four tabs (首页/收藏/消息/我的) above a bottom tab bar. Each tab's
 * fragment is added on its first selection and then shown or hidden.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] TAB_IDS = {R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four};
    private TextView[] tabs = new TextView[TAB_IDS.length];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = (TextView) findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(this);
        }
        showTab(0);
    }

    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The fragment of tab index, created when the tab is first chosen.
     */
    protected Fragment newTabFragment(int index) {
        switch (index) {
            case 0:
                return new TabOneFragment();
            case 1:
                return new TabTwoFragment();
            case 2:
                return new TabThreerFragment();
            default:
                return new TabFiveFragment();
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (view.getId() == TAB_IDS[i]) {
                showTab(i);
            }
        }
    }

    /**
     * Shows the fragment of the given tab and hides the others. Fragments are found by tag, so the
     * ones restored after a recreation are reused rather than added twice.
     */
    public void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.main_content, newTabFragment(i), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            tabs[i].setSelected(i == index);
        }
        ft.commitAllowingStateLoss();
        current = index;
    }
}
