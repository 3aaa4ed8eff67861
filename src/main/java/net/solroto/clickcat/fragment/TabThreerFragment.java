/*
 * Opens the system-message or order-message screen from the two rows of the frag_tab_three layout.
 * Both rows share one listener, which passes the target activity to gotoPage. gotoPage checks
 * MyApplication's mUser and starts either that activity or the login screen.
 */
package net.solroto.clickcat.fragment;

import android.content.Intent;
import android.view.View;

import net.solroto.clickcat.R;
import net.solroto.clickcat.activity.LoginActivity;
import net.solroto.clickcat.activity.OrderMessageActivity;
import net.solroto.clickcat.activity.SystemMessageActivity;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.utils.ToastUtils;

/**
 * Shows the frag_tab_three layout, whose two rows open the system and the order messages for a
 * signed-in user.
 */
public class TabThreerFragment extends BaseFragment {

    @Override
    public int getRootViewId() {
        return R.layout.frag_tab_three;
    }

    @Override
    public void setViews() {
        // One listener serves both rows and chooses by view id. system_msg_Tv opens
        // SystemMessageActivity, and any other id (here only order_msg_Tv) opens
        // OrderMessageActivity.
        View.OnClickListener rows = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoPage(view.getId() == R.id.system_msg_Tv ? SystemMessageActivity.class : OrderMessageActivity.class);
            }
        };
        rootView.findViewById(R.id.system_msg_Tv).setOnClickListener(rows);
        rootView.findViewById(R.id.order_msg_Tv).setOnClickListener(rows);
    }

    @Override
    public void initData() {

    }

    private void gotoPage(Class cls) {

        // With no signed-in user, a toast is shown and LoginActivity is started. The requested
        // page is not opened afterwards, so the row must be tapped again after logging in.
        if (MyApplication.getInstance().mUser == null) {
            ToastUtils.showToast(getActivity(), "请先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), cls));
        }
    }

}
