/*
 * Abstracts opening named files as raw input or output streams.
 */
package sc.lib.module;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public interface IFile {


    FileInputStream read(String o);

    FileOutputStream write(String o);
}
