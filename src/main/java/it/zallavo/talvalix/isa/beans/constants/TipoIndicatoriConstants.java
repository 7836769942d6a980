/*
 * Indicator type labels, numeric taxpayer kind codes, the non-inherent activities label in two
 * spellings, and upper-cased column keys.
 */
package it.zallavo.talvalix.isa.beans.constants;

public interface TipoIndicatoriConstants {
	
	final String AFFIDABILITA = "AFFIDABILITA";
	final String ANOMALIA = "ANOMALIA";
	final String INDICATORI_IMPRESA = "INDICATORI_I";
	final String INDICATORI_AUTONOMO = "INDICATORI_A";
	
	final Integer IMPRESA = 1;
	final Integer AUTONOMO = 2;
	
	final String ATTIVITA_NON_INERENTI = "Attivita' non inerenti";
	/**
	 * Same label as the previous one but with an accented letter, so a text match may need to try
	 * both.
	 */
	final String ATTIVITA_NON_INERENTI_ACC = "Attività non inerenti";
	
	final String INIZIO_PREFISSO_TELEMATICO_ATTIVITA_NON_INERENTI = "III";

	/**
	 * toUpperCase runs once, when the interface is initialized, using the default locale, giving
	 * for example TIP_RDT.
	 */
	final String keyTipoReddito = "tip_rdt".toUpperCase();
	
	final String KEY_SOSE_CONTRIB_ID = "contrib_id".toUpperCase();
	final String KEY_SOSE_CODICE_ATTIVITA = "atecofin07_cod".toUpperCase();
	final String KEY_SOSE_CODICE_ISA = "studio_settore_cod".toUpperCase();
	final String ANNO_DIC = "anno_dic".toUpperCase();
	
}
