/*
 * Derives model code and tax year strings from a model type of the form CCC or CCCYY: three code
 * characters, optionally followed by two year digits. The constructor keeps the given string if it
 * has at least three trimmed characters. Otherwise it falls back to a five-character model name
 * from Trace. When no year is embedded, the year getters use the Information object held by Trace.
 */
package it.zallavo.entrate.dic.common.v4;

import java.lang.reflect.Field;

public class ModelloInfo {

	private String tipoMod;

	private Trace trace;

	public ModelloInfo(Trace trace, String tipoMod) {

		if (tipoMod != null && tipoMod.trim().length() >= 3)
			this.tipoMod = tipoMod;
		else {
			tipoMod = trace.getInf().getNomeModello();
			if (tipoMod == null || tipoMod.equals("")) {
				tipoMod = trace.getNomeDgn();
			}

			if (tipoMod != null && tipoMod.trim().length() == 5)
				this.tipoMod = tipoMod;
		}

		this.trace = trace;

	}

	private boolean isCCCYY() {

		int size = tipoMod == null ? 0 : tipoMod.length();
		if (size == 5) {
			try {
				// Example: "ABC24" parses "24" and counts as CCCYY, while "ABCXY" fails to parse
				// and returns false.
				int anno = Integer.parseInt(tipoMod.substring(3, 5));
				if (anno > -1)
					return true;
			} catch (Exception e) {
				return false;
			}
		}

		return false;
	}

	private boolean isCCC() {

		int size = tipoMod == null ? 0 : tipoMod.length();
		if (size == 3)
			return true;

		return false;
	}

	/**
	 * Restituisce l'anno d'imposta nel formato YYYY
	 */
	public String getAnnoImpostaYYYY() {

		if (isCCCYY())
			return "20" + getAnnoImpostaYY();

		if (trace != null)
			return String.valueOf(trace.getInf().getAnnoPresentazione());

		return "";
	}

	public String getAnnoImpostaYY() {

		if (isCCCYY()) {
			return tipoMod.substring(3, 5);
		}

		if (trace != null) {
			int anno = getAnnoDaInf(trace.getInf());
			// Keeps the third and fourth digits of the year, so 2024 gives "24".
			return String.valueOf(anno).substring(2, 4);
		}

		return "";
	}

	private int getAnnoDaInf(Information inf) {

		int annoRiferimento = inf.getAnnoPresentazione();

		int annoModello = 0;
		// Searches the fields declared on the runtime class for one named ANNO_MODELLO; a positive
		// value there takes priority over the presentation year.
		Field[] fields = inf.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if (!fields[i].getName().equals("ANNO_MODELLO"))
				continue;
			try {
				annoModello = fields[i].getInt(inf);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		if (annoModello > 0)
			return annoModello;

		return annoRiferimento;
	}

	public String getCodiceModelloCCC() {
		if (isCCCYY())
			return tipoMod.substring(0, 3);

		if (isCCC())
			return tipoMod;

		return "";

	}

	public String getCodiceModelloCCCYY() {
		if (isCCCYY())
			return tipoMod;

		if (isCCC())
			return tipoMod + getAnnoImpostaYY();

		return "";

	}
}
