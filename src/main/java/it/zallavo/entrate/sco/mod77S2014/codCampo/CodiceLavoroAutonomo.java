/*
 * Gives every constant a three-digit code, returned by value(), numbered consecutively from "000"
 * to "055" in declaration order. As a result, a constant's ordinal equals its code read as an
 * integer; for example, imponibile is ordinal 26 with code "026". The altriSoggetti_ block repeats
 * names from the main block under codes "044" to "055".
 */
package it.zallavo.entrate.sco.mod77S2014.codCampo;

public enum CodiceLavoroAutonomo {

	/**
	 * Starts at "000", so ordinal 0 maps to code "000".
	 */
	cfSostituto("000"),

	cfPercipiente("001"),

	cognome_denominazione("002"),

	nome("003"),

	sesso("004"),

	dataNascita("005"),

	comuneNascita("006"),

	provinciNascita("007"),

	comune("008"),

	provincia("009"),

	codRegione("010"),

	codComune("011"),

	via("012"),

	erede("013"),

	eventiEccezionali("014"),

	cfEstero("015"),

	localitaEstera("016"),

	viaEstera("017"),

	codStatoEstero("018"),

	causale("019"),

	anno("020"),

	anticipazione("021"),

	ammontareLordoCorrisposto("022"),

	sommeNonSoggetteRitenuta("023"),

	codice("024"),

	altre_sommeNonSoggetteRitenuta("025"),

	imponibile("026"),

	ritenuteAtitoloAcconto("027"),

	ritenuteAtitoloImposta("028"),

	ritenuteSospese("029"),

	addRegionaleAtitoloAcconto("030"),

	addRegionaleAtitoloImposta("031"),

	addRegionaleSospesa("032"),

	addComunaleAtitoloAcconto("033"),

	addComunaleAtitoloImposta("034"),

	addComunaleSospesa("035"),

	imponibileAnniPrecedenti("036"),

	ritenuteAnniPrecedenti("037"),

	contributiPrevidenzialiErogante("038"),

	contributiPrevidenzialiPercipiente("039"),

	speseRimborsate("040"),

	ritenuteRimborsate("041"),

	sommePrimaFallimento("042"),

	sommeCuratoreCommissario("043"),

	/**
	 * From here, codes mirror earlier fields offset by 20: imponibile "026" becomes
	 * altriSoggetti_imponibile "046", and addComunaleSospesa "035" becomes "055". causale "019"
	 * maps to "044", which breaks that offset.
	 */
	altriSoggetti_causale("044"),

	altriSoggetti_cf("045"),

	altriSoggetti_imponibile("046"),

	altriSoggetti_ritenuteAtitoloAcconto("047"),

	altriSoggetti_ritenuteAtitoloImposta("048"),

	altriSoggetti_ritenuteSospese("049"),

	altriSoggetti_addRegionaleAtitoloAcconto("050"),

	altriSoggetti_addRegionaleAtitoloImposta("051"),

	altriSoggetti_addRegionaleSospesa("052"),

	altriSoggetti_addComunaleAtitoloAcconto("053"),

	altriSoggetti_addComunaleAtitoloImposta("054"),

	altriSoggetti_addComunaleSospesa("055");

	private String value;

	/**
	 * Ordinal and code stay in step only while new constants are appended with the next number;
	 * inserting one mid-list breaks the match.
	 */
	private CodiceLavoroAutonomo(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
	
}
