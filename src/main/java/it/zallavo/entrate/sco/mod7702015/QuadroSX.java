/*
 * Runs the formal checks for the SX section of a 770 return and feeds some of its totals into
 * shared objects. liquidaComponente is the entry point, called once per module. On module 00000001
 * it runs the cross-field arithmetic and truncation checks of liquidaSXmodulo1. With controlli
 * set, that module also copies a few totals into the Modello77015 and checks the SX004 column
 * totals against rows 5 to 30 of every module. On every module, the local-body codes of rows 7 to
 * 30 are checked and recorded in the caller's codiceComuneSX table, so that table must be the same
 * instance across all modules of one return. Each check folds its outcome into an int return code
 * through Util.aggRc or d.DIA.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod770.Modello77015;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi15;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.util.Hashtable;

/**
 * Field keys throughout are the two-letter section, a three-digit row, a three-digit column and
 * the eight-digit module. For example, "SX004005" + "00000001" addresses row 4, column 5 of the
 * first module.
 */
public class QuadroSX extends Quadri770 {
	/**
	 * Compared case-sensitively with "770" and "77S" in liquidaSXmodulo1. Any other value leaves
	 * both model flags false, and a null value fails there on equals.
	 */
	private String tipo_modello;                        //variabile di tipo 770 o 77s
	/**
	 * Only the value 6 is tested, and it gates the presence diagnostics for sections of the
	 * ordinary model.
	 */
	protected int tipoFornitore;
	/**
	 * Receives the SX004005, SX038001, SX039001 and SX040002 values of module 1 in
	 * inizializzaSommeSX.
	 */
	protected Modello77015 modello770;

	public QuadroSX(String cod_fisc_dichiarante, int cod_grav_dati_incoerenti,
		Dichiarazione d, RecordParser recA, RecordParser recB,
		int cod_conf, Trace diag,
		boolean ass, boolean con, int codErrore, String tipo_modello, int tipoFornitore, Modello77015 modello) {
		super(cod_fisc_dichiarante, cod_grav_dati_incoerenti, d, recA, recB, cod_conf, diag, ass, con, codErrore);

		this.tipo_modello = tipo_modello;
		this.tipoFornitore = tipoFornitore;
		this.modello770 = modello;
	}

	/**
	 * Esegue i controlli formali sul quadro SX (del mod. 770).
	 *
	 * @return codice di ritorno nell'ambito delle specifiche dei controlli formali.
	 * @param modulo
	 * @param varGlob
	 * @param codiceComuneSX
	 * @param sommaSX
	 */
	public int liquidaComponente(String modulo, Globali varGlob,
		Hashtable<String, String> codiceComuneSX, TabellaRiassuntivi15 sommaSX) {
		int rc = 0;

		// The copy into modello770 happens before any check of module 1, and only when controlli
		// is set.
		if (controlli && (modulo.equals("00000001"))) {
			inizializzaSommeSX(modulo);
		}

		// Runs on module 1 even with controlli off. Part of its work does not depend on that flag,
		// such as the presence flags written into varGlob.
		if (modulo.equals("00000001")) {
			rc = Util.aggRc(rc, liquidaSXmodulo1(modulo, varGlob));
		}

		// carico la tabella di enti locali basata su quadro SX
		if (assistenza || (d.getInf().currentSystem == 6)) {
			// caricaEnteSx receives the same codiceComuneSX table before controllaProspettoSX
			// reads and extends it.
			caricaEnteSx(modulo, codiceComuneSX);
		}
		// Unlike the other steps, the local-body code check runs on every module, not only the
		// first.
		rc = Util.aggRc(rc, controllaProspettoSX(modulo, codiceComuneSX));

		// sommaProspettoSX scans all modules by itself, so restricting it to module 1 runs the
		// cross-module check once per return.
		if (controlli && (modulo.equals("00000001"))) {
			// verifica i troncamenti sui totali delle colonne del prospetto
			rc = Util.aggRc(rc, sommaProspettoSX(sommaSX));
		}

		return rc;
	} // liquidaComponente()

