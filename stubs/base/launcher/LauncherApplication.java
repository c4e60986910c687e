// Stand-in for the maker's launcher library, which no registry serves: the Application that
// holds the launcher's settings.
package base.launcher;

import android.app.Application;

import base.launcher.data.settings.LauncherConfig;

public class LauncherApplication extends Application {

    // Exists from the start: the app fills it before super.onCreate().
    public static LauncherConfig config = new LauncherConfig();
}
