/*
 * Turns ints, booleans, strings and boolean grids into shifted text and back, and each set method
 * pairs with a get method that takes the same s. The int, boolean and string pairs shift every
 * byte of the value's text by s and store the bytes in Arrays.toString form, which getBytesInArray
 * parses back. The boolean grid pair instead writes a compact 1/0 text and passes it through
 * Encryption, whose per-byte shift comes from the base-3 digits of s.
 */
package sc.game.pet;

import java.util.Arrays;

public class DataEncryption
{
    /**
     * Example with s=3: "[52, 53]" parses to bytes 52 and 53, subtracting 3 gives 49 and 50, the
     * text "12", so the result is 12.
     */
    public static int getInt(String value,int s)
    {
        byte[] data = getBytesInArray(value);
        for(int i=0;i<data.length;i++)
            if(data[i]<=0)
                data[i]=(byte) ((data[i]+256)-s);
            else
                data[i]-=s;
        return Integer.parseInt(new String(data));
    }
    public static String setInt(int value,int s)
    {
        byte[] data = String.valueOf(value).getBytes();
        for(int i=0;i<data.length;i++)
            data[i] += s;
        return Arrays.toString(data);
    }
    public static String setBoolean(boolean value,int s)
    {
        byte[] data = String.valueOf(value).getBytes();
        for(int i=0;i<data.length;i++)
            data[i] += s;
        return Arrays.toString(data);
    }
    public static boolean getBoolean(String value,int s)
    {
        byte[] data = getBytesInArray(value);
        for(int i=0;i<data.length;i++)
            if(data[i]<=0)
                data[i]=(byte) ((data[i]+256)-s);
            else
                data[i]-=s;
        return Boolean.parseBoolean(new String(data));
    }
    public static String setString(String value,int s)
    {
        // Strings shift the other way from ints and booleans: set subtracts s here and getString
        // adds it back.
        byte[] data = value.getBytes();
        for(int i=0;i<data.length;i++)
            data[i] -= s;
        return Arrays.toString(data);
    }
    public static String getString(String value,int s)
    {
        byte[] data = getBytesInArray(value);
        for(int i=0;i<data.length;i++)
            data[i] += s;
        return new String(data);
    }
    public static String setBooleans(boolean[][] value,int s)
    {
        // Rows are joined with ';' and cells with ',', so [[true,false],[false]] becomes "1,0;0"
        // before it is shifted.
        String res = "";
        for(int i=0;i<value.length;i++)
        {
            for(int j=0;j<value[i].length;j++)
                res += String.valueOf(value[i][j]?"1":"0") +
                        (j==value[i].length-1?"":",");
            res += i==value.length-1?"":";";
        }
        return Encryption(res,s);
    }
    public static boolean[][] getBooleans(String value,int s)
    {
        // Passing -s makes Encryption subtract the same digit sequence that setBooleans added.
        String[] lines = Encryption(value,-s).split(";");
        boolean[][] res = new boolean[lines.length][];
        for(int i=0;i<lines.length;i++)
        {
            String[] d = lines[i].split(",");
            res[i] = new boolean[d.length];
            for(int j=0;j<d.length;j++)
            {
                res[i][j] = Integer.parseInt(d[j])==1;
            }

        }
        return res;
    }
    /**
     * Each byte shifts by the next base-3 digit of |s|, and the digits start over once used up; a
     * negative s subtracts. With s=5 the shifts run 2,1,2,1,... A result above 127 drops by 127
     * and one below 0 rises by 127, so encoding 126 with +2 gives 1 and decoding 1 with -2 gives
     * 126 again. With s=0 bytes are unchanged.
     */
    public static String Encryption(String value,int s)
    {
        byte[] data = value.getBytes();
        int k = 0,l,m=1;
        if(s<0)
        {
            m=-1;
            s*=-1;
        }
        for(int i=0;i<data.length;i++)
        {
            if(k==0)
                k=s;
            l=data[i]+(k%3)*m;
            if(l>0x7f)
                l-=0x7f;
            if(l<0)
                l+=0x7f;
            data[i]=(byte) l;
            k/=3;
        }
        return new String(data);
    }

    public static byte[] getBytesInArray(String s)
    {
        // Strips the first and last characters, the brackets of Arrays.toString output; an empty
        // "[]" fails in Byte.parseByte.
        s = s.substring(1, s.length()-1);
        String[] ss = s.split(",");
        byte[] data = new byte[ss.length];
        for(int i=0;i<data.length;i++)
            data[i] = Byte.parseByte(ss[i].trim());
        return data;
    }
}
