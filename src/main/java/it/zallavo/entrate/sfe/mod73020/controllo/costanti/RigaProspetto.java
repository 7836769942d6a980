/*
 * Names the row numbers of the summary. The sequence goes from the income rows, through the
 * deduction, credit and surcharge rows, to the CEDOLARE rows, and ends with the RESIDUO and RATA
 * rows. Numbers rise in declaration order but leave gaps, so a loop between two constants also
 * passes rows with no name here. Every value in this interface is distinct, which lets them serve
 * as case labels of one switch. The same numbers appear in other interfaces of this package under
 * other names.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.costanti;

public interface RigaProspetto {
	
	/**
	 * Rows 1 to 7 hold the individual income kinds. Rows 8 to 10 have no name.
	 */
	public static final int RIGA_DOMINICALI = 1;
	public static final int RIGA_AGRARI = 2;
	public static final int RIGA_FABBRICATI = 3;
	public static final int RIGA_LAVORO_DIP = 4;
	public static final int RIGA_ALTRI_REDD = 5;
	public static final int RIGA_IMP_CEDOLARE = 6;
	public static final int RIGA_ABIT_PRINC_NO_IMU = 7;
	/**
	 * The total jumps to 11, right after the last income row.
	 */
	public static final int RIGA_REDDITO_COMPLESSIVO = 11;
	public static final int RIGA_DED_ABIT_PRINC = 12;
	
	/**
	 * Rows 13 to 16 follow on without a gap, then the sequence jumps to 21.
	 */
	public static final int RIGA_ONERI_DEDUCIBILI = 13;
	public static final int RIGA_REDDITO_IMPONIBILE = 14;
	public static final int RIGA_COMPENSI_ATT_SPORT = 15;
	public static final int RIGA_IMPOSTA_LORDA = 16;
	/**
	 * Rows 21 to 33 are continuous, one per detraction kind. Rows 34 to 36 are then skipped before
	 * RIGA_DETRAZIONE_INQUILINI at 37.
	 */
	public static final int RIGA_DETRAZIONE_CONIUGE = 21;
	public static final int RIGA_DETRAZIONE_FIGLI = 22;
	public static final int RIGA_ULTERIORE_DETR_FIGLI = 23;
	public static final int RIGA_DETRAZIONE_ALTRI_FAM = 24;
	public static final int RIGA_DETRAZIONE_LAVORO_DIP = 25;
	public static final int RIGA_DETRAZIONE_PENSIONE = 26;
	public static final int RIGA_DETRAZIONE_ASSIMILATI = 27;
	public static final int RIGA_DETRAZIONE_ONERI = 28;
	public static final int RIGA_DETRAZIONE_INTERVENTI_RECUPERO = 29;
	public static final int RIGA_DETRAZIONE_SPESE_ARREDOO = 30;
	public static final int RIGA_DETRAZIONE_INTERVENTI_RISPARMIO_ENERG = 31;
	public static final int RIGA_DETRAZIONE_ARREDO_GIOVANI_COPPIE = 32;
	public static final int RIGA_DETRAZIONE_IVA_ABITAZIONI = 33;
	public static final int RIGA_DETRAZIONE_INQUILINI = 37;
	public static final int RIGA_ALTRE_DETRAZIONI = 38;
	public static final int RIGA_DETRAZIONE_SICUREZZA = 39;
	public static final int RIGA_DETRAZIONE_RICARICA = 40;
	/**
	 * The CREDITO_ rows run from 41 to 45 with no gaps. Rows 46 and 47 are unnamed.
	 */
	public static final int RIGA_CREDITO_PRIMA_CASA = 41;
	public static final int RIGA_CREDITO_0CCUPAZIONE = 42;
	public static final int RIGA_CREDITO_FONDI_PENSIONE = 43;
	public static final int RIGA_CREDITO_MEDIAZIONI = 44;
	public static final int RIGA_CREDITO_NEGOZIAZIONI = 45;
	/**
	 * The total sits at 48, and the net tax at 50. Nothing is named 49.
	 */
	public static final int RIGA_TOT_DETRAZIONI_CREDITI = 48;
	public static final int RIGA_IMPOSTA_NETTA = 50;
	/**
	 * Rows 51 to 64 are continuous and cover the credits, residuals, ritenute, the difference, the
	 * surplus, the acconti and the refunds.
	 */
	public static final int RIGA_CREDITO_ALTRI_SISMA_ABRUZZO = 51;
	public static final int RIGA_CREDITO_ABITAZIONE_SISMA_ABRUZZO = 52;
	public static final int RIGA_CREDITO_IMPOSTA_ESTERO = 53;
	public static final int RIGA_CREDITO_IMPOSTA_CULTURA = 54;
	public static final int RIGA_CREDITO_IMPOSTA_SCUOLA = 55;
	public static final int RIGA_CREDITO_IMPOSTA_VIDEOSORVEGLIANZA = 56;
	public static final int RIGA_ALTRI_CREDITI_IMPOSTA = 57;
	public static final int RIGA_CREDITI_RESIDUI = 58;
	public static final int RIGA_RITENUTE = 59;
	public static final int RIGA_DIFFERENZA = 60;
	public static final int RIGA_ECCEDENZA_PREC_DICH = 61;
	public static final int RIGA_ACCONTI_VERSATI = 62;
	public static final int RIGA_RESTITUZIONE_BONUS = 63;
	public static final int RIGA_DETRAZIONI_CREDITI_RIMBORSATI_SOS = 64;
	/**
	 * Row 65 is skipped, so the BONUS_ rows are 66 to 68.
	 */
	public static final int RIGA_BONUS_SPETTANTE = 66;
	public static final int RIGA_BONUS_RICONOSCIUTO = 67;
	public static final int RIGA_BONUS_RESTITUZIONE = 68;
	/**
	 * Rows 71 to 79 are continuous. The surcharge rows come in threes (base, CERT, PREC) for the
	 * regional and municipal cases, then a pair for the municipal acconto.
	 */
	public static final int RIGA_IMPONIBILE_ADDIZIONALI = 71;
	public static final int RIGA_ADDIZIONALE_REGIONALE = 72;
	public static final int RIGA_ADDIZIONALE_REGIONALE_CERT = 73;
	public static final int RIGA_ADDIZIONALE_REGIONALE_PREC = 74;
	public static final int RIGA_ADDIZIONALE_COMUNALE = 75;
	public static final int RIGA_ADDIZIONALE_COMUNALE_CERT = 76;
	public static final int RIGA_ADDIZIONALE_COMUNALE_PREC = 77;
	public static final int RIGA_ACCONTO_ADDIZIONALE_COMUNALE = 78;
	public static final int RIGA_ACCONTO_ADDIZIONALE_COMUNALE_CERT = 79;
	
	/**
	 * The CEDOLARE rows are 80 to 83, right after the surcharge rows.
	 */
	public static final int RIGA_CEDOLARE = 80;
	public static final int RIGA_CEDOLARE_DIFFERENZA = 81;
	public static final int RIGA_CEDOLARE_ECCEDENZA = 82;
	public static final int RIGA_CEDOLARE_ACCONTI = 83;
	
	/**
	 * After a jump to 130, rows 130 to 137 are continuous. The numbering then resumes at 147,
	 * leaving 138 to 146 unnamed.
	 */
	public static final int RIGA_RESIDUO_EROGAZIONI_CULTURA = 130;
	public static final int RIGA_RESIDUO_PRIMA_CASA = 131;
	public static final int RIGA_RESIDUO_OCCUPAZIONE = 132;
	public static final int RIGA_RESIDUO_ABITAZIONE_SISMA_ABRUZZO = 133;
	public static final int RIGA_RESIDUO_FONDO_PENS = 134;
	public static final int RIGA_RESIDUO_MEDIAZIONI = 135;
	public static final int RIGA_TOTALE_SPESE_RATEIZZATE = 136;
	public static final int RIGA_REDD_RIFERIMENTO = 137;
	/**
	 * Rows 147 to 155 run without gaps. The RATA_ rows then start at 158, leaving 156 and 157
	 * unnamed.
	 */
	public static final int RIGA_FONDIARI_NON_IMP = 147;
	public static final int RIGA_REDDITO_ABIT_PRINC = 148;
	public static final int RIGA_RESIDUO_SOMME_RESTITUITE = 149;
	public static final int RIGA_RESIDUO_EROGAZIONI_SCUOLA = 150;
	public static final int RIGA_RESIDUO_NEGOZIAZIONE = 151;
	public static final int RIGA_RESIDUO_VIDEOSORVEGLIANZA = 152;
	public static final int RIGA_RESIDUO_EROGAZIONI_LIBERALI = 153;
	public static final int RIGA_RESIDUO_EROGAZIONI_SPORT = 154;
	public static final int RIGA_RESIDUO_EROGAZIONI_AMIANTO = 155;
	public static final int RIGA_RATA_EROGAZIONI_SPORT = 158;
	public static final int RIGA_RATA_EROGAZIONI_AMIANTO = 159;
	/**
	 * At 160 this is the highest row number in the interface.
	 */
	public static final int RIGA_CREDITO_EROGAZIONI_CULTURA = 160;
}
