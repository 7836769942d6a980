package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

public class XpathUtils {
	
	/**
	 * Rimuove tutti i prefix del percorso xPath
	 * Ad esempio : era /fornitura:SOSTITUTO_IMPOSTE_IRPEF_DIPENDENTE/IMPOSTA_POSITIVA
	 * questo metodo, lo rende /SOSTITUTO_IMPOSTE_IRPEF_DIPENDENTE/IMPOSTA_POSITIVA
	 * 
	 * @param xPath
	 * @return
	 */
	public static String removeAllPrefixes(String xPath) {
		// A leading "/" gives an empty first segment, which the check below keeps from doubling
		// the slash.
		String[] splitted = xPath.split("/");
		String newStr = "";
		for (int i = 0; i < splitted.length; i++) {
			if (i == 0) {
				newStr = "/";
			}
			String path = splitted[i];
			path = removePrefix(path);
			newStr += path;

			// Lo slash iniziale è già presente: non lo raddoppio se il primo segmento è vuoto
			if (i != (splitted.length - 1) && !(i == 0 && path.isEmpty())) {
				newStr += "/";
			}
		}

		return newStr;
	}

	private static String removePrefix(String path) {
		// Only the text before the first colon is dropped.
		if (path.indexOf(":") > -1) {
			path = path.substring(path.indexOf(":") + 1);
		}
		return path;
	}
	
	/**
	 * Rende il path compatibile con un percorso Beanutils
	 * @param xpath
	 * @return
	 */
	public static String beanutilize(String xpath) {

		String beanutilsPath = "";

		String[] paths = xpath.split("/");
		for (int i = 0; i < paths.length; i++) {
			String p = paths[i];

			if (p.trim().length() == 0) {
				continue;
			}
			// Empty segments are skipped; each other segment starts with a lowercase letter and
			// loses all underscores.
			p = p.substring(0, 1).toLowerCase() + p.substring(1);
			p = p.replace("_", "");
			beanutilsPath += p;

			// The index test uses the raw split, so for a leading "/" the first name is followed
			// by no dot; "/A_B/C" gives "aBc".
			if (i != 0 && i != paths.length - 1) {
				beanutilsPath += ".";
			}

		}
		return beanutilsPath;
	}
}
