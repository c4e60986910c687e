// Stand-in for the maker's launcher library, which no registry serves: the launcher's settings.
package base.launcher.data.settings;

import android.app.Activity;

public class LauncherConfig {
    public Class<? extends Activity> startActivity;
    public Object module;
    public int backDrawableRes;
}
