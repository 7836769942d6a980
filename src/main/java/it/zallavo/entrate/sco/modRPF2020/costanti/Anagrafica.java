/*
 * Gathers the cell codes of the personal-data section as constants, each String a "B" plus a
 * number and each int the same kind of number without the prefix, and extends the shared
 * Anagrafica interface so both sets are reachable through one type. As interface fields, every one
 * is implicitly public, static and final.
 */
package it.zallavo.entrate.sco.modRPF2020.costanti;

public interface Anagrafica extends it.zallavo.entrate.sco.modRedditi2020.Anagrafica {

	// identificativi
	public final String webAggiuntivo = "B19";
	public final String webCorrettivoIntegrativo = "B20";

	public final String partitaIVA = "B28";
	public final String data_nascita = "B34";
	public final String sesso = "B35";
	public final String stato_civile = "B36";

	/**
	 * The balance group (B50 to B52) and the advance group (B54 to B56) mirror each other;
	 * DatiAttivitaSportive reads codiceComuneSaldo, trimmed, to pick the municipal rates.
	 */
	public final String provinciaComuneAnnoImposta = "B50";
	public final String codiceComuneSaldo = "B51";
	public final String codiceComuneFusioneSaldo = "B52";

	public final String provinciaComuneAcconto = "B54";
	public final String codiceComuneAcconto = "B55";
	public final String codiceComuneFusioneAcconto = "B56";

	public final String dataInizioPeriodoImposta = "B62";
	public final String dataFinePeriodoImposta = "B63";
	public final String codiceStato = "B64";

	public final String codiceImmobiliSequestrati = "B65";
	// liquidazione volontaria
	public final String liquidazioneVolontaria = "B67";
	// versamento RAI
	public final String casellaRAI = "B68";

	/**
	 * The explicit static here and below changes nothing, since interface fields are static
	 * anyway.
	 */
	public static final String codicePaeseEstero = "B163";
	public static final String casellaShumacker = "B167";

	public final String firma = "B159";
	public final String dataCarica = "B183";

	public final String casella_uffici = "B225";

	// CONTROLLI PF
	public final int firma_int = 159;
	public final int codiceStato_int = 70;
	public final int primaScelta8_int = 71;
	public final int sceltaNonEffettuata8_int = 84;
	public final int Anomalia8_int = 85;
	public final int sceltaNonEffettuata5_int = 100;
	public final int sceltaPartiti_int = 103;
	public final int sceltaNonEffettuata2_int = 105;
	public final int ultimaSceltaPartiti_int = 106;
	public final int codiceFiscaleRappresentante_int = 181;
	public final int dataInizioProcedura_int = 196;
	public final int invioAvvisoDichiarazioni_int = 157;
	public final int invioAvvisoAltreComunicazioni_int = 158;

	public final int CFIntermediario_int = 200;
	public final int soggettoChePredisponeDichiarazione_int = 201;
	public final int ricezioneAvvisoDichiarazioni_int = 202;
	public final int ricezioneAvvisoAltreComunicazioni_int = 203;
	public final int dataImpegno_int = 204;
	public final int firmaImpegno_int = 205;
	public final static String CF_intermediario = "B200";
	public final static String impegno = "B201";
	public final static String esonero = "B206";
	public final static int esonero_int = 206;

	/**
	 * Each first/last pair marks a range of field positions, here 207 to 210 and then 211 to 213.
	 */
	public final int primoCampoVisto_int = 207;
	public final int ultimoCampoVisto_int = 210;

	public final int primoCampoCertificazione_int = 211;
	public final int ultimoCampoCertificazione_int = 213;

}
