/*
 * Adds nothing to DataInputStream; it gives the editor-file loaders a named stream type.
 */
package sc.lib.tool;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Big-endian reader for the editor's binary files (actor, map and scene data); readUTF reads a
 * 2-byte length followed by modified UTF-8.
 */
public class ReadBinStream extends DataInputStream {
	public ReadBinStream(InputStream in) {
		super(in);
	}
}
