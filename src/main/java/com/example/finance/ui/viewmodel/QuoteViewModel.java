/*
 * Declares an empty ViewModel that holds no state or logic.
 */
package com.example.finance.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class QuoteViewModel extends ViewModel {
}