	//-----------------------------------------------------------------------------
	/**
	 * Riporta nel modello i valori di alcuni campi di SX
	 *
	 * @param modulo
	 */
	protected void inizializzaSommeSX(String modulo) {

		modello770.setSX_4_5(D("SX004005" + modulo));
		modello770.setSX_38_1(D("SX038001" + modulo));
		modello770.setSX_39_1(D("SX039001" + modulo));
		modello770.setSX_40_2(D("SX040002" + modulo));
	} // inizializzaSommeSX

	//-----------------------------------------------------------------------------
	/**
	 * Aggiorna la tabella riassuntiva con i dati delle righe di SX
	 *
	 * @param sommaSX
	 */
	public int sommaProspettoSX(TabellaRiassuntivi15 sommaSX) {
		int rc = 0;
		double[] valori;
		String codice_campo;
		String riga = "";
		String quadro = "SX";
		String modulo = "";

		// The totals are built in a new, empty table, so they come only from this scan.
		sommaSX = new TabellaRiassuntivi15();

		// Every module from 1 to dich.maxModuli() is scanned, with the module number padded to the
		// eight digits used in field keys.
		for (int i = 1; i <= dich.maxModuli(); i++) {
			modulo = Util.formNum(8, i);

			// Rows 5 to 30 are scanned. Each of columns 2 to 7 has its own identical block below,
			// entered only when that cell exists.
			for (int indriga = 5; indriga <= 30; indriga++) {
				riga = Util.formNum(3, indriga);

				if (dich.esisteCampo(quadro + riga + "002" + modulo)) {
					valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto = "";
					// Whatever row or module the cell comes from, it is filed under the SX004 key
					// of its column with an empty sostituto code. For example, SX010003 of module
					// 2 goes to SX004003. Each contribution carries POSITIVI 1 and NEGATIVI 0.
					String codice_campo_SX4 = "SX004002";  // quadro SX - colonna 2

					valori[TabellaRiassuntivi15.IMPORTO] = D(quadro + riga + "002" + modulo);
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4, valori);
				}
				if (dich.esisteCampo(quadro + riga + "003" + modulo)) {
					valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004003";  // quadro SX - colonna 3

					valori[TabellaRiassuntivi15.IMPORTO] = D(quadro + riga + "003" + modulo);
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4, valori);
				}

				if (dich.esisteCampo(quadro + riga + "004" + modulo)) {
					valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004004";  // quadro SX - colonna 4

					valori[TabellaRiassuntivi15.IMPORTO] = D(quadro + riga + "004" + modulo);
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4, valori);
				}

