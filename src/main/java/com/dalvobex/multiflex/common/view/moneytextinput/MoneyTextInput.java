/*
 * Single-line numeric text field for entering a money amount with a currency symbol. The
 * constructor builds a MoneyTextWatcher that holds the current symbol, limits typed characters to
 * a string resource plus that symbol, and applies the optional moneyAmount and moneyCurrency XML
 * attributes before it attaches the watcher. setCurrency keeps the field, the watcher's currency
 * and the key listener in step. getMoney reads the text back by removing the symbol and dots and
 * multiplying by 100. Any selection change moves the cursor to the end of the text.
 */
package com.dalvobex.multiflex.common.view.moneytextinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Money;

import money.MoneyChangedCallback;
import money.MoneyChangedListener;
import money.MoneyTextWatcher;

import java.util.Objects;

public final class MoneyTextInput extends TextInputEditText {

    public static final int DEFAULT_FLAGS = 0;

    public MoneyChangedListener moneyChangedListener;

    public final MoneyTextWatcher textWatcher;

    public String currencySymbol = "₺";

    public String allowedChars = "";

    public MoneyTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        Objects.requireNonNull(context, "context");

        // The watcher is built with the default symbol; setCurrency later changes its currency
        // field in place rather than replacing it.
        this.textWatcher = new MoneyTextWatcher(this.currencySymbol, new MoneyChangedCallback(this));

        this.allowedChars = getContext().getString(R.string.allowed_number_chars);
        // The key listener set just below then narrows which characters are accepted.
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.setSingleLine(true);
        // Adding the symbol to the accepted characters lets it be typed as well as digits.
        this.setDigits(this.allowedChars + this.currencySymbol);

        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.MoneyTextInput
        );
        Objects.requireNonNull(attributes, "obtainStyledAttributes(...)");

        try {
            float moneyValue = attributes.getFloat(R.styleable.MoneyTextInput_moneyAmount, -1.0f);

            // The -1 default marks a missing attribute, so any value of 0 or more is applied,
            // including moneyAmount="0".
            if (moneyValue >= 0.0f) {
                this.setMoney(new Money(moneyValue, "TRY", "₺"));
            }

            // XML'deki currency alanından okuyacağımı söylüyorum.
            String moneyCurrency = attributes.getString(R.styleable.MoneyTextInput_moneyCurrency);

            if (moneyCurrency != null) {
                this.setCurrency(moneyCurrency);
            }

        } finally {
            // TypedArray üretirken arkada oluşturulan kaynak belleğin serbest bırakılmasını söylüyorum.
            attributes.recycle();
        }

        // The watcher is attached after the XML values are applied, so the setText from the
        // initial moneyAmount does not reach it.
        this.addTextChangedListener(this.textWatcher);
    }

    private void setDigits(String accepted) {
        this.setKeyListener(DigitsKeyListener.getInstance(accepted));
    }

    public Money getMoney() {
        String text = String.valueOf(getText());
        // Para birimi simgesi ve noktalar atılıp değer 100 ile çarpılıyor.
        String digits = text.replace(this.currencySymbol, "").replace(".", "");

        if (digits.length() > 0) {
            // Example: "₺1.250" loses the symbol and the dot to give "1250", which parses to
            // 1250.0 and becomes 125000.0. Any leftover character that parseDouble cannot read
            // makes it throw NumberFormatException.
            return new Money(Double.parseDouble(text.replace(this.currencySymbol, "").replace(".", "")) * 100, "TRY", this.currencySymbol);
        }
        return new Money(0.0, "TRY", "₺");
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        CharSequence text = getText();
        // Moving the cursor to the end on every selection change means the user can't place it
        // inside the text or select a range.
        setSelection(text != null ? text.length() : 0);
    }

    public final void setCurrency(String currencySymbol) {
        Objects.requireNonNull(currencySymbol, "currencySymbol");

        this.currencySymbol = currencySymbol;
        MoneyTextWatcher moneyTextWatcher = this.textWatcher;
        moneyTextWatcher.getClass();
        moneyTextWatcher.currency = currencySymbol;
        // The key listener is rebuilt so the new symbol can be typed; the old symbol is then
        // rejected unless allowedChars contains it.
        setDigits(this.allowedChars + currencySymbol);
    }

    public void setMoney(Money money) {
        Objects.requireNonNull(money, "money");
        this.setText(money.displayValue(true));

        CharSequence text = this.getText();

        if (text != null) {
            this.setSelection(text.length());
        }
    }

    public final void setMoneyChangedListener(MoneyChangedListener moneyChangedListener) {
        Objects.requireNonNull(moneyChangedListener, "moneyChangedListener");

        this.moneyChangedListener = moneyChangedListener;
    }
}
