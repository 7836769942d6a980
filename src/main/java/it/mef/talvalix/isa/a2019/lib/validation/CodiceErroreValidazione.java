/*
 * Lists validation outcomes, each pairing a string code, a severity from
 * TipologiaGravitaValidationResult and an Italian message template. Codes in the 80xx range cover
 * reading and record-format problems in a fornitura and consistency checks inside the ISA model.
 * Codes from 9100 upward compare lines of the ISA model with the matching lines of a REDDITI
 * return. The private constructor builds each constant once, and the three getters expose it. Any
 * ##n## markers in a template stay in the text, because getMessaggio returns the message exactly
 * as stored.
 */
package it.mef.talvalix.isa.a2019.lib.validation;

/**
 * Declaration order is not code order: for example 9118 is declared before 9117. Ordering by
 * ordinal() or values() therefore does not sort by code, so compare getCodice() when numeric order
 * matters. Nothing here enforces unique codes, though every code listed is currently distinct.
 */
public enum CodiceErroreValidazione {
 
	/**
	 * Code 8000 has fixed text with no ## markers and asks the user to contact support. It reports
	 * a failure of the checking procedure itself rather than a fault in the submitted data.
	 */
	GURU_MEDITATION("8000",TipologiaGravitaValidationResult.SCARTO, "Si e' verificato un errore durante la procedura di controllo, si prega di contattare l'assistenza."), 
	
	/**
	 * Motivo: 
	 * nessun modello ISA  nella fornitura
	 * 
	 */
	NESSUN_ALLEGATO_PRESENTE("8001",TipologiaGravitaValidationResult.SCARTO, "Nessun modello ISA presente"),
	
