package it.talvalix.isa.calcolo.util;

/**
 * Nomi delle variabili di servizio che il calcolo ISA legge dai dati in input.
 */
public class ISAUtilitiesParser {

	/** Codice dello studio/ISA (chiave SOSE). */
	public static final String TIPO_STUDIO = "STUDIO_SETTORE_COD";
	/** Codice ISA di cui leggere la specifica tecnica. */
	public static final String TIPO_STUDIO_ISA = "TIPO_STUDIO_ISA";
	/** Tipo reddito: 1 impresa, 2 lavoro autonomo. */
	public static final String TIPO_DITTA = "TIPO_DITTA";
	/** Anno della dichiarazione. */
	public static final String ANNO_DIC = "ANNO_DIC";
}
