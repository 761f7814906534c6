/*
 * Dialog with a search field and a button whose text goes to a SearchCallback. onCreate sizes the
 * rela_style layout, then wires the editor action, the focus listener and the button click. The
 * keyboard action and the button follow the same order: report the text, dismiss the dialog, clear
 * the field.
 */
package tx.exchange.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.xzyb.R;

public class SearchDialog extends Dialog implements TextView.OnEditorActionListener {
    private RelativeLayout styleLayout;
    ClearEditText searchText;
    private ImageView searchButton;
    private int layoutWidth = 0;
    SearchCallback listener;
    private Context context;
    /**
     * Set by SearchFocusListener and read later by SoftInputToggler to decide whether to show or
     * hide the keyboard.
     */
    boolean focused = false;

    public SearchDialog(Context context, int theme, int layoutHeight) {
        super(context, theme);
        // The value passed as layoutHeight is stored in layoutWidth and later applied as the
        // height of rela_style.
        layoutWidth = layoutHeight;
        this.context = context;
    }

    private void initViews() {
        searchText = (ClearEditText) findViewById(R.id.search_text);
        searchText.setFocusable(true);
        searchText.setOnEditorActionListener(this);
        searchText.setOnFocusChangeListener(new SearchFocusListener(this));
        searchButton = (ImageView) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    public void setListener(SearchCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        styleLayout = (RelativeLayout) findViewById(R.id.rela_style);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, layoutWidth);
        styleLayout.setLayoutParams(params);
        initViews();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // The text is read before dismiss and cleared after it, so the callback gets
                // exactly what was typed.
                if (listener != null) {
                    listener.onSearch(searchText.getText().toString());
                    dismiss();
                    searchText.setText("");
                }
                break;
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                if (listener != null) {
                    listener.onSearch(searchText.getText().toString());
                    dismiss();
                    searchText.setText("");
                }
                break;
        }
        // Every action is reported as handled, including actions outside the switch, so the
        // default editor behavior never runs.
        return true;
    }
}
