/*
 * Builds a plain alert dialog from the quote handed to the constructor: the author as the title,
 * the text as the message, and no buttons.
 */
package com.example.finance.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.example.finance.model.Quote;

// Shows one quote: its author as the title and its text as the message.
public final class QuoteDetailDialog extends DialogFragment {

    public QuoteDetailDialog(Quote quote) {
        this.quote = quote;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext() throws if the fragment is not attached, so the dialog can only be built
        // once the fragment has been added.
        return new AlertDialog.Builder(requireContext())
                .setTitle(quote.author)
                .setMessage(quote.text)
                .create();
    }

    public final Quote quote;
}
