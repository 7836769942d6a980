/*
 * Splits the report value of a Schematron successful report into five asterisk-separated fields:
 * return code, input key, field name, field value and calculated value. It exposes them through
 * the Diagnostico accessors and its own getters. EsitoFornituraEditor.addEsitoDocumento reads all
 * of them to build control diagnostics and the document status.
 */
package it.zallavo.entrate.sco.util;

import it.zallavo.entrate.sco.xmlconverter.util.SuccessfulReportSchematron;

import java.util.StringTokenizer;

/**
 * Classe che rappresenta un diagnostico di un controllo 
 *  
 *
 */
public class DgnControllo implements Diagnostico {

	// valore dei tokens: Returncode*NomeInput*NomeCampo*ValoreCampo*ValoreCalcolato
	public static final String TKN_DELIM="*";
	/**
	 * Size of dgnTokens; each TKN_ constant below is an index into it, in the order given in the
	 * comment above.
	 */
	public static final int TKN_NUMBER=5;
	public static final int TKN_RC=0;
	public static final int TKN_KEY=1;
	public static final int TKN_NAME=2;
	public static final int TKN_VALUE=3;
	public static final int TKN_CALC_VALUE=4;
	
	private String[] dgnTokens;
	
	public DgnControllo(final SuccessfulReportSchematron dgnItem) {
		dgnTokens=new String[TKN_NUMBER];
		final StringTokenizer st=new StringTokenizer(dgnItem.getReport_value(),TKN_DELIM);
		
		int i=0;
		// StringTokenizer merges adjacent delimiters, so "8*K**V" yields only 8, K and V in slots
		// 0 to 2. With fewer than five tokens the tail stays null; with more than five tokens the
		// array index overflows.
		while (st.hasMoreElements()) {
			dgnTokens[i++]=st.nextToken().trim();
		}
		
	}
	
	
	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.util.Diagnostico#getMessage()
	 */
	public String getMessage() {
		return null;
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.util.Diagnostico#getMessageKey()
	 */
	public String getMessageKey() {
		return dgnTokens[TKN_KEY];
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.util.Diagnostico#getReturnCode()
	 */
	public int getReturnCode() {
		// A non-numeric first token throws NumberFormatException.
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
