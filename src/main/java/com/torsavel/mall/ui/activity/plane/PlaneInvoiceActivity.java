/*
 * Edits the invoice details for a plane booking and writes them back into the cached plane data in
 * preferences. initView loads the cached PlaneInfoBean, fills the six text fields from its invoice
 * and picks the receiver tab. setcontent then attaches watchers that copy each field into
 * invoiceBean as the user types. Tab clicks change receiverType and which rows are shown, and the
 * save button stores receiverType in invoiceBean, attaches the invoice to the cached bean, saves
 * that bean and closes. A separate method posts a verification-code request and reports the reply
 * as a toast.
 */
package com.torsavel.mall.ui.activity.plane;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

/**
 * The activity is the click listener for the back arrow, the three receiver tabs and the save
 * button, and onClick tells them apart by view id.
 */
public class PlaneInvoiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.rl_enterprise)
    RelativeLayout rl_enterprise;
    @BindView(R.id.rl_personal)
    RelativeLayout rl_personal;
    @BindView(R.id.rl_government)
    RelativeLayout rl_government;
    @BindView(R.id.iv_enterprise)
    ImageView iv_enterprise;
    @BindView(R.id.iv_personal)
    ImageView iv_personal;
    @BindView(R.id.iv_government)
    ImageView iv_government;

    @BindView(R.id.tv_enterprise)
    TextView tv_enterprise;
    @BindView(R.id.tv_personal)
    TextView tv_personal;
    @BindView(R.id.tv_government)
    TextView tv_government;
    @BindView(R.id.tv_preservation)
    TextView tv_preservation;
    @BindView(R.id.tv_not_required)
    TextView tv_not_required;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_dutyParagraph)
    EditText et_dutyParagraph;
    @BindView(R.id.et_openingBank)
    EditText et_openingBank;
    @BindView(R.id.et_accountNo)
    EditText et_accountNo;
    @BindView(R.id.et_companyAddress)
    EditText et_companyAddress;
    @BindView(R.id.et_companyPhone)
    EditText et_companyPhone;
    @BindView(R.id.rl_dutyParagraph)
    RelativeLayout rl_dutyParagraph;
    @BindView(R.id.ll_dutyParagraph1)
    LinearLayout ll_dutyParagraph1;
    @BindView(R.id.ll_not_required)
    LinearLayout ll_not_required;

    /**
     * Set to this activity in initView and used for preferences, network calls and resource
     * lookups in the callbacks.
     */
    private Context mContext;

    // 2: 个人, 3: 企业, 4: 政府机关/事业单位
    private int receiverType = 3;
    /**
     * Starts empty so the watchers always have a target even without cached data. It is replaced
     * by the cached invoice when one exists and reaches preferences only through the save button.
     */
    private PlaneInfoBean.InvoiceBean invoiceBean = new PlaneInfoBean.InvoiceBean();
    /**
     * Holds the plane data loaded in initView; the save button writes this whole object back after
     * attaching the edited invoice.
     */
    PlaneInfoBean cachePlaneInfoBean;


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_invoice;
    }

    @Override
    protected void initView() {

        setisSetStatusBar(false);
        ImmersionBar.with(this).init();

        mContext = this;

        // Every view registered here must have a matching case in onClick's switch, or its clicks
        // do nothing.
        titleLeftBack.setOnClickListener(this);
        rl_enterprise.setOnClickListener(this);
        rl_personal.setOnClickListener(this);
        rl_government.setOnClickListener(this);

        tv_preservation.setOnClickListener(this);

        // Read under the "plane_info" key; savePlaneData, used when saving, takes no key argument
        // here.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");

        // Without a cached invoice, invoiceBean stays empty and the text fields keep their layout
        // defaults.
        if (cachePlaneInfoBean.getInvoiceBean() != null) {
            // From here the watchers write into the bean returned by getInvoiceBean rather than
            // the fresh one created with the field.
            invoiceBean = cachePlaneInfoBean.getInvoiceBean();
            et_name.setText(cachePlaneInfoBean.getInvoiceBean().getNume());
            et_dutyParagraph.setText(cachePlaneInfoBean.getInvoiceBean().getDutyParagraph());
            et_openingBank.setText(cachePlaneInfoBean.getInvoiceBean().getOpeningBank());
            et_accountNo.setText(cachePlaneInfoBean.getInvoiceBean().getAccountNo());
            et_companyAddress.setText(cachePlaneInfoBean.getInvoiceBean().getCompanyAddress());
            et_companyPhone.setText(cachePlaneInfoBean.getInvoiceBean().getCompanyPhone());
        }


        // The default selection is the enterprise tab, matching receiverType's default of 3.
        // Change both together. A saved personal or government type replaces it below.
        rl_enterprise.setSelected(true);

        tv_enterprise.setSelected(true);
        iv_enterprise.setVisibility(View.VISIBLE);

        // Only types 2 and 4 are replayed through onClick, which reuses its tab-switching code; 3
        // or any other saved value keeps the enterprise default set above. For example, a saved 4
        // clears the enterprise selection, selects the government tab and shows ll_dutyParagraph1.
        if (cachePlaneInfoBean.getInvoiceBean() != null) {
            int savedType = cachePlaneInfoBean.getInvoiceBean().getReceiverType();
            if (savedType == 2) {
                onClick(rl_personal);
            } else if (savedType == 4) {
                onClick(rl_government);
            }
        }
    }

    /**
     * One watcher per text field keeps every invoice string in invoiceBean current, so saving
     * never has to read the EditTexts.
     */
    @Override
    protected void setcontent() {

        // Each watcher keeps the cursor at the edit and copies the whole field into invoiceBean on
        // every change. Clearing a field stores an empty string, not null.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Puts the cursor after the inserted text: typing one character at offset 4 gives
                // start 4 and count 1, so the cursor goes to 5; a deletion has count 0 and leaves
                // the cursor at start.
                et_name.setSelection(start + count);
                invoiceBean.setNume(et_name.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_dutyParagraph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_dutyParagraph.setSelection(start + count);
                invoiceBean.setDutyParagraph(et_dutyParagraph.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_openingBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_openingBank.setSelection(start + count);
                invoiceBean.setOpeningBank(et_openingBank.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_accountNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_accountNo.setSelection(start + count);
                // The account number is stored exactly as typed, with no digit check or trimming.
                invoiceBean.setAccountNo(et_accountNo.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_companyAddress.setSelection(start + count);
                invoiceBean.setCompanyAddress(et_companyAddress.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_companyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_companyPhone.setSelection(start + count);
                invoiceBean.setCompanyPhone(et_companyPhone.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Posts vertifyCodeDto to UrlControl.VERTIFYCODE and shows the server's message as a toast
     * when Utils.checkData accepts the parsed reply. A body that fails to parse shows the
     * net_error toast and a transport error shows str_net_failed. An unsuccessful response or a
     * null body shows nothing.
     */
    public void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response.isSuccessful() && response.body() != null) {
                    String resultStr = response.body().toString();
                    LogUtils.printLog("vertifyCodeDto", resultStr);
                    try {
                        Gson gson = new Gson();
                        // The reply is parsed as a BaseResponse carrying a LoginBean, but only its
                        // message is used here.
                        BaseResponse baseResponse = gson.fromJson(resultStr, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            showToast(baseResponse.getMsg());

                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    /**
     * Each tab branch first resets all three tabs through Initialization, then marks its own tab
     * and sets receiverType. Enterprise shows rl_dutyParagraph and the not-required rows,
     * government shows ll_dutyParagraph1 in their place, and personal hides all of them. Each
     * branch also swaps the name label and hint, while the typed name text stays as it was.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_enterprise:
                Initialization();
                rl_enterprise.setSelected(true);
                tv_enterprise.setSelected(true);
                receiverType = 3;
                iv_enterprise.setVisibility(View.VISIBLE);
                ll_dutyParagraph1.setVisibility(View.GONE);
                rl_dutyParagraph.setVisibility(View.VISIBLE);
                ll_not_required.setVisibility(View.VISIBLE);
                tv_not_required.setVisibility(View.VISIBLE);

                et_name.setHint("请填写企业名称");
                tv_name.setText("企业名称");
                break;
            case R.id.rl_government:
                Initialization();
                receiverType = 4;
                rl_government.setSelected(true);
                tv_government.setSelected(true);
                iv_government.setVisibility(View.VISIBLE);
                ll_dutyParagraph1.setVisibility(View.VISIBLE);
                rl_dutyParagraph.setVisibility(View.GONE);
                ll_not_required.setVisibility(View.GONE);
                tv_not_required.setVisibility(View.VISIBLE);

                et_name.setHint("请填写政府机关行政单位名称");
                tv_name.setText("名称");
                break;

            case R.id.rl_personal:
                Initialization();
                rl_personal.setSelected(true);
                tv_personal.setSelected(true);
                receiverType = 2;
                iv_personal.setVisibility(View.VISIBLE);
                ll_dutyParagraph1.setVisibility(View.GONE);
                rl_dutyParagraph.setVisibility(View.GONE);
                ll_not_required.setVisibility(View.GONE);
                tv_not_required.setVisibility(View.GONE);

                et_name.setHint("请填写真实姓名");
                tv_name.setText("姓名");
                break;

            // Closes without writing to preferences, so nothing typed since the last save is
            // stored.
            case R.id.title_left_back:
                finish();
                break;

            case R.id.tv_preservation:
                // The watchers never set the receiver type, so this is the only place it enters
                // invoiceBean. For example, choosing government and then saving stores type 4
                // together with whatever text the fields hold, including text entered while
                // another tab was selected.
                invoiceBean.setReceiverType(receiverType);
                cachePlaneInfoBean.setInvoiceBean(invoiceBean);
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
                finish();
                break;
        }
    }

    /**
     * Clears the selected state and hides the check icon on all three tabs, so that after any tab
     * branch exactly one tab appears selected.
     */
    private void Initialization() {
        rl_enterprise.setSelected(false);
        rl_personal.setSelected(false);
        rl_government.setSelected(false);
        tv_enterprise.setSelected(false);
        tv_personal.setSelected(false);
        tv_government.setSelected(false);

        iv_enterprise.setVisibility(View.GONE);
        iv_personal.setVisibility(View.GONE);
        iv_government.setVisibility(View.GONE);
    }
}