				if (dich.esisteCampo(quadro + riga + "005" + modulo)) {
					valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004005";  // quadro SX - colonna 5

					valori[TabellaRiassuntivi15.IMPORTO] = D(quadro + riga + "005" + modulo);
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4, valori);
				}

				if (dich.esisteCampo(quadro + riga + "006" + modulo)) {
					valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004006";  // quadro SX - colonna 6

					valori[TabellaRiassuntivi15.IMPORTO] = D(quadro + riga + "006" + modulo);
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4, valori);
				}

				if (dich.esisteCampo(quadro + riga + "007" + modulo)) {
					valori = new double[TabellaRiassuntivi15.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004007";  // quadro SX - colonna 7

					valori[TabellaRiassuntivi15.IMPORTO] = D(quadro + riga + "007" + modulo);
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4, valori);
				}
			}
		}

		// Reached with a non-empty table only if at least one cell in rows 5 to 30 existed;
		// otherwise rc stays 0.
		if (sommaSX.size() != 0) {
			String CFSostituto = "";
			String modulo1 = "00000001";
			double[] limiti;

			for (int indcol = 2; indcol <= 7; ++indcol) {
				codice_campo = "";
				codice_campo = "SX004" + Util.formNum(3, indcol);
				// Columns 2 to 7 are read back under the same SX004 keys used by aggiornaValori
				// above.
				valori = sommaSX.leggiValori(CFSostituto, codice_campo);

				// inserisco il valore sulla tabella riassuntiva per il contr. formali
				sommaSX.inserisciValori(CFSostituto, codice_campo, valori);

				// calcola i limiti per il troncamento del campo
				limiti = restituisciLimitiTroncamento(D(codice_campo + modulo1),
					valori[TabellaRiassuntivi15.IMPORTO],
					valori[TabellaRiassuntivi15.POSITIVI],
					valori[TabellaRiassuntivi15.NEGATIVI]);

				// verifica la corretta applicazione del troncamento
				if (limiti != null) {
					// A non-null limits array raises code 6486 on the module-1 SX004 cell. Equal
					// bounds are passed as one expected value, and different bounds as a range;
					// bounds 150 and 150 give one value, while 150 and 151 give a range.
					if (limiti[0] == limiti[1]) {
						rc = d.DIA(rc, this.codGravConferma, codFiscDichiarante
							, "6486"
							, codice_campo + modulo1, D(codice_campo + modulo1), limiti[0], "", "");

					} else {
						rc = d.DIA(rc, this.codGravConferma, codFiscDichiarante
							, "6486"
							, codice_campo + modulo1, D(codice_campo + modulo1), limiti[0], limiti[1], "");
					}
				}
			}
			return rc;
		}
		return rc;
	} // sommaProspettoSX

	//===========================================================================
	/**
	 * Richiama e verifica tutti i CAMPI del mod.77015
	 *
	 * @param modulo
	 * @param varGlob
	 * @return codice di ritorno nell'ambito delle specifiche dei controlli formali.
	 */
	protected int liquidaSXmodulo1(String modulo, Globali varGlob) {
		int rc = 0;
		String quadro = "SX";                  //codice quadro corrente
		String riga = "";                      //riga corrente
		String codCampoCorrente = "";    //campo corrente usato nel troncamento
		double valoreCampoCorrente = 0.0; //valore numerico contenuto nel campo
		String sommatoriaCampi = ""; //sommatoria campi considerati nel troncamento

		boolean m770Ord = false;
		boolean m770Sem = false;;

		// Exactly one flag is set for "770" or "77S"; for any other model both stay false.
		if (tipo_modello.equals("770")) m770Ord = true;
		if (tipo_modello.equals("77S")) m770Sem = true;

		// segnala i quadri presenti nel modello ordinario in assistenza
		if (tipoFornitore == 6) {
			if (assistenza && m770Ord) {
				// Each section present in an ordinary return in assistance mode gets its own
				// diagnostic code, and SX itself is included.
				if (dich.esisteQuadro("SG")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6130", "SG", "", "");
				if (dich.esisteQuadro("SH")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6131", "SH", "", "");
				if (dich.esisteQuadro("SI")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6132", "SI", "", "");
				if (dich.esisteQuadro("SK")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6133", "SK", "", "");
				if (dich.esisteQuadro("SL")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6134", "SL", "", "");
				if (dich.esisteQuadro("SM")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6135", "SM", "", "");
				if (dich.esisteQuadro("SO")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6136", "SO", "", "");
				if (dich.esisteQuadro("SP")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6137", "SP", "", "");
				if (dich.esisteQuadro("SQ")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6138", "SQ", "", "");
				if (dich.esisteQuadro("ST")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6139", "ST", "", "");
				if (dich.esisteQuadro("SV")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6484", "SV", "", "");
				if (dich.esisteQuadro("SX")) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6226", "SX", "", "");
			}
		}

		// coerenza tra i campi 85/86 e il tipo di operazione della dichiarazione
		if (controlli) {
			if (m770Sem) {
				// The cast requires dich to be a Dichiarazione77S15 whenever the model is 77S and
				// controlli is set.
				char tipoOp = ((Dichiarazione77S15) dich).operazione;

				// If either BL(85) or BL(86) is non-zero and the operation is blank, code 6100 is
				// raised. If either is zero and the operation is not blank, code 6040 is raised.
				// So a non-blank operation needs both non-zero; for example, 1 and 0 with a blank
				// operation give only 6100.
				if ((BL(85) != 0) || (BL(86) != 0)) {
					if (tipoOp == ' ')
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", "SX      " + modulo, "", "");
				}
				if ((BL(85) == 0) || (BL(86) == 0)) {
					if (tipoOp != ' ')
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", "SX      " + modulo, "", "");
				}
			}
		}

		// Only the semi-simplified model checks which fields BI(75) forbids.
		if (m770Sem) rc = Util.aggRc(rc, verificaSXRedazioneDichiarazione(modulo));

		// troncamento del campo SX004004
		codCampoCorrente = "SX00400400000001";
		valoreCampoCorrente = D(codCampoCorrente);
		sommatoriaCampi = "SX001001+SX001002+SX001003+SX001004+SX001005+SX001006-SX002001+SX003001";
		// This null-or-bounds pattern recurs below. A non-null result means a diagnostic, with a
		// single expected value when both bounds are equal and a range otherwise.
		double[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
		if (limiti != null) {
			if (limiti[0] == limiti[1]) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante
					, "1018"
					, codCampoCorrente, valoreCampoCorrente, limiti[0], "", "");
			} else {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante
					, "1018"
					, codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], "");
			}
		}

		// se (col.2 - col.3) + (col.4 - col.5) < 0 le col.6 e col.7 devono essere zero,
		// altrimenti verifico il troncamento della col.7
		codCampoCorrente = "SX00400700000001";
		valoreCampoCorrente = D(codCampoCorrente);
		String op = "";
		// For example, col2 1000, col3 300, col4 200 and col5 1200 give -300, so col6 and col7
		// must not be positive. A non-negative total instead checks col7 against col2 - col3 +
		// col4 - col5 - col6.
		double totale = Util.arrotondaDecimali(D("SX004002" + modulo) - D("SX004003" + modulo) + D("SX004004" + modulo) - D("SX004005" + modulo), 2);
		if (totale < 0) {
			codCampoCorrente = "SX00400700000001";
			valoreCampoCorrente = D(codCampoCorrente);
			double valoreTr = 0;
			// Only positive values are flagged, so a negative col7 or col6 passes this branch.
			if (valoreCampoCorrente > valoreTr) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
					, "1018"
					, codCampoCorrente, valoreCampoCorrente, valoreTr, "", "");
			}
			codCampoCorrente = "SX00400600000001";
			valoreCampoCorrente = D(codCampoCorrente);
			if (valoreCampoCorrente > valoreTr) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
					, "1018"
					, codCampoCorrente, valoreCampoCorrente, valoreTr, "", "");
			}
		} else {
			// valoreCampoCorrente still holds SX004007, read just before the sign test.
			sommatoriaCampi = "SX004002" + "-" + "SX004003" + "+" + "SX004004" + "-" + "SX004005" + "-" + "SX004006";
			limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
						, "1018"
						, codCampoCorrente, valoreCampoCorrente, limiti[0], "", "");
				} else {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
						, "1018"
						, codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], "");
				}
			}
		}

		boolean esisteSezioneCompensazione = false;
		int maxRiga = 0;
		// The compensation rows are 32 to 33 for 77S and 32 to 34 for 770. With neither flag,
		// maxRiga stays 0 and the loop never runs.
		if (m770Sem) maxRiga = 33;
		if (m770Ord) maxRiga = 34;
		for (int indriga = 32; indriga <= maxRiga; indriga++) {
			riga = Util.formNum(3, indriga);
			if (dich.esisteQuadroRigaModello("SX", riga, modulo)) {
				esisteSezioneCompensazione = true;
			}
		}
		// SX004006 and the compensation rows must be present together: col6 without rows gives
		// 6247, and rows without col6 give 6248.
		if ((dich.esisteCampo(("SX004006" + modulo))) && (!esisteSezioneCompensazione)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6247", "SX03200200000001", "", "", "", "");
		}
		if ((!dich.esisteCampo(("SX004006" + modulo))) && (esisteSezioneCompensazione)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6248", "SX00400600000001", S("SX00400600000001"), "", "", "");
		}

		double campo32col1 = D("SX032001" + modulo);
		double campo32col2 = D("SX032002" + modulo);
		double campo33col1 = D("SX033001" + modulo);
		double campo33col2 = D("SX033002" + modulo);
		// Row 34 is read only for the ordinary model, so these stay 0.0 for 77S.
		double campo34col1 = 0.0;
		double campo34col2 = 0.0;

		//La colonna 1 non puo' essere maggiore della colonna 2
		if (campo32col1 > campo32col2) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6249", "SX032001" + modulo, S("SX032001" + modulo), "", "", "");
		}
		if (campo33col1 > campo33col2) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6249", "SX033001" + modulo, S("SX033001" + modulo), "", "", "");
		}
		if (m770Ord) {
			campo34col1 = D("SX034001" + modulo);
			campo34col2 = D("SX034002" + modulo);
			if (campo34col1 > campo34col2) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6249", "SX034001" + modulo, S("SX034001" + modulo), "", "", "");
			}
		}

		// col 2 sx32 + col 2 sx33 + col 2 sx34
		codCampoCorrente = "SX00400600000001";
		valoreCampoCorrente = D("SX004006" + modulo);
		// The expression names SX034002 for both models, although 77S never scans row 34 above.
		sommatoriaCampi = "SX032002+SX033002+SX034002";
		limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi);
		if (limiti != null) {
			if (limiti[0] == limiti[1]) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
					, "6250"
					, "SX004006" + modulo, valoreCampoCorrente, limiti[0], "", "");
			} else {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
					, "6250"
					, codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], "");
			}
		}

		// righe 35 e 36: col3 = col1 - col2
		for (int indRiga = 35; indRiga <= 36; indRiga++) {
			riga = Util.formNum(3, indRiga);
			// For rows 35 and 36, col3 must be zero when col1 < col2; otherwise it is checked
			// against col1 - col2. For example, col1 80 and col2 100 leave col3 allowed only at 0
			// or below, while 100 and 80 make tronca test col3 against 20.
			if ((D("SX" + riga + "001" + modulo) - D("SX" + riga + "002" + modulo)) < 0) {
				// se col1 - col2 < 0 la col3 deve essere zero
				if (D("SX" + riga + "003" + modulo) > 0) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6216", "SX" + riga + "003" + modulo, S("SX" + riga + "003" + modulo), "", "", "");
				}
			} else if ((D("SX" + riga + "001" + modulo) - D("SX" + riga + "002" + modulo)) >= 0) {
				op = "";
				op = "SX" + riga + "001" + "-" + "SX" + riga + "002";
				limiti = tronca(modulo, D("SX" + riga + "003" + modulo), op);
				if (limiti != null) {
					if (limiti[0] == limiti[1]) {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
							, "1018"
							, "SX" + riga + "003" + modulo, S("SX" + riga + "003" + modulo), limiti[0], "", "");
					} else {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
							, "1018"
							, "SX" + riga + "003" + modulo, S("SX" + riga + "003" + modulo), limiti[0], limiti[1], "");
					}
				}
			}
		}

		// Col6 = col1 + col2 - col3 - col4 - col5
		if (D("SX037001" + modulo) + D("SX037002" + modulo) - D("SX037003" + modulo) -
			D("SX037004" + modulo) - D("SX037005" + modulo) < 0) {
			// se col1 + col2 - col3 - col4 - col5 < 0 la col6 deve essere zero
			if (D("SX037006" + modulo) > 0) {
				// Row 37 follows the same rule with five columns. A positive col6 raises 6215 only
				// when col1 + col2 - col3 - col4 - col5 is negative.
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6215", "SX037006" + modulo, S("SX037006" + modulo), "", "", "");
			}
		} else if (D("SX037001" + modulo) + D("SX037002" + modulo) - D("SX037003" + modulo) -
			D("SX037004" + modulo) - D("SX037005" + modulo) >= 0.0) {
			// For example, 500 + 100 - 200 - 300 - 50 = 50, so col6 is checked by tronca against
			// 50.
			op = "";
			op = "SX037001" + "+" + "SX037002" + "-" + "SX037003" + "-" + "SX037004" + "-" + "SX037005";
			limiti = tronca(modulo, D("SX037006" + modulo), op);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
						, "1018"
						, "SX037006" + modulo, S("SX037006" + modulo), limiti[0], "", "");
				} else {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
						, "1018"
						, "SX037006" + modulo, S("SX037006" + modulo), limiti[0], limiti[1], "");
				}
			}
		}

		// CAMPO SX040001 CREDITO TOT RIPORTATO
		// CAMPO SX040002 TOT VERSAMENTI
		// CAMPO SX040003 CREDITO DA RIPORTARE A SUCCESSIVI SOSTITUTI

		// SX040003 deve essere zero se
		// SX040001 - SX040002 < 0
		if (D("SX040001" + modulo) - D("SX040002" + modulo) < 0.0) {
			// The severity is the fixed CODWARNING (4) here, not codGravDatiIncoerenti.
			if (D("SX040003" + modulo) > 0) {
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "6530", "SX040003" + modulo, S("SX040003" + modulo), "", "", "");
			}
		} else if (D("SX040001" + modulo) - D("SX040002" + modulo) >= 0) {
			// With a non-negative difference, SX040003 is checked against SX040001 - SX040002,
			// still at CODWARNING severity. For example, 1000 and 400 give an expected 600.
			String creditoResiduo = "";
			creditoResiduo = "SX040001-SX040002";
			limiti = tronca(modulo, D("SX040003" + modulo), creditoResiduo);
			if (limiti != null) {
				if (limiti[0] == limiti[1]) {
					rc = d.DIA(rc, CODWARNING, codFiscDichiarante
						, "1018"
						, "SX040003" + modulo, S("SX040003" + modulo), limiti[0], "", "");
				} else {
					rc = d.DIA(rc, CODWARNING, codFiscDichiarante
						, "1018"
						, "SX040003" + modulo, S("SX040003" + modulo), limiti[0], limiti[1], "");
				}
			}
		}

		////-------------------------------- controlli presenti solo mod. 770 ordinario
		if (m770Ord) {
			// col7 = col1 + col2 - col4 - col6
			String op41007 = "SX041001+SX041002-SX041004-SX041006";
			// The rows 41 to 46 checks apply only to the ordinary model. Row 41 uses CODGRAV and
			// its own code 6499 rather than 1018.
			double[] limiti41007 = tronca(modulo, D("SX041007" + modulo), op41007);
			if (limiti41007 != null) {
				if (limiti41007[0] == limiti41007[1]) {
					rc = d.DIA(rc, CODGRAV, codFiscDichiarante
						, "6499"
						, "SX041007" + modulo, S("SX041007" + modulo), limiti41007[0], "", "");
				} else {
					rc = d.DIA(rc, CODGRAV, codFiscDichiarante
						, "6499"
						, "SX041007" + modulo, S("SX041007" + modulo), limiti41007[0], limiti41007[1], "");
				}
			}

			// The sign of col7 is tested independently of the truncation outcome, so a negative
			// col7 may raise both 6499 and 1026.
			if (D("SX041007" + modulo) < 0.0) {
				rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "1026", "SX041007" + modulo, S("SX041007" + modulo), "", "", "");
			}

			// col3 non puo' superare col1 - col2 (minimo zero) oltre la tolleranza
			double campo42col1 = D("SX042001" + modulo);
			double campo42col2 = D("SX042002" + modulo);
			double campo42col3 = D("SX042003" + modulo);
			// The difference is clamped at zero, so col3 may never exceed the tolerance when col2
			// is larger. For example, col1 500 and col2 700 give 0, so col3 0.1 passes and 0.2
			// raises 6492 with expected 0.
			double diffCol1_2 = campo42col1 - campo42col2;
			if (diffCol1_2 < 0) {
				diffCol1_2 = 0;
			}

			if (campo42col3 > (diffCol1_2 + 0.1)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6492", "SX042003" + modulo, S("SX042003" + modulo), diffCol1_2, "", "");
			}

			// col3 non puo' superare col1 - col2 (minimo zero) oltre la tolleranza
			double campo43col1 = D("SX043001" + modulo);
			double campo43col2 = D("SX043002" + modulo);
			double campo43col3 = D("SX043003" + modulo);
			// Row 43 repeats the rule with a tolerance of 1.0 instead of 0.1, and code 6547.
			diffCol1_2 = campo43col1 - campo43col2;
			if (diffCol1_2 < 0) {
				diffCol1_2 = 0;
			}

			if (campo43col3 > (diffCol1_2 + 1.0)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6547", "SX043003" + modulo, S("SX043003" + modulo), diffCol1_2, "", "");
			}

			////---  troncamento solo se col1 - col2 >= 0
			////---  se col1 - col2 < 0 allora col3 deve essere zero
			double campo45col1 = D("SX045001" + modulo);
			double campo45col2 = D("SX045002" + modulo);
			double campo45col3 = D("SX045003" + modulo);

			// Row 45 mirrors rows 35 and 36: a negative col1 - col2 requires a non-positive col3,
			// otherwise col3 goes through tronca.
			if ((campo45col1 - campo45col2) < 0) {
				if (campo45col3 > 0) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6496", "SX045003" + modulo, S("SX045003" + modulo), "", "", "");
				}
			} else if ((campo45col1 - campo45col2) >= 0) {
				op = "";
				op = "SX045001" + "-" + "SX045002";
				limiti = tronca(modulo, campo45col3, op);
				if (limiti != null) {
					if (limiti[0] == limiti[1]) {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
							, "1018"
							, "SX045003" + modulo, S("SX045003" + modulo), limiti[0], "", "");
					} else {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante
							, "1018"
							, "SX045003" + modulo, S("SX045003" + modulo), limiti[0], limiti[1], "");
					}
				}
			}

			// col1 + col2 - col4 + col6 - col7 = col8
			String op46 = "SX046001+SX046002-SX046004" + "+" + "SX046006" + "-" + "SX046007";
			// Row 46 uses CODGRAV and code 6548, and its col8 gets a separate sign check just
			// below.
			double[] limiti46008 = tronca(modulo, D("SX046008" + modulo), op46);
			if (limiti46008 != null) {
				if (limiti46008[0] == limiti46008[1]) {
					rc = d.DIA(rc, CODGRAV, codFiscDichiarante
						, "6548"
						, "SX046008" + modulo, S("SX046008" + modulo), limiti46008[0], "", "");
				} else {
					rc = d.DIA(rc, CODGRAV, codFiscDichiarante
						, "6548"
						, "SX046008" + modulo, S("SX046008" + modulo), limiti46008[0], limiti46008[1], "");
				}
			}

			if (D("SX046008" + modulo) < 0.0) {
				rc = d.DIA(rc, CODGRAV, codFiscDichiarante, "1026", "SX046008" + modulo, S("SX046008" + modulo), "", "", "");
			}
		}
		////----
		//Gestione indicatori di presenza dei quadri
		if (m770Sem) varGlob.scriviImporto("prospSX", 1.0);
		if (m770Ord) varGlob.scriviImporto("quadroSX", 1.0);
		return rc;
	}

	// liquidaSXmodulo1

   /**
    * verifica i campi di SX in base al campo 75 della dichiarazione
    *
    * @param modulo1
    * @return codice di ritorno
    */
	public int verificaSXRedazioneDichiarazione(String modulo1) {
		int rc = 0;

		// With BI(75) equal to 4, each of SX001001, SX001002, SX001003, SX001005 and SX032002 must
		// be absent; SX001004 is not tested. With controlli set, each present field raises 6256.
		// Otherwise each raises 6299 on the whole section, so 6299 can repeat.
		if(BI(75) == 4) {
			if (dich.esisteCampo("SX001001" + modulo1)) {
				if (controlli) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001001" + modulo1, S("SX001001" + modulo1), "", "", "");
				else rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
			}
			if (dich.esisteCampo("SX001002" + modulo1)) {
				if (controlli) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001002" + modulo1, S("SX001002" + modulo1), "", "", "");
				else rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
			}
			if (dich.esisteCampo("SX001003" + modulo1)) {
				if (controlli) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001003" + modulo1, S("SX001003" + modulo1), "", "", "");
				else rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
			}
			if (dich.esisteCampo("SX001005" + modulo1)) {
				if (controlli) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001005" + modulo1, S("SX001005" + modulo1), "", "", "");
				else rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
			}
			if (dich.esisteCampo("SX032002" + modulo1)) {
				if (controlli) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX032002" + modulo1, S("SX032002" + modulo1), "", "", "");
				else rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
			}
		}
		// With BI(75) equal to 3, only SX033002 is tested, with code 6257 or 6299 by the same
		// controlli rule.
		if(BI(75) == 3) {
			if (dich.esisteCampo("SX033002" + modulo1)) {
				if (controlli) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6257", "SX033002" + modulo1, S("SX033002" + modulo1), "", "", "");
				else rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
			}
		}

		return rc;
	}

	//-----------------------------------------------------------------------------
	private int controllaProspettoSX(String modulo, Hashtable<String, String> codiceComuneSX) {
		int rc = 0;
		String riga = "";

		// Local-body codes are checked on rows 7 to 30, while the column totals above cover rows 5
		// to 30.
		for (int indriga = 7; indriga <= 30; ++indriga) {
			riga = Util.formNum(3, indriga);

			if (dich.esisteQuadroRigaModello("SX", riga, modulo)) {  // verifica se esiste e non e' vuoto
				// The code is trimmed before its length is tested. A row that exists without its
				// column 1 field raises 1016. Otherwise a length of 2 is a region, 4 a comune, and
				// any other length, including 0, raises 1012.
				String codEnte = S("SX" + riga + "001" + modulo).trim();

				if (!dich.esisteCampo("SX" + riga + "001" + modulo)) {
					// aggancio il codice errore relativo alla presenza del campo SX00X001xxxx
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "SX" + riga + "001" + modulo, codEnte, "");

				// codEnte di 2 caratteri indica una regione, di 4 caratteri un comune
				} else if (codEnte.length() == 2) {
					// si tratta di una regione allora verifico la validita' e l'unicita'
					// del codice tramite la tabella 'codiceComuneSX'
					rc = Util.aggRc(rc, controlloRegione(codEnte, riga, modulo, codiceComuneSX));

				} else if (codEnte.length() == 4) {
					// si tratta di un comune/provincia
					rc = Util.aggRc(rc, controlloComune(codEnte, riga, modulo, codiceComuneSX));

				} else if ((codEnte.length() != 4) && (codEnte.length() != 2)) {

					// lunghezza del codice ente non ammessa
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", "SX" + riga + "001" + modulo, codEnte, "");
				}
			}
		}
		return rc;
	}

	//-----------------------------------------------------------------------------

	private int controlloRegione(String codEnte, String riga, String modulo, Hashtable<String, String> codiceComuneSX) {
		// Only valid codes are added to codiceComuneSX. A repeated invalid code raises 6487 again,
		// while the second use of a valid code raises 6488. Regions share the table with
		// four-character comune codes, and the two lengths cannot collide.
		int rc = 0;

		// se la regione non e' ammessa
		if (!esisteRegione(codEnte)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6487", "SX" + riga + "001" + modulo, codEnte, "");
		} else if (codiceComuneSX.containsKey(codEnte)) {
			// se il codice ente e' stato utilizzato una seconda volta aggancia l'errore
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6488", "SX" + riga + "001" + modulo, "", "");
		} else {
			// se non c'e' nessun errore aggiunge il codice ente nell'hastable
			codiceComuneSX.put(codEnte, codEnte);
		}

		return rc;
	}

	//-----------------------------------------------------------------------------
	private boolean esisteRegione(String codEnte) {
		String valoreRegione = "";

		// The accepted codes are the two-digit strings "01" to "24". For example, "24" matches,
		// while "00" and "25" do not.
		for (int i = 1; i <= 24; i++) {

			// Numbers below 10 are prefixed with "0" so that they match the two-character codes
			// that controllaProspettoSX passes in.
			if (i < 10) {
				valoreRegione = "0" + Util.formNum(1, i);
			} else {
				valoreRegione = Util.formNum(2, i);
			}

			if (codEnte.equals(valoreRegione)) {
				return true;
			}
		}
		return false;
	}

	//-----------------------------------------------------------------------------
	protected int controlloComune(String codEnte, String riga, String modulo, Hashtable<String, String> codiceComuneSX) {
		int rc = 0;

		// il codice non esiste nella tabella dei comuni
		if (!ComuniProvincia.esisteCodCat(codEnte)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6191", "SX" + riga + "001" + modulo, codEnte, "");

		} else if (codiceComuneSX.containsKey(codEnte)) {
			// se il codice ente e' stato utilizzato una seconda volta agganco l'errore
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6488", "SX" + riga + "001" + modulo, "", "");

		} else {
			// se non c'e' nessun errore aggiunge il codice ente nell'hastable
			codiceComuneSX.put(codEnte, codEnte);
		}

		return rc;
	}

} //QuadroSX
