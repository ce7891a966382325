package com.torsavel.mall.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Digits-only phone number field. setPhoneNum sets the number length of the chosen area code (11
 * for +86, 8 for +852/+853); the field accepts no more digits than that, and every change reports
 * the text and whether it has the full length. The text holds the bare digits.
 */
public class PhoneEditText extends EditText {
    private int phoneNum = 11;
    private OnPhoneEditTextChangeListener listener;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneNum)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChange(s.toString(), s.length() == phoneNum);
                }
            }
        });
    }

    /**
     * Existing text is kept as it is; callers clear the field before changing the length.
     */
    public void setPhoneNum(int num) {
        phoneNum = num;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
    }

    public void setOnPhoneEditTextChangeListener(OnPhoneEditTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnPhoneEditTextChangeListener {
        /**
         * @param complete true when the text has exactly the length set by setPhoneNum
         */
        void onTextChange(String text, boolean complete);
    }
}
