/*
 * Opens a chat screen titled with the "userId" extra, whose list shows only the lines that send()
 * appends. The adapter wraps the messages list itself, so send() adds a prefixed line and then
 * tells the adapter to redraw. If the "CUTOM_MESSAGE" extra holds an OrderMessageEntity, its
 * title, sub-title and price fill a card whose button sends them as one line; otherwise the card
 * is hidden.
 */
package com.hx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.model.OrderMessageEntity;

import java.util.ArrayList;

import net.solroto.clickcat.R;

/**
 * Support chat with the user given by the extra "userId". The listing card from the extra
 * "CUTOM_MESSAGE" (an OrderMessageEntity) is shown above the conversation and can be sent into
 * it; typed messages are sent with the send button. Sent messages are kept in the list on screen.
 */
public class ChatActivity extends Activity {

    private final ArrayList<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_chat);
        ((TextView) findViewById(R.id.hx_chat_title)).setText(getIntent().getStringExtra("userId"));
        input = (EditText) findViewById(R.id.hx_chat_input);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.hx_chat_list)).setAdapter(adapter);

        // The extra is read as Serializable and cast; a missing extra gives null and takes the
        // hidden-card branch.
        final OrderMessageEntity card = (OrderMessageEntity) getIntent().getSerializableExtra("CUTOM_MESSAGE");
        if (card == null) {
            findViewById(R.id.hx_chat_card).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.hx_chat_card_title)).setText(card.getTitle());
            ((TextView) findViewById(R.id.hx_chat_card_sub)).setText(card.getSubTitle());
            ((TextView) findViewById(R.id.hx_chat_card_price)).setText(card.getPrice());
            findViewById(R.id.hx_chat_send_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send("[商品] " + card.getTitle() + " " + card.getSubTitle() + " " + card.getPrice());
                }
            });
        }
        findViewById(R.id.hx_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so blank or space-only input sends nothing and stays in the
                // field; "  hi " sends "hi" and clears the field.
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    send(text);
                    input.setText("");
                }
            }
        });
    }

    /**
     * Only the on-screen list changes; notifyDataSetChanged is needed because the adapter is not
     * told about direct edits to its backing list.
     */
    private void send(String text) {
        messages.add("我：" + text);
        adapter.notifyDataSetChanged();
    }
}
