/*
 * Command-line tool that prints the version and date for each supply code in the list. For each
 * code it loads a class by name, creates an instance and calls its getVersione and getData
 * methods.
 */
package it.zallavo.entrate.sco.utility;

import java.lang.reflect.Method;

public class VersioniControlli {

	// elenco dei codici fornitura da interrogare
	private static String[] codici = new String[] { "IVI15", "CUR15", "IVA15", "IVT15", "CRP15", "73015", "77015",
			"77S15", "SCE15", "UNI15", "U5015", "U6015", "U6115", "IRA15", "CNM15", "VDI15", "73C15", };

	private static int n = 0;

	public static void main(String[] args) {
		for (int i = 0; i < codici.length; i++) {
			String codFornitura = codici[i];
			String versione = getVersione(codFornitura);
			String data = getData(codFornitura);
			System.out.println(codFornitura);
			// The code is always printed; the version line follows it only when a version was
			// found.
			if (versione.length() > 0) {
				System.out.println(codFornitura + "-->" + versione + " - " + data);
			}
		}
	}

	private static String getData(String codFornitura) {
		Class<?> c = null;
		Method met = null;
		String messaggio = "";
		try {
			// The class name is the fixed package plus "M" and the code, so "IVI15" gives
			// it.zallavo.entrate.sco.main.MIVI15. Any failure, such as a missing class or method,
			// is swallowed and yields an empty string.
			c = Class.forName("it.zallavo.entrate.sco.main.M" + codFornitura);
			met = c.getMethod("getData", null);
			messaggio = (String) met.invoke(c.newInstance());
		} catch (Exception e) {
		}
		return messaggio;
	}

	private static String getVersione(String codFornitura) {
		Class<?> c = null;
		Method met = null;
		String messaggio = "";
		try {
			c = Class.forName("it.zallavo.entrate.sco.main.M" + codFornitura);
			met = c.getMethod("getVersione", null);
			messaggio = (String) met.invoke(c.newInstance());
		} catch (Exception e) {
		}
		return messaggio;
	}

}
