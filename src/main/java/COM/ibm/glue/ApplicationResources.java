/*
 * Keeps one shared registry that maps an id to the class names of an ObjectInputStream subclass
 * and an ObjectOutputStream subclass, and builds streams of those classes by reflection. Callers
 * register a pair under an id, then ask for an input or output stream by that id, either wrapping
 * a given raw stream or passing their own constructor types and arguments. Class names are
 * resolved only when a stream is built, so a bad name fails then rather than at registration.
 */
package COM.ibm.glue;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class ApplicationResources {

	class StreamPair {

		private String fIn;
		private String fOut;

		public StreamPair(String in, String out) {
			fIn = in;
			fOut = out;
		}

		/**
		 * The cast throws ClassCastException if the named class is not an ObjectInputStream, which
		 * surfaces through the callers' catch blocks.
		 */
		public ObjectInputStream createObjectInputStream(Class[] types, Object[] args) throws Exception {
			return (ObjectInputStream) create(Class.forName(fIn), types, args);
		}

		public ObjectOutputStream createObjectOutputStream(Class[] types, Object[] args) throws Exception {
			return (ObjectOutputStream) create(Class.forName(fOut), types, args);
		}

	}

	public final static ApplicationResources self() {
		return fSelf;
	}

	private static ApplicationResources fSelf = new ApplicationResources();

	private ApplicationResources() {
	}

	/**
	 * getConstructor only finds a public constructor whose parameter types match the array
	 * exactly.
	 */
	public static Object create(Class clazz, Class[] types, Object[] args) throws Exception {
		return clazz.getConstructor(types).newInstance(args);
	}

	public void registerStreamPair(String id, String in, String out, boolean overwrite) {
		// Locking around the check and the put makes the containsKey test and insert atomic, so
		// with overwrite false the first registration for an id wins.
		synchronized (fStreamPairs) {
			if (overwrite || !fStreamPairs.containsKey(id)) {
				fStreamPairs.put(id, new StreamPair(in, out));
			}
		}
	}

	public void unregisterStreamPair(String id) {
		synchronized (fStreamPairs) {
			fStreamPairs.remove(id);
		}
	}

	public ObjectInputStream createObjectInputStream(String id, InputStream in) throws IOException {
		try {
			StreamPair pair = null;
			// The lock covers only the lookup; construction runs outside it.
			synchronized (fStreamPairs) {
				pair = (StreamPair) fStreamPairs.get(id);
			}
			if (pair == null) {
				throw new IOException("No such Application Context to stream registration.");
			}
			// The named class needs a public constructor taking exactly one InputStream.
			return pair.createObjectInputStream(new Class[] { Class.forName("java.io.InputStream") },
					new Object[] { in });
		} catch (Exception e) {
			throw new IOException("Failed to create ObjectInputStream");
		}	
	}

	public ObjectOutputStream createObjectOutputStream(String id, OutputStream out) throws IOException {
		try {
			StreamPair pair = null;
			synchronized (fStreamPairs) {
				pair = (StreamPair) fStreamPairs.get(id);
			}
			if (pair == null) {
				throw new IOException("No such Application Context to stream registration.");
			}
			return pair.createObjectOutputStream(new Class[] { Class.forName("java.io.OutputStream") },
					new Object[] { out });
		} catch (Exception e) {
			throw new IOException("Failed to create ObjectOutputStream");
		}
	}

	public ObjectInputStream createObjectInputStream(String id, Class[] types, Object[] args) throws IOException {
		try {
			StreamPair pair = null;
			synchronized (fStreamPairs) {
				pair = (StreamPair) fStreamPairs.get(id);
			}
			if (pair == null) {
				throw new IOException("No such Application Context to stream registration.");
			}
			return pair.createObjectInputStream(types, args);
		} catch (Exception e) {
			throw new IOException("Failed to create ObjectInputStream");
		}	
	}

	public ObjectOutputStream createObjectOutputStream(String id, Class[] types, Object[] args) throws IOException {
		try {
			StreamPair pair = null;
			synchronized (fStreamPairs) {
				pair = (StreamPair) fStreamPairs.get(id);
			}
			if (pair == null) {
				throw new IOException("No such Application Context to stream registration.");
			}
			return pair.createObjectOutputStream(types, args);
		} catch (Exception e) {
			throw new IOException("Failed to create ObjectOutputStream");
		}
	}

	/**
	 * Hashtable rejects null keys, so a null id fails on put or lookup.
	 */
	private Hashtable fStreamPairs = new Hashtable();

}
