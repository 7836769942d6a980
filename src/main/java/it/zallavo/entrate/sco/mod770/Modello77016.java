/*
 * Checks one withholding-agent return (the quadri SF to SY plus SS and TT) by handing each quadro
 * of each module to its own Quadro object, which receives the shared context: the declarant's tax
 * code, the severity codes, records A and B, the declaration data and the environment flags.
 * liquida walks every module in batch-check mode and runs final checks when M77016.lastModulo is
 * set; liquidaAssistenza handles one quadro and module at a time. Before SS is checked,
 * aggiorna_riassuntivi fills the riassuntivi table with per-module column sums. SX, ST/SV and TT
 * share state through this object: the SX_* and scomputo fields, codiceComuneSX and sommaSX.
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.main.M77016;
import it.zallavo.entrate.sco.mod7702016.Frontespizio770;
import it.zallavo.entrate.sco.mod7702016.QuadriCompilatiSS;
import it.zallavo.entrate.sco.mod7702016.QuadroSF;
import it.zallavo.entrate.sco.mod7702016.QuadroSG;
import it.zallavo.entrate.sco.mod7702015.QuadroSH;
import it.zallavo.entrate.sco.mod7702015.QuadroSI;
import it.zallavo.entrate.sco.mod7702015.QuadroSK;
import it.zallavo.entrate.sco.mod7702015.QuadroSL;
import it.zallavo.entrate.sco.mod7702016.QuadroSM;
import it.zallavo.entrate.sco.mod7702016.QuadroSO;
import it.zallavo.entrate.sco.mod7702016.QuadroSP;
import it.zallavo.entrate.sco.mod7702016.QuadroSQ;
import it.zallavo.entrate.sco.mod7702016.QuadroSS;
import it.zallavo.entrate.sco.mod7702016.QuadroST;
import it.zallavo.entrate.sco.mod7702016.QuadroSV;
import it.zallavo.entrate.sco.mod7702016.QuadroSX;
import it.zallavo.entrate.sco.mod7702016.QuadroSY;
import it.zallavo.entrate.sco.mod7702016.QuadroTT;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class Modello77016 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Set only through setVersamentiSV and passed as is to every QuadroSV; it stays null until a
	 * caller sets it.
	 */
	private Hashtable<String, String> versamentiSV = null; // Hashtable per SV
	/**
	 * Shared by the SV and SX checks of the same run. liquidaSV and liquidaSX create it on first
	 * use, so both quadri work on one table unless setCodiceComuneSX replaces it.
	 */
	protected Hashtable<String, String> codiceComuneSX = null; // codici comune per SX
    /**
     * The same object is handed to QuadroSX.liquidaComponente and QuadroTT.liquidaComponente,
     * which links the SX and TT steps.
     */
    protected TabellaRiassuntivi16 sommaSX;											
	
	// Alcune costanti per semplificare il codice
	protected final String PIU = "+";
	protected final String MENO = "-";

	/**
	 * Slots of the ctrRecords array read by liquidaTRecZ; each slot is compared with the Z-record
	 * field of index plus three, e.g. slot 0 with ZD(3) and slot 4 with ZD(7).
	 */
	public static final int CTR_B_INDEX = 0;
	public static final int CTR_RECVAR_INDEX = 1;
	public static final int CTR_E_INDEX = 2;
	public static final int CTR_I_INDEX = 3;
	public static final int CTR_J_INDEX = 4;
 
	// Codice Bloccante No BP
	protected static final int CODGRAV = 16;

	// Codice di Warning
	protected static int CODWARNING = 4;

	/**
	 * assistenza is recomputed by each liquidaAssistenza call (current system 0 or 3). liquida
	 * leaves it as it was and sets only controlli (system 1); soloRc marks system 6.
	 */
	protected boolean assistenza = false; // Vero se siamo in assistenza
	protected boolean soloRc = false; //Solo per i controlli su RecB
	protected boolean controlli = false; // Vero se siamo in ambiente di controlli interni

	public boolean flagModSer = false;

	/**
	 * True when the declarant's tax code is all digits and field 15 of record B is not blank; only
	 * QuadroSQ receives it.
	 */
	protected boolean sostPNF = false;
	 
	/**
	 * Set once SS has been checked inside the module loop. When it is still false at the last
	 * module of a non-partial return, SS is checked on module 00000001 instead.
	 */
	private boolean SSliquidato = false;

	/**
	 * Exposed through accessors and zeroed together with the SX_* fields after the final checks of
	 * the last module.
	 */
	protected double ammontare_scomputo = 0.0;
	protected double numeroAmmontareScomputo = 0.0; 

	/* righi presi da SX utilizzati in TT */
	protected double SX_4_4 = 0.0;
	/**
	 * Readable and writable through the accessors at the end of the class by objects that receive
	 * this (QuadroSX, QuadroTT). They are reset to zero at the end of liquida so values do not
	 * carry into the next return.
	 */
	protected double SX_38_1 = 0.0;
	protected double SX_39_1 = 0.0;
	protected double SX_40_2 = 0.0;

	// Codice dell'errore restituito
	protected int codErrore; 

	/**
	 * @return the riassuntivi
	 */
	public TabellaRiassuntivi16 getRiassuntivi() {
		// Returns null until liquidaTRecB, liquidaSSAssistenza or setRiassuntivi has set a table.
		return riassuntivi;
	}
    /**
     * Replaced by a new table in liquidaTRecB and liquidaSSAssistenza, filled module by module in
     * aggiorna_riassuntivi and read by QuadroSS.
     */
    protected TabellaRiassuntivi16 riassuntivi;

    
    public String getVersione(){
    	return "1.1.0";
    }
	/**
	 * Record B's fields 108 to 118 are first set to zeros or blanks, so nothing from an earlier
	 * call survives. They are filled again only when the intermediary type in datiIntermediario[0]
	 * is "10" or "13", or is "06" with a tax code in [1] different from record B field 2. Example:
	 * type "06" with [1] equal to field 2 leaves the section cleared. When the branch runs, the
	 * array needs at least three entries.
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		String cfDichiarante = "";// 2

		recB.impostaValore("0", 108); // 3
		recB.impostaValore("0", 109); // 4
		recB.impostaValore("", 110); // 5
		recB.impostaValore("00000", 111); // 6
		recB.impostaValore("0", 112); // 7
		recB.impostaValore("00000000", 113); // 8
		recB.impostaValore("0", 114); // 9
		recB.impostaValore("", 115); // 10
		recB.impostaValore("00000000000", 116); // 11
		recB.impostaValore("", 117); // 12
		recB.impostaValore("0", 118); // 13

		// Se il dichiarante è diverso dal sostituto, o se utilizzato il CAF,
		// va utilizzata la sezione intermediario
		cfDichiarante = recB.prendiValore(2).trim();

		// [1] is compared with the declarant only for type "06"; for "10" and "13" the short
		// circuit fills the section without that test.
		if (datiIntermediario[0].equals("10") || datiIntermediario[0].equals("13")
				|| (datiIntermediario[0].equals("06") && !datiIntermediario[1].equals(cfDichiarante))) {
			// Fields 110, 111 and 114 get the intermediary tax code, the value in [2] and the flag
			// "1". Only type "06" also stamps field 113 with the current date.
			recB.impostaValore(datiIntermediario[1], 110); // 5

			recB.impostaValore(datiIntermediario[2], 111); // 6
			recB.impostaValore("1", 114); // 9
			if (datiIntermediario[0].equals("06")) {
				recB.impostaValore(Util.getDataCorrente(), 113); // 8
			}
		}

	}

	/**
	 * codData is read as day in characters 0-1, month in 2-3 and year in 4-7; a value whose
	 * characters 2-3 are "03" gives mese 3. Fewer than eight characters raises
	 * StringIndexOutOfBoundsException, and a non-numeric day or month raises
	 * NumberFormatException. The result is whatever return code CF computes from the trimmed
	 * parts.
	 */
	public static int verificaCongruenzaCFCognNome(String codCF, String codCognome, String codNome, String codData,
			String codSesso, String codComune, String codProvincia) {

		String codiceFiscale = codCF.trim();
		String cognome = codCognome.trim();
		String nome = codNome.trim();

		String anno = codData.substring(4, 8).trim();

		int mese = Integer.parseInt(codData.substring(2, 4).trim());

		int giorno = Integer.parseInt(codData.substring(0, 2).trim());

		String sesso = codSesso.trim();
		String comune = codComune.trim();
		String provincia = codProvincia.trim();

		CF codfisc = new CF(codiceFiscale, cognome, nome, anno, mese, giorno, sesso, comune, provincia);

		return codfisc.getCfCodiceRitorno();
	}

	/*
	 * Liquida il quadro e il modulo indicati in ambiente di assistenza
	 */
	public void liquidaAssistenza(String quadro, String modulo) {

		// Systems 0 and 3 count as assistance; the flag then reaches every Quadro built by this
		// call.
		assistenza = (d.getInf().currentSystem == 0 || d.getInf().currentSystem == 3)
				? true
				: false;

		soloRc = (d.getInf().currentSystem == 6) ? true : false;
		
		// Stiamo passando da assistenza
		d.getInf().ASSISTENZA = true;

		// Prendi il codice fiscale del dichiarante
		codFiscDichiarante = BS(2).trim();

		// Codice Warning
		CODWARNING = 4;

		// Codice bloccante
		codGravDatiIncoerenti = 16;

		// Se il flag di conferma è impostato associa il codice 8,
		// altrimenti il codice 14
		codGravConferma = (flagConferma) ? 8 : 14;

		// Testa campo 15; flag codice fiscale con omocodia parziale del
		// sostituto d'imposta o del soggetto che
		// effettua i versamenti e che sostituisce per qualsiasi motivo il
		// sostituto
		if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
			sostPNF = true;
		} else {
			sostPNF = false;
		}
		 
		// Liquida Record B
		if (quadro.equals("AN")) {
			// "AN" selects record B, which is checked without any test for presence in a module.
			liquidaTRecBAssistenza();
		}
   
		// Each quadro is processed only when it exists in the requested module; the return codes
		// of these calls are not collected here, unlike in liquida.
		if (quadro.equals("SF") && dich.esisteQuadroModulo("SF", modulo)) {
			liquidaSF(modulo);
		}

		if (quadro.equals("SG") && dich.esisteQuadroModulo("SG", modulo)) {
			liquidaSG(modulo);
		}

		if (quadro.equals("SH") && dich.esisteQuadroModulo("SH", modulo)) {
			liquidaSH(modulo);
		}

		if (quadro.equals("SI") && dich.esisteQuadroModulo("SI", modulo)) {
			liquidaSI(modulo);
		}

		if (quadro.equals("SK") && dich.esisteQuadroModulo("SK", modulo)) {
			liquidaSK(modulo);
		}

		if (quadro.equals("SL") && dich.esisteQuadroModulo("SL", modulo)) {
			liquidaSL(modulo);
		}

		if (quadro.equals("SM") && dich.esisteQuadroModulo("SM", modulo)) {
			liquidaSM(modulo);
		}

		if (quadro.equals("SO") && dich.esisteQuadroModulo("SO", modulo)) {
			liquidaSO(modulo);
		}

		if (quadro.equals("SP") && dich.esisteQuadroModulo("SP", modulo)) {
			liquidaSP(modulo);
		}

		if (quadro.equals("SQ") && dich.esisteQuadroModulo("SQ", modulo)) {
			liquidaSQ(modulo);
		}

		if (quadro.equals("SS") && dich.esisteQuadroModulo("SS", modulo)) {
			// The module argument is not used for SS: the whole riassuntivi table is rebuilt from
			// every module before SS is checked.
			liquidaSSAssistenza();
		}
 
		if (quadro.equals("ST") && dich.esisteQuadroModulo("ST", modulo)) {
			liquidaST(modulo);
		}
		if (quadro.equals("SV") && dich.esisteQuadroModulo("SV", modulo)) {
			liquidaSV(modulo);
		}

		if (quadro.equals("SX") && dich.esisteQuadroModulo("SX", modulo)) {
			liquidaSX(modulo);
		}

		if (quadro.equals("SY") && dich.esisteQuadroModulo("SY", modulo)) {
			liquidaSY(modulo);
		}

		if (quadro.equals("TT")) {
			// TT does not test for presence; liquidaTT also re-runs the SS step first.
			liquidaTT();
		} 
	}

	/**
	 * Sets the shared context, returns 0 at once when there are no variable records or the
	 * supplier type is 7 or 8, then checks each module from firstModulo to maxModuli. Codes are
	 * merged with Util.aggRc, and the result is the larger of that code and d.restituisciRC().
	 */
	public int liquida() {

		int rc = 0;

		String modulo = "";

		// Indici per scorrere tutti i moduli presenti
		int numMinMod = 0;
		int numMaxMod = 0;

		// Only system 1 is the internal-controls environment; assistance mode is marked off on the
		// shared info object just after.
		controlli = (d.getInf().currentSystem == 1) ? true : false;

		// Stiamo passando da controlli
		d.getInf().ASSISTENZA = false;

		// Prendi il codice fiscale del dichiarante
		codFiscDichiarante = BS(2).trim();

		// Codice Warning
		CODWARNING = 4;

		// Codice bloccante
		codGravDatiIncoerenti = 16; // Bloccante no BP

		// codice grave su record B sezione firma
		codGravConferma = (BL(8) == 1) ? 8 : 14;

		// If there is no variable record, exit from method
		if (dich.size() == 0) return rc;

		// Supplier types 7 and 8 skip every quadro and the final checks, returning 0.
		if (tipoFornitore == 7 || tipoFornitore == 8) //Fornitore 7 o 8
		{
			return rc;
		}

		// trova i numeri massimi e minimi di modulo, ciclali
		numMinMod = dich.firstModulo();
		numMaxMod = dich.maxModuli();

		// Verifica se la dichiarazione è un caso di sostituzione PNF
		sostPNF = (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) ? true : false;

		// La dichiarazione non è parziale se AI7 e AI8 non sono valorizzati
		boolean non_parziale = false;
		// The return counts as non-partial only when AI fields 7 and 8 are both zero. Only then
		// are the SS check and the record B box check in liquidaRecBSezFirma done.
		if (AI(7) == 0 && AI(8) == 0) non_parziale = true; 

		// Liquida Record B
		if (d.getInf().currentSystem == 6) {
			// Record B is checked here only in system 6; liquidaTRecB also replaces riassuntivi.
			// In other systems the table must already have been set through setRiassuntivi before
			// the loop uses it.
			rc = Util.aggRc(rc, liquidaTRecB());
		}

		for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {

			// Module number padded to eight characters, the same form as the literal "00000001"
			// used for SS below.
			modulo = Util.formNum(8, indmod);

			// trova i riassuntivi per questo modulo
			aggiorna_riassuntivi(modulo);

			// liquida quadro SF
			if (dich.esisteQuadroModulo("SF", modulo))
				rc = Util.aggRc(rc, liquidaSF(modulo));

			// liquida quadro SG
			if (dich.esisteQuadroModulo("SG", modulo))
				rc = Util.aggRc(rc, liquidaSG(modulo));

			// liquida quadro SH
			if (dich.esisteQuadroModulo("SH", modulo))
				rc = Util.aggRc(rc, liquidaSH(modulo));

			// liquida quadro SI
			if (dich.esisteQuadroModulo("SI", modulo))
				rc = Util.aggRc(rc, liquidaSI(modulo));

			// liquida quadro SK
			if (dich.esisteQuadroModulo("SK", modulo))
				rc = Util.aggRc(rc, liquidaSK(modulo));

			// liquida quadro SL
			if (dich.esisteQuadroModulo("SL", modulo))
				rc = Util.aggRc(rc, liquidaSL(modulo));

			// liquida quadro SM
			if (dich.esisteQuadroModulo("SM", modulo))
				rc = Util.aggRc(rc, liquidaSM(modulo));

			// liquida quadro SO
			if (dich.esisteQuadroModulo("SO", modulo))
				rc = Util.aggRc(rc, liquidaSO(modulo));

			// liquida quadro SP
			if (dich.esisteQuadroModulo("SP", modulo))
				rc = Util.aggRc(rc, liquidaSP(modulo));

			// liquida quadro SQ
			if (dich.esisteQuadroModulo("SQ", modulo))
				rc = Util.aggRc(rc, liquidaSQ(modulo));

			// liquida quadro SS
			if (non_parziale && dich.esisteQuadroModulo("SS", modulo)) {
				// SS is skipped for partial returns even when present.
				rc = Util.aggRc(rc, liquidaSS(modulo));
				SSliquidato = true;
			} 
 
			// liquida quadro ST
			if (dich.esisteQuadroModulo("ST", modulo))
				rc = Util.aggRc(rc, liquidaST(modulo));

			// liquida quadro SV
			if (dich.esisteQuadroModulo("SV", modulo))
				rc = Util.aggRc(rc, liquidaSV(modulo));

			// somma ST e SV per il quadro TT
			if (dich.esisteQuadroModulo("ST", modulo) || dich.esisteQuadroModulo("SV", modulo)) {
				// A fresh QuadroTT adds up this module's ST and SV data. It receives this, so it
				// can reach the shared fields and accessors of this object.
				QuadroTT quadroTT = new QuadroTT(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB,
						codGravConferma, d, assistenza, controlli, codErrore, tipoFornitore, this);
				quadroTT.sommaSTSV(modulo);
			}

			// liquida quadro SX
			if (dich.esisteQuadroModulo("SX", modulo))
				liquidaSX(modulo);

			// liquida quadro SY
			if (dich.esisteQuadroModulo("SY", modulo))
				rc = Util.aggRc(rc, liquidaSY(modulo));

		}
		
		// Controlli finali sull'ultimo modulo della dichiarazione
		if (M77016.lastModulo) {

			// The final block runs once per return, when the caller's static lastModulo flag is
			// set.
			ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

			int prog_invio = AI(7);

			int num_invio = AI(8);

			// The compiled-quadri check works on record "AN", field 71, with the sending
			// progressive and count from AI fields 7 and 8.
			Sezione quadri_compilati = new QuadriCompilatiSS(d, doc, "AN", 71, 71, prog_invio, num_invio);
			quadri_compilati.liquida();

			// Checks SS on the first module when no module held an SS quadro, so a non-partial
			// return still gets the SS checks.
			if (non_parziale && !SSliquidato) rc = Util.aggRc(rc, liquidaSS("00000001"));

			// Liquida Record B Sezione Firma
			rc = Util.aggRc(rc, liquidaRecBSezFirma());

			QuadroTT quadroTT = new QuadroTT(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB,
					codGravConferma, d, assistenza, controlli, codErrore, tipoFornitore, this);

			// Cross-check between SX and the SV/ST data, done once after all modules.
			rc = Util.aggRc(rc, quadroTT.controlloSX_SVST());

			// Clears the values carried between SX and TT, so the next return processed by this
			// object starts from zero.
			SX_4_4 = 0;
			SX_38_1 = 0;
			SX_39_1 = 0;
			SX_40_2 = 0;
			ammontare_scomputo = 0;
			numeroAmmontareScomputo = 0;
			
		} 
		// d may hold a higher code raised by components outside rc, so the larger of the two is
		// returned.
		return  Math.max(rc, d.restituisciRC());
	}

	/*
	 * Metodo liquidaPreparaCaselle
	 */
	public void liquidaPreparaCaselle() {

		// Sequenza dei Quadri Sostituti
		String[] quadriSostituti = new String[] { "SF", "SG", "SH", "SI", "SK",
				"SL", "SM", "SO", "SP", "SQ", "ST",
				"SV", "SX", "SY", "SS" };

		// Imposta la casella i-esima a 1 o 0 a seconda che il quadro
		// corrispondente sia presente o no
		for (int i = 1; i <= quadriSostituti.length; i++) {

			// Position i (1 to 15) in the list gives the field key "YS" + six-digit position +
			// "00000001"; i = 3 gives "YS00000300000001" and i = 12 gives "YS00001200000001". The
			// value is 1.0 when the quadro exists in any module and 0.0 otherwise.
			if (dich.esisteQuadro(quadriSostituti[i - 1])) {

				// The two branches pad the position to six digits for one-digit and two-digit
				// values; the list has at most 15 entries.
				if (i < 10) {
					dich.scriviValoreCampo("YS00000" + i + "00000001", 1.0);
				} else {
					dich.scriviValoreCampo("YS0000" + i + "00000001", 1.0);
				}

			} else {

				if (i < 10) {
					dich.scriviValoreCampo("YS00000" + i + "00000001", 0.0);
				} else {
					dich.scriviValoreCampo("YS0000" + i + "00000001", 0.0);
				}

			}
		}

	}

	/*
	 * Metodo liquidaSF
	 */
	private int liquidaSF(String modulo) {

		// Like every liquidaXX wrapper below, this builds a new Quadro object per call with the
		// current shared context and returns its code. Nothing is kept between calls except what
		// the Quadro writes into dich, varGlob or d.
		QuadroSF quadroSF = new QuadroSF(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSF.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaSG
	 */
	private int liquidaSG(String modulo) {

		QuadroSG quadroSG = new QuadroSG(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSG.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaSH
	 */
	private int liquidaSH(String modulo) {

		QuadroSH quadroSH = new QuadroSH(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSH.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaSI
	 */
	private int liquidaSI(String modulo) {

		QuadroSI quadroSI = new QuadroSI(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSI.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaSK
	 */
	private int liquidaSK(String modulo) {

		QuadroSK quadroSK = new QuadroSK(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSK.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaSL
	 */
	private int liquidaSL(String modulo) {

		QuadroSL quadroSL = new QuadroSL(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSL.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaSM
	 */
	private int liquidaSM(String modulo) {

		QuadroSM quadroSM = new QuadroSM(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSM.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaSO
	 */
	private int liquidaSO(String modulo) {

		QuadroSO quadroSO = new QuadroSO(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSO.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaSP
	 */
	private int liquidaSP(String modulo) {

		QuadroSP quadroSP = new QuadroSP(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore);

		return quadroSP.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Metodo liquidaSQ
	 */
	private int liquidaSQ(String modulo) {

		// SQ is the only quadro that also receives the PNF substitution flag.
		QuadroSQ quadroSQ = new QuadroSQ(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, sostPNF, codErrore);

		return quadroSQ.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Wrapper metodo liquidaSV
	 */
	protected int liquidaSV(String modulo) {

		// SV also receives the model type and the injected versamentiSV table.
		QuadroSV quadroSV = new QuadroSV(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore, TIPO_MODELLO,
				versamentiSV);

		// Created here when absent, so the SX step of the same run, which checks the same field,
		// gets this table.
		if (codiceComuneSX == null) {
			codiceComuneSX = new Hashtable<String, String>();
		}
		
		return quadroSV.liquidaComponente(modulo, varGlob, codiceComuneSX);
	}

	/**
	 * Wrapper metodo liquidaSX
	 */
	protected int liquidaSX(String modulo) {

		// SX also receives the supplier type and this, giving it access to the SX_* and scomputo
		// accessors.
		QuadroSX quadroSX = new QuadroSX(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore, TIPO_MODELLO, tipoFornitore, this);

		if (codiceComuneSX == null) {
			codiceComuneSX = new Hashtable<String, String>();
		}
		
		return quadroSX.liquidaComponente(modulo, varGlob, codiceComuneSX,
					sommaSX);

	}

	/*
	 * Metodo liquidaSS
	 */
	private int liquidaSS(String modulo) {

		// SS receives the riassuntivi table and no varGlob. Its checks depend on
		// aggiorna_riassuntivi having run for the modules to be compared.
		QuadroSS quadroSS = new QuadroSS(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore, riassuntivi);

		return quadroSS.liquidaComponente(modulo);
	}

	/**
	 * Wrapper metodo liquidaST
	 */
	protected int liquidaST(String modulo) {

		QuadroST quadroST = new QuadroST(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore, TIPO_MODELLO);

		return quadroST.liquidaComponente(modulo, varGlob);
	}

	/**
	 * Wrapper metodo liquidaSY
	 */
	protected int liquidaSY(String modulo) {

		QuadroSY quadroSY = new QuadroSY(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore, TIPO_MODELLO);

		return quadroSY.liquidaComponente(modulo, varGlob);
	}

	/*
	 * Metodo liquidaTT
	 */

	protected int liquidaTT() {

		// SS is re-checked with a freshly rebuilt summary table before TT, whatever module was
		// asked for.
		liquidaSSAssistenza();

		QuadroTT quadroTT = new QuadroTT(codFiscDichiarante,
				codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
				d, assistenza, controlli, codErrore, tipoFornitore, this);

		return quadroTT.liquidaComponente(sommaSX);
	}

	/*
	 * Metodo setRiassuntivi
	 */
	public void setRiassuntivi(TabellaRiassuntivi16 rias) {
		// Lets the caller supply the table that aggiorna_riassuntivi writes into in liquida when
		// record B is not checked in the same call.
		this.riassuntivi = rias;
	}

	/** Liquida Record B relativamente all'Assistenza 
	 * 
	 */
	public int liquidaTRecBAssistenza() {

		// Reports code "1013" on field XXB02 when the declarant's tax code fails the legacy check.
		// It then runs the ordinary record B check, whose code is not added to rc, and finally
		// sets record B field 76 to "1".
		int rc = 0;

		// Testa il codice fiscale del dichiarante
		if (!Util.controlloCFlegacy(codFiscDichiarante)) {

			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013",
					"XXB02", codFiscDichiarante, "");

		}

		// Liquida Record B relativamente alle richieste di assistenza
		liquidaTRecB();

		recordB.impostaValore("1", 76);

		return rc;

	}
	

	public boolean isInternetFile(boolean isAssistenza) {
		
	    // Adds the row counters that quadri SF, SG, SK, SL, SO and SP left in varGlob. Example: 12
	    // + 9 = 21 exceeds 20, so the result is false.
	    double sommatoriaRighi = (varGlob.ricavaImporto("totRighiSF") + varGlob.ricavaImporto("totRighiSG") + varGlob.ricavaImporto("totRighiSK") 
        + varGlob.ricavaImporto("totRighiSL") + varGlob.ricavaImporto("totRighiSO") + varGlob.ricavaImporto("totRighiSP"));
	    
		boolean isNRighiXInternet = sommatoriaRighi <= 20;
		
		if(!isNRighiXInternet) {
			return false;
		}
		
		// With at most 20 rows the result is true only in assistance or when
		// MainGen.ctrDichiarazioni is 1. Example: 20 rows, not assistance, ctrDichiarazioni 1
		// gives true.
		if(isNRighiXInternet && ( isAssistenza || MainGen.ctrDichiarazioni == 1 )  ) {
			return true;
		}
		return false;
	}


	/*
	 * Metodo liquidaTRecB
	 */
	public int liquidaTRecB() {

		// Starts a new summary table, so module sums from any earlier return are dropped.
		int rc = 0;
		
		setRiassuntivi(new TabellaRiassuntivi16());
		
		// valorizzaCostanti resets d's return code. It must run before the front-page checks, or
		// their result would be cleared.
		valorizzaCostanti();

		Frontespizio770 datiAnagrafici = new Frontespizio770(
				codFiscDichiarante, codGravDatiIncoerenti, dich, recordA,
				recordB, codGravConferma, d, assistenza, controlli, codErrore);
       
		// Only the code from the front-page checks is returned.
		rc = datiAnagrafici.liquidaComponente();

		return rc;

	}

	/*
	 * Metodo valorizzaCostanti Questo metodo valorizza tutte le costanti relative
	 * al modello Le costanti sono: 1) Anno di Presentazione (INF.
	 * ANNO_PRESENTAZIONE) 2) Anno di Riferimento (INF. ANNO_RIFERIMENTO) 3) il
	 * tipo di conferma (INF. CONFERMA) 4) il codice di errore
	 * bloccante non BP (INF.BLOCCANTE_NO_BP)
	 */

	public void valorizzaCostanti() {

		// The reference year is always one less than the presentation year set on the line before.
		d.getInf().setAnnoPresentazione(2016);
		d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione() - 1);
		// azzera il codice di ritorno
		d.azzeraRC();

		// codice grave su record B sezione firma
		if (BI(8) == 1) {
			// Same rule as in liquida (1 gives 8, anything else 14), though liquida reads the
			// field with BL and this method with BI.
			d.getInf().CONFERMA = 8;
		} else {
			d.getInf().CONFERMA = 14;
		}

		// bloccante NO BP
		d.getInf().BLOCCANTE_NO_BP = CODGRAV;
	}

	/*
	 * Metodo evidenzia differenze tra i vari contatori liquida
	 */
	@Override
	public int liquidaTRecZ(int[] ctrRecords) {

		// Each of the five totals in record Z (fields 3 to 7) is compared with the count the
		// caller gathered in the matching ctrRecords slot. A mismatch is a warning with code
		// "1018" on fields XXZ03 to XXZ07 and carries both values. ctrRecords needs at least five
		// entries.
		int rc = 0;
		// Fixed string reported in place of a tax code for record Z diagnostics.
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";

		// Controllo del TOTALE di Quadri B
		if (ZD(3) != ctrRecords[CTR_B_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03",
					ZD(3), ctrRecords[CTR_B_INDEX]);
		}

		// Controllo del TOTALE di Record VARIABILI
		if (ZD(4) != ctrRecords[CTR_RECVAR_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04",
					ZD(4), ctrRecords[CTR_RECVAR_INDEX]);
		}

		// Controllo del TOTALE di Quadri E
		if (ZD(5) != ctrRecords[CTR_E_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05",
					ZD(5), ctrRecords[CTR_E_INDEX]);
		}

		// Controllo del TOTALE di Quadri I
		if (ZD(6) != ctrRecords[CTR_I_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06",
					ZD(6), ctrRecords[CTR_I_INDEX]);
		}

		// Controllo del TOTALE di Quadri J
		if (ZD(7) != ctrRecords[CTR_J_INDEX]) {
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ07",
					ZD(7), ctrRecords[CTR_J_INDEX]);
		}
		return rc;

	}
	
	/**
	 * For each of SF, SG, SH, SI, SK, SL, SM and SP present in the module, adds column sums into
	 * riassuntivi, keyed by the substitute's tax code and an SS field code. POSITIVI always equals
	 * the number of rows summed: rows 3 to 7 give 5. NEGATIVI and TROVATO_SS start at 0. SO, SQ,
	 * ST, SV, SX and SY add nothing here.
	 */
	private void aggiorna_riassuntivi(String modulo) {
		
		double[] valori = new double[TabellaRiassuntivi16.N_ELEM];
		
		String quadro = "SF";
		
		if (dich.esisteQuadroModulo(quadro, modulo)) {
			
			// Row 1, column 1 of the quadro holds the substitute's tax code. A value of "0" is
			// turned into a blank key, so such entries all share one key.
			String CFSostituto = S(quadro + "001001" + modulo);
			
			if (!S(quadro + "001001" + modulo).equals("0")){
				CFSostituto = S(quadro + "001001" + modulo);
			}
			else {
				CFSostituto = "";
			}
			
			valori = new double[TabellaRiassuntivi16.N_ELEM];
			// The SS field code pairs with the sum: SF column 17 over rows 3 to 7 goes to
			// SS002001, column 18 to SS002002.
			String codice_campo_SS = "SS002001";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 17, 3, 7, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 5.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
			codice_campo_SS = "SS002002";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 18, 3, 7, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 5.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}
		
		quadro = "SG";
		if (dich.esisteQuadroModulo(quadro, modulo)) {
			

			String CFSostituto = S(quadro + "001001" + modulo);
			
			if (!S(quadro + "001001" + modulo).equals("0")){
				CFSostituto = S(quadro + "001001" + modulo);
			}
			else {
				CFSostituto = "";
			}
			
			valori = new double[TabellaRiassuntivi16.N_ELEM];
			String codice_campo_SS = "SS003001";
			// SG gives four SS003 entries: column 15 over rows 2-10, column 4 over rows 11-13 and
			// 15-17, and column 2 at row 23 only.
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 15, 2, 10, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 9.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
			codice_campo_SS = "SS003002";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 4, 11, 13, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 3.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
			codice_campo_SS = "SS003003";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 4, 15, 17, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 3.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
			codice_campo_SS = "SS003004";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 2, 23, 23, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 1.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		}

		
	    quadro = "SH";
	    if (dich.esisteQuadroModulo(quadro, modulo)) {
	    	
			String CFSostituto = S(quadro + "001001" + modulo);
			
			if (!S(quadro + "001001" + modulo).equals("0")){
				CFSostituto = S(quadro + "001001" + modulo);
			}
			else {
				CFSostituto = "";
			}
		
	    	valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	String codice_campo_SS = "SS004001";
			// SH gives seven SS004 entries: column 2 at row 2, then column 3 split into row ranges
			// 3-4, 5-10, 11-12, 13, 14 and 15-17.
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 2, 2, 2, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 1.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
			codice_campo_SS = "SS004002";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 3, 3, 4, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 2.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	codice_campo_SS = "SS004003";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 3, 5, 10, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 6.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
		
			valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	codice_campo_SS = "SS004004";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 3, 11, 12, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 2.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	codice_campo_SS = "SS004005";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 3, 13, 13, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 1.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	codice_campo_SS = "SS004006";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 3, 14, 14, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 1.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	codice_campo_SS = "SS004007";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 3, 15, 17, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 3.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
	    }
		
	    
	    quadro = "SI";
	    if (dich.esisteQuadroModulo(quadro, modulo)) {
	    	
			String CFSostituto = S(quadro + "001001" + modulo);
			
			if (!S(quadro + "001001" + modulo).equals("0")){
				CFSostituto = S(quadro + "001001" + modulo);
			}
			else {
				CFSostituto = "";
			}
			
	    	valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	String codice_campo_SS = "SS005001";
			// SI gives a single entry, column 4 over rows 4 to 14, 11 rows.
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 4, 4, 14, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 11.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

	    }

	    quadro = "SK";
	    if (dich.esisteQuadroModulo(quadro, modulo)) {

			String CFSostituto = S(quadro + "001001" + modulo);
			
			if (!S(quadro + "001001" + modulo).equals("0")){
				CFSostituto = S(quadro + "001001" + modulo);
			}
			else {
				CFSostituto = "";
			}

	    	valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	String codice_campo_SS = "SS006001";
			// SK gives columns 41 and 42, each over rows 5 to 7.
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 41, 5, 7, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 3.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

	    	valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	codice_campo_SS = "SS006002";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 42, 5, 7, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 3.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

	    }
	    
	    quadro = "SL";
	    if (dich.esisteQuadroModulo(quadro, modulo)) {

			String CFSostituto = S(quadro + "001001" + modulo);
			
			if (!S(quadro + "001001" + modulo).equals("0")){
				CFSostituto = S(quadro + "001001" + modulo);
			}
			else {
				CFSostituto = "";
			}

			valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	String codice_campo_SS = "SS007001";
			// SL gives column 16 over rows 3-6 and column 19 over rows 7-11.
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 16, 3, 6, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 4.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

	    	valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	codice_campo_SS = "SS007002";
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 19, 7, 11, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 5.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

	    }
	    
	    quadro = "SM";
	    if (dich.esisteQuadroModulo(quadro, modulo)) {

			String CFSostituto = S(quadro + "001001" + modulo);
			
			if (!S(quadro + "001001" + modulo).equals("0")){
				CFSostituto = S(quadro + "001001" + modulo);
			}
			else {
				CFSostituto = "";
			}

	    	valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	String codice_campo_SS = "SS008001";
			// SM gives column 4 over rows 2 to 25, 24 rows.
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 4, 2, 25, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 24.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

	    }
	    
	    quadro = "SP";
	    if (dich.esisteQuadroModulo(quadro, modulo)) {

			String CFSostituto = S(quadro + "001001" + modulo);
			
			if (!S(quadro + "001001" + modulo).equals("0")){
				CFSostituto = S(quadro + "001001" + modulo);
			}
			else {
				CFSostituto = "";
			}

	    	valori = new double[TabellaRiassuntivi16.N_ELEM];
	    	String codice_campo_SS = "SS009001";
			// SP gives column 4 over rows 2 to 6.
			valori[TabellaRiassuntivi16.IMPORTO] = somma(quadro, 4, 2, 6, modulo);
			valori[TabellaRiassuntivi16.POSITIVI] = 5.0;
			valori[TabellaRiassuntivi16.NEGATIVI] = 0.0;
			valori[TabellaRiassuntivi16.TROVATO_SS] = 0;
			riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

	    }

	}
	
	/**
	 * Builds keys as quadro + three-digit row + three-digit column + module and adds their numeric
	 * values over the inclusive row range. Example: somma("SF", 17, 3, 7, m) reads SF003017 to
	 * SF007017 of module m. When rigoDa is greater than rigoA it returns 0.0.
	 */
	private double somma(String quadro, int colonna, int rigoDa, int rigoA, String modulo) {
		
		double somma = 0.0;
		
		for(int riga = rigoDa; riga <= rigoA; riga++) {
			somma += D(quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo);
		}
		
		return somma;
	}
	
	/**
	 * Rebuilds the summary table from modules 1 to maxModuli, then checks SS on modules 1 to the
	 * highest module holding SS. At least module 1 is checked even without any SS quadro. It
	 * returns rc as initialised (0).
	 */
	private int liquidaSSAssistenza() {
		
		int rc = 0;
		
		riassuntivi = new TabellaRiassuntivi16();
		
		for(int i=1; i <= dich.maxModuli(); i++) {
			aggiorna_riassuntivi(Util.formNum(8, i));
		}


		int nMod = dich.maxModuliDaQuadro("SS");
		
		if (nMod == 0) nMod=1;
		
		for(int i=1; i <= nMod; i++) {
			
			liquidaSS(Util.formNum(8, i));
			
		}
		
		return rc;
	}

	/**
	 * Injects the table later handed to each QuadroSV.
	 */
	public void setVersamentiSV(Hashtable<String, String> versamentiSV) {
		this.versamentiSV = versamentiSV;
	}

	/**
	 * Replaces the table shared by SV and SX; null lets the next SV or SX call create a new one.
	 */
	public void setCodiceComuneSX(Hashtable<String, String> codiceComuneSX) {
		this.codiceComuneSX = codiceComuneSX;
	} 

	/*
	 * Verifica la coerenza tra le caselle dei quadri compilati nel record B
	 * (campi 57-70) e la presenza effettiva dei quadri.
	 */

	private int liquidaRecBSezFirma() {
		
		// Checks record B fields 57 to 70 against the varGlob flags "quadroXX" that the quadri
		// left. Only a flag equal to 1.0 counts as present. A box not set to 1 for a present
		// quadro gives code "1322"; a box set to 1 for an absent quadro gives "1321".
		int rc = 0;
		int codice = 0;
		// Order matters: entry ind - 57 belongs to record B field ind, e.g. field 60 maps to "SI"
		// and field 70 to "SY". SS has no box here.
		String[] quadri = new String[] { "SF", "SG", "SH", "SI", "SK", "SL",
										 "SM", "SO", "SP", "SQ", "ST", "SV", 
										 "SX", "SY"};

		boolean quadro_presente = false;

		// Controllo eseguito solo se AI7 e AI8 non sono valorizzati
		if (AI(7) == 0 && AI(8) == 0) {

			// ind = codice campo del record B; ind - 57 = indice nella lista quadri

			for (int ind = 57; ind <= 70; ind++) {
				// Costruisce campi
				codice = ind;
				// Field name used in the diagnostics, e.g. "XXB57".
				String campo = "XXB" + codice;

				double casellaBarrata = varGlob.ricavaImporto("quadro" + quadri[ind - 57]);

				// CASELLA BARRATA
				if (casellaBarrata == 1.0) {
					quadro_presente = true;
				} else {
					quadro_presente = false;
				}
				// controllo su record B sezione firma
				if (BI(codice) != 1 && quadro_presente) {
					// 1322 bloccante su record B sezione firma
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1322", campo,
							BS(codice), "");
				}

				if (BI(codice) == 1 && !quadro_presente) {
					// 1321 bloccante su record B sezione firma
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1321", campo,
							BS(codice), "");
				}
			}
			
			// Partial returns (AI 7 or 8 set) skip the check and return 0.
			return rc;
		}

		return rc;
	}
	
	/**
	 * The accessors below give objects that receive this access to the SX and scomputo values;
	 * liquida zeroes all six after the final checks.
	 */
	public double getSX_4_4() {
		return SX_4_4;
	}

	public void setSX_4_4(double sX_4_4) {
		SX_4_4 = sX_4_4;
	}

	public double getSX_38_1() {
		return SX_38_1;
	}

	public void setSX_38_1(double sX_38_1) {
		SX_38_1 = sX_38_1;
	}

	public double getSX_39_1() {
		return SX_39_1;
	}

	public void setSX_39_1(double sX_39_1) {
		SX_39_1 = sX_39_1;
	}

	public double getSX_40_2() {
		return SX_40_2;
	}

	public void setSX_40_2(double sX_40_2) {
		SX_40_2 = sX_40_2;
	}

	public double getAmmontareScomputo() {
		return ammontare_scomputo;
	}

	public void setAmmontareScomputo(double ammontare_scomputo) {
		this.ammontare_scomputo = ammontare_scomputo;
	}

	public double getNumeroAmmontareScomputo() {
		return numeroAmmontareScomputo;
	}

	public void setNumeroAmmontareScomputo(double numeroAmmontareScomputo) {
		this.numeroAmmontareScomputo = numeroAmmontareScomputo;
	}


}
