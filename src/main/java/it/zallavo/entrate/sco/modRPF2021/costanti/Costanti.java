package it.zallavo.entrate.sco.modRPF2021.costanti;

/**
 * A field code is quadro, then three digits for the row, then three for the column, then an eight
 * digit module number; for example "RB01001800000001" is quadro RB, row 010, column 018, module 1.
 */
public interface Costanti {
	/**
	 * Nome della dichiarazione
	 */
	public static final String DOC_MOD		= "RPF";
	
	/**
	 * Anno di applicazione della dichiarazione
	 */
	public static final String DOC_ANNO		= "21";
	
	/**
	 * Inizio della stringa di codice
	 */
	public static final String DOC_ID		= DOC_MOD + DOC_ANNO;
	
	/**
	 *  Nome della dichiarazione
	 */
	public static final String DOC_MOD_REDDITI		= "R21";

	/**
	 * These share their names with constants in Anagrafica but use different codes (B18 and B19,
	 * not B19 and B20), so a class implementing both interfaces must qualify the name.
	 */
	public static final String webAggiuntivo= "B18";

	public static final String webCorrettivoIntegrativo     = "B19";
	
	/**
	 * Module suffix for the first module, eight digits, appended to every seven or eight character
	 * field code.
	 */
	public static final String MOD1="00000001";
	
	/**
	 * Ten entries, all equal to 43.
	 */
	public static final double[] ALIQUOTE=new double[] { 43,  43,  43,  43,  43,  43,  43,  43, 43, 43};
	
	/**
	 * Aliquota ires
	 */
	public static final double ALIQUOTA_IRES		=24;
	
	
	/**
	 * Numero di righe dei terreni
	 */
	public static final int N_RIGHI_TERRENI	= 22;
	/**
	 * Numero rigo totali dei terreni
	 */
	public static final int TERRENI_N_RIGO_TOTALI	= 23;
	/**
	 * Numero colonna redditi dominicale imponibile
	 */
	public static final int TERRENI_N_COL_REDD_DOMINICALE_IMPONIBILE	= 11;
	/**
	 * Numero colonna redditi agrario
	 */
	public static final int TERRENI_N_COL_REDD_AGRARIO	= 12;
	/**
	 * Numero colonna redditi dominicale non imponibile
	 */
	public static final int TERRENI_N_COL_REDD_DOMINICALE_NON_IMPONIBILE	= 13;
	
	/**
	* Numero di righe dei fabbricati
	*/
	public static final int N_RIGHI_FABBRICATI	= 9;
	
	/**
	* Numero rigo totali dei fabbricati
	*/
	public static final int FABBRICATI_N_RIGO_TOTALI = 10;
	
	/**
	* Numero colonna imposta ordinario
	*/
	public static final int FABBRICATI_N_COL_IMP_ORDINARIO = 13;

	/**
	* Numero colonna imposta cedolare 21% 
	*/
	public static final int FABBRICATI_N_COL_IMP_CEDOLARE_21 = 14;

	/**
	* Numero colonna imposta cedolare 10%
	*/
	public static final int FABBRICATI_N_COL_IMP_CEDOLARE_10 = 15;
	
	/**
	* Numero colonna abitazione principale IMU
	*/
	public static final int FABBRICATI_N_COL_AB_PRINC_IMU = 16;
	
	/**
	* Numero colonna immobili non locati
	*/
	public static final int FABBRICATI_N_COL_IMMOBILI_NON_LOCATI = 17;
	
	/**
	* Numero colonna abitazione principale no IMU
	*/
	public static final int FABBRICATI_N_COL_AB_PRINC_NO_IMU = 18;
	
	/**
	 * Prima riga della sezione dei fabbricati rivalutati
	 */
	public static final int PRIMA_RIGA_SEZ_II_FABBRICATI = 21;

	/**
	 * Ultima riga della sezione dei fabbricati rivalutati
	 */
	public static final int ULTIMA_RIGA_SEZ_II_FABBRICATI = 23;
	
	/**
	 * Prima riga della sezione degli assimilati
	 */
	public static final int PRIMA_RIGA_ASSIMILATI = 7;

