/*
 * Pairs two axes for the INTEGR_ table. Row numbers run from 171 to 179, and column numbers run
 * from 1 to 5.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.costanti;

public interface RigaIntegrativo {
	
	
	public static final int INTEGR_IRPEF = 171;
	public static final int INTEGR_ADD_REG = 172;
	public static final int INTEGR_ADD_COM = 173;
	public static final int INTEGR_ACCONTO_TASS_SEP = 174;
	public static final int INTEGR_IMPOSTA_SOST = 175;
	public static final int INTEGR_CEDOLARE = 176;
	/**
	 * No name is given to 177, so the refund rows follow directly after 176 with one number
	 * skipped.
	 */
	public static final int INTEGR_RIMBORSARE = 178;
	public static final int INTEGR_RIMBORSARE_AE = 179;
	
	/**
	 * Columns count from 1, and INTEGR_COL_TOTALE at 5 is the highest one. Indexing a zero-based
	 * array of five cells with them therefore needs subtracting 1.
	 */
	public static final int INTEGR_COL_REG_DIC = 1;
	public static final int INTEGR_COL_DIC = 2;
	public static final int INTEGR_COL_REG_CON = 3;
	public static final int INTEGR_COL_CON = 4;
	public static final int INTEGR_COL_TOTALE = 5;

}
