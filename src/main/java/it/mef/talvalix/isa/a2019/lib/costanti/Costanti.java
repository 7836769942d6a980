package it.mef.talvalix.isa.a2019.lib.costanti;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;

import java.math.BigDecimal;

/**
 * Fields declared in an interface are implicitly public, static and final, so every constant here
 * is shared by all implementing classes.
 */
public interface Costanti {

	/**
	 * Anno di riferimento
	 */
	final static String ANNO = "2019";

	/* File importazione */
	/** Charset del file di importazione */
	public static final String CHARSET_ISA = "UTF-8";

	/**
	 * Records in the import file end with CRLF, whatever the host platform's line separator is.
	 */
	public static final String ACCAPO  = "\r\n"; 

	/* Costanti per l'header del file di importazione */

	/** Lunghezza del record del file di importazione */
	final static int LUNGHEZZA_RECORD = 1898;

	/** Saturatore da utilizzare per i campi alfanumerici nell'header */
	final static String SATURATORE_AN = " ";
	
	/** Saturatore da utilizzare per i campi numerici nell'header */
	final static String SATURATORE_N = "0";

	/* Costanti per l'area del file destinata alle coppie codice campo-valore */

	/** Indice di inizio dell'area tabellare del file di importazione */
	final static int BEGIN_INDEX_AREA_TABELLARE = 108;

	/** Indice di fine dell'area tabellare del file di importazione */
	final static int END_INDEX_AREA_TABELLARE = 1876;

	/** Larghezza in byte che un codice campo occupa nell'area tabellare */
	final static int LARGHEZZA_CODICE_CAMPO_TABELLARE = 8;

	/** Larghezza in byte di un valore nell'area tabellare */
	final static int LARGHEZZA_VALORE_TABELLARE = 18;

	/* Mappatura dei campi posizionali del record */

	/** Mappatura del campo CHICFDIC */
	final static ComponentePosizionaleRecord COMP_CHICFDIC = new ComponentePosizionaleRecord(CodiceCampo.CHICFDIC.name(), 1, 17);

	/** Mappatura del campo Y0100101 */
	final static ComponentePosizionaleRecord COMP_Y0100101 = new ComponentePosizionaleRecord(CodiceCampo.Y0100101.name(), 89, 95);

	/** Mappatura del campo CHIANNOM */
	final static ComponentePosizionaleRecord COMP_CHIANNOM = new ComponentePosizionaleRecord(CodiceCampo.CHIANNOM.name(), 95, 99);

	/** Mappatura del campo CHIPROGR */
	final static ComponentePosizionaleRecord COMP_CHIPROGR = new ComponentePosizionaleRecord(CodiceCampo.CHIPROGR.name(), 99, 101);

	/** Mappatura del campo CHIMODIC */
	final static ComponentePosizionaleRecord COMP_CHIMODIC = new ComponentePosizionaleRecord(CodiceCampo.CHIMODIC.name(), 101, 103);

	/** Mappatura del campo CHICOMOD */
	final static ComponentePosizionaleRecord COMP_CHICOMOD = new ComponentePosizionaleRecord(CodiceCampo.CHICOMOD.name(), 103, 108);

	/** Mappatura del campo COMP_PROG_MODULO */
	final static ComponentePosizionaleRecord COMP_PROG_MODULO = new ComponentePosizionaleRecord(CodiceCampo.COMP_PROG_MODULO.name(),17, 25);

	/** Mappatura del campo SPUT0001 */
	final static ComponentePosizionaleRecord COMP_SPUT1 = new ComponentePosizionaleRecord(CodiceCampo.SPUT0001.name(), 25, 28);

	/** Mappatura del campo SPUT0002 */
	final static ComponentePosizionaleRecord COMP_SPUT2 = new ComponentePosizionaleRecord(CodiceCampo.SPUT0002.name(), 28, 53);

	/** Mappatura del campo SPUT0003 */
	final static ComponentePosizionaleRecord COMP_SPUT3 = new ComponentePosizionaleRecord(CodiceCampo.SPUT0003.name(), 53, 61);

	/** Mappatura del campo SPUT0004 */
	final static ComponentePosizionaleRecord COMP_SPUT4 = new ComponentePosizionaleRecord(CodiceCampo.SPUT0004.name(), 61, 73);