	/**
	 * Ultima riga della sezione degli assimilati
	 */
	public static final int ULTIMA_RIGA_ASSIMILATI = 8;
	
	/**
	 * Numero di righe dei familiari
	 */
	
	public static final int N_RIGHI_FAMILIARI= 6;
	

	/**
	 * Numero di righi colonna ac
	 */
	public static final int N_RIGHI_AC					=9;
	
	/**
	 * Numero di righi colonna rh
	 */
	
	public static final int N_RIGHI_RH					=6;
	
	/**
	 * Abitazione principale in rb
	 */
	public static final String REDDITI_ABITAZIONE_PRINCIPALE	 ="RB01001800000001";
	
	/**
	 * Premi sostitutivi ordinarie
	 */
	public static final String PREMI_SOST_TO_ORD= "RC00401000000001";
	
	/**
	 * Premi ordinarie sostitutivi 
	 */
	public static final String PREMI_ORD_TO_SOST =  "RC00401100000001";
	
	/**
	 * Esenzione dipendenti frontalieri 
	 */
	public static final String ESENZIONE_FRONTALIERI =  "RC00500100000001";
	
	/**
	 * Esenzione dipendenti residenti all'estero 
	 */
	public static final String ESENZIONE_DIP =  "RC00500200000001";
	
	/**
	 * Esenzione pensionati residenti all'estero 
	 */
	public static final String ESENZIONE_PENS =  "RC00500300000001";
	
	/**
	 * LSU 
	 */
	public static final String LSU =  "RC00500400000001";
	
	
	/**
	 * LAVORO DIPENDENTE 
	 */
	public static final String LAVORO_DIPENDENTE =  "RC005005";
	
	/**
	 * LAVORO ASSIMILATO
	 */
	public static final String LAVORO_ASSIMILATO = "RC009001";
	
	/**
	 * IMPRESA ORDINARIA
	 */
	public static final String IMPRESA_ORDINARIA = "RF10100100000001";
	
	/**
	 * IMPRESA_SEMPLIFICATA
	 */
	public static final String IMPRESA_SEMPLIFICATA = "RG03600100000001";
	
	/**
	 * ACE
	 */
	public static final String ACE = "RS03701400000001";
	
	
	/**
	 * ACEUTILIZZATA
	 */
	public static final String ACEUTILIZZATA = "RS03701600000001";
	
	/**
	 * NUMERO MASSIMO PERIODI DA INSERIRE NEL QUADRO RH 
	 */
	public static final int N_MAX_PERIODO_ZFU	= 9;
	
	/**
	 * Prima riga della sezione I del quadro 730/5
	 */
	public static final int PRIMA_RIGA_SEZ_I_RX = 1;

	/**
	 * Ultima riga della sezione I del quadro 730/5
	 */
	public static final int ULTIMA_RIGA_SEZ_I_RX = 42;
	
	/**
	 * Prima riga della sezione II del quadro 730/5
	 */
	public static final int PRIMA_RIGA_SEZ_II_RX = 51;

	/**
	 * Prima riga della sezione II delle deduzioni/detrazioni da controllare del quadro 730/5
	 */
	public static final int PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE = 54;

	/**
	 * Ultima riga della sezione II del quadro 730/5
	 */
	public static final int ULTIMA_RIGA_SEZ_II_RX = 57;
	
	/**
	 * Riga delle ritenute del quadro 730/5
	 */
	public static final int RIGA_RITENUTE_RX = 58;

	/**
	 * Riga dei versamenti periodici del quadro 730/5
	 */
	public static final int RIGA_VERSAMENTI_PERIODICI_RX = 59;
		
	/**
	 * Quadro and row that DatiAgevolazioneCampione_PF passes to the base-class calculations.
	 */
	public static final String QUADRO_CAMPIONE = "RP";
	
	public static final int RIGO_CAMPIONE = 90;
	
	/**
	 * Given as a fraction (0.4), unlike ALIQUOTA_IRES, which is a percentage (24).
	 */
	public final static double PERC_IRPEF=0.4;
	
	public final static double PERC_ISA=0.5;
}
