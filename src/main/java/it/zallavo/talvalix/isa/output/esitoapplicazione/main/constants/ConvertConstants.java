/*
 * A name suffix and a prefix, held as string constants for any implementing class.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.constants;

public interface ConvertConstants {

	public static final String SUFFISSO_NOME_INDICATORE = "01";
	public static final String PREFISSO_INDICATORI_NON_INERENZA = "III00";

}