	/**
	 * Unlike the neighbouring read and format codes, this one uses SCARTO_CONFERMABILE rather than
	 * SCARTO. Codes 8063 and 8064 are the other 80xx codes with that severity.
	 */
	INCOERENZA_MODELLO_DIC_ISA("8002",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Incoerenza tra il modello di Redditi e il modello ISA allegato"),
	
	/**
	 * Marker order matters: ##1## receives the fiscal code and ##2## the declaration model.
	 * Swapping the arguments produces a message that still reads correctly but names the wrong
	 * values.
	 */
	INCONGRUENZA_CODICE_FISCALE_MODELLO_DICHIARAZIONE("8006",TipologiaGravitaValidationResult.SCARTO, "Incongruenza tra codice fiscale ##1## e modello dichiarazione ##2##"),
	
	/**
	 * Same two-marker pattern as 8006: the activity code goes in ##1## and the model code in
	 * ##2##.
	 */
	INCONGRUENZA_CODICE_ATTIVITA_CODICE_MODELLO("8007",TipologiaGravitaValidationResult.SCARTO, "Incongruenza tra codice attivita' ##1## e codice modello ##2##"),
	 
	/**
	 * Differs from 8007 only in the second value: ##2## is the declaration model rather than the
	 * model code.
	 */
	INCONGRUENZA_CODICE_ATTIVITA_MODELLO_DICHIARAZIONE("8008",TipologiaGravitaValidationResult.SCARTO, "Incongruenza tra codice attivita' ##1## e modello dichiarazione ##2##"),

	/**
	 * Fixed text with no markers, so the message cannot say which part of the fornitura failed to
	 * read.
	 */
	FORNITURA_ERRORE_LETTURA("8011",TipologiaGravitaValidationResult.SCARTO, "Errore nella lettura della fornitura"),
	 
	/**
	 * Motivo: 
	 * Lunghezza di un record della fornitura differente da quella attesa     
	 * 
	 */
	FORNITURA_ERRORE_LUNGHEZZA_RECORD("8012",TipologiaGravitaValidationResult.SCARTO, "Presenza di record di lunghezza errata nella fornitura"),
	
	/**
	 * ##1## names the record. 8021, 8022 and 8023 form a group that differ only in the condition
	 * reported: invalid, missing, or an invalid record number.
	 */
	RECORD_NON_VALIDO("8021",TipologiaGravitaValidationResult.SCARTO, "Record ##1## non valido"),

	RECORD_ASSENTE("8022",TipologiaGravitaValidationResult.SCARTO, "Record ##1## assente"),
	
	NUMERO_RECORD_NON_VALIDO("8023",TipologiaGravitaValidationResult.SCARTO, "Numero record ##1## non valido"),
	
	/**
	 * Motivo: 
	 * Per il modello dichiarazione e il codice attivita' indicati non e' prevista l'applicazione del modello ISA
	 * 
	 */
	CODICE_ATTIVITA_ESCLUSO_PER_TIPO_REDDITO("8031",TipologiaGravitaValidationResult.SCARTO, "Per il modello dichiarazione e il codice attivita' compilati non e' prevista l'applicazione del modello ISA"),
	
	/**
	 * 8032 and 8033 are the same rule for two quadri. With 8032, at most one ISA model carrying
	 * quadro F may accompany the return when the business accounting quadro is filled. 8033
	 * applies the same rule to quadro G and the self-employment accounting quadro. Neither message
	 * has markers.
	 */
	MOLTEPLICITA_ISA_IMPRESA("8032",TipologiaGravitaValidationResult.SCARTO, "Ai REDDITI puo' essere allegato un unico modello ISA con quadro F, se compilato quadro contabile d'impresa di REDDITI"),
	
	MOLTEPLICITA_ISA_AUTONOMO("8033",TipologiaGravitaValidationResult.SCARTO, "Ai REDDITI puo' essere allegato un unico modello ISA con quadro G, se compilato quadro contabile di lavoro autonomo di REDDITI"),
	
	/**
	 * ##1## identifies the field, and ##2## is the rejected value, shown inside single quotes.
	 */
	VALORE_NON_VALIDO_SCARTO("8041",TipologiaGravitaValidationResult.SCARTO, "##1## - Valore non valido: '##2##'"),
	
	/**
	 * Only the field code is substituted, so the text does not say which value was wrong.
	 */
	CODICE_CAMPO_NON_VALIDO_SCARTO("8042",TipologiaGravitaValidationResult.SCARTO, "Codice campo non valido: ##1##"),
	
	/**
	 * ##1## identifies the field. The rest of the text is fixed and refers to the character set
	 * allowed by the telematic submission specification.
	 */
	CARATTERI_NON_VALIDI_SCARTO("8043",TipologiaGravitaValidationResult.SCARTO, "##1## - Presenza caratteri non ammessi dalla specifica tecnica di invio telematico"),
	
	/**
	 * 8051 and 8052 share one template and differ only in severity. Worked example: field X,
	 * declared 100 and computed 120 render as "Codice campo telematico X - Valore dichiarato: 100,
	 * calcolato: 120".
	 */
	DICHIARATO_CALCOLATO_DIVERSO_ANOMALIA("8051",TipologiaGravitaValidationResult.ANOMALIA, "Codice campo telematico ##1## - Valore dichiarato: ##2##, calcolato: ##3##"),
	
	/**
	 * Same text as 8051 with severity SCARTO_CONFERMABILE, so the choice between the two codes,
	 * not the wording, carries the severity.
	 */
	DICHIARATO_CALCOLATO_DIVERSO_SCARTO_CONFERMABILE("8052",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Codice campo telematico ##1## - Valore dichiarato: ##2##, calcolato: ##3##"),
	
	/**
	 * G13 must equal (G01 + G02 + G03) + (G04 - G10) minus (G05 + G06 + G07 + G08 + G09 + G11 +
	 * G12). Example: G01 = 1000 with the other compensi at 0, and costs totalling 400, give an
	 * expected G13 of 600. ##1## shows the declared G13 and ##2## the computed difference.
	 */
	REDDITO_PERDITA_PROF("8061",TipologiaGravitaValidationResult.SCARTO, "Il rigo G13 [##1##] deve essere uguale alla differenza tra compensi [(G01 + G02 + G03) + (G04 - G10)] "
			+ "e costi (G05 + G06 + G07 + G08 + G09 + G11 + G12) [##2##]"),
	
	/**
	 * ##1## takes E00 and ##2## takes B00. The rule also requires Quadro B and Quadro E to hold
	 * the same number of repeated entries.
	 */
	NUMERO_MULTIPLI_B_E_DIFFERENTI("8062",TipologiaGravitaValidationResult.SCARTO, "Se il campo E00 [##1##] e' compilato allora deve coincidere con il campo B00 [##2##] e il numero di ripetitive presenti nel Quadro B deve coincidere con il numero di ripetitive presenti nel Quadro E"),
	
	/**
	 * Fixed text: the cost of goods sold plus the cost of producing services must not be negative.
	 */
	COSTO_VENDUTO_PROD_SERVIZI("8063",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il costo del venduto sommato al costo per la produzione dei servizi deve essere maggiore o uguale a zero"),
	
	
	/**
	 * The inner double quotes are escaped, so the rendered message contains literal quotation
	 * marks around the collaborator category.
	 */
	PERCENTUALE_LAVORO_COLL_FAM("8064",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Le percentuali di lavoro prestato dai \"Collaboratori dell'impresa familiare e coniuge dell'azienda "
			+ "coniugale\", devono essere maggiori o uguali a 50%"),
	
	
	
	
	
	/**
	 * The cross-check codes follow a pattern. The second digit selects the REDDITI variant: 91xx
	 * for PF, 92xx for SP, 93xx for SC and 94xx for ENC. The last two digits identify the check.
	 * Here 9100, 9200 and 9400 compare F01 + F08 with RG2 in columns 2, 4 and 6 respectively, and
	 * there is no SC variant.
	 */
	ISA_DIC_ricaviAggi_unico_RPF_RG("9100",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F01 + F08 [##1##] del modello ISA deve essere uguale, per i soggetti con "
			+ "reddito di impresa in contabilita' semplificata, al rigo RG2 col.2 [##2##] di REDDITI PF."),
	
	ISA_DIC_ricaviAggi_unico_RSP_RG("9200",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F01 + F08 [##1##] del modello ISA deve essere uguale, per i soggetti con "
			+ "reddito di impresa in contabilita' semplificata, al rigo RG2 col.4 [##2##] di REDDITI SP."),
	
	ISA_DIC_ricaviAggi_unico_RNC_RG("9400",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F01 + F08 [##1##] del modello ISA deve essere uguale, per i soggetti con "
			+ "reddito di impresa in contabilita' semplificata, al rigo RG2 col.6 [##2##] di REDDITI ENC."),
	
	/**
	 * Check 01 against RF2. F02, F07 and F06 each contribute outer field minus inner field, and
	 * F06 is subtracted. ##1## is the ISA total and ##2## the RF2 value.
	 */
	ISA_DIC_ricaviDich_unico_RPF_RF("9101",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F01 + F02 (campo esterno-campo interno) + F07 (campo esterno-campo interno)"
			+ " - F06 (campo esterno-campo interno)"
			+ " [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in contabilita' ordinaria, al rigo RF2 [##2##] di REDDITI PF."),
	
	ISA_DIC_ricaviDich_unico_RSP_RF("9201",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F01 + F02 (campo esterno-campo interno) + F07 (campo esterno-campo interno)"
			+ " - F06 (campo esterno-campo interno)"
			+ " [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in contabilita' ordinaria, al rigo RF2 [##2##] di REDDITI SP."),
	
	/**
	 * The SC text omits the ordinary-accounting condition that the PF, SP and ENC variants state.
	 */
	ISA_DIC_ricaviDich_unico_RSC_RF("9301",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F01 + F02 (campo esterno-campo interno) + F07 (campo esterno-campo interno)"
			+ " - F06 (campo esterno-campo interno)"
			+ " [##1##] del modello ISA deve essere uguale al rigo RF2 [##2##] di REDDITI SC."),
	
	ISA_DIC_ricaviDich_unico_RNC_RF("9401",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F01 + F02 (campo esterno-campo interno) + F07 (campo esterno-campo interno)"
			+ " - F06 (campo esterno-campo interno)"
			+ " [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in contabilita' ordinaria, al rigo RF2 [##2##] di REDDITI ENC."),
	
	/**
	 * Check F03: the RF12 comparisons end in 02 and the RG5 comparisons in 03, so 9102 and 9103
	 * are the two PF cases.
	 */
	ISA_DIC_adeguamento_unico_RPF_RF("9102",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F03 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in "
			+ "contabilita' ordinaria, al rigo RF12 col.1 [##2##] di REDDITI PF."),
	
	ISA_DIC_adeguamento_unico_RPF_RG("9103",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F03 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in "
			+ "contabilita' semplificata, al rigo RG5 col.1 [##2##] di REDDITI PF."),
	
	ISA_DIC_adeguamento_unico_RSP_RF("9202",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F03 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in "
			+ "contabilita' ordinaria, al rigo RF12 col.1 [##2##] di REDDITI SP."),
	
	ISA_DIC_adeguamento_unico_RSP_RG("9203",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F03 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in "
			+ "contabilita' semplificata, al rigo RG5 col.1 [##2##] di REDDITI SP."),
	
	/**
	 * Only the RF form exists for SC, with no 9303 counterpart.
	 */
	ISA_DIC_adeguamento_unico_RSC_RF("9302",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F03 [##1##] del modello ISA deve essere uguale al rigo RF12 col.1 [##2##] di REDDITI SC."),
	
	ISA_DIC_adeguamento_unico_RNC_RF("9402",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F03 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in "
			+ "contabilita' ordinaria, al rigo RF12 col.1 [##2##] di REDDITI ENC."),
	
	ISA_DIC_adeguamento_unico_RNC_RG("9403",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F03 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in "
			+ "contabilita' semplificata, al rigo RG5 col.1 [##2##] di REDDITI ENC."),
	
	/**
	 * Check F26: RF60 col.2 ends in 04 and RG28 col.2 in 05.
	 */
	ISA_DIC_reddito_unico_RPF_RF("9104",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F26 [##1##] del modello ISA deve essere uguale a RF60 col.2 [##2##] di REDDITI PF per i soggetti con reddito di impresa in contabilita' ordinaria."),
	
	ISA_DIC_reddito_unico_RPF_RG("9105",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F26 [##1##] del modello ISA deve essere uguale a RG28 col.2 [##2##] di REDDITI PF per i soggetti con reddito di impresa in contabilita' semplificata."),
	
	ISA_DIC_reddito_unico_RSP_RF("9204",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F26 [##1##] del modello ISA deve essere uguale per i soggetti con reddito di impresa in contabilita' ordinaria a RF60 col.2 [##2##] di REDDITI SP."),
	
	ISA_DIC_reddito_unico_RSP_RG("9205",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F26 [##1##] del modello ISA deve essere uguale per i soggetti con reddito di impresa in contabilita' semplificata a RG28 col.2 [##2##] di REDDITI SP."),
	
	ISA_DIC_reddito_unico_RSC_RF("9304",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F26 [##1##] del modello ISA deve essere uguale a RF60 col.2 [##2##] di REDDITI SC."),
	
	ISA_DIC_reddito_unico_RNC_RF("9404",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F26 [##1##] del modello ISA deve essere uguale per i soggetti con reddito di impresa in contabilita' ordinaria a RF60 col.2 [##2##] di REDDITI ENC."),
	
	ISA_DIC_reddito_unico_RNC_RG("9405",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F26 [##1##] del modello ISA deve essere uguale per i soggetti con reddito di impresa in contabilita' semplificata a RG28 col.2 [##2##] di REDDITI ENC."),
	
	/**
	 * Codes ending in 06 and 07 apply only when box F35 col.2 is ticked, and exist only for PF and
	 * SP. This one compares F13 + F09 with RG13 col.1.
	 */
	ISA_DIC_esistenze_unico_RPF_RG("9106",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Se barrato F35 col.2 la somma dei righi F13 + F09 [##1##] del modello ISA deve essere uguale, per i "
			+ "soggetti con reddito di impresa in contabilita' semplificata, al rigo RG13 col.1 [##2##] di REDDITI PF."),
	
	ISA_DIC_esistenze_unico_RSP_RG("9206",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Se barrato F35 col.2 allora la somma dei righi F13 + F09 [##1##] del modello ISA deve essere uguale, "
			+ "per i soggetti con reddito di impresa in contabilita' semplificata, al rigo RG13 col.1 [##2##] di REDDITI SP."),
	
	/**
	 * Compares F06 col.1 with RG13 col.2, under the same F35 col.2 condition as 9106.
	 */
	ISA_DIC_esistenzeUA_unico_RPF_RG("9107",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Se barrato F35 col.2 il rigo F06 col.1 [##1##] del modello ISA deve essere uguale, per i soggetti con "
			+ "reddito di impresa in contabilita' semplificata, al rigo RG13 col.2 [##2##] di REDDITI PF."),
	
	ISA_DIC_esistenzeUA_unico_RSP_RG("9207",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Se barrato F35 col.2 allora il rigo F06 col.1 [##1##] del modello ISA deve essere uguale, per i "
			+ "soggetti con reddito di impresa in contabilita' semplificata, al rigo RG13 col.2 [##2##] di REDDITI SP."),
	
	/**
	 * Ending 08: F14 + F10 against RG38 col.2, for PF and SP only.
	 */
	ISA_DIC_rimanenze_unico_RPF_RG("9108",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F14 + F10 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito "
			+ "di impresa in contabilita' semplificata, al rigo RG38 col.2 [##2##] di REDDITI PF."),
	
	ISA_DIC_rimanenze_unico_RSP_RG("9208",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "La somma dei righi F14 + F10 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito "
			+ "di impresa in contabilita' semplificata, al rigo RG38 col.2 [##2##] di REDDITI SP."),
	
	/**
	 * Ending 09: F07 col.1 against RG38 col.3.
	 */
	ISA_DIC_rimanenzeUA_unico_RPF_RG("9109",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F07 col.1 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in "
			+ "contabilita' semplificata, al rigo RG38 col.3 [##2##] di REDDITI PF."),
	
	ISA_DIC_rimanenzeUA_unico_RSP_RG("9209",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F07 col.1 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa in "
			+ "contabilita' semplificata, al rigo RG38 col.3 [##2##] di REDDITI SP."),
	
	/**
	 * Ending 10: G01 against RE2. Only the PF text mentions col.2.
	 */
	ISA_DIC_compensi_unico_RPF_RE("9110",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G01 [##1##] del modello ISA deve essere uguale al rigo RE2 col.2 [##2##] di REDDITI PF per i soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_compensi_unico_RSP_RE("9210",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G01 [##1##] del modello ISA deve essere uguale al rigo RE2 [##2##] di REDDITI SP per i soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_compensi_unico_RNC_RE("9410",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G01 [##1##] del modello ISA deve essere uguale al rigo RE2 [##2##] di REDDITI ENC per i soggetti che hanno reddito di lavoro autonomo."),
	
	/**
	 * Ending 11: G02 against RE5 col.1.
	 */
	ISA_DIC_compensiAdeg_unico_RPF_RE("9111",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G02 [##1##] del modello ISA deve essere uguale al rigo RE5 col.1 [##2##] di REDDITI PF per i "
			+ "soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_compensiAdeg_unico_RSP_RE("9211",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G02 [##1##] del modello ISA deve essere uguale al rigo RE5 col.1"
			+ " [##2##] per i soggetti che hanno reddito di lavoro autonomo di REDDITI SP."),
	
	ISA_DIC_compensiAdeg_unico_RNC_RE("9411",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G02 [##1##] del modello ISA deve essere uguale al rigo RE5 col.1 [##2##] "
			+ "di REDDITI ENC per i soggetti che hanno reddito di lavoro autonomo."),
	
	/**
	 * Severity switches to ANOMALIA for all codes ending 12 through 16. The SP and ENC texts of
	 * this check leave out the self-employment condition.
	 */
	ISA_DIC_reddito_unico_prof_RPF_RE("9112",TipologiaGravitaValidationResult.ANOMALIA, "Per i soggetti con reddito di lavoro autonomo, il rigo G13 [##1##] del modello ISA deve essere uguale al rigo "
			+ "RE21 col. 3 [##2##] di REDDITI PF."),
	
	ISA_DIC_reddito_unico_prof_RSP_RE("9212",TipologiaGravitaValidationResult.ANOMALIA, "Il rigo G13 [##1##] del modello ISA deve essere uguale al rigo RE21 [##2##] di REDDITI SP."),
	
	ISA_DIC_reddito_unico_prof_RNC_RE("9412",TipologiaGravitaValidationResult.ANOMALIA, "Il rigo G13 [##1##] del modello ISA deve essere uguale al rigo RE21 [##2##] di REDDITI ENC."),
	
	/**
	 * Ending 13: F15 + F11 against RG15, for PF and SP only.
	 */
	ISA_DIC_costi_unico_RPF_RG("9113",TipologiaGravitaValidationResult.ANOMALIA, "La somma dei righi F15 + F11 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di impresa "
			+ "in contabilita' semplificata, al rigo RG15 [##2##] di REDDITI PF."),
	
	ISA_DIC_costi_unico_RSP_RG("9213",TipologiaGravitaValidationResult.ANOMALIA, "La somma dei righi F15 + F11 [##1##] del modello ISA deve essere uguale, per i soggetti con reddito di"
			+ " impresa in contabilita' semplificata, al rigo RG15 [##2##] di REDDITI SP."),
	
	/**
	 * Ending 14: G05 (outer field) + G06 against RE11.
	 */
	ISA_DIC_spese_unico_RPF_RE("9114",TipologiaGravitaValidationResult.ANOMALIA, "La somma dei righi G05 (campo esterno) + G06 [##1##] del modello ISA deve essere uguale al rigo RE11 [##2##] di REDDITI PF "
			+ "per i soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_spese_unico_RSP_RE("9214",TipologiaGravitaValidationResult.ANOMALIA, "La somma dei righi G05 (campo esterno) + G06 [##1##] del modello ISA deve essere uguale al rigo RE11 [##2##]"
			+ " di REDDITI SP per i soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_spese_unico_RNC_RE("9414",TipologiaGravitaValidationResult.ANOMALIA, "La somma dei righi G05 (campo esterno) + G06 [##1##] del modello ISA deve essere uguale al rigo RE11 [##2##]"
			+ " di REDDITI ENC per i soggetti che hanno reddito di lavoro autonomo."),
	
	/**
	 * Ending 15: G07 against RE12.
	 */
	ISA_DIC_compensiTerzi_unico_RPF_RE("9115",TipologiaGravitaValidationResult.ANOMALIA, "Il rigo G07 [##1##] del modello ISA deve essere uguale al rigo RE12 [##2##] di REDDITI PF per i "
			+ "soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_compensiTerzi_unico_RSP_RE("9215",TipologiaGravitaValidationResult.ANOMALIA, "Il rigo G07 [##1##] del modello ISA deve essere uguale al rigo RE12 [##2##] di REDDITI SP"
			+ " per i soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_compensiTerzi_unico_RNC_RE("9415",TipologiaGravitaValidationResult.ANOMALIA, "Il rigo G07 [##1##] del modello ISA deve essere uguale al rigo RE12 [##2##] di REDDITI ENC per i "
			+ "soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_altreSpese_unico_RPF_RE("9116",TipologiaGravitaValidationResult.ANOMALIA, "Il rigo G08 + G09 [##1##] del modello ISA deve essere uguale alla somma dei righi RE14 + RE15 col.3 + RE16 "
			+ "col.3 + RE17 col.4 + (RE19 col.4 \u2013 (RE19 col.1 + RE19 col.2 + RE19 col.3)) [##2##] di REDDITI PF per i soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_altreSpese_unico_RSP_RE("9216",TipologiaGravitaValidationResult.ANOMALIA, "Il rigo G08 + G09 [##1##] del modello ISA deve essere uguale alla somma dei righi RE14 + RE15 col.3 + "
			+ "RE16 col.3 + RE17 col.4 + (RE19 col.4 \u2013 (RE19 col.1 + RE19 col.2 + RE19 col.3)) [##2##] di REDDITI SP per i soggetti che hanno reddito di lavoro autonomo."),
	
	ISA_DIC_altreSpese_unico_RNC_RE("9416",TipologiaGravitaValidationResult.ANOMALIA, "Il rigo G08 + G09 [##1##] del modello ISA deve essere uguale alla somma dei righi RE14 + RE15 col.3 + "
			+ "RE16 col.3 + RE17 col.4 + (RE19 col.4 \u2013 (RE19 col.1 + RE19 col.2 + RE19 col.3)) [##2##] di REDDITI ENC per i soggetti che hanno reddito di lavoro autonomo."),
	
	/**
	 * Codes ending 18 (RF55) are declared before those ending 17 (RG22). PF and SP use codes '50'
	 * and '55' to '59'. The SC and ENC texts at 9318 and 9418 add '75' and '76'.
	 */
	ISA_DIC_superAmmor_unico_impr_RPF_RF("9118",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F23 campo 5 [##1##] del modello ISA deve essere uguale alla somma degli importi "
			+ "indicati nel rigo RF55 [##2##] di REDDITI PF e contraddistinti dai codici '50' e/o '55' e/o '56' e/o '57' e/o '58' e/o '59'."),
	
	ISA_DIC_superAmmor_unico_impr_RPF_RG("9117",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F23 campo 5 [##1##] del modello ISA deve essere uguale alla somma degli importi "
			+ "indicati nel rigo RG22 [##2##] di REDDITI PF e contraddistinti dai codici '27' e/o '28' e/o '29' e/o '36' e/o '37' e/o '38'."),
	
	ISA_DIC_superAmmor_unico_impr_RSP_RF("9218",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F23 campo 5 [##1##] del modello ISA deve essere uguale alla somma degli importi "
			+ "indicati nel rigo RF55 [##2##] di REDDITI SP e contraddistinti dai codici '50' e/o '55' e/o '56' e/o '57' e/o '58' e/o '59'."),
	
	ISA_DIC_superAmmor_unico_impr_RSP_RG("9217",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F23 campo 5 [##1##] del modello ISA deve essere uguale alla somma degli importi "
			+ "indicati nel rigo RG22 [##2##] di REDDITI SP e contraddistinti dai codici '27' e/o '28' e/o '29' e/o '36' e/o '37' e/o '38'."),
	
	ISA_DIC_superAmmor_unico_impr_RSC_RF("9318",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F23 campo 5 [##1##] del modello ISA deve essere uguale alla somma degli importi "
			+ "indicati nel rigo RF55 [##2##] di REDDITI SC e contraddistinti dai codici '50' e/o '55' e/o '56' e/o '57' e/o '58' e/o '59' e/o '75' e/o '76'."),
	
	ISA_DIC_superAmmor_unico_impr_RNC_RF("9418",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F23 campo 5 [##1##] del modello ISA deve essere uguale alla somma degli importi "
			+ "indicati nel rigo RF55 [##2##] di REDDITI ENC e contraddistinti dai codici '50' e/o '55' e/o '56' e/o '57' e/o '58' e/o '59' e/o '75' e/o '76'."),
	
	/**
	 * The ENC RG22 variant also lists '42' and '43', which the PF and SP RG22 variants do not.
	 */
	ISA_DIC_superAmmor_unico_impr_RNC_RG("9417",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo F23 campo 5 [##1##] del modello ISA deve essere uguale alla somma degli importi "
			+ "indicati nel rigo RG22 [##2##] di REDDITI ENC e contraddistinti dai codici '27' e/o '28' e/o '29' e/o '36' e/o '37' e/o '38' e/o '42' e/o '43'."),
	
	/**
	 * Ending 19: G12 field 4 against RE7 col.1 + RE8 col.1. These are self-employment checks and
	 * have no RF or RG variants.
	 */
	ISA_DIC_superAmmor_unico_auton_RPF_RE("9119",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G12 campo 4 [##1##] del modello ISA deve essere uguale alla somma dei righi RE7 col. 1"
			+ " + RE8 col.1 [##2##] di REDDITI PF."),
	
	ISA_DIC_superAmmor_unico_auton_RSP_RE("9219",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G12 campo 4 [##1##] del modello ISA deve essere uguale alla somma dei righi RE7 col. 1"
			+ " + RE8 col.1 [##2##] di REDDITI SP."),
	
	ISA_DIC_superAmmor_unico_auton_RNC_RE("9419",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Il rigo G12 campo 4 [##1##] del modello ISA deve essere uguale alla somma dei righi RE7 col. 1"
			+ " + RE8 col.1 [##2##] di REDDITI ENC."),
	
	//Cassa Competenza
	ISA_DIC_cassaCompetenza("9501",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Se barrato F35 col.1 allora deve essere presentato il quadro RF di ##1##."),

	//Competenza Cassa
	ISA_DIC_competenzaCassa("9502",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Se barrato F35 col.2 allora deve essere presentato il quadro RG di ##1##."),
	
	//Competenza motivo esistenze
	ISA_DIC_competenzaCassa_esistenze_unico("9503",TipologiaGravitaValidationResult.SCARTO_CONFERMABILE, "Se compilato RG13 allora deve essere barrata la casella F35 col.2."),
	
	/**
	 * The semicolon ends the constant list. Java accepts the trailing comma before it, so a new
	 * constant can be added above this line without editing the previous entry.
	 */
	; 
	
	private static final String MESSAGGIO_CONTROLLO_DICHIARATO_CALCOLATO_DIVERSO = "Codice campo telematico ##1## - Valore dichiarato: ##2##, calcolato: ##3##";


/**
 * The lookup key for each outcome, held as a String such as "8041". Compare it with equals, not as
 * a number.
 */
private String codice;
	
	/**
	 * The raw template, possibly containing ##1##, ##2## or ##3## markers. It is assigned only in
	 * the constructor.
	 */
	private String messaggio;
	
	/**
	 * One of SCARTO, SCARTO_CONFERMABILE or ANOMALIA for the constants declared above.
	 */
	private TipologiaGravitaValidationResult gravita;

	/**
	 * The arguments come in the order code, severity, message, which differs from the field
	 * declaration order. Every constant above follows this order, so a new entry must too.
	 */
	private CodiceErroreValidazione(String codice, TipologiaGravitaValidationResult gravita, String messaggio) {
		this.codice = codice;
		this.gravita = gravita;
		this.messaggio = messaggio;
	}

	/**
	 * Returns the code as declared. For example, ISA_DIC_ricaviAggi_unico_RPF_RG.getCodice()
	 * yields "9100".
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * Returns the template unchanged, with any ##n## markers still in place.
	 */
	public String getMessaggio() {
		return messaggio;
	}
	
	/**
	 * Returns the severity fixed at construction. 8051 and 8052 have identical text, so this
	 * getter is what tells them apart.
	 */
	public TipologiaGravitaValidationResult getGravita() {
		return gravita;
	}
	
}
