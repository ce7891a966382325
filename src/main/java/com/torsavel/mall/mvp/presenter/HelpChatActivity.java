/*
 * Shows a local chat screen. initView connects the back and send buttons to onClick, attaches a
 * MsgAdapter over the shared mList to a vertical RecyclerView, then seeds three sample messages.
 * Sending appends the typed text to mList as a type-1 message and notifies the adapter of that one
 * insertion, so the list and the adapter must stay in step. In the shown code, no message is sent
 * anywhere beyond this list.
 */
package com.torsavel.mall.mvp.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MsgAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.MsgBean;

import java.util.ArrayList;
import java.util.List;

public class HelpChatActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.msg_recycler_view)
    RecyclerView rvmsg;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.send)
    Button send;

    /**
     * Backing list held by the adapter as well; every change made here must be followed by a
     * matching adapter notify call, or the rows shown drift from the data.
     */
    private List<MsgBean> mList = new ArrayList<>();
    private MsgAdapter adapter;
    private Context mContext;


    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mContext = this;
        titleTextview.setText("客服");
        titleLeftBack.setOnClickListener(this);
        send.setOnClickListener(this);
        // The adapter gets this same mList instance, so the messages added later by initMsgs and
        // onClick are the ones it renders.
        adapter = new MsgAdapter(mList, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvmsg.setLayoutManager(layoutManager);
        rvmsg.setAdapter(adapter);
        initMsgs(); // 初始化消息数据
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_help_chat;
    }

    @Override
    protected void setcontent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.send:
                String content = inputText.getText().toString();
                // Only a completely empty string is skipped; text made only of spaces, such as "
                // ", is still sent as a message.
                if (!"".equals(content)) {
                    // 类型 1 为发送的消息，0 为收到的消息
                    MsgBean msg = new MsgBean(content, 1);
                    mList.add(msg);
                    // The new index is size minus one after the add; with the three seeded
                    // messages, the first sent message lands at position 3 and the list scrolls
                    // there.
                    adapter.notifyItemInserted(mList.size() - 1); // 当有新消息时，刷新RecyclerView中的显示
                    rvmsg.scrollToPosition(mList.size() - 1); // 将RecyclerView定位到最后一行
                    inputText.setText(""); // 清空输入框中的内容
                }
                break;
        }
    }

    /**
     * Fills the list with fixed sample text in the same type scheme as onClick, alternating
     * received (0) and sent (1).
     */
    private void initMsgs() {
        MsgBean msg1 = new MsgBean("Hello guy.", 0);
        mList.add(msg1);
        MsgBean msg2 = new MsgBean("Hello.Who is that?", 1);
        mList.add(msg2);
        MsgBean msg3 = new MsgBean("This is Tom!", 0);
        mList.add(msg3);
    }
}
