/*
 * Builds a dialog around a single EditText, which the chained setters give a hint, a length limit
 * and starting text. show adds the system Cancel and OK buttons. OK passes the button id and the
 * field's current text to the callback, and Cancel only closes the dialog.
 */
package com.ys.module.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * Dialog with one text field; the confirm button hands back the text typed.
 */
public class EditDialogUtils {

    public interface RightCallBack {
        void rightBtn(int which, String reason);
    }

    private final Context context;
    private final EditText editText;
    private int title;
    private RightCallBack rightCallBack;

    public EditDialogUtils(Context context) {
        this.context = context;
        // The field is made in the constructor so the setters can configure it before show.
        this.editText = new EditText(context);
    }

    public EditDialogUtils builder() {
        return this;
    }

    public EditDialogUtils setTitle(int title) {
        this.title = title;
        return this;
    }

    public EditDialogUtils setHintContent(int hint) {
        editText.setHint(hint);
        return this;
    }

    public EditDialogUtils setMaxLength(int maxLength) {
        // Replaces any existing filters with one length limit. Typed text, and text given later
        // through setContent, is cut to maxLength.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public EditDialogUtils setContent(String content) {
        editText.setText(content);
        return this;
    }

    public EditDialogUtils setRightBack(RightCallBack callBack) {
        this.rightCallBack = callBack;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (rightCallBack != null) rightCallBack.rightBtn(which, editText.getText().toString());
                    }
                });
        // A title is added only for a non-zero id.
        if (title != 0) builder.setTitle(title);
        return builder.show();
    }
}
