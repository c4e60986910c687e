// Stand-in for the maker's launcher library, which no registry serves: the app's module that the
// launcher's settings hold.
package base.app.main;

public class AppModule {
}
