/*
 * Names the integer positions of the SOGG_ fields. The first twenty-six constants,
 * SOGG_DATACONSEGNA through SOGG_AGENZIA_ENTRATE, use every value from 170 to 195 with no gap and
 * no repeat. Any class that implements this interface inherits the names unqualified.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.costanti;

public interface IndexSoggettoAss {
	
	public static final int SOGG_DATACONSEGNA = 170;
	public static final int SOGG_TIPO = 171;
	public static final int SOGG_CF_SOST = 172;
	public static final int SOGG_CF_CAF = 173;
	public static final int SOGG_DENOM_CAF = 174;
	public static final int SOGG_NISCRIZIONE = 175;
	public static final int SOGG_CF_RESP = 176;
	public static final int SOGG_COGNOME_RESP = 177;
	public static final int SOGG_NOME_RESP = 178;
	public static final int SOGG_CF_PROF = 179;
	public static final int SOGG_COGNOME_PROF = 180;
	public static final int SOGG_NOME_PROF = 181;
	public static final int SOGG_SESSOPROF = 182;
	public static final int SOGG_DATA_NASC_PROF = 183;
	public static final int SOGG_COMUNE_PROF = 184;
	public static final int SOGG_PROV_PROF = 185;
	public static final int SOGG_CF_ASS = 186;
	public static final int SOGG_DENOM_ASS = 187;
	public static final int SOGG_CF_SOTT = 188;
	public static final int SOGG_COGNOME_SOTT = 189;
	public static final int SOGG_NOME_SOTT = 190;
	public static final int SOGG_SESSO_SOTT = 191;
	public static final int SOGG_DATA_NASC_SOTT = 192;
	public static final int SOGG_COMUNE_SOTT = 193;
	public static final int SOGG_PROV_SOTT = 194;
	public static final int SOGG_AGENZIA_ENTRATE = 195;
	
	/**
	 * These three sit apart at 154 to 156, below the 170 block, so a loop from 170 to 195 misses
	 * them. Values 171 to 176 and 178 are also used by RigaIntegrativo, so a bare number does not
	 * tell which group it came from.
	 */
	public static final int SOGG_CF_SOC_SERV = 154;
	public static final int SOGG_PROG_SEDE = 155;
	public static final int SOGG_SEDE_CENTRALE = 156;

}
