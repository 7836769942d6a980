/*
 * Stand-in for RegUtil, the Windows-registry helper (native) that talvalix.utility.Context calls
 * and that is not available. Context reads and writes the registry only on Windows; this
 * replacement keeps the keys in the Java preferences of the user (java.util.prefs), with the
 * same return conventions: RegOpenKey/RegCreateKeyEx give {handle, error code}, RegQueryInfoKey
 * gives {subkeys, error code, values}, the other calls give an error code (0 = success, 2 = not
 * found).
 */
package talvalix.utility;

import java.util.HashMap;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RegUtil {

	private static final int ERROR_SUCCESS = 0;
	private static final int ERROR_FILE_NOT_FOUND = 2;
	private static final Map<Integer, Preferences> aperte = new HashMap<Integer, Preferences>();
	private static int prossimo = 1;

	private static Preferences radice(int hKey) {
		return Preferences.userRoot().node("talvalix-registry").node(Integer.toHexString(hKey));
	}

	private static String percorso(String subKey) {
		return subKey.replace('\\', '/').replaceAll("/+$", "");
	}

	private static synchronized int apri(Preferences p) {
		int h = prossimo++;
		aperte.put(h, p);
		return h;
	}

	/**
	 * securityMask is ignored, so any handle may write; Windows refuses writes through a handle
	 * opened read-only.
	 */
	public static synchronized int[] RegOpenKey(int hKey, String subKey, int securityMask) {
		try {
			Preferences r = radice(hKey);
			if (!r.nodeExists(percorso(subKey)))
				return new int[] { 0, ERROR_FILE_NOT_FOUND };
			return new int[] { apri(r.node(percorso(subKey))), ERROR_SUCCESS };
		} catch (BackingStoreException e) {
			return new int[] { 0, ERROR_FILE_NOT_FOUND };
		}
	}

	public static synchronized int[] RegCreateKeyEx(int hKey, String subKey) {
		return new int[] { apri(radice(hKey).node(percorso(subKey))), ERROR_SUCCESS };
	}

	public static synchronized int RegCloseKey(int hKey) {
		return aperte.remove(hKey) == null ? ERROR_FILE_NOT_FOUND : ERROR_SUCCESS;
	}

	public static synchronized String RegQueryValueEx(int hKey, String valueName) {
		Preferences p = aperte.get(hKey);
		return p == null ? null : p.get(valueName, null);
	}

	public static synchronized int RegSetValueEx(int hKey, String valueName, String value) {
		Preferences p = aperte.get(hKey);
		if (p == null)
			return ERROR_FILE_NOT_FOUND;
		p.put(valueName, value);
		return ERROR_SUCCESS;
	}

	public static synchronized int RegDeleteValue(int hKey, String valueName) {
		Preferences p = aperte.get(hKey);
		if (p == null || p.get(valueName, null) == null)
			return ERROR_FILE_NOT_FOUND;
		p.remove(valueName);
		return ERROR_SUCCESS;
	}

	public static synchronized int RegDeleteKey(int hKey, String subKey) {
		try {
			Preferences r = radice(hKey);
			if (!r.nodeExists(percorso(subKey)))
				return ERROR_FILE_NOT_FOUND;
			// Subkeys go too, unlike Windows RegDeleteKey, which refuses a key with subkeys.
			r.node(percorso(subKey)).removeNode();
			return ERROR_SUCCESS;
		} catch (BackingStoreException e) {
			return ERROR_FILE_NOT_FOUND;
		}
	}

	public static synchronized int[] RegQueryInfoKey(int hKey) {
		Preferences p = aperte.get(hKey);
		if (p == null)
			return new int[] { 0, ERROR_FILE_NOT_FOUND, 0 };
		try {
			return new int[] { p.childrenNames().length, ERROR_SUCCESS, p.keys().length };
		} catch (BackingStoreException e) {
			return new int[] { 0, ERROR_FILE_NOT_FOUND, 0 };
		}
	}
}
