package wzp.libs.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrevo.txyuu.R;

/**
 * A length limit on an EditText with a live counter.
 */
public class EditTextUtils {

    /**
     * Limits the text to maxLength characters and keeps countView showing the current length,
     * as "length/maxLength" when showMax is true, else just the length. Calling it again on the
     * same EditText replaces the earlier counter.
     */
    public static void setInputLength(final EditText editText, final int maxLength, final TextView countView, final boolean showMax) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        Object old = editText.getTag(R.id.wzp_tag_input_length);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(countView, s.length(), maxLength, showMax);
            }
        };
        editText.setTag(R.id.wzp_tag_input_length, watcher);
        editText.addTextChangedListener(watcher);
        showCount(countView, editText.getText().length(), maxLength, showMax);
    }

    private static void showCount(TextView countView, int length, int maxLength, boolean showMax) {
        if (countView != null) {
            countView.setText(showMax ? length + "/" + maxLength : String.valueOf(length));
        }
    }
}
