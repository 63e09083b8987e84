// Stand-in for the PaymentCardView card form (not served by any registry here), written from the
// app's calls: fields for the card number, expiry month and year and CVV, with Submit and Cancel
// buttons. Submit checks the form and hands it to onCardDetailsSubmit, or a message to onError.
package com.manojbhadane;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PaymentCardView extends LinearLayout {

    public interface OnPaymentCardEventListener {
        /** month "1" to "12", year of 2 or 4 digits, each as typed; the number without spaces. */
        void onCardDetailsSubmit(String month, String year, String cardNumber, String cvv);

        void onError(String error);

        void onCancelClick();
    }

    private final EditText number;
    private final EditText month;
    private final EditText year;
    private final EditText cvv;
    private OnPaymentCardEventListener listener;

    public PaymentCardView(Context context) {
        this(context, null);
    }

    public PaymentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        number = field("Card number", 23);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(number);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        month = field("MM", 2);
        year = field("YY", 4);
        cvv = field("CVV", 4);
        cvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        for (EditText part : new EditText[]{month, year, cvv}) {
            row.addView(part, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setOnClickListener(v -> submit());
        buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    public void setOnPaymentCardEventListener(OnPaymentCardEventListener listener) {
        this.listener = listener;
    }

    private EditText field(String hint, int maxLength) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return field;
    }

    private void submit() {
        if (listener == null) {
            return;
        }
        String cardNumber = number.getText().toString().replaceAll("[ -]", "");
        String mm = month.getText().toString().trim();
        String yy = year.getText().toString().trim();
        String code = cvv.getText().toString().trim();
        if (!cardNumber.matches("\\d{12,19}")) {
            listener.onError("Enter a valid card number");
        } else if (!mm.matches("\\d{1,2}") || Integer.parseInt(mm) < 1 || Integer.parseInt(mm) > 12) {
            listener.onError("Enter a valid expiry month");
        } else if (!yy.matches("\\d{2}|\\d{4}")) {
            listener.onError("Enter a valid expiry year");
        } else if (!code.matches("\\d{3,4}")) {
            listener.onError("Enter a valid CVV");
        } else {
            listener.onCardDetailsSubmit(mm, yy, cardNumber, code);
        }
    }
}
