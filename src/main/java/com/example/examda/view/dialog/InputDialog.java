/*
 * Abstract single-field input dialog: onCreate inflates the layout and wires the button to
 * InputConfirmListener, which calls the subclass's onConfirm with non-empty text and then
 * dismisses.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.example.examda.R;

public abstract class InputDialog extends Dialog {

    /**
     * Kept package-visible for InputConfirmListener's toast calls.
     */
    Context context;

    public InputDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_input);

        EditText editText = (EditText) findViewById(R.id.input);

        findViewById(R.id.button).setOnClickListener(new InputConfirmListener(this, editText));

        // Tapping outside dismisses without calling onConfirm.
        setCanceledOnTouchOutside(true);
    }

    public abstract void onConfirm(String inputText);

}
