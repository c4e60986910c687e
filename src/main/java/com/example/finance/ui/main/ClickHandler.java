/*
 * Handles taps on the main screen's three text items. Each listener holds a fixed index and the
 * owning fragment, and onClick branches on that index either to navigate through the fragment's
 * NavController or to close the app.
 */
package com.example.finance.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.best.finance.quotes.R;

// index 0 opens the quotes, 1 opens the policy page, 2 exits the app
public final class ClickHandler implements View.OnClickListener {

   /**
    * owner must be a MainFragment: onClick casts it without checking, so any other object fails
    * with a ClassCastException on the first tap.
    */
   public ClickHandler(int index, Object owner) {
       this.index = index;
       this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
       if (index != 0) {
           if (index != 1) {
               if (index != 2) {
                   // Any index outside 0 to 2 ends here with a NullPointerException.
                   throw null;
               }
               ((MainFragment) owner).requireActivity().finish();
               System.exit(0);
               throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
           }
           String url = "https://policy.example/privacy";

           MainFragment fragment = (MainFragment) owner;
           NavController navController = NavHostFragment.findNavController(fragment);

           Bundle bundle = new Bundle();
           bundle.putString("url", url);
           navController.navigate(R.id.action_mainFragment_to_externalBrowserCallerActivity, bundle);

           return;
       }
       MainFragment fragment = (MainFragment) owner;
       NavController navController = NavHostFragment.findNavController(fragment);
       navController.navigate(R.id.action_mainFragment_to_quoteFragment, null);

   }

   public final int index;
   public final Object owner;
}
