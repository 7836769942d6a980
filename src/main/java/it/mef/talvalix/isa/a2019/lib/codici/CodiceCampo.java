/*
 * Lists the field codes used by the ISA library, some with a readable description. Constants built
 * with the no-argument constructor leave their description null.
 */
package it.mef.talvalix.isa.a2019.lib.codici;

public enum CodiceCampo {
	/**
	 * valueOf and name() use the exact spelling, including mixed case such as tipoReddito and
	 * FronProv, so renaming a constant changes both.
	 */
	tipoReddito, 
	numeroDocumento,
	Y0100201,
	Y0100301,
	FronProv("Provincia del Comune del frontespizio"),
	Y0100401,
	Y0100501,
	Y0100601,
	Y0100701,
	Y0100801,
	Y0100901,
	Y0101001,
	Y0101101,
	Y0101201,
	Y0101301,
	Y0101401,
	Y0101501,
	Y0101601,
	Y0101701,
	Y0101801,
	Y0101901,
	MOD_DIC,
	TIP_RDT,
	ANNO,
	ANNO_DIC,
	L_CF,
	COMP_PROG_MODULO("Progressivo modulo"),
	SPUT0001("Spazio riservato utente 1"), 
	SPUT0002("Spazio riservato utente 2"), 
	SPUT0003("Spazio riservato utente 3"),
	SPUT0004("Spazio riservato utente 4"),
	CHICFDIC("Codice fiscale del soggetto dichiarante"),
	Y0100101("Codice attivita'"),
	CHIANNOM("Anno modello"),
	CHIPROGR,
	CHIMODIC("Modello dichiarazione"),
	CHICOMOD("Codice modello"),
	CHICFCAF("Codice fiscale del responsabile del CAF o del professionista"),
	CHICOGNO,
	CHINOMEE,
	CHIDENOM,
	VERSIONE,
	/**
	 * Descriptions are not unique: this one repeats CHICOMOD's text, and ATECOFIN07_COD repeats
	 * Y0100101's, so a description cannot identify a constant.
	 */
	STUDIO_SETTORE_COD("Codice modello"),
	ATECOFIN07_COD("Codice attivita'"),
	A0100601,
	A0100602,
	B0100001,
	E0100001,
	F0100101,
	F0100201,
	F0100301,
	F0100202,
	F0100601,
	F0100602,
	F0100603,
	F0100701,
	F0100702,
	F0100801,
	F0100901,
	F0101001,
	F0101101,
	F0101301,
	F0101401,
	F0101501,
	F0101601,
	F0102305,
	F0102601,
	F0103501,
	F0103502,
	G0100101,
	G0100201,
	G0100301,
	G0100401,
	G0100501,
	G0100601,
	G0100701,
	G0100801,
	G0100901,
	G0101001,
	G0101101,
	G0101201,
	G0101204,
	G0101301,
	H0100101("Note aggiuntive"),
	IIISAAFF("Indicatore Sintetico di Affidabilit\u00e0"),
	IFU00101("Tipologia precalcolo disponibile (1 = specifico; 2 = residuale; 3 = non disponibile)"),
	IAI00101("F03 - Ulteriori componenti positivi per migliorare il profilo di affidabilit\u00e0"),
	IAI00201("Aliquota IVA media"),
	IAI00301("Imposta calcolata sulla base dell'Aliquota IVA media"),
	IAI00401("F34 - Aliquota IVA applicata in fase di versamento agli ulteriori componenti positivi dichiarati per migliorare il profilo di affidabilit\u00e0"),
	IAI00501("Imposta calcolata sulla base dell'Aliquota IVA indicata nel modello ISA");
	
	/**
	 * Stays null for constants declared without text.
	 */
	private String descrizione;
	
	CodiceCampo() { }
	
	CodiceCampo(final String descrizione) {
		this.descrizione = descrizione;
	}

	/**
	 * Returns null for undescribed constants such as Y0100201 or MOD_DIC, so callers must handle
	 * that case.
	 */
	public String getDescrizione() {
		return descrizione;
	}
}
