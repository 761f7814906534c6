package tx.android.cache;

import android.content.Context;

/**
 * Where the image cache lives: the context that owns it and the name of its database and table.
 */
public class ImageLoaderConfig {
	private final Context context;
	private final String name;

	/**
	 * name is used twice: with ".db" as the database file name, and bare as the table name.
	 */
	public ImageLoaderConfig(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public Context getContext() {
		return context;
	}

	public String getName() {
		return name;
	}
}