	/**
	 * Widths come from the mappings above, so moving a field's bounds updates its width
	 * automatically. Taking the bounds as passed, these widths are 3, 25, 8 and 12. These lines
	 * must stay below the COMP_SPUT fields, because a forward reference to them would not compile.
	 */
	int LUNGHEZZA_SPAZIO_RISERVATO_1 = COMP_SPUT1.getFine() - COMP_SPUT1.getInizio();
	int LUNGHEZZA_SPAZIO_RISERVATO_2 = COMP_SPUT2.getFine() - COMP_SPUT2.getInizio();
	int LUNGHEZZA_SPAZIO_RISERVATO_3 = COMP_SPUT3.getFine() - COMP_SPUT3.getInizio();
	int LUNGHEZZA_SPAZIO_RISERVATO_4 = COMP_SPUT4.getFine() - COMP_SPUT4.getInizio();

	/** Mappatura del campo CHICFCAF */
	final static ComponentePosizionaleRecord COMP_CF_CAF = new ComponentePosizionaleRecord(CodiceCampo.CHICFCAF.name(), 73, 89);

	/** Mappatura del campo CHICOGNO */
	final static ComponentePosizionaleRecord COMP_COGNOME = new ComponentePosizionaleRecord(CodiceCampo.CHICOGNO.name(), 108, 138);

	/** Mappatura del campo CHINOMEE */
	final static ComponentePosizionaleRecord COMP_NOME = new ComponentePosizionaleRecord(CodiceCampo.CHINOMEE.name(), 138, 168);

	/** Mappatura del campo CHIDENOM */
	final static ComponentePosizionaleRecord COMP_DENOM = new ComponentePosizionaleRecord(CodiceCampo.CHIDENOM.name(), 168, 228);

	/** Mappatura del campo H0100101 */
	final static ComponentePosizionaleRecord COMP_H0100101 = new ComponentePosizionaleRecord(CodiceCampo.H0100101.name(), 108, 1876);

	/**
	 * Taking the bounds as passed, 1876 - 108 = 1768. This matches the span between
	 * BEGIN_INDEX_AREA_TABELLARE and END_INDEX_AREA_TABELLARE, so the note field covers the whole
	 * tabular area.
	 */
	int LUNGHEZZA_CAMPO_NOTE_H0100101 = COMP_H0100101.getFine() - COMP_H0100101.getInizio();
	/**
	 * This is the same width as a string, for use where text is expected. It is computed once,
	 * when the interface is initialised.
	 */
	String SZ_LUNGHEZZA_CAMPO_NOTE_H0100101 = String.valueOf(LUNGHEZZA_CAMPO_NOTE_H0100101);

	/** Mappatura del campo VERSIONE */
	final static ComponentePosizionaleRecord COMP_VERSIONE = new ComponentePosizionaleRecord(CodiceCampo.VERSIONE.name(), 1891, 1897);

	/** Separatore degli elementi di un parametro */
	final static String TOKEN_ELEMENTI_PARAM_SEPARATOR = "*";

	/** Separatore dei parametri */
	final static String TOKEN_PARAMS_SEPARATOR = "&";

	/** Prefisso dei campi MOB */
	final static String PREFISSO_MOB = "IMB";

	/** Prefisso dei campi IVA */
	final static String PREFISSO_IVA = "IAI";

	/**
	 * These three-letter prefixes have the same form as the MOB and IVA prefixes above.
	 */
	final static String PREFISSO_IND_ELEM_AFF = "IIE";

	final static String PREFISSO_IND_ELEM_ANO = "IIN";

	final static String PREFISSO_IND_ATT_NON_INE = "III";

	/** Prefisso delle precalcolate fornite */
	final static String PREFISSO_PRECALCOLATA_FORNITA = "IDF";

	/** Campo indicante se una variabile è assente */
	final static String PRECALCOLATA_VALORE_ASSENTE = "1";

	/** Codice indicante se una variabile precalcolata NON è stata modificata */
	final static String PRECALCOLATA_VALORE_NON_MODIFICATO = "0";

	/** Testo indicante se una variabile precalcolata NON è stata modificata */
	final static String PRECALCOLATA_TESTO_NON_MODIFICATO = "Non modificato";

