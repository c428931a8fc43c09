/*
 * A compound search box built from an inflated layout holding a text field, a search icon and a
 * delete button. An editor action with id 3 hands the current text to the registered listener and
 * then closes the keyboard. Typing shows or hides the delete button, and pressing that button
 * clears the field. Callers can read or preset the text, show or hide the icon, and reach the
 * EditText directly.
 */
package com.jalrevo.txyuu.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrevo.txyuu.R;

import wzp.libs.utils.KeyBoardUtils;
import wzp.libs.widget.able.MyTextWatcher;

/**
 * 说明：搜索的View
 */
public class SearchView extends RelativeLayout {

    private EditText view_search_et;
    private ImageView search_iv;
    private ImageView view_search_delete;
    /**
     * Null until setOnSearchListener is called; while null, the editor action skips the callback
     * but still closes the keyboard.
     */
    private OnSearchListener onSearchLinstener;

    public SearchView(Context context) {
        super(context);
        init();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root creates the child views that the findViewById calls
        // below depend on; every constructor funnels into init.
        View.inflate(getContext(), R.layout.view_search, this);
        view_search_et = findViewById(R.id.view_search_et);
        search_iv = findViewById(R.id.search_iv);
        view_search_delete = findViewById(R.id.view_search_delete);
        view_search_et.setOnEditorActionListener((v, actionId, event) -> {
            // Only action id 3 starts a search; any other action falls through and returns false.
            if (actionId == 3) {
                if (onSearchLinstener != null) {
                    onSearchLinstener.onSearch(view_search_et.getText().toString());
                }
                KeyBoardUtils.closeKeybord(getContext(), view_search_et);
            }
            // Returning false leaves the action unconsumed, so the field's default editor handling
            // still runs.
            return false;
        });
        view_search_et.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is visible exactly while the field has text: typing "a" shows
                // it, and erasing back to empty hides it.
                if (s.length() > 0) {
                    view_search_delete.setVisibility(VISIBLE);
                } else {
                    view_search_delete.setVisibility(GONE);
                }
            }
        });
        view_search_delete.setOnClickListener(v -> {
            view_search_et.setText("");
            // setText("") also fires afterTextChanged with length 0, which hides the button as
            // well; hiding it here keeps the state right even without the watcher.
            view_search_delete.setVisibility(GONE);
        });
    }

    public String getSearchText() {
        return view_search_et.getText().toString();
    }

    public void setSearchText(String text) {
        view_search_et.setText(text);
        // Moves the cursor to the end of the new text; text must be non-null because its length is
        // read.
        view_search_et.setSelection(text.length());
    }

    /**
     * status goes straight to setVisibility, so it must be one of View.VISIBLE, INVISIBLE or GONE.
     */
    public void setSearchIvShowStatus(int status) {
        search_iv.setVisibility(status);
    }

    public EditText getEditText() {
        return view_search_et;
    }

    public interface OnSearchListener {
        void onSearch(String text);
    }

    public void setOnSearchListener(OnSearchListener onSearchLinstener) {
        this.onSearchLinstener = onSearchLinstener;
    }
}
