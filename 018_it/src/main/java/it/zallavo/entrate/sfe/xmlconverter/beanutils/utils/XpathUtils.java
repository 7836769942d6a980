/*
 * Static converters for slash-separated XPath strings: removeAllPrefixes strips namespace prefixes
 * from each step, and beanutilize turns the steps into a dotted bean path.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

public class XpathUtils {

	/**
	 * "/ns:A/ns:B" splits into "", "ns:A" and "ns:B" and rebuilds as "/A/B". The result always
	 * starts with "/", even for "ns:A/ns:B".
	 */
	public static String removeAllPrefixes(String xPath) {
		String[] splitted = xPath.split("/");
		String newStr = "";
		for (int i = 0; i < splitted.length; i++) {
			if (i==0) {
				newStr = "/";
			}
			String path = splitted[i];
			path = removePrefix(path);
			newStr += path;
			if (i != splitted.length -1 && !(i == 0 && path.isEmpty())) {
				newStr += "/";
			}
		}
		return newStr;
	}

	private static String removePrefix(String path) {
		if (path.indexOf(":")>-1) {
			path = path.substring(path.indexOf(":") + 1);
		}
		return path;
	}
	
	/**
	 * Expects a leading slash, because dots follow only steps 1 through the next-to-last. For
	 * example, "/Dichiarazione/Modulo_Uno/Campo" becomes "dichiarazione.moduloUno.campo".
	 */
	public static String beanutilize(String xpath) {
		String beanutilsPath = "";
		String[] paths = xpath.split("/");
		for (int i = 0; i < paths.length; i++) {
			String p = paths[i];
			if (p.trim().length()== 0) {
				continue;
			}
			p = p.substring(0,1).toLowerCase() + p.substring(1);
			p = p.replace("_", "");
			beanutilsPath += p;
			if (i !=0 && i != paths.length -1) {
				beanutilsPath += ".";
			}
		}
		return beanutilsPath;
	}
}