	/** Codice indicante se una variabile precalcolata è stata modificata */
	final static String PRECALCOLATA_VALORE_MODIFICATO = "1";

	/** Testo indicante se una variabile precalcolata è stata modificata */
	final static String PRECALCOLATA_TESTO_MODIFICATO = "Modificato";

	/** Mappatura delle colonne per le precalcolate IDF */
	final static String PRECALCOLATA_PROXY_COLONNA_0 = "00";
	/**
	 * The column codes are always two digits with a leading zero.
	 */
	final static String PRECALCOLATA_PROXY_COLONNA_1 = "01";
	final static String PRECALCOLATA_PROXY_COLONNA_2 = "02";
	final static String PRECALCOLATA_PROXY_COLONNA_3 = "03";

	/** Valore assegnato al FIELD di tipo Boolean con valore FALSE */
	final static BigDecimal VALORE_BOOLEAN_0 = BigDecimal.ZERO;

	/** Valore assegnato al FIELD di tipo Boolean con valore TRUE */
	final static BigDecimal VALORE_BOOLEAN_1 = BigDecimal.ONE;

	/* Costanti DB */

	/** Nome directory contenente il Database di ISA con i dati di risorsa */
	final static String DB_ISA_DIR_NAME_RES = "db";

	/** Directory root contenente la directory {@link Costanti#DB_ISA_DIR_NAME_RES} */
	final static String DB_ISA_ROOT_DIR_RES = "it/mef/talvalix/isa/a2019/risorse";

	/** Nome del Database di ISA con i dati di risorsa */
	final static String DB_ISA_NAME_RES = "resdb";

	/** Persistence unit del database di ISA con i dati di risorsa */
	final static String PERSISTENCE_UNIT_NAME_RES = "derby-openjpa-res";

	/** Nome directory contenente il Database di ISA dei dati di posizione */
	final static String DB_ISA_DIR_NAME_POS = "db";

	/** Directory root contenente la directory {@link Costanti#DB_ISA_DIR_NAME_POS} */
	final static String DB_ISA_ROOT_DIR_POS = System.getProperty("user.dir");

	/** Nome del Database di ISA con i dati di posizione */
	final static String DB_ISA_NAME_POS = "posdb";

	/** Persistence unit del database di ISA con i dati di posizione */
	final static String PERSISTENCE_UNIT_NAME_POS = "derby-openjpa-pos";

	/**
	 * The outcome constants below alias these values. Changing OK or KO therefore also changes the
	 * position and congruence outcomes.
	 */
	final static String OPERAZIONE_OK = "OK";
	final static String OPERAZIONE_KO = "KO";
	final static String OPERAZIONE_INTERROTTA = "OPERAZIONE_INTERROTTA";
	final static String OPERAZIONE_IMPORTAZIONE_OK = "Importazione effettuata";
	final static String OPERAZIONE_ERRORE_IMPORTAZIONE = "Errore nell'importazione";
	final static String OPERAZIONE_ERRORE_IMPORTAZIONE_NO_FILE = "Importazione non effettuata, occorre indicare un file";
	final static String OPERAZIONE_ERRORE_IMPORTAZIONE_FILE_NON_VALIDO = "Importazione non effettuata, il file non risulta valido";

	/**
	 * This is the same string instance as OPERAZIONE_OK, so an equality check between the two
	 * outcomes succeeds.
	 */
	final static String ESITO_POSIZIONE_OK = OPERAZIONE_OK;
	final static String ESITO_POSIZIONE_KO = OPERAZIONE_KO;

	final static String ESITO_CHECK_CONGRUENZA_OK = OPERAZIONE_OK;
	final static String ESITO_CHECK_CONGRUENZA_KO = OPERAZIONE_KO;
	/**
	 * These outcomes extend the OK/KO pair with the specific reasons a congruence check can fail.
	 */
	final static String ESITO_CHECK_CONGRUENZA_COD_ATT_NON_VALIDO = "COD_ATT_NON_VALIDO";
	final static String ESITO_CHECK_CONGRUENZA_COD_ATT_ESCLUSO = "COD_ATT_ESCLUSO";

	/** Tolleranza pari a 5 */
	final static BigDecimal TOLLERANZA_5 = new BigDecimal("5");
}
