/*
 * Shared constants for the RPF19 document: identifiers, the first-module suffix, tax rates, row
 * and column layouts of several quadri, and complete field codes.
 */
package it.zallavo.entrate.sco.modRPF2019.costanti;

public interface Costanti
{
	String DOC_MOD = "RPF";
	String DOC_ANNO = "19";
	/**
	 * Concatenates to RPF19; DOC_MOD_REDDITI gives R19.
	 */
	String DOC_ID = DOC_MOD + DOC_ANNO;
	
	String DOC_MOD_REDDITI = "R" + DOC_ANNO;

	/**
	 * Anagrafica declares these two names with other codes, so a type implementing both must
	 * qualify them.
	 */
	String webAggiuntivo = "B18";
	String webCorrettivoIntegrativo = "B19";
	
	/**
	 * Field codes join quadro, three-digit row, three-digit column and this module part, as ACE
	 * shows: RS, 037, 014, 00000001.
	 */
	String MOD1 = "00000001";
	
	//aliquote posizionate per scaglioni
	double ALIQUOTE[] = {43d,43d,43d,43d,43d,43d,43d,43d,43d,43d};

	double ALIQUOTA_IRES = 24.0;
	
	//sezione terreni e Fabbricati
	int N_RIGHI_TERRENI = 22; 
	int TERRENI_N_RIGO_TOTALI = 23; 
	int TERRENI_N_COL_REDD_DOMINICALE_IMPONIBILE = 11;
	int TERRENI_N_COL_REDD_AGRARIO = 12;
	int TERRENI_N_COL_REDD_DOMINICALE_NON_IMPONIBILE = 13;
	
	int N_RIGHI_FABBRICATI = 9; 
	int FABBRICATI_N_RIGO_TOTALI = 10; 
	
	int FABBRICATI_N_COL_IMP_ORDINARIO = 13;
	int FABBRICATI_N_COL_IMP_CEDOLARE_21 = 14;
	int FABBRICATI_N_COL_IMP_CEDOLARE_10 = 15;
	int FABBRICATI_N_COL_AB_PRINC_IMU = 16;
	int FABBRICATI_N_COL_IMMOBILI_NON_LOCATI = 17;
	int FABBRICATI_N_COL_AB_PRINC_NO_IMU = 18;

	int PRIMA_RIGA_SEZ_II_FABBRICATI = 21; 
	int ULTIMA_RIGA_SEZ_II_FABBRICATI = 23; 

	int N_RIGHI_FAMILIARI = 6;
	
	int N_RIGHI_AC = 9;
	int N_RIGHI_RH = 6;

	String REDDITI_ABITAZIONE_PRINCIPALE = "RB01001800000001";
	String PREMI_SOST_TO_ORD = "RC00401000000001";
	String PREMI_ORD_TO_SOST = "RC00401100000001";
	String ESENZIONE_FRONTALIERI = "RC00500100000001";
	String ESENZIONE_DIP = "RC00500200000001";
	String ESENZIONE_PENS = "RC00500300000001";
	String LSU = "RC00500400000001";
	
	/**
	 * These two lack the module part, which must be appended before use as field codes.
	 */
	String LAVORO_DIPENDENTE = "RC005005";
	String LAVORO_ASSIMILATO = "RC009001";
	
	String IMPRESA_ORDINARIA = "RF10100100000001";
	String IMPRESA_SEMPLIFICATA = "RG03600100000001";
	
	String ACE = "RS03701400000001";
	String ACEUTILIZZATA = "RS03701600000001";

	//quadri RX ZFU
	int N_MAX_PERIODO_ZFU = 7;
	
	int PRIMA_RIGA_SEZ_I_RX = 1;
	int ULTIMA_RIGA_SEZ_I_RX = 38;
	int PRIMA_RIGA_SEZ_II_RX = 51;
	/**
	 * Checks in section II start at row 54, though the section begins at 51.
	 */
	int PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE = 54;
	int ULTIMA_RIGA_SEZ_II_RX = 58;
	
	//quadro e riga di RP dove è costruito il campione
	String QUADRO_CAMPIONE = "RP";
	int RIGO_CAMPIONE = 90;

}
