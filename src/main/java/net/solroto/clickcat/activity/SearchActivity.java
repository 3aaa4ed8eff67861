/*
 * Search screen whose history, read from SerachUtils, is shown as tags in a flow layout. A search
 * from the keyboard action or the search icon saves the keyword, opens HomeOneTabActivity with it
 * as "keyword", and rebuilds the tags from the stored list. Tapping a tag fills the field and
 * opens the results without saving again. The clear icon empties both the store and the list on
 * screen.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.List;

import net.solroto.applibrary.flowtag.FlowTagLayout;
import net.solroto.applibrary.flowtag.OnTagClickListener;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.TagAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.utils.SerachUtils;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.KeyBoardUtils;

/**
 *搜索界面
 */

public class SearchActivity extends BaseActivity {
    @InjectView(R.id.search_Img)
    ImageView mSearchImg;
    @InjectView(R.id.search_et)
    EditText mSearchEt;
    @InjectView(R.id.search_Lin)
    LinearLayout mSearchLin;
    @InjectView(R.id.tv_cancel)
    TextView mTvCancel;
    @InjectView(R.id.iv_clear)
    ImageView mIvClear;
    @InjectView(R.id.ftl_facilities)
    FlowTagLayout flowTagLayout;
    /**
     * List read once at start; the clear action empties it together with the adapter.
     */
    private List<String> searchHistory;

    private TagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        initChildViews();
    }

    private void initChildViews() {
        searchHistory = SerachUtils.getInstance().getSearchList();
        // The adapter is created empty and filled after setAdapter, so the layout gets the history
        // through the adapter.
        tagAdapter = new TagAdapter(this,null);
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        flowTagLayout.setAdapter(tagAdapter);
        tagAdapter.append(searchHistory);
        //标签的点击事件
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                AppLog.e("========tag=======onItemClick");
                // Asks the adapter for a fresh view at that position and reads the keyword from
                // its tag, so the adapter must set each view's tag to the keyword string.
                View tagView = parent.getAdapter().getView(position,null,null);
                String tag = (String) tagView.getTag();
                mSearchEt.setText(tag);
                AppLog.e("========tag======="+tag);
                startActivityToResult();
            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action other than search returns false, leaving it to the default
                // handling.
                boolean result =false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyBoardUtils.hideSoftInput(mSearchEt);
                        // This is an exact-empty check, so a keyword made only of spaces passes
                        // and is saved.
                        if (mSearchEt.getText().toString().equals("")) {
                            Toast.makeText(SearchActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        } else {
                            SerachUtils.getInstance().saveSearch(mSearchEt.getText().toString());
                            startActivityToResult();
                            // Clearing and re-appending reloads the tags from storage, so the tags
                            // shown match the stored list after the save.
                            tagAdapter.clear();
                            tagAdapter.append(SerachUtils.getInstance().getSearchList());
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });
    }

    private void startActivityToResult() {
        Intent intent = new Intent(this,HomeOneTabActivity.class);
        // The field's current text is sent without trimming.
        intent.putExtra("keyword",mSearchEt.getText().toString());
        startActivity(intent);
    }

    @OnClick({R.id.search_Img, R.id.tv_cancel,R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_Img:
                KeyBoardUtils.hideSoftInput(mSearchEt);
                // Same steps as the keyboard search action, with an added null check on the text.
                if (mSearchEt.getText() != null && !mSearchEt.getText().toString().equals("")) {
                    SerachUtils.getInstance().saveSearch(mSearchEt.getText().toString());
                    startActivityToResult();
                    tagAdapter.clear();
                    tagAdapter.append(SerachUtils.getInstance().getSearchList());
                } else {
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_clear:
                SerachUtils.getInstance().clear();
                // Both the stored history and the local list are cleared, and notifyDataSetChanged
                // redraws the now empty tag layout.
                searchHistory.clear();
                tagAdapter.clear();
                tagAdapter.notifyDataSetChanged();
                break;

        }
    }
}
