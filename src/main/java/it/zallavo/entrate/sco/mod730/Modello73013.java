/*
 * Validates one declaration (record B, record M and the quadri of dichiarante and spouse) and
 * rebuilds its liquidation prospects PL (saldo) and PR (redetermined). Derived fields are written
 * through inserisciCampo, and each inconsistency goes to d.DIA, whose result is folded into an int
 * rc. liquida runs the whole sequence. liquidaAssistenza runs one quadro per call with the
 * ASSISTENZA flag set, and only its PL call rebuilds the prospects. Field codes are quadro +
 * three-digit rigo + three-digit colonna + eight-digit modulo. Work is shared through dich,
 * recordB, doc, varGlob and the severity fields, which each entry point sets before any check
 * runs.
 */
package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.Vincoli;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.util.Enumeration;
import java.util.Vector;
import it.zallavo.entrate.sco.generale2013.ComuniProvincia;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;
import it.zallavo.entrate.sco.liquidatori2012.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.Scelte;
import it.zallavo.entrate.sco.liquidatori2012.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneFabbricatiPF;
import it.zallavo.entrate.sco.liquidatori2013.SezioneTerreni;
import java.util.HashMap;
import java.util.Iterator;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2012.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.liquidatori2012.VerificaLimiteImmobili;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.mod7302013.SezioneAddizionaliRegionaleComunale;
import it.zallavo.entrate.sco.liquidatori2012.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2012.CanoniDiLocazione;
import it.zallavo.entrate.sco.liquidatori2012.DetrazioniLavoro;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod7302012.RecordM;

/**
 * Fields used here but not declared here, such as recordB, dich, d, varGlob, codFiscDichiarante,
 * codGravConferma and codGravDatiIncoerenti, come from the supertypes. The entry points reassign
 * several of them, so values carry over between calls on the same instance. The field doc is
 * rebuilt at the start of each entry point.
 */
public class Modello73013 extends ModelloLiquidazione implements Assistenza {

	private static final int IMP_NON_RIMBORSABILI = 1;
	private static final int CREDITO = 2;
	private static final int IMP_DA_NON_VERSARE = 5;
    private static final int IMP_DA_TRATTENERE = 6;
	private static final int DICHIARANTE = 1;
	private static final int CONIUGE = 2;


	
	private static final int PRIMA_RATA = 0; 
	private static final int SECONDA_RATA = 1;

	static int tolleranza_1 = 1;
	//tolleranza sugli arrotondamenti del rigo 5
	static int tolleranza_2 = 2;
	static int tolleranza_3 = 3;

	/**
	 * Turns the descriptive record B field names used across this class into positional indexes.
	 * It is filled in the constructor, so every BI(String), BS(String) and inserisciRecB lookup
	 * depends on the text matching the 73013_nomi_recb resource exactly, including the doubled
	 * spaces that appear in several names.
	 */
	UtilizzaRisorsa nomiRecB;

	static int tolleranza_5 = 5;

	/**
	 * Created lazily by getAddizionaleBean on first use and then reused for every later catastal
	 * lookup on this instance.
	 */
	private UtilizzaRisorsa tabCatastali = null;

	// aliquote passate alla sezione redditi esteri
	float[] aliquote = {45.5F, 45.5F, 45.5F, 45.0F, 45.0F, 45.0F, 45.0F, 43.0F, 43.0F, 43.0F};

	/**
	 * Severity passed to d.DIA by several quadro checks (liquidaC, liquidaD, liquidaAnnotazioni
	 * and others). It starts at 12, and liquidaAssistenza raises it to 16. liquida never resets
	 * it, so an instance first used for assistance keeps 16.
	 */
	private int codGrav12 = 12;

	// documento in liquidazione
	ContenutoDocumento doc;

	final int RIGHE_AGEV_QUADRO_B = 3;
	final int RIGHE_FAB_QUADRO_B = 8;
	final int RIGHE_TERRENI_QUADRO_A = 8;
	/**
	 * Suffix for module 1, appended to field codes where only the first module matters. It equals
	 * what Util.formNum(8, 1) yields in the loops elsewhere, which use the same literal.
	 */
	final String MONOMODULO = "00000001";

	/**
	 * Parsed record M. controllaCaricaFissaM enumerates its elements in order and stores each one
	 * as the next FM001nnn field of module 1.
	 */
	protected RecordParser recordM;

	/**
	 * Stays null until caricaTabellaSostituti runs. liquidaRecordM loads it unless
	 * getTipoFornitore() returns 1, and treats a null table like a sostituto code that is not
	 * found.
	 */
	UtilizzaRisorsa tabellaSostituti = null;

	/**
	 * Loads the name-to-index table once per instance, so BI, BS and inserisciRecB work before any
	 * entry point is called.
	 */
	public Modello73013() {
		nomiRecB  = new UtilizzaRisorsa("73013_nomi_recb");
	}
	
	/**
	 * Resolves the descriptive name through nomiRecB and hands the resulting index to the int
	 * overload. Every named record B read in this class goes through here, so a renamed resource
	 * entry affects all of them at once.
	 */
	private int BI(String nome) {
		return BI(nomiRecB.getIndice(nome));
	}

	/**
	 * Writes only while the ASSISTENZA flag is set. In a liquida run record B therefore keeps its
	 * incoming values, and later BI/BS reads see those rather than anything this class computed.
	 * The value is stored at the index nomiRecB gives for the name.
	 */
	private void inserisciRecB(String valore, String nome) {
		if (d.getInf().ASSISTENZA) {
			recordB.impostaValore(valore, nomiRecB.getIndice(nome));
		}
	}

	/**
	 * String counterpart of BI(String), going through the same name table and the same index
	 * lookup.
	 */
	private String BS(String nome) {
		return BS(nomiRecB.getIndice(nome));
	}

	/**
	 * Splits the row 31 detraction of one column into {unused, used} against the room that rows 21
	 * to 27 leave under row 16. Returns {0, 0} when row 11 is zero and quadro D has no row 4 or
	 * row 5 column 2 entries. Example: row 16 at 1000 and rows 21–27 at 800 leave 200; row 31 at
	 * 500 gives {300, 200}, row 31 at 150 gives {0, 150}, and rows 21–27 at 1100 give {500, 0}.
	 */
	private long[] calcolaResiduoDetrazioniRigo31(int indcol, boolean isSaldo) {
		long[] rc = { 0, 0 };
		// Column 1 reads quadro DD and any other value reads DC. Both quadroD and colonna depend
		// only on indcol, so callers pass DICHIARANTE or CONIUGE.
		String quadroD = indcol == DICHIARANTE?"DD":"DC";
		String colonna = Util.formNum(3, indcol);
		// PL holds the saldo figures and PR the redetermined ones, so the same steps serve both
		// prospects by swapping only this prefix.
		String prospetto = isSaldo?"PL":"PR";
		// controllo se esiste un quadro D
		if (L(prospetto+"011" + colonna + MONOMODULO) != 0
				|| dich.ricavaValoreDaQuadroRigaCol(quadroD + "004002").size() != 0 
				|| dich.ricavaValoreDaQuadroRigaCol(quadroD + "005002").size() != 0) {
			// Total of rows 21 through 27 of this column, the detractions taken before row 31.
			long totale_detrazione_1 = 0;
			for (int r = 21; r <= 27; r++) {
				totale_detrazione_1 += L(prospetto + Util.formNum(3, r)
						+ colonna + MONOMODULO);
			}

			// calcolo la capienza delle detrazioni (rigo 16 del prospetto)
			long capienza = L(prospetto + "016" + Util.formNum(3, indcol)
					+ MONOMODULO)
					- totale_detrazione_1;

			// No room is left, so the whole row 31 amount stays unused in rc[0] and rc[1] keeps 0.
			if (capienza <= 0) {
				rc[0] = L(prospetto + "031" + Util.formNum(3, indcol)
						+ MONOMODULO);
			} else if (capienza >= L(prospetto + "031"
					+ Util.formNum(3, indcol) + MONOMODULO)) {
				// The room covers row 31 entirely, so all of it is used and rc[0] keeps 0.
				rc[1] = L(prospetto + "031" + Util.formNum(3, indcol)
						+ MONOMODULO);
			} else {
				// Partial case: the part of row 31 above the room is unused, and the room itself
				// is the used part.
				rc[0] = L(prospetto + "031" + Util.formNum(3, indcol)
						+ MONOMODULO)
						- capienza;
				rc[1] = capienza;
			}
		}
		return rc;
	}

	/**
	 * Returns how much of row 23 falls outside row 16 once all detractions are counted, with row
	 * 31 counted only for its used part. Returns zero when they fit or when the quadro D condition
	 * of calcolaResiduoDetrazioniRigo31 fails. Example: rows 21–33 total 1300 with row 31 at 200,
	 * of which 100 is used, give 1200. Against row 16 of 1000 the overflow is 200, and with row 23
	 * at 150 the method returns 150.
	 */
	private long calcolaResiduoDetrazioniRigoFigliAcarico(int indcol, boolean isSaldo) {
		long rc = 0;
		String quadroD = indcol == DICHIARANTE?"DD":"DC";
		String colonna = Util.formNum(3, indcol);
		String prospetto = isSaldo?"PL":"PR";
		// controllo se esiste un quadro D
		if (L(prospetto+"011" + colonna + MONOMODULO) != 0
				|| dich.ricavaValoreDaQuadroRigaCol(quadroD + "004002").size() != 0 
				|| dich.ricavaValoreDaQuadroRigaCol(quadroD + "005002").size() != 0) {
			long totale_detrazione_2 = 0;
			// Rows 21 to 33 of the chosen prospect. Rows 29, 30 and 33 take the PL value when the
			// prospect value is zero, which changes nothing in the PL pass and fills gaps in the
			// PR pass.
			for (int r = 21; r <= 33; r++) {
				long value = L(prospetto + Util.formNum(3, r)+ colonna + MONOMODULO);
				if ((r==29 || r == 30 || r==33) && value == 0)
					value = L("PL" + Util.formNum(3, r)+ colonna + MONOMODULO);
				totale_detrazione_2 += value;
			}
			// Adds back the used part of row 31 and then removes row 31 itself, so row 31 weighs
			// only as much as actually fits.
			totale_detrazione_2 += calcolaResiduoDetrazioniRigo31(indcol, isSaldo)[1];
			totale_detrazione_2 -= L(prospetto + "031" + colonna + MONOMODULO);
			// Despite its name, this value is the amount by which the detractions exceed row 16,
			// not the room left under it.
			long capienza = totale_detrazione_2 - L(prospetto + "016" + Util.formNum(3, indcol)+ MONOMODULO);
			if(capienza <= 0)
				return 0;
			// The overflow charged here is capped at row 23 of the same column.
			if (capienza >= L(prospetto + "023"	+ Util.formNum(3, indcol) + MONOMODULO))
				return L(prospetto + "023" + Util.formNum(3, indcol) + MONOMODULO);
			return capienza;	
		}
		return rc;
	}

	// **********************************************************************
	// ###                     PUNTO 1 - Leggo tabelle                  ###
	// **********************************************************************

	public void caricaTabellaSostituti() {
		// Loads the sostituti table under the tabellaSostituti resource name. liquidaRecordM calls
		// this lazily, and a later call replaces the table already held.
		tabellaSostituti = new UtilizzaRisorsa("tabellaSostituti");
	}

	// **********************************************************************
	// ###                     PUNTO 2 - Leggo record                   ###
	// **********************************************************************
	// Controllo e carica le sole sezioni M
	public int controllaCaricaFissaM() {
		// Copies each record M element into FM001001, FM001002 and onward in module 1. Each one is
		// checked against the format code, constraint string and severity that getControlli()
		// gives for that field code. Returns the merged rc; a field that fails at severity 12 also
		// records 12.0 under the FM key in varGlob.
		int rc = 0, i = 0;
		boolean errore = false;
		Vincoli vin = new Vincoli();

		for (Enumeration<?> listaRecordM = recordM.elements(); listaRecordM.hasMoreElements();) {
			errore = false;
			// Values are trimmed before they are stored and checked, so padding in the record
			// never reaches dich.
			String valore = ((String) listaRecordM.nextElement()).trim();
			String codice = "FM001" + Util.formNum(3, ++i);

			// Every element is written, including those that the checks below skip.
			dich.scriviValoreCampo(codice + MONOMODULO, valore);

			int controllo = getControlli().getFormato(codice);
			String vincolo = getControlli().getVincoli(codice);
			int RcV = getControlli().getRcVincoli(codice);
			// A missing severity from the controls table (0) is treated as 16.
			if (RcV == 0) RcV = 16;

			int intValore = -1;	
			
			String cfDic = ""; 

			// Reads the dichiarante code for diagnostics and tries an int parse. Any exception
			// leaves intValore at -1, and the empty catch keeps the loop going.
			try {
				cfDic = BS("Codice fiscale del soggetto dichiarante");
				intValore = Integer.parseInt(valore);
			}
			catch (Exception e) {
			}
			
			// Empty values and values that are not a positive int are skipped: non-numeric text,
			// zero, negatives and numbers beyond int range. Only the remaining values reach the
			// constraint and format checks below.
			if (valore.length() == 0 || intValore <=0)  
				continue;

			// A non-empty constraint string is split into instructions and run by
			// Vincoli.interprete on the module 1 field. Any returned messages are passed to
			// scriviListaDiagnostici at severity RcV, and the error flag is set.
			if (!vincolo.equals("")) {
				Vector<String> istruzioni = vin.separaIstruzioni(vincolo);
				Vector<String> diagn = vin.interprete(codice + MONOMODULO, valore, controllo, istruzioni, getDichiarazione());
				if (diagn.size() != 0) {
					scriviListaDiagnostici(cfDic, codice, diagn, RcV, "");
					rc = Util.aggRc(rc, RcV);
					errore = true;
				}
				istruzioni = null;
				diagn = null;
			}

			// Format dispatch. 2 uses controlloCF, 12 controlloCN and 3 controlloPI. 11 runs a
			// date check with the two year bounds passed. 200 runs a date check and also requires
			// the date not to follow Util.getDataCorrente(). 5 and 204 run a date check on the
			// padded value, 206 uses isMeseSecolo, and 4 and 15 use the residence and birth
			// province lookups.
			if (controllo == 2) {
				if (!Util.controlloCF(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1013", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 12) {
				if (!Util.controlloCN(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1013", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 3) {
				if (!Util.controlloPI(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1096", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 11) {
				if (!Util.controlloData(valore, 1980, 2050)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 200) {
				String data = valore;
				if (!Util.controlloData(data)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				} else if (!Util.isData1minoreUgualeData2(data, Util.getDataCorrente())) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1077", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 5) {
				// Format 5 puts 0101 in front of the value, so the value is checked as the
				// trailing part of a full date string.
				if (!Util.controlloData("0101" + valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 204) {
				// Format 204 appends 2000 to the value before the date check, so the value
				// supplies the leading part of the date string.
				if (!Util.controlloData(valore + "2000")) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 206) {
				if (!isMeseSecolo(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1015", codice, valore, "", 0.0, "");
				}
			} else if (controllo == 4) {
				if (!Util.esisteProvinciaResidenza(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1012", codice, valore, "", 0.0, "");
				}
			}  else if (controllo == 15) {
				if (!Util.esisteProvinciaNascita(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, cfDic, "1012", codice, valore, "", 0.0, "");
				}
			} 
			// Any failed check at severity 12 records 12.0 under the FM key of varGlob.
			if (errore && RcV == 12)
				varGlob.scriviImporto("FM", 12.0);
		}
		return rc;
	}

	/**
	 * Checks quadro TD of module 1. First come maximum trimmed lengths, then the mandatory
	 * identity fields, then the residence fields, which become mandatory once any of rows 8 to 14
	 * exists. Every breach calls d.DIA at severity 16 under codFiscDichiarante.
	 */
	private int controllaTD() {
		int rc = 0;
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
		String suffisso = "TD015001" + mod(1);
		String numCellulare = "TD016001" + mod(1);
		String email = "TD017001" + mod(1);

		// controllo lunghezze campi:
		String codice = cognome;
		// Length checks: each field's trimmed length is compared with its limit, and code 1448 is
		// reported with the actual count and the limit. For example, a 30-character surname
		// against 24 gives 1448 with 30 and 24.
		int limite = 24;
		int numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = nome;
		limite = 20;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = comuneNascita;
		limite = 40;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = comuneResidenza;
		limite = 40;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = tipologia;
		limite = 20;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = indirizzoResidenza;
		limite = 35;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = numCivico;
		limite = 10;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);


		codice = frazione;
		limite = 35;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = numCellulare;
		limite = 12;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		codice = email;
		limite = 50;
		numCaratteri = S(codice).trim().length();;
		if (numCaratteri > limite)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

		//		controllo che esistano i campi obbligatori
		if (!dich.esisteCampo(CF))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1014", CF, "", "");
		// Missing identity fields: code 1014 is used for the fiscal code just above, and 1016 for
		// surname, name, sex, birth date and birth municipality.
		if (!dich.esisteCampo(cognome))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", cognome, "", "");
		if (!dich.esisteCampo(nome))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", nome, "", "");
		if (!dich.esisteCampo(sesso))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", sesso, "", "");
		if (!dich.esisteCampo(dataNascita))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", dataNascita, "", "");
		if (!dich.esisteCampo(comuneNascita))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", comuneNascita, "", "");
		//		controllo che  per la residenza sia compilato almeno
		//		uno dei righi dal rigo 8 al rigo 14 del quadro TD.
		//		In caso affermativo, i campi Comune, Provincia, CAP e indirizzo
		//		della residenza anagrafica devono essere compilati.
		boolean esisteresidenza = false;
		// Stops at the first TD row between 8 and 14 that exists; esisteresidenza then decides
		// whether the residence fields become mandatory.
		for (int r = 8; r <= 14; r++) {
			if (esisteresidenza)
				break;

			if (dich.esisteQuadroRiga("TD", Util.formNum(3, r)))
				esisteresidenza = true;
		}

		// Residence present: municipality, province, CAP and address are required, and a province
		// equal to EE is refused with 1012 even though it is filled.
		if (esisteresidenza) {
			if (!dich.esisteCampo(comuneResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", comuneResidenza, "", "");

			if (!dich.esisteCampo(provResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", provResidenza, "", "");
			else
				if (S(provResidenza).equals("EE"))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1012", provResidenza, S(provResidenza), "");
			if (!dich.esisteCampo(CapResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", CapResidenza, "", "");

			if (!dich.esisteCampo(indirizzoResidenza))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", indirizzoResidenza, "", "");

		}
		return rc;
	}


	/**
	 * Checks the assistance data of record B. The delivery date must be present and inside a
	 * window built from ANNO. The soggetto type (1 to 4) must match whichever recordB section is
	 * filled, and each type needs its own fields. It is called from controllaTRecB only outside
	 * ASSISTENZA.
	 */
	private int controllaTRecB_AssistenzaFiscale(){
		int rc=0;

		if (BI("Data di consegna riportata nel mod. 730-2")==0)//data di consegna non valorizzata
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX70","","");
		if (BI("Soggetto che ha prestato l'assistenza fiscale")==0)//soggetto che ha prestato l'assistenza fiscale
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX71","","");

		// The window bounds are fixed day-month prefixes followed by ANNO. A date outside them is
		// reported with 1012 and its value.
		if(!Util.isData1compresatraData2eData3(BS("Data di consegna riportata nel mod. 730-2"),"310120"+ANNO,"251020"+ANNO))
			rc=d.DIA(rc,16,codFiscDichiarante,"1012","XXX70",BS("Data di consegna riportata nel mod. 730-2"),"");

		// When getTipoFornitore() is 1, the soggetto must be type 1, else 2016 with the value
		// found.
		if(getTipoFornitore()==1 && BI("Soggetto che ha prestato l'assistenza fiscale")!=1)
			rc=d.DIA(rc,16,codFiscDichiarante,"2016","XXX71",BS("Soggetto che ha prestato l'assistenza fiscale"),"");

		// Each flag records whether a section of record B holds data: the sostituto code, recordB
		// positions 173–178, 179–185 and 186–194. A filled section must match the soggetto type,
		// else 2116, 2113, 2114 or 2115 respectively.
		boolean sezioneSostituto = !Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")); 
		boolean sezioneCaf = Util.esisteAlmenoUnCampo(recordB, 173, 178);  
		boolean sezioneProfessionista = Util.esisteAlmenoUnCampo(recordB, 179, 185);
		boolean sezioneAssociazione = Util.esisteAlmenoUnCampo(recordB, 186, 194);
		if(sezioneSostituto && BI("Soggetto che ha prestato l'assistenza fiscale")!=1)
			rc=d.DIA(rc,16,codFiscDichiarante,"2116","XXX71","","");
		if(sezioneCaf && BI("Soggetto che ha prestato l'assistenza fiscale")!=2)
			rc=d.DIA(rc,16,codFiscDichiarante,"2113","XXX71","","");
		if(sezioneProfessionista && BI("Soggetto che ha prestato l'assistenza fiscale")!=3)
			rc=d.DIA(rc,16,codFiscDichiarante,"2114","XXX71","","");
		if(sezioneAssociazione && BI("Soggetto che ha prestato l'assistenza fiscale")!=4)
			rc=d.DIA(rc,16,codFiscDichiarante,"2115","XXX71","","");
		// Type 1: the sostituto code in the assistance section must be present (1016) and equal
		// the code in the sostituto section (2017).
		if(BI("Soggetto che ha prestato l'assistenza fiscale")==1){//sostituto di imposta
			if (Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX72","","");
			else 
				if(!BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3").equals(BS("Codice fiscale del sostituto")))
					rc=d.DIA(rc,16,codFiscDichiarante,"2017","XXX72","","");
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==2){//CAF
			// Type 2: the CAF code and the responsible's code are required. The CAF code must also
			// equal getCodFiscFornitore(); that mismatch is reported at codGravConferma rather
			// than 16.
			if (Util.isNonValorizzato(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX73","","");
			if(!BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(getCodFiscFornitore()))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2019","XXX73","","");
			if(Util.isNonValorizzato(BS("Codice fiscale del responsabile dell'assistenza fiscale")))//responsabile ASF
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX76","","");				
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==3){//professionista abilitato
			// Type 3: every identity field of the professional is required, and the professional's
			// code must equal the supplier code, reported at codGravConferma.
			if (Util.isNonValorizzato(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX79","","");
			if (Util.isNonValorizzato(BS("Cognome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX80","","");
			if (Util.isNonValorizzato(BS("Nome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX81","","");
			
			if (Util.isNonValorizzato(BS("Sesso-  professionista abilitato che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX82","","");
			if (Util.isNonValorizzato(BS("Data di nascita - professionista abilitato che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX83","","");
			if (Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista abilitato che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX84","","");
			if(!BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3").equals(getCodFiscFornitore()))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2019","XXX79","","");	
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==4){//associazione professionale
			// Type 4: the association's code and name and the signing professional's identity
			// fields are required. The association code must equal the supplier code.
			if (Util.isNonValorizzato(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX86","","");
			if (Util.isNonValorizzato(BS("Denominazione dell'Associazione professionale che ha prestato l'assistenza fiscale")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX87","","");
			if (Util.isNonValorizzato(BS("Codice fiscale del professionista che ha sottoscritto il mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX88","","");
			if (Util.isNonValorizzato(BS("Cognome del professionista  che ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX89","","");
			if (Util.isNonValorizzato(BS("Nome del professionista che ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX90","","");
			
			if (Util.isNonValorizzato(BS("Sesso-  professionista che ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX91","","");
			if (Util.isNonValorizzato(BS("Data di nascita - professionista che ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX92","","");
			if (Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionistache ha sottoscritto il  mod. 730-3")))
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXX93","","");
			if(!BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale").equals(getCodFiscFornitore()))//CF ass.prof.
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2019","XXX86","","");	
		}
		return rc;
	}

	private int controllaTRecB() {
		int rc=0;

		if (d.getInf().ASSISTENZA){
			// In assistance runs, BI(145) at 1 requires the fixed authorisation string in BS(63)
			// (2621) and BI(13) at 0 (2622). Otherwise that same string in BS(63) is refused with
			// 1013.
			if (BI(145)==1){//dichiarazione effettuata dall'ass.fiscale
				if (!BS(63).trim().equals("20137302013"))//codice autorizzazione
					rc=d.DIA(rc,16,codFiscDichiarante,"2621","XXB63","","");
				if (BI(13)!=0)//contribuente irreperibile
					rc=d.DIA(rc,16,codFiscDichiarante,"2622","XXB13","","");
			}
			else //contr.con ass.fiscale
				if (BS(63).trim().equals("20137302013"))//codice autorizzazione
					rc=d.DIA(rc,16,codFiscDichiarante,"1013","XXB63","","");				
		}	

		
		// The dichiarante and the spouse may not carry the same code as the sostituto. Both cases
		// report 2121 at codGravConferma, and the spouse case runs only when a spouse code exists.
		if(BS("Codice fiscale del soggetto dichiarante").trim().equals(BS("Codice fiscale del sostituto").trim()))
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2121","XXB02","","");

		if (BS("Codice Fiscale Coniuge").trim().length()>0 && BS("Codice Fiscale Coniuge").trim().equals(BS("Codice fiscale del sostituto").trim()))
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2121","XXB88","","");

		//controllo codice fiscale
		String CF10="";
		// Only codes longer than nine characters are tested for the PROG REC N prefix, which marks
		// a missing code. Such a code yields 1014 instead of the 1055 given to an invalid code.
		if (codFiscDichiarante.length()>9) 
			CF10=codFiscDichiarante.substring(0,10);
		boolean isCfAssente=CF10.equals("PROG REC N");					
		if(!(isCfAssente) && !Util.controlloCF(codFiscDichiarante))
			rc=d.DIA(rc,16,codFiscDichiarante,"1055","XXB02",codFiscDichiarante,"");
		if(isCfAssente)
			rc=d.DIA(rc,16,codFiscDichiarante,"1014","XXB02","","");

		// Mandatory identity fields of the dichiarante, each reported with 1016 against its XXB
		// position label.
		if (BS("Cognome Dic").trim().length()==0)			
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB18","","");
		if (BS("Nome Dic").trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB19","","");
		if (BS("Sesso Dic").trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB20","","");
		if (BI("Data di nascita Dic")==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB21","","");
		if (BS("Comune o stato estero di nascita Dic").trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB22","","");
		if (BI("Stato civile del soggetto dichiarante")==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB24","","");

		// Residence and domicile of the dichiarante are checked here; the spouse ones only in the
		// else branch below.
		rc=Util.aggRc(rc,controllaTRecB_Residenza(1));
		rc=Util.aggRc(rc,controllaTRecB_DomicilioFiscale(1));
		
		// controllaTRecB_Caselle may set the signature boxes before checking them, but only under
		// ASSISTENZA.
		rc=Util.aggRc(rc,controllaTRecB_Caselle());

		// With no spouse code and a joint-declaration box other than 1, any data at positions
		// 88–130 is refused with 2841. Otherwise the spouse code and identity fields become
		// mandatory (2967, with 1016 for marital status), and the spouse residence and domicile
		// are checked.
		if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && (BI("Casella dichiarazione congiunta")!=1)){//soggetto non coniugato e non dichiarazione congiunta non valorizzata
            if (Util.esisteAlmenoUnCampo(recordB, 88, 130))
            	rc=d.DIA(rc,16,codFiscDichiarante,"2841","XXB10","",""); //campi del coniuge non vuoti senza codice fiscale del coniuge
		}
		else{
			if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))//controllo codice fiscale obbligatorio se soggetto coniugato 
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB88","","");				
			if (BS("Cognome Con").trim().length()==0)			
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB89","","");
			if (BS("Nome Con").trim().length()==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB90","","");
			if (BS("Sesso Con").trim().length()==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB91","","");
			if (BI("Data di nascita Con")==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB92","","");
			if (BS("Comune o stato estero di nascita Con").trim().length()==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"2967","XXB93","","");
			if (BI("Stato civile del  Con")==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"1016","XXB95","","");
			rc=Util.aggRc(rc,controllaTRecB_Residenza(2));
			rc=Util.aggRc(rc,controllaTRecB_DomicilioFiscale(2));
		}

		rc=Util.aggRc(rc,controllaTRecB_Sostituto());

		// Marital status 7 or 8 requires quadro TD (2934), and TD is refused for any other status
		// (2924). When TD exists, controllaTD then runs.
		if ((BI("Stato civile del soggetto dichiarante")==7 || BI("Stato civile del soggetto dichiarante")==8) && !dich.esisteQuadro("TD"))
			rc=d.DIA(rc,16,codFiscDichiarante,"2934","XXB","","");

		if ((BI("Stato civile del soggetto dichiarante")!=7 && BI("Stato civile del soggetto dichiarante")!=8) && dich.esisteQuadro("TD"))
			rc=d.DIA(rc,16,codFiscDichiarante,"2924","XXB","","");

		if (dich.esisteQuadro("TD"))
			rc=Util.aggRc(rc,controllaTD());

		if (!d.getInf().ASSISTENZA)
			rc=Util.aggRc(rc,controllaTRecB_Scelte()); 

		if (!d.getInf().ASSISTENZA)
			rc=Util.aggRc(rc,controllaTRecB_AssistenzaFiscale()); 

		//nomi campi riferiti ad E.E.
		int codiceCampo[]={29,33,36,101,104,107};
		for (int i=0;i<codiceCampo.length;i++){
			if(BS(codiceCampo[i]).trim().equals("EE"))
				rc=d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codiceCampo[i]),BS(codiceCampo[i]),"");
		}

		return rc;//restitusco il valore dell'rc
	}

	private int controllaTRecB_Caselle(){
		int rc=0;
		boolean esisteConiuge=false;
		// In assistance the spouse presence comes from recordB position 10 being "1". Otherwise
		// any spouse quadro among AC, BC, CC, DC, EC, FC, GC, IC, PC and RC counts.
		if (d.getInf().ASSISTENZA)//software di assistenza
			esisteConiuge=recordB.prendiValore(10).equals("1");
		else
			esisteConiuge=dich.esisteQuadro("AC")||dich.esisteQuadro("BC")||dich.esisteQuadro("CC")||dich.esisteQuadro("DC")||
			dich.esisteQuadro("EC")||dich.esisteQuadro("FC")||dich.esisteQuadro("GC")||dich.esisteQuadro("IC")||
			dich.esisteQuadro("PC")||dich.esisteQuadro("RC");		
		inserisciRecB("1","Firma del dichiarante");
		if(esisteConiuge){
			inserisciRecB("1","Casella coniuge dichiarante");
			inserisciRecB("1","Casella dichiarazione congiunta");
			inserisciRecB("1","Firma del coniuge dichiarante");		
		}

		// Outside ASSISTENZA the writes above are skipped, so this reads the incoming dichiarante
		// signature and warns 2942 when it is 0.
		if(BI("Firma del dichiarante")==0)
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2942","XXX31","","");
		return rc;
	}

	/**
	 * Checks domicile positions 28–37 for the dichiarante (tipoDic 1), or the same positions
	 * shifted by 71 for the spouse, so 30 becomes 101. Codes found there are tested against the
	 * municipal table through getAddizionaleBean.
	 */
	private int controllaTRecB_DomicilioFiscale(int tipoDic){
		int rc=0;
		int codice=0;
		int scarto=(tipoDic==1?0:71);
		String quadro=(tipoDic==1?"HD":"HC");
		codice=28+scarto;
		// Positions 28, 29 and 30 are mandatory. They get 1016 here and warning 2229 again further
		// down, so one missing field yields two codes.
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");

		codice=29+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
		codice=30+scarto;
		String codCat=BS(codice).trim();
		if (codCat.length()==0)
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
		else{//controllo saldo
			// A code whose AliquoteBean has saldo_tipologia -1 is refused with 1012 and the code
			// itself.
			AliquoteBean aliqBean=getAddizionaleBean(codCat);
			if (aliqBean.saldo_tipologia==-1)
				rc=d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
		}

		// When any of positions 32–34 is filled, the province at 33 is required, and its region
		// from ComuniProvincia.getRegDaProv limits position 31. The value 1 is allowed only with
		// region 10 or 21, and 2 only with 21. A code at 34 must have acconto_tipologia other than
		// -1.
		if(BS(32+scarto).trim().length()!=0 ||
				BS(33+scarto).trim().length()!=0 ||
				BS(34+scarto).trim().length()!=0){
			codice=33+scarto;
			if (BS(codice).trim().length()==0)
				rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
			String regione=ComuniProvincia.getRegDaProv(BS(codice));
			codice=31+scarto;
			if (BI(codice)==1 && !(regione.equals("10") || regione.equals("21") ))
				rc=d.DIA(rc,16,codFiscDichiarante,"2227",restituisciCodiceCampo(codice),BI(codice),"");
			if (BI(codice)==2 && !regione.equals("21"))
				rc=d.DIA(rc,16,codFiscDichiarante,"2706",restituisciCodiceCampo(codice),BI(codice),"");
			codice=34+scarto;
			codCat=BS(codice).trim();
			if (codCat.length()!=0){
				AliquoteBean aliqBean=getAddizionaleBean(codCat);
				if (aliqBean.acconto_tipologia==-1)
					rc=d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
			}
		}

		// A code at position 37, when present, must have acconto_tipologia other than -1.
		codice=37+scarto;
		codCat=BS(codice).trim();
		if (codCat.length()!=0){//controllo acconto/acconto 2
			AliquoteBean aliqBean=getAddizionaleBean(codCat);
			if (aliqBean.acconto_tipologia==-1)
				rc=d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
		}				

		codice=28+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
		codice=29+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
		codice=30+scarto;
		if (BS(codice).trim().length()==0)
			rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");

		// Each flag is set when any field of its three-position group (32–34 or 35–37, plus
		// scarto) is filled.
		boolean domAl311207=false,domAl010108=false;

		if(BS(32+scarto).trim().length()!=0 ||
				BS(33+scarto).trim().length()!=0 ||
				BS(34+scarto).trim().length()!=0)
			domAl311207=true;
		if(BS(35+scarto).trim().length()!=0 ||
				BS(36+scarto).trim().length()!=0 ||
				BS(37+scarto).trim().length()!=0)
			domAl010108=true;					

		//almeno una sezione valorizzata xor
		if(!XOR(domAl311207,domAl010108))
			rc=d.DIA(rc,16,codFiscDichiarante,"2705","","","");

		// A group that is started must be complete; each empty field of it gets 1016 with its
		// label.
		if(domAl311207 && (BS(32+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(32+scarto),"","");
		if(domAl311207 && (BS(33+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(33+scarto),"","");
		if(domAl311207 && (BS(34+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(34+scarto),"","");

		if(domAl010108 && (BS(35+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(35+scarto),"","");
		if(domAl010108 && (BS(36+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(36+scarto),"","");
		if(domAl010108 && (BS(37+scarto).trim().length()==0))
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(37+scarto),"","");

		return rc;
	}

	/**
	 * Checks the residence quadro (HD or HC). It covers maximum lengths of rows 1 and 5–8, and the
	 * link between rows 9/10 and the other anagraphic rows. It also covers the row 9 date range
	 * and digit-only phone numbers at positions 25/26, plus 71 for the spouse.
	 */
	private int controllaTRecB_Residenza(int tipoDic) {
		int rc=0;
		int codiceNum=0;
		
		String quadro = (tipoDic == 1) ? "HD" : "HC";
		int scarto = (tipoDic == 1) ? 0 : 71;
		
		String codice="";
		int limite=0;
		int numCaratteri=0;
	
		// lunghezza massima dei campi
		codice=quadro+"001001"+"00000001";
		// Limits are row 1 at 40, row 5 at 20, row 6 at 35, row 7 at 10 and row 8 at 35
		// characters, each breach reported as 1448.
		limite=40;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);

		codice=quadro+"005001"+"00000001";
		limite=20;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);

		codice=quadro+"006001"+"00000001";
		limite=35;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);

		codice=quadro+"007001"+"00000001";
		limite=10;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);

		codice=quadro+"008001"+"00000001";
		limite=35;
		numCaratteri=S(codice).trim().length();
		if(numCaratteri>limite) rc =d.DIA(rc, 16, codFiscDichiarante, "1448",codice,numCaratteri,limite);
		
		/*
		 * se sono valorizzati i campi 009 o 010, servono i dati anagrafici
		 */
		boolean variazioneAnagrafica_PrimaDich=false;
		
		// The code treats an S result of "0" as not filled. A filled row 9 or row 10 switches on
		// the block that requires the other anagraphic rows.
		if( (!Util.isNonValorizzato(S(quadro+"009001"+"00000001"))) || (!Util.isNonValorizzato(S(quadro+"010001"+"00000001"))) ) variazioneAnagrafica_PrimaDich=true;
		
		// With rows 9 or 10 filled, rows 1, 2, 3, 4 and 6 are required, and row 3 must be a
		// catastal code known to ComuniProvincia. Without them, the same rows must be empty
		// (2225).
		if(variazioneAnagrafica_PrimaDich){
			if(S(quadro+"001001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"001001"+"00000001","","");
			if(S(quadro+"002001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"002001"+"00000001","","");
			//controllo codice catastale
			codice=S(quadro+"003001"+"00000001").trim();
			if(codice.equals("0")){
				rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"003001"+"00000001","","");
				}
			else if(!ComuniProvincia.esisteCodCat(codice)) rc =d.DIA(rc, 16, codFiscDichiarante, "1012",quadro+"002001"+"00000001",codice,"");
			if(L(quadro+"004001"+"00000001") == 0)  rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"004001"+"00000001","","");
			if(S(quadro+"006001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "1016",quadro+"006001"+"00000001","","");
		}
		else{
			if(!S(quadro+"001001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"001001"+"00000001","","");
			if(!S(quadro+"002001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"002001"+"00000001","","");
			//controllo codice catastale
			codice=S(quadro+"003001"+"00000001").trim();
			if(!codice.equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"003001"+"00000001","","");
			if(L(quadro+"004001"+"00000001") != 0)  rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"004001"+"00000001","","");
			if(!S(quadro+"006001"+"00000001").equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "2225",quadro+"006001"+"00000001","","");
		}

		/*
		 * la data del campo 009, se presente, deve essere compresa tra 01012012 e 31122013
		 */
		if(( L(quadro+"009001"+"00000001") !=0 )&& !Util.isData1compresatraData2eData3(S(quadro+"009001"+"00000001"),"01012012","31122013")){
			// Row 9, when nonzero, must lie within the fixed date range passed to
			// isData1compresatraData2eData3, else 1012 with its value.
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012", quadro+"009001"+"00000001", S(quadro+"009001"+"00000001"),"");
		}
		
		// telefono, se presente (check numerico)
		codiceNum = 25+scarto;
		// Phone and mobile numbers, when given, must satisfy Util.isNumericoAssoluto, else 1011
		// with the value.
		String tel=BS(codiceNum).trim();
		if(tel.length() != 0 && !Util.isNumericoAssoluto(tel)) 
			rc =d.DIA(rc, 16, codFiscDichiarante, "1011",restituisciCodiceCampo(codiceNum),tel,"");
		
		// cellulare, se presente (check numerico)
		codiceNum = 26+scarto;
		String cel=BS(codiceNum).trim();
		if(cel.length() != 0 && !Util.isNumericoAssoluto(cel)) 
			rc =d.DIA(rc, 16, codFiscDichiarante, "1011",restituisciCodiceCampo(codiceNum),cel,"");		
			
		return rc;
	}

	private int controllaTRecB_Scelte() {
		int rc=0;
		//1. CONTROLLO SE VALORIZZATE SCELTE (campi 38-49 e 109-120)
		boolean verificaScelteSostituto=false;
		
		int rcAppo = codGravConferma;
		// With supplier type 1, the choice report below is forced to severity 16 instead of
		// codGravConferma.
		if(getTipoFornitore()==1) rcAppo = 16;
			
		if (BI("Soggetto che ha prestato l'assistenza fiscale") == 1 && 
				(Util.esisteAlmenoUnCampo(recordB, 38, 49) || Util.esisteAlmenoUnCampo(recordB, 109, 120))){
			String codice="XXX20";
			// The label points at the dichiarante range when that holds data (XXB49), else at
			// spouse position 120 (XXX20).
			if (Util.esisteAlmenoUnCampo(recordB, 38, 49)) codice = "XXB49";
			rc =d.DIA(rc, rcAppo, codFiscDichiarante, "2021",codice,"","");
			// Only a severity of 8 lets the choice sections below still run for a type 1 soggetto.
			if (rcAppo==8) verificaScelteSostituto=true;
		}
			
		//Se soggetto che ha prestato l'assistenza fiscale non è un sostituto...
		if ( ((BI("Soggetto che ha prestato l'assistenza fiscale") != 1) || verificaScelteSostituto )){
			// Scelte starts at position 38 for the dichiarante and 109 for the spouse. The spouse
			// section runs only when the spouse box is 1.
			Sezione sez = new 	Scelte(d,doc,38);
			sez.liquida();
			
			//Se c'è la casella coniuge del dichiarante...
			if(BI("Casella coniuge dichiarante") == 1){
				sez = new 	Scelte(d,doc,109);
				sez.liquida();
			}
		}
				
		//2.1 CONTROLLO SE VALORIZZATE SCELTE ULTERIORI DESTINATARI 5/1000.
		verificaScelteSostituto=false;

		// Same pattern for the 5/1000 destinations, with record B ranges 50–62 and 121–133 and
		// code 2117.
		if (BI("Soggetto che ha prestato l'assistenza fiscale") == 1 && (Util.esisteAlmenoUnCampo(recordB, 50, 62) || Util.esisteAlmenoUnCampo(recordB, 121, 133))){
			String codice="XXX33";
			if (Util.esisteAlmenoUnCampo(recordB, 50, 62)) codice = "XXB62";
			rc =d.DIA(rc, rcAppo, codFiscDichiarante, "2117",codice,"","");
			if (rcAppo==8) verificaScelteSostituto=true;
		}
		
		//Se soggetto che ha prestato l'assistenza fiscale non è un sostituto...
		if ( (BI("Soggetto che ha prestato l'assistenza fiscale") != 1) || verificaScelteSostituto ){
			// The 5/1000 sections are configured by resource name, one for each person.
			Sezione sez = new 	ScelteCinque(d, doc, "73013_CinquePerMille_Dic");
			sez.liquida();
		
			//Se c'è la casella coniuge del dichiarante...
			if(BI("Casella coniuge dichiarante") == 1){
				sez = new 	ScelteCinque(d, doc, "73013_CinquePerMille_Con");
				sez.liquida();
			}
		}
		return rc;
	}

	/**
	 * Checks the sostituto block of record B. The code must be present, and valid unless it is the
	 * fixed string also tested at BS(63). Either surname and name or a denominazione must be
	 * given, and not both. Municipality, province and address must be filled, and the CAP may not
	 * be "0".
	 */
	private int controllaTRecB_Sostituto() {
		int rc=0;
		if(Util.isNonValorizzato(BS("Codice fiscale del sostituto"))) rc =d.DIA(rc, 16, codFiscDichiarante, "1014","XXB63","","");
		else if(!BS("Codice fiscale del sostituto").trim().equals("20137302013") && !Util.controlloCF(BS("Codice fiscale del sostituto"))) rc =d.DIA(rc, 16, codFiscDichiarante, "1013","XXB63","","");
		
		/*
		 * devono essere valorizzati cognome e nome oppure la denominazione
		 */
		boolean noCognome = Util.isNonValorizzato(BS("Cognome del sostituto"));
		boolean noNome = Util.isNonValorizzato(BS("Nome del sostituto"));
		boolean noDenominazione = Util.isNonValorizzato(BS("Denominazione del sostituto"));
		
		// Nothing given yields 2853. A denominazione mixed with a surname or a name yields 2854 or
		// 2855. Without a denominazione, surname and name must come together, with 1016 on the
		// missing one.
		if(noCognome && noNome && noDenominazione) rc =d.DIA(rc, 16, codFiscDichiarante, "2853","XXB","","");
		if((!noCognome) && (!noDenominazione)) rc =d.DIA(rc, 16, codFiscDichiarante, "2854","XXB","","");
		if((!noNome) && (!noDenominazione)) rc =d.DIA(rc, 16, codFiscDichiarante, "2855","XXB","","");
		
		if(noDenominazione){
			if(noCognome && (!noNome)) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB65","","");
			if(noNome && (!noCognome)) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB64","","");
		}

		if(BS("Comune  del sostituto").trim().length()==0) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB67","","");
		if(BS("Sigla della provincia del sostituto").trim().length()==0) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB68","","");
		if(BS("Indirizzo del sostituto").trim().length()==0) rc =d.DIA(rc, 16, codFiscDichiarante, "1016","XXB71","","");

		String cap=BS("Cap  del sostituto").trim();
		if(cap.equals("0")) rc =d.DIA(rc, 16, codFiscDichiarante, "1011","XXB73",cap,"");
		return rc;
	}

	/**
	 * For each record B position in the range string, compares the box value with the severity
	 * stored for it. A box at 1 with a stored severity below 12, or a box at 0 with a stored 12,
	 * warns 1019. Labels use XXB below 100 and XXX plus the last two digits otherwise, so 134
	 * becomes XXX34.
	 */
	private int controlloCodiciEclusione(int rc,int[] flagEsclusione,String range){
		int[] valori = Util.generaValoriDaRange(range);
		for(int i=0;i<valori.length;i++){
			if(BI(valori[i])==1 && flagEsclusione[valori[i]]<12)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante, "1019",(valori[i]<100)?"XXB"+valori[i]:("XXX"+valori[i]%100),BS(valori[i]),"0");
			if(BI(valori[i])==0 && flagEsclusione[valori[i]]==12)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante, "1019",(valori[i]<100)?"XXB"+valori[i]:("XXX"+valori[i]%100),BS(valori[i]),"1");
		}				
		return rc;
	}

	/**
	 * True when any C module has a row 6–8 with column 2 above 0 and column 1 zero, or any D
	 * module has row 3 or row 5 column 2 above 0. The result is passed to DetrazioniLavoro for the
	 * same person.
	 */
	private boolean verificaCondizionePerDetrazioneAltriRedditi(int i) {
		boolean detrAltriRedditi=false;
		
		// Index 1 selects the dichiarante quadri (CD, DD), and any other value selects the spouse
		// ones (CC, DC).
		String quadroC = (i == 1) ?  "CD" : "CC";
		String quadroD = (i == 1) ?  "DD" : "DC";
		String riga="";
		String modulo="";
		int indmod=0;	
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		
		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = mod(indmod);
			for (int j = 6; j <= 8; j++) {
					riga=Util.formNum(3,j);
					if (L(quadroC+riga+"002"+modulo ) > 0 && L(quadroC+riga+"001"+modulo ) == 0) detrAltriRedditi = true;
			}
		}
			
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8,indmod);
			if (L(quadroD +"003002"+modulo) > 0 || L(quadroD +"005002"+modulo) > 0)	detrAltriRedditi = true;
		}
		
		return detrAltriRedditi;
	
	}

	private boolean isCFEscluso(String cf){
		//Codici fiscali esclusi
		String[] cf_esclusi={"97210890584",	"06363391001",	"97181460581",	"80198830582",	"95031190630",
							 "80427570587",	"80202870582",	"80218670588",	"80207790587",	"00472690585",	
							 "92000450582",	"80020250488",	"80211730587",	"80213330584",	"97047140583",
							 "80415740580",	"97420690584",	"80185250588",	"80425650589",	"80184430587",
							 "80242250589",	"97099470581",	"80230390587",	"97532760580",	"80237250586",
							 "80188210589",	"80188230587",	"80185110584",	"91009730598",	"97474140585"};
		
		for(int i=0;i<cf_esclusi.length;i++) 
			if (cf_esclusi[i].equals(cf)) return true;
		
		return false;
	}

	/**
	 * Tells whether record M holds any field of the ordinary set. liquidaRecordM uses it to refuse
	 * ordinary fields in an integrative declaration (2691).
	 */
	private boolean esistonoCampiOrdinari(){
		//verifica se almeno un campo del quadro FM è valorizzato
		int[] campiNumerici= {70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,87,89,92,94,95,
				 			  96,97,98,99,100,101,102,103,104,106,108,109,110,111,112,113,114,
							  115,116,117,118,119,120,121,122,123,124,125,126,127,128,129}; // non comprende 86 e 88
	
		int[] campiAlfaNumerici= {86,88,91,93,105,107};

		String col="";

		// campi numerici
		for(int i=0; i<campiNumerici.length;i++){
			col=Util.formNum(3,campiNumerici[i]);
	
			// An exception from L on a numeric field also counts as filled, and returns at once.
			try{
				if(L("FM"+"001"+col+"00000001") != 0){
					return true;
				}
			}//end try
			catch(Exception e){
				return true;
			}
		}//end for

		// campi alfa-numerici
		for(int i=0; i<campiAlfaNumerici.length;i++){
			col=Util.formNum(3,campiAlfaNumerici[i]);
			// Alphanumeric fields count as filled when their value is anything but "0".
			if(!(S("FM"+"001"+col+"00000001").equals("0"))){
				return true;
			}
		}//end for 
		return false;
	}

	/**
	 * @return the recordM
	 */
	public RecordParser getRecordM() {
		// Returns the record M parser that controllaCaricaFissaM reads.
		return recordM;
	}

	public String getVersione() {
		return "1.0.3";
	}

	/**
	 * Fixes the presentation year, derives the reference year as one less, stores the assistance
	 * flag and calls d.azzeraRC(). It then picks the CONFERMA severity: 16 in assistance, 8 when
	 * the confirm flag of record B is 1, otherwise 14. Both entry points call it after creating
	 * doc and before any check.
	 */
	private void impostaCostanti(boolean assistenza){
		d.getInf().ANNO_PRESENTAZIONE=2013;
		d.getInf().ANNO_RIFERIMENTO=d.getInf().ANNO_PRESENTAZIONE-1;
		d.getInf().ASSISTENZA=assistenza;
		d.azzeraRC();
		if(d.getInf().ASSISTENZA) d.getInf().CONFERMA=16;
		else if(BI("Flag conferma")==1) d.getInf().CONFERMA=8;
		else d.getInf().CONFERMA=14;
	}

	/**
	 * The table description for the catastal code is split on '*' and the pieces are handed to
	 * AliquoteBean. Callers then test its saldo_tipologia and acconto_tipologia for -1.
	 */
	protected AliquoteBean getAddizionaleBean(String codcat) {
		
		if ( tabCatastali == null ) {
			tabCatastali = new UtilizzaRisorsa("addizionali_comunali_13");
		}
		
		return new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
	}

	/**
	 * Writes XD (column 001) or YD (column 002) rows 1–3 from the type 7 income of quadro D row 4.
	 * These hold totals, base, excess, tax at 23%, balance and the regional surcharge. liquidaF
	 * and the PL checks read these rows, so both entry points call this before them.
	 */
	private void impostaDatiAttivitaSportive(String quadro){
		
		/*
		 * Calcola e inserisce i totali, l'IRPEF e l'addizionale regionale
		 * per i redditi di tipo 7 del quadro D (dichiarante o coniuge)
		 */
		int numMaxMod=0;
		String mod1="00000001";
		String provincia_residenza="";
		float C1=(float)0.0;
		float C3=(float)0.0;
		float C4=(float)0.0;
		float R1=(float)0.0;
		float R2=(float)0.0;
		float R3=(float)0.0;
		float A1=(float)0.0;
		float A2=(float)0.0;
		float A3=(float)0.0;
		int casiPart=0;
		String quadroFam="PD";
		String quadroC="CD";
	
		//Gestione cedolare secca
		long cedolare_Secca=0;
		//imponibile per calcolo agevolazioni per l'abitazione principale, 
		//imponibile per l'applicazione delle detrazioni per oneri detraibili
		long imponibile_per_agevolazioni=0;
		
		String QuadroD;
		String QuadroF;
		String XD;
		String colonna;
				
		// Anything other than DD selects the spouse set, so callers pass only DD or DC.
		if(quadro.equals("DD")) {
			colonna="001"; //dichiarante
			QuadroD = "DD";
			QuadroF = "FD";
			XD = "XD";
			casiPart=BI("Casella casi particolari addizionale regionale al 31122012 Dic");
			provincia_residenza=BS("Sigla della provincia di residenza al 31122012 Dic").trim();
			if(provincia_residenza.equals("")) provincia_residenza=BS("Sigla della provincia di residenza Dic");
			//Gestione cedolare secca
			cedolare_Secca=L("PL"+"006001"+mod1);
			// PL006 and PL071 of the same column feed the AddizionaleRegionale calculation below,
			// together with the special-case box and the province.
			imponibile_per_agevolazioni=L("PL"+"071001"+mod1);
		}//end if
		else{
			colonna="002"; //coniuge
			QuadroD = "DC";
			QuadroF = "FC";
			XD = "YD";
			casiPart=BI("Casella casi particolari addizionale regionale al 31122012 Con");
			provincia_residenza=BS("Sigla della provincia di residenza al 31122012 Con").trim();
			if(provincia_residenza.equals("")) provincia_residenza=BS("Sigla della provincia di residenza Con");
			quadroFam = "PC";
			quadroC="CC";
			
			//Gestione cedolare secca
			cedolare_Secca=L("PL"+"006002"+mod1);
			imponibile_per_agevolazioni=L("PL"+"071002"+mod1);
		}//end else
				
		//1. TOTALI DEI REDDITI DI TIPO 7 DEL QUADRO D
		numMaxMod=dich.maxModuliDaQuadro(QuadroD);
		// Only rows whose column 1 is 7 contribute to C1 (column 2) and R1 (column 4).
		for(int indmod=1;indmod<=numMaxMod;indmod++){
			String mioModello=Util.formNum(8,indmod);
			
			//solo redditi di tipo 7
			if ( F(QuadroD+"004001"+mioModello)==7) {
				C1+=F(QuadroD+"004002"+mioModello);
				R1+=F(QuadroD+"004004"+mioModello);
			}
		}//end indmod
		A1=F(QuadroF+"002004"+mod1);
		
		//2. BASE IMPONIBILE
		//se C1 <= 7500 allora C3=0
		if( C1 <= (float)7500.00 )
			C3 = (float) 0.00;
		
		//se C1 > 7500 e C1 <=28158 allora C3 = C1-7500
		if ( C1 > (float)7500.00 && C1 <= (float)28158.00)
			C3 = C1-(float)7500.00;
		
		//se C1 > 28158 allora C3 = 20658 	
		if ( C1 > (float)28158.00)
			C3 = 	(float)20658.00;
		
		
		//3.  C4=CALCOLO L ECCEDENZA OLTRE 28158
		C4=C1-(float)28158.00; 
		// Example: C1 30000 gives C3 20658 and C4 1842; C1 20000 gives C3 12500 and C4 0; C1 7000
		// gives C3 0.
		if (C4 < 0 ) C4=(float)0.00;
	
		
	
		//4. R2=CALCOLO L IRPEF
		R2= (float)Math.round(C3*0.23);
		
		//5. R3=R1-R2
		R3=R1-R2;
		// R2 is round(C3 * 0.23), so 12500 gives 2875. R3 = R1 - R2 is floored at zero.
		if(R3<0) R3=(float)0.00; 
		
		//calcolo A2 -- A3=A1-A2
		FamiliariAcarico fac = new FamiliariAcarico(d,doc, quadroFam, "", true);
		
		double detrazioneBolzano=0.00;
		// The Bolzano detraction from FamiliariAcarico is applied only for province BZ, and is 0
		// otherwise.
		if(provincia_residenza.equals("BZ")) detrazioneBolzano=fac.restituisciDetrazioneBolzano();
		// AddizionaleRegionale receives C3 rounded and the column number. A2 is its result, and A3
		// = A1 - A2 is floored at zero.
		AddizionaleRegionale ac = new AddizionaleRegionale(d, doc, "PL", 72, Integer.parseInt(colonna), Math.round(C3), provincia_residenza, detrazioneBolzano, cedolare_Secca, casiPart, imponibile_per_agevolazioni);
		A2=ac.calcolaAddizionaleRegionale();
		A3=A1-A2;
		if (A3<0) A3=(float)0.00;
		
		//PRINT
		inserisciCampo(XD +"001001"+mod1,C1);
		inserisciCampo(XD +"001003"+mod1,C3);
		inserisciCampo(XD +"001004"+mod1,C4);

		inserisciCampo(XD +"002001"+mod1,R1);
		inserisciCampo(XD +"002002"+mod1,R2);
		inserisciCampo(XD +"002003"+mod1,R3);
				
		inserisciCampo(XD +"003001"+mod1,A1);
		inserisciCampo(XD +"003002"+mod1,A2);
		inserisciCampo(XD +"003003"+mod1,A3);
	
	}

	/**
	 * Sums column 3 of the C rows 1–3 whose column 1 is 3, across all modules.
	 * restituisciRedditoComplessivo and the lsuNonConcorre test compare it with the other income.
	 */
	private long restituisciRedditoLsu(String quadro) {
		int numMaxMod = getDichiarazione().maxModuliDaQuadro(quadro);
		long retValue = 0;
		for (int indmod = 1; indmod <=  numMaxMod; indmod ++) {
			String mioModello =  Util.formNum(8, indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga =  Util.formNum(3, indriga);
				if(I(quadro + miaRiga + "001" + mioModello) == 3 )
					retValue += L(quadro + miaRiga + "003" + mioModello);
			}
		}
		return retValue;
	}

	/**
	 * @param quadro Tipo di quadro è solo il quadro C
	 * @return True se è stata compilata almeno una casella con tipo reddito
	 * uguale a 4 "frontaliere"
	 */
	private boolean presenzaFrontalieri(String quadro) {
		// Stops at the first C row 1–3, in any module, whose column 1 is 4.
		int numMaxMod = getDichiarazione().maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <=  numMaxMod; indmod ++) {
			String mioModello =  Util.formNum(8, indmod);
			for (int indriga=1;indriga<=3;indriga++) {
				String miaRiga =  Util.formNum(3, indriga);
				if(I(quadro + miaRiga + "001" + mioModello) == 4 )
					return true;
			}
		}
		return false;
	}

	/**
	 * Scans rows 1–57 of PR for the column in module 1 and stops at the first nonzero one.
	 */
	private boolean presenzaPR(String col) {
		// Se vi è presenza in uno dei campi, ritorna true
		for(int indriga=1; indriga<=57; indriga++){
			if (D("PR"+Util.formNum(3, indriga)+col+"00000001")!=0)
				return true;
		}
		return false;
	}

	/**
	 * @param colonna
	 * @param isSaldo
	 * @return
	 * L'importo al rigo 11 della colonna indicata del quadro PL (saldo) o PR
	 * - Rigo PL 6 col A (cedolare 21)
	 * - Rigo PL 6 col B (cedolare 19)
	 */
	private long restituisciRedditoRiferimento(String colonna, boolean isSaldo) {
		// Sum of row 11 of the chosen prospect and the PL row 6 cedolare columns A and B for the
		// same person, which always come from PL. Example: PR row 11 at 20000 with PL006A at 3000
		// and PL006B at 1000 gives 24000.
		String prospetto = isSaldo ? "PL" : "PR";
		String colCedolare21 = "";
		String colCedolare19 = "";
		if(colonna.equals("001")){
			colCedolare21 = "A01";
			colCedolare19 = "B01";
		}
		else{
			colCedolare21 = "A02";
			colCedolare19 = "B02";
		}
		return L(prospetto+"011"+colonna+"00000001")
				+L("PL006"+colCedolare21+"00000001")
				+L("PL006"+colCedolare19+"00000001");

	}

	private void impostaDatiQuadroC(String quadro) {
		String mioModello,miaRiga,mod1="00000001",quadroC,ZC,XC;
		float sezI=0,sezII=0,lavDip=0,pens=0,totLavDipConDeduz=0, frontalieri =0;
		float altriRedditi =0;
		String colonna = quadro.equals("CD")?("001"):("002"); 

		float lavSoc = 0;
		if (quadro.equals("CD")) {
			quadroC = "CD";
			ZC = "ZC";
			XC = "XC";
		}
		else {
			quadroC = "CC";
			ZC = "SC";
			XC = "YC";
		}
		int numMaxMod = getDichiarazione().maxModuliDaQuadro(quadroC);
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			mioModello = Util.formNum(8, indmod);
			// Rows 1–3 of each module: a column 1 type of 0 or 2 goes to employee income, 1 to
			// pensions, 3 to lavSoc and 4 to frontier income; column 3 holds the amount.
			for (int indriga=1;indriga<=3;indriga++) {
				miaRiga = Util.formNum(3, indriga); 
				sezI += F(quadroC + miaRiga + "003" + mioModello);
				if (F(quadroC + miaRiga + "001" + mioModello) == 0 || F(quadroC + miaRiga + "001" + mioModello) == 2)
					lavDip += F(quadroC + miaRiga + "003" + mioModello);
				if (F(quadroC + miaRiga + "001" + mioModello) == 1)
					pens += F(quadroC + miaRiga + "003" + mioModello);
				if (F(quadroC + miaRiga + "001" + mioModello) == 3)
					lavSoc += F(quadroC + miaRiga + "003" + mioModello);
				if (F(quadroC + miaRiga + "001" + mioModello) == 4)
					frontalieri += F(quadroC + miaRiga + "003" + mioModello);
			}
			for (int indriga=6;indriga<=8;indriga++) {
				miaRiga = Util.formNum(3, indriga);
				sezII += F(quadroC + miaRiga + "002" + mioModello);
			}
		}
		// Other income is PL rows 1–5 of this column minus the type 3 amount. Above 9296 the flag
		// XC/YC 005001 is 0, else 1. Example: rows 1–5 at 12000 with 4000 of type 3 give 8000, so
		// the flag is 1.
		altriRedditi = F("PL001"+colonna+mod1)+F("PL002"+colonna+mod1)+F("PL003"+colonna+mod1)
			+F("PL004"+colonna+mod1)+F("PL005"+colonna+mod1)
			-lavSoc;
		if (altriRedditi > 9296.00f)
			inserisciCampo(XC + "005001" + mod1,0.00F);
		else
			inserisciCampo(XC + "005001" + mod1,1.00F);
		// al reddito frontaliere si sottrae la franchigia di 6700
		frontalieri -= 6700.00f;
		// Frontier income counts only above 6700: 10000 adds 3300 to employee income, and 5000
		// adds nothing.
		if(frontalieri < 0F)frontalieri = 0f;
		lavDip+=frontalieri;
		totLavDipConDeduz = lavDip;	
		// This reads back the flag written just above. With flag 0 the type 3 income joins the
		// employee total in XC/YC 005005.
		if (F(XC + "005001" + mod1) == 0)
			totLavDipConDeduz += lavSoc;
		inserisciCampo(ZC + "005001" + mod1,lavSoc);
		inserisciCampo(ZC + "005002" + mod1,sezI);
		inserisciCampo(ZC + "009001" + mod1,sezII);
		inserisciCampo(XC + "005003" + mod1,lavDip);
		inserisciCampo(XC + "005004" + mod1,pens);
		inserisciCampo(XC + "005005" + mod1,totLavDipConDeduz);
	}

	/**
	 * Float writer. Values are rounded with Math.round (12.5 becomes 13) and written when
	 * currentSystem is 0 or the code starts with R, X, S, Y or Z. Otherwise nothing is written and
	 * false is returned, so PL, PR and quadro fields keep their stored value in other systems.
	 */
	private boolean inserisciCampo(String codice, float valore) {
		if (BaseTelem.currentSystem == 0) {
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			return true;
		}
		if ((codice.substring(0, 1).equals("R")) || (codice.substring(0, 1).equals("X")) || (codice.substring(0, 1).equals("S")) || (codice.substring(0, 1).equals("Y")) || (codice.substring(0, 1).equals("Z"))) {
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			return true;
		}
		return false;
	}

	/**
	 * String writer. It writes the trimmed value under the ASSISTENZA flag, or for codes starting
	 * with R, X, S, Y or Z. It tests the ASSISTENZA flag, whereas the float version tests
	 * currentSystem.
	 */
	private boolean inserisciCampo(String codice, String valore) {
		if (d.getInf().ASSISTENZA) {
			dich.scriviValoreCampo(codice, valore.trim());
			return true;
		}
		if ((codice.substring(0, 1).equals("R")) || (codice.substring(0, 1).equals("X")) || (codice.substring(0, 1).equals("S")) || (codice.substring(0, 1).equals("Y")) || (codice.substring(0, 1).equals("Z"))) {
			dich.scriviValoreCampo(codice, valore.trim());
			return true;
		}
		return false;
	}

	private boolean isCodiceSedeSostituto(String valore) {
		if (valore.trim().length() != 3) 
			return false;

		for (int i = 0; i < 3; i++) 
			if (!Character.isDigit(valore.charAt(i)))
				return false;

		return true;
	}

	/**
	 * Per-quadro assistance entry. It creates doc, forces the confirm, 12 and incoherence
	 * severities to 16, installs a fresh Inf, sets constants with ASSISTENZA on and rebuilds the
	 * derived XD/YD and XC/YC/ZC/SC fields before dispatching on the quadro. AN runs the record B
	 * checks, each data quadro runs its own checks, PL rebuilds both prospects and the messages,
	 * and TT checks the closing quadro.
	 */
	public void liquidaAssistenza(String quadro,String modulo) {
		doc = new ContenutoDocumento(recordB, dich);
		codGravConferma = 16;
		codGrav12 = 16;
		codGravDatiIncoerenti = 16;
		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
		// The new Inf must be in place before impostaCostanti, which writes its fields.
		d.newIstance(new Inf());
		impostaCostanti(true);
		if(dich.esisteQuadro("DD"))impostaDatiAttivitaSportive("DD");
		if(dich.esisteQuadro("DC"))impostaDatiAttivitaSportive("DC");
		if(dich.esisteQuadro("CD"))impostaDatiQuadroC("CD");
		if(dich.esisteQuadro("CC"))impostaDatiQuadroC("CC");
		if (quadro.equals("AN"))
			controllaTRecB();
		else if (quadro.equals("PD"))
			{liquidaFamiliari("PD");
			liquidaFamiliariBis();}
		else if (quadro.equals("PC"))
			{liquidaFamiliari("PC");
			liquidaFamiliariBis();}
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
		// PL and PR are deleted first, so the prospects are rebuilt from the quadri alone. The
		// exclusion check and the message summary follow.
		if (quadro.equals("PL")) {
			dich.eliminaQuadro("PL");
			dich.eliminaQuadro("PR");
			liquidaPL();
			liquidaPLEsclusione();
			addMessaggi();
		}
		if (quadro.equals("TT"))
			liquidaTT();
	}

	private void liquidaTT() {
		// TT row 1 column 1 equal to "0" is reported with 2300 at severity 16.
		if ((dich.prendiValoreCampo("TT00100100000001")).equals("0"))
			d.DIA(0, 16, codFiscDichiarante, "2300", "", "", "");
	}

	/**
	 * Builds one summary text from the message quadri ND (dichiarante) and NC (spouse). Each
	 * field's row selects a description in 73013_messaggi, and the field value is appended unless
	 * it is "1". The text is stored in PL row 170 column 1.
	 */
	private void addMessaggi() {
		 String messaggioTotale ="";
		 UtilizzaRisorsa mes = new UtilizzaRisorsa("73013_messaggi");
		 Vector<Campo> codiciMesDic = dich.ricavaCampoDaQuadro("ND");
		 if (codiciMesDic !=null && codiciMesDic.size() > 0)
		 	messaggioTotale +="DICHIARANTE: -----";
		 for(Iterator<Campo> iterator = codiciMesDic.iterator();iterator.hasNext();) {
			 Campo campo = iterator.next();
			 messaggioTotale += " "+mes.getDescrizione(campo.getRiga())+" "+
			 				(campo.getValore().equals("1")?"":campo.getValore()) +" --------- ";
		 }
		 Vector<Campo> codiciMesCon = dich.ricavaCampoDaQuadro("NC");
		 if (codiciMesCon !=null && codiciMesCon.size() > 0)
		 	messaggioTotale +=" ----- CONIUGE: -----";
		 for(Iterator<Campo> iterator = codiciMesCon.iterator();iterator.hasNext();) {
			 Campo campo = iterator.next();
			 messaggioTotale += " "+mes.getDescrizione(campo.getRiga())+" "+
			 				(campo.getValore().equals("1")?"":campo.getValore()) +" --------- ";
		 }
		 dich.scriviValoreCampo("PL17000100000001", messaggioTotale);	     
	}

	private void inserisciCampi(Dichiarazione dich, HashMap<String,String> dicTemp) {
		for (Iterator<String> iterator = dicTemp.keySet().iterator();iterator.hasNext();) {
			String key =  iterator.next();
			dich.scriviValoreCampo(key, dicTemp.get(key));
		}
		
	}

	private HashMap<String,String> salvaCampi(String[] lista, Dichiarazione dich) {
		HashMap<String,String> out = new HashMap<String,String>();
		for (int i =0;i<lista.length;i++) {
			out.put(lista[i]+"00000001", dich.prendiValoreCampo(lista[i]+"00000001"));
		}
		return out;
	}

	/**
	 * Full non-assistance run, in a fixed order. It creates doc and varGlob, sets severities and
	 * constants, and builds the derived XD/XC/ZC fields. It then checks record B, the family
	 * quadri and each data quadro (D before C), then record M and the annotations. Last come the
	 * PL/PR prospects and the exclusion check, which reads values stored in varGlob by the earlier
	 * steps. The result is the larger of the merged rc and d.restituisciRC().
	 */
	public int liquida() {
		doc = new ContenutoDocumento(recordB, dich);
		setVarGlob(new Globali());
		int rc = 0;
		// BI(8) at 1 lowers the confirm severity to 8, otherwise it is 14.
		codGravConferma = BI(8) == 1 ? 8 : 14;
		codGravDatiIncoerenti = 16;
		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
		impostaCostanti(false);
		if(dich.esisteQuadro("DD"))impostaDatiAttivitaSportive("DD");
		if(dich.esisteQuadro("DC"))impostaDatiAttivitaSportive("DC");
		if(dich.esisteQuadro("CD"))impostaDatiQuadroC("CD");
		if(dich.esisteQuadro("CC"))impostaDatiQuadroC("CC");
		rc = Util.aggRc(rc,controllaTRecB());
		if(dich.esisteQuadro("PD"))rc = Util.aggRc(rc,liquidaFamiliari("PD"));
		if(dich.esisteQuadro("PC"))rc = Util.aggRc(rc,liquidaFamiliari("PC"));
		// liquidaFamiliariBis needs PD or PC, and compares fiscal codes across both.
		if(dich.esisteQuadro("PD") || dich.esisteQuadro("PC"))rc = Util.aggRc(rc,liquidaFamiliariBis());
		if(dich.esisteQuadro("AD"))rc = Util.aggRc(rc,liquidaA("AD"));
		if(dich.esisteQuadro("AC"))rc = Util.aggRc(rc,liquidaA("AC"));
		if(dich.esisteQuadro("BD"))rc = Util.aggRc(rc,liquidaB("BD"));
		if(dich.esisteQuadro("BC"))rc = Util.aggRc(rc,liquidaB("BC"));
		if(dich.esisteQuadro("CD"))rc = Util.aggRc(rc,liquidaC("CD"));
		if(dich.esisteQuadro("CC"))rc = Util.aggRc(rc,liquidaC("CC"));
		if(dich.esisteQuadro("DD"))rc = Util.aggRc(rc,liquidaD("DD"));
		if(dich.esisteQuadro("DC"))rc = Util.aggRc(rc,liquidaD("DC"));
		if(dich.esisteQuadro("ED"))rc = Util.aggRc(rc,liquidaE("ED"));
		if(dich.esisteQuadro("EC"))rc = Util.aggRc(rc,liquidaE("EC"));
		if(dich.esisteQuadro("FD"))rc = Util.aggRc(rc,liquidaF("FD"));
		if(dich.esisteQuadro("FC"))rc = Util.aggRc(rc,liquidaF("FC"));
		if(dich.esisteQuadro("GD"))rc = Util.aggRc(rc,liquidaG("GD"));
		if(dich.esisteQuadro("GC"))rc = Util.aggRc(rc,liquidaG("GC"));
		if(dich.esisteQuadro("ID"))rc = Util.aggRc(rc,liquidaI("ID"));
		if(dich.esisteQuadro("IC"))rc = Util.aggRc(rc,liquidaI("IC"));
		// liquidaRecordM receives the rc gathered so far as its starting value and returns it
		// merged with its own codes.
		rc = Util.aggRc(rc,liquidaRecordM(rc));
		if(dich.esisteQuadro("MD"))rc = Util.aggRc(rc,liquidaAnnotazioni("MD"));
		if(dich.esisteQuadro("MC"))rc = Util.aggRc(rc,liquidaAnnotazioni("MC"));
		rc = Util.aggRc(rc,liquidaPL());
		rc = Util.aggRc(rc,liquidaPLEsclusione());
			
		return Math.max(rc,d.restituisciRC());
	}

	/**
	 * Checks the terrain quadro through SezioneTerreni on rows 1–8 of every module. Under
	 * ASSISTENZA, a spouse quadro without the spouse code is first reported with 2830.
	 */
	private int liquidaA(String quadro) {
		
		int rc = 0;
		if(d.getInf().ASSISTENZA){
			if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC") ||doc.dich.esisteQuadro("PC")))
				rc = d.DIA(rc,16,codFiscDichiarante,"2830","XXB88","","");
		}
		int n_righi=8;
		Sezione sez = new SezioneTerreni(d,doc,quadro,dich.maxModuliDaQuadro(quadro),1,n_righi,true);
		sez.liquida();
		return d.restituisciRC();
	}

	/**
	 * Each present annotation row 1–10 needs column 1 filled (2681) and exactly three characters
	 * long (2680). For example, a two-character code gives 2680 with its value.
	 */
	private int liquidaAnnotazioni(String quadro) {
		int rc = 0;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String modulo ="";
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			modulo = Util.formNum(8, indmod);
			String riga="";
			for(int rig=1; rig<=10; rig++){
				riga = Util.formNum(3, rig);
				if(S(quadro+riga+"001"+modulo).trim().length()==0 && dich.esisteQuadroRigaModello(quadro+riga+modulo) ) 
					// il dato relativo alla casella deve essere indicato 
					rc = d.DIA(rc,codGrav12,codFiscDichiarante,"2681",quadro+riga+"001"+modulo,"","");
				if(S(quadro+riga+"001"+modulo).trim().length()!=3 &&
						dich.esisteQuadroRigaModello(quadro+riga+modulo))
					// codice indicato con un numero di caratteri diverso da 3
					rc = d.DIA(rc,codGrav12,codFiscDichiarante,"2680",quadro+riga+"001"+modulo,S(quadro+riga+"001"+modulo),"");
			}
		}
		return rc;
	}

	/**
	 * Runs the building section on rows 1–10, the conventional-rent section on rows 11–14, and the
	 * search that links the two. The search gets severity 4 in assistance and CONFERMA otherwise.
	 */
	private int liquidaB(String quadro) {
		int rc = 0;

		if(d.getInf().ASSISTENZA){
			if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC") ||doc.dich.esisteQuadro("PC")))
				rc = d.DIA(rc,16,codFiscDichiarante,"2830","XXB88","","");
		}

		int n_righi=10;

		int rcAppo = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA )rcAppo = 4 ;
		
		Sezione sez = new SezioneFabbricatiPF(d,doc,quadro,dich.maxModuliDaQuadro(quadro),1,n_righi,"");
		sez.liquida();
		sez = new SezioneCanoniConvenzionaliPF(d,doc,quadro,dich.maxModuliDaQuadro(quadro),11,14);
		sez.liquida();
		sez=new RicercaCanoniConvenzionaliPF(d,doc,quadro,dich.maxModuliDaQuadro(quadro),1,n_righi,11,14,rcAppo);
		sez.liquida();
		return d.restituisciRC();
	}

	private int liquida730CasiParticolari() {
		int rc = 0;
		double comodo = 0;
		if (!d.getInf().ASSISTENZA) { 
			if (BI(145) == 1) { 
				if (!BS(63).trim().equals("20137302013")) { 
					rc = d.DIA(rc, 16, codFiscDichiarante, "2621", "XXB63", "", "");
				}
				if (BI(13) != 0) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2622", "XXB13", "", "");
				}
				comodo = D("PL15200100000001") - D("PL15100200000001");
				if ((comodo) < 0) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2623", "XXX45", "", "");
				} else {
					if (D("PL15100100000001") > 0) {
						rc = d.DIA(rc, 16, codFiscDichiarante, "2624", "XXX45", "", "");
					}
				}
				comodo = D("CD00100300000001") + D("CD00200300000001") + D("CD00300300000001") +
				D("CD00400300000001") + D("CD00500300000001") + D("CD00600300000001");
				if (comodo == 0) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2625", "XXX45", "", "");
				}
				if (BI(171) == 1) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2626", "XXX71", "", "");
				}
				if (L("FM00100000000001") != 1) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2627", "XXB63", "", "");
				}
				if (!S("FM00104800000001").trim().equals("20137302013")) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2628", "", "", "");
				}
			} else {
				if (BS(63).trim().equals("20137302013")) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "1013", "XXB63", "", "");
				}
				if (S("FM00104800000001").trim().equals("20137302013")) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2629", "", "", "");
				}
				if (L("FM00100000000001") == 1) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2630", "XXB63", "", "");
				}
			}
		}
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * With BI(145) at 1, the sum of CD rows 1–6 column 3 of module 1 may not be zero (2625).
	 * Returns the larger of rc and d.restituisciRC().
	 */
	public int liquida730CasiParticolariAssistenza() {
		int rc=0;
		double comodo = 0;
		if (BI(145)==1){
			comodo = D("CD00100300000001") + D("CD00200300000001") + D("CD00300300000001") +
			D("CD00400300000001") + D("CD00500300000001") + D("CD00600300000001");
			if (comodo == 0) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2625", "XXX45", "", "");
			}
		}
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * Checks quadro C for one person. It covers mandatory type and amount in rows 1–3 and 6–8,
	 * rows 0 and 9–15 only with matching income, and work days in row 4 against employee and
	 * pension income and 365 in total. The final rc is also stored in varGlob under the quadro
	 * name for liquidaPLEsclusione.
	 */
	private int liquidaC(String quadro)
	{
		int rc = 0;
		boolean flagSezione=false; 
		String mod1="00000001";
		String codice="";
		long valore=0;
		float comodo=0;
		boolean dichiarante=quadro.charAt(1)=='D';
		// quadri del coniuge presenti senza codice fiscale del coniuge
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) { 
			if(doc.dich.esisteQuadro("AC")||doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||
					doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC")
					||doc.dich.esisteQuadro("PC"))
			{
				rc=d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "" ); 
			}
		}
		String XC;
		String ZC;
		if (quadro.equals("CD")) { 	
			XC="XC";	ZC="ZC";
		} else { 		
			XC="YC";	ZC="SC";
		}
		int numMaxMod=dich.maxModuliDaQuadro(quadro);
		boolean presenzaRedditoDipOPens=false;
		boolean presenzaPensione=false;
		boolean presenzaLavDip=false;
		boolean alimenti=false;
		boolean spettaSicurezza=false;
		boolean redditiAssimilati=false;
		boolean redditiLavoroSezI=false;
		for(int indmod=1;indmod<=numMaxMod;indmod++)
		{
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++)
			{
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				// Only present rows are checked. A type of 0 is reported as missing (1016), and
				// types other than 1 also need column 2.
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					int tipoReddito=I(quadroRiga + "001" + mioModello);
					if (tipoReddito==0) { 
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
					} else {
						if (tipoReddito != 1) {
							redditiLavoroSezI=true; 
							if (I(quadroRiga + "002" + mioModello) == 0) {
								rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
							}
						}
					}
					// A row with no amount in column 3 is reported. Any amount marks the section
					// as filled for the rows 9–13 checks below.
					if(F(quadroRiga+"003" + mioModello)==0)
					{
						rc=d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"003"+mioModello, "", ""); 
					}
					else
					{
						flagSezione=true;
					}
					// A positive amount with a type other than 1 is what allows row 14.
					if((F(quadroRiga+"003" + mioModello)>0)&&(I(quadroRiga+"001"+mioModello)!=1)) {
						spettaSicurezza=true;
					}
					if(F(quadroRiga+"003" + mioModello)!=0){						
						presenzaRedditoDipOPens=true;						
					}
					if(tipoReddito==1){						
						presenzaPensione=true;						
					}
					if(tipoReddito==2){						
						presenzaLavDip=true;						
					}
				}
			}
			for (int indriga = 6; indriga <= 8; indriga++)
			{
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {					
					if(F(quadroRiga+"002" + mioModello)==0) {
						rc=d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"002"+mioModello, "", ""); 
					}
					else
					{
						flagSezione=true;
					}
					// Rows 6–8: type 1 with an amount sets alimenti, and type 0 with an amount
					// sets redditiAssimilati.
					if(I(quadroRiga+"001"+mioModello)==1 && F(quadroRiga+"002" + mioModello)>0 ){						
						alimenti=true;						
					}
					if(I(quadroRiga+"001"+mioModello)==0 && F(quadroRiga+"002" + mioModello)>0 ){						
						redditiAssimilati=true;						
					}
				}					
			}
		}
		codice=quadro+"000001"+mod1;
		valore=L(codice);
		if(valore!=0 && !redditiLavoroSezI && !redditiAssimilati)
		{
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2223", codice, valore, ""); 
		}	
		// LavoroStraordinario checks row 5 and is told whether the integrative box is set.
		LavoroStraordinario ls=new LavoroStraordinario(d, doc, quadro, 5, BI("Casella mod. 730 integrativo")>0);
		ls.controlla();
		codice=quadro+"009001"+mod1;
		valore=L(codice);
		// Rows 9–13 are allowed only when some income row was filled: 2877 for row 9, 2878 for
		// rows 10–12 and 2879 for row 13.
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2877", codice, valore, ""); 
		}	
		codice=quadro+"010001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, ""); 
		}
		codice=quadro+"011001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, ""); 
		}
		codice=quadro+"012001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, ""); 
		}
		codice=quadro+"013001"+mod1;
		valore=L(codice);
		if(valore!=0 && !flagSezione)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2879", codice, valore, ""); 
		}
		codice=quadro+"014001"+mod1;
		valore=L(codice);
		// Row 14 needs a positive amount of a type other than 1 on some row (2865).
		if(valore>0 && !spettaSicurezza)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2865", codice, valore, ""); 
		}
		comodo=F(ZC+"005002" + mod1)-F(XC+"005004" + mod1);
		codice=quadro+"004001"+mod1;
		valore=L(codice);
		if(valore!=0 && comodo==0)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2973", codice, valore, ""); 
		}
		// When currentSystem is 0, employee income with no employee days warns 1012.
		if(presenzaLavDip && BaseTelem.currentSystem==0){	
			if(valore==0){
				rc=d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, ""); 
			}
		}
		codice=quadro+"004002"+mod1;
		valore=L(codice);
		// Pension days in column 2 need pensions in XC/YC 005004 (2974); with currentSystem 0,
		// pensions with no pension days warn 1012.
		if(valore!=0 && F(XC+"005004" + mod1)==0)
		{
			rc=d.DIA(rc, codGrav12, codFiscDichiarante, "2974", codice, valore, ""); 
		}
		if(presenzaPensione && BaseTelem.currentSystem==0){	
			if(valore==0){
				rc=d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, ""); 
			}
		}
		comodo=F(quadro+"004001"+mod1)+F(quadro+"004002"+mod1);
		// Employee plus pension days above 365 give 2975; for example, 200 + 200 = 400.
		if(comodo>365)
		{
			rc=d.DIA(rc, 16, codFiscDichiarante, "2975", quadro+"004001"+mod1, comodo, ""); 
		}
		// Row 15 columns 1 or 2 need employee, pension, alimony or assimilated income, else 2984.
		if(((F(quadro+"015001"+mod1)>0)||(F(quadro+"015002"+mod1)>0))&&
				((!presenzaRedditoDipOPens)&&(!alimenti)&&(!redditiAssimilati)))
		{
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2984", quadro+"015"+mod1, comodo, ""); 
		}
		// Merges this rc into the varGlob value kept for the quadro, which liquidaPLEsclusione
		// reads for CD and CC.
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc));
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * Checks quadro D rows 1–7 for one person. It covers mandatory type and amounts, expenses in
	 * rows 4–5 only for types 1–3 and not above income, and the row 6 flag and amounts. It also
	 * covers the row 7 amounts and flags. The rc is merged into varGlob under the quadro name.
	 */
	private int liquidaD(String quadro)
	{
		int rc = 0;
		// quadri del coniuge presenti senza codice fiscale del coniuge
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) { 
			if(doc.dich.esisteQuadro("AC")||doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||
					doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC")
					||doc.dich.esisteQuadro("PC"))
			{
				rc=d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "" ); 
			}
		}
		boolean dichiarante=quadro.charAt(1)=='D';
		int numMaxMod=dich.maxModuliDaQuadro(quadro);
		boolean altriRedditi=false;
		for(int indmod=1;indmod<=numMaxMod;indmod++)
		{
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 7; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro + riga;
				if (dich.esisteQuadroRigaModello(quadroRiga + modello)) {
					// Column 1 is mandatory on every present row, at codGravConferma; rows 1–4
					// also need column 2, at codGrav12.
					if (L(quadroRiga + "001" + modello) == 0) {
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "001" + modello, "", "");
					}
					if (indriga <= 4) {							
						if (L(quadroRiga + "002" + modello) == 0) {
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + modello, "", "");
						}
					}
					
					if( dichiarante && 1 <= indriga && indriga <= 5 && (L(quadroRiga+"002"+modello)>0)){
						altriRedditi = true;
					}
					if( !dichiarante && 1 <= indriga && indriga <= 4 && (L(quadroRiga+"002"+modello)>0)){
						altriRedditi = true;
					}
					if( (!dichiarante) && (indriga==5) && (L(quadroRiga+"001"+modello)==3) && (L(quadroRiga+"002"+modello)>0)){
						altriRedditi = true;
					}
					// Rows 4 and 5 get the same checks. Expenses in column 3 need a type in 1,2,3
					// per Util.isInside (2875) and may not exceed column 2 (2876).
					if (indriga == 4) {
						long spese = L(quadroRiga + "003" + modello);
						if ((spese > 0) && !(Util.isInside(L(quadroRiga + "001" + modello), "1,2,3,"))) {
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga + "   " + modello, "", "");
						}
						if (spese > L(quadroRiga + "002" + modello)) {
							rc = d.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga + "   " + modello, spese, L(quadroRiga + "002" + modello));
						}
					}
					if (indriga == 5) {
						long spese = L(quadroRiga + "003" + modello);
						if ((spese > 0) && !(Util.isInside(L(quadroRiga + "001" + modello), "1,2,3,"))) {
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga + "   " + modello, "", "");
						}
						if (spese > L(quadroRiga + "002" + modello)) {
							rc = d.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga + "   " + modello, spese, L(quadroRiga + "002" + modello));
						}
					}
					// Row 6: column 2 at 1 is allowed only with type 10 (2897). Columns 3 and 4
					// are required, and column 5, when given, may not be below column 4 (2210).
					if (indriga == 6) {
						if ((L(quadroRiga + "001" + modello) != 10) && (L(quadroRiga + "002" + modello) == 1))  {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2897", quadroRiga + "002" + modello, "", "");
						}							
						if (L(quadroRiga + "003" + modello) == 0) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "003" + modello, "", "");
						} 
						if (L(quadroRiga + "004" + modello) == 0) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "004" + modello, "", "");
						} 
						if (L(quadroRiga + "005" + modello)!=0) {
							if(L(quadroRiga + "005" + modello)<L(quadroRiga + "004" + modello)){
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2210", quadroRiga + "005" + modello, "", "");
							}

						} 
					}
					// Row 7: column 3 is required, column 4 is required unless the type is 7, and
					// type 1 with column 2 at 1 is refused (2901).
					if (indriga == 7) {
						if (L(quadroRiga + "003" + modello) == 0) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "003" + modello, "", "");
						} 
						if ((L(quadroRiga + "004" + modello) == 0)  && (L(quadroRiga + "001" + modello) != 7)) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "004" + modello, "", "");
						}							
						if (L(quadroRiga + "004" + modello) > 0 && ((I(quadroRiga + "001" + modello)==6)
								||(I(quadroRiga + "001" + modello)==7)||(I(quadroRiga + "001" + modello)==8)))  {
							altriRedditi = true;
						}
						if ((L(quadroRiga + "001" + modello) == 1)  && (L(quadroRiga + "002" + modello) == 1)) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2901", quadroRiga + "002" + modello, "", "");
						}							
					} 
				} 
			} 
		}
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc));
		return rc;
	}

	private int liquidaE(String quadro)
	{
		int rc = 0;
		// quadri del coniuge presenti senza codice fiscale del coniuge
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) { 
			if(doc.dich.esisteQuadro("AC")||doc.dich.esisteQuadro("BC")||doc.dich.esisteQuadro("CC")||doc.dich.esisteQuadro("DC")||
					doc.dich.esisteQuadro("EC")||doc.dich.esisteQuadro("FC")||doc.dich.esisteQuadro("GC")||doc.dich.esisteQuadro("IC")
					||doc.dich.esisteQuadro("PC"))
			{
				rc=d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "" ); 
			}
		}
		rc = Util.aggRc(rc, liquidaESezI(quadro));	
		rc = Util.aggRc(rc, liquidaESezII(quadro));
		rc = Util.aggRc(rc, liquidaESezIII(quadro));
		rc = Util.aggRc(rc, liquidaESezIV(quadro));
		rc = Util.aggRc(rc, liquidaESezV(quadro));
		rc = Util.aggRc(rc, liquidaESezVI(quadro));
		return rc;
	}

  // Controlli di liquidazione della sezione I del quadro E
  private int liquidaESezI(String quadro) {
    int errorcount = 0;
    String mod1 = "00000001";
    String mod2 = "00000002";
    String mod3 = "00000003";
    float comodo = 0;
    float limite = 0;
    String codice = "";
    int i = 0;

    int numMaxMod = dich.maxModuliDaQuadro(quadro);

    float RP11 = 0;
    float RP12 = 0;
    float RP22 = 0;

    String pannelloE;

    // JE is read for ED and LE for EC throughout this section.
    if (quadro.equals("ED")) pannelloE = "JE";
    else pannelloE = "LE";

    // The 129 is taken once from the sum of rows 1a, 1b and 2, and the remainder is refilled in
    // the order 1a, 2, 1b, each up to its own amount. Example: 100, 50 and 200 give 221. Row 1a
    // keeps 100, leaving 121, which fits within row 2's 200, so row 2 gets 121 and row 1b gets 0.
    if (d.getInf().ASSISTENZA) {
      comodo = F(pannelloE + "001001" + mod1) +
       F(pannelloE + "001002" + mod1) +
       F(pannelloE + "002001" + mod1) - 129;

      if (comodo <= 0) {
        RP11 = 0;
        RP12 = 0;
        RP22 = 0;
      } else if (comodo>F(pannelloE + "001001" + mod1)) {
        RP11 = F(pannelloE + "001001" + mod1);
        comodo = comodo - F(pannelloE + "001001" + mod1);
        if (comodo>D(pannelloE + "002001" + mod1)) {
          RP22 = F(pannelloE + "002001" + mod1);
          RP12 = comodo - F(pannelloE + "002001" + mod1);
        } else {
          RP22 = comodo;
          RP12 = 0;
        }
      } else {
        RP11 = comodo;
        RP22 = 0;
        RP12 = 0;
      }
    }

    // Only in assistance are rows 1 and 2 rewritten with these values. For E codes, inserisciCampo
    // writes only when currentSystem is 0.
    if (d.getInf().ASSISTENZA) {
      inserisciCampo(quadro + "001001" + mod1, RP11);
      inserisciCampo(quadro + "001002" + mod1, RP12);
      inserisciCampo(quadro + "002001" + mod1, RP22);
    }

    float[] cod = new float[35];
    int indmod = 0;
    int indriga = 0;

    int[]contatore = new int[4 * 4];
    int indice = 0;
    int codice_onere = 0;
    long importo = 0;

    float sommaE1_E3 = 0;

    // With currentSystem 0, each of rows 1a, 1b and 2 counts only above 129 and row 3 counts in
    // full. Elsewhere all four count in full.
    if (BaseTelem.currentSystem == 0) {
      // il limite del singolo non può essere negativo
      sommaE1_E3 = (F(quadro + "001001" + mod1) >= 129 ? F(quadro + "001001" + mod1) - 129 : 0) +
          (F(quadro + "001002" + mod1) >= 129 ? F(quadro + "001002" + mod1) - 129 : 0) +
          (F(quadro + "002001" + mod1) >= 129 ? F(quadro + "002001" + mod1) - 129 : 0) +
          F(quadro + "003001" + mod1);
    } else {
      sommaE1_E3 = F(quadro + "001001" + mod1) + F(quadro + "001002" + mod1) +
         F(quadro + "002001" + mod1) + F(quadro + "003001" + mod1);
    }


    // The limit is 15494 when rows 1a, 1b and 2 are all empty, else 15365. The rateisation box
    // (row 0) with a total not above the limit gives 2979.
    if (F(quadro + "001001" + mod1)==0 && F(quadro + "001002" + mod1)==0 && F(quadro + "002001" + mod1)==0) {
      limite = 15494;
    } else {
      limite = 15365;
    }


    if (F(quadro + "000000" + mod1)!=0 && sommaE1_E3 <= limite) {
      errorcount=d.DIA(errorcount,codGravConferma,codFiscDichiarante,"2979",quadro + "000000","","");
    }

    codice = quadro + "002001";
    // Row 2 above 6197 is refused with 1027.
    if (F(codice + mod1) > 6197) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 6197.0);
    }

    //	2.8.3. COD5*: compilabile con COD2*
    codice = quadro + "006000";
    //									Cod5Sx requires Cod2Sx
    if (F(codice + mod1)==0 && F(quadro + "006001" + mod1) > 0) {
      // A row 6 amount in modules 1–3 needs the row 6 box (column 0) of the same module.
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1016",codice + mod1,F(codice + mod1),"");
    }
    if (F(codice + mod2)==0 && F(quadro + "006001" + mod2) > 0) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1016",codice + mod2,F(codice + mod2),"");
    }
    if (F(codice + mod3)==0 && F(quadro + "006001" + mod3) > 0) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1016",codice + mod3,F(codice + mod3),"");
    }

    //	2.2 Controlli su imposta a debito/credito
    //	2.2.1. In presenza di voci a credito, l'imposta a debito deve essere maggiore di 15.366,00 euro
    //	Cond: ( (COD6*,[importo a credito]) != 0 && (COD6*,[imposta a debito]) < 15.366,00 )
    codice = quadro + "006001";
    // Nonzero row 6 amounts in modules 1–3 must be at least 15366 (2859).
    if (F(codice + mod1) > 0 && (F(codice + mod1) < 15366)) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2859",codice + mod1,F(codice + mod1),15366.0);
    }
    if (F(codice + mod2) > 0 && (F(codice + mod2) < 15366)) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2859",codice + mod2,F(codice + mod2),15366.0);
    }
    if (F(codice + mod3) > 0 && (F(codice + mod3) < 15366)) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2859",codice + mod3,F(codice + mod3),15366.0);
    }

    //	2.5 Controlli su oneri deducibili ed addizionali
    //	2.5.2. COD9* <= fsp.5b (4.000 Euro)
    codice = quadro + "007001";
    // Row 7 is capped at 4000. Row 8 may use only what row 7 leaves below 2066: row 7 at 1500
    // allows 566, and row 7 at 2066 or more allows nothing.
    if (F(codice + mod1) > 4000) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 4000.0);
    }

    //	2.5.3. COD10* <= fsp.5c (2.066 Euro);
    codice = quadro + "008001";
    float c008001 = F(codice + mod1);
    float c007001 = F(quadro + "007001" + mod1);
    if (c007001 >= 2066) {
      // il contribuente non deve indicare nulla in questo campo
      if (c008001 != 0) {
        errorcount = d.DIA(errorcount, 16, codFiscDichiarante, "1027", codice + mod1,
                           c008001, 0.0);
      }
    } else { // il limite residuo è la differenza tra 2066 e l'importo di 007001
      comodo = 2066 - c007001;
      if (c008001 > comodo) {
        errorcount = d.DIA(errorcount, 16, codFiscDichiarante, "1027", codice + mod1,
                           c008001, comodo);
      }
    }

    //	2.5.4. COD11* <= fsp.6 (2.582 Euro)
    codice = quadro + "009001";
    // Rows 9 and 10 are each capped at 2582.
    if (F(codice + mod1) > 2582) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 2582.0);
    }

    codice = quadro + "010001";
    if (F(codice + mod1) > 2582) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 2582.0);
    }

    // 2.3.Controlli sui contributi previdenziali e assistenziali
      String colonna = quadro.equals("ED") ? "001" : "002";
      // Row 11 may not exceed PL rows 1 + 2 of the same column. The check is skipped when
      // currentSystem is 0.
      comodo = F("PL001" + colonna + mod1) + F("PL002" + colonna + mod1);
      codice = quadro + "011001";
      if (!isAssistenza() && F(codice + mod1) > comodo)
        errorcount = d.DIA(errorcount, codGravConferma, codFiscDichiarante, "2860", codice + mod1,
                           F(codice + mod1), comodo);
    // 2.3.2 Cod13*<= 1.291,00 euro
    comodo = 1291;
    codice = quadro + "012001";
    // Row 12 is capped at 1291, row 14 at 1549, row 15 at 2100, and row 16 columns 1 and 2 at 210
    // each.
    if (F(codice + mod1) > 1291) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 1291.0);
    }
    // 2.3.3 Cod14*<= 1.549,00 euro
    comodo = 1549;
    codice = quadro + "014001";
    if (F(codice + mod1) > 1549) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 1549.0);
    }

    // 2.4.Controlli su crediti d'imposta
    //	2.4.1. COD15* <= 2.100,00
    codice = quadro + "015001" + mod1;
    if (F(codice) > 2100) {
      errorcount=d.DIA(errorcount, 16,codFiscDichiarante, "1027",codice, F(codice), 2100.0);
    }

    //	2.4.2. COD16* <= 210,00
    codice = quadro + "016001" + mod1;
    if (F(codice) > 210) {
      errorcount=d.DIA(errorcount, 16,codFiscDichiarante, "1027",codice, F(codice), 210.0);
    }

    codice = quadro + "016002" + mod1;
    if (F(codice) > 210) {
      errorcount=d.DIA(errorcount, 16,codFiscDichiarante, "1027",codice, F(codice), 210.0);
    }

    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      String mioModello = Util.formNum(8, indmod);

      //	2.2.2. In presenza di un importo nel campo COD5* l'importo è da indicarsi nei primi tre moduli
      //	Cond: COD5*,[mxx] > 0 && xx > 3
      if (F(quadro + "006001" + mioModello) > 0 && indmod > 3) {
        // Row 6 amounts beyond the third module are refused with 2982.
        errorcount=d.DIA(errorcount, 16,codFiscDichiarante, "2982",quadro + "006001" + mioModello,"","");
      }

      //	2.7 Controlli detrazioni familiari a carico
      //	2.7.1. COD03 <= 18.076 euro
      codice = quadro + "004001" + mioModello;
      comodo = F(codice);
      // Row 4 of each module is capped at 18076, at codGravConferma.
      if (comodo > 18076) {
        errorcount=d.DIA(errorcount, codGravConferma,codFiscDichiarante, "1027", codice, comodo, 18076.0);
      }

      //	2.8.4. COD1*: dal campo 17 al campo 19
      for (indriga = 17; indriga <= 19; indriga++) {
        String miaRiga = Util.formNum(3, indriga);
        String quadroRiga = quadro + miaRiga;
        // For rows 17–19 of each module, column 1 holds the onere code and column 2 the amount.
        codice_onere = I(quadroRiga + "001" + mioModello);
        importo = L(quadroRiga + "002" + mioModello);

        //pagina rs quadro e riga 17  colonnna  002
        if (d.getInf().ASSISTENZA && indriga == 17) {
          // In assistance, module 1 row 17 takes its amount from the panel. Code 29 caps the panel
          // at 387 (2834) and keeps only the part above 129, so 300 becomes 171. Other codes copy
          // it unchanged, and code 29 on other modules is refused with 1012.
          if (indmod == 1) {
            long dichiarato = L(pannelloE + "017002" + "00000001");
            if (codice_onere == 29) {

              if (dichiarato > 387) {
                errorcount = d.DIA(errorcount, 16, codFiscDichiarante, "2834",
                                   pannelloE + "017002" + "00000001", dichiarato, 387.0);
              }

              importo = (dichiarato - 129<=0?0:dichiarato - 129);
            } else {
              importo = dichiarato;
            }
              inserisciCampo(quadro + "017002" + "00000001", importo);
          } else if (codice_onere == 29) {
            errorcount = d.DIA(errorcount, 16, codFiscDichiarante, "1012",
                               quadroRiga + "002" + mioModello, L(pannelloE + "017002" + mioModello), 0.0);

          }
        }

        // A code without an amount warns 2946, and an amount without a code warns 2947.
        if (((codice_onere != 0) && (importo== 0))) {
          errorcount=d.DIA(errorcount, CODWARNING, codFiscDichiarante, "2946",quadroRiga + "   " + mioModello,"","");
        }
        if (((codice_onere== 0) && (importo != 0))) {
          errorcount=d.DIA(errorcount, CODWARNING, codFiscDichiarante, "2947",quadroRiga + "   " + mioModello,"","");
        }

        // Counts occurrences per code starting at 19, with code 19 in slot 0. A code used on more
        // than one row then warns with 2600 plus its slot.
        indice = codice_onere - 19;

        if (indice >= 0) {
          contatore[indice] = contatore[indice] + 1;
        }

        // Adds the amount into cod at the code's own index, for codes 19 to 34.
        for (i = 19; i < cod.length; i++) {
          if (codice_onere == i) {
            cod[i] = cod[i] + (float) importo;
          }
        }

      } // del ciclo for indriga
    }

    for (i = 0; i < contatore.length; i++) {
      String diagn = Util.formNum(4, 2600 + i);
      if (contatore[i] > 1) {
        errorcount=d.DIA(errorcount,CODWARNING,codFiscDichiarante, diagn,quadro,"","");
      }
    }

    //2682    L'importo della A159 supera il limite di 1.000
    if (cod[17] > 1000) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2682",quadro,cod[17], 1000.0);
    }
    //2683    L'importo della A159bis supera il limite di 2.633
    if (cod[18] > 2633) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2683",quadro,cod[17], 2633.0);
    }
    //2861    L'importo in 19c è inferiore al limite di 52 Euro oppure maggiore del limite di 103.291,38
    if (cod[19]!=0 && (cod[19] < 52 || cod[19] > 103291)) {
      // The code 19 total is checked only when nonzero, and must lie between 52 and 103291.
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2861",quadro,cod[19], "");
    }

    //2869    L'importo in 20a supera il limite di 2.066
    if (cod[20] > 2066) {
      // Per-code caps on the totals: code 20 at 2066, 21 at 1500, 22 at 1291, 23 at 2066 and 29 at
      // 258.
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2869",quadro,cod[20], 2066.0);
    }
    //2882    L'importo in 21 supera il limite di 1.500
    if (cod[21] > 1500) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2882",quadro,cod[21], 1500.0);
    }
    //2883    L'importo in 22 supera il limite di 1.291
    if (cod[22] > 1291) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2883",quadro,cod[22], 1291.0);
    }
    //2884    L'importo in 23 supera il limite di 2.066
    if (cod[23] > 2066) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2884",quadro,cod[23], 2066.0);
    }



    //2837    L'importo in 29 supera il limite di 258
    if (cod[29] > 258) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2837",quadro,cod[29], 258.0);
    }

    //2885    L'importo in 24 supera il limite del 30% del reddito complesivo
    String col = quadro.equals("ED") ? "001" : "002";
    // PL137 of the same column sets percentage caps. Code 24 is capped at 30% of it plus 1,
    // outside currentSystem 0; for example, 20000 gives 6000, and totals above 6001 are reported.
    float PL137 = F("PL137" + col + mod1);

    comodo = Math.round(PL137 * 0.3);
    if (!isAssistenza() && cod[24] > comodo+1) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2885",quadro,cod[24], comodo);
    }

    //2938    L'importo in 28 supera il limite del 30% del reddito complesivo
    if (cod[28] > comodo+1) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2938",quadro,cod[28], comodo);
    }

    //2937    L'importo in 27 supera il limite del 2% del reddito complesivo
    comodo = Math.round(PL137 * 0.02);
    // Code 27 is capped at 2% of PL137 plus 1, outside currentSystem 0.
    if (!isAssistenza() && cod[27] > comodo+1) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2937",quadro,cod[27], comodo);
    }


    //2684    L'importo in 27 supera il limite del 30% del reddito complesivo
    comodo = Math.round(PL137 * 0.3);
    if (!isAssistenza() && cod[28] > comodo+1) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2684",quadro,cod[27], comodo);
    }

    return errorcount;
  }

  /**
   * Tests only BaseTelem.currentSystem and is independent of the ASSISTENZA flag set by
   * impostaCostanti. The E and PL checks use whichever of the two they name.
   */
  private boolean isAssistenza() {
    if (BaseTelem.currentSystem == 0) {
      return true;
    }
    return false;
  }

	/**
	 * Metodo responsabile di liquidare i dati inseriti nella sezione II del quadro E
	 */
	private int liquidaESezII(String quadro) {
		// Section II. It reduces row 21 by 40 in assistance and caps rows 23 and 24. It checks the
		// row 22 and row 26 pairs per module, caps the row 26 totals for codes 1–3 and warns on
		// repeated codes 1–5. Finally it runs PrevidenzaComplementare on row 27 and returns
		// d.restituisciRC() after adding this rc to d.
		int continua = 0, contatore[]=new int[5];
		float comodo = 0;
		String codice="";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);

		String pannelloE;
		if (quadro.equals("ED")) pannelloE = "JE";
		else pannelloE = "LE";
		
		String col = quadro.equals("ED") ? "001" : "002";
		String quadroC = quadro.equals("ED") ? "CD" : "CC";
		String XC = quadro.equals("ED") ? "XC" : "YC";
		float PL137 = F("PL137" + col + "00000001");
		
		// In assistenza il rigo 21 viene ridotto di 40, senza scendere sotto 0
		if (d.getInf().ASSISTENZA) {
			comodo = F(pannelloE + "021001" + "00000001") - 40;
			if (comodo < 0) comodo = 0;
			inserisciCampo(quadro + "021001" + "00000001", comodo);
		}
		
		// Controllo le Spese non rimborsabili inferiori al limite
		codice = quadro + "023001";
		// Row 23 is capped at 1549 and row 24 at 10329.
		if (F(codice + "00000001") > 1549D)
			continua = d.DIA(continua, 16, codFiscDichiarante, "1027", codice + "00000001", F(codice + "00000001"), 1549D);

		// Controllo le Spese rimborsabili inferiori al limite
		codice = quadro + "024001";
		if (F(codice + "00000001") > 10329D)
			continua = d.DIA(continua, 16, codFiscDichiarante, "1027", codice + "00000001", F(codice + "00000001"), 10329D);

		float cod[] = new float[6];
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			// Controllo se vi sono casi anomali
			// Importo relativo al codice onere senza soggetto
			if (F(quadro + "022002" + mioModello) > 0.0f && !dich.esisteCampo(quadro + "022001" + mioModello))
				continua = d.DIA(continua, 16, codFiscDichiarante, "2211", quadro + "022" + "   " + mioModello, "","");

			// Controllo cod_onere-importo
			int codice_onere = I(quadro + "026001" + mioModello);
			// Row 26 of each module pairs an onere code (column 1) with an amount (column 2).
			float importo = F(quadro + "026002" + mioModello);

			// Codice onere inserito ma mancano Importi
			if (codice_onere != 0 && importo == 0.0f)
				continua = d.DIA(continua, CODWARNING, codFiscDichiarante, "2946", quadro + "026" + "   " + mioModello,"","");

			// Importi inseriti ma mancano Codici onere
			if (codice_onere == 0 && importo != 0.0f)
				continua = d.DIA(continua, CODWARNING, codFiscDichiarante, "2947", quadro + "026" + "   " + mioModello,"","");
			
			for (int i = 1; i <= cod.length; i++)
				if (codice_onere == i) cod[i] += importo;
			
			// Se sono stati inseriti dati devo controllare poi che non vi siano più di un campo
			// per codice onere del tipo specifico
			if (codice_onere-1 >= 0) contatore[codice_onere-1]++;
		} // Fine ciclo sui moduli

		// Controllo i limiti sui totali per codice onere
		if (cod[1] > 3615.00f)
			continua = d.DIA(continua, 16, codFiscDichiarante, "2964", quadro, cod[1], 3615.00d);
		
		// Code 1 is capped at 3615 in every system. Codes 2 and 3 are capped only outside
		// currentSystem 0: code 2 at round(2% of PL137) + 1, code 3 at round(10% of PL137) + 1 but
		// no more than 70000. Example: PL137 30000 gives 601 and 3001.
		if (!isAssistenza()) {
			comodo = Math.round(PL137 * 0.02) + 1; // Mi arrotonda
			if (cod[2] > comodo)
				continua = d.DIA(continua, 16, codFiscDichiarante, "2965", quadro, cod[2], comodo);

			comodo = Math.round(PL137 * 0.10) + 1;
			comodo = comodo < 70000 ? comodo : 70000;
			if (cod[3] > comodo)
				continua = d.DIA(continua, 16, codFiscDichiarante, "2120", quadro, cod[3], comodo);
		}
		
		// Controllo che vi sia solo un modulo per onere
		for (int i=0; i<contatore.length; i++) {
			// Repeated codes 1–5 warn with 2848 to 2852.
			String diagn = Util.formNum(4, 2848+i);
			if (contatore[i] > 1) continua = d.DIA(continua, CODWARNING, codFiscDichiarante, diagn, quadro, "","");
		}
		
		// LSU_concorre vale true se la casella del LSU non è uguale ad 1
		long redditoComplessivo = L("PL011" + col + "00000001");
		// The LSU flag written by impostaDatiQuadroC decides LSU_concorre. PrevidenzaComplementare
		// also gets PL011 and PL012 of the column and the dependent-status box.
		boolean LSU_concorre = L(XC + "005001" + "00000001") != 1;
		PrevidenzaComplementare pc = new PrevidenzaComplementare(d,doc,quadro,27,redditoComplessivo,L("PL012" + col + "00000001"),BI("Casella Soggetto fiscalmente a carico di altri"),quadroC,1,3,LSU_concorre,5);
		pc.liquida();
		
		// This rc is handed to d before d's overall result is read, so the return value covers
		// both.
		d.aggiornaRC(continua);
		continua = d.restituisciRC();

		return continua;
	}

	/**
	 * Metodo responsabile di liquidare i dati inseriti nella sezione III del quadro E
	 */
	private int liquidaESezIII(String quadro) {
		String data_nascita;
		int eta = 0;
		if (quadro.equals("ED")) data_nascita = BS("Data di nascita Dic").trim();
		else data_nascita = BS("Data di nascita Con").trim();
			
		// An eight-character birth date gives age = ANNO_RIFERIMENTO minus characters 4–7. A
		// shorter date leaves 0, and ages above 150 are reset to 0.
		if (data_nascita.length() == 8)
			eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4,8));
		
		if (eta > 150) eta = 0;
		
		Riga riga;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		
		// Each present row 41–44 of each module gets its own Ristrutturazione, built with the
		// computed age.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 41; indriga <= 44; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					riga = new Ristrutturazione(d, doc, quadro, indriga, indmod, eta);
					riga.liquida();
				}
			}
		}
		
		// Controllo a livello di sezione E
		int rcAppo = d.getInf().CONFERMA;
		
		if (d.getInf().ASSISTENZA) rcAppo = 4;
		
		// The section-wide checks pair rows 51–53 with rows 41–44. The search and property-limit
		// checks use severity 4 in assistance and CONFERMA otherwise.
		Sezione sez = new SezioneDatiRistrutturazione(d, doc, quadro, numMaxMod, 51, 53, 41, 44);
		sez.liquida();

		sez = new RicercaDatiRistrutturazione(d, doc, quadro, numMaxMod, 41, 44, 51, 53, rcAppo);
		sez.liquida();

		sez = new VerificaLimiteImmobili(d, doc, quadro, numMaxMod, 41,44, rcAppo);
		sez.liquida();
		
		return d.restituisciRC();
	}

	/**
	 * Metodo responsabile di liquidare i dati inseriti nella sezione IV del quadro E, relativi a
	 * spese risparmio energetico.
	 * */
	private int liquidaESezIV(String quadro){

		// Section IV delegates to SezioneSpeseRiqualificazioneEnergetica from row 61, then returns
		// d's overall result.
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, numMaxMod, 61,true);
		sezioneSpeseRiqEnerg.liquida();
		return d.restituisciRC();
		
	}

	/**
	 * Metodo responsabile di liquidare i dati inseriti nella sezione
	 * V del quadro E
	 */
	private int liquidaESezV(String quadro) {
		// Section V. Rows 71 and 72 of each module pair days with a percentage, and one without
		// the other is reported (2886, 2887). Row 71 days or percentage need a type. Days are
		// summed across modules for the limits below.
		int continua = 0;
		int nMaxMod = dich.maxModuliDaQuadro(quadro);
		int giorniPrincipale=0, giorniLavoro=0;

		for (int i=1; i<=nMaxMod; i++) {
			String numMod = Util.formNum(8,i);
			String tipologiaPrincipale = quadro + "071001" + numMod;
			String nGiorniPrincipale = quadro + "071002" + numMod;
			String percPrincipale = quadro + "071003" + numMod;
			String nGiorniLavoro = quadro + "072001" + numMod;
			String percLavoro = quadro + "072002" + numMod;
			
			// Controllo se ho giorni ma non ho la percentuale
			if (L(nGiorniPrincipale) != 0 && F(percPrincipale) == 0)
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2886", nGiorniPrincipale, "","");
			
			// Controllo se ho la percentuale ma non ho giorni
			if (L(nGiorniPrincipale) == 0 && F(percPrincipale) != 0)
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2887", percPrincipale, "","");
			
			// Controllo se ho giorni lav dip ma non ho la percentuale
			if (L(nGiorniLavoro) != 0 && F(percLavoro) == 0)
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2886", nGiorniLavoro, "","");
			
			// Controllo se ho la percentuale lav dip ma non ho giorni
			if (L(nGiorniLavoro) == 0 && F(percLavoro) != 0)
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2887", percLavoro, "","");
			
			// Giorni o percentuale presenti ma manca la tipologia
			if (L(tipologiaPrincipale) == 0 && (L(nGiorniPrincipale) != 0 || F(percPrincipale) != 0))
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "1016", tipologiaPrincipale, "","");
			
			giorniPrincipale += I(nGiorniPrincipale);
			giorniLavoro += I(nGiorniLavoro);
		}
	
		// Each day total above 365 gives 2846. When both totals are under 365, a sum above 365
		// gives 2956; for example, 200 + 200.
		if (giorniPrincipale > 365)
			continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2846", quadro+"071002", "","");
		
		if (giorniLavoro > 365)
			continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2846", quadro+"072001", "","");
		
		if (giorniPrincipale < 365 && giorniLavoro < 365 && giorniPrincipale + giorniLavoro > 365)
			continua = d.DIA(continua, 16, codFiscDichiarante, "2956", quadro, "","");
		
		return continua;
	}

	/**
	 * Metodo responsabile di controllare il quadro E, Sez. VI
	 */
	private int liquidaESezVI(String quadro) {
		// Section VI. Row 82 amounts above 10000 are refused, and the row 83 code/amount pairs are
		// checked. Repeated codes 1 and 2 warn with 2827 and 2828, and the code 2 total is capped
		// at 30% of PL016.
		int rc=0, indmod;
		int nMaxMod = dich.maxModuliDaQuadro(quadro);
		int[] contatore = new int[2];
		String col = quadro.equals("ED") ? "001" : "002";
		float comodo, galliera=0;
		
		for (indmod=1; indmod<=nMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			float importo = F(quadro + "082001" + modello);
			if (importo > 10000) {
				// Importo non ammesso se superiore al limite
				rc = d.DIA(rc, 16, codFiscDichiarante, "1027", quadro + "082001" + modello, importo, "");
			}
			
			int codice_onere = I(quadro + "083001" + modello);
			importo = F(quadro + "083002" + modello);
			// Codice onere inserito ma mancano Importi
			if (codice_onere != 0 && importo == 0.0f)
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2946", quadro + "083" + "   " + modello,"","");

			// Code 2 amounts accumulate in galliera for the cap below.
			if (codice_onere == 2) galliera += importo;
			
			// Importi inseriti ma mancano Codici onere
			if (codice_onere == 0 && importo != 0.0f)
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2947", quadro + "083" + "   " + modello,"","");
			
			// Se sono stati inseriti dati devo controllare poi che non vi siano più di un campo
			// per codice onere del tipo specifico
			if (codice_onere-1 >= 0) contatore[codice_onere-1]++;
			
			for (int i=0; i<contatore.length; i++) {
				String diagn = Util.formNum(4, 2827+i);
				if (contatore[i] > 1) rc = d.DIA(rc, CODWARNING, codFiscDichiarante, diagn, quadro, "","");
			}
		}

		// The cap is round(PL016 * 0.30). Amounts above it plus 1 give 2966, outside currentSystem
		// 0. Example: PL016 at 5000 gives 1500, so 1502 is reported.
		comodo = Math.round(F("PL016" + col + "00000001") * 0.30);
		
		// In assistenza il controllo non viene eseguito
		if (!isAssistenza()) {
			if (galliera > comodo + 1)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2966", quadro, galliera, comodo);
		}
		
		return rc;
	}

    /**
     * Checks quadro F for one person. It covers the companions required in rows 1, 2 and 4, and
     * the catastal code. It covers row 5 amounts against the totals they come from (withholdings,
     * surcharges, substitute tax, cedolare, contribution), rate and exemption exclusivity, rows
     * 9–10 only when integrative, and row 13 pairs.
     */
    private int liquidaF(String quadro)
    {
        int rc = 0;
        String codiceCatastaleComune;
        String eccAddComunale;
        int numMaxMod = 0;
        long ritenuteD = 0;
        long ritenuteCompl = 0;
        long ritenuteTot = 0;
        long addRegTot = 0;
        long ImpSostitutiva = 0;
        long CedolareSecca = 0;
        long Contributo = 0;
        long addComunale = 0;

        String mod1 = "00000001"; // primo modulo

        String quadroC, QuadroD, QuadroF, ZC, XD; // indirizzi identificativi
        // nel caso di congiunto

        // Dichiarante assistito senza codice fiscale del coniuge: errore 2830
        // se esiste uno dei quadri AC-BC-CC-DC-EC-FC-GC-IC-PC
        if ((d.getInf().ASSISTENZA) && (Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))))
        {
            if (doc.dich.esisteQuadro("AC") ||
                    doc.dich.esisteQuadro("BC") ||
                    doc.dich.esisteQuadro("CC") ||
                    doc.dich.esisteQuadro("DC") ||
                    doc.dich.esisteQuadro("EC") ||
                    doc.dich.esisteQuadro("FC") ||
                    doc.dich.esisteQuadro("GC") ||
                    doc.dich.esisteQuadro("IC") ||
                    doc.dich.esisteQuadro("PC"))
            {
                rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
            }
        }

        if (quadro.equals("FD"))
        {
            quadroC = "CD";
            QuadroD = "DD";
            QuadroF = "FD";
            ZC = "ZC";
            XD = "XD";
        }
        else
        {
            quadroC = "CC";
            QuadroD = "DC";
            QuadroF = "FC";
            ZC = "SC";
            XD = "YD";
        }

        if (L(quadro + "001008" + mod1) != 0
                && F(quadro + "001007" + mod1) == 0)
        {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro
                    + "001007" + mod1, "", "");
        }

        if (L(quadro + "001010" + mod1) != 0
                && F(quadro + "001009" + mod1) == 0)
        {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro
                    + "001009" + mod1, "", "");
        }

        // Row 2 column 4 needs the type 7 total that impostaDatiAttivitaSportive writes to XD/YD
        // 001001 (2957).
        if (L(quadro + "002004" + mod1) != 0
                && F(XD + "001001" + mod1) == 0)
        {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2957", quadro + "002004"
                    + mod1, "", "");
        }

        // Importi 002005 e 002006 richiedono il campo 005001 di ZC
        if (L(quadro + "002005" + mod1) != 0
                && L(ZC + "005001" + mod1) == 0)
        {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2880", quadro + "002005"
                    + mod1, "", "");
        }
        if (L(quadro + "002006" + mod1) != 0
                && L(ZC + "005001" + mod1) == 0)
        {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2881", quadro + "002006"
                    + mod1, "", "");
        }

        if (L(quadro + "004002" + mod1) != 0
                && L(quadro + "004001" + mod1) == 0)
        {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro
                    + "004001" + mod1, "", "");

        }

        // Controllo codice catastale comune
        codiceCatastaleComune = quadro + "004004" + mod1;
        eccAddComunale = quadro + "004005" + mod1;
        // A municipal surplus in row 4 column 5 needs a catastal code known to ComuniProvincia in
        // column 4 (1020).
        if (L(eccAddComunale) != 0
                && !ComuniProvincia.esisteCodCat(S(codiceCatastaleComune)))
        {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1020",
                    codiceCatastaleComune, S(codiceCatastaleComune), "");
        }

        // Calcolo ritenute
        // Ritenute da quadri D
        numMaxMod = dich.maxModuliDaQuadro(QuadroD);
        String riga;
        String mioModello;
        // Withholding total: column 4 of D rows 1–5 in every module, the LavoroStraordinario
        // withholdings, C row 9 and F rows 1, 2 and 2 column 5. Example: 300 + 50 + 200 + 100
        // gives 650, and a row 5 column 2 above that gives 2888.
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            mioModello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 5; indriga++)
            {
                riga = Util.formNum(3, indriga);
                ritenuteD += L(QuadroD + riga + "004" + mioModello);
            }

        }
        // Ritenute da lavoro straordinario, quadro C
        LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadroC, 5,
                BI("Casella mod. 730 integrativo") > 0);
        ritenuteCompl = Math.round(ls.calcolaRitenute());

        ritenuteTot = ritenuteD + ritenuteCompl
                + L(quadroC + "009001" + mod1)
                + L(quadro + "001001" + mod1) + L(quadro + "001002" + mod1)
                + L(quadro + "002001" + mod1) + L(quadro + "002005" + mod1);

        if (L(quadro + "005002" + mod1) > ritenuteTot)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2888",
                    quadro + "005002" + mod1,
                    L(quadro + "005002" + mod1),
                    ritenuteTot);
        }

        // Regional surcharge total from C row 10 and F row 2 columns 2, 4 and 6; row 5 column 3
        // above it gives 2889.
        addRegTot = L(quadroC + "010001" + mod1)
                + L(quadro + "002002" + mod1) + L(quadro + "002004" + mod1)
                + L(quadro + "002006" + mod1);
        if (L(quadro + "005003" + mod1) > addRegTot)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2889",
                    quadro + "005003" + mod1,
                    L(quadro + "005003" + mod1),
                    addRegTot);
        }

        // Municipal surcharge total from C rows 11–12 and F rows 1–2; row 5 column 4 above it
        // gives 2890.
        addComunale = L(quadroC + "011001" + mod1)
                + L(quadroC + "012001" + mod1) + L(quadro + "001003" + mod1)
                + L(quadro + "002003" + mod1) + L(quadro + "001004" + mod1);
        if (L(quadro + "005004" + mod1) > addComunale)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2890",
                    quadro + "005004" + mod1,
                    L(quadro + "005004" + mod1),
                    addComunale);
        }

        // Imposta sostitutiva
        ImpSostitutiva = L(quadroC + "005003" + mod1);
        if (L(quadro + "005005" + mod1) > ImpSostitutiva)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2685", quadro
                    + "005005" + mod1, L(quadro + "005005" + mod1),
                    ImpSostitutiva);
        }

        // Cedolare Secca
        CedolareSecca = L(QuadroF + "001005" + mod1)
                + L(QuadroF + "001006" + mod1);
        if (L(quadro + "005006" + mod1) > CedolareSecca)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2686", quadro
                    + "005006" + mod1, L(quadro + "005006" + mod1),
                    CedolareSecca);
        }

        // Contributo di solidarietà
        Contributo = L(quadroC + "015002" + mod1);
        if (L(quadro + "005007" + mod1) > Contributo)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2687", quadro
                    + "005007" + mod1, L(quadro + "005007" + mod1),
                    Contributo);
        }

        // Gestione coerenza rateazioni
        if (L(quadro + "006001" + mod1) != 0
                && L(quadro + "006002" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro
                    + "006002" + mod1, "", "");
        }

        // In row 6, columns 1/2, 3/4 and 5/6 may not both be filled (2891).
        if (L(quadro + "006003" + mod1) != 0
                && L(quadro + "006004" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro
                    + "006003" + mod1, "", "");
        }
        // Nonzero amounts in row 6 columns 2 and 6 must be at least 51 (2892), and nonzero column
        // 4 must be above 12 (2213).
        if (L(quadro + "006002" + mod1) < 51 && L(quadro + "006002" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2892", quadro
                    + "006002" + mod1, L(quadro + "006002" + mod1), "");
        }
        if (L(quadro + "006004" + mod1) <= 12 && L(quadro + "006004" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2213", quadro
                    + "006004" + mod1, L(quadro + "006004" + mod1), "");
        }

        if ((L(quadro + "006007" + mod1) < 2) && L(quadro + "006007" + mod1) > 5 && L(quadro + "006007" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2847", quadro
                    + "006005" + mod1, L(quadro + "006005" + mod1), "");
        }
        if (L(quadro + "006005" + mod1) != 0 && L(quadro + "006006" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro
                    + "006006" + mod1, "", "");
        }
        if (L(quadro + "006006" + mod1) < 51 && L(quadro + "006006" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2892", quadro
                    + "006006" + mod1, L(quadro + "006006" + mod1), "");
        }

        // Rows 7 and 8 each allow only one of their two columns (2304, 2305).
        int ctr_esenzione = 0;

        if (L(quadro + "007001" + mod1) != 0)
        {
            ctr_esenzione++;
        }
        if (L(quadro + "007002" + mod1) != 0)
        {
            ctr_esenzione++;
        }
        if (ctr_esenzione > 1)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2304", quadro
                    + "007001" + mod1, "", "");
        }

        ctr_esenzione = 0;
        if (L(quadro + "008001" + mod1) != 0)
        {
            ctr_esenzione++;
        }
        if (L(quadro + "008002" + mod1) != 0)
        {
            ctr_esenzione++;
        }
        if (ctr_esenzione > 1)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2305", quadro
                    + "008001" + mod1, "", "");
        }

        // Rows 9 and 10 are refused unless the integrative box is 1 (2214).
        if (BI("Casella mod. 730 integrativo") != 1)
        {
            if (L(quadro + "009001" + mod1) != 0
                    || L(quadro + "009002" + mod1) != 0
                    || L(quadro + "009003" + mod1) != 0
                    || L(quadro + "009004" + mod1) != 0)
            {
                rc = d.DIA(rc, 16, codFiscDichiarante, "2214", quadro
                        + "009" + "   " + mod1, "", "");
            }
        }

        if (BI("Casella mod. 730 integrativo") != 1)
        {
            if (L(quadro + "010001" + mod1) != 0
                    || L(quadro + "010002" + mod1) != 0
                    || L(quadro + "010003" + mod1) != 0
                    || L(quadro + "010004" + mod1) != 0)
            {
                rc = d.DIA(rc, 16, codFiscDichiarante, "2214", quadro
                        + "010" + "   " + mod1, "", "");
            }
        }

        numMaxMod = dich.maxModuliDaQuadro(QuadroF);
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            mioModello = Util.formNum(8, indmod);

            // Row 13 of each F module needs both columns or neither (2228). The && groups bind
            // before ||, which gives an exclusive test.
            if (L(QuadroF + "013" + "001" + mioModello) != 0
                    && L(QuadroF + "013" + "002" + mioModello) == 0
                    || L(QuadroF + "013" + "001" + mioModello) == 0
                    && L(QuadroF + "013" + "002" + mioModello) != 0)
            {
                rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2228", QuadroF
                        + "013" + "001" + mioModello, "", "");
            }

        }

        return rc;

    }

  /**
   * Checks one family quadro (PD or PC) row by row, then per fiscal code. It covers percentages,
   * months, codes and foreign children. Months per code are collected in three parallel vectors,
   * and the final result is the larger of rc and d's overall result.
   */
  private int liquidaFamiliari (String quadro) {

    int rc = 0;
    // assistenza: codice fiscale coniuge assente con quadri AC, BC, CC, DC, EC, FC, GC, IC o PC presenti
    if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) {
      if (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC") || doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") ||
          doc.dich.esisteQuadro("FC") || doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC")) {
        rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
      }
    }

    int numMesiC = 0, numMesiF = 0, numeroFamiliari = 0;
    int indmod, indriga, mesiCarico, mesiMinore3Anni, indiceCF = 0, mesiTot = 0;
    float percentuale;
    String mioCF;
    String miaRiga, mioModello, quadroRiga, cieffe, relazParent, percDetrazC, colonna;

    // numero massimo modelli per quadro
    int numMaxMod = dich.maxModuliDaQuadro(quadro);
    Vector<String> codFisc = new Vector<String>();
    Vector<String> mesi = new Vector<String>();
    Vector<String> mesiMinore = new Vector<String>();
    Enumeration<String> listaCF;

    if (quadro.equals("PD")) {
      colonna = "001";
    }
    else {
      colonna = "002";
    }

    // Row 0 column 1 holds the count of children abroad. When it is positive, missing child codes
    // no longer warn.
    boolean presenzaFigliResEstero = I(quadro + "000001" + "00000001") > 0;

    int mesiCaricoPrimoFiglio = 0;
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      mioModello = Util.formNum(8, indmod);
      for (indriga = 1; indriga <= 5; indriga++) {
        miaRiga = Util.formNum(3, indriga);
        quadroRiga = quadro + miaRiga;
        // se la riga e' presente
        if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {

          // Only rows 2–5 count toward numeroFamiliari.
          if (indriga > 1) {
            numeroFamiliari++;
          }

          relazParent = S(quadroRiga + "001" + mioModello).trim();
          cieffe = S(quadroRiga + "004" + mioModello).trim();
          mesiCarico = I(quadroRiga + "005" + mioModello);
          mesiMinore3Anni = I(quadroRiga + "006" + mioModello);
          percDetrazC = S(quadroRiga + "B07" + mioModello).trim();

          // 2856
          if (F(quadroRiga + "A07" + mioModello) != 0 && S(quadroRiga + "B07" + mioModello).equals("C")) {
            // A percentage in A07 together with letter C in B07 is refused (2856).
            rc = d.DIA(rc, 16, codFiscDichiarante, "2856", quadroRiga + "   " + mioModello, "", "");
          }
          // 2857
          if (F(quadroRiga + "006" + mioModello) > F(quadroRiga + "005" + mioModello)) {
            // Months under three years may not exceed months of dependence (2857).
            rc = d.DIA(rc, 16, codFiscDichiarante, "2857", quadroRiga + "   " + mioModello, "", "");
          }

          // 1016 (mesi di carico)
          if (indriga > 1 && F(quadroRiga + "005" + mioModello) == 0) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "005" + mioModello, "", "");
          }

          // se indriga = 1 (ossia e' la prima riga) mi tengo i mesi a carico
          if (indriga == 1 && mesiCarico <= 12) {
            // Row 1 months, when not above 12, accumulate in numMesiC.
            numMesiC += mesiCarico;
          }

          // gestione percentuale 100% figli (ammessa solo per relazione di parentela F o D)
          boolean ammesso = false;


          // condizione 100% = 100% aliquota campo A07 oppure la lettera C su percDetrazC
          if ( (F(quadroRiga + "A07" + mioModello) == 100 || S(quadroRiga + "B07" + mioModello).equals("C")) && (relazParent.equals("F") || relazParent.equals("D"))) {
            ammesso = true;
          }

          // Column 8 is allowed only for relation F or D at 100% (A07 at 100 or B07 at C);
          // otherwise 2649.
          if (F(quadroRiga + "008" + mioModello) != 0 && !ammesso) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2649", quadroRiga + "008" + mioModello, "", "");
          }

          if (indriga == 2) {
            // Row 2 months across modules are summed for the 2951 warning.
            mesiCaricoPrimoFiglio += mesiCarico;
          }

          // Children (F or D) may have only 0, 50 or 100 in A07, else 2700.
          percentuale = F(quadroRiga + "A07" + mioModello);

          // percentuali ammesse per i figli: 0, 50 o 100
          if ((relazParent.equals("F") || relazParent.equals("D")) && percentuale != 0 &&
              percentuale != 50 && percentuale != 100) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2700", quadroRiga + "A07" + mioModello, percentuale, "");
          }

          if ( (relazParent.equals("F") || relazParent.equals("D")) && percDetrazC.equals("C") && mesiCarico <= 12) {
            // Children with detraction C add their months, when not above 12, to numMesiF.
            numMesiF += mesiCarico;
          }
          if (relazParent.equals("0")) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
          }
          // gestione contestuale degli stranieri
          if (cieffe.equals("0") && !presenzaFigliResEstero) {
            // A missing child code warns 1016 only when no children abroad are declared.
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
          }

          // ascendenti: niente detrazione C ne' mesi di carico da minore di 3 anni
          if (relazParent.equals("A")) {
            // 2925
            if (percDetrazC.equals("C")) {
              // Relation A may carry neither letter C (2925) nor months under three years (2952).
              rc = d.DIA(rc, 16, codFiscDichiarante, "2925", quadroRiga + "   " + mioModello, "", "");
            }
            if (mesiMinore3Anni != 0) {
              rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2952", quadroRiga + "   " + mioModello, "", "");
            }
          }
          // gestione mesi carico minore3anni su cf ricavato
          if (mesiMinore3Anni != 0) {
            // For a valid alphabetic code, characters 6–7 are read as a year with 20 in front, so
            // digits 10 become 2010. The year must lie between ANNO_PRESENTAZIONE - 4 and
            // ANNO_PRESENTAZIONE, else 2953.
            if (!cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe) && Util.controlloCF(cieffe)) {

              int annoCF = Integer.parseInt("20" + cieffe.substring(6, 8));
              // anno di nascita ricavato dal cf fuori dall'intervallo ammesso
              if (d.getInf().ANNO_PRESENTAZIONE - 4 > annoCF || annoCF > d.getInf().ANNO_PRESENTAZIONE) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2953", quadroRiga + "   " + mioModello, "", "");
              }
            }
          }

          // controllo mesi carico
          if (!cieffe.equals("0")) {
            // Looks up the code among those already seen. A new code appends its months to mesi
            // and mesiMinore at the same index, and a repeated code adds to them, so the three
            // vectors stay aligned.
            listaCF = codFisc.elements();
            indiceCF = -1;

            while (listaCF.hasMoreElements()) {
              mioCF = listaCF.nextElement();
              if (mioCF.equals(cieffe)) {
                indiceCF = codFisc.indexOf(mioCF);
                break;
              }
            }

            // codice fiscale non ancora memorizzato
            if (indiceCF == -1) {
              codFisc.addElement(cieffe);
              mesi.addElement(String.valueOf(mesiCarico));
              mesiMinore.addElement(String.valueOf(mesiMinore3Anni));
            }
            else {
              mesiTot = Integer.parseInt(mesi.elementAt(indiceCF)) + mesiCarico;
              mesi.removeElementAt(indiceCF);
              mesi.insertElementAt(String.valueOf(mesiTot), indiceCF);
              mesiTot = Integer.parseInt(mesiMinore.elementAt(indiceCF)) + mesiMinore3Anni;
              mesiMinore.removeElementAt(indiceCF);
              mesiMinore.insertElementAt(String.valueOf(mesiTot), indiceCF);
            }
          }
        }
      }
    }

    // Children abroad beyond the child rows counted by FamiliariAcarico give 2702.
    int figliEsteri = I(quadro + "000001" + "00000001");
    FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadro, "", true);

    // figli esteri dichiarati oltre i righi dei figli
    if (figliEsteri > fac.restituisciNumeroRighiFigli()) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2702", quadro + "000001" + "00000001", figliEsteri, "");
    }

    // The declared foreign-child count must lie between the two bounds FamiliariAcarico returns,
    // with 1240 below and 1241 above. These use severity 16 in assistance.
    int[] figliStranieri = fac.restituisciNumeroFigliStranieri();
    if (I(fac.campoFigliStranieriDichiarati()) < figliStranieri[0]) {
      rc=d.DIA(rc, d.getInf().ASSISTENZA?16:codGravConferma,codFiscDichiarante, "1240", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()),"");
    }
    if (I(fac.campoFigliStranieriDichiarati()) > figliStranieri[1]) {
      rc=d.DIA(rc, d.getInf().ASSISTENZA?16:codGravConferma,codFiscDichiarante, "1241", fac.campoFigliStranieriDichiarati(), S(fac.campoFigliStranieriDichiarati()),"");
    }

    int figliItaliani=fac.restituisciNumeroFigliItaliani();
    // Row 0 column 2 needs at least four children, counting Italian children and those abroad
    // (2703).
    if (F(quadro + "000002" + "00000001") > 0 && (figliItaliani + figliEsteri) < 4) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2703", quadro + "000002" + "00000001", S(quadro + "000002" + "00000001"), "");
    }

    // controllo numero mesi per ogni CF
    for (indiceCF = 0; indiceCF < codFisc.size(); indiceCF++) {
      // Per code, more than 12 months of dependence give 2926, and more than 12 months under three
      // years give 2930.
      mesiTot = Integer.parseInt(mesi.elementAt(indiceCF));
      if (mesiTot > 12) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2926", quadro, codFisc.elementAt(indiceCF), "");
      }
      mesiTot = Integer.parseInt(mesiMinore.elementAt(indiceCF));
      if (mesiTot > 12) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2930", quadro, codFisc.elementAt(indiceCF), "");
      }
    }

    // 2928
    if ( numMesiC > 12) {
      // numMesiC above 12 gives 2928 and numMesiF above 12 warns 2927. When both are within 12, a
      // sum above 12 warns 2929; for example, 8 + 6.
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2928", quadro, numMesiC, "");
    }
    // 2927 warning
    if ( numMesiF > 12) {
      rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2927", quadro, numMesiF, "");
    }

    // se nessuno dei due e' fuori limiti
    if (numMesiC <= 12 && numMesiF <= 12) {
      // 2929
      if ( numMesiC + numMesiF > 12) {
        rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2929", quadro, numMesiC + numMesiF, "");
      }
    }

    // 2951
    if (mesiCaricoPrimoFiglio > 12) {
      rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2951", quadro, mesiCaricoPrimoFiglio, "");
    }
    // Returns the larger of this rc and d's overall result.
    rc = Math.max(rc, d.restituisciRC());
    return rc;
  }

  /**
   * Controllo congiunto dei familiari di PD e PC: per ogni CF la somma dei mesi di carico
   * moltiplicati per la percentuale (100 con detrazione C) non deve superare 1200.
   */
  private int liquidaFamiliariBis() {

    // Cross-checks PD and PC together. For each fiscal code, months times percentage may not
    // exceed 1200, summed over both quadri and all modules; the percentage is 100 when B07 is C,
    // else A07. Example: 12 months at 100 in PD plus 6 at 50 in PC give 1500, which warns 2926. It
    // also warns 2122 when row 1 column 5 is filled in both.
    int indmod, indriga;
    String mioCF, miaRiga, mioModello, quadroRiga, mioValore;

    int rc = 0;
    int indiceCF;
    float comodo = 0;
    String mioQuadro;
    Vector<String> codFisc = new Vector<String>();
    Vector<String> mesi = new Vector<String>();
    Enumeration<String> listaCF, listamesi;
    float mesiTot = 0;

    // numero massimo modelli per quadro
    int numMaxMod = Math.max(dich.maxModuliDaQuadro("PD"), dich.maxModuliDaQuadro("PC"));
    if (F("PD001005" + mod(1)) != 0 && F("PC001005" + mod(1)) != 0)
      rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2122", "PD001005" + mod(1), "", "");

    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      mioModello = Util.formNum(8, indmod);
      // ciclo sui quadri
      for (int i = 1; i <= 2; i++) {
        mioQuadro = (i == 1) ? "PD" : "PC";
        // ciclo sulle righe
        for (indriga = 1; indriga <= 5; indriga++) {
          miaRiga = Util.formNum(3, indriga);
          quadroRiga = mioQuadro + miaRiga;
          // se il codice fiscale e' presente
          mioValore = S(quadroRiga + "004" + mioModello);
          // Rows whose fiscal code reads "0" are skipped.
          if (!mioValore.equals("0")) {
            // coefficiente: 100 con detrazione C, altrimenti la percentuale in A07
            comodo = (S(quadroRiga + "B07" + mioModello).equals("C")) ? 100 :
                F(quadroRiga + "A07" + mioModello);

            listaCF = codFisc.elements();
            indiceCF = -1;
            while (listaCF.hasMoreElements()) {
              mioCF = listaCF.nextElement();
              if (mioCF.equals(mioValore)) {
                indiceCF = codFisc.indexOf(mioCF);
                break;
              }
            }

            // codice fiscale non ancora memorizzato
            if (indiceCF == -1) {
              // Products are kept as strings parallel to codFisc, and parsed back with
              // Util.valoreFloat when added to.
              codFisc.addElement(mioValore);
              // addendo memorizzato cieffe e i mesi in coppia
              mesi.addElement(String.valueOf(F(quadroRiga + "005" + mioModello) * comodo));
            }
            else {
              mesiTot = Util.valoreFloat(mesi.elementAt(indiceCF)) + F(quadroRiga + "005" + mioModello) * comodo;
              mesi.removeElementAt(indiceCF);
              mesi.insertElementAt(String.valueOf(mesiTot), indiceCF);
            }
          }
        }
      }
    }

    // archiviati i mesi di tutti i CF: controllo che non superino 12 * 100
    listamesi = mesi.elements();
    indiceCF = 0;
    while (listamesi.hasMoreElements()) {
      mesiTot = Util.valoreFloat(listamesi.nextElement());
      if (mesiTot > 12 * 100) {
        mioCF = codFisc.elementAt(indiceCF);
        rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2926", "PE", codFisc.elementAt(indiceCF), "");
      }
      indiceCF++;
    }

    return rc;
  }

	/**
	 * Checks quadro G for one person. It covers row 1 column 3 against columns 1+2, the row 3
	 * fields and 23% credit cap, the Sisma credits of rows 5 and 6, and row 3 against the E rows
	 * 27–31 contributions. It also covers foreign income through SezioneRedditiEsteri and the row
	 * 7 and 8 column limits.
	 */
	private int liquidaG(String quadro) {
		int rc = 0, numMaxMod = 0;
		String mioModello, colonna = "", quadroE;
		String mod1 = "00000001";
		
		long totale_contributi = 0;
		long totCredito_Sisma_Altri_Imm = 0;
		double totCredito_Sisma_Abitaz = 0;
		
		boolean G3_compilato = false;
		boolean rata2_Sisma_Abitaz = false;
		
		// nel caso assistenza la dichiarazione e' single
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) 
			if ((((doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")) 
					|| doc.dich.esisteQuadro("CC")) || doc.dich.esisteQuadro("DC")) 
					|| (((doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")) 
							|| doc.dich.esisteQuadro("GC")) || doc.dich.esisteQuadro("IC")) || doc.dich.esisteQuadro("PC"))
					
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

		// colonna PL e quadro E del dichiarante o del coniuge
		if (quadro.equals("GD")) {
			// The column and quadro E follow the person: 001 and ED for GD, 002 and EC otherwise.
			colonna = "001";
			quadroE = "ED";
		} else {
			colonna = "002";
			quadroE = "EC";
		}
		
		if (F(quadro+"001003"+mod1) > F(quadro+"001001"+mod1) +
				F(quadro+"001002"+mod1) )
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2972", quadro+"001003"+mod1, "", "");

		numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum(8, indmod);

			// Row 3: column 5 needs columns 1–3, and columns 1–3 need column 5. Column 5 may not
			// exceed round(column 3 * 0.23) + 1, so column 3 at 1000 allows up to 231.
			if (dich.esisteQuadroRigaModello(quadro+"003"+mioModello)) {
				if (L(quadro+"003005"+mioModello) > 0)
					G3_compilato = true;
			
				if (L(quadro+"003001"+mioModello)==0 && L(quadro+"003005"+mioModello)!=0) 
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003001"+mioModello, "", "");
				
				if (L(quadro+"003002"+mioModello)==0  && L(quadro+"003005"+mioModello)!=0) 
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003002"+mioModello, "", "");
				
				if (L(quadro+"003003"+mioModello)==0 && L(quadro+"003005"+mioModello)!=0) 
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003003"+mioModello, "", "");
				
				if (L(quadro+"003005"+mioModello)==0 && (L(quadro+"003001"+mioModello)!=0 || L(quadro+"003002"+mioModello)!=0 || L(quadro+"003003"+mioModello)!=0))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003004"+mioModello, "", "");
				
				int credito = Math.round(I(quadro+"003003"+mioModello) * 0.23f);
				if (I(quadro+"003005"+mioModello) > credito + 1)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", quadro+"003005"+mioModello, I(quadro+"003005"+mioModello), credito);
			}
			
			// Row 5: each module adds column 3 / 20 times (column 2 - 1, floored at 0); 20000 with
			// column 2 at 3 adds 2000. Column 2 at 2, 3 or 4 on some module is what allows the row
			// 5 column 4 amount.
			if (dich.esisteQuadroRigaModello(quadro+"005"+mioModello)) {
				float rate = L(quadro+"005"+"002"+mioModello)-1; 
				if (rate<0) rate = 0;
				totCredito_Sisma_Abitaz = totCredito_Sisma_Abitaz + (D(quadro+"005003"+mioModello)/20*rate);
				
				if (L(quadro+"005"+"002"+mioModello) == 2 || L(quadro+"005"+"002"+mioModello) == 3 || L(quadro+"005"+"002"+mioModello) == 4)
					rata2_Sisma_Abitaz = true;
				
				if (L(quadro+"005"+"002"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"005"+"002"+mioModello, "", "");
			
				if (L(quadro+"005"+"003"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"005"+"003"+mioModello, "", "");
			}	

			// Row 6 column 5 amounts are summed across modules; a total above 80000 gives 2311.
			if (dich.esisteQuadroRigaModello(quadro+"006"+mioModello)) {
				totCredito_Sisma_Altri_Imm = totCredito_Sisma_Altri_Imm + L(quadro+"006005"+mioModello); 
				if (L(quadro+"006"+"003"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"003"+mioModello, "", "");
			
				if (L(quadro+"006"+"004"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"004"+mioModello, "", "");
				
				if (L(quadro+"006"+"005"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"005"+mioModello, "", "");
			}
		}
		
		// When any E row 27–31 exists, contributions under 5165 with row 3 column 5 filled give
		// 2308.
		if (dich.esisteQuadroRigaModello(quadroE+"027"+mod1) || dich.esisteQuadroRigaModello(quadroE+"028"+mod1) || dich.esisteQuadroRigaModello(quadroE+"029"+mod1) || dich.esisteQuadroRigaModello(quadroE+"030"+mod1) || dich.esisteQuadroRigaModello(quadroE+"031"+mod1)) {
			totale_contributi = L(quadroE+"027001"+mod1)+L(quadroE+"027002"+mod1)+L(quadroE+"028001"+mod1)+L(quadroE+"028002"+mod1)+
								L(quadroE+"029001"+mod1)+L(quadroE+"029002"+mod1)+L(quadroE+"030001"+mod1)+L(quadroE+"030002"+mod1)+
								L(quadroE+"031001"+mod1)+L(quadroE+"031003"+mod1);
			if (totale_contributi < 5165 && G3_compilato)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2308", quadro+"003   "+mod1, "", "");
		}

		if (L(quadro+"005"+"004"+mod1)!=0 && !rata2_Sisma_Abitaz)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2309", quadro+"005"+"004"+mod1, "", "");
		
		// Row 5 column 4 may exceed the rounded Sisma total by at most 2 (2310).
		totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz);
		if (L(quadro+"005"+"004"+mod1) > totCredito_Sisma_Abitaz+2)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2310", quadro+"005"+"004"+mod1, L(quadro+"005"+"004"+mod1), totCredito_Sisma_Abitaz);

		if (totCredito_Sisma_Altri_Imm > 80000)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2311", quadro+"006"+"   "+mod1, "", "");
		
		// redditi prodotti all'estero
		numMaxMod = dich.maxModuliDaQuadro(quadro);
		// Foreign income uses row 4 of each module with PL011, PL016 and PL051 of the column and
		// the aliquote array.
		Sezione sezione = new SezioneRedditiEsteri(d, doc, quadro, numMaxMod, 4, 4, "73013_SezioneRedditiEsteri", D("PL011"+colonna+mod1), 
				D("PL016"+colonna+mod1), D("PL051"+colonna+mod1), aliquote);
		sezione.liquida();
		
		if (F(quadro+"007002"+mod1) > F(quadro+"007001"+mod1))
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro+"007003"+mod1, "", "");

		if (F(quadro+"008003"+mod1) > F(quadro+"008001"+mod1) +
				F(quadro+"008002"+mod1))
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro+"008002"+mod1, "", "");

		
		// se presenti scarti
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc));
		
		// The result is merged with d's overall result through Util.aggRc.
		return Util.aggRc(rc, d.restituisciRC());
	}

	/**
	 * Quadro I: row 1 columns 1 and 2 may not both be positive (2215). The rc goes into varGlob
	 * like the other quadri.
	 */
	private int liquidaI(String quadro) {
		int rc = 0;
		String mod1 = "00000001";
		
		// nel caso assistenza la dichiarazione e' single
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) 
			if ((((doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")) 
					|| doc.dich.esisteQuadro("CC")) || doc.dich.esisteQuadro("DC")) 
					|| (((doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")) 
							|| doc.dich.esisteQuadro("GC")) || doc.dich.esisteQuadro("IC")) || doc.dich.esisteQuadro("PC"))
					
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

		if (L(quadro+"001001"+mod1) > 0 && L(quadro+"001002"+mod1) > 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2215", quadro+"001002"+mod1, "", "");
		
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc));
		return rc;
	}

	/*
	 * Confronta il numero di moduli compilati del dichiarante e del coniuge
	 * con quello indicato nel record B e avvisa se differisce
	 */
	private int controlloNumeroModuliCompilati(int rc) {
		
		// Module count is the largest module count among the dichiarante quadri, and separately
		// among the spouse ones. In assistance the counts are written to recordB positions 15 and
		// 16 before the comparison, and a count differing from BI(15) or BI(16) warns 1019.
		int max = 0;
		
		// predisposizione del numero effettivo di moduli compilati della dichiarazionee'
		String[] quadriDic = {"PD","AD","BD","CD","DD","ED","FD","GD","ID","HD",
				"TD"};
		
		for (int i = 0; i < quadriDic.length; i++)
			max = Math.max(max, dich.maxModuliDaQuadro(quadriDic[i]));
		
		if (d.getInf().ASSISTENZA)
			recordB.impostaValore(""+max, 15);
	
		if (max != BI(15))
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", "XXB15", BI(15), max);
		
		// predisposizione del numero effettivo di modulo compilati della sua conioiuge
		
		String[] quadriCon = {"PC","AC","BC","CC","DC", "EC","FC","GC","IC","HC"};
		
		max = 0;
		for (int i = 0; i < quadriCon.length; i++)
			max = Math.max(max, dich.maxModuliDaQuadro(quadriCon[i]));

		if (d.getInf().ASSISTENZA)
			recordB.impostaValore(""+max, 16);
		
		if (max != BI(16))
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", "XXB16", BI(16), max);
		
		return rc;
	}

	private int liquidaPL() {
		int rc=0;
		
		rc = Util.aggRc(rc, controlloNumeroModuliCompilati(rc));
		
		// Here BI(145) must be 0 (1012), and the fixed string in BS(63) is refused (1013).
		if (BI(145)!=0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012", "XXX45", "", "");
		
		if (BS(63).trim().equals("20137302013"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1013", "XXB63", "", "");
		
		// In assistance, spouse quadri without a spouse code give 1014. A spouse code with none of
		// AC to GC gives 2301.
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
			if ((((doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")) 
					|| doc.dich.esisteQuadro("CC")) || doc.dich.esisteQuadro("DC")) 
					|| (((doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")) 
							|| doc.dich.esisteQuadro("GC")) || doc.dich.esisteQuadro("IC")) || doc.dich.esisteQuadro("PC"))

			rc = d.DIA(rc, 16, codFiscDichiarante, "1014", "XXB83", "", "");

		if (d.getInf().ASSISTENZA &&  !Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && !doc.dich.esisteQuadro("AC") && !doc.dich.esisteQuadro("BC")
				&& !doc.dich.esisteQuadro("CC") && !doc.dich.esisteQuadro("DC")  && !doc.dich.esisteQuadro("EC") && !doc.dich.esisteQuadro("FC")
				&& !doc.dich.esisteQuadro("GC"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2301", "XXB88", "", "");
		
		
		// In assistance, the message quadri and PL are cleared, and the rent and renovation
		// searches rerun with BLOCCANTE_NO_BP before the rebuild.
		if (d.getInf().ASSISTENZA) {
			dich.eliminaQuadro("ND");
			dich.eliminaQuadro("NC");
			
			Sezione sez = new RicercaCanoniConvenzionaliPF(d, doc, "BD", dich.maxModuliDaQuadro("BD"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();
			sez = new RicercaCanoniConvenzionaliPF(d, doc, "BC", dich.maxModuliDaQuadro("BC"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();
			
			sez = new RicercaDatiRistrutturazione(d, doc, "ED", dich.maxModuliDaQuadro("ED"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();
			sez = new RicercaDatiRistrutturazione(d, doc, "EC", dich.maxModuliDaQuadro("EC"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP); 
			sez.liquida();
			dich.eliminaQuadro("PL");		 
		}
		
		// calcolo reddito complessivo l.a
		rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1, true));
		rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2, true));
		
		// calcolo dati Altri dati 1 e 2
		rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(1, true));
		rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(2, true));
		rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(1, true));
		rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(2, true));

		// Verifiche sui quadri Frontalieri
		if (! presenzaFrontalieri("CD") && !doc.dich.esisteQuadro("AD")) {
			if (presenzaPR("001")) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "2306", "PR", "", "");
		}
		else{
			rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1, false));
			rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(1, false));
			rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(1, false));
		}
			
		if (presenzaFrontalieri("CC") || doc.dich.esisteQuadro("AC")) {
			rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2, false));
			rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(2, false));
			rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(2, false));
		}
		else{
			if (presenzaPR("002")) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "2307", "PR", "", "");
		}

		// addizionali locali
		rc = Util.aggRc(rc, liquidaPL_CalcoloAddizionali(1));
		rc = Util.aggRc(rc, liquidaPL_CalcoloAddizionali(2));

		// cedolare secca
		rc = Util.aggRc(rc, liquidaPL_Cedolare(1));
		rc = Util.aggRc(rc, liquidaPL_Cedolare(2));
		
		// imposte dovute
		rc = Util.aggRc(rc, liquidaPL_Imposte(1));
		rc = Util.aggRc(rc, liquidaPL_Imposte(2));
		
		// imposte dovute ici
		rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(1));
		// The ICI pass reads the column 3 and 4 rows that liquidaPL_Imposte leaves, and the
		// conguaglio step then sums the column 4 and 6 rows.
		rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(2));
 
		// fondi non imp
		rc = Util.aggRc(rc, liquidaPL_Fondiari_Non_Imp(1));
		rc = Util.aggRc(rc, liquidaPL_Fondiari_Non_Imp(2));
		
		// operazioni conguaglio
		rc = Util.aggRc(rc, liquidaPL_OperazioniConguaglio());
		
		// ici
		rc = Util.aggRc(rc, liquidaPL_ICI());
		
		// copia della data
		inserisciRecB(Util.getDataCorrente(), "Data di consegna riportata nel mod. 730-2");
		
		// codice fiscale del sostituto
		inserisciRecB(BS("Codice fiscale del sostituto"), "Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3");

		// assistenza: scrive i messaggi
		if (d.getInf().ASSISTENZA) {
			// Messages are written per column, and only in assistance.
			liquidaPLscriviMessaggi("001");
			liquidaPLscriviMessaggi("002");
		}
		
		return rc;
	}

		/**
		 * Copies the PL value of a row that PR does not redetermine into PR. A nonzero PR value
		 * that differs is reported with 1016. The code is the rigo and the colonna padded to three
		 * digits, plus module 1.
		 */
		private int controllaNonRideterminato(int rigo, int colonna) {
				int rc=0;
				long calcolato, dichiarato;
				String codice = 
						Util.formNum(3, rigo) +
						Util.formNum(3, colonna)+
						"00000001";			
				
				calcolato = L("PL" + codice);
				// The PR write happens only when currentSystem is 0, since PR starts with P.
				// Elsewhere the PR value found in dich is what gets compared.
				inserisciCampo("PR" + codice, calcolato);
				dichiarato =  L("PR" + codice);
				
				if (dichiarato != 0 && dichiarato != calcolato)
					// discordanza tra campo dichiarato e calcolato
					rc= d.DIA(rc,  codGravConferma, codFiscDichiarante, "1016", "PR" + codice, dichiarato, calcolato);
				
				return rc;
		}

		/**
		 * Cedolare rows 81–83 of PL. Tax is 21% and 19% of the PL006 A and B amounts, the net is F
		 * row 3 columns 5−6, and the credit is F row 1 columns 5+6. Example: 10000 at 21% and 5000
		 * at 19% give 2100 + 950 = 3050, with 1 of tolerance on row 81 only.
		 */
		private int liquidaPL_Cedolare(int indice) {
				int rc=0;
				String colonna = Util.formNum(3, indice);
				String quadroF = indice==1? "FD" : "FC";
				float comodo=0;
				float ImponibileOrdinario=0, ImponibileAgevolato=0;
				ImponibileOrdinario = indice==1 ? F( "PL006A0100000001") : F("PL006A0200000001");
				ImponibileAgevolato = indice==1 ? F( "PL006B0100000001") : F("PL006B0200000001");
				
				// imposta dovuta
				String codice = "PL081" + colonna + "00000001";
				comodo = Math.round(ImponibileOrdinario * 0.21) + Math.round(ImponibileAgevolato * 0.19);
				inserisciCampo(codice, comodo);
				if (Math.abs(F(codice) - comodo) > 1) // tolleranza di 1
					// campo non coerente
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);

				// imposta netta
				codice = "PL082" + colonna + "00000001";
				comodo=F(quadroF + "003005"+ "00000001") - F(quadroF + "003006" + "00000001");
				inserisciCampo(codice, comodo);
				if (F(codice) !=comodo)
					// campo non coerente
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice),comodo);
				
				
				// credito
				codice = "PL083" + colonna + "00000001";
				comodo=F(quadroF + "001005"+ "00000001") + F(quadroF + "001006" + "00000001");
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo)
					// campo non coerente
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
				return Math.max(rc, d.restituisciRC());
		}

		/**
		 * Solidarity contribution rows 84–86 and the PL102/PL122 columns 5–6. The base is PL011
		 * plus C row 15 column 2, above 300000, or above C row 15 column 1 when that exceeds
		 * 300000; it is taxed at 3%. Example: 350000 with C015001 at 200000 gives base 50000 and
		 * 1500 due. With 1000 already paid, 500 goes to column 6.
		 */
		private int liquidaPL_Contributo(int indice) {
				int rc=0;
				String PLcontributo = "", colonna = Util.formNum(3, indice), quadroC = indice==1? "CD" : "CC";
				float comodo=0,RedditoComplessivoLordo=0, BaseImponibileContributo=0, ContributoDovuto=0, ContributoDebito=0;
				
				if (indice==1) 		PLcontributo = "PL102"; 
				else 								PLcontributo = "PL122";
				
				RedditoComplessivoLordo = 
						F("PL011" + colonna + "00000001") +						// red. compless. dich.
						F(quadroC + "015002" + "00000001");	// contributo complesivo
				if (RedditoComplessivoLordo > 300000){
						// tetto superato
						if (F(quadroC + "015001" + "00000001") <= 300000)  // importo soggetto a decurtazione
								BaseImponibileContributo = RedditoComplessivoLordo - 300000; 
						else													// decurtazione gia nel rigo 015001
								BaseImponibileContributo = RedditoComplessivoLordo - F(quadroC + "015001" + "00000001");	
							if (BaseImponibileContributo < 0)
								BaseImponibileContributo = 0;
						ContributoDovuto = Math.round((BaseImponibileContributo) * 0.03f); 
						ContributoDebito = ContributoDovuto - F(quadroC + "015002" + "00000001"); 
				} 
				
				// controllo campo e rigo PL084
				String codice = "PL084" +colonna + "00000001";
				comodo = BaseImponibileContributo;
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) 
						// PL084 campo non coerente				
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);

				// controllo campo rigo PL085
				codice = "PL085" + colonna + "00000001";
				comodo = ContributoDovuto;
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) {
						// PL085 campo non coerente						
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
				}

				// controllo campo rigo PL086
				codice = "PL086" + colonna+ "00000001";
				comodo =F(quadroC + "015002" + "00000001"); 	// tutto il contributo
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) 
						//PL086 tutto contributo
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
				
				// controllo campo credito/debito
				float NonVersare = 0;
				float daTrattenere = 0;
				// Balances up to 12 go to column 5, never negative, and larger ones to column 6.
				if (ContributoDebito <= 12) {	// non versare
						NonVersare 		= ContributoDebito;
						daTrattenere=0;
						if (NonVersare < 0)		NonVersare=0;
				}
				else {													// trattenere
						NonVersare 		= 0;
						daTrattenere	= ContributoDebito;
				}
				
				// PL102/122/005/00000001
				codice = PLcontributo + "005" + "00000001";
				comodo = NonVersare;
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) 
						// non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
						
				// PL102/122/006/00000001
				codice = PLcontributo + "006" + "00000001";
				comodo = daTrattenere;
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) 
						// non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
				
				return Math.max(rc, d.restituisciRC());
		}

		private int liquidaPL_Acconti_730Sp() {
				int rc=0;
				long []comodo;
				String codice = "";
				
				// dichiarante - primo acconto cedolare
				codice= "PL094" + "006" + "00000001";
				comodo =  liquidaAcconto730Sp(0, 1);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1]) {
						// PL094 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}

				// dichiarante - secondo acconto cedolare
				codice= "PL095" + "006" + "00000001";
				comodo =  liquidaAcconto730Sp(1, 1);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1])	{				// tolleranza
						// PL095 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);                                      
				}                                                                                                
				
				// coniuge - primo acconto cedolare
				codice= "PL114" + "006" + "00000001";
				comodo =  liquidaAcconto730Sp(0, 2);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1]) {
						// PL114 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}

				// coniuge - secondo acconto cedolare
				codice= "PL115" + "006" + "00000001";
				comodo =  liquidaAcconto730Sp(1, 2);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1])	{				// tolleranza
						// PL115 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}
				
				return rc;
		}

		/**
		 * First and second acconti for both people, in PL094/095 and PL114/115 column 6. Each is
		 * compared within the tolerance that liquidaAcconto returns. liquidaPL_Imposte calls this
		 * during column 1 only, and only when BI(13) is 0.
		 */
		private int liquidaPL_Acconti() {
				int rc=0;
				String codice = "";
				long []comodo;
				
				// dichiarante - primo acconto
				codice= "PL094" + "006" + "00000001";
				comodo =  liquidaAcconto(0, 1);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1]) {
						// PL094 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}

				// dichiarante - secondo acconto
				codice= "PL095" + "006" + "00000001";
				comodo =  liquidaAcconto(1, 1);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1])	{				// tolleranza
						// PL095 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);                                      
				}                                                                                                
				
				// coniuge - primo acconto
				codice= "PL114" + "006" + "00000001";
				comodo =  liquidaAcconto(0, 2);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1]) {
						// PL114 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}

				// coniuge - secondo acconto
				codice= "PL115" + "006" + "00000001";
				comodo =  liquidaAcconto(1, 2);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1])	{				// tolleranza
						// PL115 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}
				
				return rc;
		}

		/**
		 * 
		 * @param rata 0 prima rata
		 * 						 1 seconda rata
		 * @param tipo 1 dichiarante
		 * 						 2 coniuge
		 * @return importo della rata e tolleranza
		 */
		private long[] liquidaAcconto730Sp(int rata, int tipo) {
				float accontoTotDic=0, accontoTotCon=0, accontoTot=0, accontoTotDic_1=0, accontoTotCon_1=0;
				long primaRata=0, secondaRata=0;
				float accontoTot_1=0;
				long []out[] = new long[2][2];
				int tolleranzaDic=1, tolleranzaCon=1;
				long rataPiuTolleranza[] = new long[2];
				float diffDichiarante = F( "PL05700100000001");
				float diffConiuge = F( "PL05700200000001");
				// differenze
				//  acconto e' dichiarato solo se almeno un rigo e' maggiore di zero
				if (F("PR01100100000001") > 0 || F("PR03800100000001") > 0 || F("PR05200100000001") > 0 || 
						F("PR05300100000001") > 0 || F("PR05400100000001") > 0 || F("PR05500100000001") > 0 || 
						F("PR05600100000001") > 0 || F("PR05700100000001") > 0)
						diffDichiarante = F("PR05700100000001");
				if (F("PR01100200000001") > 0 || F("PR03800200000001") > 0 || F("PR05200200000001") > 0 || 
						F("PR05300200000001") > 0 || F("PR05400200000001") > 0 || F("PR05500200000001") > 0 || 
						F("PR05600200000001") > 0 || F("PR05700200000001") > 0)
						diffConiuge =F( "PR05700200000001");
				
				// Autoliquidazione sul singolo
				if (diffDichiarante > 0 && diffConiuge > 0) {
						accontoTotDic = accontoTotCon = accontoTotDic_1 = accontoTotCon_1 = 0;
						accontoTotDic = (diffDichiarante >= 52) ?  diffDichiarante * 0.99f : 0;
						accontoTotCon = (diffConiuge >= 52) ? diffConiuge * 0.99f :  0;
						accontoTotDic_1 = (diffDichiarante >= 52) ?  diffDichiarante : 0;
						accontoTotCon_1 = (diffConiuge >= 52) ? diffConiuge :  0;

						// condizioni particolari colonna 1
						    // differenza negativa
						if (F("FD00600100000001") == 1) {
								accontoTotDic = 0;
								accontoTotDic_1 = 0;
						}
						if (F("FC00600100000001") == 1) {
								accontoTotCon = 0;
								accontoTotCon_1 = 0;
						}
						    //argine acconto
						if (F("FD00600200000001") >= 51) {
								accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001")); 
								accontoTotDic_1 = Math.min(accontoTotDic_1, F("FD00600200000001")); 
						}
						if (F("FC00600200000001") >= 51) {
								accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001")); 
								accontoTotCon_1  = Math.min(accontoTotCon_1 , F("FC00600200000001")); 
						}
						

						// dichiarante
						if (accontoTotDic < 257.52f) 
								// unica rata
								{	out[0][0] = 0;		out[1][0] = Math.round(accontoTotDic_1);	}
						else {
								primaRata = 0;
								secondaRata = 0;
								primaRata = Math.round( 0.40 * accontoTotDic);
								secondaRata = (long) accontoTotDic_1 - primaRata;
								
								out[0][0] = primaRata;
								out[1][0] = secondaRata;
								}

						// coniuge
						if (accontoTotCon < 257.52f) 
								// unica rata
								{	out[0][1] = 0;		out[1][1] = Math.round(accontoTotCon_1);	}
						else {
								primaRata = 0;
								secondaRata = 0;
								primaRata = Math.round( 0.40 * accontoTotCon);
								secondaRata = (long) accontoTotCon_1 - primaRata;
																
								out[0][1] = primaRata;
								out[1][1] = secondaRata;
								}
				}

				// Autoliquidazione cumulata
				if (
						// uno solo dei coniugi deve avere
						(diffDichiarante>0&& diffConiuge<=0) || (diffDichiarante<=0&&diffConiuge>0)
						) {
							float totRigoDifferenza=diffDichiarante+diffConiuge;
							accontoTot=accontoTot_1=0;
							accontoTot = (totRigoDifferenza >= 52) ?  totRigoDifferenza * 0.99f : 0;
							accontoTot_1 = (totRigoDifferenza >= 52) ? totRigoDifferenza : 0;
							
							// dichiarante deve avere
							if (diffDichiarante > 0) {
									// condizioni particolari
									    // differenza negativa
									if (F("FD00600100000001") == 1) {
											accontoTot = 0;
											accontoTot_1 = 0;
									}
									    //argine acconto
									if (F("FD00600200000001") >= 51) {
											accontoTot = Math.min(accontoTot, F("FD00600200000001")); 
											accontoTot_1 = Math.min(accontoTot_1, F("FD00600200000001")); 
									}
							
									if (accontoTot < 257.52f) 
											// unica rata
											{	out[0][0] = 0;		out[1][0] = Math.round(accontoTot_1);	}
									else {
											primaRata = 0;
											secondaRata = 0;
											primaRata = Math.round( 0.40 * accontoTot);
											secondaRata = (long) accontoTot_1 - primaRata;
											
											out[0][0] = primaRata;
											out[1][0] = secondaRata;
									}
							}

							// coniuge deve avere
							if (diffConiuge > 0) {
									// condizioni particolari
									    // differenza negativa
									if (F("FC00600100000001") == 1) {
											accontoTot = 0;
											accontoTot_1 = 0;
									}
									    //argine acconto
									if (F("FC00600200000001") >= 51) {
											accontoTot = Math.min(accontoTot, F("FC00600200000001")); 
											accontoTot_1 = Math.min(accontoTot_1, F("FC00600200000001")); 
									}
									if (accontoTot < 257.52f) 
											// unica rata
											{	out[0][1] = 0;		out[1][1] = Math.round(accontoTot_1);	}
									else {
											primaRata = 0;
											secondaRata = 0;
											primaRata = Math.round( 0.40 * accontoTot);
											secondaRata = (long) accontoTot_1 - primaRata;
											
											out[0][1] = primaRata;
											out[1][1] = secondaRata;
									}
							}
				}

				/*
				 * gestione tolleranza in assenza di acconto
				 */
				if (accontoTotDic == 0 && accontoTot==0) 			tolleranzaDic = 0;
				if (accontoTotCon == 0 && accontoTot==0) 			tolleranzaCon = 0;

				rataPiuTolleranza[0] = out[rata][tipo-1];
				rataPiuTolleranza[1] = tipo==1 ? tolleranzaDic : tolleranzaCon;
								
				return rataPiuTolleranza;
		}

		/**
		 * Returns {amount, tolerance} for rata 0 or 1 of tipo 1 or 2. Differences come from PL057,
		 * or PR057 when any listed PR row is positive. When both are positive each person is
		 * computed alone, otherwise their sum: 99% if at least 52, zero when F row 6 column 1 is
		 * 1, capped by column 2 when at least 51, then split 40/60 from 257.52. Example: 1000
		 * gives 990, split 396 and 594.
		 */
		private long[] liquidaAcconto(int rata, int tipo ) {
				float accontoTotDic=0, accontoTotCon=0, accontoTot=0;
				long []out[] = new long[2][2];
				int tolleranzaDic=1, tolleranzaCon=1;
				long rataPiuTolleranza[] = new long[2];
				float diffDichiarante = F( "PL05700100000001");
				float diffConiuge = F( "PL05700200000001");
				// differenze
				//  acconto e' dichiarato solo se almeno un rigo e' maggiore di zero
				if (F("PR01100100000001") > 0 || F("PR03800100000001") > 0 || F("PR05200100000001") > 0 || 
						F("PR05300100000001") > 0 || F("PR05400100000001") > 0 || F("PR05500100000001") > 0 || 
						F("PR05600100000001") > 0 || F("PR05700100000001") > 0)
						diffDichiarante = F("PR05700100000001");
				if (F("PR01100200000001") > 0 || F("PR03800200000001") > 0 || F("PR05200200000001") > 0 || 
						F("PR05300200000001") > 0 || F("PR05400200000001") > 0 || F("PR05500200000001") > 0 || 
						F("PR05600200000001") > 0 || F("PR05700200000001") > 0)
						diffConiuge =F( "PR05700200000001");
				
				// Autoliquidazione sul singolo
				if (diffDichiarante > 0 && diffConiuge > 0) {
						accontoTotDic = accontoTotCon =  0;
						accontoTotDic = (diffDichiarante >= 52) ?  diffDichiarante * 0.99f : 0;
						accontoTotCon = (diffConiuge >= 52) ? diffConiuge * 0.99f :  0;
						// condizioni particolari
						    // differenza negativa
						if (F("FD00600100000001") == 1) 
								accontoTotDic = 0;
						if (F("FC00600100000001") == 1) 
								accontoTotCon = 0;
						    //argine acconto
						if (F("FD00600200000001") >= 51) 
								accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001")); 
						if (F("FC00600200000001") >= 51) 
								accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001")); 
						

						// dichiarante
						if (accontoTotDic < 257.52f) 
								// unica rata
								{	out[0][0] = 0;		out[1][0] = Math.round(accontoTotDic);	}
						else
								{	out[0][0] = Math.round( 0.40 * accontoTotDic);	out[1][0] = Math.round(0.60 * accontoTotDic);	}

						// coniuge
						if (accontoTotCon < 257.52f) 
								// unica rata
								{	out[0][1] =0;	out[1][1] = Math.round(accontoTotCon);	}
						else
								{	out[0][1] = Math.round( 0.40 * accontoTotCon);	out[1][1] = Math.round(0.60 * accontoTotCon);	}
				}

				// Autoliquidazione cumulata
				if (
						// uno solo dei coniugi deve avere
						(diffDichiarante>0&& diffConiuge<=0) || (diffDichiarante<=0&&diffConiuge>0)
						) {
							float totRigoDifferenza=diffDichiarante+diffConiuge;
							accontoTot=0;
							accontoTot = (totRigoDifferenza >= 52) ? totRigoDifferenza * 0.99f : 0;
							
							// dichiarante deve avere
							if (diffDichiarante > 0) {
									// condizioni particolari
									    // differenza negativa
									if (F("FD00600100000001") == 1) 
											accontoTot = 0;
									    //argine acconto
									if (F("FD00600200000001") >= 51) 
											accontoTot = Math.min(accontoTot, F("FD00600200000001")); 
							
									if (accontoTot < 257.52f) 
											// unica rata
											{	out[0][0] = 0;		out[1][0] = Math.round(accontoTot);	}
									else
											{	out[0][0] = Math.round( 0.40 * accontoTot);	out[1][0] = Math.round(0.60 * accontoTot);	}
							}

							// coniuge deve avere
							if (diffConiuge > 0) {
									// condizioni particolari
									    // differenza negativa
									if (F("FC00600100000001") == 1) 
											accontoTot = 0;
									    //argine acconto
									if (F("FC00600200000001") >= 51) 
											accontoTot = Math.min(accontoTot, F("FC00600200000001")); 
									if (accontoTot < 257.52f) 
											// unica rata
											{	out[0][1] = 0;		out[1][1] = Math.round(accontoTot);	}
									else
											{	out[0][1] = Math.round( 0.40 * accontoTot); out[1][1] = Math.round(0.60 * accontoTot);	}
							}
				}

				/*
				 * gestione tolleranza in assenza di acconto
				 */
				if (accontoTotDic == 0 && accontoTot==0) 			tolleranzaDic = 0;
				// The tolerance of 1 drops to 0 when no acconto was computed for that side.
				if (accontoTotCon == 0 && accontoTot==0) 			tolleranzaCon = 0;

				rataPiuTolleranza[0] = out[rata][tipo-1];
				rataPiuTolleranza[1] = tipo==1 ? tolleranzaDic : tolleranzaCon;
								
				return rataPiuTolleranza;
		}

		/**
		 * Delegates the regional and municipal surcharges of the column to
		 * SezioneAddizionaliRegionaleComunale at row 71, then returns d's overall result.
		 */
		private int liquidaPL_CalcoloAddizionali(int indice) {
			SezioneAddizionaliRegionaleComunale sarc=new SezioneAddizionaliRegionaleComunale(d, doc, "PL", 71, indice);
			sarc.liquida();
			return d.restituisciRC();
	}

	/**
	 * Also records the reference income in row 137. In saldo it fills the contribution rows via
	 * liquidaPL_Contributo, and in the PR pass it widens the row 13 tolerance according to the
	 * quadro E onere codes.
	 */
	private int liquidaPL_CalcoloIRPEF_AltriDati_1(int i, boolean isSaldo)
	/**
	 *Calcola la riga PL create con lo scopo di calcolare l'imposta lorda, e i dati addizionali
	 *	(Altri dati) che sono necessari per calcolare la riga PL di calcolo imposta netta.
	 *  Confronta PL013 con PR013.  Controlla la quadratura delle righe PR015 e PL015.
	 *	Calcola l'imposta lorda e gestisce lo scompatto relativo alle righe del rigo 001.
	 */		
	{
		
		int rc 				= 0;
		String colonna 		= Util.formNum(3, i);
		String prospetto 	= isSaldo? "PL" : "PR";
		float comodo 		= 0;
		long   comodoLong   = 0;
		String XD			= i==1 ? "XD" : "YD";
		String XC			= i==1 ? "XC" : "YC";
		String quadroC		= i==1 ? "CD" : "CC";  
		String quadroE		= i==1 ? "ED" : "EC";
 		String codice 		= prospetto + "011"+ colonna;
		comodoLong 			= restituisciRedditoComplessivo(colonna,isSaldo);
		
		// reddito complessivo	
		if (isSaldo)
		{
			// In saldo both columns of row 11 are written on every call, so the column 2 pass
			// rewrites column 1 with the same value.
			inserisciCampo(prospetto+"011"+"001"+"00000001", restituisciRedditoComplessivo("001",isSaldo));
			inserisciCampo(prospetto+"011"+"002"+"00000001", restituisciRedditoComplessivo("002",isSaldo) );
		}
		else
			inserisciCampo(prospetto+"011"+colonna+"00000001", comodoLong);

		if (L(codice+"00000001") != comodoLong)
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),comodoLong);
	
		// Reddito di riferimento
		codice 			= prospetto + "137"+ colonna;
		// Row 137 takes restituisciRedditoRiferimento for the column; a mismatch gives 1018.
		comodoLong 		= restituisciRedditoRiferimento(colonna,isSaldo);
		inserisciCampo(codice+"00000001",comodoLong);
		if (L(codice+"00000001") != comodoLong)
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodoLong);
		
		//	Gestisce lo scompatto relativo alle righe del rigo 001
		
		if (isSaldo)
			rc = Util.aggRc(rc,liquidaPL_Contributo(i));  
		
		//	Confronta PL013 con PR013.
		  
		double tolleranza 	= 1;
		// In PR, tolerance for row 13 starts at 1. Code 2 amounts in E row 26 within 3 of 2% of
		// PL137 set it to round(2% of PR137 - PL137) + 2. Code 3 amounts within 3 of 10% add the
		// 10% gap plus 2. Example: PL137 at 20000, PR137 at 25000 and a code 2 total of 400 give
		// 102.
		if (!isSaldo) 
		{
			// somma degli importi dei moduli del quadro E con codice 2
			double paesiSviluppo = 0;
			for (int indmod = 1;indmod<=dich.maxModuliDaQuadro(quadroE);indmod++)
			{
				String mioModello = mod(indmod); 
				if (F(quadroE+"026001"+mioModello) == 2 )
					paesiSviluppo = paesiSviluppo + D(quadroE+"026002"+mioModello);
			}
			if (paesiSviluppo > 0)
			{
				if ( Math.abs(D("PL137"+colonna+"00000001")*0.02 - paesiSviluppo ) <= 3.00 )
				{ 
					tolleranza = Math.round(
							(D("PR137"+colonna+"00000001")-
							 D("PL137"+colonna+"00000001"))* 0.02    );
					tolleranza = tolleranza + 2;
					if (tolleranza < 0) tolleranza = 1;
				}
			}
			double ounlus_toll = 0;
			double onlus = 0;
			for (int indmod = 1;indmod<=dich.maxModuliDaQuadro(quadroE);indmod++)
			{
				String mioModello = mod(indmod); 
				if (F(quadroE+"026001"+mioModello) == 3 )
					onlus = onlus + D(quadroE+"026002"+mioModello);
			}
			if (	onlus > 0 )
			{
				if ( Math.abs(D("PL137"+colonna+"00000001")*0.1 - onlus ) <= 3.00 )
				{
					ounlus_toll = Math.round(
							(D("PR137"+colonna+"00000001")-
							 D("PL137"+colonna+"00000001"))* 0.1 );
					if (ounlus_toll < 0) ounlus_toll = 1;
					tolleranza = tolleranza+ounlus_toll + 2;
				}
			}
		} 
		codice = prospetto + "013"+ colonna;
		comodo = liquidaPL13(colonna,isSaldo);
		inserisciCampo(codice+"00000001",comodo); 
		// In PR, E row 31 column 3 adds 12% of the PL137/PR137 gap plus 2. E row 27 column 2 with
		// PR137 under 2840 adds the whole gap.
		if (!isSaldo)  
		{
			double appo = 0;
			// tolleranza aggiuntiva se valorizzato il campo 031003 del quadro E
				
			if (F(quadroE+"031003"+"00000001") > 0 )
			{
				appo = Math.abs( F("PL137"+colonna+"00000001") - F("PR137"+colonna+"00000001") );
				appo=appo*0.12 + 2;
				if (appo < 0) appo = 0; 
				tolleranza = tolleranza + appo;
			}
			// tolleranza aggiuntiva se valorizzato il campo 027002 del quadro E e PR137 sotto 2840
			double appo_1 = 0;
			if (	F(quadroE+"027002"+"00000001") > 0 && 
					F("PR137"+colonna+"00000001")  < 2840 
				)
			{
				appo_1 = Math.abs( F("PR137"+colonna+"00000001") - F("PL137"+colonna+"00000001") );
				if (appo_1 < 0) appo_1 = 0;
				tolleranza = tolleranza + appo_1; 
			}
		}
		if (Math.abs(F(codice+"00000001")-comodo) > tolleranza)
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

		//	differenza tra rigo 011 e rigo 013
					 
		codice = prospetto + "014"+ colonna + "00000001";
		// Row 14 is row 11 minus row 13, floored at 0; a mismatch gives 2118 at severity 16.
		comodo = F(prospetto + "011"+ colonna + "00000001") 
				-F(prospetto + "013"+ colonna + "00000001");
		if (comodo < 0) comodo = 0;
		inserisciCampo(codice,comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc,16,codFiscDichiarante,"2118",codice,F(codice),comodo);

		//RIGO 015
		
		if (isSaldo )
		{
			// In saldo, row 15 must equal the type 7 base XD/YD 001003; in PR, row 15 is copied
			// from PL.
			codice = "PL015"+ colonna; 
			comodo = F(XD+"001003"+"00000001");
			if (F(codice+"00000001") != comodo)
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);
		}
		else
			rc = Util.aggRc(rc,controllaNonRideterminato(15,i));
		
		// in acconto, se le righe PR sono nulle si usano le corrispondenti righe PL
		float reddFabbricati  = F(prospetto+"003"+colonna+"00000001");
		// PR rows 3, 6 and 15 may be zero because they are not recomputed, so the PL values stand
		// in.
		if (!isSaldo && reddFabbricati==0 )
			reddFabbricati =  F("PL003"+colonna+"00000001");
			
		float reddCedolare    = F(prospetto+"006"+colonna+"00000001");
		if (!isSaldo && reddCedolare==0 )
			reddCedolare    =  F("PL006"+colonna+"00000001");
			 
		float reddSportivi	  = F(prospetto+"015"+colonna+"00000001");
		if (!isSaldo && reddSportivi==0 )
			reddSportivi =  F("PL015"+colonna+"00000001");

		// ImpostaLorda starts at row 16 of the prospect. It receives land income (rows 1+2),
		// buildings, cedolare, total income, row 14, sports income, pensions and C row 4 column 2.
		ImpostaLorda il = new ImpostaLorda(d,doc,prospetto,16,i,
					F(prospetto+"001"+colonna+"00000001")+F(prospetto+"002"+colonna+"00000001"),
					reddFabbricati,               
					reddCedolare,          
					F(prospetto+"011"+colonna+"00000001"),
					0, 
					F(prospetto+"014"+colonna+"00000001"),
					reddSportivi,
					F(XC+"005004"+"00000001"), 
					I(quadroC+"004002"+"00000001"));
		il.liquida();				
		return Math.max(rc, d.restituisciRC());
	}

  /**
   * Additional data for the IRPEF tax period.<br>
   *
   * @param indicePeriodo value (1 or 2), the column of the prospectus
   * @param isSaldo True: PL prospectus, False: redetermined PR prospectus
   * 
   * @return The highest result code between this liquidation and the document's one.
   */
  private int liquidaPL_CalcoloIRPEF_AltriDati_2(int indicePeriodo, boolean isSaldo) {
    
    // Fills rows 21–57 of one prospect column from detractions, credits and withholdings, and in
    // saldo also rows 29, 30, 33, 55–60 and 131–135. PR rows that are not redetermined are copied
    // from PL by controllaNonRideterminato. Each mismatch is reported with its own tolerance.
    int risultatoMaxConfermail = 0;
    String periodo = Util.formNum(3, indicePeriodo);

    float appoggio = 0f;
    long appoggioLong = 0l;
    float[] valori3 = { 0f, 0f, 0f };

    final String pianoXD = (indicePeriodo == 1) ? "XD" : "YD";
    final String pianoXC = (indicePeriodo == 1) ? "XC" : "YC";


    String quadroFAC = (indicePeriodo == 1) ? "PD" : "PC";
    String quadroC = (indicePeriodo == 1) ? "CD" : "CC";
    String quadroE = (indicePeriodo == 1) ? "ED" : "EC";
    String quadroF = (indicePeriodo == 1) ? "FD" : "FC";
    String quadroG = (indicePeriodo == 1) ? "GD" : "GC";
    String quadroZ = (indicePeriodo == 1) ? "ZC" : "SC";

    String prosp = (isSaldo) ? "PL" : "PR";
    // redditoComplessivo reads row 137 of the other column: 2 - indicePeriodo + 1 gives column 2
    // for period 1 and column 1 for period 2. Above 2841 the spouse detraction is zeroed.
    float redditoComplessivo = F(prosp + "137" + Util.formNum(3, (2 - indicePeriodo + 1)) + "00000001");
    long redditoDiRiferimento = L(prosp + "137" + periodo + "00000001");
    long detConiuge = 0;

    // ///////////////////////////// Detrazioni spettanti per il coniuge e per i figli a carico
    String co = prosp + "021" + periodo;
    FamiliariAcarico fac = new FamiliariAcarico(d, this.doc, quadroFAC, "", true,
        redditoDiRiferimento);
    detConiuge = fac.calcolaDetrazioneConiuge();

    // nessuna detrazione per il coniuge se il reddito dell'altra colonna supera 2841
    if (redditoComplessivo > 2841f) {
      detConiuge = 0;
    }

    // Row 21 allows 1 of difference, and 2708 is reported when both columns carry a spouse
    // detraction.
    inserisciCampo(co + "00000001", detConiuge);
    if (Math.abs(L(co + "00000001") - detConiuge) > 1) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "1018", co, L(co + "00000001"), detConiuge);
    }
    // DIA 2708: detrazione per il coniuge presente in entrambe le colonne
    if (indicePeriodo == 1
        && L(co + "00000001") > 0
        && L(prosp + "021002" + "00000001") > 0) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "2708", co, "", "");
    }

    co = prosp + "022" + periodo;
    // calcolaDetrazioneFigli returns the values for rows 22 and 23, checked with tolerances 2 and
    // 1. Row 24 (others) follows with tolerance 2.
    long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
    inserisciCampo(co + "00000001", detrFigliAcarico[0]);
    if (Math.abs(detrFigliAcarico[0] - L(co + "00000001")) > 2) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "1018", co, L(co + "00000001"), detrFigliAcarico[0]);
    }

    co = prosp + "023" + periodo;
    inserisciCampo(co + "00000001", detrFigliAcarico[1]);
    if (Math.abs(detrFigliAcarico[1] - L(co + "00000001")) > 1) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "1018", co, L(co + "00000001"), detrFigliAcarico[1]);
    }

    co = prosp + "024" + periodo;
    long detrAltri = fac.calcolaDetrazioneAltri();
    inserisciCampo(co + "00000001", detrAltri);
    if (Math.abs(detrAltri - L(co + "00000001")) > 2) {
      risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
          codFiscDichiarante, "1018", co, L(co + "00000001"), detrAltri);
    }

    // ///////////////////////// Detrazioni lavoro dip e asssimilati
    boolean lsuConcorre =
        !lsuNonConcorre(restituisciSommaRedditi_1_5(periodo, isSaldo), restituisciRedditoLsu(quadroC));
    // LSU income counts unless lsuNonConcorre holds. DetrazioniLavoro fills rows from 25, using C
    // rows 1–3 and 6–8 and the record B position that liquidaPL05 reads as the birth date (21 or
    // 92).
    DetrazioniLavoro dl = new DetrazioniLavoro(d, this.doc, prosp, 25, redditoDiRiferimento,
        quadroC, 1, 3, 6, 8,
        BS((indicePeriodo == 1) ? 21 : 92), lsuConcorre,
        verificaCondizionePerDetrazioneAltriRedditi(indicePeriodo), indicePeriodo);
    dl.liquida();

    // //// PL028
    // Detrazioni per carichi di famiglia e oneri
    valori3 = liquidaPL28(periodo, isSaldo);
    // Row 28 takes liquidaPL28's first value. In PR the tolerance grows for E rows 17–19 codes 24,
    // 27 and 28 lying within 5 of their PL137 share (30%, 2%, 30%), by 19% of that share of the
    // PR137−PL137 gap plus 1. E row 11 adds 19% of the land income increase plus 2.
    co = prosp + "028" + periodo;
    inserisciCampo(co + "00000001", valori3[0]);

    double tolleranzaPL28 = 1d;

    if (!isSaldo) {
      long sommaOnerePR = 0l;
      long sommaOnerePR27 = 0l;
      long sommaOnerePR28 = 0l;
      for (int indRigoModulo = 1; indRigoModulo <= dich.maxModuliDaQuadro(quadroE); indRigoModulo++) {
        final String mod = mod(indRigoModulo);
        for (int indRigo = 17; indRigo <= 19; indRigo++) {
          final String rigoIE = Util.formNum(3, indRigo);
          final long codiceE = L(quadroE + rigoIE + "001" + mod);
          final long valoreE = L(quadroE + rigoIE + "002" + mod);

          if (codiceE == 24L)
            sommaOnerePR += valoreE;
          else if (codiceE == 27L)
            sommaOnerePR27 += valoreE;
          else
            if (codiceE == 28L)
              sommaOnerePR28 += valoreE;
        }
      }
      // aumento di tolleranza in presenza di oneri di tipo 24, 27 e 28
      if (sommaOnerePR > 0)

        if (Math.abs((D("PL137" + periodo + "00000001") * 0.30) - sommaOnerePR) < 5)
          tolleranzaPL28 = tolleranzaPL28 + Math
              .round(((D("PR137" + periodo + "00000001") - D("PL137" + periodo + "00000001"))
                  * 0.30) * 0.19) + 1d;

      if (sommaOnerePR27 > 0)

        if (Math.abs((D("PL137" + periodo + "00000001") * 0.02) - sommaOnerePR27) < 5)
          tolleranzaPL28 = tolleranzaPL28 + Math
              .round(((D("PR137" + periodo + "00000001") - D("PL137" + periodo + "00000001"))
                  * 0.02) * 0.19) + 1d;

      if (sommaOnerePR28 > 0)

        if (Math.abs((D("PL137" + periodo + "00000001") * 0.30) - sommaOnerePR28) < 5)
          tolleranzaPL28 = tolleranzaPL28 + Math
              .round(((D("PR137" + periodo + "00000001") - D("PL137" + periodo + "00000001"))
                  * 0.30) * 0.19) + 1d;

      // aumento tolleranza se valorizzato il rigo E11
      if (D(quadroE + "011001" + "00000001") > 0) {
        double appo =
            D("PR001" + periodo + "00000001") + D("PR002" + periodo + "00000001")
                - D("PL001" + periodo + "00000001") - D("PL002" + periodo + "00000001");
        if (appo < 0)
          appo = 0d;
        tolleranzaPL28 += Math.round(appo * 0.19) + 2d;
      }

      if (tolleranzaPL28 < 0d)
        tolleranzaPL28 = 1d;

    }
    if (Math.abs(F(co + "00000001") - valori3[0]) > tolleranzaPL28) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, F(co + "00000001"), valori3[0]);
    }

    // PL row 136 always receives liquidaPL28's rateised total, even in the PR pass.
    co = "PL136" + periodo;
    inserisciCampo(co + "00000001", valori3[1]);
    {
      if (F(co + "00000001") != valori3[1])
        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co + "00000001"), valori3[1]);
    }

    // The rateisation box in E row 0, with no rateisation applied by liquidaPL28, gives 2961.
    if (F(quadroE + "000000" + "00000001")
        != 0
        && valori3[2] == 0)

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2961", quadroE + "000000" + "00000001", "", "");

    // //// PL029
    if (isSaldo) {
      // // solo in saldo
      appoggio = liquidaPL29(periodo);
      // liquidaPL29 must run first, because it stores the tolleranzapl019 value read just below.
      co = "PL029" + periodo;
      inserisciCampo(co + "00000001", appoggio);
      if (Math.abs(F(co + "00000001") - appoggio) > varGlob.ricavaImporto("tolleranzapl019"
          + periodo)) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co + "00000001"), appoggio);
      }

      int numMaxMod = dich.maxModuliDaQuadro(quadroE);


      // Row 30 is 55% of the energy-saving instalment, so 2000 gives 1100. The tolerance is 4,
      // rising to 6 or 9 when modules 2 or 3 carry row 61.
      SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg =
          new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadroE, numMaxMod, 61, true);
      sezioneSpeseRiqEnerg.liquida();
      int totDetraz55 = Math.round(sezioneSpeseRiqEnerg.getImportoRata() * 0.55f);

      co = "PL030" + periodo;

      int toll = 4;

      if (F(quadroE + "061001" + "00000002") > 0f)
        toll = 6;

      if (F(quadroE + "061001" + "00000003") > 0f)
        toll = 9;

      inserisciCampo(co + "00000001", totDetraz55);
      if (Math.abs(totDetraz55 - I(co + "00000001")) > toll) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co + "00000001", I(co + "00000001"), totDetraz55);
      }
    }
    else {
      // solo in rideterminati
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          controllaNonRideterminato(29, indicePeriodo));
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          controllaNonRideterminato(30, indicePeriodo));
    }

    // PL031 - Detrazione per canoni di locazione
    co = prosp + "031" + periodo;
    // Row 31 is the CanoniDiLocazione detraction for E rows 71–72 against row 137, with tolerance
    // 4.
    CanoniDiLocazione cl = new CanoniDiLocazione(d, doc, quadroE, 71, 72);


    appoggio = cl.calcolaDetrazioni(prosp + "137" + periodo + "00000001");
    inserisciCampo(co + "00000001", appoggio);
    if (Math.abs(I(co + "00000001") - Math.round(appoggio)) > 4) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, I(co + "00000001"), Math.round(appoggio));
    }

    tolleranzaPL28 = 1;


    // Row 32 tolerance is 1. In PR it is replaced by 30% of the PR016−PL016 gap when code 2 in E
    // row 83 lies within 5 of 30% of PL016.
    if (!isSaldo) {

      double sumPR = 0d;

      for (int indRigoModulo = 1; indRigoModulo <= dich.maxModuliDaQuadro(quadroE); indRigoModulo++) {
        final String mod = mod(indRigoModulo);
        if (F(quadroE + "083001" + mod) == 2d)
          sumPR += D(quadroE + "083002" + mod);

      }
      // aumento di tolleranza solo in presenza di codice 2 nel rigo E83
      if (sumPR > 0)

        if (Math.abs((D("PL016" + periodo + "00000001")) * 0.30 - sumPR) < 5d)

          tolleranzaPL28 = Math
              .round(((D("PR016" + periodo + "00000001") - D("PL016" + periodo + "00000001"))
                  * 0.30));

      if (tolleranzaPL28 < 0)
        tolleranzaPL28 = 1d;

    }

    // //// PL032

    appoggio = liquidaPL32(periodo, isSaldo);
    co = prosp + "032" + periodo;
    inserisciCampo(co + "00000001", appoggio);
    if (Math.abs(F(co + "00000001") - appoggio) > tolleranzaPL28) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, F(co + "00000001"), appoggio);
    }

    // ///////// PL033
    if (isSaldo) {
      // importo rigo C14 col.1, al massimo 146
      appoggio = Math.min(F(quadroC + "014001" + "00000001"), 146f);
      // Row 33 in saldo is C row 14 column 1 capped at 146; PR copies it from PL.
      co = "PL033" + periodo;
      inserisciCampo(co + "00000001", appoggio);
      if (F(co + "00000001") != appoggio)

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co + "00000001"), appoggio);
    }
    else {
      // verifica non rideterminato
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          controllaNonRideterminato(33, indicePeriodo));
    }

    float[] valori2 = { 0f, 0f };

    // PL034 // PL131
    co = prosp + "034" + periodo + "00000001";
    // In saldo, row 34 may not exceed G row 1 columns 1+2−3 (1027). The value then written is the
    // part that fits from liquidaPL34_PL131_All, and in saldo the rest goes to row 131.
    if (isSaldo) {
      appoggio = F(quadroG + "001001" + "00000001") +
          F(quadroG + "001002" + "00000001");
      appoggio -= F(quadroG + "001003" + "00000001");
      if (appoggio < 0f)
        appoggio = 0f;
      inserisciCampo(co, appoggio);

      if (F(co) > appoggio)
        risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
            "1027", co, F(co), appoggio);
    }
      valori2 = liquidaPL34_PL131_All(periodo, isSaldo);
    inserisciCampo(co, valori2[0]);
    if (F(co) != valori2[0])

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2118", co, F(co), valori2[0]);

    if (isSaldo) {
      co = "PL131" + periodo + "00000001";
      inserisciCampo(co, valori2[1]);
      if (F(co) != valori2[1])

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "2118", co, F(co), valori2[1]);
    }
    // PL035 PL132

    co = prosp + "035" + periodo + "00000001";
    // In saldo, row 35 may not exceed G row 7 columns 1−2. Rows 35 and 132 then come from
    // liquidaPL35_PL132_All.
    if (isSaldo) {
      appoggio = F(quadroG + "007001" + "00000001");
      appoggio -= F(quadroG + "007002" + "00000001");
      if (appoggio < 0f)
        appoggio = 0f;
      if (F(co) > appoggio)
        risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
            "1027", co, F(co), appoggio);
    }
    

    
      valori2 = liquidaPL35_PL132_All(periodo, isSaldo);
    inserisciCampo(co, valori2[0]);
    if (F(co) != valori2[0])

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2118", co, F(co), valori2[0]);

    if (isSaldo) {
      co = "PL132".concat(periodo).concat("00000001");
      inserisciCampo(co, valori2[1]);
      if (F(co) != valori2[1])

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "2118", co, F(co), valori2[1]);
    }
    // PL036 // PL134
    valori2 = liquidaPL36_PL134_All(periodo, isSaldo);
    // Rows 36/134 and 37/135 follow the same split of fitting part and residue.
    co = prosp + "036" + periodo + "00000001";
    inserisciCampo(co, valori2[0]);
    if (F(co) != valori2[0])

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2118", co, F(co), valori2[0]);

    if (isSaldo) {
      co = "PL134".concat(periodo).concat("00000001");
      inserisciCampo(co, valori2[1]);
      if (F(co) != valori2[1])

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "2118", co, F(co), valori2[1]);
    }

    // PL037 // PL135
    // Crediti d imposta
    valori2 = liquidaPL37_PL135_All(periodo, isSaldo);
    co = prosp + "037" + periodo + "00000001";
    inserisciCampo(co, valori2[0]);
    if (F(co) != valori2[0])

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "2118", co, F(co), valori2[0]);

    if (isSaldo) {
      co = "PL135".concat(periodo).concat("00000001");
      inserisciCampo(co, valori2[1]);
      if (F(co) != valori2[1])

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "2118", co, F(co), valori2[1]);
    }

    // PL038 TOTALE CREDITI
    co = prosp + "038" + periodo + "00000001";
    // Row 38 is the sum of rows 21–37 from totDetrCred, reported with 2836 when different.
    appoggio = totDetrCred(periodo, isSaldo);
    inserisciCampo(co, appoggio);
    if (F(co) != appoggio)

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante, "2836", co,
              F(co), appoggio);

    // PL051
    // Rigo 51 Imposta netta [rigo 16 - rigo 38]*
    co = prosp + "051" + periodo + "00000001";
    // Row 51 is row 16 minus row 38, floored at 0.
    appoggioLong = L(prosp + "016" + periodo + "00000001")
        - L(prosp + "038" + periodo + "00000001");
    if (appoggioLong < 0)
      appoggioLong = 0;
    inserisciCampo(co, appoggioLong);
    if (L(co) != appoggioLong)

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante, "1018", co,
              F(co), appoggioLong);

    // PL052
    int totCreditoAbruzzoAltri = 0;
    int creditoAbruzzoAltri_1P = 5; // 5 RATE
    int creditoAbruzzoAltri_2P = 10; // 10 RATE
    int rateMaxDaInserire = 0;

    int numMaxMod = dich.maxModuliDaQuadro(quadroG);

    // I(co) still reads row 51 here, since co was last set to that code.
    int impostaAbruzzoAltri = I(co);


    // credito ripartito in 5 o 10 rate
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      final String mod = mod(indmod);
      final int iRate = I(quadroG + "006004" + mod);

      // Row 52: each G module with 5 or 10 in row 6 column 4 adds round(column 5 / that count), so
      // 10000 over 5 adds 2000. The total is capped at row 51. Tolerance is one per module when
      // not capped, plus one when the declared value is lower.
      if (iRate == creditoAbruzzoAltri_1P || iRate == creditoAbruzzoAltri_2P) {

        totCreditoAbruzzoAltri += Math.round(F(quadroG + "006005" + mod) / (float) iRate);
      }
    }

    // credito limitato all'imposta netta del rigo 51
    appoggio = Math.min(totCreditoAbruzzoAltri, impostaAbruzzoAltri);
    // tolleranza di 1 euro per modulo
    rateMaxDaInserire = (totCreditoAbruzzoAltri > impostaAbruzzoAltri) ? 0 : numMaxMod;

    co = prosp + "052" + periodo + "00000001";
    inserisciCampo(co, appoggio);

    // Il credito in dichiarazione è MINORE rispetto a quello
    // calcolato
    if (I(co) < appoggio)
      rateMaxDaInserire += 1;


    if (Math.abs(I(co) - appoggio) > rateMaxDaInserire) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, F(co), appoggio);
    }

    // PL53 e PL133
    numMaxMod = dich.maxModuliDaQuadro(quadroG);
    // Rows 53 and 133: G row 5 column 3 / 20 per module, plus G row 5 column 4. The total is split
    // between the room left by rows 51 − 52 (row 53) and the excess (row 133). Example: a total of
    // 1500 with room 1000 gives 1000 and 500.
    int totCreditoAbruzzoCasa = 0;
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      final String mod = mod(indmod);

      // valore n.03 / 20 anni
      totCreditoAbruzzoCasa += Math.round(F(quadroG + "005003" + mod) / 20f);
    }
    totCreditoAbruzzoCasa += F(quadroG + "005004" + "00000001");
    int capienza = I(prosp + "051" + periodo + "00000001") - I(prosp + "052" + periodo + "00000001");
    rateMaxDaInserire = numMaxMod;
    int rateMaxDaInserire133 = numMaxMod;

    // se < 0 forzo a zero
    if (capienza < 0)
      capienza = 0;

    int impostaAbruzzoCasa53 = 0;
    int impostaAbruzzoCasa133 = 0;

    if (capienza >= totCreditoAbruzzoCasa) {
      impostaAbruzzoCasa53 = totCreditoAbruzzoCasa;
      impostaAbruzzoCasa133 = 0;
      rateMaxDaInserire133 = 0;
    }
    else {
      impostaAbruzzoCasa53 = capienza;
      impostaAbruzzoCasa133 = totCreditoAbruzzoCasa - capienza;
      rateMaxDaInserire = 0;
    }

    // not neg valore
    if (impostaAbruzzoCasa133 < 0)
      impostaAbruzzoCasa133 = 0;


    co = prosp + "053" + periodo + "00000001";
    inserisciCampo(co, impostaAbruzzoCasa53);
    if (Math.abs(I(co) - impostaAbruzzoCasa53) > rateMaxDaInserire) {

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co, F(co), appoggio);
    }

    // solo in saldo
    if (isSaldo) {
      co = "PL133" + periodo + "00000001";
      inserisciCampo(co, impostaAbruzzoCasa133);
      if (Math.abs(I(co) - impostaAbruzzoCasa133) > rateMaxDaInserire133) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co), appoggio);
      }
    }

    /// PL054
    if (isSaldo) {

      // In saldo, row 54 comes from liquidaPL54. In PR outside currentSystem 0 it may not exceed
      // the G row 4 foreign taxes, and must stay near PL054. With currentSystem 0 it is copied
      // from PL.
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          liquidaPL54(periodo));
    }
    else
      if (!isAssistenza()) {
        numMaxMod = dich.maxModuliDaQuadro(quadroG);
        boolean rigo002 = false;
        long appoLong = 0;
        long appoLong2012 = 0l;


        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
          final String numModulo8 = Util.formNum(8, indmod);

          // imposta estera del rigo G4, separando quella dell'anno 2012
          co = quadroG + "004".concat(numModulo8);
          if (dich.esisteQuadroRigaModello(co)) {
            // G row 4 entries are split by their column 2 year, with one year kept apart in
            // appoLong2012.
            if (L(quadroG + "004002" + numModulo8) == 2012l) {
              rigo002 = true;
              appoLong2012 += L(quadroG + "004004" + numModulo8);
            }
            else {
              appoLong += L(quadroG + "004004" + numModulo8);
            }
          }
        }

        co = prosp + "054" + periodo + "00000001";
        long pr54 = L(co);

        if (pr54 > appoLong + appoLong2012) {

          risultatoMaxConfermail =
              d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                  "1018", co, F(co), "");
        }
        // presente imposta estera dell'anno 2012
        else

          if (rigo002) {
            long impostaNettaMinore2012 =
                (L("PL054" + periodo + "00000001") - appoLong2012);
            if (impostaNettaMinore2012 < 0)
              impostaNettaMinore2012 = 0;


            if (pr54 < impostaNettaMinore2012
                && pr54 > L("PL054" + periodo + "00000001") + appoLong2012) {
              risultatoMaxConfermail =
                  d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                      "1018", co, F(co), "");
            }
          }

          else
            if (Math.abs(L(co) - L("PL054" + periodo + "00000001")) > 10) {
              risultatoMaxConfermail =
                  d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                      "1018", co, F(co), L("PL054" + periodo + "00000001"));
            }
      }
      else {
        inserisciCampo(prosp + "054" + periodo + "00000001", L("PL054" + periodo + "00000001"));
      }

    // PL55
    if (isSaldo) {
      // PL055 = rigo G2 col.1

      inserisciCampo("PL055" + periodo + "00000001", F(quadroG + "002001" + "00000001"));

      // In saldo, row 55 is G row 2 column 1; PR copies it from PL.
      if (F("PL055" + periodo + "00000001") != F(quadroG + "002001" + "00000001")) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante, "1017", "PL055" + periodo
                + "00000001", F("PL035" + periodo + "00000001"),
                F(quadroG + "002001" + "00000001"));
      }

    }
    else {
      // verifica non rideterminato
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          controllaNonRideterminato(55, indicePeriodo));
    }

    /// PL056
    if (isSaldo) {

      co = "PL056" + periodo;
      // Row 56 in saldo is the withholding total from liquidaPL56, with tolerance 1. In PR the PL
      // value is copied, and a declared difference equal to F row 2 column 5 is accepted when
      // ZC/SC row 5 column 1 is positive.
      appoggio = liquidaPL56(periodo);
      inserisciCampo(co + "00000001", appoggio);
      if (Math.abs(F(co + "00000001") - appoggio) > 1.0) {

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
                "1018", co, F(co + "00000001"), appoggio);
      }
    }

    else {
      co = "056" + periodo + "00000001";
      long tolleranzaPl056 = 0l;
      long calcolato = L("PL" + co);
      long dichiarato;
      inserisciCampo("PR" + co, calcolato); // riporta in PR il valore calcolato in PL
      dichiarato = L("PR" + co);
      if (L(quadroZ + "005001" + "00000001") > 0) {

        tolleranzaPl056 = L(quadroF + "002005" + "00000001");

      }
      if (dichiarato > 0 && dichiarato != calcolato && (dichiarato - calcolato != tolleranzaPl056)) {
        risultatoMaxConfermail = d.DIA(risultatoMaxConfermail, codGravConferma,
            codFiscDichiarante, "1016", ("PR" + co), dichiarato, calcolato);
      }


    }

    // PL057
    co = prosp + "057" + periodo;

    // PR rows 55 and 56 fall back to PL when zero.
    float importoTotCreditoR55 =
        F(prosp + "055" + periodo + "00000001");
    if (!isSaldo && importoTotCreditoR55 == 0f) {
      importoTotCreditoR55 = F("PL055" + periodo + "00000001");
    }



    float importoTotCreditoR56 =
        F(prosp + "056" + periodo + "00000001");
    if (!isSaldo && importoTotCreditoR56 == 0f) {
      importoTotCreditoR56 = F("PL056" + periodo + "00000001");
    }

    // sottrae anche i residui delle detrazioni
    appoggio = F(prosp + "051" + periodo + "00000001")
        - (F(prosp + "052" + periodo + "00000001")
            + F(prosp + "053" + periodo + "00000001") + F(prosp + "054" + periodo + "00000001")
            + importoTotCreditoR55 + importoTotCreditoR56
            + calcolaResiduoDetrazioniRigo31(indicePeriodo, isSaldo)[0]
            + calcolaResiduoDetrazioniRigoFigliAcarico(indicePeriodo, isSaldo));

    // Row 57 is row 51 minus rows 52–56, minus the unused row 31 and child detractions from the
    // calcolaResiduo methods.
    inserisciCampo(co + "00000001", appoggio);
    if (F(co + "00000001") != appoggio)

      risultatoMaxConfermail =
          d.DIA(risultatoMaxConfermail, codGravConferma, codFiscDichiarante,
              "1018", co + "00000001", F(co + "00000001"), appoggio);


    // In the column 2 pass of saldo, PL057 column 3 receives the sum of both columns.
    if (isSaldo) {


      // PL58-59-60
      // solo in saldo
      if (indicePeriodo == 2) {
        // colonna 3 = somma delle colonne 1 e 2
        inserisciCampo("PL05700300000001", I("PL05700100000001") + I("PL05700200000001"));
      }

      // PL58
      co = "PL058" + periodo;
      // Row 58 is F row 3 columns 1−2 plus columns 3−4. Row 59 is F row 1 columns 1+2, floored at
      // 0. Row 60 is F row 12 columns 1+2.
      appoggio = F(quadroF + "003001" + "00000001") - F(quadroF + "003002" + "00000001")
          + (F(quadroF + "003003" + "00000001") - F(quadroF + "003004" + "00000001"));


      inserisciCampo(co + "00000001", appoggio);
      if (F(co + "00000001") != appoggio)

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
                "1018", co + "00000001", F(co + "00000001"), appoggio);

      // PL59
      co = "PL059" + periodo;

      appoggio = F(quadroF + "001001" + "00000001") +
          F(quadroF + "001002" + "00000001");
      // valore se neg a zero
      appoggio = (appoggio < 0) ? 0 : appoggio;
      inserisciCampo(co + "00000001", appoggio);
      if (F(co + "00000001") != appoggio)

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
                "1018", co + "00000001", F(co + "00000001"), appoggio);



      // PL60
      co = "PL060" + periodo;
      appoggio = F(quadroF + "012001" + "00000001") + F(quadroF + "012002" + "00000001");
      inserisciCampo(co + "00000001", appoggio);
      if (F(co + "00000001") != appoggio)

        risultatoMaxConfermail =
            d.DIA(risultatoMaxConfermail, 16, codFiscDichiarante,
                "1018", co + "00000001", F(co + "00000001"), appoggio);

      // Crediti esteri in assistenza
      if (d.getInf().ASSISTENZA) {
        // In assistance, rows 145/146 are prefilled from G row 4 before the foreign-credit checks.
        liquidaPLAssistenzaCreditiEsteri("001");
        liquidaPLAssistenzaCreditiEsteri("002");
      }

      // Crediti Esteri
      risultatoMaxConfermail = Util.aggRc(risultatoMaxConfermail,
          liquidaPL_Crediti_Esteri(periodo));


    }

    return Math.max(risultatoMaxConfermail, d.restituisciRC());
  }

	/**
	 * Copies the ICI rows into rows 161–164 and their totals into row 165: PL091–093 and 099
	 * column 3 into column 2, and PL111–113 and 119 column 3 into column 4. It then fills rows
	 * 162–163 with the region and municipal codes taken from record B positions 34/30 (first
	 * column) and 105/101 (second).
	 */
	private int liquidaPL_ICI() {
			int rc = 0;
				
			String codice = "PL16100200000001";
			float comodo = F("PL09100300000001");
			int rcAppo = 16;
			inserisciCampo(codice, comodo);
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			codice = "PL16200200000001";
			comodo = F("PL09200300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			codice = "PL16300200000001";
			comodo = F("PL09300300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16400200000001";
			comodo = F("PL09900300000001");
			inserisciCampo(codice, comodo);
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16100400000001";
			comodo = F("PL11100300000001");
			inserisciCampo(codice, comodo);
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16200400000001";
			comodo = F("PL11200300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16300400000001";
			comodo = F("PL11300300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			codice = "PL16400400000001";
			comodo = F("PL11900300000001");
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);
			}
			
			comodo =  F("PL09100300000001")+
			          F("PL09200300000001")+
			          F("PL09300300000001")+
			          F("PL09900300000001");
			codice = "PL16500200000001";
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1018", codice, F(codice), comodo);
			}
			
			comodo =  F("PL11100300000001")+
	                  F("PL11200300000001")+
	                  F("PL11300300000001")+
	                  F("PL11900300000001");
			codice = "PL16500400000001";
			inserisciCampo(codice, comodo); 
			if ((F(codice) != comodo)){  
				rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1018", codice, F(codice), comodo);
			}
			
			//---------------------------------QUADRO PL RIGHI 1-2---------------------------------
			//BS34 cod. cat. regionale, BS30 cod. cat. comunale
			
			String cod_cat_regionale = BS(34);
			String cod_cat_comunale = BS(30);
			
			// La regione si ricava dal codice catastale regionale, altrimenti da quello comunale
			String regione = "Non indicata";
			// The region comes from the regional code when present, else from the municipal one,
			// else it stays Non indicata.
			if (cod_cat_regionale.trim().length() != 0)
				regione = ComuniProvincia.getRegDaCodCat(cod_cat_regionale);
			else if (cod_cat_comunale.trim().length() != 0)
				regione = ComuniProvincia.getRegDaCodCat(cod_cat_comunale);
			
			
			if (dich.esisteCampo("PL16200100000001") || F("PL16200200000001") != 0 )
			{
					inserisciCampo("PL16200100000001",regione);
					int appoRegione = 0;
					int appoPL162001 = 0;
					// Both values are parsed as ints with failures left at 0, so a non-numeric
					// region compares as 0.
					try {appoRegione = Integer.parseInt(regione);} catch (Exception ex) {}
					try {appoPL162001 = Integer.parseInt(S("PL16200100000001"));} catch (Exception ex) {}
					if (appoRegione != appoPL162001 )
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2221", 
								"PL16200100000001", S("PL16200100000001"), regione);
			}
			
			if (dich.esisteCampo("PL16300100000001") || F("PL16300200000001") != 0 )
			{
					inserisciCampo("PL16300100000001",cod_cat_comunale);	
					if (!cod_cat_comunale.equals(S("PL16300100000001")))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2222", 
								"PL16300100000001", S("PL16300100000001"), cod_cat_comunale);
			}
			
	//---------------------------------QUADRO PL RIGHI 3-4---------------------------------
			//BS105 cod. cat. regionale, BS101 cod. cat. comunale
			
			cod_cat_regionale = BS(105);
			cod_cat_comunale = BS(101);
			
			//***********Se il campo BS105 è valorizzato
			if (!Util.isNonValorizzato(BS(105)))
			{
			    // The second-column rows are filled only when BS(105) holds a value.
			    regione = ComuniProvincia.getRegDaCodCat(cod_cat_regionale);
				if (dich.esisteCampo("PL16200300000001") || F("PL16200400000001") != 0 )
				{
						inserisciCampo("PL16200300000001",regione);
						int appoRegione = 0;
						int appoPL162003 = 0;
						try {appoRegione = Integer.parseInt(regione);} catch (Exception ex) {}
						try {appoPL162003 = Integer.parseInt(S("PL16200300000001"));} catch (Exception ex) {}
						if (appoRegione != appoPL162003 )
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2221", 
								"PL16200300000001", S("PL16200300000001"), regione);
				}
				
				
				if (dich.esisteCampo("PL16300300000001") || F("PL16300400000001") != 0 )
				{
						inserisciCampo("PL16300300000001",cod_cat_comunale);	
						if (!cod_cat_comunale.equals(S("PL16300300000001")))
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2222", 
									"PL16300300000001", S("PL16300300000001"), cod_cat_comunale);
				}
			}
			
				
			return rc;
	}

	/**
	 * Liquida e inserisce i totali del quadro PL <br>
	 * <br>
	 * Parametri passati:<br>
	 * Numero di colonna<br>
	 * Valori di default passati automaticamente:<br>
	 * PL076indcol<br>
	 * PL075indcol<br>
	 * PL077indcol<br>
	 * <br>
	 * Altri automatismi: <br>
	 * <br>
	 * L'agto di controllo/verifica 1018 e' stato inglobato all'interno di questa
	 * liquidazione. <br>
	 */
	private int liquidaPL_Imposte(int indcol) {
		// Fills the conguaglio grid of one column: rows 91–99, or 111–119 for the spouse. Columns
		// 1 and 2 hold credits and 5 and 6 debits, chosen by tipoImporto, plus the acconti.
		// Columns 1 and 5 above 12 give 2217, columns 2 and 6 between 1 and 12 give 2218, and more
		// than one filled column in a row gives 2219.
		int rc = 0;
		String colonna = Util.formNum(3, indcol);
		float comodo = 0;
		int numMaxMod = 0;
		float TotaleRimborso = 0;
		String codice;

		float F13_2008 = 0;
		float F13_2009 = 0;

		int primaRiga = 0;
		int rigaRimborso = 0;
		String quadroC = "";
		String quadroF = "";
		// la prima colonna usa le righe da 91 e i quadri CD/FD, la seconda le righe da 111 e i quadri CC/FC
		if (indcol == 1) {
			primaRiga = 91;
			quadroC = "CD";
			quadroF = "FD";
		} else {
			primaRiga = 111;
			quadroC = "CC";
			quadroF = "FC";
		}
		
		float daNonRimborsare = 0;
		float aCredito = 0;
		float daNonVersare = 0;
		float daTrattenere = 0;

		int contatore = 0;
		
		if (F("PL" +Util.formNum(3, primaRiga)+ "001" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga)+ "002" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga)+ "005" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga)+ "006" + "00000001") != 0)
			contatore++;

			
		if (contatore > 1)
			rc = d
					.DIA(rc, 16, codFiscDichiarante, "2219", "PL" + Util.formNum(3,primaRiga), "","");
		
		codice = "PL" +Util.formNum(3, primaRiga)+ "001" + "00000001";
		// IRPEF row: liquidaIRPEF places the balance into the four columns, and each column is
		// compared with the computed value.
		comodo = Modello73013.this.liquidaIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga)+ "002" + "00000001";
		comodo = Modello73013.this.liquidaIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		// Outside assistance, column 2 must equal columns 3 + 4, which liquidaPL_Imposte_ICI fills
		// later in the same liquidaPL run.
		comodo = F("PL" +Util.formNum(3, primaRiga)+ "003" + "00000001")
				+ F("PL" +Util.formNum(3, primaRiga)+ "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice),
					comodo);
		}

		codice = "PL" +Util.formNum(3, primaRiga)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);
		}

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {

			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		}

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice),
					"");


		contatore = 0;
		
		if (F("PL" +Util.formNum(3, primaRiga + 1)+ "001" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 1)+ "002" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 1)+ "005" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 1)+ "006" + "00000001") != 0)
			contatore++;

			
		if (contatore > 1)
			rc = d
					.DIA(rc, 16, codFiscDichiarante, "2219", "PL" + Util.formNum(3,primaRiga + 1), "","");

		daNonRimborsare = 0;
		aCredito = 0;
		daNonVersare = 0;
		daTrattenere = 0;
		
		codice = "PL" +Util.formNum(3, primaRiga + 1)+ "001" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleRegionaleIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 1)+ "002" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleRegionaleIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		comodo = F("PL" + Util.formNum(3, primaRiga + 1) + "003" + "00000001") + F("PL" + Util.formNum(3, primaRiga + 1) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);

		codice = "PL" +Util.formNum(3, primaRiga + 1)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleRegionaleIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 1)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleRegionaleIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");


		contatore = 0;
		
		if (F("PL" +Util.formNum(3, primaRiga + 2)+ "001" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 2)+ "002" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 2)+ "005" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 2)+ "006" + "00000001") != 0)
			contatore++;

			
		if (contatore > 1)
			rc = d
					.DIA(rc, 16, codFiscDichiarante, "2219", "PL" + Util.formNum(3,primaRiga + 2), "","");

		
		daNonRimborsare = 0;
		aCredito = 0;
		daNonVersare = 0;
		daTrattenere = 0;
		
		// The municipal row is pre-filled from PL075 − 076 − 077, then recomputed by
		// liquidaAddizionaleComunaleIRPEF, which uses the same split.
		comodo = F("PL075" + colonna + "00000001")
				- F("PL076" + colonna + "00000001")
				- F("PL077" + colonna + "00000001");
		if (comodo < 0 && comodo >= -12) {
			daNonRimborsare = Math.abs(comodo);
			inserisciCampo("PL" +Util.formNum(3, primaRiga + 2)+ "001" + "00000001", daNonRimborsare);			
		}
		if (comodo < -12) {
			aCredito = Math.abs(comodo);
			inserisciCampo("PL" +Util.formNum(3, primaRiga + 2)+ "002" + "00000001", aCredito);			
		}
		if (comodo >= 0 && comodo <= 12) {
			daNonVersare = comodo;
			inserisciCampo("PL" +Util.formNum(3, primaRiga + 2)+ "005" + "00000001", daNonVersare);			
		}
		if (comodo > 12) {
			daTrattenere = comodo;
			inserisciCampo("PL" +Util.formNum(3, primaRiga + 2)+ "006" + "00000001", daTrattenere);			
		}
		
		codice = "PL" +Util.formNum(3, primaRiga + 2)+ "001" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleComunaleIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 2)+ "002" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleComunaleIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		comodo = F("PL" + Util.formNum(3, primaRiga + 2) + "003" + "00000001") + F("PL" +Util.formNum(3, primaRiga + 2)+ "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);

		codice = "PL" +Util.formNum(3, primaRiga + 2)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleComunaleIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 2)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaAddizionaleComunaleIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		// The acconti are computed once, during column 1, and only when BI(13) is 0.
		if (indcol == 1 && BI(13) == 0) {
			rc = Util.aggRc(rc, liquidaPL_Acconti());
		}

		// Row +5 holds separate taxation, row +6 the municipal surcharge acconto, and row +7 the
		// LavoroStraordinario substitute tax.
		codice = "PL" +Util.formNum(3, primaRiga + 5)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaPLTassSeparata(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 5)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaPLTassSeparata(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)

			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 6)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaAccontoAddComunaleIRPEF(indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo && BI(13) == 0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1018", codice,
					F(codice), comodo);
		
		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadroC, 5, BI("Casella mod. 730 integrativo")>0);
		String nonVersare = "PL" +Util.formNum(3, primaRiga + 7)+ "005" + "00000001"; 
		String trattenere = "PL" +Util.formNum(3, primaRiga + 7)+ "006" + "00000001";
		// LavoroStraordinario writes its substitute tax into row +7, columns 6 (trattenere) and 5
		// (nonVersare).
		ls.liquidaImpostaSostitutiva(trattenere,nonVersare);
		
		contatore = 0;
		
		if (F("PL" +Util.formNum(3, primaRiga + 8)+ "001" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 8)+ "002" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 8)+ "005" + "00000001") != 0)
			contatore++;
		if (F("PL" +Util.formNum(3, primaRiga + 8)+ "006" + "00000001") != 0)
			contatore++;

			
		if (contatore > 1)
			rc = d
					.DIA(rc, 16, codFiscDichiarante, "2219", "PL" + Util.formNum(3,primaRiga + 8), "","");

		// Row +8 is cedolare secca: PL081 − 082 − 083, split by tipoImporto.
		codice = "PL" +Util.formNum(3, primaRiga + 8)+ "001" + "00000001";
		comodo = Modello73013.this.liquidaCedolareSecca(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 8)+ "002" + "00000001";
		comodo = Modello73013.this.liquidaCedolareSecca(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");

		comodo = F("PL" + Util.formNum(3, primaRiga + 8) + "003" + "00000001") + F("PL" +Util.formNum(3, primaRiga + 8)+ "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice),
					comodo);

		codice = "PL" +Util.formNum(3, primaRiga + 8)+ "005" + "00000001";
		comodo = Modello73013.this.liquidaCedolareSecca(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 12)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice,
					F(codice), "");

		codice = "PL" +Util.formNum(3, primaRiga + 8)+ "006" + "00000001";
		comodo = Modello73013.this.liquidaCedolareSecca(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), comodo);

		if (F(codice) > 0 && F(codice) < 13)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice,
					F(codice), "");
		
		// Cedolare acconti in rows +9 and +10 are 95% of PL081 when that is at least 52, zero with
		// F row 6 column 5 at 1, and capped by column 6 when at least 51. Below 257.52 everything
		// goes to the second rate, otherwise it is split 40/60. Example: 1000 gives 950, split 380
		// and 570.
		if (BI(13) == 0) {

			float PrimaRata;
			float SecondaRata;
			float AccontoOrdinario;
			float ImpostaCedolare = F("PL081"+colonna+"00000001");

			PrimaRata = 0;
			SecondaRata = 0;
			if (ImpostaCedolare >= 52) {
				AccontoOrdinario = ImpostaCedolare * 0.95f;
				if ( F(quadroF+"006005"+"00000001") == 1) AccontoOrdinario = 0;
				if (F(quadroF+"006006"+"00000001") >= 51)
					AccontoOrdinario = Math.min(AccontoOrdinario, F(quadroF+"006006"+"00000001"));

				if (AccontoOrdinario < 257.52) {
					SecondaRata = AccontoOrdinario;
				}
				else {
					PrimaRata = Math.round(AccontoOrdinario * 0.40f);
					SecondaRata = Math.round(AccontoOrdinario * 0.60f);
				}
			}
			PrimaRata = Math.round(PrimaRata);
			SecondaRata = Math.round(SecondaRata);

			codice = "PL" +Util.formNum(3, primaRiga + 9)+ "006" + "00000001";
			inserisciCampo(codice, PrimaRata);
			if (Math.abs(F(codice) - PrimaRata) > 1.0)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), PrimaRata);
			
			codice = "PL" +Util.formNum(3, primaRiga + 10)+ "006" + "00000001";
			inserisciCampo(codice, SecondaRata);
			if (Math.abs(F(codice) - SecondaRata) > 1.0)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice, F(codice), SecondaRata);
		}				
		
		return rc;
	}

	/**
	 * Municipal acconto: PL078 − PL079, zeroed when 12 or less.
	 */
	private long liquidaAccontoAddComunaleIRPEF(int indcol) {
		String colonna = Util.formNum(3,indcol);
		long comodo = 0;
		comodo = L("PL078" + colonna + "00000001")
				- L("PL079" + colonna + "00000001");
		if (comodo <= 12)
			comodo = 0;
		return comodo;
	}

	/**
	 * Municipal balance PL075 − 076 − 077, placed through tipoImporto.
	 */
	private long liquidaAddizionaleComunaleIRPEF(int col, int indcol) {
		String colonna = Util.formNum(3,indcol);
		long comodo = 0;

		long importo = L("PL075" + colonna + "00000001")
		- L("PL076" + colonna + "00000001")
		- L("PL077" + colonna + "00000001");
		comodo = tipoImporto(col, importo);

		return comodo;
	}

	/**
	 * Regional balance PL072 − 073 − 074, placed through tipoImporto.
	 */
	private long liquidaAddizionaleRegionaleIRPEF (int col, int indcol) {		
	    String colonna=Util.formNum(3,indcol); //indcol =1 dichiarante, =2 coniuge
	    long comodo=0;
	    
	    long importo=L("PL072"+colonna+"00000001")- L("PL073"+colonna+"00000001")- L("PL074"+colonna+"00000001");
	    
	    comodo=tipoImporto(col,importo);    	
	    return comodo;    	
	    
	}	 	

	/**
	 * IRPEF balance: row 57 − 58 − 59, plus F row 11 columns 1 and 2, plus row 60, using FD for
	 * column 1 and FC otherwise.
	 */
	private long liquidaIRPEF (int col, int indcol) {		
	    String colonna=Util.formNum(3,indcol); //indcol =1 dichiarante, =2 coniuge
	    long comodo=0;
	    long importo=0;
	    if (indcol==1) {
	    	importo=
	    	L("PL057"+colonna+"00000001")-L("PL058"+colonna+"00000001")-
	    	L("PL059"+colonna+"00000001")+L("FD01100100000001")+
	    	L("FD01100200000001")+ L("PL060"+colonna+"00000001");
	      
	    } else {
	    	importo=L("PL057"+colonna+"00000001")-L("PL058"+colonna+"00000001")-
	    	L("PL059"+colonna+"00000001")+L("FC01100100000001")+
	    	L("FC01100200000001")+ L("PL060"+colonna+"00000001");
	      
	    }
	    
	    comodo=tipoImporto(col,importo);    	
	    return comodo;
  }	 	

	/**
	 * Cedolare balance PL081 − 082 − 083, placed through tipoImporto.
	 */
	private long liquidaCedolareSecca (int col, int indcol) {		
	    String colonna=Util.formNum(3,indcol); //indcol =1 dichiarante, =2 coniuge
	    long importo=0;
	    
  	    importo=L("PL081"+colonna+"00000001")-L("PL082"+colonna+"00000001")-
  	    L("PL083"+colonna+"00000001");
     		    
	    return tipoImporto(col,importo);
  }	 	

	/**
	 * Places a signed balance in one column: column 1 for credits up to 12, 2 for credits over 12,
	 * 5 for debits from 0 to 12, 6 for debits over 12. Other columns get 0. Example: -8 appears
	 * only in column 1, -50 only in 2, 10 only in 5 and 300 only in 6.
	 */
	private long tipoImporto (int col, long importo) {
    	if (col==1) {
    		return importo<0 && importo>=-12? Math.abs(importo):0;
    	} else if (col==2) {
    		return importo<-12? Math.abs(importo):0;
    	} else if (col==5) {    		
    		return importo>=0 && importo<=12? Math.abs(importo):0;
    	} else if (col==6) {
    		return importo>12? Math.abs(importo):0;
    	}
    	return 0;
    	
    }

	private int liquidaPL_Imposte_ICI (int indcol) {
		 int rc=0;
    	String quadroI="";  //quadro I o C
    	String quadroF="";  //quadro F o D
    	int primaRiga=0;
        
    	long saldoContabileProprio=0;
    	long saldoContabileAltroConiuge=0;
    	
		//calcolo il saldo contabile per il dichiarante
		 long saldoContabileDichiarante=
				 L("PL09100200000001")+L("PL09200200000001")+
		      L("PL09300200000001")-L("PL09100600000001")-L("PL09200600000001")-L("PL09300600000001")-
		      L("PL09400600000001")-L("PL09600600000001")-L("PL09700600000001")-
		      L("PL09800600000001")+L("PL09900200000001")-
		      L("PL09900600000001")-L("PL10000600000001")-L("PL10200600000001");
		 
		//calcolo il saldo contabile per il coniuge
		  long saldoContabileConiuge=
				  L("PL11100200000001")+L("PL11200200000001")+
		        L("PL11300200000001")-L("PL11100600000001")-L("PL11200600000001")-L("PL11300600000001")-
		        L("PL11400600000001")-L("PL11600600000001")-L("PL11700600000001")-
		        L("PL11800600000001")+L("PL11900200000001")-
		        L("PL11900600000001")-L("PL12000600000001")-L("PL12200600000001");
		   
		    // Each column starts from its own balance and the other column's, so a debit on the
		    // other side reduces the credit available here.
		    if (indcol==1) {
		      //dichiarante
			  quadroI="ID";
			  quadroF="FD";
			  primaRiga=91;
			  
			  saldoContabileProprio=saldoContabileDichiarante;
			  saldoContabileAltroConiuge=saldoContabileConiuge;
			  	
		    } else {
		      //coniuge
			  quadroI="IC";
			  quadroF="FC";
			  primaRiga=111;
			  saldoContabileProprio=saldoContabileConiuge;
			  saldoContabileAltroConiuge=saldoContabileDichiarante;
			  
			  
		    }
		              		         	            		    	
			//recupero il credito ICI del dichiarante o del coniuge
		    long creditoICI=0;
		    long debitoConiuge=0;
		    //verifico se a credito
		    if (saldoContabileProprio<0)
		    	saldoContabileProprio=0;

		    //evidenzio il debito del coniuge non calcolato in precedenza da cumulare
		    if (saldoContabileAltroConiuge<0)
		    	debitoConiuge=Math.abs(saldoContabileAltroConiuge);
		    else
		    	debitoConiuge=0;
		    
		    //verifico se esiste il quadro I (ICI) a seconda del percipiente
		    if (dich.esisteQuadro(quadroI)) {
		    	creditoICI=saldoContabileProprio-debitoConiuge;
		    	
		    	if (creditoICI<0) {
		    		creditoICI=0;
		    	}
		       	if (F(quadroI+"001001"+"00000001")!=1 && 
		             	  F(quadroI+"001002"+"00000001")>0) {
		             	//limito il credito ICI riportato nel 730
		             	creditoICI=Math.min(creditoICI,
		             			L(quadroI+"001002"+"00000001"));
		       	 }
		    	 
		    	
		    }

		    long tot_credito_utilizzato=
		      L(quadroF+"010001"+"00000001")+
		      L(quadroF+"010002"+"00000001")+
		      L(quadroF+"010003"+"00000001")+
		      L(quadroF+"010004"+"00000001");
		    
		    long credito_ici_da_imputare=creditoICI-tot_credito_utilizzato;
		    if (credito_ici_da_imputare<0) {
		      credito_ici_da_imputare=0;
		    }
		  
		    //---------------------------
		    //proseguo con i righi PL
		    String riga=Util.formNum(3,primaRiga);
		    // Room on each row is its debit minus F rows 9 and 10 already applied; negative room
		    // gives 2216 and is zeroed.
		    long calcolato=liquidaIRPEF(2,indcol)-L(quadroF+"009001"+"00000001") -
		      L(quadroF+"010001"+"00000001") ;
		    
		    if (calcolato<0) {
		    	//x modello 730
		    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2216", "PL"+riga, "", "");
		    	calcolato=0;
		    }
		    	
		    //calcolo incremento credito
		    long incremento_credito_1=Math.min(calcolato,credito_ici_da_imputare);
		    
		    //determino il credito residuo
		    long credito_residuo_1=credito_ici_da_imputare-incremento_credito_1;

		    // Example: a credit of 500 with IRPEF room 300 puts 300 here and leaves 200 for the
		    // regional row.
		    String codice="PL"+riga+"003"+"00000001";
		    //determino l'incremento al credito imposte sul red imm
		    calcolato=L(quadroF+"010001"+"00000001")+incremento_credito_1;
		    
		    inserisciCampo(codice, calcolato);
		     if (F(codice)!=calcolato){
		    	 rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		     }
		      
		      //rigo incremento detr addizionale regionale
		      riga=Util.formNum(3,primaRiga+1);
		      
		      //determino il totale da detrarre
		      calcolato=liquidaAddizionaleRegionaleIRPEF(2,indcol)-
		        L(quadroF+"009002"+"00000001") -
		        L(quadroF+"010002"+"00000001") ;
		        
		      if (calcolato<0) {
		      	//x modello 730
		      	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2216", "PL"+riga, "", "");
		      	calcolato=0;
		      }
		    	
		      
		      //calcolo incremento credito
		      long incremento_credito_2=Math.min(calcolato, credito_residuo_1);
		      
		      //determino il credito residuo 2
		      long credito_residuo_2=credito_residuo_1-incremento_credito_2;
		      
		      //determino l'incremento al credito
		      codice="PL"+riga+"003"+"00000001";
		      calcolato=L(quadroF+"010002"+"00000001")+incremento_credito_2;
		      
		      inserisciCampo(codice, calcolato);
		      if (F(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		      //rigo incremento detr addizionale comunale
		      riga=Util.formNum(3,primaRiga+2);
		      
		      calcolato=liquidaAddizionaleComunaleIRPEF(2,indcol)-
		        L(quadroF+"009003"+"00000001") -
		        L(quadroF+"010003"+"00000001") ;
		        
		      
		        if (calcolato<0) {
		        	//x modello 730
			      	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2216", "PL"+riga, "", "");
		        	calcolato=0;
		        }
		        
		      //calcolo incremento credito
		      long incremento_credito_3=Math.min(calcolato, credito_residuo_2);
		      
		      //determino il credito residuo 3
		      long credito_residuo_3=credito_residuo_2-incremento_credito_3;
		      
		      //determino l'incremento al credito
		      codice="PL"+riga+"003"+"00000001";
		      calcolato=L(quadroF+"010003"+"00000001")+incremento_credito_3;
		      
		      inserisciCampo(codice, calcolato);
		      if (F(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		      //rigo imposta  detratta non utilizzata
		      riga=Util.formNum(3,primaRiga);
		      
		      // Column 4 is the row's debit minus what column 3 now holds.
		      calcolato=liquidaIRPEF(2,indcol)-
		        L("PL"+riga+"003"+"00000001");
		      
		      codice="PL"+riga+"004"+"00000001";
		      inserisciCampo(codice, calcolato);
		      if (L(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		        //rigo addizionale regionale detratta non utilizzata
		      riga=Util.formNum(3,primaRiga+1);
		      
		      calcolato=liquidaAddizionaleRegionaleIRPEF(2,indcol)-
		        L("PL"+riga+"003"+"00000001");
		      
		      codice="PL"+riga+"004"+"00000001";
		      inserisciCampo(codice, calcolato);
		      if (L(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		      //rigo addizionale comunale detratta non utilizzata
		      riga=Util.formNum(3,primaRiga+2);
		      
		      calcolato=liquidaAddizionaleComunaleIRPEF(2,indcol)-
		        L("PL"+riga+"003"+"00000001");
		      
		      codice="PL"+riga+"004"+"00000001";
		      inserisciCampo(codice, calcolato);
		      if (L(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		      //calcolo disponibile
		      riga=Util.formNum(3,primaRiga+8);
		      
		      calcolato=L("PL"+riga+"002"+"00000001")-L(quadroF+"009004"+"00000001") -
		        L(quadroF+"010004"+"00000001") ;		    
		      
		        if (calcolato<0) {
		        	//x modello 730
			      	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2216", "PL"+riga, "", "");
		        	calcolato=0;
		        }		        
		      //calcolo incremento credito
		      long incremento_credito_4=Math.min(calcolato,credito_residuo_3);
		      
		      //determino l'incremento al credito
		      codice="PL"+riga+"003"+"00000001";
		      calcolato=L(quadroF+"010004"+"00000001")+incremento_credito_4;
		      
		      inserisciCampo(codice, calcolato);
		      if (F(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		       //rigo altro detratto non utilizzato
		      riga=Util.formNum(3,primaRiga+8);
		      
		      calcolato=L("PL"+riga+"002"+"00000001")-
		        L("PL"+riga+"003"+"00000001");
		      
		      codice="PL"+riga+"004"+"00000001";
		      inserisciCampo(codice, calcolato);
		      if (L(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		  return rc;
	}

	/**
	 * Sets the final conguaglio. The signed balance of both persons' rows goes to PL152 when
	 * positive and, made positive, to PL151 column 1 when not; BI(13) at 1 zeroes both. PL151
	 * column 2 sums column 6 of rows 95, 101, 115 and 121. PL151 column 0 takes the FD row 6
	 * column 7 rates only when something is withheld.
	 */
	private int liquidaPL_OperazioniConguaglio () {
		int rc=0;
		int rcAppo=16;
		float trattenuto=0;
		float rimborsato=0;
		
		//ottengo il saldo complessivo 
		  float saldoComplessivo=F("PL09100400000001")+
		      F("PL09200400000001")+F("PL09300400000001")-F("PL09100600000001")-
		      F("PL09200600000001")-F("PL09300600000001")-F("PL09400600000001")-
		      F("PL09600600000001")-F("PL09700600000001")-F("PL09800600000001")+
		      F("PL09900400000001")-F("PL09900600000001")-F("PL10000600000001")-
		      F("PL10200600000001")+F("PL11100400000001")+F("PL11200400000001")+
		      F("PL11300400000001")-F("PL11100600000001")-F("PL11200600000001")-
		      F("PL11300600000001")-F("PL11400600000001")-F("PL11600600000001")-
		      F("PL11700600000001")-F("PL11800600000001")+F("PL11900400000001")-
		      F("PL11900600000001")-F("PL12000600000001")-F("PL12200600000001");
		  
		  if (saldoComplessivo>0) {
		    rimborsato=saldoComplessivo;
		    trattenuto=0;
		  } else {
		    rimborsato=0;
		    trattenuto=Math.abs(saldoComplessivo);
		  }
		  
		  if (BI(13)==1){
		    //azzero gli importi
		    rimborsato=0;
		    trattenuto=0;
		    rcAppo=codGravConferma;		    
		  }
		  
		  	inserisciCampo("PL15100100000001", trattenuto);
		  	if (F("PL15100100000001")!=trattenuto) {
		  		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL151001", F("PL15100100000001"), trattenuto);
		  	}
		  	
		  	inserisciCampo("PL15200100000001", rimborsato);
		  	if (F("PL15200100000001")!=rimborsato) {
		  		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL152001", F("PL15200100000001"), rimborsato);
		  	}
		  	
		  	float comodo=BI(13)==1? 0: F("PL09500600000001")+
			      F("PL11500600000001")+F("PL10100600000001")+F("PL12100600000001");
		  	
		  	inserisciCampo("PL15100200000001", comodo);
		  	if (F("PL15100200000001")!=comodo) {
		  		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL151002", F("PL15100200000001"), comodo);
		  	}
		  
		  	//controllo trattenute rimborsi non ammessi
		  if (F("PL15100100000001")!= 0 && F("PL15200100000001")!= 0 ) {
		    rc=d.DIA(rc, 16, codFiscDichiarante, "2220", "PL151001", "", "");
		  }
		  
		  float Rate=0;
		  Rate=F("FD00600700000001") ;
		  if (F("PL15100100000001")==0) {  //rateizza solo per trattenute
		    Rate=0;
		  }

		  	inserisciCampo("PL15100000000001", Rate);
		  	if (F("PL15100000000001")!=Rate) {
		  		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1019", "PL151000", F("PL15100000000001"), Rate);
		  	}
		
		  
		return rc;	  
	  }

	//liquida righi riepilogo redditi dichiarante/coniuge
	  private int liquidaPL_RiepilogoRedditi (int col, boolean isSaldo) {
		    // Fills rows 1–6 of one prospect column. Land comes from liquidaPL_Terreni, buildings
		    // only in saldo (PR copies row 3), and employee income goes to row 4, floored at 0. In
		    // saldo, row 5 comes from liquidaPL05 with tolerance tolleranza_2; in PR, rows 5 and 6
		    // are copied from PL.
		    int rc=0;
		    String colonna=Util.formNum(3,col); //col =1 dichiarante, =2 coniuge
		    String prospetto=isSaldo? "PL":"PR";
		    
		    float comodo=0;
		    String codice; 
		    
		    rc=Util.aggRc(rc,liquidaPL_Terreni(colonna,isSaldo));
		    
		    if (isSaldo) {
		        rc=Util.aggRc(rc,liquidaPL_Fabbricati(colonna));
		    } else {
		    	//controllo rigo 3 non rideterminato
		        rc=Util.aggRc(rc,controllaNonRideterminato(3, col));
		    }
		    
		    //Redditi da lavoro dipendente rigo 4
		    codice=prospetto+"004"+colonna; 
		    comodo=liquidaPL_LavoroDip(colonna, isSaldo);
		    
		    if (comodo<0) {
		      comodo=0;
		    }    
		    
		    inserisciCampo(codice+"00000001", comodo);
		    if (F(codice+"00000001")!=comodo) {
		    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);
		    }
		        
		    if (isSaldo) {
			    //rigo 5
			    codice="PL005"+colonna;
			    comodo=liquidaPL05(colonna);
		    	inserisciCampo(codice+"00000001", comodo);
		     	if (Math.abs(F(codice+"00000001")-comodo)> tolleranza_2) { 
			    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);
			     	}
		    	
		    } else {
		    	//controllo rigo 5 non rideterminato
		    	rc=Util.aggRc(rc, controllaNonRideterminato(5, col));
		    }
		    
		    if (!isSaldo) {
		      //controllo rigo 6 non rideterminato
		      rc=Util.aggRc(rc, controllaNonRideterminato(6, col));
		    }
		    
		    return rc;
		    
		  }

	//creazione righi PL001 e PL002 redditi terreni dichiarante/coniuge
	  private int liquidaPL_Terreni (String colonna, boolean isSaldo) {
		    // Sums land incomes from columns 10 and 11 into rows 1 and 2. Saldo reads XA/YA; PR
		    // reads WA/KA after liquidating the quadro again. Tolerance is the number of rows
		    // without column 8 plus 1, at most 25, so 3 such rows give 4.
		    int rc=0;
		    int numTerreni=0;  //numero terreni per tolleranza arrotondamenti
		    
		    String prospetto=isSaldo? "PL":"PR";
		    
		    float imponibileDominicale=0;
		    float imponibileAgrario=0;
		    int RIGHE_QUADRO_A=8;
		    boolean isDichiarante=colonna.equals("001");
		    String quadro=isDichiarante? "AD":"AC";
		    String quadroA=isDichiarante? "XA" : "YA";
		    
		    //cambia il nome del quadro A in funzione del tipo di redditi  
		    if (!isSaldo) {
		      //rigo PR001 e PR002
		      quadroA=isDichiarante? "WA" : "KA";
		      
		      //liquida il quadro
			    Sezione sez=new SezioneTerreni(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, RIGHE_QUADRO_A,false);
			    sez.liquida();
		      
		    } 
		    
		    
		    //inizializzo
		    imponibileDominicale=0;
		    imponibileAgrario=0;
		    
		    long numMaxMod=dich.maxModuliDaQuadro(quadro);
		  
		    //Sommatoria su tutti i moduli
		    for (int indmod=1; indmod<=numMaxMod; indmod++) {
		      String mioModello=Util.formNum(8,indmod);
		      //controlla i righi di tutti i moduli
		      for (int indriga=1; indriga<=RIGHE_QUADRO_A ; indriga++) {
		        String miaRiga=Util.formNum(3,indriga);
		       
		        //conta i terreni per determinare la tolleranza
		        if (dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
		          if (!doc.esisteCampo(quadro+miaRiga+"008"+mioModello)) {
		            numTerreni++;
		          }
		        }
		         
		          
		        imponibileDominicale+=D(quadroA+miaRiga+"010"+mioModello);
		        imponibileAgrario+=D(quadroA+miaRiga+"011"+mioModello);
		      }
		    }	
		    
		    if (numTerreni>0) {
		      numTerreni++;  //prevede un errore numerico per controvalore euro
		    }
		    
		    numTerreni=Math.min(numTerreni,25);
		    String codice=prospetto+"001"+colonna+"00000001";
		    inserisciCampo(codice, imponibileDominicale);
		    if (Math.abs(F(codice)-imponibileDominicale)> numTerreni){
		    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), imponibileDominicale);;
		    }
		     
		    codice=prospetto+"002"+colonna+"00000001";
		    inserisciCampo(codice, imponibileAgrario);
		    if (Math.abs(F(codice)-imponibileAgrario)> numTerreni) {  
		    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), imponibileAgrario);;
		    }
		    
		    return rc;
		  }

	/**
	 * Controlla gli imponibili dei fabbricati (ordinari, cedolare secca e abitazione principale)
	 * riportati nel prospetto di liquidazione.
	 * @return il codice errore
	 */
	private int liquidaPL_Fabbricati(String colonna){
		// Fills PL rows 3, 6A, 6B, 6 and 148 from XB/YB columns 13–16 over rows 1–10. Tolerance is
		// one per building of each kind, at most 20, and 3 for row 148. Rows with column 11 are
		// cedolare, at the reduced rate when column 2 is 8 or 12.
		int rc = 0;							// Restituisce il codice errore.
		
		int RIGHE_QUADRO_B = 10;						// Variabile costante
		String quadro = colonna.equals("001") ? "BD" : "BC";
		String quadroB = colonna.equals("001") ? "XB" : "YB";
		String codice;									// usata per comporre il codice dei campi da controllare.
		float comodo = 0;								// Importo da confrontare.
		float imponibile_ordinario = 0;					// somma del codice013 di ogni rigo.
		float imponibile_cedolare21 = 0;					// somma del codice014 di ogni rigo.
		float imponibile_cedolare19 = 0;					// somma del codice015 di ogni rigo.
		float imponibile_abitazione = 0;	// somma del codice016 di ogni rigo.
		float imponibile_nonLocati = 0;
		int numRigheFabbricati = 0;							// righe di fabbricati presenti nel quadro.
		int numFabbricatiOrdinari = 0;						// Fabbricati dichiarati con tassazione ordinaria.
		int numFabbricatiCedolareOrdinaria = 0;				// Fabbricati dichiarati con tassazione cedolare secca aliquota 21%.
		int numFabbricatiCedolareAgevolata = 0;				// Fabbricati dichiarati con tassazione cedolare secca aliquota 19%.
		long numMaxMod = dich.maxModuliDaQuadro(quadro);	// Numero moduli del quadro dei fabbricati

		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1; indriga <= RIGHE_QUADRO_B; indriga++){
				String miaRiga = Util.formNum(3,indriga);
				if(dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)){
					numRigheFabbricati ++;
					//se non esiste il campo 008 allora e' una tassazione ordinaria.
					if(!doc.esisteCampo(quadro +miaRiga+ "008" + mioModello))
						numFabbricatiOrdinari ++;
					//se esiste il campo 011 allora e' una cedolare secca.
					if(doc.esisteCampo(quadro + miaRiga + "011" + mioModello)){
						//controllo l'utilizzo (se 8 o 12 allora aliquota agevolata)
						if(L(quadro+ miaRiga + "002"+mioModello) == 8 || L(quadro+ miaRiga + "002"+mioModello) == 12){
							numFabbricatiCedolareAgevolata ++;
						}else{
							numFabbricatiCedolareOrdinaria ++;		
						}
					}
				}
			// I fabbricati ordinari non possono superare le righe non soggette a cedolare secca
			numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari, numRigheFabbricati - numFabbricatiCedolareAgevolata - numFabbricatiCedolareOrdinaria);
			if ( numFabbricatiOrdinari < 0 ) numFabbricatiOrdinari = 0;

			imponibile_ordinario = (float) (imponibile_ordinario+ D(quadroB + miaRiga + "013"+mioModello));
			imponibile_cedolare21 = (float) (imponibile_cedolare21 + D(quadroB + miaRiga + "014"+mioModello));
			imponibile_cedolare19 = (float) (imponibile_cedolare19 + D(quadroB + miaRiga + "015"+mioModello));
			imponibile_abitazione = (float) (imponibile_abitazione + D(quadroB + miaRiga + "016"+mioModello));
			}
		}
		
		// Fabbricati ordinari PL003
		codice = "PL003"+colonna+"00000001";
		comodo = imponibile_ordinario;
		inserisciCampo(codice, comodo);
		// tolleranza di un euro per fabbricato, al massimo 20
		numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari, 20);
		
		if (Math.abs(F(codice)-comodo) > numFabbricatiOrdinari)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		// Fabbricati con cedolare 21 PL006 A
		codice = "PL006A"+colonna.substring(1)+"00000001";
		comodo = imponibile_cedolare21;
		inserisciCampo(codice, comodo);
		// tolleranza di un euro per fabbricato, al massimo 20
		numFabbricatiCedolareOrdinaria = Math.min(numFabbricatiCedolareOrdinaria, 20);

		if (Math.abs(F(codice)-comodo) > numFabbricatiCedolareOrdinaria)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		// Fabbricati con cedolare 19 PL006 B
		codice = "PL006B"+colonna.substring(1)+"00000001";
		comodo = imponibile_cedolare19;
		inserisciCampo(codice, comodo);
		// tolleranza di un euro per fabbricato, al massimo 20
		numFabbricatiCedolareAgevolata = Math.min(numFabbricatiCedolareAgevolata, 20);

		if (Math.abs(F(codice)-comodo) > numFabbricatiCedolareAgevolata)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		// Fabbricati PL006
		codice = "PL006"+colonna+"00000001";
		// Row 6 is the sum of 6A and 6B, checked without tolerance.
		comodo = L("PL006A"+colonna.substring(1)+"00000001")+L("PL006B"+colonna.substring(1)+"00000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		// PL148	abitazioni principali
		codice = "PL148"+colonna+"00000001";
		comodo = imponibile_abitazione;
		inserisciCampo(codice, comodo);
		if (Math.abs(F(codice)-comodo) > 3)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);

		return rc;
	}

	/**
	 * Controllo tra colonna Fondiari e la colonna Non Imponibili Non Tass.
	 * @param col
	 * @return
	 */
	private int liquidaPL_Fondiari_Non_Imp(int col) {
		// Row 147 is the non-taxable amounts of XA/YA column 12 plus XB/YB column 17. Tolerance is
		// the terrain count plus 1 (at most 25) plus the building count plus 1 (at most 20),
		// counting rows without column 8.
		int rc = 0;						// Restituisce il codice errore.
		int numTerreni = 0;				// conta i Terreni presenti.
		int numFabbricati = 0;			// conta i Fabbricati presenti.
		float dominicaleNonImp = 0;			// somma del dominicale dei quadri A
		float fabNonImp = 0;	// somma del Non imp. non tass di ogni rigo.
		int RIGHE_QUADRO_A = 8;						// Costante usata per indicare il numero 8 (Quadri A)
		String quadroTerr = "AC";
		String quadroA = "YA";
		int RIGHE_QUADRO_B = 10;		// Costante usata per indicare il numero 10 (quadri B)
		String quadroFab = "BC";
		String quadroB = "YB";
		if (col == 1) {quadroTerr = "AD"; quadroA = "XA"; quadroFab = "BD"; quadroB = "XB";}
		String colonna = Util.formNum(3,col);				// conterra 001 o 002 dei righi che interessano alla procedura.
		//Controllo i quadri A dei terreni
		long numMaxMod = dich.maxModuliDaQuadro(quadroTerr);	// Numero moduli del quadro dei terreni
		for(int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1; indriga <= RIGHE_QUADRO_A; indriga++)
			{
				String miaRiga = Util.formNum(3,indriga);
				if(dich.esisteQuadroRigaModello(quadroTerr, miaRiga, mioModello)
						&& !doc.esisteCampo(quadroTerr + miaRiga + "008" + mioModello))
				{
					numTerreni ++;
				}

				dominicaleNonImp = (float) (dominicaleNonImp+ D(quadroA + miaRiga + "012"+mioModello));
			}
		}
		//Controllo i quadri B dei fabbricati
		numMaxMod = dich.maxModuliDaQuadro(quadroFab);
		for(int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1; indriga <= RIGHE_QUADRO_B; indriga++)
			{
				String miaRiga = Util.formNum(3,indriga);
				if(dich.esisteQuadroRigaModello(quadroFab, miaRiga, mioModello)
						&& !doc.esisteCampo(quadroFab + miaRiga + "008" + mioModello))
				{
					numFabbricati ++;
				}

				fabNonImp  = (float) (fabNonImp + D(quadroB + miaRiga + "017"+mioModello));
			}
		}
			// se e' stato trovato almeno un terreno della tipologia da controllare
			// aumento di una unita' per arrotondare in eccesso
			if(numTerreni > 0)
				numTerreni ++;
			// Tolleranza massima, per evitare che gli arrotondamenti generino errore.
			numTerreni = Math.min(numTerreni, 25);
			// se e' stato trovato almeno un fabbricato della tipologia da controllare
			// aumento di una unita' per arrotondare in eccesso
			if(numFabbricati > 0)
				numFabbricati ++;
			// Tolleranza massima, per evitare che gli arrotondamenti generino errore.
			numFabbricati = Math.min(numFabbricati, 20);
			String codice = "PL147"+colonna+"00000001";
			// Calcolo la somma dei Non imponibili e non Tassabili presenti SIA nei terreni CHE nei fabbricati con quelli presenti in prospetto
			float calcolato = dominicaleNonImp+fabNonImp;
			// Inserisco il campo nel prospetto di liquidazione
			inserisciCampo(codice,calcolato);
			if(Math.abs(F(codice)-calcolato) > numTerreni + numFabbricati)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), calcolato);

		return rc;
	}

	/**
	 * Restituisce la somma dei redditi di LAVORO DIPENDENTE presenti nel quadro C.
	 * @return
	 */
	private long liquidaPL_LavoroDip(String colonna,boolean isSaldo){
		// Row 4 income: column 3 of C rows 1–3 and column 2 of rows 6–8 over all modules, plus the
		// LavoroStraordinario variation. Type 4 rows are kept apart and, in saldo, reduced by
		// 6700. Example: 20000 plus frontier 10000 gives 23300 in saldo and 30000 in PR.
		long somma = 0;		// incassera la somma dei campi trovati
		long frontalieri = 0;		// incassera la somma dei redditi dei frontalieri
		String quadroC = colonna.equals("001")?"CD":"CC";
			int numMaxMod = dich.maxModuliDaQuadro(quadroC);	// Numero moduli del quadro C
			for(int indmod = 1; indmod <= numMaxMod; indmod++)
			{
				String modello = Util.formNum(8,indmod);	// indmod e' intero e si parte da 1, quindi l'ultimo modello sara' 0000000n
	
	
				for (int indriga=1; indriga <= 3; indriga++)
				{
					String riga = Util.formNum(3,indriga);	// indriga parte da 1 e justifica a sinistra con zeri il numero (es.: 001)
					
					long redditoSez1 = L(quadroC + riga + "003" + modello); // colonna 3
					// tipologia 4: lavoratori frontalieri
					if ((L(quadroC + riga + "001" + modello)) == 4 )
						frontalieri = frontalieri + redditoSez1;
					else
						somma = somma + redditoSez1;
			}
				// righi 6-8, colonna 2
				for (int indriga=6; indriga <= 8; indriga++)
				{
					String riga = Util.formNum(3,indriga);
					somma += L(quadroC + riga + "002" + modello);
				}
			}
		
		// a saldo i redditi dei frontalieri sono considerati solo oltre la franchigia
		if (isSaldo) {
			frontalieri = frontalieri - 6700;
			if (frontalieri < 0) frontalieri = 0;
		}
		somma += frontalieri;
		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadroC, 5, BI("Casella mod. 730 integrativo")>0);
		somma += ls.calcolaVariazioneReddito();
		return somma;
			
	}

	/**
	 * Restituisce la somma degli importi da riportare nella colonna 005 del prospetto liquidazione.
	 * @return
	 */
	private float liquidaPL05(String colonna){
		// Row 5 other income from D rows 1–7, added on top of XD/YD 001004. Rows 1–2 count in
		// full. In row 3, type 1 counts at 60% under age 35 and 75% from 35, and type 2 at 85%.
		// Rows 4–5 count net of expenses, and rows 6–7 add column 4 when column 2 is 1. Example:
		// row 3 type 1 of 1000 at age 30 adds 600.
		int numMaxMod = 0;		// Numero di moduli nel quadro D
		float comodo = 0;
		String XD = colonna.equals("001") ? "XD" : "YD";
		String quadroD = colonna.equals("001") ? "DD" : "DC";
		// scostamento dei campi anagrafici del coniuge
		int coniuge = colonna.equals("001") ? 0 : 71;
		float PL5 = F(XD+"001004" +"00000001");
		String data_nascita = BS(21+coniuge);
		// Without an eight-character birth date the age stays 120, so the 75% rate applies.
		int eta = 120;
		if (data_nascita.length() == 8)
			eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4, 8));
		
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String modello = Util.formNum(8,indmod);	// indmod e' intero e si parte da 1, quindi l'ultimo modello sara' 0000000n
		for (int indriga=1; indriga <= 7; indriga++){
			String riga = Util.formNum(3,indriga);	// indriga parte da 1 e justifica a sinistra con zeri il numero (es.: 001)
				if(indriga==1 || indriga==2)
					PL5 += F(quadroD+riga+ "002" + modello);// colonna 2
				else if(indriga==3){
					if(F(quadroD+riga+ "001" + modello)==1) {
						if ( eta < 35 )
							PL5+= ((0.6F) * (F(quadroD+riga+ "002" + modello)));
						else
							// eta' di almeno 35 anni: 75% anziche' 60%
							PL5+= ((0.75F) * (F(quadroD+riga+ "002" + modello)));
						}
					else if(F(quadroD+riga+ "001" + modello)==2)
						PL5+= (0.85F * (F(quadroD+riga+ "002" + modello)));
					else
						PL5 += F(quadroD+riga+ "002" + modello);
				}
				else if(indriga==4){// la colonna 1 indica la tipologia
					if(F(quadroD+riga+ "001" + modello)==1 || F(quadroD+riga+ "001" + modello)==2 || F(quadroD+riga+ "001" + modello)==3){
						comodo = F(quadroD+riga+"002"+modello)-F(quadroD+riga+"003"+modello);
						if (comodo < 0) comodo = 0;
						PL5 += comodo;
					}
					// tipologie 4, 5 e 6
					else if(F(quadroD+riga+ "001" + modello)==4 || F(quadroD+riga+ "001" + modello)==5 || F(quadroD+riga+ "001" + modello)==6){
						PL5 += F(quadroD+riga+ "002" + modello);
					}
				}
				else if(indriga==5){// non imponibile
					comodo = F(quadroD+riga+"002"+modello)-F(quadroD+riga+"003"+modello);
					if (comodo < 0) comodo = 0;
					PL5 += comodo;
				}
				else if (indriga==6){
					// tipologia 10 con colonna 2 barrata: aggiungo l'importo della colonna 4
					if(F(quadroD+riga+ "001" + modello)==10)
						if(F(quadroD+riga+"002"+modello)==1)
							PL5 += F(quadroD+riga+"004"+modello);
				}
				else if (indriga==7){/*
				 * controllo la colonna 2
				 *Se e' barrata: aggiungo l'importo della colonna 4
				 */
					if(F(quadroD+riga+"002"+modello)==1)
						PL5 += F(quadroD+riga+"004"+modello);
				}
		} // for indriga...
		}
		
		return Math.round(PL5);
	}

	/**
	 * Calcola il reddito complessivo, escludendo il reddito LSU quando non concorre.
	 * @param colonna
	 * @param isSaldo
	 * @return
	 */
	private long restituisciRedditoComplessivo(String colonna,boolean isSaldo){
		// Rows 1–5 minus LSU income when lsuNonConcorre holds. Example: 12000 with 4000 of LSU
		// leaves 8000, within 9296, so 8000 is returned.
		String quadroC = "";
		if(colonna.equals("001"))
		{
			quadroC = "CD";
		}
		else
		{
			quadroC = "CC";
		}

		long retValue = restituisciSommaRedditi_1_5(colonna,isSaldo);
		long redditoLsu = 0;
		redditoLsu = restituisciRedditoLsu(quadroC);
		if (lsuNonConcorre(retValue,redditoLsu))
			retValue -= redditoLsu;
		return Math.round(retValue);
	}

	/**
	 * PR rows 3 and 5 fall back to PL when zero.
	 */
	private long restituisciSommaRedditi_1_5(String colonna, boolean isSaldo)
	{
		String prospetto = isSaldo?"PL":"PR";

			long reddFabbricati = L(prospetto+"003"+colonna + "00000001");
			if (!isSaldo && reddFabbricati==0) {
				reddFabbricati = L("PL003"+colonna + "00000001");
			}
			long reddAltri = L(prospetto+"005"+colonna + "00000001");
			if (!isSaldo && reddAltri==0) {
				reddAltri = L("PL005"+colonna + "00000001");
			}
			return L(prospetto+"001"+colonna + "00000001") +
			L(prospetto+"002"+colonna + "00000001") +
			reddFabbricati +
			L(prospetto+"004"+colonna + "00000001") +
			reddAltri;
	}

	/**
	 * True when income other than LSU is 9296 or less.
	 */
	private boolean lsuNonConcorre(long sommaRedditi, long redditoLsu)
	{
		if(sommaRedditi - redditoLsu <= 9296L)
			return true;
		return false;
	}

	/**
	 * Row 13 deductible charges from quadro E: row 22 column 2, row 26 when coded, rows 21, 23–25
	 * and 27–30, and row 31 column 3. The contribution in PL102/122 column 6 is added when above
	 * 12. In assistance saldo, aggiornaOneri caps the E amounts first.
	 */
	private float liquidaPL13(String colonna,boolean isSaldo){
		
		if(d.getInf().ASSISTENZA && isSaldo)
			aggiornaOneri(colonna);
		float oneriDeducibili = 0;				// Oneri deducibili
		int numMaxMod = 1;						// Numero di Modelli presenti nel Quadro E
		String quadroE;
		String PLcontributo;
		if (colonna.equals("001")) {
			quadroE = "ED";
			PLcontributo = "PL102";
		} else {
			quadroE = "EC";
			PLcontributo = "PL122";
		}

		numMaxMod = dich.maxModuliDaQuadro(quadroE);
		for(int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String mioModello = mod(indmod);
			oneriDeducibili += F(quadroE+"022002"+mioModello);
			// rigo 26 considerato solo se compilata la colonna 1
			if ( F(quadroE+"026001"+mioModello) != 0 ) oneriDeducibili += F(quadroE+"026002"+mioModello);
		}
		oneriDeducibili += F(quadroE+"021002"+"00000001") +
		F(quadroE+"023001"+"00000001") +
		F(quadroE+"024001"+"00000001") +
		F(quadroE+"025001"+"00000001") ;
		Float comodo = F(quadroE+"021001"+"00000001");
		oneriDeducibili += comodo;
		// Contributo considerato solo se maggiore di 12
		float Contributo = 0;
		if ( F(PLcontributo+"006"+"00000001") > 12 ){
			Contributo = F(PLcontributo+"006"+"00000001");
		}
		
		// righi 027-031 del quadro E e contributo dal prospetto
		oneriDeducibili += F(quadroE+"027002"+"00000001") +
						F(quadroE+"028002"+"00000001") +
						F(quadroE+"029002"+"00000001") +
						F(quadroE+"030002"+"00000001") +
						F(quadroE+"031003"+"00000001") +
						Contributo;
		return Math.round(oneriDeducibili);
	}

	/**
	 * Returns {19% of detractible expenses, rateised total, rateisation flag} for row 28. Rows 1–3
	 * count a quarter when the row 0 box is set and the total exceeds 15494 or 15365. Rows 4 and 5
	 * use quarters when their boxes are set, and row 6 always does. Row 11 is capped at land
	 * income, and row 15 is dropped when row 137 exceeds 40000. Example: 1000 of expenses gives
	 * 190.
	 */
	private float[] liquidaPL28(String colonna, boolean isSaldo){
		
		float detraz19=0,sommaE1_E3=0, totaleSpeseRateizzate = 0,comodo=0;
		boolean rateizzazione=false;
		float limite=0;
		
		float comodo3[] = {0,0,0};
		
		String mod1="00000001";
		String mod2="00000002";
		String mod3="00000003";
		
		String quadroE;
		if(colonna.equals("001")) {
			quadroE="ED";
		} else {
			quadroE="EC";
		}

		sommaE1_E3  = 	F(quadroE+"001001"+mod1) + 
							F(quadroE+"001002"+mod1) +
							F(quadroE+"002001"+mod1) +
							F(quadroE+"003001"+mod1);

                 
			if (F(quadroE+"001001"+mod1) == 0 && F(quadroE+"001002"+mod1) == 0 && F(quadroE+"002001"+mod1) == 0) {
				limite = 15494;
			} else {
				limite = 15365;
			}
				if (F(quadroE+"000000"+mod1) != 0 && sommaE1_E3 > limite) {
					totaleSpeseRateizzate = sommaE1_E3;
					rateizzazione = true;
				} else {
					totaleSpeseRateizzate = 0;
					rateizzazione = false;
				}
				if (rateizzazione)
					sommaE1_E3 = (sommaE1_E3 / 4);

				detraz19 += sommaE1_E3;
	            
		            if ( F(quadroE+"005000"+mod1) != 0 )
		                detraz19 += F(quadroE+"005001"+mod1) / 4;
		            else 
		            	detraz19 += F(quadroE+"005001"+mod1);
				 
		String prospetto = (isSaldo ? "PL" : "PR");
		            float mutuiAgrari=Math.min(F(prospetto+"001"+colonna+mod1) + F(prospetto+"002"+colonna+mod1), F(quadroE+"011001"+mod1));
		            float assistenzaPersonale=F(quadroE+"015001"+mod1);
		            if(F(prospetto+"137"+colonna+mod1)>40000){ assistenzaPersonale=0; }	
		detraz19 += F(quadroE+"006001"+mod1) / 4 +	
							F(quadroE+"006001"+mod2) / 4 +	
							F(quadroE+"006001"+mod3) / 4 +	
							F(quadroE+"007001"+mod1) +	
							F(quadroE+"008001"+mod1) +	
							F(quadroE+"009001"+mod1) +	
							F(quadroE+"010001"+mod1) +	
							mutuiAgrari +	
							F(quadroE+"012001"+mod1) +	
							F(quadroE+"013001"+mod1) +	
							assistenzaPersonale ;
		            
		            int indmod;
					int numMaxMod = dich.maxModuliDaQuadro(quadroE);
					for(indmod = 1; indmod <=numMaxMod; indmod++){
						String modn = Util.formNum(8,indmod);
						if ( F(quadroE+"004000"+modn) != 0 )
							detraz19 += F(quadroE+"004001"+modn) / 4;
						else 
							detraz19 += F(quadroE+"004001"+modn);

						detraz19 += 	
								F(quadroE+"014001"+modn) +		
								F(quadroE+"016001"+modn) +		
								F(quadroE+"016002"+modn) ;		
						
						    for( int indriga = 17; indriga <=19; indriga ++) {
						    	 String riga = Util.formNum(3,indriga);
						        if (F(quadroE+riga+"001"+modn) != 0 ) {
						        					detraz19 += F(quadroE+riga+"002"+modn);
						        				}
						    }
						    
					}
			int tolleranzaDetrazioni=0;
			if(detraz19>0)
				tolleranzaDetrazioni=3;
			
			comodo=Math.round(detraz19*0.19);
			comodo3[0]=comodo;
			comodo3[1]=totaleSpeseRateizzate;
			if(rateizzazione)
				comodo3[2]=1;
			else
				comodo3[2]=0;
			// Stores a tolerance of 3 when any detractible expense exists, else 0.
			varGlob.scriviImporto("tolleranzapl018"+colonna,tolleranzaDetrazioni);
		return comodo3;
	}

	/**
	 * Row 29 renovation detraction from E rows 41–44. Each row's instalment is the spending
	 * divided by 10, 5 or 3 (columns C08, B08, A08), or comes from Ristrutturazione when
	 * redetermined. Instalments are grouped at 36%, 41% or 50%. Example: 30000 over 10 gives 3000,
	 * and 36% of that is 1080. Rows with spending, plus redetermined ones, become tolleranzapl019.
	 */
	private float liquidaPL29(String colonna ) {
		float corretto36, corretto41, corretto50;
		
		corretto36=0;corretto41=0;corretto50=0;

		int tolleranzaDetrazioni = 0;
		String QuadroE;
		if(colonna.equals("001")) {
			QuadroE="ED";
		}else {
			QuadroE="EC";
		}
		int indriga, indmod;
		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for(indmod = 1; indmod <=numMaxMod; indmod++){
			String modn = Util.formNum(8,indmod);
			  for( indriga = 41; indriga <=44; indriga ++) {
				  String riga = Util.formNum(3, indriga);
				  float anno = F(QuadroE+riga+"001"+modn);
				  float codice = F(QuadroE+riga+"005"+modn);
				  float rideterminazione = F(QuadroE+riga+"007"+modn);
				  float importoSpesa = F(QuadroE+riga+"009"+modn);
				  float rataCorrente=0;
				  float opzioneRateizzazione=0;
				  float rataSpettante=0;
				  
				  if (importoSpesa>0)
						tolleranzaDetrazioni++;
					
				  if (F(QuadroE+riga+"C08"+modn)>0) {
						rataCorrente = F(QuadroE+riga+"C08"+modn);
						opzioneRateizzazione = 10;}
					else if (F(QuadroE+riga+"B08"+modn)>0){
						rataCorrente = F(QuadroE+riga+"B08"+modn);
						opzioneRateizzazione = 5;
					}else if (F(QuadroE+riga+"A08"+modn)>0){
						rataCorrente = F(QuadroE+riga+"A08"+modn);
						opzioneRateizzazione = 3;
					}
				  Ristrutturazione rigaRP = new Ristrutturazione(d,doc,QuadroE, indriga, indmod);
				  if (rideterminazione==0){
					  if (opzioneRateizzazione!=0)
						  rataSpettante = Math.round(importoSpesa / opzioneRateizzazione);
				  } else { tolleranzaDetrazioni++;
					  if ((codice==0 || codice==1) && (rataCorrente==2 || rataCorrente==3 || rataCorrente==4 || rataCorrente ==5 ))
						  rataSpettante=rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modn);
					  if (codice==2  || codice==3 )
						  rataSpettante=rigaRP.liquida_Ristrutturazione_Caso3(QuadroE, riga, modn);
					  	}
				 if(anno==2006
							&& F(QuadroE+riga+"002"+modn)==1
							&& F(QuadroE+riga+"004"+modn)!=3)
						corretto41 += rataSpettante;
				 else if(anno==2012 && F(QuadroE+riga+"002"+modn)==3)
						corretto50 += rataSpettante;
				 else
						corretto36 += rataSpettante;
			  }
		}
	
	corretto36 = Math.round(corretto36*0.36);
	corretto41 = Math.round(corretto41*0.41);
	corretto50 = Math.round(corretto50*0.50);

	varGlob.scriviImporto("tolleranzapl019"+colonna,tolleranzaDetrazioni);
	return corretto36+corretto41+corretto50;
}

	/**
	 * Row 32 adds 516.46 when E row 81 is 1, then code 1 amounts of row 83 and code 2 amounts
	 * capped at 30% of row 16. It also adds 20% of the sum of row 82 fifths. Example: 10000 in row
	 * 82 gives a fifth of 2000, so 400.
	 */
	private float liquidaPL32(String colonna, boolean isSaldo){
		
		String QuadroE;
		float rigoCod1=0;float rigoCod2=0; float borsa=0;float mobili=0;
		
		
		if(colonna.equals("001")) {
			QuadroE="ED";
		}
		else {
			QuadroE="EC";
		}
		
		if(F(QuadroE+"081001"+"00000001")==1)
			borsa=516.46f;
		else borsa=0;
		
		int indmod;
		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for(indmod = 1; indmod <=numMaxMod; indmod++) {
			String mioModello=Util.formNum(8, indmod);
			if(F(QuadroE+"083001"+mioModello)==1)
				rigoCod1+=F(QuadroE+"083002"+mioModello);
			if(F(QuadroE+"083001"+mioModello)==2)
				rigoCod2+=F(QuadroE+"083002"+mioModello);
			mobili += (float) Math.round( (F(QuadroE+"082001"+mioModello)/5));
		}
		String prospetto = (isSaldo ? "PL" : "PR");
		float impostalorda=F(prospetto+"016"+colonna+"00000001");
		if(rigoCod2>(impostalorda*0.3))
			rigoCod2=impostalorda*0.3f;
		mobili=(float) Math.round(mobili*0.2);
		return Math.round(borsa + rigoCod1 + rigoCod2 + mobili);
	}

	/**
	 * Splits the G row 1 credit (columns 1+2−3, floored at 0) into what fits under row 16 minus
	 * rows 21–33, and the residue. Example: room 2000 with credit 2500 gives {2000, 500}. In PR,
	 * zero PR rows 29, 30 and 33 take the PL values.
	 */
	private float[] liquidaPL34_PL131_All(String colonna, boolean isSaldo){
		
		String prospetto=(isSaldo ? "PL" : "PR");
		
		float[] crediti=new float[] {0,0};
		float A=0, K=0;
		float creditoVenditaPrimaCasa=0, residuo=0;
		
		
		String mod1="00000001";
		
		String QuadroG="";
		if(colonna.equals("001"))
			QuadroG="GD";
		else
			QuadroG="GC";
		
		float Credito=(F(QuadroG+"001001"+mod1)+
				F(QuadroG+"001002"+mod1)-
				F(QuadroG+"001003"+mod1));
		if(Credito < 0)
			Credito = 0;
		
		float rigo_11=F(prospetto+"016"+colonna+mod1);
		float tot=0;
		for(int c=21; c<=33; c++) {
			String riga=Util.formNum(3, c);
			tot += F(prospetto+riga+colonna+"00000001");
		}
		if(!isSaldo) {
			if(F("PR"+"029"+colonna+mod1)==0)
				tot += F("PL"+"029"+colonna+mod1);	
			if(F("PR"+"030"+colonna+mod1)==0)
				tot += F("PL"+"030"+colonna+mod1);
			if(F("PR"+"033"+colonna+mod1)==0)
				tot += F("PL"+"033"+colonna+mod1);
		}
		A=rigo_11-tot;
		if(A <= 0){
			creditoVenditaPrimaCasa=0;
			residuo=Credito;
		}else {
			K=A-Credito;
			if(K >= 0){
				creditoVenditaPrimaCasa=Credito;
				residuo=0;
			}
			else{
				creditoVenditaPrimaCasa=A;
				residuo=Credito-A;
			}
		}
		crediti[0]=creditoVenditaPrimaCasa;
		crediti[1]=residuo;
		return crediti;
	}

	/**
	 * In assistance with one G module, rows 145/146 columns 1–4 come from G row 4 columns 2, 8
	 * (+PL054), 1 and 9 (+PL054).
	 */
	private void liquidaPLAssistenzaCreditiEsteri(String colonna){
		String QuadroG="",RigoPL="";
		String mod1="00000001";
		if(colonna.equals("001")){
			QuadroG="GD";
			RigoPL="145";}
		else {
			QuadroG="GC";
			RigoPL="146";}
		int numMaxModQuadroG = dich.maxModuliDaQuadro(QuadroG);
		if(numMaxModQuadroG == 1 && d.getInf().ASSISTENZA) {
			inserisciCampo("PL"+RigoPL+"001"+mod1,F(QuadroG+"004"+"002"+mod1));
			inserisciCampo("PL"+RigoPL+"002"+mod1,F(QuadroG+"004"+"008"+mod1)+
					F("PL054"+colonna+mod1));
			inserisciCampo("PL"+RigoPL+"003"+mod1,F(QuadroG+"004"+"001"+mod1));
			inserisciCampo("PL"+RigoPL+"004"+mod1,F(QuadroG+"004"+"009"+mod1)+
					F("PL054"+colonna+mod1));
		}
	}

	/**
	 * Same split as liquidaPL34_PL131_All, for G row 3 columns 4+5−6 summed over modules, with
	 * room from row 16 minus rows 21–35.
	 */
	private float[] liquidaPL36_PL134_All(String colonna, boolean isSaldo){
		
		String prospetto=(isSaldo ? "PL" : "PR");
		
		float[] crediti=new float[] {0,0};
		float A=0, K=0;
		float Credito_Capiente=0, residuo=0;
		String riga;
		float Credito=0;
		String mod1="00000001";
		
		String QuadroG="";
		if(colonna.equals("001"))
			QuadroG="GD";
		else
			QuadroG="GC";
		
		int indmod;
		int numMaxMod = dich.maxModuliDaQuadro(QuadroG);
		for(indmod = 1; indmod <=numMaxMod; indmod++){
			String modulo=mod(indmod);
			Credito += F(QuadroG+"003004"+modulo)+
							F(QuadroG+"003005"+modulo)-
							F(QuadroG+"003006"+modulo);
		}	
		if(Credito < 0)
			Credito = 0;
		
		float rigo_lorda=F(prospetto+"016"+colonna+mod1);
		float tot=0;
		for(int c=21; c<=35; c++) {
			riga=Util.formNum(3, c);
			tot += F(prospetto+riga+colonna+"00000001");
		}

		A=rigo_lorda-tot;
		if(A<=0){
			Credito_Capiente=0;
			residuo=Credito;
		}else {
			K=A-Credito;
			if(K>=0){
				Credito_Capiente=Credito;
				residuo=0;
			}else{
				Credito_Capiente=A;
				residuo=Credito-A;
			}
		}
		crediti[0]=Credito_Capiente;
		crediti[1]=residuo;
		return crediti;
	}

	/**
	 * Same split for G row 8 columns 1+2−3, with room from row 16 minus rows 21–36.
	 */
	private float[] liquidaPL37_PL135_All(String colonna, boolean isSaldo){
		
		String prospetto=(isSaldo ? "PL" : "PR");
		
		float[] crediti=new float[] {0,0};
		float A=0, K=0;
		float Credito_Capiente=0, residuo=0;
		float Credito=0;
		String mod1="00000001";
		String QuadroG="";
		if(colonna.equals("001"))
			QuadroG="GD";
		else
			QuadroG="GC";
		
		Credito=(F(QuadroG+"008001"+mod1)+
				F(QuadroG+"008002"+mod1)-
				F(QuadroG+"008003"+mod1));
		if(Credito<0)
			Credito = 0;
		
		float rigo_lorda=F(prospetto+"016"+colonna+mod1);
		float tot=0;
		for(int c=21; c<=36; c++) {
			String riga=Util.formNum(3, c);
			tot += F(prospetto+riga+colonna+"00000001");
		}

		A=rigo_lorda-tot;
		if(A<=0){
			Credito_Capiente=0;
		    residuo=Credito;
		}else {
		    K=A-Credito;
		    if(K>=0){
		    	Credito_Capiente=Credito;
		    	residuo=0;
		    }else{
		    	Credito_Capiente=A;
		    	residuo=Credito-A;
		    }
		}
		crediti[0]=Credito_Capiente;
		crediti[1]=residuo;
		return crediti;
	}

	/**
	 * Same split for G row 7 columns 1−2, with room from row 16 minus rows 21–34.
	 */
	private float[] liquidaPL35_PL132_All(String colonna, boolean isSaldo){
		
		float[] crediti=new float[] {0,0};
		float A=0, Z=0;
		float creditoIncrementoOccupazione=0, residuo=0;
		float Credito;
		String mod1="00000001";
		String prospetto=(isSaldo ? "PL" : "PR");
		
		String QuadroG="";
		if(colonna.equals("001"))
			QuadroG="GD";
		else
			QuadroG="GC";
		
		Credito = (F(QuadroG+"007001"+mod1) -
				F(QuadroG+"007002"+"00000001"));
		if(Credito < 0)
			Credito = 0;
		
		float rigo_11=F(prospetto+"016"+colonna+mod1);
		float tot=0;
		for(int c=21; c<=34; c++) {
			String riga=Util.formNum(3, c);
			tot += F(prospetto+riga+colonna+"00000001");
		}

		A=rigo_11-tot;
		if(A<=0){
			creditoIncrementoOccupazione=0;
			residuo=Credito;
		}else {
			Z=A-Credito;
			if(Z >= 0){creditoIncrementoOccupazione=Credito; residuo=0;}
			else{creditoIncrementoOccupazione=A; residuo=Credito-A;}
		}
		crediti[0]=creditoIncrementoOccupazione;
		crediti[1]=residuo;
		return crediti;
	}

    /**
     * Row 54 foreign credit. For each XR/YR row it takes min(column 2, column 3 − 4 floored at 0)
     * and writes that plus column 4 into column 6. Tolerance is one per G module with row 4, plus
     * 1. The total may not exceed G row 4 column 4 plus 1.
     */
    private int liquidaPL54(String colonna) {
        float comodo, tolleranza = 0f, totaleCredito = 0f;
        int indmod, totMod, rc = 0, indriga;
        float totImpostaEstera = 0f;
        String QC, XC, mioModello, riga;
        if (colonna.equals("001")) {
            QC = "GD";
            XC = "XR";
        } else {
            QC = "GC";
            XC = "YR";
        }
        totMod = dich.maxModuliDaQuadro(QC);
        if (d.getInf().ASSISTENZA) {
            Sezione sezione = new SezioneRedditiEsteri(d, doc, QC, totMod, 4, 4, "73013_SezioneRedditiEsteri", D("PL011" + colonna + "00000001"),
                    D("PL016" + colonna + "00000001"), D("PL051" + colonna + "00000001"), aliquote);
            sezione.liquida();
        }
        for (indmod = 1; indmod <= totMod; indmod++) {
            mioModello = Util.formNum(8, indmod);
            if (dich.esisteQuadroRigaModello(QC, "004", mioModello)) {
                tolleranza += 1f;
            }
            totImpostaEstera += F(QC + "004004" + mioModello);
        }
        for (indriga = 1; indriga <= 99; indriga++) {
            riga = Util.formNum(3, indriga);
            comodo = F(XC + riga + "003" + "00000001")
                    - F(XC + riga + "004" + "00000001");
            if (comodo < 0f) {
                comodo = 0f;
            }
            comodo = Math.min(F(XC + riga + "002" + "00000001"), comodo);
            totaleCredito += comodo;
            inserisciCampo(XC + riga + "006" + "00000001", comodo
                    + F(XC + riga + "004" + "00000001"));
        }
        inserisciCampo("PL054" + colonna + "00000001", totaleCredito);
        if (Math.abs(F("PL054" + colonna + "00000001") - totaleCredito) > tolleranza + 1f) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                    "PL054" + colonna + "00000001",
                    F("PL054" + colonna + "00000001"), totaleCredito);
        }
        if (F("PL054" + colonna + "00000001") > totImpostaEstera + 1f) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1027", "PL054" + colonna
                    + "00000001", F("PL054" + colonna + "00000001"),
                    totImpostaEstera);
        }
        return rc;
    }

    private float liquidaPL56(String colonna) {
        int totMod, indmod;
        String modello, riga, S1, S2, S4, XC, XD;
        float ritenute;
        if (colonna.equals("001")) {
            S1 = "CD";
            S2 = "DD";
            S4 = "FD";
            XC = "XC";
            XD = "XD";
        } else {
            S1 = "CC";
            S2 = "DC";
            S4 = "FC";
            XC = "YC";
            XD = "YD";
        }
        totMod = dich.maxModuliDaQuadro(S2);
        totMod = Util.aggRc(totMod, dich.maxModuliDaQuadro(S4));
        ritenute = F(XD + "002003" + "00000001");
        for (indmod = 1; indmod <= totMod; indmod++) {
            modello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 3; indriga++) {
                riga = Util.formNum(3, indriga);
                ritenute += F(S2 + riga + "004" + modello);
            }
            if (F(S2 + "004001" + modello) != 7) {
                ritenute += F(S2 + "004004" + modello);
            }
            ritenute += F(S2 + "005004" + modello);
            if (F(S2 + "006002" + modello) == 1) {
                ritenute += F(S2 + "006007" + modello);
            }
            if (F(S2 + "007002" + modello) == 1) {
                ritenute += F(S2 + "007007" + modello);
            }
            ritenute += F(S4 + "013002" + modello);
        }
        if (F(XC + "005001" + "00000001") == 0) {
            ritenute += F(S4 + "002005" + "00000001");
        }
        ritenute += F(S1 + "009001" + "00000001")
                + F(S4 + "002001" + "00000001");
        LavoroStraordinario ls = new LavoroStraordinario(d, doc, S1, 5, BI("Casella mod. 730 integrativo") > 0);
        ritenute += ls.calcolaRitenute();
        return ritenute;
    }

    private int liquidaPL_Crediti_Esteri(String colonna) {
        int rc = 0;
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Anno(colonna));
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Stato(colonna));
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Totale(colonna));
        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Anno(String colonna) {
        String mod1 = mod(1);
        int indmod, totMod = 1, rc = 0, indriga;
        boolean trovato;
        String mioModello, mRigoDich, QRCAC, riga;
        if (colonna.equals("001")) {
            mRigoDich = "145";
            QRCAC = "XR";
        } else {
            mRigoDich = "146";
            QRCAC = "YR";
        }
        totMod = dich.maxModuliDaQuadro("PL");
        if ((F(QRCAC + "001001" + mod1)) != 0) {
            // il quadro XR dichiarazione contiene almeno 1 rigo compilato;
            for (indriga = 1; indriga <= 99; indriga++) {
                riga = Util.formNum(3, indriga);
                trovato = false;
                if (F(QRCAC + riga + "001" + mod1) != 0) {
                    // rigo infrannuale XR del modello trovato
                    for (indmod = 1; indmod <= totMod; indmod++) {
                        mioModello = Util.formNum(8, indmod);
                        if (F(QRCAC + riga + "001" + mod1) != 0
                                && (F(QRCAC + riga + "001" + mod1) == F("PL"
                                + mRigoDich + "001" + mioModello))) {
                            //   verifica che il codice 2001/2002/... sia stato inserito da l'utente in una delle colonne 2001/2002/... della parte 1
                            trovato = true;
                            if (Math
                                    .abs((F(QRCAC + riga + "006" + mod1)
                                    - F("PL" + mRigoDich + "002" + mioModello))) > (F(QRCAC
                                            + riga + "005" + mod1))) {
                                //   differenza tra il credito calcolato e quello dichiarato superiore al valore della colonna 005
                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                        "1018", "PL" + mRigoDich + "002"
                                        + mioModello, F("PL" + mRigoDich
                                        + "002" + mioModello), (F(QRCAC + riga
                                        + "005" + mod1)));
                            }
                        }
                    }
                }
            }
        }
        for (indmod = 1; indmod <= totMod; indmod++) {
            //  annuale
            mioModello = Util.formNum(8, indmod);
            trovato = false;
            if (F("PL" + mRigoDich + "001" + mioModello) != 0) {
                // la colonna 001 di PL145/PL146 e' <> 0
                for (indriga = 1; indriga <= 99 && trovato == false; indriga++) {
                    riga = Util.formNum(3, indriga);
                    if ((F("PL" + mRigoDich + "001" + mioModello)) == (F(QRCAC
                            + riga + "001" + mod1))) {
                        trovato = true;
                    }
                }
                if (trovato == false) {
                    rc = d
                            .DIA(rc, codGravConferma, codFiscDichiarante, "2024", "PL"
                                    + mRigoDich + "001" + mioModello, F("PL"
                                    + mRigoDich + "001" + mioModello), "");
                }
            }
        }
        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Stato(String colonna) {
        float credito;
        String mod1 = mod(1);
        int indmod, totMod = 1, rc = 0, indriga, indcol;
        boolean trovato;
        String mCol, mRig, mioModello, mRigoDich, CodLet,
                riga;
        if (colonna.equals("001")) {
            mRigoDich = "145";
            CodLet = "XE";
        } else {
            mRigoDich = "146";
            CodLet = "YE";
        }
        totMod = dich.maxModuliDaQuadro("PL");
        if ((F(CodLet + "001001" + mod1)) != 0) {
            // il quadro XE dichiarazione contiene almeno 1 rigo compilato;
            for (indriga = 1; indriga <= 99; indriga++) {
                riga = Util.formNum(3, indriga);
                trovato = false;
                if (F(CodLet + riga + "001" + mod1) != 0) {
                    // rigo infrannuale  del modello trovato
                    for (indmod = 1; indmod <= totMod; indmod++) {
                        mioModello = Util.formNum(8, indmod);

                        for (indcol = 3; indcol <= 5; indcol++) {
                            if (indcol != 4) {
                                mRig = Util.formNum(3, indcol);
                                mCol = Util.formNum(3, indcol + 1);
                                if (F(CodLet + riga + "001" + mod1) != 0
                                        && (F(CodLet + riga + "001" + mod1) == F("PL"
                                        + mRigoDich + "001" + mioModello))
                                        && F(CodLet + riga + "002" + mod1) == F("PL"
                                        + mRigoDich + mRig + mioModello)) {
                                    //   verifica che il codice 2001/2002/... sia stato inserito da l'utente in una delle colonne 2001/2002/... della parte 1
                                    //   verifica che la colonna corrispondente di PL145/PL146 sia stata compilata/valorizzata
                                    if (trovato) {
                                        //  errore ridondanza rigo su stesso modello dichiarativo
                                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                                "2025", "PL" + mRigoDich + mRig
                                                + mioModello, F("PL" + mRigoDich
                                                + mRig + mioModello), "");
                                    }
                                    trovato = true;
                                    credito = F(CodLet + riga + "003" + mod1)
                                            + F(CodLet + riga + "004" + mod1);
                                    if ((F("PL" + mRigoDich + mCol + mioModello)) > (credito) + 1) {
                                        //  il credito dichiarato supera di oltre 1 la somma delle colonne 003 e 004
                                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                                "1018", "PL" + mRigoDich + mCol
                                                + mioModello, F("PL" + mRigoDich
                                                + mCol + mioModello), credito);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        for (indmod = 1; indmod <= totMod; indmod++) {
            //  annuale
            mioModello = Util.formNum(8, indmod);
            for (indcol = 3; indcol <= 5; indcol++) {
                if (indcol != 4) {
                    mRig = Util.formNum(3, indcol);
                    trovato = false;

                    if (F("PL" + mRigoDich + mRig + mioModello) != 0) {
                        // la colonna dello stato di PL145/PL146 e' <> 0
                        for (indriga = 1; indriga <= 99 && trovato == false; indriga++) {
                            riga = Util.formNum(3, indriga);
                            if ((F("PL" + mRigoDich + "001" + mioModello)) == (F(CodLet
                                    + riga + "001" + mod1))
                                    && (F("PL" + mRigoDich + mRig + mioModello)) == (F(CodLet
                                    + riga + "002" + mod1))) {
                                //  verifica che la colonna corrispondente di PL145/PL146 sia stata compilata/valorizzata
                                trovato = true;
                            }
                        }
                        if (trovato == false) {
                            rc = d
                                    .DIA(rc, codGravConferma, codFiscDichiarante,
                                            "2026", "PL" + mRigoDich + mRig
                                            + mioModello, F("PL" + mRigoDich + mRig
                                            + mioModello), "");
                        }
                    }
                }
            }
        }
        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Totale(String colonna) {
        float Totalone, dichiarato;
        String mod1 = mod(1);
        int indmod, totMod = 1, rc = 0, indrigaTab1, indrigaTab2;
        String riga1, riga2, mioModello, mRigoDich,
                XE, XAR;
        if (colonna.equals("001")) {
            mRigoDich = "145";
            XAR = "XR";
            XE = "XE";
        } else {
            mRigoDich = "146";
            XAR = "YR";
            XE = "YE";
        }
        totMod = dich.maxModuliDaQuadro("PL");
        for (indrigaTab1 = 1; indrigaTab1 <= 99; indrigaTab1++) {
            riga1 = Util.formNum(3, indrigaTab1);
            if (F(XAR + riga1 + "001" + mod1) != 0) {
                Totalone = (F(XAR + riga1 + "006" + mod1))
                        - F(XAR + riga1 + "004" + mod1);
                if (Totalone < 0f) {
                    Totalone = 0f;
                }
                // inizia la ricerca del secondo pezzetto.....
                for (indrigaTab2 = 1; indrigaTab2 <= 99; indrigaTab2++) {
                    riga2 = Util.formNum(3, indrigaTab2);
                    if ((F(XAR + riga1 + "001" + mod1)) == (F(XE + riga2 + "001"
                            + mod1))) {
                        Totalone += F(XE + riga2 + "004" + mod1);
                    }
                }
                // trovo tutti i pezzi.... me li sommo e li confronto con il dichiarato
                dichiarato = 0f;
                for (indmod = 1; indmod <= totMod; indmod++) {
                    mioModello = Util.formNum(8, indmod);
                    if (F(XAR + riga1 + "001" + mod1) != 0
                            && (F(XAR + riga1 + "001" + mod1)) == (F("PL"
                            + mRigoDich + "001" + mioModello))) {
                        dichiarato = dichiarato + F("PL" + mRigoDich + "004"
                                + mioModello)
                                + F("PL" + mRigoDich + "006" + mioModello);
                    }
                }
                String DGN = "";
                if ((F(XAR + riga1 + "001" + mod1)) == 2006) {
                    DGN = "2027";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2001) {
                    DGN = "2028";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2002) {
                    DGN = "2029";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2003) {
                    DGN = "2030";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2004) {
                    DGN = "2031";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2005) {
                    DGN = "2032";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2007) {
                    DGN = "2034";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2008) {
                    DGN = "2035";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2009) {
                    DGN = "2618";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2010) {
                    DGN = "2619";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2011) {
                    DGN = "2620";
                } else {
                    DGN = "2033";
                }
                if (Math.abs(Totalone - dichiarato) > 3) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, DGN, "PL"
                            + mRigoDich + "001", dichiarato,
                            Totalone);
                }
            }
        }
        return rc;
    }

    private int liquidaPLEsclusione() {
        int rc;
        int[] flagEsclusione = new int[140];
        rc = 0;
        flagEsclusione[79] = (int) varGlob.ricavaImporto("RecBDic");
        flagEsclusione[80] = (int) varGlob.ricavaImporto("RecBSost");
        flagEsclusione[81] = (int) varGlob.ricavaImporto("RecBTutore");
        flagEsclusione[82] = (int) varGlob.ricavaImporto("AD");
        flagEsclusione[83] = (int) varGlob.ricavaImporto("BD");
        flagEsclusione[84] = (int) varGlob.ricavaImporto("CD");
        flagEsclusione[85] = (int) varGlob.ricavaImporto("DD");
        flagEsclusione[86] = (int) varGlob.ricavaImporto("FD");
        flagEsclusione[134] = (int) varGlob.ricavaImporto("RecBCon");
        flagEsclusione[135] = (int) varGlob.ricavaImporto("AC");
        flagEsclusione[136] = (int) varGlob.ricavaImporto("BC");
        flagEsclusione[137] = (int) varGlob.ricavaImporto("CC");
        flagEsclusione[138] = (int) varGlob.ricavaImporto("DC");
        flagEsclusione[139] = (int) varGlob.ricavaImporto("FC");
        // controlli sui codici di esclusione
        rc = Util.aggRc(rc, controlloCodiciEclusione(rc, flagEsclusione,
                "79-86,134-139,"));
        return rc;
    }

	private long liquidaPLTassSeparata(int col,int indCol) 
	{
			float comodo=(float)0.0, accontoDovuto = (float)0.0;
			String quadro;
			if(indCol == 1)
				quadro = "DD";
			else
				quadro = "DC";
			int numMaxMod = dich.maxModuliDaQuadro(quadro);
			
			for (int indmod=1;indmod<=numMaxMod;indmod++)
			{
				String mioModello = Util.formNum(8, indmod);
				
				if(dich.esisteQuadroRigaModello(quadro+"006"+mioModello) &&
					F(quadro+"006007"+mioModello)==0.0)
				{
					comodo = 0;
					float reddito = F(quadro+"006004"+mioModello);
					boolean tassazioneSep = false;
					if(B(quadro+"006001"+mioModello,"1-9,11,12,"))
						tassazioneSep = true;
					if(F(quadro+"006001"+mioModello) == 10 && F(quadro+"006002"+mioModello) == 0)
						tassazioneSep = true;
					if(tassazioneSep)
					{
						if(B(quadro+"006001"+mioModello,"1,2,3,4,5,6,7,10,11,12,"))
							comodo = reddito - F(quadro+"006006"+mioModello);
						else if (F(quadro+"006001"+mioModello) == 8)
							comodo = reddito - reddito*(float)0.25 - F(quadro+"006006"+mioModello);
						else if (F(quadro+"006001"+mioModello) == 9)
							comodo = reddito - reddito*(float)0.15 - F(quadro+"006006"+mioModello);															
					}
					if(comodo < 0)
						comodo = 0;
					comodo = comodo*(float)0.2;
					accontoDovuto+=comodo;
				}

				if(dich.esisteQuadroRigaModello(quadro+"007"+mioModello) &&
					F(quadro+"007007"+mioModello) == 0.0)
				{
					comodo = 0;
					float reddito = F(quadro+"007004"+mioModello);
					boolean tassazioneSep = false;
					if(B(quadro+"007001"+mioModello,"1-8,")&& 
								F(quadro+"007002"+mioModello) == 0)
						tassazioneSep = true;
					if(tassazioneSep)
					{
						accontoDovuto += reddito * 0.20;
					}
				}
			}
		long longAccontoDovuto = Math.round(accontoDovuto);
		if(col==5)
		{
			return longAccontoDovuto>=0&&longAccontoDovuto<=12?longAccontoDovuto:0;
		}
		else if(col==6)
		{
			return longAccontoDovuto>12?longAccontoDovuto:0;
		}
		else
			return 0;
}	

	private int liquidaRecordM(int rc) {
		if ((tabellaSostituti == null) && (getTipoFornitore()!=1))
			caricaTabellaSostituti();
		String quadro = "FM";
		boolean presenteQuadroM = dich.esisteQuadro(quadro);
		boolean isAssenteRecM=BS("Flag assenza record M mod. 730-4 per assenza di importi da conguagliare a cura del sostituto di imposta").equals("1");
		boolean isIntegrativaTipo1=BS("Casella mod. 730 integrativo").equals("1");
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String codiceSostituto = BS("Codice fiscale del sostituto");
		BS("Codice Sede");
		int soggettoAssistenza = BI("Soggetto che ha prestato l'assistenza fiscale");
		if (soggettoAssistenza==0){
			rc = d.DIA(rc, 16, cf_dic,"1016", "XXX99", soggettoAssistenza, "");
			return rc;
		}else if (soggettoAssistenza==1){
			if (presenteQuadroM){
				rc = d.DIA(rc, 16, cf_dic,"2651", "","", "");
				return rc;
			}else if (isAssenteRecM){
				rc = d.DIA(rc, 16, cf_dic,"2655", "","", "");
				return rc;
			}
		}else{
			if (tabellaSostituti == null || !tabellaSostituti.esisteCodice(codiceSostituto.trim())){
				if (presenteQuadroM || isAssenteRecM)
					rc = d.DIA(rc, 16, cf_dic,"2664", "","", "");
				return rc;
			}else{
				boolean presenzaEsitiContabili = sonoPresentiEsiti();
				if (!isIntegrativaTipo1){
					if (!presenteQuadroM && presenzaEsitiContabili){
						rc = d.DIA(rc, 16, cf_dic,"2653", "","", "");
						return rc;
					}else if (presenteQuadroM && !presenzaEsitiContabili){
						rc = d.DIA(rc, 16, cf_dic,"2656", "","", "");
						return rc;
					}
				}
				if (!presenteQuadroM && !isAssenteRecM){
					rc = d.DIA(rc, 16, cf_dic,"2654", "","", "");
					return rc;
				}
			}
		}//fine else
		if (presenteQuadroM){
			if (!isIntegrativaTipo1){
				if (esistonoCampiIntegrativi())
					rc = d.DIA(rc, 16, cf_dic,"2690", "","", "");
			}else{
				if (esistonoCampiOrdinari())
					rc = d.DIA(rc, 16, cf_dic,"2691", "","", "");
			}
			d.azzeraRC();
			RecordM rm = new RecordM(d,new ContenutoDocumento(recordB,dich));
			rm.liquida();
			rc = Util.aggRc(rc,d.restituisciRC());
		}
		return rc;
	}

	private boolean esisteSede(String codiceSede,String descrizione){
		if (codiceSede.trim().length()!=3)
			return false;
		else{
			if (descrizione.indexOf(codiceSede)>=0)
				return true;
			else
				return false;
		}
	}

	public int liquidaTRecA(){
		int rc = 0;
		int CODGRAV24 = 24;
		String cfRecA = BaseTelem.currentSystem == 2 ? getCodFiscFornitore() : "AAAAAAAAAAAAAAAA";
		if (AI(11) != 0 || AI(12) != 0){
			MainGen.fornituraCorretta = false;
			rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
		}
		return rc;
	}

	public int liquidaTRecZ(int[] ctrRecords){
		int rc = 0;
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";
		long num = ZL(3);
		if (num != ctrRecords[0])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", num, ctrRecords[0]);
		num = ZL(4);
		if (num != ctrRecords[1])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", num, ctrRecords[1]);
		num = ZL(5);
		if (num != ctrRecords[2])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05", num, ctrRecords[2]);
		num = ZL(6);
		if (num != ctrRecords[3])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06", num, ctrRecords[3]);
		return rc;
	}

	private boolean prospettoDicConUguali(){
		boolean stessiFigli = false;
		int numMaxModPD = dich.maxModuliDaQuadro("PD");
		int numMaxModPC = dich.maxModuliDaQuadro("PC");
		for (int indmod=1;indmod<=numMaxModPD;indmod++){
			String Modello = Util.formNum(8, indmod);
			for (int indriga=2;indriga<=6;indriga++){
				String Riga = Util.formNum(3, indriga);
				Modello = Util.formNum(3, indmod);
				if (S("PD"+Riga+"001"+Modello).equals("F") || S("PD"+Riga+"001"+Modello).equals("D")){
					for (int indmodCon=1;indmodCon<=numMaxModPC && !stessiFigli;indmodCon++){
						String ModelloCon = Util.formNum(8, indmodCon);
						for (int indrigaCon=2;indrigaCon<=6 && !stessiFigli;indrigaCon++){
							String RigaCon = Util.formNum(3, indrigaCon);
							ModelloCon = Util.formNum(3, indmodCon);
							if (S("PD"+Riga+"001"+Modello).equals(S("PC"+RigaCon+"001"+ModelloCon)))
								stessiFigli = true;
						}
					}
					if (!stessiFigli)
						return stessiFigli;
				}
			}
		}
		for (int indmod=1;indmod<=numMaxModPC;indmod++){
			String Modello = Util.formNum(8, indmod);
			for (int indriga=2;indriga<=6;indriga++){
				String Riga = Util.formNum(3, indriga);
				Modello = Util.formNum(3, indmod);
				if (S("PC"+Riga+"001"+Modello).equals("F") || S("PC"+Riga+"001"+Modello).equals("D")){
					for (int indmodCon=1;indmodCon<=numMaxModPD && !stessiFigli;indmodCon++){
						String ModelloCon = Util.formNum(8, indmodCon);
						for (int indrigaCon=2;indrigaCon<=6 && !stessiFigli;indrigaCon++){
							String RigaCon = Util.formNum(3, indrigaCon);
							ModelloCon = Util.formNum(3, indmodCon);
							if (S("PC"+Riga+"001"+Modello).equals(S("PD"+RigaCon+"001"+ModelloCon)))
								stessiFigli = true;
						}
					}
					if (!stessiFigli)
						return stessiFigli;
				}
			}
		}
		return stessiFigli;
	}

	public boolean XOR(boolean first, boolean second) {
		if(!first && !second || first && second)
			return true;
		return false;
	}

	public void resetSezioneIntermediario(RecordParser recordB, String [] datiIntermediario) {
}

	private String restituisciCodiceCampo(int codiceCampo)
	{
		if(codiceCampo<100)
			return "XXB"+Util.formNum(2, codiceCampo);
		else if(codiceCampo >= 100 && codiceCampo<200)
			return "XXX"+Util.formNum(2, codiceCampo-100);
		else
			return "XXY"+Util.formNum(2, codiceCampo-200);
	}

	private boolean sonoPresentiEsiti(){
		String[] campiEsiti = { "091004", "091006",
				"092004", "092006",
				"093004", "093006",
				"094006", "095006", "096006", "097006",
				"098006", "099004", "099006", "100006",
				"101006", "102006", "111004", "111006",
				"112004", "112006", "113004", "113006",
				"114006",
				"115006", "116006", "117006", "118006",
				"119004", "119006", "120006", "121006", "122006" };
		for (int i=0;i<campiEsiti.length;i++){
			if(L("PL"+campiEsiti[i]+"00000001")>0)
				return true;
		}
		return false;
	}

	private float totDetrCred(String colonna,boolean isSaldo){
		float tot=0.0f;
		float nonRicalcolati=0.0f;
		String prospetto="PR";
		if (isSaldo)
			prospetto="PL";
		for (int i=21;i<=37;i++){
			String riga=Util.formNum(3, i);
			tot+=F(prospetto+riga+colonna+"00000001");
		}
		if (!isSaldo){
			if (F("PR029"+colonna+"00000001")==0.0)
				nonRicalcolati+=F("PL029"+colonna+"00000001");
			if (F("PR030"+colonna+"00000001")==0.0)
				nonRicalcolati+=F("PL030"+colonna+"00000001");
			if (F("PR033"+colonna+"00000001")==0.0)
				nonRicalcolati+=F("PL033"+colonna+"00000001");		
			tot+=nonRicalcolati;
		}
		return tot;
	}

	private int verificaEsitoLiq(int colonna,String valoreCalcolato, String codErr,int rc){
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String codiceCampo="FM001"+Util.formNum(3, colonna)+"00000001";
		String valore = S(codiceCampo);
		int controllo = getControlli().getFormato(codiceCampo.substring(0, 8));
		try{
			if ( controllo == 100 || controllo == 10 || controllo == 101)
				valore=""+Long.parseLong(dich.prendiValoreCampo(codiceCampo).trim());
		}catch(Exception e) {
			valore=dich.prendiValoreCampo(codiceCampo).trim();
		}
		if (!valore.equals(valoreCalcolato)){
			rc = d.DIA(rc, 16, cf_dic,codErr, codiceCampo, valoreCalcolato,valore);
		}
		return rc;
	}

	private int liquidaPL_DeduzioneAbitazionePrincipale(String colonna) 
	{		int rc = 0;
			String cf_dic = BS("Codice fiscale del soggetto dichiarante");

			String quadro = colonna.equals("001")?"BD":"BC";
			String quadroPL =  colonna.equals("001")?"XN":"YN";
			int ctr = 0;				// conta quante righe contribuiscono alla liquidazione
			double comodo=0;
			int numMaxMod=doc.dich.maxModuliDaQuadro(quadro);
			for (int indmod=1;indmod<=numMaxMod;indmod++)
			{
				String mioModello=Util.formNum(8, indmod);
				for (int indriga=1;indriga<=8;indriga++)
				{	
					String miaRiga=Util.formNum(3, indriga);
					if(doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello) 
							&& (
								L(quadro+miaRiga+"002"+mioModello)==1
								|| L(quadro+miaRiga+"002"+mioModello)==5
								|| L(quadro+miaRiga+"002"+mioModello)==6
							   )
						)
					{
						comodo += L(quadro+miaRiga+"001"+mioModello) * (D(quadro+miaRiga+"003"+mioModello)/365.0) *
								   (D(quadro+miaRiga+"004"+mioModello)/100.0);
						ctr++;		
					}
				}
			}
			// comodo è la detrazione che il contribuente si potrebbe prendere 
			String codice = "PL012"+colonna+"00000001";
			comodo=Math.round(comodo);
			if(comodo < L(quadroPL+"012001"+"00000001"))	// se quanto recuperabile è < di quello della HR, 
				comodo = L(quadroPL+"012001"+"00000001");	// quest'ultimo viene accettato senza controlli
			if(D(codice) > D("PL012"+colonna+"00000001"))
				rc = d.DIA(rc, d.getInf().BLOCCANTE_NO_BP,cf_dic,"1377", codice,S(codice),D("PL012"+colonna+"00000001"));
			else if(D(codice) > comodo+ctr)
						rc = d.DIA(rc, d.getInf().BLOCCANTE_NO_BP,cf_dic,"1027", codice,S(codice),comodo);
					 else 
						if(Math.abs(D(codice) - D(quadroPL+"012001"+"00000001")) > ctr+1) 
							rc = d.DIA(rc,d.getInf().CONFERMA,cf_dic,"1018", codice.substring(0,8),S(codice),D(quadroPL+"012001"+"00000001"));
			return rc;
	}

	private void aggiornaOneri(String colonna){
		//nota assunzioni per quanto riguarda l'importo erogato che il dichiarante comunica per calcolare l'Irpef teorica
		//si assume date inserite a video da calcolare senza alcun controllo
		float comodo=0;
		float comodo30=0;
		float comodo2=0;
		float comodo10=0;
		String indmod,miaRiga,uu,mod1,tabella;
		int numMaxModE,indriga;
		long redditoRiferimentoAgevolazioni;
		uu="00000001";
		mod1=uu;
		tabella="";
		if (colonna.equals("001")){
			tabella="ED";
			uu="ND";
		} else {
			tabella="EC";
			uu="NC";
		}
		
		if (!doc.esisteQuadro(tabella))
			return;
		//determina max numero modelli per la tabella in uso
		numMaxModE=doc.dich.maxModuliDaQuadro(tabella);
		redditoRiferimentoAgevolazioni=restituisciRedditoRiferimento(colonna,true);
		//trova l'importo erogato che consente di calcolare l'Irpef teorica
		comodo30=redditoRiferimentoAgevolazioni * 0.3f;
		comodo2=redditoRiferimentoAgevolazioni * 0.02f;
		comodo10=redditoRiferimentoAgevolazioni * 0.1f;
		comodo10=Math.min(comodo10, 70000);
		comodo=F("PL001"+colonna+"00000001") + F("PL002"+colonna+"00000001");
		if (D(tabella+"011001"+"00000001") > comodo){
			inserisciCampo(tabella+"011001"+"00000001",comodo);
			inserisciCampo(uu+"E95001"+mod1,1);
		}
		if (L(tabella+"015001"+"00000001") > 0 && redditoRiferimentoAgevolazioni > 40000){
			inserisciCampo(tabella+"015001"+"00000001",0);
			inserisciCampo(uu+"E32001"+mod1,1);
		}
		//esegue i controlli per l'importo erogato che ha consentito ottenere l'Irpef teorica
		for (int indmod1=1; indmod1<=numMaxModE;indmod1++){
			indmod=Util.formNum(8, indmod1);
			//Assicurati familiari
			for (indriga=17;indriga<=19;indriga++){
				miaRiga=Util.formNum(3, indriga);
				if (D(tabella+miaRiga+"001"+indmod)==24)
					if (D(tabella+miaRiga+"002"+indmod) > comodo30){
						inserisciCampo(tabella+miaRiga+"002"+indmod,comodo30);
						inserisciCampo(uu+"E31"+"001"+mod1,1);
					}
				//Assicurazione per eventi calamitosi
				if (D(tabella+miaRiga+"001"+indmod)==27)
					if (D(tabella+miaRiga+"002"+indmod) > comodo2){
						inserisciCampo(tabella+miaRiga+"002"+indmod,comodo2);
						inserisciCampo(uu+"E34"+"001"+mod1,1);
					}	
				//Assicurazione per non autosufficienza
				if (D(tabella+miaRiga+"001"+indmod)==28)
					if (D(tabella+miaRiga+"002"+indmod) > comodo30){
						inserisciCampo(tabella+miaRiga+"002"+indmod,comodo30);
						inserisciCampo(uu+"E35"+"001"+mod1,1);
					}
				
			}
			//Scuola dell'infanzia
			miaRiga="026";
			
			if (D(tabella+miaRiga+"001"+indmod)==2)
				if (D(tabella+miaRiga+"002"+indmod) > comodo2){
					inserisciCampo(tabella+miaRiga+"002"+indmod,comodo2);
					inserisciCampo(uu+"E38"+"001"+mod1,1);
				}
			//Familiari dipendenti addetti all'assitenza personali e collaboratori domestici
			
			if (D(tabella+miaRiga+"001"+indmod)==3)
				if (D(tabella+miaRiga+"002"+indmod) > comodo10){
					inserisciCampo(tabella+miaRiga+"002"+indmod,comodo10);
					inserisciCampo(uu+"E39"+"001"+mod1,1);
				}
		}
		//procede con i controlli sul Piano di previdenza complementare////////////////////////////
		//scrive dati esterni nella tabella interna
		String tabellaC=tabella.equals("ED")?"CD":"CC";
		String XC=tabella.equals("ED")?"XC":"YC";
		long redditoComplessivo=L("PL011"+colonna+"00000001");
		if (dich.esisteQuadro(tabellaC))
			impostaDatiQuadroC(tabellaC);
		
		boolean LSU_concorre=L(XC+"005001"+"00000001")!=1;
		PrevidenzaComplementare pc = new PrevidenzaComplementare(d, doc, tabella, 27, redditoComplessivo, L("PL012"+colonna+"00000001"), BI("Casella Soggetto fiscalmente a carico di altri"), tabellaC, 1, 3, LSU_concorre, 5);
		pc.liquida();
	}

	private void liquidaPLscriviMessaggi(String colonna){
		float comodo=0;
		String tabellaA,tabellaB,tabellaC,tabellaD,tabellaE,tabellaF,tabellaG,tabellaPL,ca,uu,mod1,mod2,mioModello,miaRiga,tabellaRiga;
		int numMaxMod,indmod,indriga,rc;
		mod1="00000001";
		mod2="00000002";
		if (colonna.equals("001")){
			tabellaA="AD";
			tabellaB="BD";
			tabellaC="CD";
			tabellaD="DD";
			tabellaE="ED";
			tabellaF="FD";
			tabellaG="GD";
			tabellaPL="JE";
			uu="ND";
		} else {
			tabellaA="AC";
			tabellaB="BC";
			tabellaC="CC";
			tabellaD="DC";
			tabellaE="EC";
			tabellaF="FC";
			tabellaG="GC";
			tabellaPL="LE";
			uu="NC";
		}
		//inserire i messaggi nel testo della classe per mantenere tutto più ordinato
		//almeno le disposizioni relative al piano di risparmio
		comodo=F(tabellaPL+"001001"+mod1)+F(tabellaPL+"001002"+mod1)+F(tabellaPL+"002001"+mod1);
		if (comodo>0){
			inserisciCampo(uu+"E29"+"001"+mod1,(float)1);
		}
		//determina presenza casella 29 in presenza di voce 17 del primo modulo E
		if (F(tabellaE+"017001"+mod1)==29 &&
			F(tabellaPL+"017002"+mod1)>0  )
			inserisciCampo(uu+"E36"+"001"+mod1,(float)1);
		//lavoratori stranieri
		if (F(tabellaPL+"021001"+mod1) > 0)
			inserisciCampo(uu+"E40"+"001"+mod1,(float)1);
		//spese funebri colonna 4 quadro E
		if ((F("PL136001"+mod1)>0)){
			comodo=(float)Math.round(F("PL136001"+mod1)/4f);
			inserisciCampo(uu+"E30"+"001"+mod1,comodo);
		}
		//E91
		ca=tabellaE+"004"+"000"+mod1;
		if ((F(ca)>0) ){
			comodo=(float)Math.round(F(tabellaE+"004"+"001"+mod1)/4f);
			inserisciCampo(uu+"E91"+"001"+mod1,comodo);
		}
		ca=tabellaE+"005"+"000"+mod1;
		if ((F(ca)>0) ){
			comodo=(float)Math.round(F(tabellaE+"005"+"001"+mod1)/4f);
			inserisciCampo(uu+"E92"+"001"+mod1,comodo);
		}
		ca=tabellaE+"006"+"000"+mod1;
		if ((F(ca)>0) ){
			comodo=(float)Math.round(F(tabellaE+"006"+"001"+mod1)/4f);
			inserisciCampo(uu+"E93"+"001"+mod1,comodo);
		}
		ca=tabellaE+"006"+"000"+mod2;
		if ((F(ca)>0) ){
			comodo=(float)Math.round(F(tabellaE+"006"+"001"+mod2)/4f);
			inserisciCampo(uu+"E94"+"001"+mod2,comodo);
		}
		//quadro G
		//G01
		comodo=F(tabellaG+"001"+"001"+mod1)+F(tabellaG+"001"+"002"+mod1);
		if (F(tabellaG+"001"+"003"+mod1) > comodo)
			inserisciCampo(uu+"G01"+"001"+mod1,1f);
		//G91
		if (F(tabellaG+"007"+"002"+mod1) > F(tabellaG+"007"+"001"+mod1))
			inserisciCampo(uu+"G91"+"001"+mod1,1f);
		
		//G15
		comodo=F(tabellaG+"008"+"001"+mod1)+F(tabellaG+"008"+"002"+mod1);
		if (F(tabellaG+"008"+"003"+mod1) > comodo)
			inserisciCampo(uu+"G15"+"001"+mod1,1f);
		//provvedere a questi nel Quadro L
		//L06;L07
		if (colonna.equals("001")){
			if (F("PL151001"+mod1)>0 && F("FD006007"+mod1)>0)
				inserisciCampo(uu+"L06"+"001"+mod1,1f);
			if (F("PL151001"+mod1)==0&& F("FD006007"+mod1)>0)
				inserisciCampo(uu+"L07"+"001"+mod1,1f);
		}
		
		//inizio casistiche dei messaggi relativi al quadro B
		//i controlli relativi agli immobili assumono come possessore 100% ad uno solo comproprietari deve controllare subito
		rc=0;
			numMaxMod=dich.maxModuliDaQuadro(tabellaA);
			numMaxMod=dich.maxModuliDaQuadro(tabellaB);
			for (indmod=1; indmod<=numMaxMod;indmod++){
				mioModello=Util.formNum(8, indmod);
				for (indriga=1; indriga<=10; indriga++){
					miaRiga=Util.formNum(3, indriga);
					tabellaRiga=tabellaB+miaRiga;
					if (dich.esisteQuadroRigaModello(tabellaRiga+mioModello)){
						long utilizzo=L(tabellaRiga+"002"+mioModello);
						L(tabellaRiga+"005"+mioModello);
						long casiPart=L(tabellaRiga+"007"+mioModello);
						L(tabellaRiga+"008"+mioModello);
						long cedolareSecca=L(tabellaRiga+"002"+mioModello);	
						if (utilizzo==8)
							inserisciCampo(uu+"B03"+"001"+mod1,(float)1);
						if (casiPart==6)
							inserisciCampo(uu+"B04"+"001"+mod1,(float)1);
						if ((utilizzo==14 || utilizzo== 15) && cedolareSecca==0)
							inserisciCampo(uu+"B05"+"001"+mod1,(float)1);
					}
				}
			}
	}

	private boolean esistonoCampiIntegrativi(){
		int [] campiNumerici = {131, 132, 133, 134, 135, 136, 137, 138, 140, 142, 143, 144, 145, 146, 147, 148, 149,
				                150, 151, 152, 153, 154, 155};
		int [] campiAlfaNumerici = {139,141};
		int i;
		String col="";
		for (i=0;i<campiNumerici.length; i++){
			col=Util.formNum(3, campiNumerici[i]);
			try {
				if (L("FM001"+col+"00000001") != 0){
					return true;
				}
			} catch (Exception e){
				return true;
			}
		}
		for (i=0;i<campiAlfaNumerici.length; i++){
			col=Util.formNum(3, campiAlfaNumerici[i]);
			if (!S("FM001"+col+"00000001").equals("0")){
				return true;
			}
		}
		//nessuna casella valorizzata
		return false;
	}
}
