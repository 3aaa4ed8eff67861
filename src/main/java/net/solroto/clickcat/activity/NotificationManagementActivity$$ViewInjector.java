/*
 * Binds NotificationManagementActivity's eight views by id: the master push switch, three text
 * labels, the group of detailed options, and the message, sound and vibrate switches. reset sets
 * every one back to null.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class NotificationManagementActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.NotificationManagementActivity target, Object source) {
        View view;
        // Every lookup is required, so the layout must contain all eight ids; a missing one throws
        // at that view.
        view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
        target.mCheckBox = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contentMessage, "field 'mTvContentMessage'");
        target.mTvContentMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_voice, "field 'mTvVoice'");
        target.mTvVoice = (TextView) view;
        // mLinAll is the group that the activity shows or hides as the master switch changes.
        view = finder.findRequiredView(source, R.id.lin_all, "field 'mLinAll'");
        target.mLinAll = (LinearLayout) view;
        // The activity restores and saves these three switches through SPUtils keys.
        view = finder.findRequiredView(source, R.id.checkBox_message, "field 'mCheckBoxMessage'");
        target.mCheckBoxMessage = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.checkBox_voice, "field 'mCheckBoxVoice'");
        target.mCheckBoxVoice = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.checkBox_shock, "field 'mCheckBoxShock'");
        target.mCheckBoxShock = (CheckBox) view;
    }

    public static void reset(net.solroto.clickcat.activity.NotificationManagementActivity target) {
        target.mCheckBox = null;
        target.mTvContent = null;
        target.mTvContentMessage = null;
        target.mTvVoice = null;
        target.mLinAll = null;
        target.mCheckBoxMessage = null;
        target.mCheckBoxVoice = null;
        target.mCheckBoxShock = null;
    }
}
