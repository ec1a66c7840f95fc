/*
 * Keeps one static list of image names. isloadJPG checks membership, and loadJPG must set the list
 * first.
 */
package sc.lib.loader;

public class LoaderJPG
{
  private static String[] name;

  public static void loadJPG(String[] jpg)
  {
    name = jpg;
  }

  public static boolean isloadJPG(String image)
  {
    int i;
    for (i = name.length - 1; i >= 0; i--) {
      if (image.equals(name[i]))
        return true;
    }
    return false;
  }
}
