/*
 * Checks and recomputes a 730 return held in a Dichiarazione, on top of ModelloLiquidazione.
 * liquida() runs a full pass and liquidaAssistenza() runs one section. Both first derive fields in
 * sections X, Y, Z and S, then check record B, then check each section. liquida() goes on to
 * record M, the annotations and finally the PL settlement. Every check returns a severity code
 * merged with Util.aggRc, and Diagnostici.DIA records messages keyed by field codes. A field code
 * is built as section (2 characters) + row (3) + column (3) + module (8 digits). Values written by
 * inserisciCampo and severities kept in varGlob are read by later steps, so the call order inside
 * liquida and liquidaPL must be kept.
 */
package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.Vincoli;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;
import java.util.Enumeration;
import java.util.Vector;
import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.liquidatori2011.Scelte;
import it.zallavo.entrate.sco.liquidatori2011.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.liquidatori2011.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2011.FamiliariAcarico;
import java.util.HashMap;
import java.util.Iterator;
import it.zallavo.entrate.sco.liquidatori2011.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2011.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.liquidatori2011.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.mod7302011.SezioneAddizionaliRegionaleComunale;
import it.zallavo.entrate.sco.liquidatori2011.CanoniDiLocazione;
import it.zallavo.entrate.sco.liquidatori2011.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2011.ImpostaLorda;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod7302011.RecordM;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Holds the state of one liquidation run. doc wraps recordB and dich, and each entry point
 * rebuilds it. codFiscDichiarante labels every diagnostic, and the severity fields codGravConferma
 * and codGrav12 are reset by liquida or liquidaAssistenza. Most methods read fields through the
 * inherited L, F, I, S and D accessors, using the section-row-column-module keys built with
 * Util.formNum.
 */
