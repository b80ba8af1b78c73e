/*
 * Moves an observable's work onto the io pool and its results onto the main thread, for use with
 * compose.
 */
package org.soldalio.dictionary.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /** Work on Schedulers.io(), results on the main thread. */
    public static <T> ObservableTransformer<T, T> applyNetSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
