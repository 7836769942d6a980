/*
 * Maps registry and signature items to B-prefixed field codes, while the _int constants give bare
 * field numbers in the same numbering, such as firma B159 and firma_int 159.
 */
package it.zallavo.entrate.sco.modRPF2019.costanti;


/**
 * Any constant declared here hides a same-named constant of the extended interface.
 */
public interface Anagrafica extends it.zallavo.entrate.sco.modRedditi2020.Anagrafica
{
	String webAggiuntivo = "B19";
	String webCorrettivoIntegrativo = "B20";

	String partitaIVA = "B28";

	String data_nascita = "B34";
	String sesso = "B35";
	String stato_civile = "B36";
	
	String provinciaComuneAnnoImposta = "B50";
	String codiceComuneSaldo = "B51";
	String codiceComuneFusioneSaldo = "B52";
	
	String codiceComuneAcconto = "B55";
	String codiceComuneFusioneAcconto = "B56";
	
	String dataInizioPeriodoImposta = "B62"; 
	String dataFinePeriodoImposta = "B63";
	String codiceStato = "B64";
	
	
	String codiceImmobiliSequestrati = "B66";
	
	String liquidazioneVolontaria = "B68";
	String casellaRAI = "B69";
	
	String codicePaeseEstero = "B163";
	
	String casellaShumacker = "B167";
	
	String firma = "B159";
	
	String dataCarica = "B183";
	
	String casella_uffici = "B225";
	
	
	int firma_int = 159;
	
	int primaScelta8_int = 71;
	
	int sceltaNonEffettuata8_int = 84;
	int Anomalia8_int = 85;
	
	int sceltaNonEffettuata5_int = 100;
	
	int sceltaPartiti_int = 103;
	
	int sceltaNonEffettuata2_int = 105;
	int ultimaSceltaPartiti_int = 106;

	
	int codiceFiscaleRappresentante_int = 181;
	int dataInizioProcedura_int = 196;

	
	int invioAvvisoDichiarazioni_int = 157;
	int invioAvvisoAltreComunicazioni_int = 158;
	
	int CFIntermediario_int = 200;
	int soggettoChePredisponeDichiarazione_int = 201;
	int ricezioneAvvisoDichiarazioni_int = 202;
	int ricezioneAvvisoAltreComunicazioni_int = 203;
	int dataImpegno_int = 204;
	int firmaImpegno_int = 205;
	
	String CF_intermediario = "B200";
	
	/**
	 * Names the same field 201 that soggettoChePredisponeDichiarazione_int numbers.
	 */
	String impegno = "B201";
	
	String esonero = "B206";
	int esonero_int = 206;
	
	
	/**
	 * Bounds are inclusive: 207 to 210 spans four fields, 211 to 213 three.
	 */
	int primoCampoVisto_int = 207;
	int ultimoCampoVisto_int = 210;
	
	int primoCampoCertificazione_int = 211;
	int ultimoCampoCertificazione_int = 213;

}