public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	/**
	 * The values 1, 2, 5 and 6 are the settlement columns that tipoImporto chooses between by the
	 * sign and size of a balance. DICHIARANTE and CONIUGE match the indcol values 1 and 2 used by
	 * the PL methods, and the rate indices match the rata argument of liquidaAcconto.
	 */
	private static final int IMP_NON_RIMBORSABILI = 1;
	private static final int CREDITO = 2;
	private static final int IMP_DA_NON_VERSARE = 5;
	private static final int IMP_DA_TRATTENERE = 6;
	private static final int DICHIARANTE = 1;
	private static final int CONIUGE = 2;
	private static final int PRIMA_RATA = 0;
	private static final int SECONDA_RATA = 1;
	
	/**
	 * Document view passed to RecordM by liquidaRecordM. Its two presence tests decide when a
	 * record M field counts as filled: an alphanumeric field when the declaration holds its code,
	 * a numeric field when its stored value is not flagged by isNonValorizzato.
	 */
	public class ContenutoRecordM extends ContenutoDocumento {

		public ContenutoRecordM(RecordParser recB, Dichiarazione dich) {
			super(recB, dich);

		} // costruisci

		public boolean esisteCampoAN(String codiceCampo) {
			return dich.esisteCampo(codiceCampo);
		} // fine metodo

		public boolean esisteCampoNU(String codiceCampo) {
			// Reads the current value through prendiValoreCampo and negates isNonValorizzato. A
			// field that exists but holds the non-valued marker is therefore reported as absent.
			return !isNonValorizzato(prendiValoreCampo(codiceCampo));
		} // fine metodo

	}// fine classe

	/**
	 * Fixed rounding tolerances. tolleranza_2 bounds the PL005 comparison in
	 * liquidaPL_RiepilogoRedditi, where a declared value may differ from the computed one by at
	 * most 2.
	 */
	static int tolleranza_1 = 1;
	static int tolleranza_2 = 2;
	static int tolleranza_3 = 3;

	/**
	 * Contiene l'indice dei nomi per il record B
	 */
	UtilizzaRisorsa nomiRecB;

	static int tolleranza_5 = 5;

	/**
	 * Stays null until getAliquota needs it. The table is then loaded once and reused for every
	 * cadastral-code lookup in this run.
	 */
	private UtilizzaRisorsa tabCatastali = null;

    /** Aliquote passate alla sezione dei redditi esteri. */
	float[] aliquote = { 45.5f, 45.5f, 45.5f, 45, 45, 45, 45, 43, 43, 43 };

  /** codice gravità per i controlli sulle caselle del record B */
	private int codGrav12 = 12;

    /*
     * Attributi
     */
	ContenutoDocumento doc;

	final int RIGHE_AGEV_QUADRO_B = 3;
	final int RIGHE_FAB_QUADRO_B = 8;
	final int RIGHE_TERRENI_QUADRO_A = 8;
	/**
	 * Eight-digit suffix of the first module. Single-module rows such as the PL rows read by the
	 * residue methods are always addressed with it.
	 */
	final String MONOMODULO = "00000001";

	/**
	 * Record di tipo M
	 */
	protected RecordParser recordM;

	/**
	 * Stays null until caricaTabellaSostituti is called. While it is null, liquidaRecordM never
	 * enters the substitute-table branch and instead applies only the rule that rejects FM data or
	 * the absence flag (2664).
	 */
	UtilizzaRisorsa tabellaSostituti;

	/**
	 * Loads the table that turns descriptive record B names into positions. BI(String), BS(String)
	 * and inserisciRecB all depend on it, so the table must exist before any record B check runs.
	 */
	public Modello73011() {
		super();
		nomiRecB = new UtilizzaRisorsa("73011_nomi_recb");
		
	}

	/**
	 * Writes into record B only when Costanti.ASSISTENZA is on. In a normal liquida run the call
	 * leaves record B unchanged, so the defaults set in controllaTRecB_Caselle and liquidaPL take
	 * effect only in assistance mode.
	 */
	private void inserisciRecB(String valore, String nome) {
		if (Costanti.ASSISTENZA)
			recordB.impostaValore(valore, nomiRecB.getIndice(nome));
	}
	
	/**
	 * Looks up the descriptive name in nomiRecB and delegates to the inherited position-based BI.
	 * The name must match the resource text exactly, including doubled spaces, so names must not
	 * be retyped differently from their entries.
	 */
	private int BI(String cod) {
		return BI(nomiRecB.getIndice(cod));
	}

	/**
	 * Text counterpart of BI(String). The name is resolved to a record B position through nomiRecB
	 * and then read with the inherited position-based BS.
	 */
	private String BS(String cod) {
		return BS(nomiRecB.getIndice(cod));
	}
	
	/**
	 * Restituisce il residuo di detrazione del rigo 32.
	 * La detrazione può essere risultata in tutto o in parte
	 * residua a seguito della capienza rispetto all'imposta lorda.
	 * @param indcol è la colonna da controllare (1=Dichiarante, 2=Coniuge)
	 * @return il vettore dei long dove:
	 * 			il primo elemento è il residuo di detrazione
	 * 			il secondo elemento è la detrazione usata
	 */
	private long[] calcolaResiduoDetrazioniRigo32(int indcol) {
		// Column 1 reads the substitute rows of section DD, any other column reads DC. Rows 4 and
		// 5 column 2 of that section decide whether a substitute exists.
		final String quadro = indcol == 1 ? "DD" : "DC";
		// Three-digit column suffix ("001" or "002") that selects the person's PL column in every
		// key built below.
		final String col = Util.formNum(3, indcol);
		
		/*
		 * Il calcolo si esegue solo se PL011 è valorizzato
		 * o se sono presenti sostituti d'imposta (righi 4 e 5 colonna 2)
		 */		
		boolean esisteSostituti = dich.ricavaValoreDaQuadroRigaCol(quadro + "004002").size() + dich.ricavaValoreDaQuadroRigaCol(quadro + "005002").size() > 0;
		// With no PL011 income and no substitute rows there is nothing to measure, so both
		// elements are returned as zero.
		if (L("PL011" + col + MONOMODULO) == 0 && !esisteSostituti) {
			return new long[2]; //restituisco entrambi gli elementi a 0
		}
				
		/*
		 * NB per il calcolo del residuo va utilizzato il rigo PL016
		 */
		long totale_detrazione = 0;
		// Sums the PL detractions of rows 21 to 27 for this column. They come before row 32, so
		// they are deducted first from the gross tax in PL016.
		for (int r = 21; r <= 27; r++) {
			totale_detrazione += L("PL" + Util.formNum(3, r) + col + MONOMODULO);
		}

		// Room left in the gross tax after rows 21-27. Example: PL016 1000 with rows totalling 800
		// gives capienza 200. With PL032 at 300, 200 is used and 100 is returned as residue.
		long capienza = L("PL016" + Util.formNum(3, indcol) + MONOMODULO) - totale_detrazione;
		long residuo_spettante = 0;
		long detrazione_usata = 0;
		// No room at all, so the whole PL032 amount stays residual and nothing counts as used.
		if (capienza <= 0) {			
			//la detrazione è completamente non capiente
			residuo_spettante = L("PL032" + Util.formNum(3, indcol) + MONOMODULO);						
		}
		else {
			// Enough room for all of PL032, so it is used in full and the residue stays zero.
			if (capienza >= L("PL032" + Util.formNum(3, indcol) + MONOMODULO) ) {
				//la detrazione è interamente capiente				
				detrazione_usata = L("PL032" + Util.formNum(3, indcol) + MONOMODULO);							
			}
			else {
				//la detrazione è parzialmente capiente				
				residuo_spettante = L("PL032" + Util.formNum(3, indcol) + MONOMODULO) - capienza ;				
				// Partial room: only the remaining capacity counts as used, and the part of PL032
				// above it is the residue.
				detrazione_usata = capienza;					
			}
		}									
		// Index 0, the residue, is subtracted in the PL057 computation. Index 1, the used share,
		// replaces PL032 in calcolaResiduoDetrazioniRigoFigliAcarico.
		return new long[] {residuo_spettante,detrazione_usata};	
	}
		
	/**
	 * Restituisce il residuo di detrazione del rigo 23 nel quadro PL per i figli a carico. 
	 * La detrazione può essere risultata in tutto o in parte residua a seguito della capienza 
	 * rispetto all'imposta lorda.
	 * 
	 * @param indcol è la colonna da controllare (1=Dichiarante, 2=Coniuge)
	 */
	private long calcolaResiduoDetrazioniRigoFigliAcarico(int indcol) {		
		// Same section selection as calcolaResiduoDetrazioniRigo32: DD for the declarant column,
		// DC otherwise.
		final String quadro = indcol == 1 ? "DD" : "DC";
		final String col = Util.formNum(3, indcol);
		
		/*
		 * Il calcolo si esegue solo se PL011 è valorizzato
		 * o se sono presenti sostituti d'imposta (righi 4 e 5 colonna 2)
		 */		
		boolean esisteSostituti = dich.ricavaValoreDaQuadroRigaCol(quadro + "004002").size() + dich.ricavaValoreDaQuadroRigaCol(quadro + "005002").size() > 0;
		// Same early exit as for row 32: no PL011 income and no substitute rows give a residue of
		// zero.
		if (L("PL011" + col + MONOMODULO) == 0 && !esisteSostituti) {
			return 0; //restituisco 0
		}

		long totale_detrazione = 0;
		// Sums rows 21 to 34 with row 32 counted in full. The next two steps swap that full PL032
		// amount for the share that calcolaResiduoDetrazioniRigo32 found usable.
		for (int r = 21; r <= 34; r++) {
			totale_detrazione += L("PL" + Util.formNum(3, r) + col + MONOMODULO);
		}

		//al posto di PL032 si considera la parte della detrazione del rigo 32 effettivamente usata
		totale_detrazione +=  calcolaResiduoDetrazioniRigo32(indcol)[1];
		
		// After adding the used share and removing the full PL032, the total counts row 32 only as
		// far as the gross tax could absorb it.
		totale_detrazione -= L("PL032" + col + MONOMODULO);
		// The sign is the opposite of the row-32 method: here capienza is how far detractions
		// exceed PL016. Example: detractions 1200 against PL016 1000 give 200. With PL023 at 150
		// the whole 150 is residual; with PL023 at 300 only 200 is.
		long capienza = totale_detrazione - L("PL016" + Util.formNum(3, indcol) + MONOMODULO);

		long residuo_spettante = 0;
		
		// Detractions fit inside the gross tax, so none of the children detraction is left over.
		if (capienza <= 0) {			
			//la detrazione è interamente capiente
			residuo_spettante = 0;						
		}
		else {
			// If the excess is at least PL023, the entire children detraction is residual.
			// Otherwise only the excess is.
			if (capienza >= L("PL023" + Util.formNum(3, indcol) + MONOMODULO) ) {
				//la detrazione è completamente non capiente
				residuo_spettante = L("PL023" + Util.formNum(3, indcol) + MONOMODULO);							
			}
			else {
				//la detrazione è parzialmente capiente				
				residuo_spettante = capienza;								
			}
		}									
		// Subtracted from PL051 together with the row-32 residue when PL057 is computed.
		return residuo_spettante;	
	}
	
		
	/**
	 * Carica la tabella dei sostituti.
	 */
	public void caricaTabellaSostituti() {
		// Must be called before liquida for the substitute-table rules in liquidaRecordM to apply.
		tabellaSostituti = new UtilizzaRisorsa("tabellaSostituti");
	}
	
	
	/**
	 * Copies each element of recordM into FM001 fields, numbering the columns from 001 in record
	 * order. It then validates every value that parses as a positive integer, first with the
	 * configured constraint string, then with the format code. Returns the combined severity.
	 */
	public int controllaCaricaFissaM() {
		int rc = 0;
		int i = 0;
		String valore;
		StringBuilder codice ;
		boolean errore = false;
		Vincoli vin = new Vincoli();
		Vector<String> istruzioni;
		Vector<String> diagn;
		// Elements are consumed in record order, so the i-th element always lands in column i.
		Enumeration listaRecordM = recordM.elements();

		while (listaRecordM.hasMoreElements()) {
			errore = false;
			valore = ((String) listaRecordM.nextElement()).trim();
			codice = new StringBuilder("FM001");
			codice.append(Util.formNum(3, ++i));
			// The value is stored before any check. Values skipped below are therefore still
			// present in the declaration for RecordM.
			dich.scriviValoreCampo(codice + "00000001", valore);
					// The format code and the constraint string both come from the controls table
					// for this FM001 column. A configured severity of 0 falls back to 16.
					int controllo = getControlli().getFormato(codice.toString());
					String vincolo = getControlli().getVincoli(codice.toString());
					int RcV = getControlli().getRcVincoli(codice.toString());
					if (RcV == 0)
						RcV = 16;
					int intValore = -1;
					String cfDic = "";
					try {
						cfDic = BS("Codice fiscale del soggetto dichiarante");
						// A value that does not parse as an integer leaves intValore at -1. With
						// the empty-value test below, only values that parse to a positive integer
						// reach any check; the rest are skipped through continue.
						intValore = Integer.parseInt(valore);
					} catch (Exception exc) {
						// valore non numerico: il campo non viene controllato
					}
					if (valore.length() == 0 || intValore <= 0)
						continue;
					// INIZIO STRATEGIA CONTROLLI XL
					if (!vincolo.equals("")) {
						// The constraint string is split into instructions and interpreted against
						// the declaration. Any messages returned are written with the configured
						// severity, and errore is set.
						istruzioni = vin.separaIstruzioni(vincolo);
						diagn = vin.interprete(codice + "00000001", valore, controllo, istruzioni,
								getDichiarazione());
						if (diagn.size() != 0) {
							scriviListaDiagnostici(cfDic, codice.toString(), diagn, RcV, "");
							rc = Util.aggRc(rc, RcV);
							errore = true;
						} // fine condizione istruzioni presenti
						istruzioni = null;
						diagn = null;
					} // fine condizione: se esistono istruzioni
					// FINE STRATEGIA CONTROLLI XL
					// =========== INIZIO 2 STRATEGIA CONTROLLI
					if (controllo == 2) { // controllo formale correttezza
															// del CF
						if (!Util.controlloCF(valore)) {
							// Format 2 validates a tax code and format 12 a nature code. Format 3
							// checks a VAT number, format 11 a date with the year between 1980 and
							// 2050. Each failure marks errore and records a diagnostic at RcV.
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1013", codice.toString(), valore, "", 0.0, "");
						} // if
					} else if (controllo == 12) { // controllo formale
																// correttezza del
																// CODICE NATURA
						if (!Util.controlloCN(valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1013", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if
					else if (controllo == 3) { // controllo formale della
																// partita IVA
						if (!Util.controlloPI(valore))
						{
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1096", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if
						// data con anno tra 1980 e 2050
					else if (controllo == 11) {
						if (!Util.controlloData(valore, 1980, 2050)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if contr
						// data valida e non successiva alla data corrente
					else if (controllo == 200) {
						// Format 200 needs a valid date that is also not later than the current
						// date from Util.getDataCorrente. An invalid date and a future date get
						// different codes.
						String data = valore;
						if (!Util.controlloData(data)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						} else {
							if (!Util.isData1minoreUgualeData2(data, Util.getDataCorrente())) {
								errore = true;
								rc = Diagnostici.DIA(rc, RcV, cfDic, "1077", codice.toString(), valore, "",
										0.0, "");
							} // if
						} // if
					} // if controllo
						// anno
					else if (controllo == 5) {
						// Format 5 treats the value as a year and validates it as 1 January of
						// that year ('0101' prefix). Format 204 below holds only day and month and
						// is validated with year 2000 appended, a leap year, so a 29 February
						// value passes.
						if (!Util.controlloData("0101" + valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if
						// cod 204
					else if (controllo == 204) { // controllo formale
															// compatibilità della
															// data giorno mese
						if (!Util.controlloData(valore + "2000")) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						} // if
					} // if cod04
						// cod 206
					else if (controllo == 206) { // controllo formale
															// mese e prime due
															// cifre dell'anno
						if (!isMeseSecolo(valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1015", codice.toString(), valore, "", 0.0, "");
						}
					} // if cod04
					else if (controllo == 4) { // controllo della provincia
															// di residenza
						if (!Util.esisteProvinciaResidenza(valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1012", codice.toString(), valore, "", 0.0, "");
						} // if
					} else if ((controllo == 15)) { // controllo della provincia
																// di nascita
						if (!Util.esisteProvinciaNascita(valore)) {
							errore = true;
							rc = Diagnostici.DIA(rc, RcV, cfDic, "1012", codice.toString(), valore, "", 0.0, "");
						} // if
					} 
					// =========== FINE 2 STRATEGIA CONTROLLI
					if (errore && RcV == 12) {
						// A failure at severity 12 is also kept in varGlob under the FM key.
						varGlob.scriviImporto("FM", 12.0);
					}

				} // fine ciclo record M
			
			return rc;

	} // fine metodo

	private int controllaTD() {
		// Checks the TD section in module 1. Text fields are limited in length, identity fields
		// must be present, and residence fields are required only when some TD row from 8 to 14
		// exists.
		int rc = 0;
		int limite;
		int numCaratteri;
		int r;
		String codice;
		String CF = "TD001001" + mod(1);
		String cognome = "TD002001" + mod(1);
		String nome = "TD003001" + mod(1);
		String sesso = "TD004001" + mod(1);
		String dataNascita = "TD005001" + mod(1);
		String comuneNascita = "TD006001" + mod(1);
		String comuneResidenza = "TD008001" + mod(1);
		String provResidenza = "TD009001" + mod(1);
		String CapResidenza = "TD010001" + mod(1);
		String tipologia = "TD011001" + mod(1);
		String indirizzoResidenza = "TD012001" + mod(1);
		String numCivico = "TD013001" + mod(1);
		String frazione = "TD014001" + mod(1);
		String numTelefono = "TD015001" + mod(1);
		String numCellulare = "TD016001" + mod(1);
		String email = "TD017001" + mod(1);
		// Each length check reuses codice and limite. A trimmed value longer than the limit gives
		// 1448 with the actual and allowed lengths, for example a 26-character surname against the
		// limit of 24.
		codice = cognome;
		limite = 24;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = nome;
		limite = 20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = comuneNascita;
		limite = 40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = comuneResidenza;
		limite = 40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = tipologia;
		limite = 20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = indirizzoResidenza;
		limite = 35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = numCivico;
		limite = 10;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = frazione;
		limite = 35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite

			);
		codice = numCellulare;
		limite = 12;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		codice = email;
		limite = 50;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		// controlli
		if (!dich.esisteCampo(CF))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1014", CF, "", "");
		// Identity fields are required whenever TD exists, because controllaTRecB calls this
		// method only in that case.
		if (!dich.esisteCampo(cognome))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", cognome, "", "");
		if (!dich.esisteCampo(nome))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", nome, "", "");
		if (!dich.esisteCampo(sesso))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", sesso, "", "");
		if (!dich.esisteCampo(dataNascita))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", dataNascita, "", "");
		if (!dich.esisteCampo(comuneNascita))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", comuneNascita, "", "");

		// Set by the loop below, which stops at the first TD row from 8 to 14 that exists.
		boolean esisteresidenza = false;
		for (r = 8; r <= 14 && !esisteresidenza; r++) {
			if ((dich.esisteQuadroRiga("TD", Util.formNum(3, r)))
					)
				esisteresidenza = true;
		}
		// i dati di residenza sono obbligatori solo se almeno uno dei
		// righi da 8 a 14 è presente
		if (esisteresidenza) {
			// Residence rows are mandatory only when some residence data was started.
			if (!dich.esisteCampo(comuneResidenza))
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", comuneResidenza, "",
						"");
			if (!dich.esisteCampo(provResidenza))
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", provResidenza, "", "");
			else {
				// The value EE is rejected as the province of residence.
				if (S(provResidenza).equals("EE"))
					rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1012", provResidenza,
							S(provResidenza), "");
			}
			if (!dich.esisteCampo(CapResidenza))
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", CapResidenza, "", "");
			if (!dich.esisteCampo(indirizzoResidenza))
				rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", indirizzoResidenza, "", "");
		}
		// Phone and mobile numbers are checked only when present, and must be made of digits only
		// as judged by Util.isNumericoAssoluto.
		if (dich.esisteCampo(numTelefono) && !Util.isNumericoAssoluto(S(numTelefono)))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1011", numTelefono, S(numTelefono), "");
		if (dich.esisteCampo(numCellulare) && !Util.isNumericoAssoluto(S(numCellulare)))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1011", numCellulare, S(numCellulare), "");
		return rc;
	}


  /**
   * Controllo del quadro relativo al recordB.
   * @return errore
   */
  private int controllaTRecB ()
  {
    /** codice di rientro */
    int rc = 0;

    // Neither the declarant's nor the spouse's tax code may equal the withholding agent's code.
    // Both comparisons trim the values and report at codGravConferma, which liquida sets from
    // flagConferma.
    if(BS("Codice fiscale del soggetto dichiarante").trim().equals(BS("Codice fiscale del sostituto").trim()))
    {
      rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2121", "XXB02", "", "");
    }

    if(BS("Codice Fiscale Coniuge").trim().length() > 0)
    {
      if(BS("Codice Fiscale Coniuge").trim().equals(BS("Codice fiscale del sostituto").trim()))
      {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2121", "XXB83", "", "");
      }
    }

    /** boolean che indica se il codice fiscale del dichiarante è assente */
    boolean isCfAssente = false;
    /** stringa contenente i 10 caratteri di un CF che indicano se questo manca */
    String CF10 = "";
    // Only the first ten characters are compared with the placeholder prefix. A code shorter than
    // ten characters leaves CF10 empty and is treated as a real code.
    if(codFiscDichiarante.length() > 9)
    {
      CF10 = codFiscDichiarante.substring(0, 10);
    }
    /**
     * Se in questa stringa ci sono i seguenti 10 caratteri, significa che il CF
     * è assente e pertanto generato
     */
    String CFAssente10 = "PROG REC N";
    // A code starting with this prefix is one the program generated for a missing tax code, so it
    // gets 1014 instead of a format check.
    if(CF10.equals(CFAssente10))
    {
      isCfAssente = true;
    }

    if(!isCfAssente)
    {
      /* controllo sul codice fiscale */
      if(!Util.controlloCF(codFiscDichiarante))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1055", "XXB02", codFiscDichiarante, "");
      }
    }

    if(isCfAssente)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1014", "XXB02", "", "");
    }

    /* Casella dichiarante */
    if(BI("Casella dichiarante") != 1)
    {
      // The declarant box must hold exactly 1; any other value is reported together with the
      // expected 1.
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1012", "XXB09", BS("Casella dichiarante"), "1");
    }

    if(BS("Cognome Dic").trim().length() == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB18", "", "");
    }

    if(BS("Nome Dic").trim().length() == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB19", "", "");
    }

    /* Sesso Dic */
    if(BS("Sesso Dic").trim().length() == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB20", "", "");
    }

    /* Data di nascita Dic */
    if(BI("Data di nascita Dic") == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB21", "", "");
    }

    /* Comune o stato estero di nascita Dic */
    if(BS("Comune o stato estero di nascita Dic").trim().length() == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXB22", "", "");
    }

    /* controllo su residenza/trovato */
    rc = Util.aggRc(rc, controllaTRecB_Residenza(1));

    /*
     * attenzione!!!!al momento del controllo sulla domicilio fiscale l'indirizzo
     * di residenza deve essere già stato valorizzato
    */
    rc = Util.aggRc(rc, controllaTRecB_DomicilioFiscale(1));

    /******************************************/
    /*         CONTROLLO SULLE CASELLE        */
    /******************************************/

    rc = Util.aggRc(rc, controllaTRecB_Caselle());

    /*
    * Dati coniuge dichiarante solo se la casella coniuge è valorizzata
    * a 1 oppure è stata barrata la casella di dichiarazione congiunta
    */
    if(BI("Casella coniuge dichiarante") == 1 || BI("Casella dichiarazione congiunta") == 1)
    {

      /* Codice Fiscale Coniuge */
      if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB83", "", "");
      }

      /* Cognome Con */
      if(BS("Cognome Con").trim().length() == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB84", "", "");
      }

      /* Nome Con */
      if(BS("Nome Con").trim().length() == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB85", "", "");
      }

      /* Sesso Con */
      if(BS("Sesso Con").trim().length() == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB86", "", "");
      }

      /* Data di nascita Con */
      if(BI("Data di nascita Con") == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB87", "", "");
      }

      /* Comune o stato estero di nascita Con */
      if(BS("Comune o stato estero di nascita Con").trim().length() == 0)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2967", "XXB88", "", "");
      }

      /*
       * Si fanno le due chiamate al controllo sulla residenza/trovato e
       * sul domicilio fiscale del coniuge solo se la casella coniuge è valorizzata
       * oppure è stata barrata la casella di dichiarazione congiunta
      */
      /* controllo su residenza/trovato */
      rc = Util.aggRc(rc, controllaTRecB_Residenza(2));

      /*
      * Attenzione!!!!!Al momento del controllo sulla domicilio fiscale
      * l'indirizzo di residenza deve essere già stato valorizzato
      */
      rc = Util.aggRc(rc, controllaTRecB_DomicilioFiscale(2));
    }
    else
    {
      // With neither the spouse box nor the joint-declaration box set, any value in record B
      // positions 83 to 122 is reported. These are the positions the spouse checks above read
      // from.
      if(Util.esisteAlmenoUnCampo(recordB, 83, 122))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2841", "XXB10", "", "");
      }
    }

    /******************************************/
    /*             Dati sostituto             */
    /******************************************/
    rc = Util.aggRc(rc, controllaTRecB_Sostituto());

    /*
    * Se è presente il quadro TD è obbligatoria la
    * valorizzazione della casella Rappresentante o tutore, e viceversa
    */
    boolean hoCasellaTutore = BI("Casella rappresentante o tutore") == 1;

    // The guardian box and the TD section must appear together; each missing direction has its own
    // code.
    if(hoCasellaTutore && !dich.esisteQuadro("TD"))
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2949", "XXB", "", "");
    }

    if(!hoCasellaTutore && dich.esisteQuadro("TD"))
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2840", "XXB", "", "");
    }

    /*
    * Se Stato civile del soggetto dichiarante = (7, 8) è obbligatoria
    * la valorizzazione della casella Rappresentante o tutore, e viceversa
    */
    if((BI("Stato civile del soggetto dichiarante") == 7 || BI("Stato civile del soggetto dichiarante") == 8) && !hoCasellaTutore)
    {
      // Marital status 7 or 8 requires the guardian box.
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2934", "XXB", "", "");
    }

    // The reverse rule: the guardian box is set but the marital status is neither 7 nor 8.
    if(BI("Stato civile del soggetto dichiarante") != 7 && BI("Stato civile del soggetto dichiarante") != 8 && hoCasellaTutore)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2924", "XXB", "", "");
    }

    // TD contents are checked only when the section exists, which also keeps controllaTD from
    // reporting absent identity fields.
    if(dich.esisteQuadro("TD"))
    {
      rc = Util.aggRc(rc, controllaTD());
    }

    /******************************************/
    /*                 Scelte                 */
    /******************************************/
    rc = Util.aggRc(rc, controllaTRecB_Scelte());

    /******************************************/
    /*            ASSISTENZA FISCALE          */
    /******************************************/
    /**
     * Il controllo sull'assistenza fiscale viene eseguito solo se
     * Costanti.ASSISTENZA non è attivo
     */
    if(!Costanti.ASSISTENZA)
    {
      // The assistance section is validated only outside assistance mode. In assistance mode those
      // fields are filled by liquidaPL through inserisciRecB.
      rc = Util.aggRc(rc, controllaTRecB_AssistenzaFiscale());
    }

    /**
     * In questi campi non sono ammessi valori "EE"
     */
    int codiceCampo[] = { 29, 33, 36, 95, 99 };

    // Positions 29, 33, 36, 95 and 99 must not hold EE. restituisciCodiceCampo turns each position
    // into the XXB label used in the diagnostic.
    for(int i = 0; i < codiceCampo.length; i++)
    {
      if(BS(codiceCampo[i]).trim().equals("EE"))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1012", restituisciCodiceCampo(codiceCampo[i]), BS(codiceCampo[i]), "");
      }
    }

    return rc;

  } //======================> Fine controllaTRecB <=======================

  //--------------------------------------------------------------


  /**
   * Controllo sulla sezione per l'assistenza fiscale.
   *
   * @return codice di ritorno
   */
  private int controllaTRecB_AssistenzaFiscale ()
  {
    /** codice di rientro */
    int rc = 0;

    /** campi obbligatori */
    if(BI("Data di consegna riportata nel mod. 730-2") == 0)
    {
      // The delivery date and the assistance type are mandatory; an empty value reads as 0 through
      // BI.
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX61", "", "");
    }

    if(BI("Soggetto che ha prestato l'assistenza fiscale") == 0)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX62", "", "");
    }

    /** la data di consegna del 730-2 deve essere compresa fra il 31.1 e il 25.10 dell'anno ANNO */
    /** le date sono formattate come DDMMAAAA */
    if(!Util.isData1compresatraData2eData3(BS("Data di consegna riportata nel mod. 730-2"), "310120" + ANNO , "251020" + ANNO))
    {
      // The delivery date must fall between two fixed day-month bounds of the year built by
      // appending ANNO to the literal prefixes. All dates are DDMMYYYY strings.
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1012", "XXX61", BS("Data di consegna riportata nel mod. 730-2"), "");
    }

    /** se AI(4) vale 1 il soggetto che ha prestato l'assistenza fiscale deve essere il sostituto (1) */
    if(AI(4) == 1)
    {
      // When record A position 4 is 1, only type 1 (withholding agent) is accepted as the party
      // that gave assistance.
      if(BI("Soggetto che ha prestato l'assistenza fiscale") != 1)
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2016", "XXX62", BS("Soggetto che ha prestato l'assistenza fiscale"), "");
      }
    }

    /** Esiste almeno un campo per riconoscere il codice del soggetto che ha prestato l'assistenza fiscale */
    boolean sezioneSostituto     = !Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3"));
    // Each filled block of record B must match the declared type: positions 164-169 need type 2,
    // 170-176 type 3 and 177-185 type 4. A filled agent code needs type 1.
    boolean sezioneCaf           = Util.esisteAlmenoUnCampo(recordB, 164, 169);
    boolean sezioneProfessionista= Util.esisteAlmenoUnCampo(recordB, 170, 176);
    boolean sezioneAssociazione  = Util.esisteAlmenoUnCampo(recordB, 177, 185);

    if(sezioneSostituto && BI("Soggetto che ha prestato l'assistenza fiscale") != 1)
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2116", "XXX62","","");
    }

    if(sezioneCaf && BI("Soggetto che ha prestato l'assistenza fiscale") != 2 )
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2113", "XXX62","","");
    }

    if(sezioneProfessionista && BI("Soggetto che ha prestato l'assistenza fiscale") != 3 )
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2114", "XXX62","","");
    }

    if(sezioneAssociazione && BI("Soggetto che ha prestato l'assistenza fiscale") != 4 )
    {
      rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2115", "XXX62","","");
    }

    /** controlli specifici in funzione del soggetto che ha prestato l'assistenza fiscale */
    if( BI("Soggetto che ha prestato l'assistenza fiscale") == 1)
    {
      if(Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX63", "", "");
      }
      else
      {
        /** I due CF devono essere coincidenti */
        if( ! BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3").equals(BS("Codice fiscale del sostituto")))
        {
          // For type 1 the agent code on the 730-3 must equal the agent code in record B exactly,
          // without trimming.
          rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2017", "XXX63", "", "");
        }
      }
    }
    else
    if( BI("Soggetto che ha prestato l'assistenza fiscale") == 2)
    {
      /** CAF Se viene indicato il CAF, tutti i dati del CAF sono obbligatori */
      if(Util.isNonValorizzato(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX64", "", "");
      }
      /** I due CF devo essere coincidenti */
      if( !BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals((AS(5).trim())))
      {
        // For types 2, 3 and 4 the identifying code must equal record A position 5 (trimmed). A
        // mismatch is reported at codGravConferma rather than 16.
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX64", "", "");
      }
      // A CAF also needs the code of the person responsible for the assistance.
      if(Util.isNonValorizzato(BS("Codice fiscale del responsabile dell'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX67", "", "");
      }
    }
    else
    if( BI("Soggetto che ha prestato l'assistenza fiscale") == 3)
    {
      /** Professionista: se viene indicato il professionista, tutti i dati del professionista sono obbligatori */
      if(Util.isNonValorizzato(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX70", "", "");
      }
      if(Util.isNonValorizzato(BS("Cognome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX71", "", "");
      }
      if(Util.isNonValorizzato(BS("Nome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX72", "", "");
      }
      if(Util.isNonValorizzato(BS("Sesso-  professionista abilitato che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX73", "", "");
      }

      if(Util.isNonValorizzato(BS("Data di nascita - professionista abilitato che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX74", "", "");
      }

      if(Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista abilitato che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX75", "", "");
      }
      /** I due CF devono essere coincidenti */
      if( !BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(AS(5).trim()))
      {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX70", "", "");
      }
    }
    else
    if( BI("Soggetto che ha prestato l'assistenza fiscale") == 4)
    {
      /** I campi sono tutti obbligatori se esiste l'associazione  */
      if(Util.isNonValorizzato(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX77", "", "");
      }
      if(Util.isNonValorizzato(BS("Denominazione dell'Associazione professionale che ha prestato l'assistenza fiscale")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX78", "", "");
      }
      if(Util.isNonValorizzato(BS("Codice fiscale del professionista che ha sottoscritto il mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX79", "", "");
      }
      if(Util.isNonValorizzato(BS("Cognome del professionista  che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX80", "", "");
      }
      if(Util.isNonValorizzato(BS("Nome del professionista che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX81", "", "");
      }
      if(Util.isNonValorizzato(BS("Sesso-  professionista che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX82", "", "");
      }
      if(Util.isNonValorizzato(BS("Data di nascita - professionista che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX83", "", "");
      }
      if(Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista"+
                                  "che ha sottoscritto il  mod. 730-3")))
      {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", "XXX84", "", "");
      }
      /** I due CF devo essere coincidenti */
      if( !BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale").equals(AS(5).trim()))
      {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2019", "XXX77", "", "");
      }
    }

    return rc;
  } //===================> Fine controllaTRecB_AssistenzaFiscale <=================

  /**
   * Controllo sulle caselle del record B
   *
   * @return codice di ritorno
   */
  private int controllaTRecB_Caselle ()
  {
    /** codice di rientro */
    int rc = 0;

    /** il coniuge esiste? */
    boolean esisteConiuge = false;
    // In assistance mode the spouse is taken from record B position 10. Otherwise a spouse exists
    // when any spouse-column section (AC, BC, CC, DC, EC, FC, GC, IC, PC, RC) is present.
    if(Costanti.ASSISTENZA)
    {
      esisteConiuge = recordB.prendiValore(10).equals("1");
    }
    else
    {
      esisteConiuge = dich.esisteQuadro("AC") ||
                      dich.esisteQuadro("BC") ||
                      dich.esisteQuadro("CC") ||
                      dich.esisteQuadro("DC") ||
                      dich.esisteQuadro("EC") ||
                      dich.esisteQuadro("FC") ||
                      dich.esisteQuadro("GC") ||
                      dich.esisteQuadro("IC") ||
                      dich.esisteQuadro("PC") ||
                      dich.esisteQuadro("RC");
    }

    /******************************************/
    /*         CONTROLLO SULLE CASELLE        */
    /******************************************/
    /*
    * Si valorizzano d'ufficio la firma del dichiarante e, se esiste il coniuge,
    * le caselle e la firma del coniuge
    */
    inserisciRecB("1", "Firma del dichiarante");
    // The automatic filling of signatures and spouse boxes happens only in assistance mode, since
    // inserisciRecB writes nothing otherwise. In a normal run the checks below see the submitted
    // values.
    if(esisteConiuge)
    {
      inserisciRecB("1", "Casella coniuge dichiarante");
      inserisciRecB("1", "Casella dichiarazione congiunta");
      inserisciRecB("1", "Firma del coniuge dichiarante");
    }

    // A missing declarant signature is only a warning.
    if(BI("Firma del dichiarante") == 0)
    {
      rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2942", "XXX31", "", "");
    }

    if(BI("Casella coniuge dichiarante") == 1)
    {
      if(BI("Casella dichiarazione congiunta") == 0)
      {
        // The severity is also stored under RecBDic, RecBCon or RecBTutore. liquidaPLEsclusione
        // reads them as exclusion flags for record B positions 74, 125 and 76.
        varGlob.scriviImporto("RecBDic", codGrav12);
        rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2922", "XXB", "", "");
      }

      if(!esisteConiuge)
      {
        varGlob.scriviImporto("RecBCon", codGrav12);
        rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2923", "XXB", "", "");
      }

      if(BI("Casella rappresentante o tutore") == 1)
      {
        varGlob.scriviImporto("RecBCon", codGrav12);
        rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2921", "XXB", "", "");
      }

      if(BI("Firma del coniuge dichiarante") == 0)
      {
        rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2942", "XXX32", "", "");
      }
    }
    else
    if(esisteConiuge)
    {
      rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2939", "XXB", "", "");
    }

    // A guardian declaration cannot coexist with spouse sections.
    if(BI("Casella rappresentante o tutore") == 1)
    {
      if(esisteConiuge)
      {
        varGlob.scriviImporto("RecBTutore", codGrav12);
        rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2931", "XXB", "", "");
      }

      if(BI("Firma del rappresentante o tutore") == 0)
      {
        rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2942", "XXX33", "", "");
      }
    }

    // The spouse's request box needs the joint-declaration box; otherwise a warning is raised.
    if(BI("Casella del coniuge dichiarante relativa alla richiesta di essere informato"+
          " direttamente dal soggetto che presta l'assistenza fiscale di "+
         "eventuali comunicazioni dell'Agenzia delle Entrate") == 1)
    {
      if(BI("Casella dichiarazione congiunta") != 1)
      {
        rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2707", "XXX35", "", "");
      }
    }

    return rc;
  } //============================> Fine controllaTRecB_Caselle <=======================

    /*
     * Operazioni su Record B
     */
    
    private int controllaTRecB_DomicilioFiscale(int tipoDic) 
	{
		
    	int rc=0;
	    int codice=0;
	    // Spouse fields sit 66 positions after the declarant's in record B. The same position
	    // numbers therefore serve both people: position 30 is read as 96 for the spouse.
	    int scarto = (tipoDic==1) ? 0 : 66; 
		
	    String quadro = tipoDic==1 ? "HD" : "HC";
	    
	    // Positions 28, 29 and 30 are mandatory. Position 30 is also a cadastral code, looked up
	    // in getAliquota.
	    codice = 28+scarto;
	    if (BS(codice).trim().length()==0)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
    	
	    codice = 29+scarto;
	    if (BS(codice).trim().length()==0)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
	    
	    codice = 30+scarto;
	    String codCat = BS(codice).trim(); 
	    if (codCat.length()==0)	
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
	    else {
	        	// The base rate found for position 30 is always stored under aliquota001/002. A
	        	// rate of -1 marks an unknown code and gives 1012; only known codes store acconto
	        	// rate and exemption.
	        	AliquoteBean aliqBean = getAliquota(codCat);
        		varGlob.scriviImporto("aliquota"+Util.formNum(3,tipoDic) , aliqBean.aliquote);
	    		if (aliqBean.aliquote==-1)
	    		    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
	    		else {
	    		    varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
	    		    varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
	    		}
        	}
        
	    // When any of positions 32-34 is set, position 33 becomes mandatory. Its province also
	    // decides which values of position 31 are allowed.
	    if (BS(32+scarto).trim().length()!=0 || BS(33+scarto).trim().length()!=0 ||
	        BS(34+scarto).trim().length()!=0) {
	      		// se almeno un campo valorizzato verifico anche tutti gli altri
	      		codice = 33+scarto;
	      		if (BS(codice).trim().length()==0)
	      			rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
	
	      		String regione = ComuniProvincia.getRegDaProv(BS(codice));
	      		codice = 31+scarto;
	      		if (BI(codice)==1 ) {
	      		    // Value 1 in position 31 is accepted only with region code 10 or 21, value 2
	      		    // only with region 21.
	      		    if (!regione.equals("10") && !regione.equals("21"))
	      		        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2227",restituisciCodiceCampo(codice),BI(codice),"");
	      		}    
	      		if (BI(codice)==2) {
	      	    	if (!regione.equals("21"))
	      	    	    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2706",restituisciCodiceCampo(codice),BI(codice),"");
	      		}
	      		// A valid code in position 34 overwrites the acconto rate and exemption threshold
	      		// stored from position 30.
	      		codice = 34+scarto;
	      		codCat = BS(codice).trim();
	      		if (codCat.length()!=0) {
	      			AliquoteBean aliqBean = getAliquota(codCat);
	      			if (aliqBean.aliquote==-1)
			    		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
			    	else {
			    	    varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
	    			    varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
			    	}
			    }	
			}
	
		// A valid code in position 37 overwrites them again. The last valid code among 30, 34 and
		// 37 therefore decides aliquotaAcconto and sogliaEsenzione.
		codice = 37+scarto;
		codCat = BS(codice).trim();
		if (codCat.length()!=0) {
		    AliquoteBean aliqBean = getAliquota(codCat);
		    if (aliqBean.aliquote==-1)
		        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
		    else {
		        varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
    			varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
		    }    
		}	

    	// Empty positions 28-30 are reported a second time, here as warning 2229.
    	codice = 28+scarto;
        if (BS(codice).trim().length()==0)
        	    rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
        codice = 29+scarto;
        if (BS(codice).trim().length()==0)
        	    rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
        codice = 30+scarto;
        if (BS(codice).trim().length()==0)
        	    rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
	
	
	    // The two flags record whether the block at positions 32-34 or the one at 35-37 is filled.
	    boolean domAl311207 = false;
	    boolean domAl010108 = false;
	
	    if (BS(32+scarto).trim().length()!=0 || BS(33+scarto).trim().length()!=0 ||
	        BS(34+scarto).trim().length()!=0) domAl311207 = true;
	    if (BS(35+scarto).trim().length()!=0 || BS(36+scarto).trim().length()!=0 ||
		        BS(37+scarto).trim().length()!=0) domAl010108 = true;
	
	    // XOR returns true when both flags are equal, so 2705 is raised when exactly one block is
	    // filled.
	    if ( (XOR(domAl311207,domAl010108)) == false )
		    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2705","","","");
		
		
       
                            
	    // A started block must be complete; each empty position in it gives 1016.
	    if (domAl311207) {
	        if (BS(32+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(32+scarto),"","");	        
    	    if (BS(33+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(33+scarto),"","");	        
    	    if (BS(34+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(34+scarto),"","");	        
        
    	}	        
	    if (domAl010108) {
	        if (BS(35+scarto).trim().length()==0)
	            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(35+scarto),"","");        
        	
	        if (BS(36+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(36+scarto),"","");        
        	
	    	if (BS(37+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(37+scarto),"","");        
        }
               

 		return rc;       
           
	  }

    private int controllaTRecB_Residenza(int tipoDic) 
	{
        int rc=0;
	    int codiceNum=0;
		
        
	    String quadro = tipoDic==1 ? "HD" : "HC";
	    // scarto moves the phone positions to the spouse's part of record B, and HD or HC supplies
	    // the address rows.
	    int scarto = (tipoDic==1) ? 0 : 66;
	    // controllo della lunghezza massima dei campi testuali
	    String codice = quadro+"001001"+"00000001";
	    // Maximum lengths of 40, 20, 35, 10 and 35 characters apply to rows 1, 5, 6, 7 and 8 of
	    // the section.
	    int limite=40;
	    int numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
	    
	    codice = quadro+"005001"+"00000001";
	    limite=20;
	    numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

	    codice = quadro+"006001"+"00000001";
	    limite=35;
	    numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
	    
	    codice = quadro+"007001"+"00000001";
	    limite=10;
	    numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

	    codice = quadro+"008001"+"00000001";
	    limite=35;
	    numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
	    
	    // A value in row 9 or 10 means a change of address was declared, which makes rows 1-4 and
	    // 6 mandatory. Without it those rows must be empty, and each filled one gives 2225.
	    boolean variazioneAnagrafica_PrimaDich = false;
	    if ( (Util.isNonValorizzato(S(quadro+"009001"+"00000001"))==false) ||
	         (Util.isNonValorizzato(S(quadro+"010001"+"00000001"))==false) )
	        variazioneAnagrafica_PrimaDich = true;
        
        if (variazioneAnagrafica_PrimaDich) 
        {
        	// Throughout this method a text value of '0' from S is treated as empty.
        	if (S(quadro+"001001"+"00000001").equals("0"))
                rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"001001"+"00000001","","");
            if (S(quadro+"002001"+"00000001").equals("0"))
        	    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"002001"+"00000001","","");
            String codCat = S(quadro+"003001"+"00000001").trim(); 
            // Row 3 must hold a cadastral code known to ComuniProvincia.esisteCodCat.
            if (codCat.equals("0"))	
                rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"003001"+"00000001","","");
        	else {
        	    if (!ComuniProvincia.esisteCodCat(codCat))
        	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",quadro+"002001"+"00000001",codCat,"");
        		
        	      }
        	
        	if (L(quadro+"004001"+"00000001")==0)
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"004001"+"00000001","","");
        	
        	if (S(quadro+"006001"+"00000001").equals("0"))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"006001"+"00000001","","");

        } else {
        		if (!S(quadro+"001001"+"00000001").equals("0"))
                	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"001001"+"00000001","","");
                if (!S(quadro+"002001"+"00000001").equals("0"))
                	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"002001"+"00000001","","");
                String codCat = S(quadro+"003001"+"00000001").trim(); 
                if (codCat.equals("0")==false)	
                	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"003001"+"00000001","","");
            	
                if (L(quadro+"004001"+"00000001")!=0)
                	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"004001"+"00000001","","");
                
        		if (!S(quadro+"006001"+"00000001").equals("0"))
            		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"006001"+"00000001","","");
                
        	  }

        // A row 9 date, when present, must fall between the two literal bounds; otherwise 1012
        // reports the value.
        if (L(quadro+"009001"+"00000001")!=0)
		    if (!Util.isData1compresatraData2eData3(S(quadro+"009001"+"00000001"),"01012009","31122011"))
		      	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",quadro+"009001"+"00000001",S(quadro+"009001"+"00000001"),"");

	    codiceNum = 25+scarto;
        String tel = BS(codiceNum).trim();
        // Phone and mobile positions 25 and 26 (91 and 92 for the spouse) must contain digits only
        // when filled.
        if (tel.length()!=0) {
        	if (!Util.isNumericoAssoluto(tel))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1011",restituisciCodiceCampo(codiceNum),tel,"");
            }

	    codiceNum = 26+scarto;
        String cel = BS(codiceNum).trim();
        if (cel.length()!=0) {
        	if (!Util.isNumericoAssoluto(cel))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1011",restituisciCodiceCampo(codiceNum),cel,"");
            }

        return rc;
		}

    private int controllaTRecB_Scelte() 
    {
        int rc=0;
        boolean verificaScelteSostituto = false;
        // The choice diagnostics use codGravConferma, raised to 16 when record A position 4 is 1.
        int rcAppo = codGravConferma;
        if (AI(4)==1) 
            	rcAppo = 16;
        // Choices filled while the withholding agent gave assistance are reported. XXB46 is used
        // when the declarant block (38-46) holds a value, XXX12 when only the spouse block
        // (104-112) does.
        if (BI("Soggetto che ha prestato l'assistenza fiscale")==1 &&
           	(Util.esisteAlmenoUnCampo(recordB,38,46) || Util.esisteAlmenoUnCampo(recordB,104,112) )) {
           	String codice = "XXX12";
           	if (Util.esisteAlmenoUnCampo(recordB,38,46)) codice = "XXB46";
            rc=Diagnostici.DIA(rc,rcAppo,codFiscDichiarante,"2021",codice,"","");
            // Only at severity 8 are the choices still validated after that diagnostic; otherwise
            // Scelte is skipped for the agent.
            if (rcAppo==8) verificaScelteSostituto = true;
            }               
        if (BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto) {   
            // Scelte validates the block starting at record B position 38, and with the spouse box
            // set also the block at 104.
            Sezione sez = new Scelte(doc,38);
            sez.liquida();
            if (BI("Casella coniuge dichiarante")==1) {
    	    	sez= new Scelte(doc,104);
                sez.liquida();
    	    }
    	}            
        verificaScelteSostituto = false;
        if (BI("Soggetto che ha prestato l'assistenza fiscale")==1 &&
	      	       (Util.esisteAlmenoUnCampo(recordB,47,58) || Util.esisteAlmenoUnCampo(recordB,113,124) )) {
				String codice = "XXX24";
				// The ScelteCinque blocks at 47-58 and 113-124 follow the same pattern. The XXB58
				// label is used when a declarant position outside 54 holds a value.
				if (Util.esisteAlmenoUnCampo(recordB,47,53) || Util.esisteAlmenoUnCampo(recordB,55,58)) 
					codice = "XXB58";
				rc=Diagnostici.DIA(rc,rcAppo,codFiscDichiarante,"2117",codice,"","");
				if (rcAppo==8) verificaScelteSostituto = true;
	   	}    	       
		if (BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto) {
			Sezione sez = new ScelteCinque(doc,"73011_CinquePerMille_Dic");
		    sez.liquida();

		    if (BI("Casella coniuge dichiarante")==1) {
			    // The spouse block is validated with the resource named for the spouse and the
			    // extra false argument.
			    sez= new ScelteCinque(doc,"73011_CinquePerMille_Con",false);
			    sez.liquida();
		    }
		}    

        return rc;
    } 

    private int controllaTRecB_Sostituto() 
    {
        int rc=0;
        
        // The agent's tax code is mandatory.
        if (Util.isNonValorizzato(BS("Codice fiscale del sostituto"))) rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1014","XXB59","","");

        boolean noCognome = (Util.isNonValorizzato(BS("Cognome del sostituto")));
        boolean noNome = (Util.isNonValorizzato(BS("Nome del sostituto")));
        boolean noDenominazione = (Util.isNonValorizzato(BS("Denominazione del sostituto")));
        
        // The agent needs either a surname and name pair or a denomination. None of them gives
        // 2853; a denomination together with a surname or a name gives 2854 or 2855.
        if (noCognome && noNome && noDenominazione)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2853","XXB","","");

        if (!noCognome && !noDenominazione)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2854","XXB","","");
        
        if (!noNome && !noDenominazione)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2855","XXB","","");

        // Without a denomination, a half-filled pair reports the missing half: XXB61 for a missing
        // name, XXB60 for a missing surname.
        if (noDenominazione) 
        {
          	if (noCognome && !noNome)
          	    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB61","","");
          	if (noNome && !noCognome)
          	    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB60","","");
          	}
        
        // Municipality, province and address of the agent are mandatory; phone and fax, when
        // present, must be digits only.
        if (BS("Comune  del sostituto").trim().length()==0)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB63","","");

        if (BS("Sigla della provincia del sostituto").trim().length()==0)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB64","","");

        if (BS("Indirizzo del sostituto").trim().length()==0)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB66","","");

        String tel = BS("Numero di telefono del sostituto").trim();
        if (tel.length()!=0) {
        	if (!Util.isNumericoAssoluto(tel))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1011","XXB70",tel,"");
            }

        String fax = BS("Numero di fax del sostituto").trim();
        if (fax.length()!=0) {
        	if (!Util.isNumericoAssoluto(fax))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1011","XXB71",fax,"");
            }
        return rc;
      }

	/**
	 * For each record B position in the range, compares the box with the severity stored for the
	 * matching section. A box at 1 with severity under 12, or a box at 0 with severity exactly 12,
	 * is warning 1019. The last argument is the value the box should have held. Positions under
	 * 100 are labelled XXB, the others XXX with the last two digits, so 125 becomes XXX25.
	 */
	private int controlloCodiciEclusione(int rc,int[] flagEsclusione, String range) 
    {
    	// The range string lists spans separated by commas, such as "74-81,125-130,".
    	// Util.generaValoriDaRange expands it into the individual positions.
    	int[] valori = Util.generaValoriDaRange(range);
        for (int i=0;i<valori.length;i++) {
            if (BI(valori[i])==1 && flagEsclusione[valori[i]]<12) {
                        rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"1019",(valori[i]<100 ? "XXB"+valori[i] : "XXX"+valori[i]%100) ,BS(valori[i]),"0");
                    }
            if (BI(valori[i])==0 && flagEsclusione[valori[i]]==12) {
                rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"1019",(valori[i]<100 ? "XXB"+valori[i] : "XXX"+valori[i]%100) ,BS(valori[i]),"1");
            	}
            }
        return rc;
    }

	/**
	 * Verifica se nei quadri C o D del dichiarante (i == 1) o del coniuge
	 * sono presenti importi che danno diritto alla detrazione per altri redditi
	 */
	private boolean verificaCondizionePerDetrazioneAltriRedditi(int i) {
		boolean detrAltriRedditi = false;
		String quadroC = i == 1 ? "CD" : "CC";
		String quadroD = i == 1 ? "DD" : "DC";
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		// In section C rows 6-8 of every module, an amount in column 2 without a code in column 1
		// qualifies the person for the detraction for other income.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = mod(indmod);
			for (int j = 6; j <= 8; j++) {
				String riga = Util.formNum(3, j);
				if (L(quadroC + riga + "002" + modulo) > 0 && L(quadroC + riga + "001" + modulo) == 0)
					detrAltriRedditi = true;
			}
		}
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			// In section D, any module with a positive column 2 in row 3 or row 5 also qualifies.
			// The result is passed to DetrazioniLavoro for PL row 25.
			if (L(quadroD + "003002" + modulo) > 0 || L(quadroD + "005002" + modulo) > 0)
				detrAltriRedditi = true;
		}
		return detrAltriRedditi;
	}

	/**
	 * Verifica se e' valorizzato almeno uno dei campi integrativi del quadro FM
	 */
	private boolean esistonoCampiIntegrativi() {
		// The integrative set is FM001 columns 121-142 without 126 and 128. Any non-zero numeric
		// value or text value other than '0' counts as present; columns 129 and 131 are tested
		// both ways.
		int[] campiNumerici = {121, 122, 123, 124, 125, 127, 129, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140,
				141, 142};
		int[] campiAlfaNumerici = {129, 131};
		String col = "";
		for (int i = 0; i < campiNumerici.length; i++) {
			col = Util.formNum(3, campiNumerici[i]);
			try {
				// If reading a numeric column throws, the catch treats the field as present.
				if (L("FM001" + col + "00000001") != 0)
					return true;
			} catch (Exception e) {
				return true;
			}
		}
		for (int i = 0; i < campiAlfaNumerici.length; i++) {
			col = Util.formNum(3, campiAlfaNumerici[i]);
			if (!S("FM001" + col + "00000001").equals("0"))
				return true;
		}
		return false;
	}

	/**
	 * Verifica se e' valorizzato almeno uno dei campi ordinari del quadro FM
	 */
	private boolean esistonoCampiOrdinari() {
		// The ordinary set covers FM001 columns 72 to 120. Six of them are tested as text, the
		// others numerically.
		int[] campiNumerici = {72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 89, 91, 92, 94, 96, 97,
				98, 99, 100, 101, 102, 103, 104, 105, 106, 108, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120};
		int[] campiAlfaNumerici = {88, 90, 93, 95, 107, 109};
		String col = "";
		for (int i = 0; i < campiNumerici.length; i++) {
			col = Util.formNum(3, campiNumerici[i]);
			try {
				if (L("FM001" + col + "00000001") != 0)
					return true;
			} catch (Exception e) {
				return true;
			}
		}
		for (int i = 0; i < campiAlfaNumerici.length; i++) {
			col = Util.formNum(3, campiAlfaNumerici[i]);
			if (!S("FM001" + col + "00000001").equals("0"))
				return true;
		}
		return false;
	}

	public RecordParser getRecordM() {
		return recordM;
	}

	public String getVersione() {
		return "1.1.2";
	}

	/**
	 * Imposta le costanti del modello in base al flag di conferma della dichiarazione
	 */
	private void impostaCostanti() {
		// Fixes the presentation year and derives the reference year one before it. It clears the
		// shared static code and sets CONFERMA to 8 or 14 from the record B confirmation flag.
		// These are static fields read by the helper classes, so the call affects every later
		// check in the run.
		Costanti.ANNO_PRESENTAZIONE = 2011;
		Costanti.ANNO_RIFERIMENTO = Costanti.ANNO_PRESENTAZIONE-1;
		Costanti.azzeraRC();
		if ((BI("Flag conferma") == 1))
			Costanti.CONFERMA = 8;
		else
			Costanti.CONFERMA = 14;
	}

	/**
	 * Ritorna i dati relativi al codice catastale passato sotto forma di bean
	 * @param codcat	il codice catastale da leggere nella tabella
	 * @return			il bean che contiene le informazioni sull'aliquota addizionale
	 */
	private AliquoteBean getAliquota(String codcat) {
		// The descriptive line of a code holds four '*'-separated fields: base rate, acconto rate,
		// exemption threshold and acconto exemption.
		if (tabCatastali == null)
			tabCatastali = new UtilizzaRisorsa("codici_catastali_11");
		String line[] = tabCatastali.getDescrizione(codcat).split("\\*");
		AliquoteBean bean = new AliquoteBean();
		// An empty first field means the code is unknown. Both rates become -1, which callers
		// report as 1012.
		if (line[0].length() == 0) {
			bean.aliquote = -1.0;
			bean.aliquotaAcconto = -1.0;
			return bean;
		}
		// A trailing '?' on either rate marks the bean as aliquotaIncerta and is removed before
		// parsing.
		if (line[0].endsWith("?")) {
			bean.aliquotaIncerta = true;
			line[0] = line[0].substring(0,line[0].length()-1);
		}
		if (line[1].endsWith("?")) {
			bean.aliquotaIncerta = true;
			line[1] = line[1].substring(0, line[1].length() -1);
		}
		bean.codCatastali = codcat;
		// Parsing with new Double and new Integer throws NumberFormatException on a malformed
		// field, and nothing in this method catches it.
		bean.aliquote = new Double(line[0]);
		bean.aliquotaAcconto = new Double(line[1]);
		bean.esenzione = new Integer(line[2]);
		bean.esenzioneAcconto = new Integer(line[3]);
		return bean;
	}

	/**
	 * Imposta i dati relativi al credito d'imposta per attivita sportive
	 * @param quadro di riferimento
	 */
	private void impostaDatiAttivitaSportive(String quadro) {
		int numMaxMod = 0;
		String mod1 = "00000001";
		String provincia_residenza="";
		float C1 = 0;
		float C3 = 0;
		float C4 = 0;
		float R1 = 0;
		float R2 = 0;
		float R3 = 0;
		float A1 = 0;
		float A2 = 0;
		float A3 = 0;
		int casiPart = 0;
		String quadroFam = "PD";
		String quadroC = "CD";
		String colonna, QuadroD, QuadroF, XD;
		// DD selects PL column 001, section D rows from DD and output section XD. Otherwise column
		// 002, DC, YD and the spouse's family section PC are used.
		if (quadro.equals("DD")) {
			colonna = "001";
			QuadroD = "DD";
			QuadroF = "FD";
			XD = "XD";
			// The province at the fixed-date residence field is preferred; the plain residence
			// province is used when it is empty.
			provincia_residenza = BS("Sigla della provincia di residenza al 31122010 Dic").trim();
			if (provincia_residenza.equals(""))
				provincia_residenza = BS("Sigla della provincia di residenza Dic");
		} else {
			colonna = "002";
			QuadroD = "DC";
			QuadroF = "FC";
			XD = "YD";
			provincia_residenza = BS("Sigla della provincia di residenza al 31122010 Con").trim();
			if (provincia_residenza.equals(""))
				provincia_residenza = BS("Sigla della provincia di residenza Con");
			quadroFam = "PC";
			quadroC = "CC";
		}
		long imponibilePerAgevolazioni = L("PL071" + colonna + mod1);
		String regione = ComuniProvincia.getRegDaProv(provincia_residenza);
		boolean prospettoDicConUguali = false;
		// For region 21, if prospettoDicConUguali reports the same children on both sides, the
		// base for the agevolation becomes the sum of both PL071 columns.
		if (regione.equals("21"))
			prospettoDicConUguali = prospettoDicConUguali();
		if (prospettoDicConUguali)
			imponibilePerAgevolazioni = (L("PL071001" + mod1)+L("PL071002" + mod1));
		numMaxMod = dich.maxModuliDaQuadro(QuadroD);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			// Only section D row 4 entries with code 7 count: column 2 adds to C1, column 4 to R1.
			if (F(QuadroD+"004001"+mioModello)==7) {
				C1+=F(QuadroD+"004002"+mioModello);
				R1+=F(QuadroD+"004004"+mioModello);
			}
		}
		A1=F(QuadroF+"002004"+mod1);
		// C3 is the part of C1 above 7500, capped at 20658 (28158 minus 7500), and C4 is any
		// excess over 28158. Example: C1 30000 gives C3 20658 and C4 1842.
		if (C1<=7500)
			C3=0;
		if (C1>7500 && C1<=28158)
			C3=C1-7500;
		if (C1>28158)
			C3=20658;
		C4=C1-28158;
		if (C4<0)
			C4=0;
		// R2 is 23% of C3, rounded, and R3 is what remains of R1 after it, never below zero.
		// Example: C3 10000 gives R2 2300, so R1 2000 leaves R3 0.
		R2= Math.round(C3*0.23);
		R3= R1 - R2;
		if (R3<0)
			R3=0;
		FamiliariAcarico fac = new FamiliariAcarico(doc, quadroFam, "", true);
		int numeroFigli = fac.restituisciNumeroRighiFigli();
		// AddizionaleRegionale computes the regional surcharge on C3 with the province, the number
		// of children and the agevolation base. A3 is the section F row 2 column 4 amount minus
		// that surcharge, floored at zero.
		AddizionaleRegionale ac = new AddizionaleRegionale(doc, "PL", 72, Integer.parseInt(colonna), Math.round(C3),
				provincia_residenza, numeroFigli, imponibilePerAgevolazioni);
		A2 = ac.calcolaAddizionaleRegionale();
		A3=A1 - A2;
		if (A3<0)
			A3=0;
		// Results go to XD/YD rows 1-3. liquidaF, the PL015 check, liquidaPL05 and liquidaPL56
		// read them later, so this must run before those checks.
		this.inserisciCampo(XD+"001001"+ mod1, C1);
		this.inserisciCampo(XD+"001003"+ mod1, C3);
		this.inserisciCampo(XD+"001004"+ mod1, C4);
		this.inserisciCampo(XD+"002001"+ mod1, R1);
		this.inserisciCampo(XD+"002002"+ mod1, R2);
		this.inserisciCampo(XD+"002003"+ mod1, R3);
		this.inserisciCampo(XD+"003001"+ mod1, A1);
		this.inserisciCampo(XD+"003002"+ mod1, A2);
		this.inserisciCampo(XD+"003003"+ mod1, A3);
	}

	/**
	 * Imposta i totali dei redditi di lavoro dipendente e pensione del quadro C
	 * @param quadro
	 */
	private void impostaDatiQuadroC(String quadro) {
		String mod1 = "00000001";
		float sezI=0,sezII=0, lavDip=0, pens=0, totLavDipConDeduz=0, altriRedditi = 0;
		String colonna, quadroC, ZC, XC;
		if (quadro.equals("CD")) {
			colonna = "001";
			quadroC = "CD";
			ZC="ZC";
			XC="XC";
		} else {
			colonna = "002";
			quadroC = "CC"; 
			ZC="SC";
			XC="YC";
		}
		float lavSoc = 0;
		int numMaxMod = getDichiarazione().maxModuliDaQuadro(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			// Rows 1-3 column 3 of every module add to sezI and are split by the code in column 1:
			// 0 or 2 as employment, 1 as pension, 3 into lavSoc.
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				sezI+=F(quadroC+miaRiga+"003"+mioModello);
				if (F(quadroC + miaRiga + "001"+ mioModello)==0 || F(quadroC + miaRiga + "001"+ mioModello)==2)
					lavDip+=F(quadroC + miaRiga + "003"+ mioModello);
				if (F(quadroC + miaRiga + "001"+ mioModello)==1)
					pens+=F(quadroC + miaRiga + "003"+ mioModello);
				if (F(quadroC + miaRiga + "001"+ mioModello)==3)
					lavSoc+=F(quadroC + miaRiga + "003"+ mioModello);
			}
			for (int indriga = 6; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				sezII+=F(quadroC+miaRiga+"002"+mioModello);
			}
		}
		// Other income is PL rows 1-5 minus PL012 and lavSoc. At 9296 or less the XC/YC row 5 flag
		// becomes 1. Example: 9000 sets the flag, so lavSoc stays out of the employment total with
		// deductions.
		altriRedditi = F("PL001" + colonna + mod1) + F("PL002" + colonna + mod1) +
						F("PL003" + colonna + mod1) + F("PL004" + colonna + mod1) +
						F("PL005" + colonna + mod1) - F("PL012" + colonna + mod1) - lavSoc;
		if (altriRedditi<=9296)
			this.inserisciCampo(XC+"005001"+mod1, 1f);
		else
			this.inserisciCampo(XC+"005001"+mod1, 0f);
		totLavDipConDeduz = lavDip;
		// The flag is read back from the declaration, so the value just written decides whether
		// lavSoc joins totLavDipConDeduz.
		if (F(XC+"005001"+mod1) == 0)
			totLavDipConDeduz += lavSoc;
		// ZC/SC keep lavSoc and the section totals, and XC/YC keep the employment and pension
		// split. liquidaC, liquidaPL11 and the PL detraction steps read them.
		this.inserisciCampo(ZC+"005001"+mod1, lavSoc);
		this.inserisciCampo(ZC+"005002"+mod1, sezI);
		this.inserisciCampo(ZC+"009001"+mod1, sezII);
		this.inserisciCampo(XC+"005003"+mod1, lavDip);
		this.inserisciCampo(XC+"005004"+mod1, pens);
		this.inserisciCampo(XC+"005005"+mod1, totLavDipConDeduz);
	}

	/**
	 * inserisce un campo float nel segmento giusto
	 */
	private boolean inserisciCampo(String codice, float valore) {
		// On system 0 every code is written, rounded to whole units. When the value is written,
		// the comparison that usually follows reads back the same number.
		if (BaseTelem.currentSystem == 0) {
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			return true;
		}
		// On other systems only codes starting with R, X, S, Y or Z are written. PL values keep
		// what was declared, so the following comparison checks the declared amount against the
		// computed one, and false signals a skipped write.
		if (codice.substring(0, 1).equals("R") || codice.substring(0, 1).equals("X")
			|| codice.substring(0,1).equals("S") || codice.substring(0,1).equals("Y")
			|| codice.substring(0,1).equals("Z")) {
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			return true;
		}
		return false;
			
	}

	/**
	 * inserisce un campo string nel segmento giusto
	 */
	private boolean inserisciCampo(String codice, String valore) {
		// Same rule as the float version, but keyed on Costanti.ASSISTENZA instead of the system
		// number. Text is trimmed and never rounded.
		if (Costanti.ASSISTENZA) {
			dich.scriviValoreCampo(codice, valore.trim());
			return true;
		}
		if (codice.substring(0, 1).equals("R") || codice.substring(0, 1).equals("X")
				|| codice.substring(0,1).equals("S") || codice.substring(0,1).equals("Y")
				|| codice.substring(0,1).equals("Z")) {
			dich.scriviValoreCampo(codice, valore.trim());
			return true;
		}
		return false;
	}

	/**
	 * controlla che il valore sia un codice sede composto da tre cifre
	 * @param valore il valore da controllare
	 */
	private boolean isCodiceSedeSostituto(String valore) {
		// Accepts exactly three characters, each a digit.
		if (valore.trim().length()!=3)
			return false;
		for (int i=0; i<3;i++) {
			if (!Character.isDigit(valore.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * Works on one section at a time in assistance mode. All severities become 16, ASSISTENZA is
	 * switched on after impostaCostanti and stays on afterwards, and the derived X/Y/Z/S fields
	 * are built before the selected check. Only the branch matching quadro runs, and its return
	 * code is discarded.
	 */
	public void liquidaAssistenza(String quadro, String modulo) {
		doc = new ContenutoDocumento(recordB, dich);
		codGravConferma = 16;
		codGrav12 = 16;
		codGravDatiIncoerenti = 16;
		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
		impostaCostanti();
		Costanti.ASSISTENZA = true;
		if (dich.esisteQuadro("DD"))
			impostaDatiAttivitaSportive("DD");
		if (dich.esisteQuadro("DC"))
			impostaDatiAttivitaSportive("DC");
		if (dich.esisteQuadro("CD"))
			impostaDatiQuadroC("CD");
		if (dich.esisteQuadro("CC"))
			impostaDatiQuadroC("CC");
		if (quadro.equals("AN"))
			controllaTRecB();
		else if (quadro.equals("PD")) {
			liquidaFamiliari("PD");
			liquidaFamiliariBis();
		}
		else if (quadro.equals("PC")) {
			liquidaFamiliari("PC");
			liquidaFamiliariBis();
		}
		else if (quadro.equals("AD"))
			liquidaA("AD");
		else if (quadro.equals("AC"))
			liquidaA("AC");
		else if (quadro.equals("BD"))
			liquidaB("BD");
		else if (quadro.equals("BC"))
			liquidaB("BC");
		else if (quadro.equals("CD"))
			liquidaC("CD");
		else if (quadro.equals("CC"))
			liquidaC("CC");
		else if (quadro.equals("DD"))
			liquidaD("DD");
		else if (quadro.equals("DC"))
			liquidaD("DC");
		else if (quadro.equals("ED"))
			liquidaE("ED");
		else if (quadro.equals("EC"))
			liquidaE("EC");
		else if (quadro.equals("FD"))
			liquidaF("FD");
		else if (quadro.equals("FC"))
			liquidaF("FC");
		else if (quadro.equals("GD"))
			liquidaG("GD");
		else if (quadro.equals("GC"))
			liquidaG("GC");
		else if (quadro.equals("ID"))
			liquidaI("ID");
		else if (quadro.equals("IC"))
			liquidaI("IC");
		// For PL the section is deleted and rebuilt. The refund rows 81-84, columns 1-3, are saved
		// first and written back, so the declared refund entries survive the recomputation.
		if (quadro.equals("PL")) {
			String [] lista = {"PL081001","PL081002","PL081003","PL082001","PL082002","PL082003",
	        "PL083001","PL083002","PL083003","PL084001","PL084002","PL084003"};
			HashMap<String, String> dicTemp = salvaCampi(lista, dich);
			dich.eliminaQuadro("PL");
			inserisciCampi(dich, dicTemp);
			liquidaPL();
			liquidaPLEsclusione();
		}
		
	}

	/**
	 * Writes back each saved pair with scriviValoreCampo. The keys already carry the module suffix
	 * added by salvaCampi.
	 */
	private void inserisciCampi(Dichiarazione dich, HashMap<String, String> dicTemp) {
		Iterator iterator = dicTemp.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String)iterator.next();
			dich.scriviValoreCampo(key, dicTemp.get(key));
		}
	}

	private HashMap<String, String> salvaCampi(String [] lista, Dichiarazione dich) {
		HashMap<String, String> out = new HashMap<String, String>();
		for (int i=0; i<lista.length; i++) {
			// Each key is stored with the module-1 suffix appended, and the value is read as
			// stored text.
			out.put(lista[i]+"00000001", dich.prendiValoreCampo(lista[i]+"00000001"));
		}
		return out;
	}

	/*
	  Descrizione: Esecuzione controlli
	*/
	public int liquida() {
		// The order matters. Derived fields come first, then record B, family data, sections A-I,
		// record M and annotations. PL runs last because it reads values written and severities
		// stored by the earlier steps.
		doc = new ContenutoDocumento(recordB, dich);

		int rc = 0;
		// codGravConferma follows flagConferma (8 or 14), while impostaCostanti separately sets
		// Costanti.CONFERMA from record B.
		codGravConferma = flagConferma ? 8 : 14;
		codGravDatiIncoerenti = 16;
		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
		impostaCostanti();
		if (dich.esisteQuadro("DD"))
			impostaDatiAttivitaSportive("DD");
		if (dich.esisteQuadro("DC"))
			impostaDatiAttivitaSportive("DC");
		if (dich.esisteQuadro("CD"))
			impostaDatiQuadroC("CD");
		if (dich.esisteQuadro("CC"))
			impostaDatiQuadroC("CC");
		rc = Util.aggRc(rc, controllaTRecB());
		if (dich.esisteQuadro("PD"))
			rc = Util.aggRc(rc, liquidaFamiliari("PD"));
		if (dich.esisteQuadro("PC"))
			rc = Util.aggRc(rc, liquidaFamiliari("PC"));
		// liquidaFamiliariBis compares PD and PC together, so it runs once when either section
		// exists.
		if (dich.esisteQuadro("PD") || dich.esisteQuadro("PC"))
			rc = Util.aggRc(rc, liquidaFamiliariBis());
		if (dich.esisteQuadro("AD"))
			rc = Util.aggRc(rc, liquidaA("AD"));
		if (dich.esisteQuadro("AC"))
			rc = Util.aggRc(rc, liquidaA("AC"));
		if (dich.esisteQuadro("BD"))
			rc = Util.aggRc(rc, liquidaB("BD"));
		if (dich.esisteQuadro("BC"))
			rc = Util.aggRc(rc, liquidaB("BC"));
		if (dich.esisteQuadro("CD"))
			rc = Util.aggRc(rc, liquidaC("CD"));
		if (dich.esisteQuadro("CC"))
			rc = Util.aggRc(rc, liquidaC("CC"));
		if (dich.esisteQuadro("DD"))
			rc = Util.aggRc(rc, liquidaD("DD"));
		if (dich.esisteQuadro("DC"))
			rc = Util.aggRc(rc, liquidaD("DC"));
		if (dich.esisteQuadro("ED"))
			rc = Util.aggRc(rc, liquidaE("ED"));
		if (dich.esisteQuadro("EC"))
			rc = Util.aggRc(rc, liquidaE("EC"));
		if (dich.esisteQuadro("FD"))
			rc = Util.aggRc(rc, liquidaF("FD"));
		if (dich.esisteQuadro("FC"))
			rc = Util.aggRc(rc, liquidaF("FC"));
		if (dich.esisteQuadro("GD"))
			rc = Util.aggRc(rc, liquidaG("GD"));
		if (dich.esisteQuadro("GC"))
			rc = Util.aggRc(rc, liquidaG("GC"));
		if (dich.esisteQuadro("ID"))
			rc = Util.aggRc(rc, liquidaI("ID"));
		if (dich.esisteQuadro("IC"))
			rc = Util.aggRc(rc, liquidaI("IC"));
		// The combined code so far is passed in, but liquidaRecordM also returns early from some
		// branches with just that accumulated value.
		rc = Util.aggRc(rc, liquidaRecordM(rc));
		if (dich.esisteQuadro("MD"))
			rc = Util.aggRc(rc, liquidaAnnotazioni("MD"));
		if (dich.esisteQuadro("MC"))
			rc = Util.aggRc(rc, liquidaAnnotazioni("MC"));
		rc = Util.aggRc(rc, liquidaPL());
		rc = Util.aggRc(rc, liquidaPLEsclusione());
		// The result is the larger of the local code and the static code that helper classes
		// accumulate through Costanti.
		return Math.max(rc, Costanti.restituisciRC());
	}

	/*
	  Descrizione: Controllo quadro A

	  Parametri di input:
	  quadro            Quadro
	*/
	private int liquidaA(String quadro) {
		int rc = 0;
		String mod1 = "00000001";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				// Only existing rows 1-8 of each module are checked; column 2 is the title, 6 the
				// rent, 7 the particular case.
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					long titolo = L(quadroRiga + "002" + mioModello);
					long canone = L(quadroRiga + "006" + mioModello);
					long casiPart = L(quadroRiga + "007" + mioModello);
					// A row with column 1, title 7 and particular case 4, 5 or 6 is rejected.
					if (L(quadroRiga + "001" + mioModello) != 0L && titolo == 7L
							&& (casiPart == 4L || casiPart == 5L || casiPart == 6L))
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2905", quadroRiga + "   " + mioModello,
								"", "");
					// Titolo obbligatorio
					if (titolo == 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello,
								"", "");
					// Il canone va indicato solo con titolo 2
					if (titolo == 2L && canone == 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2906", quadroRiga + "   " + mioModello,
								"", "");
					// A rent requires title 2 and is forbidden with any other title.
					if (titolo != 2L && canone > 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2907", quadroRiga + "   " + mioModello,
								"", "");
					// Casi particolari non ammessi per il titolo indicato
					if (titolo == 1L && casiPart > 3L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello,
								"", "");
					// Some particular cases are not allowed with certain titles: above 3 with
					// title 1, 3 with titles 2 or 3, any case with titles 5 or 6.
					if ((titolo == 2L || titolo == 3L) && casiPart == 3L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello,
								"", "");
					if ((titolo == 5L || titolo == 6L) && casiPart != 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello,
								"", "");
					if (L(quadroRiga + "004" + mioModello) == 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello,
								"", "");
					if (F(quadro + miaRiga + "005" + mioModello) == 0.0f)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "005" + mioModello,
								"", "");
				}
			}
		}
		// Column 8 of row 1 in module 1 must be empty.
		if (dich.esisteQuadroRigaModello(quadro + "001" + mod1) && L(quadro + "001008" + mod1) != 0L)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2970", quadro + "001008" + mod1, "", "");
		// The section's severity is merged into varGlob under its name, where liquidaPLEsclusione
		// reads it as an exclusion flag.
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));
		return rc;
	}

	/**
	 * Agrarian income of one row: column 3 revalued by 1.70 (1.0 for case 4), prorated by days
	 * over 365 and by percentage. Title and case rules then override it. Example: agrario 100, 365
	 * days, 50%, case 0 gives 85.
	 */
	private float liquidaAgrario(float d_dominicale, float d_titolo, float d_agrario, float d_giorni,
			float d_perc, float d_canone, float d_casipart) {
		// Agrario
		float agrario = 0f;
		float rivalutazione = 0f;
		if (d_casipart == 4.0f)
			rivalutazione = 1.0f;
		else
			rivalutazione = 1.70f;
		agrario = ((d_agrario * rivalutazione) * d_giorni) / 365 * d_perc / 100;
		if ((d_titolo == 2.0f) || (d_titolo == 3.0f))
			agrario = 0f;
		// Titles 5 and 6 take dominicale plus agrario unprorated. Cases 1, 2, 5 and 6 zero the
		// result, and case 3 takes the revalued agrario without proration. Later assignments win,
		// so case rules override title rules.
		if ((d_titolo == 5.0f) || (d_titolo == 6.0f))
			agrario = d_dominicale + d_agrario;
		// Il reddito agrario non viene calcolato per alcuni "casi particolari"
		if ((d_casipart == 1.0f) || (d_casipart == 2.0f) || (d_casipart == 5.0f) || (d_casipart == 6.0f))
			agrario = 0f;
		if (d_casipart == 3.0f)
			agrario = d_agrario * rivalutazione;
		return Math.round(agrario);
	}

	/*
	  Descrizione: Controllo quadro M

	  Parametri di input:
	  quadro            Quadro
	*/
	private int liquidaAnnotazioni(String quadro) {
		int rc = 0;

		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String modulo = "";
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8, indmod);
			String riga = "";
			for (int rig = 1; rig <= 10; rig++) {
				riga = Util.formNum(3, rig);
				// Each existing row 1-10 of MD/MC needs a code of exactly three characters in
				// column 1. An empty code fails both tests and gives 2681 and 2680.
				if (S(quadro + riga + "001" + modulo).trim().length() == 0
						&& dich.esisteQuadroRigaModello(quadro + riga + modulo))
					rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2681", quadro + riga + "001" + modulo,
							"", "");
				if (S(quadro + riga + "001" + modulo).trim().length() != 3 && dich.esisteQuadroRigaModello(quadro + riga + modulo))
					rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2680", quadro + riga + "001" + modulo,
							S(quadro + riga + "001" + modulo), "");
			}
		}
		return rc;
	}

  private int liquidaB(String quadro)
  {
    int rc = 0;
    String mod1     = "00000001";
    // State carried across the rows of one property: rendita, particular case and cadastral code
    // of its first row, the day total, and the cedolare flags checked when the next property
    // starts.
    long memRendita = 0;
    long memCasiParticolari = 0;
    String memCodCat = " ";
    boolean codCatAssente = false;
    boolean codCatPresente = false;
    long totaliGiorniPossesso = 0;
    boolean isCedolareSecca = false;
    boolean isCedolareSeccaAltriRighi = false;
    boolean isVuotoCedolareSeccaAltriRighi = false;
    boolean isPossibileCedolare = false;

    int numMaxMod = dich.maxModuliDaQuadro(quadro);

    for (int indmod = 1; indmod <= numMaxMod; indmod++)
    {
      String mioModulo = Util.formNum(8,indmod);
      // ========== righi 1-8: immobili ===============
      for (int indriga = 1; indriga <= 8; indriga++)
      {
        String miaRiga = Util.formNum(3, indriga);
        String quadroRiga = (quadro + miaRiga);

        // Rows 1-8 of each module. Column 7 equal to 1 marks a row continuing the previous
        // property; any other value starts a new one.
        if (dich.esisteQuadroRigaModello(quadroRiga + mioModulo))
        {
          long rendita = L(quadroRiga + "001" + mioModulo);
          long utilizzo = L(quadroRiga + "002" + mioModulo);
          long possessoGiorni = L(quadroRiga + "003" + mioModulo);
          float possessoPerc = F(quadroRiga + "004" + mioModulo);
          long canone = L(quadroRiga + "005" + mioModulo);
          long casiPart = L(quadroRiga + "006" + mioModulo);

          if (rendita == 0 && casiPart != 3)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016", quadroRiga + "001" + mioModulo, "", "");
          }

          // On a continuation row, days add to the property's total, which may not exceed 365.
          // Rendita and cadastral code must match the first row unless case 3 is involved.
          if (I(quadroRiga + "007" + mioModulo) == 1)
          {
            if (F(quadro + miaRiga + "005" + mioModulo) > 0 ||
                I(quadro + miaRiga + "006" + mioModulo) == 4)
            {
              isPossibileCedolare = true;
            }
            if (I(quadro + miaRiga + "008" + mioModulo) == 1)
            {
              // A cedolare flag on a continuation row requires the flag on the property's first
              // row.
              if (!isCedolareSecca)
              {
                rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2300", quadroRiga + "008" + mioModulo, "", "");
              }
              isCedolareSeccaAltriRighi = true;
            }
            else
            {
              isVuotoCedolareSeccaAltriRighi = true;
            }

            totaliGiorniPossesso += possessoGiorni;
            if (totaliGiorniPossesso > 365)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2917", quadroRiga + "003" + mioModulo, "", "");
            }

            // Row 1 of a later module is compared with the rendita remembered from the previous
            // module and reported at codGravConferma; later rows in the same module are reported
            // at 16.
            if (indriga == 1 && indmod > 1
                && F(quadroRiga + "001" + mioModulo) != memRendita
                && memCasiParticolari != 3
                && F(quadroRiga + "006" + mioModulo) != 3
                && F(quadro + "010006" + Util.formNum(8,indmod-1)) != 3)
            {
              rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2918", quadro + miaRiga + "001" + mioModulo, "", "");
            }
            if (indriga != 1
                && F(quadroRiga + "001" + mioModulo) != memRendita
                && memCasiParticolari != 3
                && F(quadroRiga + "006" + mioModulo) != 3
                && F(quadro + Util.formNum(3,indriga-1) + "006" + mioModulo) != 3)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2918", quadro + miaRiga + "001" + mioModulo, "", "");
            }

            if (dich.esisteCampo((quadro + miaRiga + "009" + mioModulo)))
            {
              if (!ComuniProvincia.esisteCodCat(S(quadro + miaRiga + "009" + mioModulo)))
              {
                rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1012", quadro + miaRiga + "009" + mioModulo, S(quadro + miaRiga + "009" + mioModulo), "");
              }
              if (!S(quadro + miaRiga + "009" + mioModulo).equals(memCodCat))
              {
                rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1208", quadro + miaRiga + "009" + mioModulo, S(quadro + miaRiga + "009" + mioModulo), "");
              }
            }

            // Rows with and without a cadastral code must not be mixed within one property.
            if (dich.esisteCampo((quadro + miaRiga + "009" + mioModulo)))
            {
              codCatPresente = true;
            }
            else
            {
              codCatAssente = true;
            }
            if (codCatPresente && codCatAssente)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1209", quadro + miaRiga + "009" + mioModulo, "", "");
            }
          }
          else
          {
            // nuovo immobile: controlla il gruppo precedente e azzera lo stato
            if (isCedolareSeccaAltriRighi && isVuotoCedolareSeccaAltriRighi)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2301", quadroRiga + "008" + mioModulo, "", "");
            }
            if (!isPossibileCedolare && isCedolareSecca)
            {
              rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2302", "", "", "");
            }
            // The flags are reset for the new property, then seeded from this row: cedolare from
            // column 8, possible cedolare when column 5 is positive or the case is 4.
            isCedolareSecca = false;
            isCedolareSeccaAltriRighi = false;
            isVuotoCedolareSeccaAltriRighi = false;
            isPossibileCedolare = false;
            if (I(quadro + miaRiga + "008" + mioModulo) == 1)
            {
              isCedolareSecca = true;
            }
            if (F(quadro + miaRiga + "005" + mioModulo) > 0 ||
                I(quadro + miaRiga + "006" + mioModulo) == 4)
            {
              isPossibileCedolare = true;
            }

            // The new property's first row becomes the reference for the day total, rendita, case
            // and cadastral code compared on continuation rows.
            totaliGiorniPossesso = possessoGiorni;
            memRendita = L(quadro + miaRiga + "001" + mioModulo);
            memCasiParticolari = L(quadro + miaRiga + "006" + mioModulo);
            memCodCat = S(quadro + miaRiga + "009" + mioModulo);
            codCatAssente = false;
            codCatPresente = false;
          }
          // A new lookup table is built for each row. With cedolare set, a non-empty cadastral
          // code must be in that table or 2303 is raised.
          UtilizzaRisorsa tabellaCodiciCatAquila = new UtilizzaRisorsa("codCatAquila");
          // A '0' from S stands for an empty code and is turned into an empty string before the
          // lookup.
          String codiceComune = (S(quadro + miaRiga + "009" + mioModulo).equals("0") ? "" : S(quadro + miaRiga + "009" + mioModulo));
          if (isCedolareSecca
              && codiceComune.trim().length() > 0
              && !tabellaCodiciCatAquila.esisteCodice(codiceComune))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2303", quadroRiga + "009" + mioModulo, "", "");
          }

          if (utilizzo == 0)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016", quadroRiga + "002" + mioModulo, "", "");
          }
          if (possessoGiorni == 0 && utilizzo != 7)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016", quadroRiga + "003" + mioModulo, "", "");
          }
          if (possessoGiorni != 0 && utilizzo == 7)
          {
            rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2909", quadroRiga + "003" + mioModulo, "", "");
          }
          if (possessoPerc == 0 && utilizzo != 7)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016", quadroRiga + "004" + mioModulo, "", "");
          }
          if (possessoPerc != 0 && utilizzo == 7)
          {
            rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2910", quadroRiga + "004" + mioModulo, "", "");
          }
          // Uses 3, 4, 8 and 14 require a rent unless the case is 4, and uses outside 1, 3, 4, 8
          // and 14 must not declare one.
          if (Util.isInside(utilizzo,"3,4,8,14,") && canone == 0 && casiPart != 4)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2911", quadroRiga + "   " + mioModulo, "", "");
          }
          if (!Util.isInside(utilizzo,"1,3,4,8,14,") && canone != 0)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2912", quadroRiga + "   " + mioModulo, "", "");
          }
          if (Util.isInside(casiPart,"1,3,") && utilizzo != 9)
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2913", quadroRiga + "   "  + mioModulo, "", "");
          }
          if (casiPart == 4 && !Util.isInside(utilizzo,"1,3,4,8,14,"))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1203", quadroRiga + "   " + mioModulo, "", "");
          }
          if (casiPart == 5 && !Util.isInside(utilizzo,"1,3,4,8,14,"))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1204", quadroRiga + "   " + mioModulo, "", "");
          }
          if (casiPart == 6 && !Util.isInside(utilizzo,"1,3,4,8,14,"))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1205", quadroRiga + "   " + mioModulo, "", "");
          }
          // Uses 8, 14 and 15, and use 3 under cedolare, need a contract row (rows 9-11) pointing
          // at this row and module, found by liquidaBRicercaContratto.
          if ( ( utilizzo == 8 || utilizzo == 14 || utilizzo == 15 ||
               ( isCedolareSecca && utilizzo == 3 ) ) &&
              !liquidaBRicercaContratto(quadro, indriga, indmod))
          {
            rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2915", quadroRiga + "   " + mioModulo, "", "");
          }
          if (L(quadroRiga + "010" + mioModulo) > 0 && L(quadroRiga + "007" + mioModulo) == 1)
          {
            rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1200", quadroRiga + "010" + mioModulo, "", "");
          }
          // Column 10 needs both a rendita (or case 3) and a use, and column 7 equal to 1 excludes
          // it.
          if (L(quadroRiga + "010" + mioModulo) > 0 && (L(quadroRiga + "001" + mioModulo) == 0 && casiPart != 3 || L(quadroRiga + "002" + mioModulo) == 0))
          {
            rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1201", quadroRiga + "010" + mioModulo, "", "");
          }

          if (!dich.esisteCampo(quadroRiga + "009" + mioModulo) && L(quadroRiga + "007" + mioModulo) == 0)
          {
            rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1207", quadroRiga + "009" + mioModulo, "", "");
          }
        }
      }

      // controlli sull'ultimo gruppo di righi del modulo
      if (isCedolareSeccaAltriRighi && isVuotoCedolareSeccaAltriRighi)
      {
        // The last property of the module is checked here, because no following new-property row
        // closes it.
        rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2301", "", "", "");
      }
      if (!isPossibileCedolare && isCedolareSecca)
      {
        rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2302", "", "", "");
      }

      // ========== righi 9-11: contratti ====================
      for (int indriga = 9; indriga <= 11; indriga++)
      {
        String miaRiga = Util.formNum(3, indriga);
        String quadroRiga = (quadro + miaRiga);
        if (dich.esisteQuadroRigaModello(quadroRiga + mioModulo))
        {
          // Contract rows need a registration date no later than 31 December of year ANNO; columns
          // 4 and 5 are mandatory.
          if (F(quadroRiga + "003" + mioModulo) == 0)
          {
            rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1016", quadroRiga + "003" + mioModulo, "", "");
          }
          else if (!Util.isData1minoreUgualeData2(
              S(quadroRiga + "003" + mioModulo),"311220" + ANNO))
          {
            rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1206", quadroRiga + "003" + mioModulo, S(quadroRiga + "003" + mioModulo), "");
          }
          if (S(quadroRiga + "004" + mioModulo).equals("0"))
          {
            rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1016", quadroRiga + "004" + mioModulo, "", "");
          }
          if (S(quadroRiga + "005" + mioModulo).equals("0"))
          {
            rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1016", quadroRiga + "005" + mioModulo, "", "");
          }
        }
      }
    }

    if (dich.esisteQuadroRigaModello(quadro+"001" + mod1) && L(quadro+"001007"+mod1) != 0)
    {
      rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2970", quadro+"001007"+mod1, "", "");
    }
    varGlob.scriviImporto(quadro,Util.aggRc((int)(varGlob.ricavaImporto(quadro)), rc));
    return rc;
  }

  /**
   * Searches rows 9-11 of every module for a contract whose column 1 is the property row and
   * column 2 its module. An empty module number matches module 1, so single-module returns need
   * not fill it.
   */
  private boolean liquidaBRicercaContratto(String quadro, int riga, int modulo)
  {
    // andare avanti sui contratti per trovare come riferimento questo rigo
    int numMaxMod = dich.maxModuliDaQuadro(quadro);
    for (int indmod = 1; indmod <= numMaxMod; indmod++)
    {
      String mioModello = Util.formNum(8,indmod);
      for (int indriga = 9; indriga <= 11; indriga++)
      {
        String miaRiga = Util.formNum(3, indriga);
        String quadroRiga = (quadro + miaRiga);
        if (dich.esisteQuadroRigaModello(quadroRiga + mioModello))
        {
          long ordRif  = L(quadroRiga + "001" + mioModello);
          long modNum = L(quadroRiga + "002" + mioModello);
          if (ordRif == riga && (modNum == modulo || (modNum == 0 && modulo == 1)))
          {
            return true;
          }
        }
      }
    }
    return false;
  }

	/** Controllo quadro C (redditi di lavoro dipendente e assimilati). */
	private int liquidaC(String quadro) {
		int rc = 0;
		boolean flagSezione = false;
		String mod1 = "00000001";
		String codice = "";
		long valore = 0;
		float comodo = 0;
		boolean dichiarante = quadro.charAt(1) == 'D';
		String XC, ZC;
		if(quadro.equals("CD")) { XC = "XC"; ZC = "ZC"; }
		else { XC= "YC"; ZC = "SC"; };
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		boolean presenzaRedditoDipOPens = false;
		boolean presenzaPensione = false;
		boolean presenzaLavDip = false;
		boolean alimenti = false;
		boolean spettaSicurezza = false;
		boolean redditiAssimilati = false;
		for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello=Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					// In rows 1-3 the type in column 1 is mandatory. Types 2 and 3 also need
					// column 2, and column 3 holds the income.
					if (I(quadroRiga + "001" + mioModello) == 0)
						rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
					if ((I(quadroRiga + "001" + mioModello) == 2 || I(quadroRiga + "001" + mioModello)==3)
							&& I(quadroRiga + "002" + mioModello) == 0)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002"+ mioModello, "", "");
					if(F(quadroRiga + "003" + mioModello)==0)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
					else
						flagSezione = true;
					// spettaSicurezza is set by any positive income whose type is not 1. It allows
					// an amount in row 14.
					if(F(quadroRiga + "003" + mioModello) >0
							&& I(quadroRiga+"001"+mioModello) != 1)
						spettaSicurezza = true;
					if(F(quadroRiga + "003" + mioModello) != 0)
						presenzaRedditoDipOPens = true;
					if (I(quadroRiga+"001"+mioModello)==1)
						presenzaPensione = true;
					if (I(quadroRiga+"001"+mioModello)==2)
						presenzaLavDip = true;
				}
			}
			for (int indriga = 6; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if(dich.esisteQuadroRigaModello(quadroRiga+mioModello)) {
					if(F(quadroRiga+"002"+mioModello) == 0)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"002"+mioModello, "", "");
					else
						flagSezione = true;
					if(I(quadroRiga+"001"+mioModello)==1
							&& F(quadroRiga+"002"+mioModello)>0)
						alimenti = true;
					if(I(quadroRiga+"001"+mioModello)==0
							&& F(quadroRiga+"002"+mioModello)>0)
						redditiAssimilati = true;
				}
			}
		}
		// Controlli sul lavoro straordinario
		LavoroStraordinario ls = new LavoroStraordinario(doc,quadro,5,
				BI("Casella mod. 730 integrativo")>0);
		// LavoroStraordinario checks row 5 on its own; the integrative box is passed in.
		ls.controlla();
		// Rows 9-13 column 1 are allowed only when some income in rows 1-3 or 6-8 was filled
		// (flagSezione).
		codice = quadro+"009"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2877", codice, valore, "");
		codice = quadro+"010"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		codice = quadro+"011"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		codice = quadro+"012"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		codice = quadro+"013"+"001"+mod1;
		valore = L(codice);
		if((valore!=0) && !flagSezione)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2879", codice, valore, "");
		codice = quadro+"014"+"001"+mod1;
		valore = L(codice);
		if((valore>0) && !spettaSicurezza)
			rc= Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2865", codice, valore, "");
		// Row 4 column 1 days need non-pension income: the ZC/SC row 5 column 2 total minus the
		// XC/YC pension total. Column 2 days need a pension total.
		comodo = F(ZC+"005"+"002"+mod1)-F(XC+"005"+"004"+mod1);
		codice = quadro+"004"+"001"+mod1;
		valore = L(codice);
		if((valore != 0)
				&& (comodo==0))
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2973", codice, valore, "");
		// On system 0, missing days alongside employment or pension income give only a warning.
		if((presenzaLavDip)
				&& (BaseTelem.currentSystem==0)
				&& (valore == 0))
			rc= Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
		codice = quadro+"004"+"002"+mod1;
		valore = L(codice);
		if((valore != 0)
				&& (F(XC+"005"+"004"+mod1)==0))
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2974", codice, valore, "");
		if((presenzaPensione)
				&& (BaseTelem.currentSystem==0)
				&& (valore == 0))
			rc= Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
		// The two day counts of row 4 together may not exceed 365.
		comodo = (F(quadro+"004"+"001"+mod1)+F(quadro+"004"+"002"+mod1));
		if(comodo>365)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2975", quadro+"004"+"001"+mod1, comodo, "");
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro),rc));
		return Math.max(rc, Costanti.restituisciRC());
	}

	/** Controllo quadro D (altri redditi). */
	private int liquidaD(String quadro) {
		int rc = 0;
		boolean dichiarante = quadro.charAt(1) == 'D';
		// Numero massimo di moduli del quadro
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		boolean altriRedditi=false;
		for(int indmod = 1; indmod<=numMaxMod; indmod++) {
			String modello=Util.formNum(8, indmod);
			for(int indriga = 1; indriga <= 7; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro+riga;
				if(dich.esisteQuadroRigaModello(quadroRiga+modello)) {
					// Every existing row needs a code in column 1, and rows 1-4 also need an
					// amount in column 2.
					if( L(quadroRiga+"001"+modello)==0)
						rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"001"+modello, "", "");
					if (indriga<=4 && L(quadroRiga+"002"+modello)==0)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"002"+modello, "", "");
					if(dichiarante && (1<=indriga && indriga <=5) && I(quadroRiga+"002"+modello)>0)
						altriRedditi=true;
					if(!dichiarante && (1<=indriga && indriga<=4) && I(quadroRiga+"002"+modello)>0)
						altriRedditi=true;
					if(!dichiarante && indriga==5 && I(quadroRiga+"001"+modello)==3 && I(quadroRiga+"002"+modello)>0)
						altriRedditi=true;
					// Rows 4 and 5: expenses in column 3 need code 1, 2 or 3 and may not exceed
					// the income in column 2.
					if(indriga==4) {
						long spese=L(quadroRiga+"003"+modello);
						if(spese>0 && !Util.isInside(L(quadroRiga+"001"+modello) ,"1,2,3,"))
							rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga+"   "+modello, "", "");
						if(spese>L(quadroRiga+"002"+modello))
							rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga+"   "+modello, spese, L(quadroRiga+"002"+modello));
					}
					if(indriga==5) {
						long spese=L(quadroRiga+"003"+modello);
						if(spese>0 && !Util.isInside(L(quadroRiga+"001"+modello) ,"1,2,3,"))
							rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga+"   "+modello, "", "");
						if(spese>L(quadroRiga+"002"+modello))
							rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga+"   "+modello, spese, L(quadroRiga+"002"+modello));
					}
					// Row 6: column 2 at 1 requires code 10, columns 3 and 4 are mandatory, and
					// column 5, if set, may not be below column 4.
					if(indriga==6) {
						if(L(quadroRiga+"001"+modello)!=10 && L(quadroRiga+"002"+modello)==1)
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2897", quadroRiga+"002"+modello, "", "");
						if( L(quadroRiga+"003"+modello)==0 )
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"003"+modello, "", "");
						if( L(quadroRiga+"004"+modello)==0 )
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"004"+modello, "", "");
						if(L(quadroRiga+"005"+modello)!=0
								&& L(quadroRiga+"005"+modello)<L(quadroRiga+"004"+modello))
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2210", quadroRiga+"005"+modello, "", "");
					}
					// Row 7: column 3 is mandatory, column 4 is mandatory unless the code is 7,
					// and code 1 may not have column 2 at 1.
					if(indriga==7) {
						if( L(quadroRiga+"003"+modello)==0 )
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"003"+modello, "", "");
						if( L(quadroRiga+"004"+modello)==0 && L(quadroRiga+"001"+modello)!=7 )
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"004"+modello, "", "");
						if((L(quadroRiga+"004"+modello)>0)
								&& (I( quadroRiga+"001"+modello )==6
									|| I( quadroRiga+"001"+modello )==7
									|| I( quadroRiga+"001"+modello )==8))
							altriRedditi=true;
						if( L( quadroRiga+"001"+modello)==1 && L( quadroRiga+"002"+modello )==1)
							rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2901", quadroRiga+"002"+modello, "", "");
					}
				}
			}
		}
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro),rc));
		return rc;
	}

	/** Calcolo del reddito dominicale: [0] tenendo conto del caso particolare, [1] senza. */
	private float[] liquidaDominicale_1_7(float d_dominicale, float d_titolo, float d_agrario,
			float d_giorni, float d_perc, float d_canone, float d_casipart) {
		// Both entries revalue the dominicale by 1.8 and prorate by days over 365 and by
		// percentage. Index 0 applies the particular case, index 1 ignores it. Example: 100, 365
		// days, 100%, case 1 gives 54 and 180.
		float[] dominicale = {0, 0};
		// Cases other than 0 to 3 leave index 0 at zero.
		if(d_casipart==0||d_casipart==3) {
			dominicale[0] = d_dominicale*1.8f*d_giorni/365*d_perc/100;
		} else if (d_casipart==1) {
			dominicale[0] = d_dominicale*1.8f*d_giorni/365*d_perc/100*0.3f;
		} else if (d_casipart==2) {
			dominicale[0] = 0;
		}
		dominicale[1] = d_dominicale*1.8f*d_giorni/365*d_perc/100;
		return dominicale;
	}

	/** Calcolo del reddito dominicale: [0] tenendo conto del caso particolare, [1] senza. */
	private float[] liquidaDominicale_2_3(float d_dominicale, float d_titolo, float d_agrario,
			float d_giorni, float d_perc, float d_canone, float d_casipart) {
		float[] dominicale = {0, 0};
		// Titles 2 and 3 add cases 4 and 5, which use the dominicale without the 1.8 revaluation;
		// case 5 also keeps only 30%. Cases 2 and 6 give zero.
		if(d_casipart==0)
			dominicale[0] = d_dominicale*1.8f*d_giorni/365*d_perc/100;
		else if (d_casipart==1)
			dominicale[0] = d_dominicale*1.8f*d_giorni/365*d_perc/100*0.3f;
		else if (d_casipart==2||d_casipart==6)
			dominicale[0] = 0;
		else if (d_casipart==4)
			dominicale[0] = d_dominicale*d_giorni/365*d_perc/100;
		else if (d_casipart==5)
			dominicale[0] = d_dominicale*d_giorni/365*d_perc/100*0.3f;
		// Index 1 is revalued only for cases up to 3. Example: 100, 365 days, 100% gives 180 for
		// case 0 and 100 for case 4.
		if(d_casipart<=3)
			dominicale[1] = d_dominicale*1.8f*d_giorni/365*d_perc/100;
		else
			dominicale[1] = d_dominicale*d_giorni/365*d_perc/100;
		return dominicale;
	}

	/** Controllo quadro E (sezioni I, II, III, V, VI e VII). */
	private int liquidaE(String quadro) {
		// The sections run in a fixed order. Sections II, III and V return the shared static code
		// from Costanti instead of a local one.
		int rc = 0;
		rc = Util.aggRc(rc, liquidaESezI(quadro));
		rc = Util.aggRc(rc, liquidaESezII(quadro));
		rc = Util.aggRc(rc, liquidaESezIII(quadro));
		rc = Util.aggRc(rc, liquidaESezV(quadro));
		rc = Util.aggRc(rc, liquidaESezVI(quadro));
		rc = Util.aggRc(rc, liquidaESezVII(quadro));
		return rc;
	}

	private int liquidaESezI(String quadro) {
		int rc=0;
		String mod1 = "00000001";
		String mod2 = "00000002";
		String mod3 = "00000003";
		int[] contatore = new int[16];
		float comodo = 0;
		float limite = 0;
		String codice = "";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		/* somma dei righi 001 col. 1 e 2, 002 e 003 del primo modulo;
		   nel sistema 0 i primi tre importi sono ridotti di 129 */
		float sommaE1_E3 = 0;
		// On system 0 the first three amounts are each reduced by 129, floored at zero; row 3 is
		// added in full. Example: 10000, 0, 0 and row 3 5000 give 14871.
		if (BaseTelem.currentSystem == 0)
			sommaE1_E3 = Math.max(0, F(quadro + "001" + "001" + mod1) - 129) +
						 Math.max(0, F(quadro + "001" + "002" + mod1) - 129) +
						 Math.max(0, F(quadro + "002" + "001" + mod1) - 129) +
						   + F(quadro + "003" + "001" + mod1);
		else
			sommaE1_E3 = F(quadro + "001" + "001" + mod1) +
					 	 F(quadro + "001" + "002" + mod1) +
					 	 F(quadro + "002" + "001" + mod1) +
					 	   + F(quadro + "003" + "001" + mod1);

		/* il limite sale a 15494 se i righi 001 e 002 sono privi di importi */
		if (F(quadro+"001"+"001"+mod1) == 0 && F(quadro+"001"+"002"+mod1) == 0
		&&  F(quadro+"002"+"001"+mod1) == 0)
			limite = 15494;
		else
			limite = 15365;
		// The limit is 15494 when rows 1 and 2 are all empty, 15365 otherwise. With the row-0
		// rateization flag set, a sum at or under the limit gives 2979.
		if (F(quadro + "000" + mod1) != 0 && sommaE1_E3 <= limite)
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2979",quadro+"000","","");
		/* righi vari */
		codice = quadro + "002" + "001";
		if (F(codice + mod1) > 6197)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)6197);
		/* cons 2859 sui primi tre moduli */
		codice = quadro + "006" + "001";
		// Row 6 amounts in the first three modules, when present, must reach 15366.
		if (F(codice + mod1) > 0 && F(codice + mod1) < 15366)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2859",codice + mod1,F(codice + mod1),(double)15366);
		if (F(codice + mod2) > 0 && F(codice + mod2) < 15366)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2859",codice + mod2,F(codice + mod2),(double)15366);
		if (F(codice + mod3) > 0 && F(codice + mod3) < 15366)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2859",codice + mod3,F(codice + mod3),(double)15366);
		codice = quadro + "007" + "001";
		if (F(codice + mod1) > 4000)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)4000);
		/* il rigo 008 non puo' superare la differenza tra 2066 e il rigo 007 */
		codice = quadro + "008" + "001";
		float c008001 = F(codice + mod1);
		float c007001 = F(quadro + "007" + "001"+mod1);
		// Row 8 may not exceed 2066 minus row 7; if row 7 reaches 2066, row 8 must be zero.
		// Example: row 7 at 1500 allows up to 566.
		if (c007001 >= 2066)
		{
			if (c008001 != 0)
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,c008001, (double)0);
		} else {
			comodo = 2066 - c007001;
			if (c008001 > comodo)
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,c008001, comodo);
		}
		codice = quadro + "009" + "001";
		if (F(codice + mod1) > 2582)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)2582);
		codice = quadro + "010" + "001";
		if (F(codice + mod1) > 2582)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)2582);

		/* il rigo 011 non puo' superare la somma dei campi PL001 e PL002 */
		String colonna;
		if (quadro.equals("ED"))
			colonna = "001";
		else
			colonna = "002";
		comodo = F("PL" + "001" + colonna + mod1)
			   + F("PL" + "002" + colonna + mod1);
		codice = quadro + "011" + "001";
		// Outside system 0, row 11 may not exceed PL rows 1 and 2 of the same column.
		if (!isAssistenza())
			if (F(codice + mod1) > comodo)
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2860",codice + mod1,F(codice + mod1), comodo);

		comodo = 1291;
		codice = quadro + "012" + "001";
		if (F(codice + mod1) > 1291)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)1291);
		codice = quadro + "015" + "001";
		if (F(codice + mod1) > 2100)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)2100);
		codice = quadro + "017" + "001";
		if (F(codice + mod1) > 1000)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)1000);
		codice = quadro + "018" + "001";
		if (F(codice + mod1) > 2633)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)2633);
		/* contatori su righe vari */
		float[] cod = new float [35];
		for (int indmod=1;indmod <= numMaxMod;indmod++)
		{   String mioModello = Util.formNum(8,indmod);
			// Row 6 in modules after the third is rejected.
			if (F(quadro+"006"+"001"+mioModello) > 0 && indmod > 3)
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2982",quadro+"006"+"001"+mioModello,"","");
			codice = quadro + "004" + "001"+mioModello;
			comodo = F(codice);
			if (comodo > 18076)
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1027",codice, comodo, (double)18076);
			// Rows 19-21 hold code/amount pairs. contatore counts each code at index code-19 for
			// the repetition checks, and cod sums amounts by code.
			for (int indriga=19;indriga <= 21;indriga++)
			{	String miaRiga = Util.formNum(3,indriga);
				String quadroRiga = quadro + miaRiga;
			    int codice_onere = I(quadroRiga + "001" + mioModello);
				long importo = L(quadroRiga + "002" + mioModello);
				if (codice_onere != 0 && importo == 0)
					rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2946",quadroRiga + "   " + mioModello,"","");
				if (codice_onere == 0 && importo != 0)
					rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2947",quadroRiga + "   " + mioModello,"","");
				int indice = codice_onere - 19;
				if (indice >= 0) contatore[indice]++;
				for (int i=19;i < cod.length;i++)
					if (codice_onere == i) cod[i] = cod[i] + importo;
			}
		} //fine for dei modelli
		// A code used more than once gives diagnostic 2600 plus its offset: code 21 repeated gives
		// 2602.
		for (int i=0; i < contatore.length; i++)
		{
		String diagn = Util.formNum(4,2600+i);
			if (contatore[i] > 1)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,diagn,quadro,"","");
		}
		// Per-code caps: code 19 must lie between 52 and 103291 when present, and codes 20-23 and
		// 29 have fixed maxima.
		if (cod[19] != 0 && (cod[19] < 52 || cod[19] > 103291))
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2861",quadro,cod[19],"");
		if (cod[20] > 2066)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2869",quadro,cod[20], (double)2066);
		if (cod[21] > 1500)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2882",quadro,cod[21], (double)1500);
		if (cod[22] > 1291)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2883",quadro,cod[22], (double)1291);
		if (cod[23] > 2066)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2884",quadro,cod[23], (double)2066);
		if (quadro.equals("ED")) colonna = "001"; else colonna = "002";
		float PL011 = F("PL" + "011" + colonna + "00000001");
		// Codes 24 and 28 are capped at 30% of PL011 plus one, code 27 at 2% plus one. Example:
		// PL011 20000 allows code 24 up to 6001; codes 24 and 27 are skipped on system 0.
		comodo = Math.round(PL011 * 0.3);
		if (!isAssistenza() && cod[24] > comodo + 1)
		{rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2885",quadro,cod[24],comodo);}
		if (cod[28] > comodo + 1)
		{rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2938",quadro,cod[28],comodo);}
		comodo = Math.round(PL011 * 0.02);
		if (!isAssistenza()) if (cod[27] > comodo + 1)
		{rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2937",quadro,cod[27],comodo);}
		if (cod[29] > 387)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2962",quadro,cod[29], (double)387);

		return rc;
	}

	/**
	 * True on system 0. It follows BaseTelem.currentSystem only and is independent of
	 * Costanti.ASSISTENZA.
	 */
	private boolean isAssistenza()
	{
		if (BaseTelem.currentSystem == 0)
		{
			return true;
		}
		return false;
	}

	private int liquidaESezII(String quadro) {
		int rc=0;
		String mod1 = "00000001";
		int[] contatore = new int[5];
		float comodo = 0;
		String codice = "";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String colonna;
		if (quadro.equals("ED")) colonna = "001"; else colonna = "002";
		String quadroC;
		if (quadro.equals("ED")) {quadroC = "CD";} else {quadroC = "CC";}
		String XC;
		if (quadro.equals("ED")) {XC = "XC";} else {XC = "YC";}
		float PL011 = F("PL" + "011" + colonna + "00000001");
		codice = quadro + "024" + "001";
		if (F(codice + mod1) > 1549)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)1549);
		codice = quadro + "025" + "001";
		if (F(codice + mod1) > 7231)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1027",codice + mod1,F(codice + mod1), (double)7231);
		float[] cod = new float [6];
		for (int indmod=1;indmod <= numMaxMod;indmod++)
		{  String mioModello = Util.formNum(8,indmod);
		   // A row 23 amount in column 2 needs its code in column 1.
		   if ( F(quadro+"023"+"002"+mioModello) > 0 && ! dich.esisteCampo(quadro+"023"+"001"+mioModello))
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2211",quadro+"023"+"   "+mioModello,"","");
			// Row 27 holds one code/amount pair per module. Amounts are summed by code, and the
			// counts feed repetition diagnostics starting at 2848.
			int codice_onere = I(quadro+"027"+"001"+mioModello);
			float importo = F(quadro+"027"+"002"+mioModello);
			if (codice_onere != 0 && importo == 0)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2946",quadro+"027"+"   "+mioModello,"","");
			if (codice_onere == 0 && importo != 0)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2947",quadro+"027"+"   "+mioModello,"","");
			for (int i=1;i <= cod.length;i++)
				if (codice_onere == i) cod[i] = cod[i] + importo;
			int indice = codice_onere - 1;
			if (indice >= 0) contatore[indice]++;
		} //fine for dei modelli
		// Code 1 is capped at 3615. Outside system 0 code 2 is capped at 2% of PL011 plus one, and
		// code 3 at 10% plus one, never above 70000. Example: PL011 30000 gives caps 601 and 3001.
		if (cod[1] > 3615)
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2964",quadro,cod[1],(double)3615);
		if (!isAssistenza())
		{	comodo = Math.round(PL011 * 0.02) + 1;
			if (cod[2] > comodo )
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2965",quadro,cod[2],comodo);
			/* limite pari al 10% del reddito, al massimo 70000 */
			comodo = Math.round(PL011 * 0.1) + 1;
			comodo = Math.min(70000, comodo);
			if (cod[3] > comodo )
			{rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2120",quadro,cod[3],comodo);}
		}
		for (int i=0; i < contatore.length; i++)
		{
			String diagn = Util.formNum(4,2848+i);
			if (contatore[i] > 1)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,diagn,quadro,"","");
		}
		long redditoComplessivo = L("PL"+"011"+colonna+"00000001");
		// LSU_concorre is true unless the XC/YC row 5 flag written by impostaDatiQuadroC is 1.
		boolean LSU_concorre = L(XC+"005001"+"00000001") != 1;
		// PrevidenzaComplementare handles rows from 28 onward with the income, deductions and the
		// dependant box. Its diagnostics go to Costanti, so the local code is merged there and the
		// shared code is returned.
		PrevidenzaComplementare pc = new PrevidenzaComplementare(doc, quadro, 28, redditoComplessivo, L("PL"+"012"+colonna+"00000001"), BI("Casella Soggetto fiscalmente a carico di altri"), quadroC, 1, 3, LSU_concorre, 5);
		pc.liquida();
		Costanti.aggiornaRC(rc);
	    return Costanti.restituisciRC();
	}

	private int liquidaESezIII(String quadro) {
		int eta = 0;
		String data_nascita;
		if (quadro.equals("ED"))
			data_nascita = BS("Data di nascita Dic").trim();
		else
			data_nascita = BS("Data di nascita Con").trim();

		// The age is the reference year minus the year in positions 5-8 of a DDMMYYYY birth date.
		// It stays 0 when the date is not 8 characters or the result exceeds 150.
		if (data_nascita.length() == 8)
			eta = Costanti.ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4,8));
		if (eta > 150) eta = 0;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1;indmod <= numMaxMod;indmod++)
		{   String mioModello = Util.formNum(8,indmod);
			for (int indriga=33;indriga <= 36;indriga++)
			{   String miaRiga = Util.formNum(3,indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga+mioModello))
				{
					// Each existing row 33-36 is checked by its own Ristrutturazione, which
					// receives the age.
					Riga riga = new Ristrutturazione(doc, quadro, indriga, indmod, eta);
					riga.liquida();
				}
			}
		} //fine for dei modelli
		return Costanti.restituisciRC();
	}

	private int liquidaESezV(String quadro)
	{
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		// Rows from 38 are delegated to SezioneSpeseRiqualificazioneEnergetica.
		// liquidaPL_CalcoloIRPEF_AltriDati builds another instance to read the rate amount.
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(doc, quadro, numMaxMod, 38, true);
		sezioneSpeseRiqEnerg.liquida();

		return Costanti.restituisciRC();
	}

	private int liquidaESezVI(String quadro)
	{
		int	numMaxMod;
		int	rc=0;
		
	
	   String TipAss;
	   String NumGio,Perc;
	   String NumGioSL,PercSL;
	   int SommaGiorni=0, SommaGiorniSL=0;
	   String mioModello;		
	
		numMaxMod = dich.maxModuliDaQuadro(quadro);
		// Rows 41 and 42 pair a number of days with a percentage. One without the other is
		// reported, and row 41 also needs a type when either is set.
		for (int indmod=1; indmod <= numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			TipAss=quadro + "041001" + mioModello;
			NumGio=quadro + "041002" + mioModello;
			Perc=quadro + "041003" + mioModello;;
			NumGioSL=quadro + "042001" + mioModello;
			PercSL=quadro + "042002" + mioModello;
			// controllo presenza giorni e percentuale
			if ((L(NumGio) != 0) && (F(Perc) == 0))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2887",
					NumGio,"","");
			}	
			if ((L(NumGio) == 0) && (F(Perc) != 0))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2886",
					Perc,"","");
			}	
			if ((L(NumGioSL) != 0) && (F(PercSL) == 0))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2887",
					NumGioSL,"","");
			}	
			if ((L(NumGioSL) == 0) && (F(PercSL) != 0))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2886",
					PercSL,"","");
			}	
			// controllo presenza tipo assistenza
			if (L(TipAss) == 0  &&
				((L(NumGio) != 0) || (F(Perc) != 0)))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1016",
					TipAss,"","");
			}
			SommaGiorni += I(NumGio);
			SommaGiorniSL += I(NumGioSL);
		}
		// Across modules, each day total may not exceed 365. If both stay under 365 but add up to
		// more, 2956 is raised.
		if (SommaGiorni > 365)
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2846",
				quadro + "041002","","");
		if (SommaGiorniSL > 365)
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2846",
				quadro + "042001","","");
		if ( SommaGiorni <365 && SommaGiorniSL<365 &&
				(SommaGiorni+SommaGiorniSL)>365)
		{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2956",quadro,"","");
		}
		
		return rc;

	
	} // end-liquidaESezVI

	private int liquidaESezVII(String quadro)
	{
		int i;
		int rc=0;
		int [] CampoXigrave1_C;
		int	numMaxMod;
		String mioModello,diagn;		
		
		// Counters for row 44 codes 1 and 2; codes seen more than once give 2827 or 2828.
		CampoXigrave1_C = new int[2];  // contatori per codice onere
		CampoXigrave1_C[0]=0;
		CampoXigrave1_C[1]=0;
		String codice,importo;
		int indice;

		numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1; indmod <= numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			codice = quadro + "044001" + mioModello;
			importo = quadro + "044002" + mioModello;
			// controllo se il codice e' diverso da zero e l'importo e' zero
			if (I(codice) != 0 && F(importo) == 0)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2946",
					quadro+"044"+"   " + mioModello,"","");
			// A code without an amount and an amount without a code are both warnings.
			if (I(codice) == 0 && F(importo) != 0)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2947",
					quadro+"044"+"   " + mioModello,"","");
			// incremento il contatore del codice
			indice = I(codice) -1;
			if (indice>=0)
				CampoXigrave1_C[indice]++;
			// se un codice e' stato ripetuto piu' di una volta:
			// diagnostici
			for (i = 0; i< CampoXigrave1_C.length;i++)
			{
				diagn=Util.formNum(4,2827+i);
				if (CampoXigrave1_C[i] > 1)
					rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,diagn ,quadro,"","");
			}
		} // end-for indmod
		
		return rc;
	} // end  liquidaESezVII

	private int liquidaF( String quadro)
	{
		String QuadroC,QuadroF,QuadroD,ZC,XD;
		String mioModello, riga;
		String mod1="00000001";

		int	numMaxMod;
		int	indmod;
		int	indriga;
		long 	r4,tot4,tot5;
		int	rc=0;
	
		// FD pairs with CD, DD, ZC and XD; FC pairs with CC, DC, SC and YD.
		if (quadro.equals("FD"))
		{
			QuadroC="CD";
			QuadroD="DD";
			QuadroF="FD";
			ZC="ZC";
			XD="XD";
		}
		else
		{
			QuadroC="CC";
			QuadroD="DC";
			QuadroF="FC";
			ZC="SC";
			XD="YD";
		}
		String campo;
			
		// se presente interessi di mutuo riguardo l'abitazione
		// principale avere il campo 1 del quadro XD/YD valorizzato
		campo=quadro+"002004"+mod1;
		// Row 2 column 4 requires a value in XD/YD row 1 column 1, which
		// impostaDatiAttivitaSportive computes.
		if ((L(campo) != 0) &&
			(F(XD+"001001"+mod1) == 0))
		{
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2957",
					quadro+"002004"+mod1,"","");
		}
		
		// controllo canone di locazione !=0 
		// e unita'abitativa principale = 0
		campo=quadro+"002005"+mod1;
		// Rent entries in row 2 columns 5 and 6 need the lavSoc amount stored in ZC/SC row 5
		// column 1.
		if ((L(campo) != 0) &&
			(L(ZC+"005001"+mod1) == 0))
		{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2880",
				quadro+"002005"+mod1,"","");
		}
		// controllo canone concordato di locazione !=0 
		// e unita'abitativa principale = 0
		campo=quadro+"002006"+mod1;
			if ((L(campo) != 0) &&
			(L(ZC+"005001"+mod1) == 0))
		{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2881",
				quadro+"002006"+mod1,"","");
		}
		// controllo se ci sono ritenute del 20%  anche il codice 
		// tributo
		if ((L(quadro+"004002"+mod1) != 0) &&
			(L(quadro+"004001"+mod1) == 0))
		{
			// Withholdings in row 4 column 2 need the code in column 1, reported as a warning.
			rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"1016",
				quadro+"004001"+mod1,"","");
		}
  		// se presente l'eccedenza di addizionale comunale
  		// il codice catastale del comune deve esistere
  		
  		String codiceCatastaleComune, eccAddComunale;
  		codiceCatastaleComune=quadro+"004004"+mod1;
		eccAddComunale = quadro+"004005"+mod1;

		// An excess of municipal surcharge in row 4 column 5 needs a known cadastral code in
		// column 4.
		if ( (L(eccAddComunale) != 0) 
			&&
			(!ComuniProvincia.esisteCodCat(S(codiceCatastaleComune))))
			{
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1020",
					codiceCatastaleComune,S(codiceCatastaleComune),"");
			}
			
		// controllo campo 5
  		// deve essere <= [ totD4(importo6) + totRedSL(campo5 C/D1/2) + totRedTA(campo4 C/D1/2) + 
  		// campo 2 F/D
  		numMaxMod = dich.maxModuliDaQuadro(QuadroD);
  		r4=0; tot4=0;
		// tot4 sums section D rows 1-5 column 4 over all modules, plus the overtime withholdings
		// from LavoroStraordinario.
		for (indmod=1; indmod <= numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for (indriga=1; indriga <= 5; indriga++)
			{
				riga=Util.formNum(3,indriga);
				r4=L(QuadroD+riga +"004" + mioModello);
				tot4+=r4;
			}
			
		} // end-for indmod
		// ritenute del lavoro straordinario dal QuadroC
		LavoroStraordinario ls;
		ls= new LavoroStraordinario(doc,QuadroC,5,
				BI("Casella mod. 730 integrativo")>0);
		tot4 += Math.round(ls.calcolaRitenute());
		
		// Row 5 column 2 may not exceed tot4 plus section C row 9 and section F row 1 columns 1-2
		// and row 2 columns 1 and 5. Columns 3 and 4 have their own ceilings built the same way.
		tot5 = tot4+ L(QuadroC+"009001"+mod1)
			+ L( quadro+"001001"+mod1) + L( quadro+"001002"+mod1);
		tot5 +=L(quadro+"002001"+mod1) +L(quadro+"002005"+mod1);
 		if (L(quadro+"005002"+mod1) > tot5)
 		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2888",
					quadro+"005002"+mod1,L(quadro+"005002"+mod1),tot5);
 		}
		// controllo campo 6 
  		// deve essere <= [ totD5(importo6) + totRedSL(campo6 C/D1/2) + totRedTA(campo5 C/D1/2) + 
  		// campo 2 F/D
  		tot5 = L(QuadroC+"010001"+mod1)
			+ L( quadro+"002002"+mod1)
			+ L( quadro+"002004"+mod1)+ L( quadro+"002006"+mod1);
 		if (L(quadro+"005003"+mod1) > tot5)
 		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2889",
					quadro+"005003"+mod1,L(quadro+"005003"+mod1),tot5);
 		}
		// controllo campo 7
  		// deve essere <= [ totD7(importo6) + totRedSL(campo7 C/D1/2) + totRedTA(campo7 C/D1/2) + 
  		// campo 3 F/D
  		tot5 = L(QuadroC+"011001"+mod1)
			+ L(QuadroC+"012001"+mod1)+ L(quadro+"001003"+mod1)
 			+ L( quadro+"002003"+mod1)
			+ L( quadro+"001004"+mod1);
 		if (L(quadro+"005004"+mod1) > tot5)
 		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2890",
					quadro+"005004"+mod1,L(quadro+"005004"+mod1),tot5);
 		}
 		// controllo campo 8 e 9 :non devono essere presenti 
 		// entrambi
		if ((L(quadro+"006001"+mod1) != 0) &&
			(L(quadro+"006002"+mod1) != 0))
		{
			// Row 6 columns 1 and 2 are mutually exclusive, and so are columns 3 and 4.
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2891",
				quadro+"006002"+mod1,"","");
		}
		// controllo campi 10 e 11 
		if ((L(quadro+"006003"+mod1) != 0) &&
			(L(quadro+"006004"+mod1) != 0))
			{
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2891",
				quadro+"006003"+mod1,"","");
		}
		// campo 10: se presente deve essere >= 51
		if (L(quadro+"006002"+mod1) < 51 &&
			L(quadro+"006002"+mod1) != 0)
			{
			// When present, row 6 column 2 must be at least 51, column 4 above 12, and column 5
			// between 2 and 5.
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2892",
				quadro+"006002"+mod1,L(quadro+"006002"+mod1),"");
		}
		// controllo campo 11 = se presente deve essere > 12
 		if (L(quadro+"006004"+mod1) <= 12  && 
			L(quadro+"006004"+mod1)!=0)
			{
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2213",
				quadro+"006004"+mod1,L(quadro+"006004"+mod1),"");
		}
		// controllo campo 12 = se presente deve essere compreso tra: 2 e 5 compresi
 		if ((L(quadro+"006005"+mod1) < 2 || L(quadro+"006005"+mod1) > 5) && 
 			L(quadro+"006005"+mod1) != 0)
			{
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2847",
				quadro+"006005"+mod1,L(quadro+"006005"+mod1),"");
		}
		int	ctr_esenzione;
		// controllo i campi 13-15. non possono essere valorizzati piu' di 1
		ctr_esenzione=0;
		// At most one of the three columns of row 7, and one of row 8, may hold a value.
		if (L(quadro+"007001"+mod1) != 0) ctr_esenzione++;
		if (F(quadro+"007002"+mod1) != 0) ctr_esenzione++;
		if (L(quadro+"007003"+mod1) != 0) ctr_esenzione++;
		if (ctr_esenzione > 1) 
		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2304",
					quadro+"007001"+mod1,"","");
		}
		// controllo i campi 16-18. non possono essere valorizzati piu' di 1
		ctr_esenzione=0;
		if (L(quadro+"008001"+mod1)  != 0) ctr_esenzione++;
		if (F(quadro+"008002"+mod1) != 0) ctr_esenzione++;
		if (L(quadro+"008003"+mod1) != 0) ctr_esenzione++;
		if (ctr_esenzione > 1) 
		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2305",
					quadro+"008001"+mod1,"","");
		}
		// controllo campi 21- 23
		if  (
			BI("Casella mod. 730 integrativo") != 1 &&
			(
				(L(quadro+"009001"+mod1) != 0 ||
				 L(quadro+"009002"+mod1) != 0)||
				 L(quadro+"009003"+mod1) != 0)
			)
			{
			// Rows 9 and 10 are allowed only in an integrative declaration.
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2214",
				quadro+"009"+"   "+mod1,"","");
		}
		// controllo campi 26- 28
		if  (
			BI("Casella mod. 730 integrativo") != 1 &&
			(L(quadro+"010001"+mod1) != 0 ||
			 L(quadro+"010002"+mod1) != 0 ||
			 L(quadro+"010003"+mod1) != 0)	
			)
			{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2214",
				quadro+"010"+"   "+mod1,"","");
		}
		// controllo codici presenti nel prospetto contribuenti
		long tot_3000=0, tot_6000=0;
		// Row 13 amounts need their code columns across all modules. Column 2 totals may not
		// exceed 3000 and column 4 totals 6000.
		numMaxMod = dich.maxModuliDaQuadro(QuadroF);
		for (indmod=1; indmod <= numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			if (L(QuadroF+"013"+"002"+mioModello) != 0)
			{
				if (!dich.esisteCampo(QuadroF+"013"+"001"+mioModello))
				{
					rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016",
						QuadroF+"013"+"001"+mioModello,"","");
				}
				tot_3000 += L(QuadroF+"013"+"002"+mioModello);
			}
			if (L(QuadroF+"013"+"004"+mioModello) != 0)
			{
				if (!dich.esisteCampo(QuadroF+"013"+"003"+mioModello))
				{
					rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016",
						QuadroF+"013"+"003"+mioModello,"","");
				}
				tot_6000 += L(QuadroF+"013"+"004"+mioModello);
			}
		}
		if (tot_3000 > 3000)
			rc = Diagnostici.DIA(rc,16, codFiscDichiarante,"2306",
				quadro+"013"+"   "+mod1,"","");
		if (tot_6000 > 6000)
			rc = Diagnostici.DIA(rc,16, codFiscDichiarante,"2307",
				quadro+"013"+"   "+mod1,"","");
		return rc;
	}

    /**
     * liquidaFamiliari.
     *
     * @param quadro String
     * @return int
     */
    private int liquidaFamiliari(String quadro) {
        String relazParent,miaRiga,mioModello;    // relazione di parentela del familiare/soggetto di riferimento
        String cieffe,percDetrazC;                // numeri fiscali
        int mesiCarico,numMesiC=0;   // mesi a carico per i diversi familiari
        int numMesiF=0;              // mesi per la percentuale detrazione nulla
        int mesiMinore3Anni,numeroFamiliari=0;           // mesi in cui il figlio ha meno di tre anni
        int rc=0;
        float percentuale;                // percentuale di detrazione
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
      String miocf,colonna;
      Vector codFisc = new Vector();
      Vector mesi = new Vector();
      Vector mesiMinore = new Vector();
      Enumeration listaCF;
      int indiceCF=0;
      int mesiTot=0;
        int mesiCaricoPrimoFiglio=0;

        // inizio controllo
        //
        if (quadro.equals("PD"))
          colonna = "001" ;
        else
          colonna = "002" ;

        // presenza di figli residenti all'estero
        boolean presenzaFigliResEstero = I(quadro+"000001"+"00000001")>0;

        // Rows 1-5 of every module are read. Row 1 is the spouse, and each later row adds to
        // numeroFamiliari.
        for (int indmod = 1; indmod  <= numMaxMod; indmod++ ) {
            mioModello = Util.formNum(8,indmod);
             for (int indriga = 1; indriga <= 5; indriga++ ) {
                miaRiga = Util.formNum(3,indriga);
                String quadroRiga = quadro + miaRiga;
                if (dich.esisteQuadroRigaModello(quadroRiga+mioModello)) {
                   if (indriga>1)
                      numeroFamiliari++;
                    // Relation, tax code, months dependent, months under three and the B07 flag
                    // are read for each row. A text '0' means the field is empty.
                    relazParent = S(quadroRiga+"001"+mioModello).trim();
                    cieffe = S(quadroRiga+"004"+mioModello).trim();
                    mesiCarico = I(quadroRiga+"005"+mioModello);
                    mesiMinore3Anni = I(quadroRiga+"006"+mioModello);
                    percDetrazC = S(quadroRiga+"B07"+mioModello).trim();

                    // controllo 2856
                    if ( (F(quadroRiga+"A07"+mioModello)!=0) &&
                           S(quadroRiga+"B07"+mioModello).equals("C") )
                              rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2856", quadroRiga+"   "+mioModello, "","");

                    // Months under three years may not exceed months dependent.
                    if ( F(quadroRiga+"006"+mioModello)>F(quadroRiga+"005"+mioModello) )
                       rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2857", quadroRiga+"   "+mioModello, "","");

                    // Rows after the first need months dependent, reported as a warning.
                    if ( (indriga>1) && (F(quadroRiga+"005"+mioModello)==0 ) )
                       rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga+"005"+mioModello, "","");
                    //
                    // numMesiC somma la colonna 005 del coniuge

                    if ( (indriga==1) && (mesiCarico<=12) )
                       numMesiC += mesiCarico;

                    // mesi a carico del primo figlio
                    if ( (indriga==2) )
                      mesiCaricoPrimoFiglio += mesiCarico ;
                    //
                    percentuale = F(quadroRiga+"A07"+mioModello);
                    // se relazParent=F/D la percentuale deve essere 0,50,100..
                    if ((relazParent.equals("F") || relazParent.equals("D")) && percentuale!=0 &&
                         percentuale!=50 && percentuale!=100)
                       rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2700",  quadroRiga+"A07"+mioModello, percentuale,"");


                    // determina i mesi di percentuale nulla
                    if ((relazParent.equals("F") || relazParent.equals("D")) &&
                         (percDetrazC.equals("C")) && mesiCarico<=12)
                       numMesiF +=  mesiCarico;

                    // se relazParent=0 (obbligatorio)
                    if (relazParent.equals("0"))
                       rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga+"001"+mioModello, "","");

                    // se cieffe = 0 (non e' richiesto il familiare residente all'estero,
                    // pero' se CF FIGLI>0, non fare l'allerta
                    //
                    if (cieffe.equals("0") && ! presenzaFigliResEstero )
                       rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga+"004"+mioModello, "","");

                    // se relazParent=A e PercDetrazC=C -> 2925
                    if (relazParent.equals("A")) {
                       // Relation A (other family members) may not carry the C flag, and months
                       // under three for them is a warning.
                       if (percDetrazC.equals("C"))
                          rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2925", quadroRiga+"   "+mioModello, "","");
                      // se relazParent=A e colonna 006 != 0 -> 2952
                       if (mesiMinore3Anni != 0)
                          rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2952", quadroRiga+"   "+mioModello, "","");
                    }

                    // se colonna 006 != 0 e l'anno di nascita dal CF e' fuori dagli ultimi anni -> 2953
                    if (mesiMinore3Anni != 0 && !cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe) &&
                             Util.controlloCF(cieffe)) {
                       // The birth year is CF positions 7-8 prefixed with "20" and must fall
                       // within the four years before the presentation year or equal it. For
                       // presentation year Y, years Y-4 to Y pass.
                       int annoCF = Integer.parseInt("20"+cieffe.substring(6,8));
                      if (Costanti.ANNO_PRESENTAZIONE - 4 > annoCF || annoCF > Costanti.ANNO_PRESENTAZIONE)
                        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2953", quadroRiga+"   "+mioModello, "","");
                    }

                    // controllo cumulo mesi per codice fiscale
                    if (!cieffe.equals("0")) {
                              // Month totals per tax code are kept in parallel Vectors of strings.
                              // A repeated code adds to its entry, so one child listed twice
                              // cannot exceed 12 months unnoticed.
                              listaCF = codFisc.elements();
                      indiceCF = -1;
                      while (listaCF.hasMoreElements()) {
                          miocf = (String) listaCF.nextElement();
                          if (miocf.equals(cieffe) ) {
                              indiceCF = codFisc.indexOf(miocf);
                              break ;
                          }
                      }
                      if (indiceCF==-1) {
                          codFisc.addElement(cieffe);
                          mesi.addElement(String.valueOf(mesiCarico));
                          mesiMinore.addElement(String.valueOf(mesiMinore3Anni));
                      } else {
                          mesiTot = Integer.parseInt((String)mesi.elementAt(indiceCF)) + mesiCarico;
                          mesi.removeElementAt(indiceCF);
                          mesi.insertElementAt(""+mesiTot, indiceCF);

                          mesiTot = Integer.parseInt((String)mesiMinore.elementAt(indiceCF)) + mesiMinore3Anni;
                          mesiMinore.removeElementAt(indiceCF);
                          mesiMinore.insertElementAt(""+mesiTot, indiceCF);
                      }

                    }
                }
             }
        }
        
        // se figli esteri > numero righe figli -> 2702
      int figliEsteri = I(quadro+"000001"+"00000001") ;
        // FamiliariAcarico counts the child rows; more declared foreign children than rows gives
        // 2702.
        FamiliariAcarico fac = new FamiliariAcarico(doc,quadro,"",true);
      if (figliEsteri > fac.restituisciNumeroRighiFigli())
        rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2702", quadro+"000001"+"00000001" ,figliEsteri,"");

        //
        // controlli sui figli stranieri
        //
        int figliStranieri[] = fac.restituisciNumeroFigliStranieri();
        // The declared count of foreign children must lie between the two bounds returned by
        // FamiliariAcarico. Assistance mode reports at 16.
        if (I(fac.campoFigliStranieriDichiarati()) < figliStranieri[0])
            rc = Diagnostici.DIA(rc, Costanti.ASSISTENZA ? 16 : codGravConferma, codFiscDichiarante, "1240", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()),"");
        if (I(fac.campoFigliStranieriDichiarati()) > figliStranieri[1])
            rc = Diagnostici.DIA(rc, Costanti.ASSISTENZA ? 16 : codGravConferma, codFiscDichiarante, "1241", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()),"");


        // Row 0 column 2 requires at least four children counting Italian and foreign ones.
        if ( (F(quadro+"000002"+"00000001")>0) && (fac.restituisciNumeroFigliItaliani()+figliEsteri)<4  )
       rc = Diagnostici.DIA( rc,codGravConferma,codFiscDichiarante,"2703", quadro+"000002"+"00000001",S(quadro+"000002"+"00000001"), "");

        // controllo mesi cumulati per codice fiscale

         for (indiceCF=0;indiceCF<codFisc.size();indiceCF++) {
           mesiTot = Integer.parseInt((String)mesi.elementAt(indiceCF));
           if (mesiTot>12)
              rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2926", quadro, (String)codFisc.elementAt(indiceCF), "");
           mesiTot = Integer.parseInt((String)mesiMinore.elementAt(indiceCF));
           if (mesiTot>12)
              rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2930", quadro, (String)codFisc.elementAt(indiceCF), "");
         }
         // numMesiC sums spouse months and numMesiF sums months of children flagged C. Over 12
         // alone, or over 12 together, are separate diagnostics.
         if ( numMesiC>12 )
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2928", quadro, numMesiC, "");

         if ( numMesiF>12 )
           rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2927", quadro, numMesiF, "");

         // controllo combinato
         if ( (numMesiC<=12) && (numMesiF<=12) && ((numMesiC+numMesiF)>12) )
           rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2929", quadro, numMesiC+numMesiF, "");

         // controllo su mesi relativi al primo figlio > 12

         if ( mesiCaricoPrimoFiglio>12 )
            rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2951", quadro, mesiCaricoPrimoFiglio, "");

         // The family count is stored in varGlob under tolleranzapl014 plus the column.
         varGlob.scriviImporto("tolleranzapl014"+colonna, numeroFamiliari);
      return Math.max(rc,Costanti.restituisciRC());
    }

    /**
     * liquidaFamiliariBis.
     *
     * @return int
     */
    private int liquidaFamiliariBis() {           // controllo PD = PC
         String mioCF,mioValore,quadroRiga,mioQuadro;
         Enumeration listaCF;
        String miaRiga,mioModello;
         Vector codFisc = new Vector();
         Vector mesi = new Vector();
        float mesiTot=0;
        int indiceCF;
         int rc=0;
        float comodo = 0;

        // se i due moduli su PD e PC
         int numMaxMod = Math.max(dich.maxModuliDaQuadro("PD"),dich.maxModuliDaQuadro("PC"));

         // warning quando i mesi del primo rigo di PD e di PC sono entrambi diversi da zero
         if (F("PD001005"+mod(1)) !=0 && F("PC001005"+mod(1)) !=0)
            rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2122", "PD001005"+mod(1), "","");

        // PD and PC rows are walked together per module. For each tax code, months are weighted by
        // the detraction percentage (100 when B07 is C) and summed across both sections.
        for (int indmod = 1; indmod<=numMaxMod; indmod++) {
           mioModello = Util.formNum(8,indmod);
             for (int i = 1; i<=2; i++) {
                 mioQuadro = (i==1?"PD":"PC");
                for (int indriga = 1; indriga<=5; indriga++ ) {
                  miaRiga = Util.formNum(3,indriga);
                  quadroRiga = mioQuadro + miaRiga;
                  mioValore = S(quadroRiga+"004"+mioModello);

                  if (!mioValore.equals("0")) {
                    comodo = S(quadroRiga+"B07"+mioModello).equals("C") ? 100 : F(quadroRiga+"A07"+mioModello);
                    listaCF = codFisc.elements();
                    indiceCF = -1;
                    while (listaCF.hasMoreElements()) {
                      mioCF = (String) listaCF.nextElement();
                      if (mioCF.equals(mioValore)) {
                        indiceCF = codFisc.indexOf(mioCF);
                        break;
                      }
                    }
                    if (indiceCF==-1) {
                      codFisc.addElement(mioValore);
                      mesi.addElement(String.valueOf(F(quadroRiga+"005"+mioModello)*comodo));
                    } else {
                        mesiTot = (Util.valoreFloat((String)mesi.elementAt(indiceCF)) + (F(quadroRiga+"005"+mioModello)*comodo));
                        mesi.removeElementAt(indiceCF);
                        mesi.insertElementAt(""+mesiTot, indiceCF);
                    }

                  }
                }
             }
         }
        // controllo
        Enumeration listamesi = mesi.elements();
        indiceCF = 0;
         while (listamesi.hasMoreElements()) {
            mesiTot = Util.valoreFloat((String) listamesi.nextElement());
           // A total above 1200 means more than 12 months at 100%. Example: 12 months at 50% on
           // each side gives 1200 and passes.
           if (mesiTot>1200) {
             mioCF = (String) codFisc.elementAt(indiceCF);
             rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2926", "PE", (String) codFisc.elementAt(indiceCF), "");
           }
             indiceCF++;
         }

         return rc;
    }

    /**
     * Verifica il quadro G del dichiarante (GD) o del coniuge (GC):
     * 2972 (rigo 1 colonna 3 maggiore della somma delle colonne 1 e 2),
     * 1016 (dati mancanti nei righi 3, 5 e 6 compilati),
     * 1027 (rigo 3 colonna 4 oltre il 23% della colonna 3),
     * 2308 (contributi del quadro E &lt; 5165 con rigo 3 compilato),
     * 2309 (rigo 5 colonna 4 senza rata 2), 2310 (rigo 5 colonna 4 oltre un ventesimo del totale),
     * 2311 (totale rigo 6 colonna 5 &gt; 80000), 2701 (righi 7 e 8).
     * Liquida inoltre la {@link SezioneRedditiEsteri}. */
    private int liquidaG(String quadro) {
        
        int rc=0;
        int indmod=0; int numMaxMod=0;
        String mod1 = "00000001";
        String mioModello;
        String colonna="";
        
        String quadroE;
        
        long totale_contributi =0;
        
        long totCredito_Sisma_Altri_Imm = 0;
        double totCredito_Sisma_Abitaz  = 0;
        
        boolean G3_compilato = false;
        boolean rata2_Sisma_Abitaz = false;
        
        if (quadro.equals("GD")) { 
            colonna = "001";
            quadroE = "ED";
        } else {    
            colonna = "002";
            quadroE = "EC";
        }
        
        // Row 1 column 3 above columns 1 and 2 is a warning.
        if (F(quadro + "001" + "003" + mod1) > (F(quadro + "001" + "001" + mod1) + F(quadro + "001" + "002" + mod1))  )
            rc = Diagnostici.DIA (rc, CODWARNING, codFiscDichiarante, "2972", quadro + "001" + "003" + mod1, "", "");
        
        numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (indmod=1; indmod<=numMaxMod; indmod++) {
            mioModello = Util.formNum(8,indmod);
            // Row 3 in any module needs all four columns. Column 4 may exceed 23% of column 3 by
            // at most one. Example: column 3 1000 allows 231.
            if (dich.esisteQuadroRigaModello(quadro + "003" + mioModello)) {
                G3_compilato = true;
                // se compila G003 allora deve indicare tutti i dati richiesti
                if (L(quadro + "003" + "001" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "003" + "001" + mioModello, "", "");
                if (L(quadro + "003" + "002" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "003" + "002" + mioModello, "", "");
                if (L(quadro + "003" + "003" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "003" + "003" + mioModello, "", "");
                if (L(quadro + "003" + "004" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "003" + "004" + mioModello, "", "");
                // la colonna 4 non puo' superare il 23% della colonna 3
                int credito = Math.round(I(quadro + "003" + "003" + mioModello)*0.23F);
                if (I(quadro + "003" + "004" + mioModello) > credito + 1)
                    rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027", quadro + "003" + "004" + mioModello, I(quadro + "003" + "004" + mioModello), credito );
            }
        
            // Row 5 column 3 amounts are summed for the cap below, and a value of 2 in column 2
            // permits column 4 of module 1.
            if (dich.esisteQuadroRigaModello(quadro + "005" + mioModello)) {
                totCredito_Sisma_Abitaz += D(quadro + "005" + "003" + mioModello);
                if (L(quadro + "005" + "002" + mioModello) == 2)
                    rata2_Sisma_Abitaz = true; 
                if (L(quadro + "005" + "002" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "005" + "002" + mioModello, "", "");
                if (L(quadro + "005" + "003" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "005" + "003" + mioModello, "", "");
            }
            
            if (dich.esisteQuadroRigaModello(quadro + "006" + mioModello)) {
                totCredito_Sisma_Altri_Imm += L(quadro + "006" + "005" + mioModello);
                if (L(quadro + "006" + "003" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "006" + "003" + mioModello, "", "");
                if (L(quadro + "006" + "004" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "006" + "004" + mioModello, "", "");
                if (L(quadro + "006" + "005" + mioModello) == 0)
                    rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "1016", quadro + "006" + "005" + mioModello, "", "");
            }
        }
        // If rows 28-32 of the matching E section exist in module 1, their contributions must
        // reach 5165 whenever row 3 was filled.
        if (dich.esisteQuadroRigaModello(quadroE + "028" + mod1) || dich.esisteQuadroRigaModello(quadroE + "029" + mod1) || dich.esisteQuadroRigaModello(quadroE + "030" + mod1) ||
            dich.esisteQuadroRigaModello(quadroE + "031" + mod1) || dich.esisteQuadroRigaModello(quadroE + "032" + mod1)   ) {
            totale_contributi = L(quadroE + "028" + "001" + mod1) + L(quadroE + "028" + "002" + mod1) + 
            L(quadroE + "029" + "001" + mod1) + L(quadroE + "029" + "002" + mod1) + 
            L(quadroE + "030" + "001" + mod1) + L(quadroE + "030" + "002" + mod1) + 
            L(quadroE + "031" + "001" + mod1) + L(quadroE + "031" + "002" + mod1) + 
            L(quadroE + "032" + "001" + mod1) + L(quadroE + "032" + "003" + mod1);
            
            if (totale_contributi < 5165 && G3_compilato)    
                rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "2308", quadro + "003" + "   " + mod1, "", "");
        }
        
        if (L(quadro + "005" + "004" + mod1) != 0 && rata2_Sisma_Abitaz == false) {    
            rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "2309", quadro + "005" + "004" + mod1, "", "");
        }
        
        // Row 5 column 4 may exceed one twentieth of the row 5 totals by at most one. Example:
        // totals 40000 allow 2001.
        totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz / 20);
        if (L(quadro + "005" + "004" + mod1) > totCredito_Sisma_Abitaz + 1) {    
            rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "2310", quadro + "005" + "004" + mod1, L(quadro + "005" + "004" + mod1), totCredito_Sisma_Abitaz);
        }

        // Row 6 column 5 totals across modules may not exceed 80000.
        if (totCredito_Sisma_Altri_Imm > 80000) {    
            rc = Diagnostici.DIA (rc, 16, codFiscDichiarante, "2311", quadro + "006" + "   " + mod1, "", "");
        }

        
        numMaxMod = dich.maxModuliDaQuadro(quadro);
        // SezioneRedditiEsteri receives the column's PL011, PL016 and PL051 plus the aliquote
        // array, so those PL values must already be in place.
        Sezione sezione = new SezioneRedditiEsteri (doc,
                                           quadro, numMaxMod, //quadro e numero massimo di moduli
                                           4,4,
                                           "73011_SezioneRedditiEsteri",
                                           D("PL011" + colonna + mod1),
                                           D("PL016" + colonna + mod1),
                                           D("PL051" + colonna + mod1),
                                           aliquote);
        sezione.liquida();

        // rigo 007: la colonna 3 non puo' superare la colonna 1
        if (F(quadro + "007" + "003" + mod1) > F(quadro + "007" + "001" + mod1))    
            rc = Diagnostici.DIA (rc, CODWARNING, codFiscDichiarante, "2701", quadro + "007" + "003" + mod1, "", "");
            
        // rigo 008: la colonna 2 non puo' superare la colonna 1
        if (F(quadro + "008" + "002" + mod1) > F(quadro + "008" + "001" + mod1))    
            rc = Diagnostici.DIA (rc, CODWARNING, codFiscDichiarante, "2701", quadro + "008" + "002" + mod1, "", "");

        varGlob.scriviImporto (quadro, Util.aggRc( (int)varGlob.ricavaImporto(quadro), rc));
        return Util.aggRc(rc, Costanti.restituisciRC());
    }

    /**
     * Verifica il quadro <code>I</code>: le colonne 1 e 2 del rigo 1 non
     * possono essere entrambe valorizzate (2215). */
    private int liquidaI(String quadro) {
        
        int rc = 0;
        String mod1 = "00000001";

        // Row 1 columns 1 and 2 may not both be positive.
        if (L(quadro + "001" + "001" + mod1) > 0 &&   L(quadro + "001" + "002" + mod1) > 0 )    
            rc = Diagnostici.DIA (rc,16, codFiscDichiarante, "2215", quadro + "001" + "002" + mod1, "", "");
            
        varGlob.scriviImporto (quadro, Util.aggRc( (int)varGlob.ricavaImporto(quadro), rc)); 
        
        return rc;
    }

    /**
     * Liquida il prospetto PL per le due colonne: riepilogo redditi, IRPEF,
     * addizionali, rimborsi della sostitutiva, imposte, conguaglio e ICI;
     * inserisce i record B e, fuori dal sistema 0, la cedolare L'Aquila
     * con il controllo 2036. */
    private int liquidaPL() {
        int rc=0;
        
        // The order is fixed: incomes, IRPEF and detractions, surcharges, refunds, ICI credit
        // split, settlement rows, balance, then ICI totals. Each step reads PL values written by
        // the previous ones.
        rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1));
        rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2));
        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati(1));
        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati(2));

	// The surcharge sections return nothing here, so their diagnostics reach the caller only
	// through Costanti.
	liquidaPL_CalcoloAddizionali(1);
	liquidaPL_CalcoloAddizionali(2);

        rc = Util.aggRc(rc, liquidaPL_SostitutivaRimborso(1));
        rc = Util.aggRc(rc, liquidaPL_SostitutivaRimborso(2));
        
        // prima l'imposta ici delle singole colonne
        rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(1));
        rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(2));
        
        // Calcolo delle imposte
        rc = Util.aggRc(rc, liquidaPL_Imposte(1));
        rc = Util.aggRc(rc, liquidaPL_Imposte(2));
        // calcolo delle operazioni di conguaglio
        rc = Util.aggRc(rc, liquidaPL_OperazioniConguaglio());
	rc = Util.aggRc(rc, liquidaPL_ICI(1));
	rc = Util.aggRc(rc, liquidaPL_ICI(2));

        // In assistance mode these record B fields are filled with today's date and the agent
        // code. Otherwise inserisciRecB leaves record B unchanged.
        inserisciRecB(Util.getDataCorrente(), "Data di consegna riportata nel mod. 730-2");
	inserisciRecB(BS("Codice fiscale del sostituto"), "Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3");
	
	// Outside system 0, a positive PL006 runs the A-suffixed checks for that column. With PL006 at
	// zero, any value in those A-suffixed rows gives 2036.
	if (BaseTelem.currentSystem!=0) {            

            // cedolare L'Aquila della colonna A
            if (F("PL00600100000001") > 0)
                rc = Util.aggRc(rc, liquidaPL_CedolareAquila(1));    
            if (F("PL00600100000001") == 0 && ( F("PL11A00100000001") != 0 || F("PL14A00100000001") != 0 ||
                F("PL16A00100000001") != 0 || F("PL39A00100000001") != 0 || F("PL51A00100000001") != 0 || F("PL57A00100000001") != 0 ))
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2036", "PL006001", "", "");
        
            // LA STESSA COSA PER LA COLONNA B
             if (F("PL00600200000001") > 0)
                rc = Util.aggRc(rc, liquidaPL_CedolareAquila(2));    
            if (F("PL00600200000001") == 0 && ( F("PL11A00200000001") != 0 || F("PL14A00200000001") != 0 ||
                F("PL16A00200000001") != 0 || F("PL39A00200000001") != 0 || F("PL51A00200000001") != 0 || F("PL57A00200000001") != 0 ))
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2036", "PL006002", "", "");
        
            
        }
        
        return rc;
    }

    /**
     * Calcola gli acconti nei campi PL094, PL095, PL114 e PL115 colonna 6
     * tramite liquidaAcconto; errore 1018 se il valore indicato differisce
     * dal calcolato oltre la tolleranza restituita.
     */
    private int liquidaPL_Acconti () {
        int rc = 0;
        String codice;
        long comodo[];

	// Each of the four acconto fields gets the computed instalment and is compared within the
	// tolerance returned by liquidaAcconto, which is 0 or 1.
	codice = "PL09400600000001";
	comodo = liquidaAcconto (0, 1);
	inserisciCampo(codice, comodo[0]);
	if (Math.abs(F(codice) - comodo[0]) > comodo[1])  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
	codice = "PL09500600000001";
	comodo = liquidaAcconto (1, 1);
	inserisciCampo(codice, comodo[0]);
	if (Math.abs(F(codice) - comodo[0]) > comodo[1])  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
	codice = "PL11400600000001";
	comodo = liquidaAcconto (0, 2);
	inserisciCampo(codice, comodo[0]);
	if (Math.abs(F(codice) - comodo[0]) > comodo[1])  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
	codice = "PL11500600000001";
	comodo = liquidaAcconto (1, 2);
	inserisciCampo(codice, comodo[0]);
	if (Math.abs(F(codice) - comodo[0]) > comodo[1])  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
	
        return rc;    
    }

    /**
     * Liquida i rimborsi della sostitutiva: somma le colonne 2 e 4 del rigo 13
     * del quadro F, ne calcola il 10% nella colonna 4 dei righi PL di rimborso
     * (errore 1018 se differisce oltre 1); errore 2313 se i righi sono
     * compilati senza importi nel quadro F.
     * @param i 1 per il quadro FD, altrimenti FC
     */
    private int liquidaPL_SostitutivaRimborso (int i) {

        String quadroF = (i == 1)?"FD":"FC";
        // Column 1 uses refund rows 81 and 82, column 2 rows 83 and 84.
        int rigaRimborso = (i == 1)?81:83;
        int indmod = 0; int numMaxMod = 0; String mioModello = "";
        int rc = 0; float F13_2008 = 0, F13_2009 = 0; String codice = ""; int calcolo = 0;
	
        numMaxMod = dich.maxModuliDaQuadro(quadroF);
        for (indmod=1; indmod<=numMaxMod; indmod++) {
            mioModello = Util.formNum(8,indmod);
           
            F13_2008 += L(quadroF + "013" + "002" + mioModello);
            F13_2009 += L(quadroF + "013" + "004" + mioModello);
        }

        // 1) rigo 13 colonna 2
        calcolo = Math.round(F13_2008 * 0.10F);
        // Column 4 of the first refund row is 10% of the section F row 13 column 2 totals, and the
        // next row uses the column 4 totals. Example: 1234 gives 123.
        codice = 	"PL" + Util.formNum(3,rigaRimborso)   + "004" + "00000001";
        inserisciCampo(codice, calcolo);
        if (Math.abs(F(codice) - calcolo) > 1) {  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), calcolo);
        }

        calcolo = Math.round(F13_2009 * 0.10F);
        // 2) rigo 13 colonna 4
        codice = 	"PL" + Util.formNum(3,rigaRimborso + 1)   + "004" + "00000001";
        inserisciCampo(codice, calcolo);
        if (Math.abs(F(codice) - calcolo) > 1) {  
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), calcolo);
        }
            
	codice = "PL" + Util.formNum(3,rigaRimborso + 1)   + "001" + "00000001";
	// Any filled refund column without the matching section F amounts gives 2313.
	if((F("PL" + Util.formNum(3,rigaRimborso)   + "001" + "00000001")!= 0||
            F("PL" + Util.formNum(3,rigaRimborso)   + "002" + "00000001")!= 0||
            F("PL" + Util.formNum(3,rigaRimborso)   + "003" + "00000001")!= 0) && F13_2008 == 0) 
              rc = Diagnostici.DIA (rc, codGravConferma, codFiscDichiarante, "2313", codice, "", "");
              
	codice = "PL" + Util.formNum(3,rigaRimborso + 1)   + "001" + "00000001";
	if((F("PL" + Util.formNum(3,rigaRimborso + 1)   + "001" + "00000001")!= 0||
            F("PL" + Util.formNum(3,rigaRimborso + 1)   + "002" + "00000001")!= 0||
            F("PL" + Util.formNum(3,rigaRimborso + 1)   + "003" + "00000001")!= 0 )   && F13_2009 == 0) 
              rc = Diagnostici.DIA (rc, codGravConferma, codFiscDichiarante, "2313", codice, "", "");

	return rc;
    }

    /**
     * Calcola gli acconti a carico del dichiarante/coniuge
     *
     * @param rata indice della rata (0 o 1)
     * @param tipo tipo di acconto da calcolare 1=dic,2=coniuge
     * @return importo della rata richiesta e flag di tolleranza
     */
    private long[] liquidaAcconto(int rata, int tipo)
    {
     float accontoTotDic = 0;
     float accontoTotCon = 0;
     float accontoTot = 0;
     long out[][] = { new long[2], new long[2] };
     int tolleranzaDic = 1;
     int tolleranzaCon = 1;
     long rataPiuTolleranza[] = new long[2];
     float diffDichiarante = F("PL05700100000001");
     float diffConiuge = F("PL05700200000001");
     // When PL006 is set for a person, the A-suffixed difference PL57A replaces PL057 as the base.
     if (F("PL00600100000001") != 0)
     diffDichiarante = F("PL57A00100000001");
     if (F("PL00600200000001") != 0)
     diffConiuge = F("PL57A00200000001");

     //calcolo degli acconti se
     //esiste pagamento di acconto per il dichiarante e il coniuge
     if ((diffDichiarante > 0) && (diffConiuge > 0))
     {
      // Both differences positive: each person gets 99% of their own difference if it is at least
      // 52, else zero. Section F row 6 column 1 at 1 zeroes it, and column 2 at 51 or more caps
      // it.
      accontoTotDic = diffDichiarante >= 52 ? (diffDichiarante * 0.99f) : 0;
      accontoTotCon = diffConiuge >= 52 ? (diffConiuge * 0.99f) : 0;

      //acconto azzerato se il flag vale 1
      if (F("FD00600100000001") == 1)
      accontoTotDic = 0;
      if (F("FC00600100000001") == 1)
      accontoTotCon = 0;

      //se l'importo indicato e' almeno 51,
      //l'acconto non puo' superarlo
      if (F("FD00600200000001") >= 51)
      accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001"));
      if (F("FC00600200000001") >= 51)
      accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001"));

      //se l'acconto e' inferiore a 257,52
      //viene assegnato integralmente alla seconda rata,
      //altrimenti e' ripartito 40% e 60%
      if (accontoTotDic < 257.52f)
      {
       // Under 257.52 the whole amount goes to the second instalment; otherwise it splits 40% and
       // 60%. Example: 1000 gives 400 and 600.
       out[0][0] = 0;
       out[1][0] = Math.round(accontoTotDic);
      } else
      {
       out[0][0] = Math.round(accontoTotDic * 0.4);
       out[1][0] = Math.round(accontoTotDic * 0.6);
      }

      if (accontoTotCon < 257.52f)
      {
       out[0][1] = 0;
       out[1][1] = Math.round(accontoTotCon);
      } else
      {
       out[0][1] = Math.round(accontoTotCon * 0.4);
       out[1][1] = Math.round(accontoTotCon * 0.6);
      }
     }
     if (((diffDichiarante > 0) && (diffConiuge <= 0))
      || ((diffDichiarante <= 0) && (diffConiuge > 0)))
     {
      // With only one difference positive, the acconto uses the sum of both differences, so the
      // other person's negative difference reduces it.
      float totRigoDifferenza = (diffDichiarante + diffConiuge);
      accontoTot = totRigoDifferenza >= 52 ? (totRigoDifferenza * 0.99f) : 0;

      if (diffDichiarante > 0)
      {
       //acconto azzerato se il flag vale 1
       if (F("FD00600100000001") == 1)
       accontoTot = 0;

       //se l'importo indicato per il dichiarante e' almeno 51,
       //l'acconto non puo' superarlo
       if (F("FD00600200000001") >= 51)
       accontoTot = Math.min(accontoTot, F("FD00600200000001"));

       //sotto 257,52 unica rata (la seconda)
       if (accontoTot < 257.52f)
       {
        out[0][0] = 0;
        out[1][0] = Math.round(accontoTot);
       } else
       {
        out[0][0] = Math.round(accontoTot * 0.4);
        out[1][0] = Math.round(accontoTot * 0.6);
       }
      }

      if (diffConiuge > 0)
      {
       //acconto azzerato se il flag vale 1
       if (F("FC00600100000001") == 1)
       accontoTot = 0;

       //se l'importo indicato per il coniuge e' almeno 51,
       //l'acconto non puo' superarlo
       if (F("FC00600200000001") >= 51)
       accontoTot = Math.min(accontoTot, F("FC00600200000001"));

       //sotto 257,52 unica rata (la seconda)
       if (accontoTot < 257.52f)
       {
        out[0][1] = 0;
        out[1][1] = Math.round(accontoTot);
       } else
       {
        out[0][1] = Math.round(accontoTot * 0.4);
        out[1][1] = Math.round(accontoTot * 0.6);
       }
      }
     }

     //nel caso in cui non esista pagamento di acconto
     //il campo della tolleranzaDic viene reso = 0

     if (accontoTotDic == 0 && accontoTot == 0)
     tolleranzaDic = 0;

     //nel caso in cui non esista pagamento di acconto
     //il campo della tolleranzaCon viene reso = 0;
     if (accontoTotCon == 0 && accontoTot == 0)
     tolleranzaCon = 0;

     // out is indexed as [rata][tipo-1]: rata 0 first, 1 second; tipo 1 declarant, 2 spouse. The
     // tolerance is 1, or 0 when no acconto was computed.
     rataPiuTolleranza[0] = out[rata][tipo - 1];
     rataPiuTolleranza[1] = (tipo == 1) ? tolleranzaDic : tolleranzaCon;

     return (rataPiuTolleranza);
    }

    /** Calcola gli addizionali regionali e comunali */
    private void liquidaPL_CalcoloAddizionali(int indice)
    {
     // Delegates to SezioneAddizionaliRegionaleComunale starting at PL row 71 for the given
     // column.
     SezioneAddizionaliRegionaleComunale sarc = new SezioneAddizionaliRegionaleComunale(doc, "PL", 71, indice);
     sarc.liquida();
    }

	/**
	 * calcolo Teorico
	 * i=1 1^ colonna
	 * i=2 2^ colonna
	 * @param i indice della colonna
	 * @return codice di ritorno dei controlli
	 */
	private int liquidaPL_CalcoloIRPEF_AltriDati(int i) {
	
		int rc=0;
		String colonna=Util.formNum(3, i);
		float comodo=0f;
		long comodoLong=0l;
		float[] comodo3={0f,0f,0f};;


		String XD = i==1?"XD":"YD";
		String XC = i==1?"XC":"YC";
		String quadroFAC = i==1?"PD":"PC";
		String quadroC=i==1?"CD":"CC";
		String quadroE=i==1?"ED":"EC";
		String quadroF=i==1?"FD":"FC";
		String quadroG=i==1?"GD":"GC";
		
		
		/* Reddito complessivo di riferimento */
		String codice="PL011"+colonna;
		// liquidaPL11 sums PL rows 1-5 and removes lavSoc when the flag is 1. Both columns are
		// written on every call.
		comodoLong=liquidaPL11(colonna);
		
		inserisciCampo("PL01100100000001", liquidaPL11("001"));
		inserisciCampo("PL01100200000001", liquidaPL11("002"));
		/* Rigo PL11 col ref PL03 colonna ref PL04 (se col presente) */
		if (L(codice+"00000001")!=comodoLong)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), comodoLong);

		/* Rigo PL13 colonna ref PL06 */
		codice="PL013"+colonna;
		comodo=liquidaPL13(colonna);
		inserisciCampo(codice+"00000001", comodo);
		if ( Math.abs(F(codice+"00000001")-comodo)>1f)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);

		// Rigo PL14 colonna ref PL05+PL06
		codice="PL014"+colonna+"00000001";
		// PL014 is PL011 minus PL012 and PL013, never below zero. Example: 20000 - 1000 - 500
		// gives 18500.
		comodo=F("PL011"+colonna+"00000001")-F("PL012"+colonna+"00000001")-F("PL013"+colonna+"00000001");
		if (comodo<0) comodo=0f;
		inserisciCampo(codice, comodo);
		if (F(codice)!=comodo) 
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2118", codice, F(codice), comodo);

		// Rigo PL15 colonna ref X6+Y6
		codice="PL015"+colonna;
		// PL015 must equal C3 stored in XD/YD by impostaDatiAttivitaSportive.
		comodo=F(XD+"001003"+"00000001");
		if (F(codice+"00000001")!=comodo)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);
		
		
		// Oggetto imposta lorda
		float frazioneGiorniPensioni = I(quadroC+"004002"+"00000001")>0 ? 
				(float)I(quadroC+"004002"+"00000001")/(float)365 :
				0f;
		// ImpostaLorda computes the gross tax from the values just derived. comodo still holds the
		// PL015 amount at this point.
		ImpostaLorda il = new ImpostaLorda(doc, "PL", 16, i, F("PL001"+colonna+"00000001")+F("PL002"+colonna+"00000001"), F("PL003"+colonna+"00000001"), F("PL011"+colonna+"00000001"), F("PL012"+colonna+"00000001"), F("PL014"+colonna+"00000001"), comodo, 
											F(XC+"005004"+"00000001"), I(quadroC+"004002"+"00000001"));
		il.liquida();		
		
		/* Reddito complessivo di riferimento residuale  */
		float redditoComplessivo=F("PL011"+Util.formNum(3, 2-i+1)+"00000001");
		
		/* Reddito di riferimento per oneri e detrazioni */
		long redditoDiRiferimento = L("PL011"+colonna+"00000001")-L("PL012"+colonna+"00000001");
		/* PL21 detrazione relativa al coniuge a carico */
		codice="PL021"+colonna;
		
		// For column i, redditoComplessivo reads the other column's PL011 (index 2-i+1). Above
		// 2841 the spouse detraction is set to zero.
		FamiliariAcarico fac = new FamiliariAcarico(doc, quadroFAC, "", true, redditoDiRiferimento);
		long detrazioneConiugeAcarico = fac.calcolaDetrazioneConiuge();
		if (redditoComplessivo>2841 ) //Non puo' piu' considerare il reddito di riferimento qui.
			detrazioneConiugeAcarico=0l;
		inserisciCampo(codice+"00000001", detrazioneConiugeAcarico);
		if ( Math.abs(L(codice+"00000001")-detrazioneConiugeAcarico)>1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), detrazioneConiugeAcarico);
	
		// Nella colonna Y non deve risultare indicato alcun importo 
		// se nella colonna X e' indicato uno o piu' importi.
		if ( i==1 && 
			 (L(codice+"00000001")>0 && 
			  (L("PL02100200000001")>0))
		   ) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,"2708", codice, "", "");			

			
		
		/* PL22 detrazioni figli a carico di cui ..*/
		codice="PL022"+colonna;
		// The children detraction comes in two parts, written to PL022 and PL023 with tolerances 2
		// and 1.
		long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
		inserisciCampo(codice+"00000001", detrFigliAcarico[0]);
		if ( Math.abs(detrFigliAcarico[0]-L(codice+"00000001"))>2)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), detrFigliAcarico[0]);
		codice="PL023"+colonna;
		inserisciCampo(codice+"00000001", detrFigliAcarico[1]);
		if ( Math.abs(detrFigliAcarico[1]-L(codice+"00000001"))>1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), detrFigliAcarico[1]);
		/* PL24 detrazioni altri familiari a carico*/
		codice="PL024"+colonna;
		long detrAltri = fac.calcolaDetrazioneAltri();
		inserisciCampo(codice+"00000001", detrAltri);
		if ( Math.abs(detrAltri-L(codice+"00000001"))>2)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), detrAltri);

		
		boolean LSU_concorre = L(XC+"005001"+"00000001")!=1;
		/* PL25 altre detrazioni lavoro dipendente pensione */
		DetrazioniLavoro dl = new DetrazioniLavoro(doc, "PL", 25, redditoDiRiferimento, quadroC, 1, 3, 6, 8, BS(i==1 ? 21 : 87), LSU_concorre, verificaCondizionePerDetrazioneAltriRedditi(i), i);
		// DetrazioniLavoro writes row 25 onward from the income reference, the record B position
		// 21 or 87 value, and the other-income condition.
		dl.liquida();
		
		/*PL28*/
		comodo3=liquidaPL28(colonna);
		// liquidaPL28 returns the 19% detraction, the rateized total written to PL136, and a
		// rateization flag. A row-0 request that did not trigger rateization gives 2961.
		codice="PL028"+colonna;
		inserisciCampo(codice+"00000001", comodo3[0]);
		if ( Math.abs(F(codice+"00000001")-comodo3[0])>3f)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo3[0]);
		codice="PL136"+colonna;
		inserisciCampo(codice+"00000001", comodo3[1]);
		if ( F(codice+"00000001")!=comodo3[1])
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo3[1]);
		
		if ( F(quadroE+"000000"+"00000001")!=0f && comodo3[2]==0f)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2961", quadroE+"000000"+"00000001", "", "");

		
		/*PL29*/
		comodo = liquidaPL29(colonna);
		codice="PL029"+colonna;
		inserisciCampo(codice+"00000001",comodo  );
		// The tolerance for PL029 is the count stored by liquidaPL29 under tolleranzapl019.
		if ( Math.abs(F(codice+"00000001")-comodo)>varGlob.ricavaImporto("tolleranzapl019"+colonna) )
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo  );

		/* PL30 rata */
		int numMaxMod = dich.maxModuliDaQuadro(quadroE);
		// Row 37 columns 1-3 give 20% each. Column 4 is divided by 5, and that total contributes
		// 20%. Example: column 1 1000 and column 4 5000 give 200 + 200 = 400.
		int totDetraz20 = 0; int totSpeseXrata = 0; // ogni quinta rata e'segnalata con indcolonna 4
		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			String modulo = mod(indmod);
			for (int j=1; j<=4; j++){
				String col = Util.formNum(3, j);
				if (j==4)
					totSpeseXrata += Math.round( F(quadroE+"037"+col+modulo)/5f );
				else 
					totDetraz20 += Math.round( F(quadroE+"037"+col+modulo)*0.2f );
				}
		}
		totDetraz20 += Math.round( totSpeseXrata * 0.2f );
		codice = "PL030"+colonna;
		inserisciCampo(codice+"00000001", totDetraz20);
		if (Math.abs(totDetraz20 - I(codice+"00000001")) > 4) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice+"00000001", I(codice+"00000001"), totDetraz20);

		
		/* PL31 rata 55% */
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = 
			new SezioneSpeseRiqualificazioneEnergetica(doc, quadroE, numMaxMod, 38, true);
		sezioneSpeseRiqEnerg.liquida();

		// PL031 is 55% of the rate amount reported by the energy-requalification section.
		int totDetraz55 = Math.round(  sezioneSpeseRiqEnerg.getImportoRata() * 0.55f );
		codice = "PL031"+colonna;
		inserisciCampo(codice+"00000001", totDetraz55);
		if (Math.abs(totDetraz55 - I(codice+"00000001")) > 4) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice+"00000001", I(codice+"00000001"), totDetraz55);
		
		
		/* PL32 canone di locazione*/
		codice = "PL032"+colonna;		
		CanoniDiLocazione cl = new CanoniDiLocazione(doc, quadroE, 41, 42);
		comodo = cl.calcolaDetrazioni("PL011"+colonna+"00000001");
		inserisciCampo(codice+"00000001", comodo);
		if (Math.abs(I(codice+"00000001") - Math.round(comodo)) > 4) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, I(codice+"00000001"), Math.round(comodo));

		
		/* PL33 figli fino a 3 anni*/
		comodo = liquidaPL33(colonna);
		codice = "PL033"+colonna;
		inserisciCampo(codice+"00000001", comodo);
		if (Math.abs(F(codice+"00000001") - comodo) > 1) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);
		
		
		/* PL34 fondo pensione */
		comodo = Math.min(F(quadroC+"014001"+"00000001"),150);
		// PL034 is section C row 14 capped at 150.
		codice="PL034"+colonna;
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001")!=comodo)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);

		
		/* PL35 PL131 righo 6 */
		float[] comodo2={0f,0f};
		codice = "PL035"+colonna+"00000001";
		// PL035 may not exceed G row 1 columns 1 and 2 minus column 3. The used and carried parts
		// come from liquidaPL35_PL131_All.
		comodo = F(quadroG+"001001"+"00000001")+F(quadroG+"001002"+"00000001")-F(quadroG+"001003"+"00000001");
		if (comodo<0) comodo=0f;
		inserisciCampo(codice, comodo);
		if ( F(codice)>comodo) 
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1027", codice, F(codice), comodo);
		comodo2 = liquidaPL35_PL131_All(colonna);
		if ( F(codice)!=comodo2[0]) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[0]);
		codice = "PL131"+colonna+"00000001";
		inserisciCampo(codice, comodo2[1]);
		if ( F(codice)!=comodo2[1]) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[1]);

		// PL36 Contributi Irap
		codice = "PL036"+colonna+"00000001";
		comodo = F(quadroG+"007001"+"00000001")+F(quadroG+"007002"+"00000001")-F(quadroG+"007003"+"00000001");
		if (comodo<0) comodo=0f;
		if ( F(codice)>comodo) 
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1027", codice, F(codice), comodo);
		// PL036 and PL132 follow the same capacity split, fed by G row 7.
		comodo2 = liquidaPL36_PL132_All(colonna);
		inserisciCampo(codice, comodo2[0]);
		if ( F(codice)!=comodo2[0]) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[0]);
		codice = "PL132"+colonna+"00000001";
		inserisciCampo(codice, comodo2[1]);
		if ( F(codice)!=comodo2[1] ) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[1]);

		
		
		
	
		// PL37		
		comodo2 = liquidaPL37_PL134_All(colonna);
		codice = "PL037"+colonna+"00000001";
		inserisciCampo(codice, comodo2[0]);
		if (F(codice)!=comodo2[0])
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[0]);
		codice = "PL134"+colonna+"00000001";
		inserisciCampo(codice, comodo2[1]);
		if ( F(codice)!=comodo2[1] )
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[1]);
		
		// PL38 
		comodo2 = liquidaPL38_PL135_All(colonna);
		codice = "PL038"+colonna+"00000001";
		inserisciCampo(codice, comodo2[0]);
		if (F(codice)!=comodo2[0])
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[0]);
		codice = "PL135"+colonna+"00000001";
		inserisciCampo(codice, comodo2[1]);
		if ( F(codice)!=comodo2[1] )
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[1]);

		
		// PL39 Totale delle detrazioni 
		codice = "PL039"+colonna+"00000001";
		// PL039 is the sum of rows 21 to 38 computed by totDetrCred.
		inserisciCampo(codice, totDetrCred(colonna));
		if (F(codice)!=totDetrCred(colonna))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2836", codice, F(codice), totDetrCred(colonna));
		
		/* PL51 imposta netta */
		codice = "PL051"+colonna+"00000001";
		// PL051 is PL016 minus PL039, never below zero.
		long impostaNetta = L("PL016"+colonna+"00000001")-L("PL039"+colonna+"00000001");
		impostaNetta = impostaNetta<0 ? 0l : impostaNetta;
		inserisciCampo(codice, impostaNetta);
		if (L(codice) !=impostaNetta)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), impostaNetta);
		
		// PL52 credito sconto
		numMaxMod = dich.maxModuliDaQuadro(quadroG);
		// G row 6 credits with 5 or 10 instalments contribute their amount divided by the count.
		// PL052 takes the smaller of that and PL051. Example: 10000 over 5 gives 2000.
		int totCreditoAbruzzoAltri = 0;
		int rate = 0;
		for (int	indmod=1; indmod<=numMaxMod; indmod+=1 ){
			String modulo = mod(indmod);
			rate = I(quadroG+"006004"+modulo);
			if (rate==5 || rate==10)
				totCreditoAbruzzoAltri += Math.round(F(quadroG+"006005"+modulo)/(float)rate);
		}
		comodo = Math.min(totCreditoAbruzzoAltri, I("PL051"+colonna+"00000001"));	
		// The tolerance is zero when the credit was capped by PL051, else the module count. It is
		// increased by one if the declared value is below the computed one.
		int tolleranza = totCreditoAbruzzoAltri>I("PL051"+colonna+"00000001") ? 0 : numMaxMod;
		codice = "PL052"+colonna+"00000001";
		inserisciCampo(codice, comodo);
		if (I(codice)<comodo) tolleranza++;
		if( Math.abs(I(codice) - comodo) > tolleranza )			
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		
		// PL53 crediti d'imposta
		numMaxMod = dich.maxModuliDaQuadro(quadroG);
		// G row 5 column 3 divided by 20 per module, plus row 5 column 4, gives the credit. PL053
		// takes what fits in PL051 minus PL052 and PL133 the rest, each with tolerance only on its
		// active side.
		int totCreditoAbruzzoCasa = 0; 
		for (int	indmod=1; indmod<=numMaxMod; indmod+=1 ){
			String modulo = mod(indmod);
			totCreditoAbruzzoCasa += Math.round(F(quadroG+"005003"+modulo)/20f);
		}
		totCreditoAbruzzoCasa += F(quadroG+"005004"+"00000001");
		int capienza = I("PL051"+colonna+"00000001") -I("PL052"+colonna+"00000001");
		tolleranza=numMaxMod;
		int tolleranza2=numMaxMod;
		if (capienza<0) capienza=0;
		int PL053=0;
		int PL133=0;
		if (capienza>=totCreditoAbruzzoCasa) { 
			PL053=totCreditoAbruzzoCasa; PL133=0;tolleranza2=0;
		} else {
			PL053 = capienza; PL133=totCreditoAbruzzoCasa - capienza; tolleranza=0;
		}
		if (PL133<0) PL133=0;
		codice = "PL053"+colonna+"00000001";
		inserisciCampo(codice, PL053);
		if(Math.abs(I(codice)-PL053)>tolleranza)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), PL053);
		codice = "PL133"+colonna+"00000001";
		inserisciCampo(codice, PL133);
		if(Math.abs(I(codice)-PL133)>tolleranza2)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), PL133);


		// PL54 crediti
		rc=Util.aggRc(rc, liquidaPL54(colonna));

		// PL55 crediti 
		inserisciCampo("PL055"+colonna+"00000001", F(quadroG+"002001"+"00000001"));
		if (F("PL055"+colonna+"00000001")!=F(quadroG+"002001"+"00000001"))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1017", "PL055"+colonna+"00000001", F("PL055"+colonna+"00000001"), F(quadroG+"002001"+"00000001"));			
				
		// PL56 crediti
		codice="PL056"+colonna;
		comodo=liquidaPL56(colonna);
		inserisciCampo(codice+"00000001", comodo);
		if (Math.abs(F(codice+"00000001") - comodo) > 1) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);

		// PL57 crediti
		codice="PL057"+colonna;
		// PL057 subtracts credits, withholdings and both residues from PL051. It can be negative,
		// which tipoImporto later places in a credit column.
		comodo = F("PL051"+colonna+"00000001") - (
				    F("PL052"+colonna+"00000001") +
					F("PL053"+colonna+"00000001") +
					F("PL054"+colonna+"00000001") +					
					F("PL055"+colonna+"00000001") +
					F("PL056"+colonna+"00000001") +
					calcolaResiduoDetrazioniRigo32(i)[0] +	
					calcolaResiduoDetrazioniRigoFigliAcarico(i)
										);					
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001")!=comodo)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice+"00000001", F(codice+"00000001"), comodo);
		// Column 3 of PL057 is the sum of both columns and is written during the spouse pass.
		if (i==2) inserisciCampo("PL05700300000001", I("PL05700100000001")+I("PL05700200000001"));
		
		//PL058 variazioni aliquota addizionale Regionale IRPEF
		codice="PL058"+colonna;
		// PL058 is the section F row 3 difference of columns 1-2 plus the difference of columns
		// 3-4.
		comodo = F(quadroF+"003001"+"00000001")-F(quadroF+"003002"+"00000001")+(F(quadroF+"003003"+"00000001")-F(quadroF+"003004"+"00000001"));
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001") != comodo)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice+"00000001", F(codice+"00000001"), comodo);

		// PL059 totale addizionale regionale
		codice="PL059"+colonna;
		// PL059 is section F row 1 columns 1 and 2 minus column 5, never below zero.
		comodo=F(quadroF+"001001"+"00000001")+F(quadroF+"001002"+"00000001")-F(quadroF+"001005"+"00000001");
		comodo=comodo<0 ? 0f : comodo;
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001") != comodo)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice+"00000001", F(codice+"00000001"), comodo);

		// PL060 totale rate accont/saldo addiz reg dovuta
		codice="PL060"+colonna;
		comodo=F(quadroF+"012001"+"00000001")+F(quadroF+"012002"+"00000001");
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001") != comodo)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice+"00000001", F(codice+"00000001"), comodo);

		// Crediti esteri
		rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri(colonna));

		return Math.max( rc, Costanti.restituisciRC());
	}

    private int liquidaPL_ICI(int stato)
	{

		int refRighe=0;
		float comodo;
		int RigDiag=16;
		String cod1;

		// Gestione comuni con regione

		comodo=F("PL09100300000001");
		// Column 3 of PL091-093 and PL111-113 is copied into rows 161-163, columns 2 and 4. Row
		// 164 holds the totals.
		cod1="PL16100200000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL09200300000001");
		cod1="PL16200200000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL09300300000001");
		cod1="PL16300200000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL11100300000001");
		cod1="PL16100400000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL11200300000001");
		cod1="PL16200400000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}
		comodo=F("PL11300300000001");
		cod1="PL16300400000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1017",cod1,F(cod1),comodo);
		}

		// Gestione comuni totali

		comodo=F("PL09100300000001")+F("PL09200300000001")+F("PL09300300000001");
		cod1="PL16400200000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1018",cod1,F(cod1),comodo);
		}
		comodo=F("PL11100300000001")+F("PL11200300000001")+F("PL11300300000001");
		cod1="PL16400400000001";
		inserisciCampo(cod1,comodo);
		if(F(cod1)!=comodo){
			refRighe=Diagnostici.DIA(refRighe,RigDiag,codFiscDichiarante,"1018",cod1,F(cod1),comodo);
		}

		String codCatRegio=BS(34);
		String codCatComu=BS(30);
		String codReg="Non indicata";
		// The region comes from record B position 34 when set, otherwise position 30. "Non
		// indicata" stays when neither is set.
		if (codCatRegio.trim().length()!=0){
			codReg=ComuniProvincia.getRegDaCodCat(codCatRegio);
		} else if (codCatComu.trim().length()!=0) {
			codReg=ComuniProvincia.getRegDaCodCat(codCatComu);
		}
		// Region and municipality fields are filled and compared only when the row already has a
		// code or a non-zero amount.
		if(dich.esisteCampo("PL16200100000001")||F("PL16200200000001")!=0 ){
				inserisciCampo("PL16200100000001",codReg);
			if (!codReg.equals(S("PL16200100000001"))) {
				refRighe=Diagnostici.DIA(refRighe,codGravConferma,codFiscDichiarante,"2221","PL16200100000001",S("PL16200100000001"),codReg);
			}
		}
		if(dich.esisteCampo("PL16300100000001")||F("PL16300200000001")!=0 ) {
				inserisciCampo("PL16300100000001", codCatComu);
			if (!codCatComu.equals(S("PL16300100000001"))) {
				refRighe=Diagnostici.DIA(refRighe,codGravConferma,codFiscDichiarante,"2222","PL16300100000001",S("PL16300100000001"),codCatComu);
			}
		}
		codCatRegio=BS(100);
		codCatComu=BS(96);
		// The spouse's codes come from positions 100 and 96 and are used only when position 100 is
		// filled.
		if (!Util.isNonValorizzato(BS(100))){
			codReg=ComuniProvincia.getRegDaCodCat(codCatRegio);
			if(dich.esisteCampo("PL16200300000001")||F("PL16200400000001")!=0 ){
				inserisciCampo("PL16200300000001",codReg);
				if (!codReg.equals(S("PL16200300000001"))) {
					refRighe=Diagnostici.DIA(refRighe,codGravConferma,codFiscDichiarante,"2221","PL16200300000001",S("PL16200300000001"),codReg);
				}
			}
			if(dich.esisteCampo("PL16300300000001")||F("PL16300400000001")!=0 ) {
				inserisciCampo("PL16300300000001", codCatComu);
				if (!codCatComu.equals(S("PL16300300000001"))) {
					refRighe=Diagnostici.DIA(refRighe,codGravConferma,codFiscDichiarante,"2222","PL16300300000001",S("PL16300300000001"),codCatComu);
				}
			}
		}

		return refRighe;
	}

   /**
    * Esegue la liquidazione delle imposte del quadro PL
    * @param indcol int
    * @return int
    */
   private int liquidaPL_Imposte(int indcol){
      int rc = 0;
      String colonna = Util.formNum(3,indcol);
      float comodo = 0;
      float F13_2008 = 0;
      float F13_2009 = 0;
      int primaRiga = 0;
      int rigaRimborso = 0;
      String quadroC = "";
      String quadroF = "";
      int numMaxMod = 0;
      float TotaleRimborso = 0;
      //---------------------------
      if (indcol == 1) {
        // Column 1 uses refund rows 81-82 and settlement rows from 91; column 2 uses 83-84 and
        // 111.
        rigaRimborso  = 81;
        primaRiga = 91;
        quadroC = "CD";
        quadroF = "FD";
      } else {
        rigaRimborso = 83;
        primaRiga = 111;
        quadroC = "CC";
        quadroF = "FC";
      }

      //**********************************************
      //controlli quadro PL editabili manualmente
      //**********************************************
      //prima riga di rimborso
      if (dich.esisteQuadroRigaModello("PL", Util.
                                       formNum(3, rigaRimborso),
                                       "00000001")) {
        // Refund row limits: columns 1-3 at most 5000, 1400 and 1000. Columns 1+2+3 minus 4 must
        // be positive.
        String codice = "PL" + Util.formNum(3, rigaRimborso) + "001" +
            "00000001";
        if (F(codice) > 5000) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 5000.0);
        }
        codice = "PL" + Util.formNum(3, rigaRimborso) + "002" + "00000001";
        if (F(codice) > 1400) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 1400.0);
        }
        codice = "PL" + Util.formNum(3, rigaRimborso) + "003" + "00000001";
        if (F(codice) > 1000) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 1000.0);
        }

        //la somma 001 + 002 + 003 - 004 deve essere positiva
        TotaleRimborso = F("PL" + Util.formNum(3, rigaRimborso) + "001" +
                           "00000001") +
            F("PL" + Util.formNum(3, rigaRimborso) + "002" + "00000001") +
            F("PL" + Util.formNum(3, rigaRimborso) + "003" + "00000001") -
            F("PL" + Util.formNum(3, rigaRimborso) + "004" + "00000001");
        codice = "PL" + Util.formNum(3, rigaRimborso) + "001" + "00000001";
        if (TotaleRimborso <= 0) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2312",
                               codice, "", "");
        }
      }


      //seconda riga di rimborso
      if (dich.esisteQuadroRigaModello("PL", Util.
                                       formNum(3, rigaRimborso + 1),
                                       "00000001")) {
        String codice = "PL" + Util.formNum(3, rigaRimborso + 1) + "001" +
            "00000001";
        if (F(codice) > 5000) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 5000.0);
        }
        codice = "PL" + Util.formNum(3, rigaRimborso + 1) + "002" + "00000001";
        if (F(codice) > 1400) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 1400.0);
        }
        codice = "PL" + Util.formNum(3, rigaRimborso + 1) + "003" + "00000001";
        if (F(codice) > 1000) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 1000.0);
        }
        //la somma 001 + 002 + 003 - 004 deve essere positiva
        TotaleRimborso = F("PL" + Util.formNum(3, rigaRimborso + 1) + "001" +
                           "00000001") +
            F("PL" + Util.formNum(3, rigaRimborso + 1) + "002" + "00000001") +
            F("PL" + Util.formNum(3, rigaRimborso + 1) + "003" + "00000001") -
            F("PL" + Util.formNum(3, rigaRimborso + 1) + "004" + "00000001");
        codice = "PL" + Util.formNum(3, rigaRimborso + 1) + "001" + "00000001";
        if (TotaleRimborso <= 0) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2312",
                               codice, "", "");
        }
      }



      //controlli sui dati editabili generati
      float daNonRimborsare = 0;
      // The four running amounts are reset before each block. They follow the settlement columns
      // 1, 2, 5 and 6.
      float aCredito = 0;
      float daNonVersare = 0;
      float daTrattenere = 0;
      int contatore = 0;

      //*******************************************
      //IRPEF
      //al più una delle colonne 1, 2, 5 e 6 può essere valorizzata
      if (F("PL" + Util.formNum(3, primaRiga) + "001" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga) + "002" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga) + "005" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga) + "006" + "00000001") != 0) {
        contatore++;
      }
      // At most one of columns 1, 2, 5 and 6 may be set on a settlement row.
      if (contatore > 1) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2219",
                             "PL" + Util.formNum(3, primaRiga), "", "");
      }


      String codice = "PL" + Util.formNum(3, primaRiga) + "001" + "00000001";
      // Each column gets what tipoImporto assigns: a balance of -12 to -1 goes to column 1, below
      // -12 to column 2, 0-12 to column 5, above 12 to column 6. Example: -30 fills column 2 with
      // 30.
      comodo = liquidaIRPEF(1, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      // Checks 2217 and 2218 enforce the 12 threshold on the declared values themselves.
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga) + "002" + "00000001";
      comodo = liquidaIRPEF(2, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }
      //la colonna 2 deve valere la somma delle colonne 3 e 4
      comodo = F("PL" + Util.formNum(3, primaRiga) + "003" + "00000001")
          + F("PL" + Util.formNum(3, primaRiga) + "004" + "00000001");
      // Column 2 must equal columns 3 and 4, which liquidaPL_Imposte_ICI filled earlier in
      // liquidaPL.
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }

      codice = "PL" + Util.formNum(3, primaRiga) + "005" + "00000001";
      comodo = liquidaIRPEF(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga) + "006" + "00000001";
      comodo = liquidaIRPEF(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }



      //*******************************************
      //ADDIZIONALE REGIONALE IRPEF
      //al più una delle colonne 1, 2, 5 e 6 può essere valorizzata
      contatore = 0;
      if (F("PL" + Util.formNum(3, primaRiga + 1) + "001" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 1) + "002" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 1) + "005" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 1) + "006" + "00000001") != 0) {
        contatore++;
      }
      if (contatore > 1) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2219",
                             "PL" + Util.formNum(3, primaRiga + 1), "", "");
      }


      daNonRimborsare = 0;
      aCredito = 0;
      daNonVersare = 0;
      daTrattenere = 0;
      codice = "PL" + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
      comodo = liquidaAddizionaleRegionaleIRPEF(1, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
      comodo = liquidaAddizionaleRegionaleIRPEF(2, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }
      //la colonna 2 deve valere la somma delle colonne 3 e 4
      comodo = F("PL" + Util.formNum(3, primaRiga + 1) + "003" + "00000001") +
          F("PL" + Util.formNum(3, primaRiga + 1) + "004" + "00000001");
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }

      codice = "PL" + Util.formNum(3, primaRiga + 1) + "005" + "00000001";
      comodo = liquidaAddizionaleRegionaleIRPEF(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 1) + "006" + "00000001";
      comodo = liquidaAddizionaleRegionaleIRPEF(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }



      //**********************************************
      //ADDIZIONALE COMUNALE IRPEF
      //al più una delle colonne 1, 2, 5 e 6 può essere valorizzata
      contatore = 0;
      if (F("PL" + Util.formNum(3, primaRiga + 2) + "001" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 2) + "002" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 2) + "005" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 2) + "006" + "00000001") != 0) {
        contatore++;
      }
      if (contatore > 1) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2219",
                             "PL" + Util.formNum(3, primaRiga + 2), "", "");
      }

      daNonRimborsare = 0;
      aCredito = 0;
      daNonVersare = 0;
      daTrattenere = 0;
      //PL075 - PL076 - PL077 della colonna in liquidazione
      comodo = F(new StringBuilder("PL075").append(colonna).append("00000001").
                 toString()) -
          F(new StringBuilder("PL076").append(colonna).append("00000001").
            toString()) -
          F(new StringBuilder("PL077").append(colonna).append("00000001").
            toString());

      //valore negativo non inferiore a -12: colonna 1
      if (comodo < 0 && comodo >= -12) {
        daNonRimborsare = Math.abs(comodo);
        inserisciCampo("PL" + Util.formNum(3, primaRiga + 2) + "001" +
                       "00000001", daNonRimborsare);
      }
      //valore inferiore a -12: colonna 2
      if (comodo < -12) {
        aCredito = Math.abs(comodo);
        inserisciCampo("PL" + Util.formNum(3, primaRiga + 2) + "002" +
                       "00000001", aCredito);
      }
      //valore tra 0 e 12: colonna 5
      if (comodo >= 0 && comodo <= 12) {
        daNonVersare = comodo;
        inserisciCampo("PL" + Util.formNum(3, primaRiga + 2) + "005" +
                       "00000001", daNonVersare);
      }
      //valore maggiore di 12: colonna 6
      if (comodo > 12) {
        daTrattenere = comodo;
        inserisciCampo("PL" + Util.formNum(3, primaRiga + 2) + "006" +
                       "00000001", daTrattenere);
      }

      // The direct split of PL075 - PL076 - PL077 above is overwritten here by
      // liquidaAddizionaleComunaleIRPEF, which also subtracts the refund row amounts.
      codice = "PL" + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
      comodo = liquidaAddizionaleComunaleIRPEF(1, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
      comodo = liquidaAddizionaleComunaleIRPEF(2, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }
      //la colonna 2 deve valere la somma delle colonne 3 e 4
      comodo = F("PL" + Util.formNum(3, primaRiga + 2) + "003" + "00000001") +
          F("PL" + Util.formNum(3, primaRiga + 2) + "004" + "00000001");
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }

      codice = "PL" + Util.formNum(3, primaRiga + 2) + "005" + "00000001";
      comodo = liquidaAddizionaleComunaleIRPEF(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 2) + "006" + "00000001";
      comodo = liquidaAddizionaleComunaleIRPEF(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }



      //*******************************************
      //ACCONTI
      if (indcol == 1 && BI(13)==0) {
        // Acconti for both people are computed on the declarant pass, and only when record B
        // position 13 is 0.
        rc = Util.aggRc(rc, liquidaPL_Acconti());
      }



      //**********************************************
      //TASSAZIONE SEPARATA
      codice = "PL" + Util.formNum(3, primaRiga + 5) + "005" + "00000001";
      // Row +5 is the separate-taxation acconto, split into columns 5 and 6 by
      // liquidaPLTassSeparata.
      comodo = liquidaPLTassSeparata(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 5) + "006" + "00000001";
      comodo = liquidaPLTassSeparata(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }

      //ACCONTO ADDIZIONALE COMUNALE IRPEF
      codice = "PL" + Util.formNum(3, primaRiga + 6) + "006" + "00000001";
      // Row +6 column 6 is the municipal surcharge acconto; a mismatch is reported only when
      // position 13 is 0.
      comodo = liquidaAccontoAddComunaleIRPEF(indcol);
      inserisciCampo(codice, comodo);
      if ((F(codice) != comodo) && (BI(13)==0)) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      LavoroStraordinario ls = new LavoroStraordinario(doc,
          quadroC,
          5,
          BI("Casella mod. 730 integrativo") > 0);
      // Row +7 column 6 is filled by LavoroStraordinario with the substitute tax.
      ls.liquidaImpostaSostitutiva("PL" + Util.formNum(3, primaRiga + 7) +
                                   "006" + "00000001");


      //SOSTITUTIVA

      codice = "PL" + Util.formNum(3, primaRiga + 8) + "005" + "00000001";
      // Row +8 is 20% of PL006, split into columns 5 and 6 like the other rows.
      comodo = liquidaPLSostitutivaAquila(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 8) + "006" + "00000001";
      comodo = liquidaPLSostitutivaAquila(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }

      return rc;
   }

	private int liquidaPL_CedolareAquila(int indcol){
		int		rc = 0;
		String colonna = Util.formNum (3, indcol);
		float comodo = 0;
		String XC = (indcol == 1) ? "XC" : "YC";
		String quadroC = (indcol == 1)? "CD" : "CC";
		String quadroG = (indcol == 1)? "GD" : "GC";
		String codice = "PL11A" + colonna + "00000001"; 
		// PL11A must equal PL006 plus PL011, and PL14A is PL11A minus PL012 and the result of
		// liquidaPL13Aquila.
		comodo = 
			F("PL006" + colonna + "00000001") +
			F("PL011" + colonna + "00000001");
		if (F(codice) != comodo) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), comodo);
		
		codice = "PL14A" + colonna + "00000001"; 
		comodo = 
			F("PL11A" + colonna + "00000001") -
			F("PL012" + colonna + "00000001") -
			liquidaPL13Aquila(colonna);
		if (F(codice) != comodo) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), comodo);
		
		
		// ImpostaLorda is built on the A-suffixed values; only determinazioneImposta is used, to
		// check PL16A.
		ImpostaLorda il  =  new ImpostaLorda(doc, // contenuto del documento
				"PL",
				16,
				indcol,  // indice colonna
			F ("PL001" + colonna + "00000001") + 
			F ("PL002" + colonna + "00000001"), //	1, 2
				F ("PL003" + colonna + "00000001") + 
				F ("PL006" + colonna + "00000001"), //	3, 6
				F("PL11A" + colonna + "00000001"),	// 11A
				F("PL012" + colonna + "00000001"),	// 12
				F("PL14A" + colonna + "00000001"),	// 14A
				F("PL015" + colonna + "00000001"),	// 15
				F(	XC + "005004" + "00000001"),
				I(quadroC + "004002" + "00000001") 
				);

		
		float imposta = il.determinazioneImposta();	
		
			
		codice = "PL16A" + colonna + "00000001";
		if (F(codice) != imposta) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), imposta);
		
		codice = "PL51A" + colonna + "00000001"; 
		comodo = F("PL16A" + colonna + "00000001") -
			F("PL39A" + colonna + "00000001");
		// PL51A is PL16A minus PL39A, never below zero.
		if (comodo < (float) 0) comodo = (float) 0;
		if (F(codice) != comodo) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), comodo);
		
		//	CAMPI SECONDA PARTE
		float totCreditoAbruzzoAltri = 0;
		float rate = 0;
		float totCreditoAbruzzoCasa = 0;
		// KK turns false when any G row 4 column 2 holds the literal year value or PL39A exceeds
		// PL16A. PL57A is then not checked.
		boolean KK = true;
		String mioModello = "";
		int numMaxMod = dich.maxModuliDaQuadro(quadroG);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum (8, indmod);
			if (F(quadroG+"004"+"002"+mioModello) == (float) 2010)
				KK = false;
			rate = F(quadroG+"006004"+mioModello);
			if (rate == (float) 5 || rate == (float) 10) 
				totCreditoAbruzzoAltri += Math.round(F(quadroG+"006005"+mioModello) /rate);
			
			totCreditoAbruzzoCasa += Math.round(F(quadroG+"005003"+mioModello)/(float) 20);
		
		}
		// PL52A and PL53A are recomputed here with the same rules as PL052 and PL053, but against
		// PL51A.
		float PL52A = Math.min(totCreditoAbruzzoAltri, F("PL51A" + colonna + "00000001"));
		totCreditoAbruzzoCasa += F(quadroG+"005004"+"00000001");
		float capienza = F("PL51A" + colonna + "00000001") - PL52A;
		if (capienza < (float) 0) capienza = (float) 0;
		float PL53A = (float) 0;
		if (capienza >= totCreditoAbruzzoCasa)
			PL53A = totCreditoAbruzzoCasa;
		else
			PL53A = capienza;
		if (F("PL39A" + colonna + "00000001") > F("PL16A" + colonna + "00000001"))
			KK = false;
		if (KK) {
		 	comodo = F("PL51A" + colonna + "00000001") 
	    	- PL52A
	    	-PL53A
	    	-F("PL054" + colonna + "00000001")
	    	-F("PL055" + colonna + "00000001")
	    	-F("PL056" +  colonna + "00000001");
			codice = "PL57A" + colonna + "00000001";
			if (F(codice) != comodo) 
				rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), comodo);
		}
		
		// PL39A must lie between rows 28-31 and 34 minus 100 (floored at 0) and PL039 plus the
		// carried credits plus 10.
		int valMin = 
					I("PL028" + colonna + "00000001") + 
					I("PL029" + colonna + "00000001") +
					I("PL030" + colonna + "00000001") +
					I("PL031" + colonna + "00000001") +
					I("PL034" + colonna + "00000001")
					-100;
		if (valMin < 0) valMin = 0;
		int valMax = 
					I("PL039" + colonna + "00000001") + 
					I("PL131" + colonna + "00000001") +
					I("PL132" + colonna + "00000001") +
					I("PL134" + colonna + "00000001") +
					I("PL135" + colonna + "00000001")
					+10;
		codice = "PL39A" + colonna + "00000001";
		if (F (codice ) < valMin || F(codice) > valMax)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), "");

		
		return rc;
	}

	/*
		Determinazione dell'acconto addizionale comunale IRPEF
	
	 */
	private long  liquidaAccontoAddComunaleIRPEF(int indcol){
		String colonna = Util.formNum (3, indcol);
		long comodo = 0;		
					
		// PL078 minus PL079; 12 or less gives zero. Example: 15 stays 15.
		comodo = L("PL078" + colonna + "00000001") -
				 L("PL079" + colonna + "00000001");
		if (comodo <= 12 ) comodo = 0;
		return comodo;
	}

	private long liquidaAddizionaleComunaleIRPEF(int col, int indcol) 	//	col = colonna 2+6 = DEBITO/CREDITO
	{
															//	indcol = indice colonna 1=DICH&1, 2=CONIUGE
		String colonna = Util.formNum (3, indcol);
		// Refund rows 81-82 (or 83-84) column 3 are subtracted from PL075 - PL076 - PL077 before
		// tipoImporto chooses the column.
		long comodo = 0;
		if (indcol==1)
			 comodo = L("PL08100300000001")+
					L("PL08200300000001");
		else
			 comodo =L("PL08300300000001")+ 
					L("PL08400300000001");
								
		long importo =	L("PL075" + colonna+ "00000001")-
						L("PL076" + colonna+ "00000001")-
						L("PL077"+ colonna + "00000001")-comodo;
		
		return tipoImporto ( col, importo);
	}

	private long liquidaAddizionaleRegionaleIRPEF(int col, int indcol) 	//	col = colonna 2+6 = DEBITO/CREDITO
	{
															//	indcol = indice colonna 1=DICH&1, 2=CONIUGE
		String colonna = Util.formNum (3, indcol);
		// Same as the municipal version, but on rows 72-74 and the column 2 refund amounts.
		long comodo = 0;
		if (indcol==1)
			 comodo = L("PL08100200000001")+
					L("PL08200200000001");
		else
			 comodo =L("PL08300200000001")+ 
					L("PL08400200000001");

		long importo = L("PL072" + colonna+ "00000001")-
					L("PL073" + colonna+ "00000001")-
					L("PL074"+ colonna + "00000001")-comodo;
		return tipoImporto( col, importo);
	}

	/*
		Restituisce il saldo contabile dell'IRPEF per il dichiarante (indcol=CONTRIBUENTE) 
		oppure per il coniuge (indcol = CONIUGE) 
	 */
	
	private long liquidaIRPEF(int col, int indcol ){
		
		String colonna = Util.formNum (3, indcol);
		long comodo = 0;
		long importo = 0;
		// The balance is PL057 minus PL058 and PL059, plus F row 11 columns 1-2 and PL060, minus
		// the net refunds (column 1 minus column 4) of both refund rows.
		if (indcol == 1)
		{
			 comodo = 
				L("PL08100100000001") -
				L("PL08100400000001")+
				L("PL08200100000001") -
				L("PL08200400000001");
			importo = L("PL057" + colonna + "00000001")-
						L("PL058" + colonna + "00000001")-
						L("PL059" + colonna + "00000001")+
						L("FD01100100000001")+ 
						L("FD01100200000001") +
						L("PL060" + colonna + "00000001")-comodo;
		}
		else{
			comodo = 
				L("PL08300100000001") -
				L("PL08300400000001")+
				L("PL08400100000001")-
				L("PL08400400000001");
				
			importo = 	L("PL057" + colonna + "00000001")-
						L("PL058" + colonna + "00000001")-
						L("PL059" + colonna + "00000001")+
						L("FC01100100000001")+ 
						L("FC01100200000001")+
						L("PL060" + colonna + "00000001")-comodo;
			}
		
		return tipoImporto(col, importo );
	}

	//	Restituisce l'importo da riportare nella colonna col (1, 2, 5, 6) in base a segno e soglia di 12
	private long tipoImporto(int col, long importo){
		// Any other column number returns 0. Example: -5 gives 5 in column 1; 100 gives 100 in
		// column 6 and 0 elsewhere.
		if (col == 1)
			return (importo < 0 && importo >= -12) ? Math.abs(importo) : 0;
		if (col == 2)
			return (importo < -12) ? Math.abs(importo) : 0;
		if (col == 5)
			return (importo >= 0 && importo <= 12) ? Math.abs(importo) : 0;
		if (col == 6)
			return (importo > 12) ? Math.abs(importo) : 0;
		return 0;
	}

	private int liquidaPL_Imposte_ICI (int indcol ){
		int		rc = 0;
		String quadroI="";			//	Quadro dove cercare il credito
		String quadroF ="";
		int primaRiga = 0; 			//	Riga iniziale da dove partire in PL
		long saldoContabileProprio = 0;	//	Importo delle imposte contabile proprio (a credito)
		long saldoContabileAltroConiuge = 0;	//	Importo delle imposte contabile del conjuge (a debito)
		// Each balance is credits (column 2 amounts) minus debits: column 6 amounts, the first
		// acconto instalment, separate taxation, the municipal acconto and rows 98-99 or 118-119.
		long saldoContabileDichiarante = liquidaIRPEF( 2, 1 ) +
					liquidaAddizionaleRegionaleIRPEF( 2, 1 ) +
					liquidaAddizionaleComunaleIRPEF( 2, 1 ) -
					liquidaIRPEF( 6, 1 ) -
					liquidaAddizionaleRegionaleIRPEF( 6, 1 ) -
					liquidaAddizionaleComunaleIRPEF( 6, 1 ) -
					liquidaAcconto(0, 1)[0] -
					liquidaPLTassSeparata( 6, 1 ) -
					liquidaAccontoAddComunaleIRPEF( 1 ) -
					L("PL09800600000001")-
					L("PL09900600000001");
		long saldoContabileConiuge = liquidaIRPEF( 2, 2 ) +
					liquidaAddizionaleRegionaleIRPEF( 2, 2 ) +
					liquidaAddizionaleComunaleIRPEF( 2, 2 ) -
					liquidaIRPEF( 6, 2 ) -
					liquidaAddizionaleRegionaleIRPEF( 6, 2 ) -
					liquidaAddizionaleComunaleIRPEF( 6, 2 ) -
					liquidaAcconto(0, 2)[0] -
					liquidaPLTassSeparata( 6, 2 ) -
					liquidaAccontoAddComunaleIRPEF( 2 ) -
					L("PL11800600000001")-
					L("PL11900600000001");		
		
		if (indcol == 1) {
			quadroI = "ID";
			quadroF = "FD";
			primaRiga = 91;
			saldoContabileProprio 		= saldoContabileDichiarante;
			saldoContabileAltroConiuge 	= saldoContabileConiuge;
		}
		else{
			quadroI = "IC";
			quadroF = "FC";
			primaRiga = 111;
			saldoContabileProprio 		= saldoContabileConiuge;
			saldoContabileAltroConiuge = saldoContabileDichiarante;
		}
		long creditoICI = 0;
		long debitoConiuge = 0;
		// The person's own credit is floored at zero, and the other person's negative balance
		// becomes debitoConiuge, which reduces the ICI credit.
		if (saldoContabileProprio < 0 ) 
			saldoContabileProprio = 0;		 
		if (saldoContabileAltroConiuge < 0)
			debitoConiuge = Math.abs(saldoContabileAltroConiuge); 
			else debitoConiuge = 0;
		if (dich.esisteQuadro(quadroI)){			
			creditoICI = saldoContabileProprio - debitoConiuge;
			if (creditoICI < 0) creditoICI = 0;
			if (F(quadroI+"001"+"001"+"00000001") != 1 && 
				F(quadroI+"001"+"002"+"00000001") > 0 ) 
				creditoICI = Math.min(creditoICI,L(quadroI+"001"+"002"+"00000001"));		
		}
				
		long tot_credito_utilizzato = L(quadroF+"010001"+"00000001") + 				
								L(quadroF+"010002"+"00000001") +
								L(quadroF+"010003"+"00000001");
		
		// Credit already used in F row 10 is removed. The rest is spread over the IRPEF, regional
		// and municipal rows in that order.
		long credito_ici_da_imputare = creditoICI - tot_credito_utilizzato;
		if (credito_ici_da_imputare < 0) 
			credito_ici_da_imputare = 0;
		long incremento_credito_1 = 0;
		long incremento_credito_2 = 0;
		long incremento_credito_3 = 0;
		long credito_residuo_1 = 0;
		long credito_residuo_2 = 0;
		long calcolato = 0;
		String riga = Util.formNum (3, primaRiga);		//	riga iniziale
		String codice = "";
		
		// Each row's room is its column 2 minus F rows 9 and 10. Negative room gives 2216 and
		// counts as zero.
		calcolato = liquidaIRPEF( 2, indcol ) - 
					L(quadroF+"009001"+"00000001")-
					L(quadroF+"010001"+"00000001");
			if (calcolato < 0){	
					rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2216" , "PL" + riga,"","");
					calcolato = 0;
			}	
				// Example: credit 500 with IRPEF room 300 puts 300 there, plus F row 10, and
				// leaves 200 for the regional row.
				incremento_credito_1 = Math.min(calcolato, credito_ici_da_imputare);
				credito_residuo_1 =  credito_ici_da_imputare - incremento_credito_1;
				codice = "PL" + riga + "003" + "00000001";
				calcolato = 
					L(quadroF + "010001" + "00000001")
					+incremento_credito_1;
				inserisciCampo(codice, calcolato);
				if (F(codice) != calcolato) 
					rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		riga = Util.formNum (3, primaRiga + 1);		//	riga relativa alla riga aggiuntiva
				calcolato = liquidaAddizionaleRegionaleIRPEF( 2, indcol ) - 
						L(quadroF+"009002"+"00000001")-
						L(quadroF+"010002"+"00000001");
					if (calcolato < 0){	
							rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2216" , "PL" + riga,"","");
					calcolato = 0;
						}	
					incremento_credito_2 = Math.min(calcolato, credito_residuo_1);
					credito_residuo_2 = credito_residuo_1 - incremento_credito_2;
						codice = "PL" + riga + "003" + "00000001";
					calcolato = 
						L(quadroF + "010002" + "00000001")
						+incremento_credito_2;
					inserisciCampo(codice, calcolato);
					if (F(codice) != calcolato) 
						rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		riga = Util.formNum (3, primaRiga + 2);		//	riga relativa alla riga aggiuntiva
					calcolato = liquidaAddizionaleComunaleIRPEF( 2, indcol ) - 
							L(quadroF+"009003"+"00000001")-
							L(quadroF+"010003"+"00000001");
				if (calcolato < 0){	
							rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2216" , "PL" + riga,"","");
					calcolato = 0;
						}	
				incremento_credito_3 = Math.min(calcolato, credito_residuo_2);
					codice = "PL" + riga + "003" + "00000001";
						calcolato = 
							L(quadroF + "010003" + "00000001")
							+incremento_credito_3;
						inserisciCampo(codice, calcolato);
					if (F(codice) != calcolato) 
							rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		// Column 4 of each row is its column 2 minus the column 3 just written.
		riga = Util.formNum (3, primaRiga);
		calcolato = liquidaIRPEF( 2, indcol ) 
					- L("PL" + riga + "003" + "00000001");
		codice = "PL" + riga + "004" + "00000001";
		inserisciCampo(codice, calcolato);			
		if (L(codice) != calcolato)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		riga = Util.formNum (3, primaRiga + 1);		//	riga relativa alla riga aggiuntiva
		calcolato = liquidaAddizionaleRegionaleIRPEF( 2, indcol ) 
					- L("PL" + riga + "003" + "00000001");
		codice = "PL" + riga + "004" + "00000001";
		inserisciCampo(codice, calcolato);			
		if (L(codice) != calcolato)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		riga = Util.formNum (3, primaRiga + 2);		//	riga relativa alla riga aggiuntiva
		calcolato = liquidaAddizionaleComunaleIRPEF( 2, indcol ) 
					- L("PL" + riga + "003" + "00000001");
		codice = "PL" + riga + "004" + "00000001";
		inserisciCampo(codice, calcolato);			
		if (L(codice) != calcolato)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
					
		return rc;
	}

    ///----------------------------------------
    /// OPERAZIONI DI RECUPERO E CONGUAGLIO
    ///----------------------------------------


    ///
    /// - operazioni di conguaglio --------------------
    private int liquidaPL_OperazioniConguaglio() {

        /* Saldo complessivo del conguaglio: si sommano gli importi delle colonne 004
           e si sottraggono quelli delle colonne 006 dei righi PL091-PL099 e PL111-PL119. */

        int rc = 0;
        int rcAppo = 16;
        float trattenuto = 0;
        float rimborsato = 0;

        // The balance sums column 4 of the six settlement rows and subtracts every column 6 amount
        // except rows 95 and 115.
        float saldoComplessivo = (F("PL09100400000001") + F("PL09200400000001") + F("PL09300400000001")
                - F("PL09100600000001") - F("PL09200600000001") - F("PL09300600000001") - F("PL09400600000001") - F("PL09600600000001") - F("PL09700600000001") - F("PL09800600000001") - F("PL09900600000001")
                + F("PL11100400000001") + F("PL11200400000001") + F("PL11300400000001")
                - F("PL11100600000001") - F("PL11200600000001") - F("PL11300600000001") - F("PL11400600000001") - F("PL11600600000001") - F("PL11700600000001") - F("PL11800600000001") - F("PL11900600000001"));

        // A positive balance is refunded in PL152 and a negative one withheld in PL151 column 1.
        if (saldoComplessivo > 0) {
            rimborsato = saldoComplessivo;
            trattenuto = 0.0f;
        } else {
            rimborsato = 0.0f;
            trattenuto = Math.abs(saldoComplessivo);
        }

        // con BI(13) attivo rimborso e trattenuto restano a zero
        if (BI(13) == 1) {
            // With position 13 at 1, both stay zero and the severity becomes codGravConferma.
            rimborsato = 0.0f;
            trattenuto = 0.0f;
            rcAppo = codGravConferma;
        }

        //		codice PL151001
        inserisciCampo("PL15100100000001", trattenuto);
        if (F("PL15100100000001") != trattenuto)
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL151001", F("PL15100100000001"), trattenuto);

        //		codice PL152001
        inserisciCampo("PL15200100000001", rimborsato);
        if (F("PL15200100000001") != rimborsato)
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL152001", F("PL15200100000001"), rimborsato);

        //		codice PL151002
        float comodo = BI(13) == 1 ? 0.0f : (F("PL09500600000001") + F("PL11500600000001"));
        // PL151 column 2 is the sum of both second acconto instalments, rows 95 and 115.
        inserisciCampo("PL15100200000001", comodo);
        if (F("PL15100200000001") != comodo)
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL151002", F("PL15100200000001"), comodo);

        // Withheld and refunded amounts may not both be set.
        if ((F("PL15100100000001") != 0.0f) && (F("PL15200100000001") != 0.0f))
            rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2220", "PL151001", "", "");

        return rc;
    }

    ///
    /// - riepilogo redditi --------------------
    private int liquidaPL_RiepilogoRedditi(int verifica) {
        int rc = 0;
        String codice;
        String colonna = Util.formNum(3, verifica);
        float comodo = 0;

        // ----------------------------------------------------------
        // operazioni sui casi della sezione terreni
        // ----------------------------------------------------------

        // PL001n00000001
        float[] terreni = liquidaPL01_PL02(colonna);
        // Index 0 of the array carries the severity from the land calculation, stored as a float.
        rc = Util.aggRc(rc, (int) terreni[0]);
        codice = ("PL001" + colonna);
        comodo = Math.round(terreni[1]);
        inserisciCampo(codice + "00000001", comodo);
        // The tolerance is the parcel count stored by liquidaPL01_PL02, capped at 25.
        if (Math.abs(F(codice + "00000001") - comodo) > varGlob.ricavaImporto("tolleranzapl001" + colonna)) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL002n00000001
        codice = ("PL002" + colonna);
        comodo = Math.round(terreni[2]);
        inserisciCampo(codice + "00000001", comodo);
        if (Math.abs(F(codice + "00000001") - comodo) > varGlob.ricavaImporto("tolleranzapl001" + colonna)) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // ----------------------------------------------------------
        // operazioni sui casi della sezione fabbricati
        // ----------------------------------------------------------

        float[] fabbricati = liquidaPL03_Deduzione(colonna);
        // liquidaPL03_Deduzione returns severity, PL003, deduction, its tolerance and PL006, in
        // that order.
        rc = Util.aggRc(rc, (int) fabbricati[0]);

        // PL003n00000001
        codice = ("PL003" + colonna);
        comodo = Math.round(fabbricati[1]);
        inserisciCampo(codice + "00000001", comodo);
        if (Math.abs(F(codice + "00000001") - comodo) > varGlob.ricavaImporto("tolleranzapl003" + colonna)) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL012n00000001
        codice = ("PL012" + colonna);
        comodo = Math.round(fabbricati[2]);
        inserisciCampo(codice + "00000001", comodo);
        if (Math.abs(F(codice + "00000001") - comodo) > fabbricati[3]) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL006n00000001
        codice = ("PL006" + colonna);
        comodo = Math.round(fabbricati[4]);
        inserisciCampo(codice + "00000001", comodo);
        // PL006 uses the building tolerance plus one.
        if (Math.abs(F(codice + "00000001") - comodo) > (varGlob.ricavaImporto("tolleranzapl003" + colonna) + 1.0)) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL004n00000001
        codice = ("PL004" + colonna);
        comodo = liquidaPL04(colonna);
        inserisciCampo(codice + "00000001", comodo);
        if (F(codice + "00000001") != comodo) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL005n00000001
        codice = ("PL005" + colonna);
        comodo = liquidaPL05(colonna);
        inserisciCampo(codice + "00000001", comodo);
        if (Math.abs(F(codice + "00000001") - comodo) > tolleranza_2) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        return rc;
    }

    ///----------------------------------------
    /// TERRENI
    ///----------------------------------------


    ///
    /// - calcolo imponibile dominicale di un terreno --------------------
    private float liquidaPL01(float r1PL001, float contributo_dominicaleCL2,
                              float contributo_fondiacds,
                              float r2PL001, boolean titolo2,
                              boolean casiParticolari) {

        // Without title 2 the rounded per-row total is returned. With title 2, rent counts only if
        // below 80% of the base. Example: dominicale 1000 with rent 700 gives 700, with rent 900
        // gives 1000.
        float imponibileB = 0;
        if (!titolo2) return r1PL001;
        if (titolo2 && !casiParticolari) {
            // caso affitto=minore
            if (contributo_fondiacds < 0.8 * contributo_dominicaleCL2) {
                return Math.round(contributo_fondiacds);
            } else {
                return Math.round(contributo_dominicaleCL2);
            }
        } else if (titolo2 && casiParticolari) {

            // caso affitto=minore ma in casi particolari
            if (contributo_fondiacds < 0.8 * r2PL001) {
                imponibileB = contributo_fondiacds;
            } else {
                imponibileB = r2PL001;
            }
            // With particular cases the comparison uses the total that ignores the cases, and the
            // result is capped at the total that applies them.
            return Math.round(Math.min(contributo_dominicaleCL2, imponibileB));
        } else {
            return 0.0f;
        }
    }

    ///
    /// - calcolo redditi dominicale e agrario dei terreni --------------------
    private float[] liquidaPL01_PL02(String colonna) {
        int rc = 0;

        // rappresenta l'ammontare complessivo della sezione 01
        float PL1 = 0;
        // rappresenta l'ammontare complessivo della sezione 02
        float PL2 = 0;
        // rappresenta in 0 eventuali errori
        // rappresenta il caso PL001 in 1, il caso PL002 in 2
        float[] terreni = {0, 0, 0};
        // numero di terreni trovati, usato come tolleranza (massimo 25)
        int numeroTerreni = 1;
        int primaRigaTerreno = 1;
        int primoModelloTerreno = 1;
        // quadro da esaminare in base alla colonna
        String quadro = colonna.equals("001") ? "AD" : "AC";
        float giorni = 0.0f;
        float totaleDominicale = 0;
        float totaleCanone = 0;
        float totaleDominicaleNonAgevolato = 0;
        float totaleDominicaleArrotondato = 0;
        // indica se il terreno corrente ha almeno una riga con titolo = 2
        boolean titolo2 = false;
        boolean casiParticolari = false;
        float[] dominicale = {0, 0};
        float agrario = 0;
        // canone (campo 006 per la percentuale) per il quadroriga corrente
        float canone = 0;
        // intero rappresentante il numero di moduli del quadro
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 8; indriga++) {
                String miaRiga = Util.formNum(3, indriga);
                String quadroRiga = quadro + miaRiga;
                // verifico l'esistenza del quadro
                if (dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
                    // una riga senza campo 008 apre un nuovo terreno: si chiude quello precedente
                    if (!dich.esisteCampo(quadroRiga + "008" + mioModello) && !(indriga == 1 && indmod == 1)) {
                        // A parcel is closed when a row without column 8 starts the next one; the
                        // first row of the first module never closes anything.
                        PL1 = PL1
                                +
                                liquidaPL01(
                                        totaleDominicaleArrotondato,
                                        totaleDominicale,
                                        totaleCanone,
                                        totaleDominicaleNonAgevolato,
                                        titolo2,
                                        casiParticolari);
                        if (giorni > 365.0f) {
                            // 2916 - giorni oltre l'anno
                            rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2916", quadro + Util.formNum(3, primaRigaTerreno) + "004" + Util.formNum(8, primoModelloTerreno), "", "");
                        }
                        // numeroTerreni counts parcels and becomes the PL001/PL002 tolerance.
                        numeroTerreni++;
                        primaRigaTerreno = indriga;
                        primoModelloTerreno = indmod;
                        giorni = 0.0f;
                        totaleDominicale = 0;
                        totaleDominicaleArrotondato = 0;
                        totaleDominicaleNonAgevolato = 0;
                        totaleCanone = 0;
                        titolo2 = false;
                        casiParticolari = false;
                    }
                    // considero i quadri e i moduli del quadro AD e AC
                    float d_dominicale = F(quadroRiga + "001" + mioModello);
                    float d_titolo = F(quadroRiga + "002" + mioModello);
                    float d_agrario = F(quadroRiga + "003" + mioModello);
                    float d_giorni = F(quadroRiga + "004" + mioModello);
                    float d_perc = F(quadroRiga + "005" + mioModello);
                    float d_canone = F(quadroRiga + "006" + mioModello);
                    float d_casipart = F(quadroRiga + "007" + mioModello);
                    dominicale[0] = 0;
                    dominicale[1] = 0;
                    canone = 0;
                    agrario = 0;
                    // Rows with no title contribute nothing to either total.
                    if (d_titolo > 0.0f) {
                        if (d_titolo == (float) 2.0) titolo2 = true;
                        if (d_casipart == (float) 1.0 ||
                                d_casipart == (float) 2.0 ||
                                d_casipart == (float) 5.0 ||
                                d_casipart == (float) 6.0)
                            casiParticolari = true;
                        if (d_titolo == (float) 1.0 || d_titolo == (float) 7.0) {
                            dominicale = liquidaDominicale_1_7(
                                    d_dominicale,
                                    d_titolo,
                                    d_agrario,
                                    d_giorni,
                                    d_perc,
                                    d_canone,
                                    d_casipart);
                        }
                        if (d_titolo == (float) 2.0 || d_titolo == (float) 3.0) {
                            dominicale = liquidaDominicale_2_3(
                                    d_dominicale,
                                    d_titolo,
                                    d_agrario,
                                    d_giorni,
                                    d_perc,
                                    d_canone,
                                    d_casipart);
                        }
                        if (d_titolo == (float) 4.0 ||
                                d_titolo == (float) 5.0 ||
                                d_titolo == (float) 6.0) {
                            dominicale[0] = 0.0f;
                            dominicale[1] = 0;
                        }
                        if (d_titolo == (float) 2.0) {
                            // Title 2 rent is column 6 times the percentage; title 3 uses its
                            // computed dominicale as the rent.
                            canone = (d_canone * d_perc) / (float) 100.0;
                        }
                        if (d_titolo == (float) 3.0) {
                            canone = dominicale[0];
                        }
                        totaleDominicale += dominicale[0];
                        // Exact and per-row rounded totals are both kept. liquidaPL01 returns the
                        // rounded one when the parcel has no title 2 row.
                        totaleDominicaleArrotondato += (float) Math.round(dominicale[0]);
                        totaleDominicaleNonAgevolato += dominicale[1];
                        totaleCanone += canone;
                        agrario = liquidaAgrario(
                                d_dominicale,
                                d_titolo,
                                d_agrario,
                                d_giorni,
                                d_perc,
                                d_canone,
                                d_casipart);
                        PL2 += agrario;
                        giorni += d_giorni;
                    }
                }
            }
        }
        // a fine quadro si chiude l'ultimo terreno
        PL1 = PL1
                +
                liquidaPL01(
                        totaleDominicaleArrotondato,
                        totaleDominicale,
                        totaleCanone,
                        totaleDominicaleNonAgevolato,
                        titolo2,
                        casiParticolari);
        // 2916 - giorni oltre l'anno
        if (giorni > 365.0f) {
            rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2916", quadro + Util.formNum(3, primaRigaTerreno) + "004" + Util.formNum(8, primoModelloTerreno), "", "");
        }
        terreni[0] = rc;
        terreni[1] = PL1;
        terreni[2] = PL2;
        if (numeroTerreni > 25) numeroTerreni = 25;
        varGlob.scriviImporto("tolleranzapl001" + colonna, numeroTerreni);
        return terreni;
    }

    ///----------------------------------------
    /// FABBRICATI
    ///----------------------------------------


    ///
    /// - imponibile del fabbricato tra rendita e canone --------------------
    // restituisce true se la tassazione avviene in base alla rendita
    private boolean liquidaPL03_canone(
            float r1PL003,
            float contributo_canone,
            float CB014,
            float acanone,
            int quantidovo,
            int do_riga_inizio,
            int do_colonna_inizio,
            int do_riga_fine,
            int do_colonna_fine,
            float CB_0201) {

        String quadro = "RB";
        float maggioreRenditaCanone = 0;
        float imponibile = 0;
        String mioModello = "";
        String miaRiga = "";
        boolean tassazioneInBaseAllaRendita = false;
        // Taxed on rendita when rendita plus the use-15 share reaches the rent. For type 4 the
        // amount taken is the reduced 8/14 total.
        if ((r1PL003 + CB_0201) >= contributo_canone) {
            tassazioneInBaseAllaRendita = true;
            if (quantidovo == 4) {
                maggioreRenditaCanone = CB014;
            } else {
                maggioreRenditaCanone = r1PL003;
            }
        } else {
            if (quantidovo == 4) {
                maggioreRenditaCanone = acanone;
            } else {
                maggioreRenditaCanone = contributo_canone;
            }
        }
        if (quantidovo == 4) {
            imponibile = maggioreRenditaCanone;
        }
        if (quantidovo == 3) {
            imponibile = maggioreRenditaCanone;
        }
        if (quantidovo == 2) {
            imponibile = maggioreRenditaCanone;
        }
        // Type 1 always uses a positive rent and then counts as taxed on the rent.
        if (quantidovo == 1) {
            if (contributo_canone > 0) {
                imponibile = contributo_canone;
                tassazioneInBaseAllaRendita = false;
            } else {
                imponibile = maggioreRenditaCanone;
            }
        }
        // azzera il campo 008 di tutte le righe del fabbricato
        if (do_colonna_inizio == do_colonna_fine) {
            // Column 8 of every row of the property, which may span two modules, is zeroed in RB.
            // The whole amount is then put on the first row.
            mioModello = Util.formNum(8, do_colonna_inizio);
            for (int indriga = do_riga_inizio; indriga <= do_riga_fine; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                inserisciCampo("RB" + miaRiga + "008" + mioModello, 0.0f);
            }
        } else {
            mioModello = Util.formNum(8, do_colonna_inizio);
            for (int indriga = do_riga_inizio; indriga <= 8; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                inserisciCampo("RB" + miaRiga + "008" + mioModello, 0.0f);
            }
            mioModello = Util.formNum(8, do_colonna_fine);
            for (int indriga = 1; indriga <= do_riga_fine; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                inserisciCampo("RB" + miaRiga + "008" + mioModello, 0.0f);
            }
        }
        // scrive l'imponibile nel campo 008 della prima riga del fabbricato
        mioModello = Util.formNum(8, do_colonna_inizio);
        miaRiga = Util.formNum(3, do_riga_inizio);
        imponibile = Math.round(imponibile);
        inserisciCampo("RB" + miaRiga + "008" + mioModello, imponibile);
        return tassazioneInBaseAllaRendita;
    }

	@SuppressWarnings("unchecked")
	private float[] liquidaPL03_Deduzione(String colonna) {
		
		int rc = 0;
		int RIGHE_QUADRO_B=8;
		String quadro = colonna.equals("001") ? "BD" : "BC";
		int indiceGG=0;
		int numeroFabbricatiTot=1;
		int numeroFabbricatiAquila=0;
		
		Vector imponPert = new Vector(10);
		Vector giorniPert = new Vector(10);
		float fabbricati []={0,0,0,0,0};
		int MaxGiorniAbitazionePrincipale=0;
		float TotgiorniDeduzione1 =0;
		float TotimponibileDeduzione1=0;
		float PL03 = 0;
		float PL06 = 0;
		float importoDeduzione=0;

		float giorni=0;
		boolean utilizzo7=false;
		int ctrRighi7=0;
		
		int 	flagTipoCalcolo =0;
		int     primaRigaFabbricato=1;
		int		primoModelloFabbricato=1;
		int     ultimaRigaFabbricato=1;
		int		ultimoModelloFabbricato=1;
		
		float rendita = 0;
		float canone = 0;
		float renditaUtilizzo8_14=0;
		float canoneUtilizzo8_14 = 0;

		
		float TotaleRendita = 0;
		float TotaleCanone = 0;
		float TotaleRenditaUtilizzo8_14=0;
		float TotaleCanoneUtilizzo8_14 = 0;
		
		float giorniDeduzione1=0;
		float giorniDeduzione5=0;
		float imponibileDeduzione1=0;
		float imponibileDeduzione5=0;
		float delta15=0;
		float totaleDelta15=0;
		
		boolean isCedolareAquila = false;

		boolean tassazioneInBaseAllaRendita = true;
		int tolleranza =0;

		// RB is a scratch section rebuilt on each call. Column 8 of each row holds its taxable
		// amount, later summed into PL003 or PL006.
		dich.eliminaQuadro("RB");

		int numMaxMod = dich.maxModuliDaQuadro(quadro); 
		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello=Util.formNum(8,indmod);
			for(int indriga = 1; indriga<=RIGHE_QUADRO_B; indriga++){
				String miaRiga=Util.formNum(3,indriga);

				if ( dich.esisteQuadroRigaModello(quadro,miaRiga,mioModello)){
					// una riga senza colonna 7 apre un nuovo fabbricato: chiude i totali del precedente
					if (! dich.esisteCampo(quadro+miaRiga+"007"+mioModello) && ! (indriga==1 && indmod==1))
					{
	
						// A property with a non-zero flagTipoCalcolo is settled by
						// liquidaPL03_canone, which rewrites its RB amounts.
						if (flagTipoCalcolo>0)
						{
							tassazioneInBaseAllaRendita = liquidaPL03_canone( TotaleRendita,TotaleCanone,
							TotaleRenditaUtilizzo8_14,TotaleCanoneUtilizzo8_14,
							flagTipoCalcolo,primaRigaFabbricato,primoModelloFabbricato,
							ultimaRigaFabbricato,ultimoModelloFabbricato,totaleDelta15);
						}
						
						if( giorni > 365 ){
							rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2917",quadro+Util.formNum(3,primaRigaFabbricato)+"003"+Util.formNum(8,primoModelloFabbricato),"","");
						}
						if( utilizzo7 && ctrRighi7>1 ){
							rc=Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2943",quadro,"","");
						}
						
						
						// The deduction data of a property count only when it is taxed on rendita.
						if (tassazioneInBaseAllaRendita)
						{
							TotgiorniDeduzione1 += giorniDeduzione1;
							TotimponibileDeduzione1+=imponibileDeduzione1;
							giorniPert.addElement(String.valueOf(giorniDeduzione5));
							imponPert.addElement(String.valueOf(imponibileDeduzione5));
						}
						numeroFabbricatiTot++;
						
						utilizzo7 = false;
						ctrRighi7=0;
				
						 giorni=0;
						 
						flagTipoCalcolo =0;
						primaRigaFabbricato=indriga;
						primoModelloFabbricato=indmod;
						ultimaRigaFabbricato=0;
						ultimoModelloFabbricato=0;

						rendita = 0;
						canone = 0;
						renditaUtilizzo8_14=0;
						canoneUtilizzo8_14 = 0;

						
						TotaleRendita = 0;
						TotaleCanone = 0;
						TotaleRenditaUtilizzo8_14=0;
						TotaleCanoneUtilizzo8_14 = 0;
						
						giorniDeduzione1=0;
						giorniDeduzione5=0;
						imponibileDeduzione1=0;
						imponibileDeduzione5=0;
						delta15=0;
						totaleDelta15=0;
						isCedolareAquila = false;
						
						tassazioneInBaseAllaRendita = true;
					} 
					if (I(quadro+miaRiga+"008"+mioModello)==1){
						isCedolareAquila = true;
					}
					float c002=F(quadro+miaRiga+"002"+mioModello);
					if ( c002 >0) {

						ultimaRigaFabbricato = indriga;
						ultimoModelloFabbricato = indmod;
						
						String	quadroRiga = quadro+miaRiga;
						// Row rendita is column 1 revalued by 5% and prorated by days and
						// percentage. Example: 1000, 365 days, 100% gives 1050; use 2 adds a
						// third.
						rendita = F(quadroRiga+"001"+mioModello)*(float)1.05*F(quadroRiga+"003"+mioModello)/365*F(quadroRiga+"004"+mioModello)/100;
						if (c002 ==2){
							rendita = (rendita * 4)/3;
						}

						// Use 7 takes column 1 unchanged, while case 6, or use 9 with case 1,
						// gives zero.
						if (c002==7){
							rendita = F(quadroRiga+"001"+mioModello);
						}
						if (c002 ==9 && F(quadroRiga+"006"+mioModello)==1){
							rendita = (float) 0;
						}
						if (F(quadroRiga+"006"+mioModello)==6){
							rendita = (float) 0;
						}				
						
						// Uses 8, 14 and 15 keep 70% in the reduced totals. Use 15 also moves 30%
						// into delta15 and keeps 70% as rendita.
						if ( c002==8 || c002==14 || c002==15 )
							renditaUtilizzo8_14 = rendita * (float) 0.7;
						else
							renditaUtilizzo8_14 = rendita;
						
						if (c002 == 15){
							delta15 = rendita * (float) 0.3;
							rendita = rendita * (float) 0.7;
						}
												
						
						// The rent is column 5 times the percentage: full for case 5, zero for
						// case 6.
						float percentualeCanone = F(quadroRiga+"004"+mioModello)/100;
						if (F(quadroRiga+"006"+mioModello)==5)
							percentualeCanone = 1;

						canone = F(quadroRiga+"005"+mioModello)*percentualeCanone;

						if (F(quadroRiga+"006"+mioModello)==6)
							canone = (float) 0;
						
						if (c002==8 || c002==14)
							canoneUtilizzo8_14 = canone * (float) 0.7;
						else
							canoneUtilizzo8_14 = canone;
						

						totaleDelta15 += delta15;
						TotaleRendita += rendita;
						TotaleCanone += canone;
						TotaleRenditaUtilizzo8_14+=renditaUtilizzo8_14;
						TotaleCanoneUtilizzo8_14 += canoneUtilizzo8_14; 
						

						// flagTipoCalcolo merges use-based codes through Util.aggRc: use 4 gives
						// 1, use 1 with rent 2, use 3 gives 3, uses 8 and 14 give 4.
						if (c002==4)
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,   1);
						if (c002==1 && F( quadroRiga+"005"+mioModello)>0)
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,   2);
						if (c002==3)
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,   3);
						if ( c002==8 || c002==14 )
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,   4);
						
						
						
						rendita=Math.round(rendita);
						inserisciCampo("RB"+miaRiga+"008"+mioModello,rendita);
						
						// Use 1 rows feed the main-home deduction unless cedolare is flagged, and
						// use 5 rows feed the appurtenance data. Both raise the tolerance.
						if (c002==1){
							if (! isCedolareAquila){
								giorniDeduzione1 += F(quadroRiga+"003"+mioModello);
								imponibileDeduzione1 += rendita;
							}
							MaxGiorniAbitazionePrincipale += I(quadroRiga+"003"+mioModello);
							tolleranza++;
						}
						if (c002==5){
							giorniDeduzione5 += F(quadroRiga+"003"+mioModello);
							imponibileDeduzione5 += rendita;
							tolleranza++;
						}
						
						giorni += F(quadroRiga+"003"+mioModello);
						
						if (c002==7)
							utilizzo7 = true;
						
						ctrRighi7++;

					}
					
				}
			}
		}
		
		// chiusura dell'ultimo fabbricato
		if (flagTipoCalcolo >0){				
			tassazioneInBaseAllaRendita = liquidaPL03_canone( TotaleRendita,TotaleCanone,
						TotaleRenditaUtilizzo8_14,TotaleCanoneUtilizzo8_14,
						flagTipoCalcolo,primaRigaFabbricato,primoModelloFabbricato,
						ultimaRigaFabbricato,ultimoModelloFabbricato,totaleDelta15);
		}
	
		if( giorni > 365 ){
			rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2917",quadro+Util.formNum(3,primaRigaFabbricato)+"003"+Util.formNum(8,primoModelloFabbricato),"","");
		}
		if( utilizzo7 && ctrRighi7>1 ){
			rc=Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2943",quadro,"","");
		}
		
		if (tassazioneInBaseAllaRendita){
			TotgiorniDeduzione1 += giorniDeduzione1;
			TotimponibileDeduzione1+=imponibileDeduzione1;
			giorniPert.addElement(String.valueOf(giorniDeduzione5));
			imponPert.addElement(String.valueOf(imponibileDeduzione5));
		}
		if (MaxGiorniAbitazionePrincipale > 365){
			rc=Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2919",quadro,"","");
		}		
		

		// Second pass: RB amounts go to PL006 when the section's column 8 is 1, otherwise to
		// PL003. Positive cedolare rows move from the total count to the cedolare count.
		numMaxMod = dich.maxModuliDaQuadro(quadro); 
		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello=Util.formNum(8,indmod);
			for(int indriga = 1; indriga<=RIGHE_QUADRO_B; indriga++){
				String	miaRiga=Util.formNum(3,indriga);
				float imponibile =F("RB"+miaRiga+"008"+mioModello);
				if (I(quadro+miaRiga+"008"+mioModello)==1) {
					PL06+=imponibile;
					if (imponibile >0 ) {
						numeroFabbricatiAquila++;
						numeroFabbricatiTot--;
					}
				}
				else{
					PL03+=imponibile;
				}
			}
		}


		
		// The deduction is the main-home rendita plus each appurtenance amount prorated by min(its
		// days, main-home days) / its days. Example: 200 over 365 days with 180 main-home days
		// adds about 98.6.
		importoDeduzione=TotimponibileDeduzione1;
		if (giorniPert.size()>0){
			float numeratore = 0;

			giorniDeduzione5=0;imponibileDeduzione5=0;
			Enumeration listagiorni = giorniPert.elements();
			indiceGG=0;
			
			while( listagiorni.hasMoreElements() ){
				
				giorniDeduzione5 = Util.valoreFloat( (String)listagiorni.nextElement() );
				imponibileDeduzione5=Util.valoreFloat( (String)imponPert.elementAt (indiceGG));
				if (giorniDeduzione5> MaxGiorniAbitazionePrincipale)
					rc=Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2920",quadro,giorniDeduzione5,MaxGiorniAbitazionePrincipale);
				
				numeratore = Math.min(giorniDeduzione5, TotgiorniDeduzione1);
				if (giorniDeduzione5 >0){
					importoDeduzione+= (numeratore / giorniDeduzione5)*imponibileDeduzione5;
				}
				indiceGG++;
			}
		}
		

		fabbricati[0]=rc;
		fabbricati[1]=PL03;
		fabbricati[2]=importoDeduzione;
		fabbricati[3]=tolleranza;
		fabbricati[4]=PL06;
		
		if (numeroFabbricatiTot>20) 	numeroFabbricatiTot=20;
		if (numeroFabbricatiAquila>20) numeroFabbricatiAquila=20;		

		varGlob.scriviImporto("tolleranzapl003"+colonna,numeroFabbricatiTot);
		varGlob.scriviImporto("tolleranzapl006"+colonna,numeroFabbricatiAquila);		

		return fabbricati;	
	}

	private long liquidaPL04(String colonna) {
		long somma = 0;
		String quadroC = (colonna.equals("001")) ?"CD":"CC";
		
		
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		
		for(int indmod=1; indmod<=numMaxMod; indmod++){
			String modello=Util.formNum(8,indmod);
			for(int indriga=1; indriga<=3; indriga++){
				String riga=Util.formNum(3,indriga);
				somma += L(quadroC+riga+"003"+modello);
			}
			for(int indriga=6; indriga<=8; indriga++){
				String riga=Util.formNum(3,indriga);
				somma += L(quadroC+riga+"002"+modello);
			}
		}

		// Sums rows 1-3 column 3 and rows 6-8 column 2 over all modules, then adds the overtime
		// income adjustment.
		LavoroStraordinario ls = new LavoroStraordinario(doc, quadroC, 5, BI("Casella mod. 730 integrativo")>0);
		somma += ls.calcolaVariazioneReddito();
			
		return somma;
		
	}		

	private float liquidaPL05(String colonna) {
		int numMaxMod=0;
		float comodo=0;
		
		
		String XD = (colonna.equals("001")) ?"XD":"YD";
		String quadroD = (colonna.equals("001")) ?"DD":"DC";
		int coniuge=(colonna.equals("001")) ?0:66;
		
		float PL5=F(XD+"001004"+"00000001");
		
		// The birth date comes from record B position 21, or 87 for the spouse. Without an
		// 8-character date the age defaults to 120.
		String data_nascita=BS(21+coniuge);
		int eta = 120;
		if ( data_nascita.length()==8 )
			eta = Costanti.ANNO_RIFERIMENTO - Util.valoreInt( data_nascita.substring(4,8) );
		
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for(int indmod=1; indmod<=numMaxMod; indmod++){
			String modello=Util.formNum(8,indmod);
			for(int indriga=1; indriga<=7; indriga++){
				String riga=Util.formNum(3,indriga);
				
				if (indriga==1 || indriga==2) {
					PL5=PL5 + F(quadroD+riga+"002"+modello);
				} else if (indriga==3){
					// Row 3 code 1 keeps 60% under age 35 and 75% otherwise; code 2 keeps 85%.
					// Example: 1000 at age 30 gives 600.
					if ( F(quadroD+riga+"001"+modello) == 1) {
						if (eta<35)
							PL5=PL5 + F(quadroD+riga+"002"+modello)*(float)0.6;
						else
							PL5=PL5 + F(quadroD+riga+"002"+modello)*(float)0.75;
					} else if ( F(quadroD+riga+"001"+modello) == 2){
						PL5=PL5 + F(quadroD+riga+"002"+modello)*(float)0.85;
					} else {
						PL5=PL5 + F(quadroD+riga+"002"+modello);
					}
				} else if (indriga==4){
					// Row 4 codes 1-3, and row 5, subtract expenses, floored at zero. Codes 4-6
					// add column 2 in full.
					if ( F(quadroD+riga+"001"+modello) == 1 || F(quadroD+riga+"001"+modello) == 2  || F(quadroD+riga+"001"+modello) == 3) {
						comodo = F(quadroD+riga+"002"+modello)-F(quadroD+riga+"003"+modello);
						if (comodo < 0)
							comodo=0;
						PL5=PL5 + comodo;
					} else if 	
					   (F(quadroD+riga+"001"+modello) == 4 ||F(quadroD+riga+"001"+modello) == 5 ||  F(quadroD+riga+"001"+modello) == 6) {
						PL5=PL5 + F(quadroD+riga+"002"+modello);
					}

				} else if (indriga==5){
					comodo = F(quadroD+riga+"002"+modello)-F(quadroD+riga+"003"+modello);
					if (comodo < 0)
						comodo=0;
					PL5=PL5 + comodo;					
				} else if (indriga==6){
					// Row 6 with code 10 and column 2 at 1, and row 7 with column 2 at 1, add
					// column 4.
					if (F(quadroD+riga+"001"+modello) == 10 && F(quadroD+riga+"002"+modello) == 1 ){
						PL5=PL5 + F(quadroD+riga+"004"+modello);
					} 
				} else if (indriga==7 && (F(quadroD+riga+"002"+modello) == 1))
					PL5=PL5 + F(quadroD+riga+"004"+modello);
			}
		}

		PL5=Math.round(PL5);
		return PL5;		
	}		

	private long liquidaPL11(String colonna) {

		String XC = ""; 
		String ZC = ""; 
		double comodo=0;
		if(colonna.equals("001"))   {ZC="ZC"; XC="XC";} else{ZC="SC";XC="YC";};
			
			// Sums PL001-PL005 and removes lavSoc from ZC/SC when the XC/YC flag is 1.
			comodo = 	D("PL001"+colonna+"00000001")+
				D("PL002"+colonna+"00000001")+
				D("PL003"+colonna+"00000001")+
				D("PL004"+colonna+"00000001")+
				D("PL005"+colonna+"00000001");
			if( F(ZC+"005001"+"00000001")>0 && F(XC+"005001"+"00000001")==1 )   {
				comodo  -= F(ZC+"005001"+"00000001");
			}

			return Math.round(comodo);
	}

	private float liquidaPL13(String colonna) {	
		float oneriDeducibili=0;
		int numMaxMod = 1;		
		String QuadroE="";
		
		if(colonna.equals("001")) {QuadroE="ED";} else{QuadroE="EC";};

		int indmod;
		String mioModello; 
		
		// Deductible charges: row 23 column 2 of every module, row 27 column 2 when a code is set,
		// and rows 22, 24-26 and 28-32 of module 1.
		numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for (indmod=1;indmod<=numMaxMod;indmod++) 	{
			mioModello = mod(indmod);
			oneriDeducibili += F(QuadroE+"023002"+mioModello);
			if(F(QuadroE+"027001"+mioModello)!=0) {
				oneriDeducibili += F(QuadroE+"027002"+mioModello);
			}
		}
		oneriDeducibili += F(QuadroE+"022001"+"00000001")+
							F(QuadroE+"024001"+"00000001")+
							F(QuadroE+"025001"+"00000001")+
							F(QuadroE+"026001"+"00000001");


        oneriDeducibili += F(QuadroE+"028002"+"00000001")+
							F(QuadroE+"029002"+"00000001")+
							F(QuadroE+"030002"+"00000001")+
							F(QuadroE+"031002"+"00000001")+
							F(QuadroE+"032003"+"00000001");

		return Math.round(oneriDeducibili);
	}

	private float liquidaPL13Aquila(String colonna) {
		float oneriDeducibili = 0;
		int numMaxMod = 1;		
		String QuadroC="";
		String QuadroE="";
		
		if(colonna.equals("001")) {QuadroC="CD"; QuadroE="ED";} else{QuadroC="CC"; QuadroE="EC";};

		String mod1="00000001";
				
		float comodo = 0;
		
		// The income here is PL11A.
		float PL011 = F("PL11A"+Util.formNum(3,colonna)+mod1);  
		
		String codice="";
		
		codice = QuadroE+"024001"; 
		// Rows 24 and 25 are capped at 1549 and 7231 before being summed.
		float onere_24 = F(codice+mod1);
		if (onere_24> 1549){onere_24 = 1549;}
						
		codice = QuadroE+"025001";
		float onere_25 = F(codice+mod1);
		if (onere_25>7231){onere_25=7231;}
		
		numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		float []cod = new float[6];
		int indmod;
		String mioModello;
		for (indmod=1;indmod<=numMaxMod;indmod++) 	{
			mioModello = Util.formNum(8,indmod);
			int codice_onere = I(QuadroE+"027001"+mioModello);
			float importo = F(QuadroE+"027002"+mioModello);
			for(int i=1;i<=cod.length;i++){
				if(codice_onere==i){
					cod[i] += importo;
				}
			}
		}
		if(cod[1]>3615){
			cod[1]= 3165/1;
		}
		// Row 27 codes 2 and 3 are capped at 2% and 10% of PL11A; code 3 is never above 70000.
		comodo = Math.round(PL011 * 0.02);
		if (cod[2]>comodo){
			cod[2]=comodo;
		}

		comodo = Math.round(PL011 * 0.1);
		comodo = Math.min(70000,comodo);
		if (cod[3]>comodo){
			cod[3]=comodo;
		}
		

		numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for(indmod=1;indmod<=numMaxMod;indmod++) 	{
			mioModello = mod(indmod);
			oneriDeducibili += F(QuadroE+"023002"+mioModello);
		}
		
		oneriDeducibili += F(QuadroE+"022001"+"00000001")+
        				   onere_24+
		                   onere_25+
		                   F(QuadroE+"026001"+"00000001")+
		                   cod[1]+
		                   cod[2]+
                           cod[3]+
                           cod[4]+
                           cod[5]+
		                   F(QuadroE+"028002"+"00000001")+
		                   F(QuadroE+"029002"+"00000001")+
		                   F(QuadroE+"030002"+"00000001")+
		                   F(QuadroE+"031002"+"00000001")+
		                   F(QuadroE+"032003"+"00000001");

		return Math.round(oneriDeducibili);
	}

	private float[] liquidaPL28(String colonna) {
 
		

		float detraz19 = 0;
		float sommaE1_E3 = 0; 
		boolean rateizzazione =false; 
		float limite = 0;
		float totaleSpeseRateizzate = 0;
		float comodo = 0;
		float[] comodo3 = {0,0,0};
		String mod1 = "00000001";
		String mod2 = "00000002";
		String mod3 = "00000003";
		String QuadroE = "";
		if(colonna.equals("001")) {QuadroE="ED";} else{QuadroE="EC";};
		
		// Same system-0 reduction by 129 as in liquidaESezI.
		if(BaseTelem.currentSystem == 0) {
			float a = F(QuadroE+"001001"+mod1)>=129 ? F(QuadroE+"001001"+mod1)-129 :0;
			float b = F(QuadroE+"001002"+mod1)>=129 ? F(QuadroE+"001002"+mod1)-129 :0;
			float c = F(QuadroE+"002001"+mod1)>=129 ? F(QuadroE+"002001"+mod1)-129 :0;
			sommaE1_E3 = a+b+c+F(QuadroE+"003001"+mod1);
		}
		else sommaE1_E3 =   F(QuadroE+"001001"+mod1)+
							F(QuadroE+"001002"+mod1)+
							F(QuadroE+"002001"+mod1)+
							F(QuadroE+"003001"+mod1);
		
		if(F(QuadroE+"001001"+mod1)==0&&F(QuadroE+"001002"+mod1)==0&&F(QuadroE+"002001"+mod1)==0) {
			limite = 15494;
		}
		else {
			limite = 15365;
		}
		// With rateization requested and the sum above the limit, a quarter counts this year and
		// the full amount goes to PL136. Example: 20000 gives 5000.
		if(F(QuadroE+"000000"+mod1)!=0 && sommaE1_E3 > limite) {
			totaleSpeseRateizzate = sommaE1_E3;
			rateizzazione = true;
		}
		else {
			totaleSpeseRateizzate = 0;
			rateizzazione = false;
		}
		
		
		if(rateizzazione) sommaE1_E3 /= 4;
		
		detraz19 += sommaE1_E3;
		// Rows 4 and 5 are quartered when their row-0 flag is set, and row 6 of the first three
		// modules always is.
		if(F(QuadroE+"005000"+mod1)!=0){
			detraz19 += F(QuadroE+"005001"+mod1)/4;
		} else {
			detraz19 += F(QuadroE+"005001"+mod1);
		}
		detraz19 += F(QuadroE+"006001"+mod1)/4
				+ F(QuadroE+"006001"+mod2)/4
				+ F(QuadroE+"006001"+mod3)/4
				+ F(QuadroE+"007001"+mod1)
				+ F(QuadroE+"008001"+mod1)
				+ F(QuadroE+"009001"+mod1)
				+ F(QuadroE+"010001"+mod1)
				+ F(QuadroE+"011001"+mod1)
				+ F(QuadroE+"012001"+mod1)
				+ F(QuadroE+"013001"+mod1)
				+ F(QuadroE+"014001"+mod1)
				+ F(QuadroE+"015001"+mod1)
				+ F(QuadroE+"016001"+mod1)
				+ F(QuadroE+"017001"+mod1)
				+ F(QuadroE+"018001"+mod1);
		
		

		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		int tolleranzaDetrazioni = 0;
		for (int indmod=1;indmod<=numMaxMod;indmod++){
			String modello = Util.formNum(8, indmod);

			if(F(QuadroE+"004000"+modello)!=0){
				detraz19 += F(QuadroE+"004001"+modello)/4;
			} else {
				detraz19 += F(QuadroE+"004001"+modello);
			}
			for(int indriga =19; indriga<=21;indriga++){
				String riga = Util.formNum(3, indriga);
				

				// Rows 19-21 add their amount when a code is set. On system 0, code 29 first has
				// 129 removed.
				if(BaseTelem.currentSystem == 0){
					if(F(QuadroE+riga+"001"+modello)==29)
					{
						detraz19 += F(QuadroE+riga+"002"+modello)>=129 ? F(QuadroE+riga+"002"+modello)-129 :0;
					}
					else 
					{
						if (F(QuadroE+riga+"001"+modello)!=0)
						{
							detraz19 += F(QuadroE+riga+"002"+modello);
						}
					}
				}
				else
				{
					if (F(QuadroE+riga+"001"+modello)!=0)
					{
						detraz19 += F(QuadroE+riga+"002"+modello);
					}
				}
				}

		}

		
		if(detraz19>0) tolleranzaDetrazioni=3;
		
		// Index 0 is 19% of the total, and tolerance 3 is stored when anything was counted.
		// Example: 1000 gives 190.
		comodo3[0] = Math.round(detraz19 * 0.19 );
		comodo3[1] = totaleSpeseRateizzate;
		if(rateizzazione) comodo3[2] = 1;
		else comodo3[2] = 0;
		varGlob.scriviImporto("tolleranzapl018"+colonna, tolleranzaDetrazioni);
	
		return comodo3;
	}

	private float liquidaPL29(String colonna) {

		float detraz36 = 0;
		float detraz41 = 0;
		int tolleranzaDetrazioni = 0;
		
		
		String QuadroE = "";
		if(colonna.equals("001")) {QuadroE="ED";} else{QuadroE="EC";};
		
		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for (int indmod=1;indmod<=numMaxMod;indmod++){
			String modello = Util.formNum(8, indmod);
			for(int indriga =33; indriga<=36; indriga++) {
				String riga = Util.formNum(3, indriga);
				Ristrutturazione rigaRP;
				
				float anno = F(QuadroE+riga+"001"+modello);
				float codice = F(QuadroE+riga+"005"+modello);
				float rideterminazione = F(QuadroE+riga+"007"+modello);
				float importoSpesa = F(QuadroE+riga+"009"+modello);

				float rataCorrente = 0;
				float opzioneRateizzazione  = 0;
				float rataSpettante = 0;
				
				if(importoSpesa>0) tolleranzaDetrazioni++;
				// The filled instalment column chooses the plan: C08 ten, B08 five, A08 three. Its
				// value is the current instalment number.
				if(F(QuadroE+riga+"C08"+modello)>0){
					rataCorrente = F(QuadroE+riga+"C08"+modello);
					opzioneRateizzazione = 10;
				} else if(F(QuadroE+riga+"B08"+modello)>0){
					rataCorrente = F(QuadroE+riga+"B08"+modello);
					opzioneRateizzazione = 5;
				} else if(F(QuadroE+riga+"A08"+modello)>0){
					rataCorrente = F(QuadroE+riga+"A08"+modello);
					opzioneRateizzazione = 3;
				} 
				
				rigaRP = new Ristrutturazione(doc, QuadroE, indriga, indmod);
				
				// Without redetermination the rate is the expense divided by the plan length.
				// Otherwise Ristrutturazione computes it from the case code and current
				// instalment.
				if(rideterminazione==0){
					if(opzioneRateizzazione!=0) rataSpettante = Math.round(importoSpesa/opzioneRateizzazione); 
				} else {
					tolleranzaDetrazioni++;
					if((codice==0||codice==4)&&rataCorrente==1){
						rataSpettante =rigaRP.liquida_Ristrutturazione_Caso1(QuadroE, riga, modello);
					}
					if((codice==0||codice==1)&&(rataCorrente==2||rataCorrente==3||rataCorrente==4||rataCorrente==5)){
						rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modello);
					}
					if(codice==2||codice==3){
						rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(QuadroE, riga, modello);
					}
				}

				// Rows with a specific year in column 1, column 2 at 1 and column 4 other than 3
				// go to the 41% pool; others go to 36%. Example: 1000 and 500 give 360 + 205.
				if(anno==2006 &&F(QuadroE+riga+"002"+modello)==1&&F(QuadroE+riga+"004"+modello)!=3){
					detraz41+=rataSpettante;
				} else {
					detraz36+=rataSpettante;
				}
			}
		}

		detraz36 = Math.round(detraz36 * 0.36);
		detraz41 = Math.round(detraz41 * 0.41);
		varGlob.scriviImporto("tolleranzapl019"+colonna, tolleranzaDetrazioni);
		return detraz36 + detraz41;
	}

	private float liquidaPL33(String colonna) {
		String QuadroE = (colonna.equals("001") ? "ED" : "EC");
		float rigoCod1 = 0; 
		float rigoCod2 = 0; 
		float borsa = 0;
		
		// A flag in row 43 column 1 adds a fixed 516.46. Row 44 code 1 amounts are added, and code
		// 2 amounts are capped at 30% of PL016.
		if(F(QuadroE+"043001"+"00000001")==1) {borsa = 516.46f;} else{borsa = 0;};
		
		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for (int indmod=1;indmod<=numMaxMod;indmod++){
			String mioModello = Util.formNum(8,indmod);
			if (F(QuadroE+"044001"+mioModello)==1) {rigoCod1 += F(QuadroE+"044002"+mioModello);}
			if (F(QuadroE+"044001"+mioModello)==2) {rigoCod2 += F(QuadroE+"044002"+mioModello);}
		}
		float impostalorda = F("PL016"+colonna+"00000001");
		if (rigoCod2>impostalorda*0.3) {rigoCod2= impostalorda*0.3f;}
		
		return Math.round(borsa+rigoCod1+rigoCod2);
	}

  // PL35 - PL131 - credito per acquisto unità immobiliari
  private float[] liquidaPL35_PL131_All(String _colonna)
  {
    float[] ret={0,0};
    float A;
    float K;
    float creditoVenditaPrimaCasa,creditoDaRiportare;
    float Credito;
    float rigo_11;
    float tot;
    int i;
    A=0;K=0;creditoVenditaPrimaCasa=0;creditoDaRiportare=0;
    String mod1 = "00000001";
    final String QuadroG=_colonna.equals("001")?"GD":"GC";
    // (GD GC 001 001 + 002 - 003 )
    Credito=F(QuadroG+"001001"+mod1)+F(QuadroG+"001002"+mod1)-F(QuadroG+"001003"+mod1); 
    if (Credito<0) Credito=0;
    // 016 - (021=1 + ... 034=14) <=0
    rigo_11=F("PL016"+_colonna+mod1); 
    // Somma anni dal 21 al 34
    tot=0;
    // Capacity A is PL016 minus rows 21-34. The credit fills it and the remainder is carried.
    // Example: A 300 with credit 500 gives 300 used and 200 carried.
    for (i=21;i<=34;i++)
    {
      String riga=Util.formNum(3,i);
      tot=tot+F("PL"+riga+_colonna+"00000001"); 
    }
    A=rigo_11-tot; 
    if ( A <=0 )
    {
      // la somma di anni dal 21 al 34 >= rigo PL-016
      //    rigo PL-035
      creditoVenditaPrimaCasa=0; 
      //    rigo PL-131
      creditoDaRiportare=Credito; 
    }
    else
    {
      // rigo PL-016 - Credito >= 0
      K=A-Credito; 
      if (K>=0)
      {
        //    rigo PL-035
        creditoVenditaPrimaCasa= Credito;
        //    rigo PL-131
        creditoDaRiportare=0;
      }
      else
      {
        // rigo PL-016 - Credito < 0 
        //    rigo PL-035
        creditoVenditaPrimaCasa=A;
        //    rigo PL-131
        creditoDaRiportare=Credito-A;
      }
    }
    ret[0]=creditoVenditaPrimaCasa; 
    ret[1]=creditoDaRiportare;
    return ret;
  }

  // PL37 - PL134 ... altri crediti 
  private float[] liquidaPL37_PL134_All(String _colonna)
  {
    float[] ret={0,0};
    float A;
    float K;
    float Credito_Capiente,Credito_non_Capiente;
    final String QuadroG;
    float Credito;
    float rigo_lorda;
    float tot;
    int i,indmod,numMaxMod;
    A=0;K=0;Credito_Capiente=0;Credito_non_Capiente=0;
    Credito=0;
    String mod1 = "00000001";

    QuadroG=_colonna.equals("001")?"GD":"GC";
    // 003 - 004 - 005
    // Sommo i crediti di ogni modello
    numMaxMod=dich.maxModuliDaQuadro(QuadroG);
    // Credit is G row 3 column 4 minus column 5, summed over modules. Capacity subtracts rows
    // 21-36.
    for (indmod=1;indmod<=numMaxMod;indmod++)
    {
      String modulo=mod(indmod);
      Credito=Credito+(F(QuadroG+"003004"+modulo)-F(QuadroG+"003005"+modulo));
    }
    if (Credito<0) Credito=0;
    // 016 - (021=1 + ... 036=16) <=0
    rigo_lorda=F("PL016"+_colonna+mod1); 
    // Somma anni dal 21 al 36
    tot=0;
    for (i=21;i<=36;i++)
    {
      String riga=Util.formNum(3,i);
      tot=tot+F("PL"+riga+_colonna+"00000001"); 
    }
    A=rigo_lorda-tot; 
    if ( A<=0 )
    {
      // la somma di anni dal 21 al 36 >= rigo PL-016
      //    rigo PL-037
      Credito_Capiente=0; 
      //    rigo PL-134
      Credito_non_Capiente=Credito; 
    }
    else
    {
      // rigo PL-016 - Credito >= 0
      K=A-Credito; 
      if (K>=0)
      {
        //    rigo PL-037
        Credito_Capiente=Credito;
        //    rigo PL-134
        Credito_non_Capiente=0;
      }
      else
      {
        // rigo PL-016 - Credito < 0 
        //    rigo PL-037
        Credito_Capiente=A;
        //    rigo PL-134
        Credito_non_Capiente=Credito-A;
      }
    }
    ret[0]=Credito_Capiente; 
    ret[1]=Credito_non_Capiente;
    return ret;
  }

  // PL38 - PL135 ... altri crediti
  private float[] liquidaPL38_PL135_All(String _colonna)
  {
    float[] ret={0,0};
    float A;
    float K;
    float Credito_Capiente,Credito_non_Capiente;
    final String QuadroG;
    float Credito;
    float rigo_lorda;
    float tot;
    int i;
    A=0;K=0;Credito_Capiente=0;Credito_non_Capiente=0;
    Credito=0;
    String mod1 = "00000001";

    QuadroG=_colonna.equals("001")?"GD":"GC";
    // Credit comes from G row 8, column 1 minus column 2. Capacity subtracts rows 21-37.
    Credito=F(QuadroG+"008001"+mod1)-F(QuadroG+"008002"+mod1); 
    if (Credito<0) Credito=0;
    // 016 - (021=1 + ... 037=17) <=0
    rigo_lorda=F("PL016"+_colonna+mod1);  
    // Somma anni dal 21 al 37
    tot=0;
    for (i=21;i<=37;i++)
    {
      String riga=Util.formNum(3,i);
      tot=tot+F("PL"+riga+_colonna+"00000001"); 
    }
    A=rigo_lorda-tot;
    if ( A<=0 )
    {
      // la somma di anni dal 21 al 37 >= rigo PL-016
      //    rigo PL-038
      Credito_Capiente=0; 
      //    rigo PL-135
      Credito_non_Capiente=Credito; 
    }
    else
    {
      // rigo PL-016 - Credito >= 0 
      K=A-Credito; 
      if (K>=0)
      {
        //    rigo PL-038
        Credito_Capiente=Credito;
        //    rigo PL-135
        Credito_non_Capiente=0;
      }
      else
      {
        // rigo PL-016 - Credito < 0 
        //    rigo PL-038
        Credito_Capiente=A;
        //    rigo PL-135
        Credito_non_Capiente=Credito-A;
      }
    }
    ret[0]=Credito_Capiente; 
    ret[1]=Credito_non_Capiente;
    return ret;
  }

  // PL36 - PL132 ... altri crediti
  private float[] liquidaPL36_PL132_All(String _colonna)
  {
    float[] ret={0,0};
    float A;
    float Z;
    float creditoIncrementoOccupazione,creditoDaRiportare;
    final String QuadroG;
    float Credito;
    float rigo_11;
    float tot;
    int i;
    A=0;Z=0;creditoIncrementoOccupazione=0;creditoDaRiportare=0;
    String mod1 = "00000001";

    QuadroG=_colonna.equals("001")?"GD":"GC";
    // Credit comes from G row 7, columns 1 + 2 - 3. Capacity subtracts rows 21-35.
    Credito=F(QuadroG+"007001"+mod1)+F(QuadroG+"007002"+"00000001")-F(QuadroG+"007003"+"00000001");
    if (Credito<0) Credito=0;
    // 016 - (021=1 + ... 035=15) <=0
    rigo_11=F("PL016"+_colonna+mod1); 
    // Somma anni dal 21 al 35
    tot=0;
    for (i=21;i<=35;i++)
    {
      String riga=Util.formNum(3,i);
      tot=tot+F("PL"+riga+_colonna+"00000001"); 
    }
    A=rigo_11-tot; 
    if ( A<=0 )
    {
      // la somma di anni dal 21 al 35 >= rigo PL-016
      //    rigo PL-036
      creditoIncrementoOccupazione=0; 
      //    rigo PL-132
      creditoDaRiportare=Credito; 
    }
    else
    {
      // rigo PL-016 - Credito >= 0
      Z=A-Credito; 
      if (Z>=0)
      {
        //    rigo PL-036
        creditoIncrementoOccupazione=Credito;
        //    rigo PL-132
        creditoDaRiportare=0;
      }
      else
      {
        // rigo PL-016 - Credito < 0 
        //    rigo PL-036
        creditoIncrementoOccupazione=A;
        //    rigo PL-132
        creditoDaRiportare=Credito-A;
      }
    }
    ret[0]=creditoIncrementoOccupazione; 
    ret[1]=creditoDaRiportare;
    return ret;
  }

  /**
  * Liquidazione crediti esteri del totale
  * 
  * @param _colonna colonna dichiarato/conguaglio
  * @return esito codice di ritorno
  */
  private int liquidaPL54(String _colonna)
  {
    float comodo,tolleranza,totImpostaEstera;
    float totaleCredito;
    String riga;
    String mioModello;
    final String quadroG,quadroCrediti;
    int indmod,indriga,rc;
    comodo=0; totaleCredito=0;
    rc=0;
    tolleranza=0;totImpostaEstera=0;
    if ( _colonna.equals("001") )
    {
      quadroG="GD"; quadroCrediti="XR";
    }
    else
    {
      quadroG="GC"; quadroCrediti="YR";
    }
    //calcola il numero massimo di moduli che
    // si possono ricavare dal quadro
    int numMaxMod=dich.maxModuliDaQuadro(quadroG);
    for (indmod=1;indmod<=numMaxMod;indmod++)
    {
      mioModello=Util.formNum(8,indmod);
      // The tolerance grows by one for each module with G row 4. Row 4 column 4 totals the foreign
      // tax.
      if (dich.esisteQuadroRigaModello(quadroG,"004",mioModello)){ tolleranza=tolleranza+1;}
      totImpostaEstera=totImpostaEstera+F(quadroG+"004004"+mioModello);
    }
    for (indriga=1;indriga<=99;indriga++)
    {
      riga=Util.formNum(3,indriga);
      // For XR/YR rows 1-99 the credit is column 3 minus column 4, floored at zero and capped at
      // column 2. Column 6 receives the credit plus column 4.
      comodo=F(quadroCrediti+riga+"003"+"00000001")-
             F(quadroCrediti+riga+"004"+"00000001");
      if (comodo<0) comodo=0; 
      comodo=Math.min(F(quadroCrediti+riga+"002"+"00000001"),comodo);
      totaleCredito=totaleCredito+comodo;
      inserisciCampo(quadroCrediti+riga+"006"+"00000001",
                     comodo+F(quadroCrediti+riga+"004"+"00000001"));
    }
    inserisciCampo("PL054"+_colonna+"00000001",totaleCredito);
    // PL054 diverso dal totale dei crediti oltre la tolleranza
    if (Math.abs(F("PL054"+_colonna+"00000001")-totaleCredito)>tolleranza+1)
    {
      rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", 
                           "PL054"+_colonna+"00000001", F("PL054"+_colonna+"00000001"), totaleCredito);

    }
    // PL054 eccede il totale delle imposte estere del quadro G
    if (F("PL054"+_colonna+"00000001")>totImpostaEstera+1)
    {
      rc = Diagnostici.DIA(rc, 16,codFiscDichiarante, "1027", 
                           "PL054"+_colonna+"00000001", F("PL054"+_colonna+"00000001"), totImpostaEstera);
    }
    return rc;
  }//liquidaPL54

  /**
  * Calcola il totale delle ritenute
  * 
  * @param _colonna colonna dichiarato/conguaglio
  * @return totale delle ritenute
  */
  private float liquidaPL56(String _colonna)
  {
    float anticipo;
    int indmod,indriga;
    final String quadroC,quadroD,quadroF,XC,XD;
    // Selezionamento quadri
    anticipo=0;
    if ( _colonna.equals("001") )
    {
      quadroC="CD"; quadroD="DD"; quadroF="FD"; 
      XC="XC"; XD="XD";
    }
    else
    {
      quadroC="CC"; quadroD="DC"; quadroF="FC"; 
      XC="YC"; XD="YD";
    }
    //calcola il numero massimo di moduli che
    // si possono ricavare dai quadri
    int numMaxMod=dich.maxModuliDaQuadro(quadroD);
    // The module count merges the D and F counts through Util.aggRc.
    numMaxMod=Util.aggRc(numMaxMod,dich.maxModuliDaQuadro(quadroF));
    // Starts from R3 in XD/YD. Per module it adds section D rows 1-3 column 4, row 4 column 4
    // unless the code is 7, row 5 column 4, and rows 6-7 column 7 when column 2 is 1.
    anticipo=F(XD+"002003"+"00000001");
    for (indmod=1;indmod<=numMaxMod;indmod++)
    {
      String modello=Util.formNum(8,indmod);
      for (indriga=1;indriga<=3;indriga++)
      {
        String riga=Util.formNum(3,indriga);
        anticipo=anticipo+F(quadroD+riga+"004"+modello);
      }
      // Se la casella D 004001 non vale 7
      if (!(F(quadroD+"004001"+modello)==7)) 
        anticipo=anticipo+F(quadroD+"004004"+modello);
      anticipo=anticipo+F(quadroD+"005004"+modello);
      // Se la casella D 006002 è barrata
      if (F(quadroD+"006002"+modello)==1)
        anticipo=anticipo+F(quadroD+"006007"+modello);
      // Se la casella D 007002 è barrata
      if (F(quadroD+"007002"+modello)==1)
        anticipo=anticipo+F(quadroD+"007007"+modello);
    }
    // 730-1/XC 005001 == 0
    if (F(XC+"005001"+"00000001")==0) 
      anticipo=anticipo+F(quadroF+"002005"+"00000001");
    // 730-1/C 009001 + 730-1/F 002001
    anticipo=anticipo+(F(quadroC+"009001"+"00000001")+F(quadroF+"002001"+"00000001"));
    // Ritenute sul lavoro straordinario
    LavoroStraordinario ls;
    ls = new LavoroStraordinario(doc, quadroC, 5, BI("Casella mod. 730 integrativo")>0);
    anticipo=anticipo+ls.calcolaRitenute();
    return anticipo;
  }//liquidaPL56

  /** Liquida i crediti relativi alle imposte estere.
   * @param colonna - String. Colonna dichiarata.
   * @return rc - int. Codice di ritorno.*/
  private int liquidaPL_Crediti_Esteri(String colonna)
  {
    int rc=0;

    //Crediti relativi al quadro XR - YR
    rc=Util.aggRc(rc, liquidaPL_Crediti_Esteri_Anno(colonna)); 

    //Crediti relativi al quadro XE - YE
    rc=Util.aggRc(rc, liquidaPL_Crediti_Esteri_Stato(colonna));

    //Crediti relativi al totale (quadri XR - XE - YR - YE )
    rc=Util.aggRc(rc, liquidaPL_Crediti_Esteri_Totale(colonna));

    return rc;
  }

  /** RIGHI PL137 e PL138-01/02 REDDITI COMPLESSIVI
   * TOTALE IMPOSTE PAGATE ALL'ESTERO DAL DICHIARANTE.
   * TOTALE CREDITO X IMPOSTE PAGATE ALL'ESTERO DAL DICHIARANTE
   * @param colonna - Colonna dichiarata.
   * @return rc - int. Codice di ritorno.*/
  private int liquidaPL_Crediti_Esteri_Anno(String colonna)
  {
    String riga,modello,mod1,RIGO_PL; 
    boolean trovato;
    int indmod,indriga,numMaxMod,rc;
    final String quadroCrediti;

    rc=0;
    if ( colonna.equals("001") )
    {
      RIGO_PL="137"; quadroCrediti="XR";
    }
    else
    {
      RIGO_PL="138"; quadroCrediti="YR";
    }
    mod1=mod(1);

    numMaxMod=dich.maxModuliDaQuadro("PL");

    // Solo se esiste almeno un rigo nei quadri relativi ai crediti 
    // va fatto il controllo di cui segue:

    if (F(quadroCrediti+"001001"+mod1)!=0)
    {
      // Per ogni riga del quadro relativo alla categoria di reddito 
      // e per ogni modulo controllo se esiste un codice rendita uguale.
      for (indriga=1;indriga<=99;indriga++) 
      {
        riga=Util.formNum(3,indriga);
        trovato=false;
        if (F(quadroCrediti+riga+"001"+mod1)!=0) 
        {
          for (indmod=1;indmod<=numMaxMod;indmod++)      
          {
            modello=Util.formNum(8,indmod);
            if (F(quadroCrediti+riga+"001"+mod1)!=0)    
            {
              // Each XR/YR code in column 1 is matched against PL137/138 column 1 of every PL
              // module. On a match, column 2 may differ from XR column 6 by at most XR column 5.
              if (F(quadroCrediti+riga+"001"+mod1)==F("PL"+RIGO_PL+"001"+modello))   
              {
                trovato=true;
                // Se esiste va verificato che lo scarto tra rigo XR/YR colonna 006
                // e rigo PL137(PL138) colonna 002 non superi la colonna 005
                if (Math.abs(F(quadroCrediti+riga+"006"+mod1)-
                             F("PL"+RIGO_PL+"002"+modello)) >
                    F(quadroCrediti+riga+"005"+mod1))
                {
                  rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             "PL"+RIGO_PL+"002"+modello, F("PL"+RIGO_PL+"002"+modello),      
                             F(quadroCrediti+riga+"005"+mod1));      
                }
              }
            }
          }
        }
      }
    }
    // Se un codice rendita esiste nel rigo PL137(PL138) colonna 001 dei modelli
    // va verificato che esso sia presente 
    // nella colonna 001 di uno dei righi dei quadri XR/YR.
    for (indmod=1;indmod<=numMaxMod;indmod++)      
    {
      // Reverse check: every non-zero PL code must appear in XR/YR column 1, otherwise 2024.
      trovato=false;
      modello=Util.formNum(8,indmod);
      if (F("PL"+RIGO_PL+"001"+modello)!=0)   
      {
        for (indriga=1;indriga<=99 && !trovato ;indriga++) 
        {
          riga=Util.formNum(3,indriga);
          if (F("PL"+RIGO_PL+"001"+modello)==F(quadroCrediti+riga+"001"+mod1)) 
          {
            trovato=true;
          }
        }
        if (!trovato)    
        {
          //Se non esiste emette scarto
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2024", 
                       "PL"+RIGO_PL+"001"+modello, F("PL"+RIGO_PL+"001"+modello), "");      
        }
      }
    }
    return rc;
  }//liquidaPL_Crediti_Esteri_Anno

  /**
  * RIGHI PL137 E PL138-01..02..03..04..05
  * IMPOSTE PAGATE ALL'ESTERO DAL DICHIARANTE
  * CREDITO PER  LE IMPOSTE PAGATE ALL'ESTERO DAL DICHIARANTE
  *
  * @param _colonna colonna dichiarato/conguaglio
  * @return esito codice di ritorno
  */
  private int liquidaPL_Crediti_Esteri_Stato(String _colonna)
  {
    String riga,modello,RIGO_PL,colonnaStato,colonnaCredito,mod1;  
    final String quadroCrediti;
    mod1=mod(1);
    boolean trovato;
    int indriga,indmod,indcolonna,rc,numMaxMod; 
    rc=0;
    if ( _colonna.equals("001") )
    {
      RIGO_PL="137"; quadroCrediti="XE";
    }
    else
    {
      RIGO_PL="138"; quadroCrediti="YE";
    }
    numMaxMod=dich.maxModuliDaQuadro("PL");
    if (F(quadroCrediti+"001001"+mod1)!=0)
    {
      // Per ogni riga del quadro relativo alla categoria di reddito 
      // e per ogni modulo controllo se esiste un codice rendita uguale.
      for (indriga=1;indriga<=99;indriga++) 
      {
        riga=Util.formNum(3,indriga);
        trovato=false;
        if (F(quadroCrediti+riga+"001"+mod1)!=0) 
        {
          for (indmod=1;indmod<=numMaxMod;indmod++)      
          {
            modello=Util.formNum(8,indmod);
            // Columns 3 and 5 of PL137/138 hold state codes, and 4 and 6 the matching credits. A
            // second match for one XE row gives 2025.
            for (indcolonna=3;indcolonna<=5;indcolonna++)
            {
              if (!(indcolonna==4))      
              {
                // Le colonne stato di PL137(PL138) sono 003 e 005
                colonnaStato=Util.formNum(3,indcolonna);
                // le corrispondenti colonne credito sono 004 e 006
                colonnaCredito=Util.formNum(3,indcolonna+1);
                if (F(quadroCrediti+riga+"001"+mod1)!=0 && F(quadroCrediti+riga+"001"+mod1)==F("PL"+RIGO_PL+"001"+modello))   
                {
                  if (F(quadroCrediti+riga+"002"+mod1)==F("PL"+RIGO_PL+colonnaStato+modello)) 
                  {
                    if (trovato) 
                    {
                      //Se esiste già un codice rendita emette scarto 2025
                      rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2025", 
                                           "PL"+RIGO_PL+colonnaStato+modello, F("PL"+RIGO_PL+colonnaStato+modello), "");       
                    }
                    trovato=true;
                    // The credit may exceed XE columns 3 and 4 by at most one.
                    final float limite=F(quadroCrediti+riga+"003"+mod1)+F(quadroCrediti+riga+"004"+mod1); 
                    // Se esiste va verificato che rigo PL137(PL138) colonna credito <= rigo XE/YE 003 + 004
                    if (F("PL"+RIGO_PL+colonnaCredito+modello)>limite+1) 
                    {
                      rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", 
                                 "PL"+RIGO_PL+colonnaCredito+modello, F("PL"+RIGO_PL+colonnaCredito+modello),limite);              
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    //      Se un codice esiste nel rigo PL137(PL138) colonne stato 003/005
    //      va verificato che esso sia presente nelle colonne 001 e 002
    //      di uno dei righi del quadro XE/YE.
    for (indmod=1;indmod<=numMaxMod;indmod++)      
    {
      modello=Util.formNum(8,indmod);
      trovato=false;
      for (indcolonna=3;indcolonna<=5;indcolonna++) 
      {
        if (!(indcolonna==4))      
        {
          colonnaStato=Util.formNum(3,indcolonna);
          // Reverse check: each state code must match an XE row on both the code and the state,
          // otherwise 2026.
          if (F("PL"+RIGO_PL+colonnaStato+modello)!=0)    
          {
            for (indriga=1;indriga<=99 && !trovato;indriga++)
            {
              riga=Util.formNum(3,indriga);
              if (F("PL"+RIGO_PL+"001"+modello)==F(quadroCrediti+riga+"001"+mod1) && 
                  F("PL"+RIGO_PL+colonnaStato+modello)==F(quadroCrediti+riga+"002"+mod1)) 
              {
                trovato=true;
              }
            }
            if (!trovato)      
            {
              //se non esiste emette scarto 2026
              rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2026", 
                                   "PL"+RIGO_PL+colonnaStato+modello,F("PL"+RIGO_PL+colonnaStato+modello),""); 
            }
          }
        }
      }
    }
    return rc;
  }//liquidaPL_Crediti_Esteri_Stato

    /*
     * Confronta, per ciascun rigo del quadro crediti (XR per la colonna 1,
     * YR per la colonna 2), il credito risultante dai quadri R ed E con quanto
     * dichiarato nel rigo PL137 / PL138 di tutti i modelli PL.
     */
    private int liquidaPL_Crediti_Esteri_Totale (String colonna) {
        String mod1 = mod(1), SecondaTabCrediti, quadroCrediti;
        int rc=0, indrigaTab2, numMaxMod=1, indmod;
        float dichiarato, Totalone;
        String riga1, riga2, modello,rigoDic;
        String DGN=""; //codice del diagnostico da emettere
        
        if (colonna.equals("001")){
            // colonna 1, quadro XR
            rigoDic="137";
            quadroCrediti="XR";
            SecondaTabCrediti="XE";
        }
        else{
            // colonna 2, quadro YR
            rigoDic="138";
            quadroCrediti="YR";
            SecondaTabCrediti="YE";
        }
        numMaxMod=dich.maxModuliDaQuadro("PL");
        // indice riga
        for (int indrigaTab1=1; indrigaTab1<=99;indrigaTab1++){
            riga1=Util.formNum(3, indrigaTab1);
            if (F(quadroCrediti+riga1+"001"+mod1)!=0){
                // For each XR row, the credit is column 6 minus column 4, plus column 4 of every
                // XE row with the same code. It is compared, within 3, with the PL columns 4 and 6
                // sums.
                Totalone=F(quadroCrediti+riga1+"006"+mod1)-F(quadroCrediti+riga1+"004"+mod1);
                if (Totalone<0){
                    Totalone=0;
                }
                for (indrigaTab2 =1;indrigaTab2<=99;indrigaTab2++){
                    riga2=Util.formNum(3, indrigaTab2);
                    // righi della seconda tabella con lo stesso valore in colonna 1
                    if ( F(quadroCrediti+riga1+"001"+mod1) == F(SecondaTabCrediti+riga2+"001"+mod1)){
                        Totalone=Totalone+F(SecondaTabCrediti+riga2+"004"+mod1);
                    }
                }
                dichiarato=0;

                // confronto con il dichiarato
                for ( indmod=1; indmod<= numMaxMod;indmod++){
                    modello=Util.formNum(8, indmod);
                    if (F(quadroCrediti+riga1+"001"+mod1)!=0)
                        if (F(quadroCrediti+riga1+"001"+mod1)==F("PL"+rigoDic+"001"+modello)){
                            dichiarato=dichiarato+F("PL"+rigoDic+"004"+modello)+F("PL"+rigoDic+"006"+modello);
                        }
                    } // MOD

                // The diagnostic code depends on the year value in XR column 1; unlisted values
                // get 2033.
                if (F(quadroCrediti+riga1+"001"+mod1)==2006)
                    DGN="2027";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2001)
                    DGN="2028";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2002)
                    DGN="2029";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2003)
                    DGN="2030";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2004)
                    DGN="2031";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2005)
                    DGN="2032";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2007)
                    DGN="2034";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2008)
                    DGN="2035";
                else
                    DGN="2033";
                if (java.lang.Math.abs(Totalone-dichiarato)>3)
                    rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante ,DGN , "PL"+rigoDic+"001", dichiarato, Totalone);
            } //indice riga
        }//for MAIN
        return rc;
    }

    /*
     * Restituisce true quando a e b hanno lo stesso valore
     */
        public boolean XOR(boolean a,boolean b){
        // In controllaTRecB_DomicilioFiscale a false result means exactly one of the two address
        // blocks is filled.
        if ((!a && !b) || (a && b))
            return true;
            else
                return false;
    }

    /**
     * Counts a code as present whenever its three characters appear anywhere in stringaSedi.
     */
    private boolean esisteSede(String sede, String stringaSedi) {
		// verifica esiste sede
		if (sede.trim().length() != 3) {
			return false;
		}
		else {
			if (stringaSedi.indexOf(sede) >= 0)
				{return true;
                }
			else
				{return false;
                }
		}
	}

    /**
     * Record A check: non-zero positions 11 or 12 mark the supply as not correct in MainGen and
     * give 1047 at gravity 24. Record A position 5 is used as the tax code only on system 2.
     */
    public int liquidaTRecA() {

        int rc = 0;
        int CODGRAV= 24;

        String cfRecA ="AAAAAAAAAAAAAAAA";
        if ( BaseTelem.currentSystem == 2 )
            cfRecA = AS(5);

        if (AI(11) != 0 || AI(12) != 0)
        {
            MainGen.fornituraCorretta = false;
            rc = Diagnostici.DIA( rc, CODGRAV, cfRecA, "1047", "XXA", "", "" );
        }
        return (rc);

    }

    /**
     * Compares record Z positions 3-6 with the four counts in ctrRecords, in order, each mismatch
     * as a warning.
     */
    public int liquidaTRecZ(int[] ctrRecords) {

        long num;
        int rc = 0;
        String cfRecZ = "ZZZZZZZZZZZZZZZZ";

        // ETICHETTA XXZ03
        num = ZL(3);
        if (num != ctrRecords[0]) {
            rc = Diagnostici.DIA( rc, CODWARNING, cfRecZ, "1018", "XXZ03", num, ctrRecords[0] );
        }

        // ETICHETTA XXZ04
        num = ZL(4);
        if (num != ctrRecords[1]) {
            rc = Diagnostici.DIA( rc, CODWARNING, cfRecZ, "1018", "XXZ04", num, ctrRecords[1] );
        }

        // ETICHETTA XXZ05
        num = ZL(5);
        if (num != ctrRecords[2]) {
            rc = Diagnostici.DIA( rc, CODWARNING, cfRecZ, "1018", "XXZ05", num, ctrRecords[2]  );
        }

        // ETICHETTA XXZ06
        num = ZL(6);
        if (num != ctrRecords[3]) {
            rc = Diagnostici.DIA( rc, CODWARNING, cfRecZ, "1018", "XXZ06", num, ctrRecords[3] );
        }

        return (rc);
    }

    /**
     * Looks for relation codes F or D in rows 2-6 of PD and PC and searches the other section's
     * column 1 for an equal value. Once a match is recorded stessiFigli stays true, so a later
     * failed search no longer returns false.
     */
    private boolean prospettoDicConUguali()
    {
        String Modello,Riga,RigaCon,ModelloCon;
        boolean stessiFigli=false;
        int numMaxModPD=dich.maxModuliDaQuadro("PD");
        int numMaxModPC=dich.maxModuliDaQuadro("PC");
        for (int indmod=1;indmod<=numMaxModPD;indmod++){
            Modello=Util.formNum(8, indmod);
            for (int indriga=2;indriga<=6;indriga++){
                Riga=Util.formNum(3, indriga);
                Modello=Util.formNum(3, indmod);
                //cerco i familiari di tipo F o D
                if ((S("PD"+Riga+"001"+Modello).equals("F"))||(S("PD"+Riga+"001"+Modello).equals("D"))){
                    //cerco lo stesso valore nel prospetto PC
                    for (int indmodCon=1;indmodCon<=numMaxModPC && stessiFigli==false;indmodCon++){
                     ModelloCon=Util.formNum(8, indmodCon);
                      for (int indrigaCon=2;indrigaCon<=6 && stessiFigli==false;indrigaCon++){
                            RigaCon=Util.formNum(3, indrigaCon);
                            ModelloCon=Util.formNum(3, indmodCon);
                            if (S("PD"+Riga+"001"+Modello).equals(S("PC"+RigaCon+"001"+ModelloCon)))
                                stessiFigli=true;
                        }//indriga
                    }//indmodCon
                    if (stessiFigli==false)
                    return stessiFigli;
                }
            }//indriga
        }//indmod

        for (int indmod=1;indmod<=numMaxModPC;indmod++){
            Modello=Util.formNum(8, indmod);
            for (int indriga=2;indriga<=6;indriga++){
                Riga=Util.formNum(3, indriga);
                Modello=Util.formNum(3, indmod);
                //cerco i familiari di tipo F o D
                if ((S("PC"+Riga+"001"+Modello).equals("F"))||(S("PC"+Riga+"001"+Modello).equals("D"))){
                    //cerco lo stesso valore nel prospetto PD
                    for (int indmodCon=1;indmodCon<=numMaxModPD && stessiFigli==false;indmodCon++){
                     ModelloCon=Util.formNum(8, indmodCon);
                      for (int indrigaCon=2;indrigaCon<=6 && stessiFigli==false;indrigaCon++){
                        RigaCon=Util.formNum(3, indrigaCon);
                        ModelloCon=Util.formNum(3, indmodCon);
                        if (S("PC"+Riga+"001"+Modello).equals(S("PD"+RigaCon+"001"+ModelloCon)))
                            stessiFigli=true;
                        }//indriga
                    }//indmodCon
                    if (stessiFigli==false)
                    return stessiFigli;
                }
            }//indriga
        }//indmod
    return stessiFigli;
    }

    /*
     * Restituisce il codice campo (XXB, XXX o XXY) corrispondente al numero passato
     */
    private String restituisciCodiceCampo(int indiceCampo) {
        // Example: 29 gives XXB29, 129 gives XXX29, 205 gives XXY05.
        if (indiceCampo < 100)
            return "XXB"+Util.formNum(2,indiceCampo);

        else if ((indiceCampo >= 100) && (indiceCampo < 200))
            return "XXX"+Util.formNum(2,indiceCampo-100);

        else
            return "XXY"+Util.formNum(2,indiceCampo-200);
    }

    public void riempiRecordM() throws FileNotFoundException, IOException {
        // recordM must be set through setRecordM first. The resource name joins TIPO_MODELLO, ANNO
        // and "_recm.res".
        recordM.load(String.valueOf(TIPO_MODELLO)+ANNO+"_recm"+".res");
    }

    public void setRecordM(RecordParser recordM) {
        this.recordM = recordM;
    }

    /**
     * True when any settlement column 4 or 6 in rows 91-98 or 111-118 is positive. liquidaRecordM
     * then forbids the record M absence flag.
     */
    private boolean sonoPresentiEsiti() {
        final String[] campiEsiti = { "091004", "091006", "092004", "092006",
                "093004", "093006", "094006", "095006", "096006", "097006",
                "098006", "111004", "111006", "112004", "112006", "113004",
                "113006", "114006", "115006", "116006", "117006", "118006" };

        for (int i = 0; i < campiEsiti.length; i++) {
            if (L("PL" + campiEsiti[i] + "00000001") > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sums PL rows 21-38 for one column, the value checked as PL039.
     */
    private float totDetrCred(String col){
        float tot=0;
        String riga;
        for(int i=21;i<=38;i++) {
            riga=Util.formNum(3, i);
            tot=tot+F("PL"+riga+col+"00000001");
        }
        return tot;
    }

    private int liquidaPLEsclusione() {

        // Sized to 131 so severities sit at record B positions 74-81 and 125-130. Other indices
        // stay 0 and are outside the range checked.
        int flagEsclar[]=new int[131];
        int attCHECKCOMP=0; //rc

        // flag di esclusione, agli indici 74-81 e 125-130, ricavati dalle variabili globali
        flagEsclar[74]=(int)varGlob.ricavaImporto("RecBDic");
        flagEsclar[75]=(int)varGlob.ricavaImporto("RecBSost");
        flagEsclar[76]=(int)varGlob.ricavaImporto("RecBTutore");

        flagEsclar[77]=(int)varGlob.ricavaImporto("AD");
        flagEsclar[78]=(int)varGlob.ricavaImporto("BD");
        flagEsclar[79]=(int)varGlob.ricavaImporto("CD");
        flagEsclar[80]=(int)varGlob.ricavaImporto("DD");
        flagEsclar[81]=(int)varGlob.ricavaImporto("FD");

        flagEsclar[125]=(int)varGlob.ricavaImporto("RecBCon");

        flagEsclar[126]=(int)varGlob.ricavaImporto("AC");
        flagEsclar[127]=(int)varGlob.ricavaImporto("BC");

        flagEsclar[128]=(int)varGlob.ricavaImporto("CC");
        flagEsclar[129]=(int)varGlob.ricavaImporto("DC");
        flagEsclar[130]=(int)varGlob.ricavaImporto("FC");

        attCHECKCOMP= Util.aggRc(attCHECKCOMP, controlloCodiciEclusione(attCHECKCOMP,flagEsclar,"74-81,125-130,"));

        return attCHECKCOMP;
    }

    private long liquidaPLTassSeparata(int col, int indCol)
    {
        String quadro, mioModello;
        float comodo=0, accontoDovuto=0, reddito;
        int numMaxMod, indmod;
        boolean tassazioneSep;
        long longAccontoDovuto;

        if (indCol==1)
            quadro="DD";
        else
            quadro="DC";

        numMaxMod=dich.maxModuliDaQuadro(quadro);
        for (indmod=1;indmod<=numMaxMod;indmod++){
            mioModello=Util.formNum(8, indmod);
            // Row 6 entries without column 7 are taxed separately for codes 1-9, 11 and 12, or
            // code 10 with column 2 empty. Income minus column 6, less 25% for code 8 or 15% for
            // code 9, is then taken at 20%. Example: code 8, 1000, column 6 100 gives 130.
            if (dich.esisteQuadroRigaModello(quadro+"006"+mioModello)
                &&  F(quadro+"006007"+mioModello)==0) {
                comodo=0;
                reddito=F(quadro+"006004"+mioModello);
                tassazioneSep= B(quadro+"006001"+mioModello,"1-9,11,12,");
                if (F(quadro+"006001"+mioModello)==10&&F(quadro+"006002"+mioModello)==0)
                        tassazioneSep=true;
                if (tassazioneSep) {
                        if (B(quadro+"006001"+mioModello,"1,2,3,4,5,6,7,10,11,12,"))
                            comodo=reddito-F(quadro+"006006"+mioModello);
                        else if (F(quadro+"006001"+mioModello)==8)
                            comodo=reddito-reddito*0.25f-F(quadro+"006006"+mioModello);
                        else if (F(quadro+"006001"+mioModello)==9)
                            comodo=reddito-reddito*0.15f-F(quadro+"006006"+mioModello);
                }
                if (comodo< 0)
                     comodo=0;
                comodo=comodo*0.20f;
                accontoDovuto=accontoDovuto+comodo;
            }//QD/QC006
            // Row 7 with code 1-8 and column 2 empty adds 20% of column 4.
            if (dich.esisteQuadroRigaModello(quadro+"007"+mioModello)
                && F(quadro+"007007"+mioModello)==0) {
                comodo=0;
                reddito=F(quadro+"007004"+mioModello);
                tassazioneSep=false;
                if (B(quadro+"007001"+mioModello,"1-8,")
                    && F(quadro+"007002"+mioModello)==0)
                    tassazioneSep=true;
                if (tassazioneSep)
                    accontoDovuto=(float)(accontoDovuto+(reddito*0.2));
            }//QD/QC007
        }//indmod
        longAccontoDovuto = java.lang.Math.round(accontoDovuto);

        // Column 5 returns rounded totals from 0 to 12, column 6 totals above 12.
        if (col==5){//acconto dovuto
            if (longAccontoDovuto <0||longAccontoDovuto > 12)
                longAccontoDovuto=0;
            return longAccontoDovuto;
        }
        else if (col==6){//acconto dovuto
            if (longAccontoDovuto >12)
                return longAccontoDovuto;
            else
                return 0;
        }
        return 0;
    }

    private long liquidaPLSostitutivaAquila(int col, int indCol)
    {
        String colonna;
        colonna=Util.formNum(3, indCol);
        long imposta;
        // 20% of PL006, rounded. Example: 1000 gives 200, which goes to column 6.
        imposta= java.lang.Math.round(F("PL006"+colonna+"00000001")* 0.2);

        if (col==5){
            if( imposta < 0 || imposta > 12){
                imposta=0;
            }
            return imposta;
        }
        else if (col==6){
            if (( imposta > 12 ))
                return imposta;
            else
                return 0;
        }
        return 0;
    }

    /**
     * Compares FM001 column col with an expected text. For formats 100, 10 and 101 the stored
     * value goes through Long.parseLong, so leading zeros do not cause a mismatch; a parse failure
     * falls back to the trimmed text.
     */
    private int verificaEsitoLiq(int col, String valore, String messaggio, int rc)
    {
        String codiceCampo;
        String cf_dic=BS("Codice fiscale del soggetto dichiarante");
        String valorecampo;
        codiceCampo="FM001"+Util.formNum(3, col)+"00000001";
        String valoreOriginale=S(codiceCampo);
        int controllo=getControlli().getFormato( codiceCampo.substring(0,8) );
        valorecampo=valoreOriginale;
        try{
            if ((controllo==100||controllo==10||controllo==101) )
                valorecampo=""+Long.parseLong(dich.prendiValoreCampo(codiceCampo).trim());
        }catch(Exception e1){

            valorecampo=dich.prendiValoreCampo(codiceCampo).trim();
        }
        if (!valorecampo.equals(valore)){
            rc=Diagnostici.DIA(rc,16,cf_dic,messaggio,codiceCampo,valore,valorecampo);
        }
        return rc;
    }

    /**
     * With the substitute table loaded, assistance not given by the agent and the agent code in
     * the table, record M rules apply. Otherwise any FM data or the absence flag gives 2664.
     */
    private int liquidaRecordM(int rc)
    {

        String quadro;
        quadro="FM";
        boolean presenteQuadroM;
        presenteQuadroM=dich.esisteQuadro(quadro);
        boolean isAssenteRecM;
        isAssenteRecM=(BS("Flag assenza record M mod. 730-4 per assenza di importi da conguagliare a cura del sostituto di imposta").equals("1"));
        boolean isIntegrativaTipo1;
        isIntegrativaTipo1=(BS("Casella mod. 730 integrativo").equals("1"));

        String cf_dic, codiceSostituto;
        cf_dic=BS("Codice fiscale del soggetto dichiarante");
        codiceSostituto=BS("Codice fiscale del sostituto");
        BS("Codice Sede");
        int soggettoAssistenza;
        soggettoAssistenza=BI("Soggetto che ha prestato l'assistenza fiscale");


        // il controllo sul codice fiscale del sostituto nella tabella dei sostituti
        // viene effettuato solo se la tabella e' disponibile (non null)

        if (tabellaSostituti!=null && soggettoAssistenza!=1 && tabellaSostituti.esisteCodice(codiceSostituto.trim())){

            // Without record M the absence flag must be 1; otherwise 2662 ends the method.
            if (!presenteQuadroM)
                if (!isAssenteRecM){
	            rc=Diagnostici.DIA(rc,16,cf_dic,"2662","","","");
		    return rc;
	        }

            // Settlement outcomes forbid the absence flag unless the declaration is integrative
            // type 1.
            if (sonoPresentiEsiti())
	       if (isAssenteRecM && !isIntegrativaTipo1){
                   rc = Diagnostici.DIA(rc, 16, cf_dic, "2663", "", "", "");
                   return rc;
               }

            if (presenteQuadroM) {

		// Integrative type 1 forbids ordinary FM fields, and any other type forbids integrative
		// ones.
		if (!isIntegrativaTipo1) { //se l'integrativa non è di tipo 1 i campi integrativi non devono essere presenti
                    if (esistonoCampiIntegrativi())
                        rc = Diagnostici.DIA(rc, 16, cf_dic, "2690","","","");
                } else { //se l'integrativa è di tipo 1, i campi ordinari non devono essere presenti
                    if (esistonoCampiOrdinari())
                        rc = Diagnostici.DIA(rc, 16, cf_dic, "2691","","","");
                }
            // The shared code is cleared before RecordM runs, so only RecordM's diagnostics are
            // read back into rc.
            Costanti.azzeraRC();
		RecordM liqRecordM=new RecordM(new ContenutoRecordM( recordB, dich));
		liqRecordM.liquida();
		rc = Util.aggRc( rc, Costanti.restituisciRC() );
            } //end present quadro M

	} else {

            if(presenteQuadroM || isAssenteRecM)
                rc = Diagnostici.DIA(rc, 16, cf_dic, "2664","","","");

        }
        return rc;
    }

    public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){
    	return;}
}
