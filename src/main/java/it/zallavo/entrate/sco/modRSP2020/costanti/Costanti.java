package it.zallavo.entrate.sco.modRSP2020.costanti;

/**
 * Shared constants; any row or column number here must match the layout of the quadri it indexes.
 */
public interface Costanti {
	/***************************************************************************
	 * Informazioni su Dichiarazione
	 **************************************************************************/

	String DOC_MOD = "RSP";
	String DOC_ANNO = "20";
	/**
	 * Concatenated at compile time, so DOC_ID is "RSP20"; changing DOC_MOD or DOC_ANNO changes it
	 * too.
	 */
	String DOC_ID = DOC_MOD + DOC_ANNO;
	String DOC_MOD_REDDITI = "R20";

	/***************************************************************************
	 * Moduli
	 **************************************************************************/
	String webAggiuntivo = "B18";

	/**
	 * Codes of the form B + digits appear to be positions in record B, as used by
	 * ModelloRedditi20.
	 */
	String webCorrettivoIntegrativo = "B19";

	/**
	 * Same value as ModelloRedditi20.mod1; the module suffix of every field code.
	 */
	String MOD1 = "00000001";
	
	/***************************************************************************
	 * TERRENI
	 **************************************************************************/
	// NUMERO RIGHI MAX SEZIONE I TERRENI
	int N_RIGHI_TERRENI = 22;

	// TERRENI: numero di riga quadro RA
	int TERRENI_N_RIGO_TOTALI = 23;

	// TERRENI: numero di colonna quadro RA
	int TERRENI_N_COL_REDD_DOMINICALE_IMPONIBILE = 11;

	// TERRENI: numero di colonna quadro RA
	int TERRENI_N_COL_REDD_AGRARIO = 12;

	// TERRENI: numero di colonna quadro RA
	int TERRENI_N_COL_REDD_DOMINICALE_NON_IMPONIBILE = 13;

	/***************************************************************************
	 * FABBRICATI
	 **************************************************************************/
	// NUMERO RIGHI MAX SEZIONE I FABBRICATI
	int N_RIGHI_FABBRICATI = 9;

	// FABBRICATI: numero di riga quadro RB
	int FABBRICATI_N_RIGO_TOTALI = 10;

	// FABBRICATI: numero di colonna quadro RB
	int FABBRICATI_N_COL_IMP_ORDINARIO = 13;

	// FABBRICATI: numero di colonna quadro RB
	int FABBRICATI_N_COL_IMP_CEDOLARE_21 = 14;

	// FABBRICATI: numero di colonna quadro RB
	int FABBRICATI_N_COL_IMP_CEDOLARE_10 = 15;

	// FABBRICATI: numero di colonna quadro RB
	int FABBRICATI_N_COL_AB_PRINC_IMU = 16;

	// FABBRICATI: numero di colonna quadro RB
	int FABBRICATI_N_COL_IMMOBILI_NON_LOCATI = 17;

	// FABBRICATI: numero di colonna quadro RB
	int FABBRICATI_N_COL_AB_PRINC_NO_IMU = 18;

	// PRIMA RIGA SEZIONE II FABBRICATI
	int PRIMA_RIGA_SEZ_II_FABBRICATI = 21;
	// ULTIMA RIGA SEZIONE II FABBRICATI
	int ULTIMA_RIGA_SEZ_II_FABBRICATI = 29;
	
	// NUMERO RIGHI TABELLA FAMILIARI
	int N_RIGHI_FAMILIARI = 6;
	
	// NUMERO RIGHI TABELLA AC
	int N_RIGHI_AC = 9;

	// NUMERO RIGHI TABELLA RH
	int N_RIGHI_RH = 6;
	
	/**
	 * Field codes are quadro (2 chars) + row (3 digits) + column (3 digits) + module (8 digits),
	 * e.g. RB + 010 + 018 + 00000001.
	 */
	String REDDITI_ABITAZIONE_PRINCIPALE = "RB01001800000001";
	String IMPRESA_ORDINARIA = "RF10100100000001";
	String IMPRESA_SEMPLIFICATA = "RG03600100000001";
	
	// QUADRO_RS
	String ACE =  "RS03701400000001";
	/**
	 * Same layout as ACE, row 037 of quadro RS, column 016 instead of 014.
	 */
	String ACEUTILIZZATA =  "RS03701600000001";
	// N_MAX_PERIODO_ACE (N° Max righe Tabella Credito ACE Utilizzato + N° Max righe Tabella Credito ACE Trasferito)
	int N_MAX_PERIODO_ACE = 6;
	
	// PRIMA RIGA SEZIONE Cont. di solidarietà / Mobili/immobili/partecipazioni da imp.fam. RX
	int PRIMA_RIGA_SEZ_I_RX = 1;
	
	// ULTIMA RIGA SEZIONE Contributi di solidarietà / Mobili/immobili/partecipazioni da imp.fam. RX
	int ULTIMA_RIGA_SEZ_I_RX = 16;
	
	// PRIMA RIGA SEZIONE Comunicazione dati per calcolo Iperammortamento (Dati generali) RX
	int PRIMA_RIGA_SEZ_II_RX = 21;
	
	// PRIMA RIGA SEZIONE Comunicazione dati x Iperammortamento (Dati da verificare) RX
	int PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE = 21;
	
	// ULTIMA RIGA SEZIONE Comunicazione dati per il calcolo del maggior costo agevolabile RX
	int ULTIMA_RIGA_SEZ_II_RX = 24;
	
	// PRIMA RIGA SEZIONE eccedenze in franchigia/reddito d'impresa per familiari collaboratori RX
	int PRIMA_RIGA_SEZ_III_RX = 51;
	

}
