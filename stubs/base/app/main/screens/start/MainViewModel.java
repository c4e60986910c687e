// Stand-in for the maker's launcher library, which no registry serves: the start screen's
// ViewModel, created by the default factory.
package base.app.main.screens.start;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
}
