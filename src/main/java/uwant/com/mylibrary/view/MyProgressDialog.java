/*
 * A dialog with a fixed style and layout. Its message view is looked up once, after setContentView
 * has made it exist, and touches outside it don't close it.
 */
package uwant.com.mylibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import uwant.com.mylibrary.R;

/**
 * Modal loading dialog: a spinner with a message.
 */
public class MyProgressDialog extends Dialog {
    private final TextView message;

    public MyProgressDialog(Context context) {
        super(context, R.style.mylibrary_progress_dialog);
        setContentView(R.layout.mylibrary_progress_dialog);
        setCanceledOnTouchOutside(false);
        message = findViewById(R.id.mylibrary_progress_message);
    }

    public void setMessage(CharSequence msg) {
        message.setText(msg);
    }
}
