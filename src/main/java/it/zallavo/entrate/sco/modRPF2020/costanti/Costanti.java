/*
 * Fixed identifiers, row counts, column positions and full field codes for the RPF20 return,
 * shared by the classes that implement this interface. A full code is a quadro (2 letters), rigo
 * (3 digits), colonna (3 digits) and module (8 digits), as in "RL021001" followed by MOD1.
 */
package it.zallavo.entrate.sco.modRPF2020.costanti;

public interface Costanti {

	// identificativi del documento
	public final String DOC_MOD = "RPF"; // modello
	public final String DOC_ANNO = "20"; // anno

	// id documento
	public final String DOC_ID = DOC_MOD + DOC_ANNO;
	/**
	 * Evaluates to "R20", while DOC_ID above evaluates to "RPF20".
	 */
	public final String DOC_MOD_REDDITI = "R" + DOC_ANNO;
	public final static String webAggiuntivo = "B18";
	public final static String webCorrettivoIntegrativo = "B19";

    /**
     * First-module value of the eight-digit suffix that other code builds for each module with
     * Util.formNum(8, n).
     */
    public final static String MOD1 ="00000001";
	/**
	 * Ten entries, all 43, in percent points like ALIQUOTA_IRES below, unlike the fractions
	 * PERC_IRPEF and PERC_ISA at the end.
	 */
	public final static double ALIQUOTE[] = { 43,43,43,43,43,43,43,43,43,43 };
	public final static double ALIQUOTA_IRES = 24;

	/**
	 * Each totals row sits right after the last data row: 22 land rows with totals in row 23, and
	 * below, 9 building rows with totals in row 10.
	 */
	public final static int N_RIGHI_TERRENI = 22;
	public final static int TERRENI_N_RIGO_TOTALI = 23;
	public final static int TERRENI_N_COL_REDD_DOMINICALE_IMPONIBILE = 11;
	public final static int TERRENI_N_COL_REDD_AGRARIO = 12;
	public final static int TERRENI_N_COL_REDD_DOMINICALE_NON_IMPONIBILE = 13;

	public final static int N_RIGHI_FABBRICATI = 9;
	public final static int FABBRICATI_N_RIGO_TOTALI = 10;
	public final static int FABBRICATI_N_COL_IMP_ORDINARIO = 13;
	public final static int FABBRICATI_N_COL_IMP_CEDOLARE_21 = 14;
	public final static int FABBRICATI_N_COL_IMP_CEDOLARE_10 = 15;
	public final static int FABBRICATI_N_COL_AB_PRINC_IMU = 16;
	public final static int FABBRICATI_N_COL_IMMOBILI_NON_LOCATI = 17;
	public final static int FABBRICATI_N_COL_AB_PRINC_NO_IMU = 18;
	public final static int PRIMA_RIGA_SEZ_II_FABBRICATI = 21;
	public final static int ULTIMA_RIGA_SEZ_II_FABBRICATI = 23;

	public final static int PRIMA_RIGA_ASSIMILATI=7;
	public final static int ULTIMA_RIGA_ASSIMILATI=8;

	public final static int N_RIGHI_FAMILIARI = 6;
	public final static int N_RIGHI_AC = 9;
	public final static int N_RIGHI_RH = 6;

	/**
	 * Full codes with the module suffix already attached; RB01001800000001 splits as RB, row 010,
	 * column 018, module 00000001.
	 */
	public final static String REDDITI_ABITAZIONE_PRINCIPALE = "RB01001800000001";
	public final static String PREMI_SOST_TO_ORD = "RC00401000000001";
	public final static String PREMI_ORD_TO_SOST = "RC00401100000001";
	public final static String ESENZIONE_FRONTALIERI = "RC00500100000001";
	public final static String ESENZIONE_DIP = "RC00500200000001";
	public final static String ESENZIONE_PENS = "RC00500300000001";
	// lavori socialmente utili
	public final static String LSU = "RC00500400000001";

	/**
	 * These two stop at the column, so callers must append a module suffix before reading them.
	 */
	public final static String LAVORO_DIPENDENTE = "RC005005";
	public final static String LAVORO_ASSIMILATO = "RC009001";

	public final static String IMPRESA_ORDINARIA = "RF10100100000001";
	public final static String IMPRESA_SEMPLIFICATA = "RG03600100000001";
	public final static String ACE = "RS03701400000001";
	public final static String ACEUTILIZZATA="RS03701600000001";
	

	//Limite massimo righi compilati nel periodo agevolativo per il rigo 90
	public final static int N_MAX_PERIODO_ZFU=8;
	public final static int PRIMA_RIGA_SEZ_I_RX = 1;
	public final static int ULTIMA_RIGA_SEZ_I_RX = 39;

	public final static int PRIMA_RIGA_SEZ_II_RX = 51;
	public final static int PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE = 54;
	public final static int ULTIMA_RIGA_SEZ_II_RX = 57;

	/**
	 * Same quadro and row that DatiAgevolazioneCampione_PF passes as the literals "RP" and 90.
	 */
	public final static String QUADRO_CAMPIONE = "RP";
	public final static int RIGO_CAMPIONE = 90;


	public final static double PERC_IRPEF = 0.4;
	public final static double PERC_ISA = 0.5;

}
