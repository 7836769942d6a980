package it.zallavo.entrate.sco.modRPF2021.costanti;


/**
 * Field codes here are "B" plus the field number; several of them also appear below as int
 * constants with the same number, such as esonero and esonero_int, and the two forms must stay in
 * step.
 */
public interface Anagrafica extends it.zallavo.entrate.sco.modRedditi2020.Anagrafica
{
	/**
	 * Dichiarazione web utilizzabile come aggiuntivo
	 */
	public static final String webAggiuntivo			= "B19";

	/**
	 * Dichiarazione web utilizzabile come correttivo/integrativo
	 */
	public static final String webCorrettivoIntegrativo= "B20";
	
	/**
	 * Each String constant is a field key passed to the document accessors, so changing one
	 * silently reads a different field.
	 */
	public static final String partitaIVA              = "B28";

	/**
	 * Must keep the same number as codice_eventi_eccezionali_int.
	 */
	public static final String codice_eventi_eccezionali              = "B171";

	public static final String data_nascita            = "B34";

	public static final String sesso                   = "B35";

	public static final String stato_civile            = "B36";

 	/**
 	 * The saldo group (B50 to B52) and the acconto group (B54 to B56) follow the same order:
 	 * province, municipality code, merged municipality code.
 	 */
 	public static final String provinciaComuneAnnoImposta	= "B50";
	public static final String codiceComuneSaldo		   = "B51";
	public static final String codiceComuneFusioneSaldo	   = "B52";
	public static final String provinciaComuneAcconto		= "B54";
	public static final String codiceComuneAcconto			= "B55";
	public static final String codiceComuneFusioneAcconto	= "B56";

	public static final String dataInizioPeriodoImposta= "B57";
	public static final String dataFinePeriodoImposta= "B58";

	public static final String codiceStato = "B59";
	public static final String liquidazioneVolontaria  = "B61";

	//cassetto
	public static final String codiceImmobiliSequestrati=  "B62";
	public static final String casellaRAI= "B64";
	public static final String codicePaeseEstero= "B163";
	public static final String casellaShumacker= "B167";
	
	
	/**
	 * Codice dello stato estero per gli impatriati
	 */
	public static final String codice_stato_estero_impatriati			= "B170";

	/**
	 * Firma
	 */
	public static final String firma			= "B159";
	
	public static final String dataCarica= "B183";
	
	public static final String casella_uffici = "B225";
	

	//---Campi da AF ----
	
	//--- Scelta 8 ---
	public static final int firma_int       	= 159;
	/**
	 * These int constants are bare field numbers, not "B" keys, so prefix them with "B" to read a
	 * field.
	 */
	public static final int codiceStato_int         = 66;
	public static final int primaScelta8_int        = 67;
	/**
	 * Scelta 8 fields run from codiceStato_int 66 through Anomalia8_int 81; range checks rely on
	 * this order.
	 */
	public static final int sceltaNonEffettuata8_int= 80;
	public static final int Anomalia8_int	  		= 81;
		
	//--- Scelta 5 ---
	public static final int sceltaNonEffettuata5_int= 96;
	
	//--- Scelta partiti ---
	public static final int sceltaPartiti_int       = 98;
	
	//--- Scelta NON effettuata destinazione 2 per 1000 ---
	public static final int sceltaNonEffettuata2_int= 100;
	
	//--- Scelta NON effettuata destinazione 2 per 1000 assegnazione partiti ---
	public static final int sceltaNonEffettuata2Ass_int= 104;

	//--- Ultimo campo delle scelte ---
	public static final int ultimoCampoScelte_int   = 106;
	
	/**
	 * codice fiscale del rappresentante (solo per PG invio web)
	 */
	public static final int codiceFiscaleRappresentante_int = 181;
	
	/**
	 * Data particolare che indica l'inizio della procedura di accertamento
	 */
	public static final int dataInizioProcedura_int = 196;
	/**
	 * Rappresenta l'invio avviso di presentazione dichiarazioni
	 */
	public static final int invioAvvisoDichiarazioni_int = 157;
	/**
	 * Rappresenta l'invio avviso di presentazione altre comunicazioni
	 */
	public static final int invioAvvisoAltreComunicazioni_int = 158;
	/**
	 * cf intermediario
	 */
	public static final int CFIntermediario_int 	= 200;
	/**
	 * Rappresenta il soggetto che predispone la dichiarazione.
	 */
	public static final int soggettoChePredisponeDichiarazione_int = 201;
	/**
	 * Rappresenta la ricezione avviso di presentazione dichiarazioni.
	 */
	public static final int ricezioneAvvisoDichiarazioni_int = 202;
	/**
	 * Rappresenta la ricezione avviso di presentazione altre comunicazioni.
	 */
	public static final int ricezioneAvvisoAltreComunicazioni_int = 203;
	/**
	 * data impegno delega
	 */
	public static final int dataImpegno_int			= 204;
	/**
	 * firma impegno delega
	 */
	public static final int firmaImpegno_int			= 205;
	
	
	
	/**
	* Codice fiscale Intermediario
	*/
	public static final String CF_intermediario		= "B200";
	/**
	 * impegno delega
	 */
	public static final String impegno			= "B201";
	/**
	 * Esonero della presentazione tramite intermediario
	 * B206
	 */
	public static final String esonero				= "B206";
	/**
	 * Must keep the same number as the esonero key B206.
	 */
	public static final int esonero_int				= 206;
	

	//---Campi da AF ----
	
	public static final int primoCampoVisto_int     = 207;	
	/**
	 * The bounds are inclusive: the visto block spans fields 207 to 210, four fields.
	 */
	public static final int ultimoCampoVisto_int    = 210;
	
	//---Campi da AF ----
	
	public static final int primoCampoCertificazione_int=211;
	/**
	 * The bounds are inclusive: the certificazione block spans fields 211 to 213.
	 */
	public static final int ultimoCampoCertificazione_int=213;
	/**
	 * Int form of codice_eventi_eccezionali ("B171"); keep both on 171.
	 */
	public static final int codice_eventi_eccezionali_int	= 171;
}
