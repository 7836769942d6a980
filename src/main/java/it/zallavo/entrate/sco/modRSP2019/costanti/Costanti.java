/*
 * Shared constants exposed as interface fields: document identifiers, a ten-entry rate table, and
 * the row and column indices that locate totals and section bounds in the land, building and RX
 * sections.
 */
package it.zallavo.entrate.sco.modRSP2019.costanti;

public interface Costanti {

    public static final String DOC_MOD						="RSP";
	public static final String DOC_ANNO						="18";
	public static final String DOC_ID						= DOC_MOD+DOC_ANNO;	//=RSP18
	public static final String DOC_MOD_REDDITI				="R18";
	public static final String webAggiuntivo				="B18";
	public static final String webCorrettivoIntegrativo		="B19";

	/**
	 * Eight-digit module suffix, the same value as ModelloRedditi19.mod1, appended to a field code
	 * to address the first module.
	 */
	public static final String MOD1 = "00000001";



	/**
	 * Ten entries, each 43, so valid indices run from 0 to 9.
	 */
	public static final double[] ALIQUOTE = {43,43,43,43,43,43,43,43,43,43};


	public static final int N_RIGHI_TERRENI = 22;
	/**
	 * The totals row comes right after the 22 detail rows.
	 */
	public static final int TERRENI_N_RIGO_TOTALI = 23;
	public static final int TERRENI_N_COL_REDD_DOMINICALE_IMPONIBILE = 11;
	public static final int TERRENI_N_COL_REDD_AGRARIO = 12;
	public static final int TERRENI_N_COL_REDD_DOMINICALE_NON_IMPONIBILE = 13;


	public static final int N_RIGHI_FABBRICATI = 9;
	/**
	 * Derived from the detail row count so the totals row follows the last detail row: 9 + 1 = 10.
	 */
	public static final int FABBRICATI_N_RIGO_TOTALI = N_RIGHI_FABBRICATI+1;
	public static final int FABBRICATI_N_COL_IMP_ORDINARIO = 13;
	public static final int FABBRICATI_N_COL_IMP_CEDOLARE_21 = 14;
	public static final int FABBRICATI_N_COL_IMP_CEDOLARE_10 = 15;
	public static final int FABBRICATI_N_COL_AB_PRINC_IMU = 16;
	public static final int FABBRICATI_N_COL_IMMOBILI_NON_LOCATI = 17;
	public static final int FABBRICATI_N_COL_AB_PRINC_NO_IMU = 18;

	public static final int PRIMA_RIGA_SEZ_II_FABBRICATI = 21;
	/**
	 * Rows 21 to 29 inclusive span nine rows, the same count as N_RIGHI_FABBRICATI.
	 */
	public static final int ULTIMA_RIGA_SEZ_II_FABBRICATI = 29;

	public static final int N_RIGHI_FAMILIARI = 6;
	public static final int N_RIGHI_AC = 9;
	public static final int N_RIGHI_RH = 6;

	public static final String REDDITI_ABITAZIONE_PRINCIPALE	="RB01001800000001";

	public static final String IMPRESA_ORDINARIA	="RF10100100000001";
	public static final String IMPRESA_SEMPLIFICATA	="RG03600100000001";

	public static final String ACE	="RS03701400000001";
	public static final String ACEUTILIZZATA	="RS03701600000001";
	public static final int N_MAX_PERIODO_ACE = 6;

	public static final int PRIMA_RIGA_SEZ_I_RX = 1;
	public static final int ULTIMA_RIGA_SEZ_I_RX = 16;

	public static final int PRIMA_RIGA_SEZ_II_RX = 21;
	/**
	 * Same value as PRIMA_RIGA_SEZ_II_RX, so section II covers rows 21 to 24 either way.
	 */
	public static final int PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE = 21;
	public static final int ULTIMA_RIGA_SEZ_II_RX = 24;

	public static final int PRIMA_RIGA_SEZ_III_RX = 51;


    }
