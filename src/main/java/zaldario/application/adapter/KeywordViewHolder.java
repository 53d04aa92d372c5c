/*
 * Keeps a keyword row's image and label views so KeywordAdapter looks them up once per inflated
 * row.
 */
package zaldario.application.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class KeywordViewHolder {

	ImageView image;
	TextView label;
    final KeywordAdapter adapter;

	KeywordViewHolder(KeywordAdapter item) {
        adapter = item;
    }

}
