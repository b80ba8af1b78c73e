/*
 * Loads the texts a link points to: the rows of texts whose r_word equals the link's target, in id
 * order, queried only when subscribed.
 */
package org.soldalio.dictionary.service.db.dictionary;

import io.reactivex.Observable;

import java.util.List;

import org.soldalio.dictionary.dao.model.Text;
import org.soldalio.dictionary.model.Link;
import org.soldalio.dictionary.service.db.DaoServiceFactory;

public class TextDBService {

    public Observable<List<Text>> loadTextModels(Link link) {
        return Observable.fromCallable(() -> DaoServiceFactory.getInstance().query(
                "SELECT content FROM texts WHERE r_word = ? ORDER BY id", cursor -> new Text(cursor.getString(0)), link.getRWord()));
    }
}
