/*
 * Caches the default locale's lowercased language code on the first call and returns it
 * thereafter.
 */
package sc.lib.tool;

import java.util.Locale;

public class LangManager
{
	private static String _lang;

	public static String lang()
	{
		if (_lang == null)
		{
			_lang = Locale.getDefault().getLanguage().toLowerCase();
		}
		return _lang;
	}
}
