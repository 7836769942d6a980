/*
 * Holds one Schematron check result. The report value is split on '*' into trimmed tokens, in this
 * order: return code, message key, field name, field value and calculated value. Each getter reads
 * one slot by its index constant, and getMessage always returns null.
 */
package it.zallavo.entrate.sco.util;

import it.zallavo.entrate.sco.xmlconverter.util.SuccessfulReportSchematron;

import java.util.StringTokenizer;

/**
 * Classe utilizzata per mantenere il risultato di una verifica Schematron
 */
public class DgnControllo implements Diagnostico {
	public static final String TKN_DELIM="*";
	public static final int TKN_NUMBER=5;

	public static final int TKN_RC=0;
	public static final int TKN_KEY=1;
	public static final int TKN_NAME=2;
	public static final int TKN_VALUE=3;
	public static final int TKN_CALC_VALUE=4;

	private String[] dgnTokens=new String[TKN_NUMBER];

	public DgnControllo(SuccessfulReportSchematron dgnItem) {
		// StringTokenizer skips empty tokens, so "8**X" yields only two tokens, "8" and "X", which
		// shifts later fields. Slots left without a token stay null.
		StringTokenizer st=new StringTokenizer(dgnItem.getReport_value(),TKN_DELIM);
		int i=0;
		while(st.hasMoreElements()) {
			dgnTokens[i++]=((String)st.nextToken()).trim();
		}
	}
	public String getMessage() {
		return null;
	}
	public String getMessageKey() {
		return dgnTokens[TKN_KEY];
	}
	/**
	 * Throws NumberFormatException if the first token is not an integer, for example "8" parses to
	 * 8.
	 */
	public int getReturnCode() {
		return Integer.parseInt(dgnTokens[TKN_RC]);
	}
	public String getFieldName() {
		return dgnTokens[TKN_NAME];
	}
	public String getFieldValue() {
		return dgnTokens[TKN_VALUE];
	}
	public String getFieldCalcValue() {
		return dgnTokens[TKN_CALC_VALUE];
	}
}
