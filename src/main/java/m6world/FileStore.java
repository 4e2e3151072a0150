/*
 * Saves one Java-serialized object to a private app file and reads it back. write is synchronized
 * on the class but read is not. Both print any exception and carry on, so a missing or unreadable
 * file makes read return null.
 */
package m6world;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileStore {

	public static synchronized void write(Context activity, String filename,
			Object object) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(activity.openFileOutput(filename,
					Context.MODE_PRIVATE));

			out.writeObject(object);
			out.close();
		} catch (Exception ex) {
			System.err.println(ex);
		}
	}


	public static Object read(Context activity, String filename) {
		Object object = null;
		try {
			ObjectInputStream in = new ObjectInputStream(activity.openFileInput(filename));
			object = in.readObject();
			in.close();

		} catch (Exception ex) {
			System.err.println(ex);
		}
		return object;

	}

}
