package sc.game.pet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a text asset and turns '|' separators into line breaks.
 */
public class readAssetsTxt
{
	/** * 读取asset目录下文件。 * @return content */
	public static String read(String path) 
	{
        try 
        {
	        // The path is given without its extension, so ".txt" is always added here.
	        InputStream is =AppActivity.instance.getAssets().open(""+path+".txt");

	    	// The buffer is sized from available() and filled with a single read, so the whole
	    	// file is expected to arrive in one call.
	    	int size = is.available();
	
	   // Read the entire asset into a local byte buffer.
	   byte[] buffer = new byte[size];
	   is.read(buffer);
	   is.close();
	
	   // Convert the buffer into a string.
	   String text = new String(buffer, "GB2312");
	   
	   // Turn every '|' into a line break.
	   int len = text.length();
	   for(int i = 0 ; i < len ; i++){
		   int index = text.indexOf("|");
	       if(index == -1){
	           return text;
	       }
		   // replace(char, char) changes every '|' at once, so the next pass finds none and
		   // returns. Text with no '|' is returned unchanged.
		   text = text.replace(text.charAt(index), '\n');
	   }
	   return text;
        }
       catch (IOException e)
       {
    	   // Read failures are rethrown unchecked, so callers never receive null.
    	   throw new RuntimeException(e);
       }
   }
}
