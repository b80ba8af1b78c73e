package org.soldalio.dictionary;

import android.app.Application;

import org.soldalio.dictionary.service.WordFavorites;
import org.soldalio.dictionary.service.db.DaoServiceFactory;
import org.soldalio.dictionary.util.Settings;

/** Gives the app's singletons that need a Context their Context. */
public class DictionaryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.init(this);
        WordFavorites.init(this);
        DaoServiceFactory.init(this);
    }
}
