// Stand-in for the maker's launcher library, which no registry serves: the launcher's start
// activity. It shows the configured background, opens the configured start activity and finishes.
package base.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(LauncherApplication.config.backDrawableRes);
        startActivity(new Intent(this, LauncherApplication.config.startActivity));
        finish();
    }
}
