/* Stand-in for libverify (me.leefeng.libverify.VerificationView): a digit entry field that hands the code to setFinish's function once 6 digits are typed. */
package me.leefeng.libverify;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VerificationView extends EditText {
    private static final int COUNT = 6;
    private Function1<? super String, Unit> finish;

    public VerificationView(Context context) {
        this(context, null);
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.8f);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text.length() == COUNT && finish != null) {
            finish.invoke(text.toString());
        }
    }

    public void setFinish(Function1<? super String, Unit> finish) {
        this.finish = finish;
    }
}
