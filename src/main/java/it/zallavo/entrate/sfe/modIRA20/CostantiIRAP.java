package it.zallavo.entrate.sfe.modIRA20;

/**
 * Building blocks for field codes and fixed values for the IRAP 2020 form.
 */
public interface CostantiIRAP
{
	// gli stringhe servono per formare i codici campo (es. IRA20AN648)
	String DOC_MOD = "IRA";
	String DOC_ANNO = "20";
	/**
	 * DOC_ID is "IRA20", the only supply code enabled in ControlliIRA20.
	 */
	String DOC_ID = DOC_MOD + DOC_ANNO;
	String res_prefix = DOC_MOD + DOC_ANNO;

	String quadro_anag = "AN";

	String coord0 = "000";
	String coord1 = "001";
	String coord2 = "002";
	String coord3 = "003";

	String mod2 = "00000002";

	/**
	 * Tax year; the presentation year is taken as this plus one.
	 */
	int annoImposta = 2019;

	long ulterioreDeduzione1 = 13000;
	long ulterioreDeduzione2 = 8000;
	Long ulterioreDeduzione4 = 16000L;
}
