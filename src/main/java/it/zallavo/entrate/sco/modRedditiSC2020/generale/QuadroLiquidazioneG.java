/* modUNICOSC2016.generale.QuadroLiquidazioneG on the Redditi SC 2020 types: InfRedditi and the modRedditiSC2020
   quadri (RF without the confirmation argument) instead of InfUnico and the UNICO SC 2016 ones. */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRA_SC;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRB_SC;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRF;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRH_SC;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRK;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRL;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRM;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRQ;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRS;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRT;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRV;
import it.zallavo.entrate.sco.modRedditiSC2020.SezionePerditeNonCompensate;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneRKUtilizzoEccedenze;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro Liquidazione Calcolo
 * 
 * contiene campi liquidatori comuni per i modelli società di capitali
 */
public abstract class QuadroLiquidazioneG extends LiquidazioneGenerale {

	protected void controllaProspettoEccedenze(int primaRigaEccedenze) {

		// The five excess rows must be consecutive from primaRigaEccedenze: previous, compensated,
		// partners, consolidated, residual, all in column 001 of module 1.
		String ECCED_PREC = quadro + Util.formNum(3, primaRigaEccedenze) + "001" + "00000001";
		String ECCED_COMPENSATE = quadro + Util
				.formNum(3, primaRigaEccedenze + 1) + "001" + "00000001";
		String ECCED_SOCI = quadro + Util
				.formNum(3, primaRigaEccedenze + 2) + "001" + "00000001";
		String ECCED_CONSOLIDATO = quadro + Util
				.formNum(3, primaRigaEccedenze + 3) + "001" + "00000001";
		String ECCED_RES = quadro + Util
				.formNum(3, primaRigaEccedenze + 4) + "001" + "00000001";
		
		// The residual is rebuilt at each step by removing what is already allocated, so the
		// amount given to partners is checked before the consolidated share. Each intermediate
		// value is floored at 0.
		long calcolato = L(ECCED_PREC) - L(ECCED_COMPENSATE);
		if (calcolato < 0L)
			calcolato = 0L;

		if (L(ECCED_SOCI) > calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", ECCED_SOCI, S(ECCED_SOCI), calcolato);
		
		calcolato = L(ECCED_PREC) - L(ECCED_COMPENSATE) - L(ECCED_SOCI);
		if (calcolato < 0L)
			calcolato = 0L;

		if (L(ECCED_CONSOLIDATO) > calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", ECCED_CONSOLIDATO, S(ECCED_CONSOLIDATO),
					calcolato);
		
		String diagn = "1017";
		
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			diagn = "5407";

		// GC frames skip the match against RK001001; every other frame must carry the same
		// consolidated excess as RK.
		if (!quadro.equals("GC")) {

			calcolato = L("RK00100100000001");
			if (L(ECCED_CONSOLIDATO) != calcolato)
				DIA(((InfRedditi) d.getInf()).CONFERMA, diagn, ECCED_CONSOLIDATO,
						S(ECCED_CONSOLIDATO), calcolato);

		}
		
		// The residual excess is written, not just checked, so later checks read the computed
		// value; e.g. 1000 - 200 - 300 - 100 = 400.
		calcolato = L(ECCED_PREC) - L(ECCED_COMPENSATE) - L(ECCED_SOCI)
				- L(ECCED_CONSOLIDATO);
		if (calcolato < 0L)
			calcolato = 0L;
		inserisciCampo(ECCED_RES, calcolato);

		controllaUguaglianza(ECCED_RES, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
	}

	/**
	 * calcola eventuali crediti ESTERO
	 * 
	 * @return long
	 */
	protected long calcolaCreditiImpostaEstere() {

		long reddito_complessivo = L("RN00600500000001")
				+ L("RN00100100000001");
		long imposta_lorda = L("RN00900100000001");
		long imposta_netta = L("RN01100200000001");
		boolean effettuaControlloRedditoImposte = false;

		// Only when TRUST is not 3 and no IRES surcharge applies does CE check income against tax.
		if ((((InfRedditi) d.getInf()).TRUST != 3) && (!((InfRedditi) d.getInf()).ADDIZIONALE_IRES)) {
			effettuaControlloRedditoImposte = true;
		}

		// The last two digits of the model year build the section names passed to the CE frame;
		// ANNO_MODELLO must have at least three digits.
		String suffAnno = String.valueOf(((InfRedditi) d.getInf()).ANNO_MODELLO).substring(2);

		Quadro q = new QuadroCEGenerale(d, doc, "CE", // $NON-NLS-1$
				"U" + suffAnno + "_SezioneRedditiEsteri_CE", // $NON-NLS-1$ //$NON-NLS-2$
				reddito_complessivo, imposta_lorda, imposta_netta, ((InfRedditi) d.getInf()).aliquote,
				"U" + suffAnno + "_SezioneRedditiEsteri_CE_comma6", // $NON-NLS-1$ //$NON-NLS-2$
				true, effettuaControlloRedditoImposte);

		// CE liquidation must run before CE026001 is read, since the result is taken from that
		// field.
		q.liquida();

		return L("CE02600100000001")
				+ L("RF06800300000001");

	}

	protected long REDDITO = 0;
	protected long PERDITA = 0;

	protected long REDDITO_IMP = 0;
	protected long PERDITE_NON_COMPENSATE = 0;
	protected long PROVENTI_ESENTI = 0;
	protected long TOT_REDDITO_DA_TRASPARENZA = 0;

    protected long REDDITO_MINIMO = 0L;

    protected String PERDITE_ESERCIZIO = "RS04400300000001";
	protected String PERDITE_ILLIMITATE = "RS05000300000001";
	protected String REDDITO_IMPONIBILE_MINIMO = "RS12500100000001";
	protected String REDDITO_MINIMO_PARTECIPAZIONE = "RF05800300000001";
	
	protected String REDDITO_DA_TRASPARENZA = "RF090002";

	
	/**
	 * determina il valore di REDDITO_IMP
	 */
	protected abstract void determinaREDDITO_IMP();

	/**
	 * calcoli comuni su quadri diversi da quelli del prospetto
	 */
	protected void coerenzaQuadri() {
		Quadro q = null;

		if (doc.esisteQuadro("RA")) {
			q = new QuadroRA_SC(d, doc, "RA", 52, new String[] { "009", "010" }, false);
			q.liquida();
		}

		if (doc.esisteQuadro("RB")) {
			q = new QuadroRB_SC(d, doc, "RB", 35, 10, false);
			q.liquida();
		}

		// RS is built here only to ask whether the subject is operating, which RH needs. It is
		// liquidated later, and only under ASSISTENZA.
		q = new QuadroRS(d, doc, "RS", true);
		boolean isOperativo = ((QuadroRS) q).isSoggettoOperativo();

		if (doc.esisteQuadro("RH")) {
			q = new QuadroRH_SC(d, doc, "RH", isOperativo, true);
			q.liquida();
		}

		if (doc.esisteQuadro("RL")) {
			q = new QuadroRL(d, doc, "RL", true);
			q.liquida();
		}

		if (doc.esisteQuadro("RT")) {
			q = new QuadroRT(d, doc, "RT", true);
			q.liquida();
		}

		// in assenza del quadro RS deve essere presente almeno uno dei campi RS107
		if (!doc.esisteQuadro("RS")) {
			String codice = "RS10700100000001";
			if (L("RS10700200000001") == 0
					&& L("RS10700100000001") == 0) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "5622", codice, "");
			}
		}
		
		// Everything below runs only with ASSISTENZA; without it only RA, RB, RH, RL, RT and the
		// RS107 presence check are done.
		if (!((InfRedditi) d.getInf()).ASSISTENZA)
			return;

		String dataInizio = "B62";
		String dataFine = "B63";

		int rcAppoBloccante = 16;
		int rcAppoConferma = 16;

		// -------------------//
		// Controlli Quadri //
		// -------------------//

		if (doc.esisteQuadro("RF")) {
			q = new QuadroRF(d, doc, "RF", false);
			q.liquida();

			Sezione sez = new RedditoPerditaImpreseMarittime(d, doc,
					quadro, "RJ01400100000001", "RF01000100000001",
					"RF03700100000001", rcAppoConferma);
			
			sez.liquida();
		}

		Sezione sez = null;
		
		if (doc.esisteQuadro("RV")) {
			q = new QuadroRV(d, doc, "RV", "U60");
			q.liquida();
		}

		if (doc.esisteQuadro("RS")) {
			q = new QuadroRS(d, doc, "RS", false);
			q.liquida();
		}

		if (doc.esisteQuadro("RQ")) {
			q = new QuadroRQ(d, doc, "RQ", false);
			q.liquida();
		}

		if (doc.esisteQuadro("RK")) {
			q = new QuadroRK(d, doc, "RK", false);
			q.liquida();
			
		    sez = new SezioneRKUtilizzoEccedenze(d, doc, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		    sez.liquida();
		}

		if (doc.esisteQuadro("RM")) {
			q = new QuadroRM(d, doc, "RM", false);
			q.liquida();
		}

		if (doc.esisteQuadro("NI")) {
			// --------------------------------------------------------
			// Sezione I Quadro NI
			// --------------------------------------------------------

			sez = new SezioneIQuadroNI(d, doc,
					doc.dich.maxModuliDaQuadro("NI"), dataInizio, dataFine);
			sez.liquida();

		}
		
		if (doc.esisteQuadro("RJ")) {

			// ------------------------------
			// Inizializzazione contatori indice
			// ------------------------------
			String modulo = "";
			String riga = "";
			String codice = "";

			int numGG = 0;

			// ----------------------
			// Inizio Controlli
			// ----------------------
			for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RJ"); m++) {

				modulo = Util.formNum(8, m);
				for (int r1 = 2; r1 <= 7; r1++) {
					riga = Util.formNum(3, r1);
					codice = "RJ" + riga + "009" + modulo;
					// Days in the period are recomputed for each row from DATA_INIZIO and
					// DATA_FINE; no RJ day count in rows 002-007, column 009, may exceed them.
					numGG = Util.countDays(((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE);
					if (I(codice) > numGG) {
						DIA(((InfRedditi) d.getInf()).CONFERMA, "5477", codice, S(codice), numGG);
					}

				}
			}

		}

	}

	/**
	 * controllo limitazione contributi ed erogazioni liberali
	 * 
	 * @param codice
	 *            erogazioni liberali
	 * @param reddito
	 *            complessivo
	 */
	protected void controllaLiberalita(String codice, long reddito) {
		// 10% of income rounded, floored at 0, then capped at 70000; e.g. income 500000 gives
		// 50000, income 900000 gives 70000.
		long comodo = getValoreSePositivo(Math.round(reddito * 0.10));
		long sopra = Math.min(70000, comodo);

		if (L(codice) > sopra) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), sopra);
		}
	}

	/**
	 * controllo valore del credito imposta redditi esteri
	 * 
	 * @param codice
	 *            credito imposta redditi esteri calcolato
	 */
	protected void controllaCreditoFondi(String codice) {
		long comodo = L("RF06800200000001");

		if (L(codice) < comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5444", codice, S(codice), comodo);
		}
	}

	/**
	 * controllo valore degli altri crediti
	 * 
	 * @param codice
	 *            altri crediti calcolato
	 */
	protected void controllaAltriCrediti(String codice) {
		long comodo = L("RF06800400000001");
		if (codice.substring(0, 2).equals("TN"))
			comodo += L("TN01400100000001");

		if (L(codice) < comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5446", codice, S(codice), comodo);
		}
	}

	/**
	 * controllo valore delle ritenute
	 * 
	 * @param codice ritenute calcolate
	 */
	protected void controllaRitenute(String codice) {

		long comodo = L("RF06800500000001");
		int MAX_MOD = doc.dich.maxModuliDaQuadro("RS");
		
		for (int m = 1; m <= MAX_MOD; m++) {
			// Withholdings from RS108002 in every RS module are added to RF068005.
			comodo += L("RS108002" + Util.formNum(8, m));
		}

		if (L(codice) < comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5447", codice, S(codice), comodo);
		}

	}

	/**
	 * controlla il valore dell'eccedenza rispetto ai quadri RV e RF
	 * 
	 * @param codice eccedenza da controllare
	 */
	protected void controllaEccedenza(String codice) {

		boolean isGN = isGN(codice);

		long comodo = 0L;
		int numMod = doc.dich.maxModuli();

		// The loop starts at module 0, unlike the other loops here, so module 00000000 is also
		// summed.
		for (int i = 0; i <= numMod; i++) {

			String mod = Util.formNum(8, i);

			comodo += L("RV066001" + mod);

			// GN frames leave out the RF068006 share and compare against RV alone.
			if (!isGN)
				comodo += L("RF068006" + mod);

		}

		if (L(codice) < comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5448", codice, S(codice), comodo);
		}

	}

	protected boolean isGN(String codice) {

		return codice.startsWith("GN");

	}
	
	protected boolean isTN(String codice) {

		return codice.startsWith("TN");

	}
	
	protected boolean isPN(String codice) {

		return codice.startsWith("PN");

	}

	/**
	 * controlli relativi al campo ALTRI DATI STARTUP VOCAZIONE SOCIALE
	 */
	protected void controllaStartupVocazioneSociale(String codiceCampo,
			int tipoErrore) {
		long calcolato = L("RS17400100000001");

		inserisciCampo(codiceCampo, calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}

	/**
	 * controlli relativi al campo ALTRI DATI STARTUP INNOVATIVE
	 */
	protected void controllaStartupInnovative(String codiceCampo,
			int tipoErrore) {
		long calcolato = L("RS17400200000001");

		inserisciCampo(codiceCampo, calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}

	protected void controllaErogazionePartitiPolitici(String codiceCampo,
			int tipoErrore) {

		long calcolato = L("RS15600100000001");

		inserisciCampo(codiceCampo, calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");
	}

	protected void controllaCampoCalcolato(String codiceCampo,
			long calcolato, int tipoErrore, String codErrore) {

		if (L(codiceCampo) != calcolato) {
			DIA(tipoErrore, codErrore, codiceCampo, S(codiceCampo), calcolato);
		}

	}

	protected void controllaOneriDetraibili(int riga, int numColonne,
			String quadroCampo, String quadroCheck) {
		controllaRiga(riga, numColonne, quadroCampo, quadroCheck);
	}

	protected void controllaAltriDati(int riga, int numColonne,
			String quadroCampo, String quadroCheck) {
		controllaRiga(riga, numColonne, quadroCampo, quadroCheck);
	}

	/**
	 * controllo che riguarda le colonne all'interno di una riga che deve
	 * segnalare la congruità dei dati indicati nelle colonne
	 * 
	 * @param riga
	 *            da elaborare
	 * @param numColonne
	 *            quantità di colonne
	 * @param quadroCampo
	 *            descrive la posizione (quadro) e il campo da controllare
	 * @param quadroCheck
	 *            quello che il campo in posizione quadroCampo non deve
	 *            essere inferiore
	 */
	protected void controllaRiga(int riga, int numColonne, String quadroCampo,
			String quadroCheck) {

		String codice = null;
		long calcolato = 0;

		// Columns run from 1 to numColonne of one row in module 1; each field must be at least the
		// matching field of quadroCheck.
		for (int i = 1; i <= numColonne; i++) {
			codice = quadroCampo + Util.formNum(3, riga) + Util.formNum(3, i)
					+ "00000001";

			calcolato = L(quadroCheck + Util.formNum(3, riga)
					+ Util.formNum(3, i) + "00000001");

			if (L(codice) < calcolato)
				DIA(((InfRedditi) d.getInf()).CONFERMA, "5465", codice, S(codice), calcolato);
		}
	}

	/**
	 * controllo che verifica che il codice faccia riferimento ad un valore che
	 * non deve superare il minore fornito
	 * 
	 * @param codiceCampo
	 *            qualsiasi
	 * @param minoreParam1
	 *            da non superare
	 * @param minoreParam2
	 *            da non superare
	 */
	protected void controllaMinoreDelMinimo(String codiceCampo,
			long minoreParam1, long minoreParam2, String codErrore,
			int tipoErrore) {

		long calcolato = Math.min(minoreParam1, minoreParam2);

		if (L(codiceCampo) > calcolato) {

			DIA(tipoErrore, codErrore, codiceCampo, S(codiceCampo), calcolato);
		}

	}

	/**
	 * controllo relativo all'agevolazione fiscale prevista per le
	 * startup: si confronta la "disponibilita" con l'imposta e
	 * si inserisce il minore
	 */
	protected void controllaSTARTUP(String start_up, long minoreParam1,
			long minoreParam2, String codErrore, int tipoErrore) {

		// The lower of the two values is written into the field and then checked for equality.
		double calcolato = min(minoreParam1, minoreParam2);

		inserisciCampo(start_up, calcolato);
		controllaUguaglianza(start_up, calcolato, tipoErrore, codErrore);

	}

	/**
	 * controllo relativo all'agevolazione fiscale prevista per il rendimento
	 * del capitale proprio si confronta la "disponibilita" con l'imposta e si
	 * inserisce il minore
	 */
	protected void controllaACE(String ace, long minoreParam1, long minoreParam2,
			String codErrore, int tipoErrore) {

		double calcolato = min(minoreParam1, minoreParam2);

		inserisciCampo(ace, calcolato);
		controllaUguaglianza(ace, calcolato, tipoErrore, codErrore);

	}
	
	/**
	 * il reddito imponibile è il maggiore tra i due valori forniti
	 */
	protected void controllaRedditoImponibile(String codiceCampo,
			double maggioreParam1, double maggioreParam2, int tipoErrore) {

		// The higher of the two values is written as the taxable income and then checked for
		// equality.
		double calcolato = Math.max(maggioreParam1, maggioreParam2);

		inserisciCampo(codiceCampo, calcolato);
		
		controllaUguaglianza(codiceCampo, calcolato, tipoErrore);
	}
	
	protected void controllaAccontiVersati(String codice) {

		long comodo = L("RF06800700000001");
		int MAX_MOD = doc.dich.maxModuliDaQuadro("RK");

		for (int m = 1; m <= MAX_MOD; m++) {
			comodo = comodo + L("RK018004" + Util.formNum(8, m))
					+ L("RK019004" + Util.formNum(8, m));
		}

		// RK017004 only counts when the flag in RK017002 is 1.
		if (L("RK01700200000001") == 1)
			comodo += L("RK01700400000001");

		if (L(codice) < comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5449", codice, S(codice), comodo);
		}
		
	}

	
	/**
	 * controlli relativi agli acconti ceduti alle società appartenenti al
	 * consolidato
	 */
	protected void controllaAccontiCeduti(String codice) {
		long calcolato = 0L;

		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {
			for (int r = 10; r <= 11; r++) {
				// Only rows 010 and 011 whose column 002 flag is 1 add their column 004 amount to
				// the ceded total.
				if (L("RK" + Util.formNum(3, r) + "002" + Util.formNum(8, m)) == 1) {
					calcolato += L("RK" + Util.formNum(3, r) + "004"
							+ Util.formNum(8, m));
				}
			}
		}

		inserisciCampo(codice, calcolato);

		if (L(codice) != calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5420", codice, S(codice), calcolato);

	}

	/**
	 * imposta REDDITO e PERDITA di impresa da quadro RF o da quadro RJ
	 */
	protected void impostaREDDITO_PERDITA() {

		long comodo = 0;

		// non esiste quadro RF
		if (!doc.dich.esisteQuadro("RF")) {
			// Without RF the income or loss comes from RJ015001. A zero value leaves both REDDITO
			// and PERDITA unchanged, and neither is reset first.
			comodo = L("RJ01500100000001");

			if (comodo > 0) {
				REDDITO = comodo;
			} else {
				PERDITA = Math.abs(comodo);
			}

		} else {
			// With RF, RF063001 plus RF073002 gives the signed result; e.g. -300 sets PERDITA to
			// 300.
			comodo = L("RF06300100000001")
					+ L("RF07300200000001");

			if (comodo > 0) {
				REDDITO = comodo;
			} else {
				PERDITA = Math.abs(comodo);
			}
		}

	}
	
	/**
	 * controlli a partire dal reddito d'impresa ( già determinato )
	 * determina il reddito imponibile e le perdite scomputabili
	 * 
	 * @return reddito e perdita
	 */
	protected long[] impostaREDDITO_IMP_PERD() {

		long reddito = 0L;
		long perdita = 0L;

		// REDDITO_IMP must be set by the subclass before the branches below read it.
		determinaREDDITO_IMP();

		long[] valori = new long[2];

		if (isSoggettoOperativo()) {

			inserisciCampo("MN00000000000001", "X");
			// An operating subject is taxed on the higher of minimum and taxable income; e.g.
			// minimum 500 and taxable -200 give 500.
			reddito = Math.max(REDDITO_MINIMO, REDDITO_IMP);

			if (REDDITO_MINIMO == 0) {

				if (REDDITO_IMP < 0) {
					// With no minimum income, the loss is the absolute taxable value minus exempt
					// income, floored at 0; e.g. -1000 with 300 exempt gives 700.
					perdita = Math.max(0, Math.abs(REDDITO_IMP) - PROVENTI_ESENTI);
				}

			} else {
				// With a minimum in force the loss comes from the uncompensated losses, also
				// floored at 0.
				perdita = Math.max(0, PERDITE_NON_COMPENSATE - PROVENTI_ESENTI);
			}


		} else {
			
			inserisciCampo("MN00000000000001", "");

			// soggetto non operativo con nessuna partecipazione rilevante
			if (L(REDDITO_MINIMO_PARTECIPAZIONE) == 0
					&& L(REDDITO_IMPONIBILE_MINIMO) < 0) {
				
				if(REDDITO_IMP >= 0) {
					reddito = REDDITO_IMP;
				} else {
					perdita = Math.min(Math.max(0, Math.abs(REDDITO_IMP) - PROVENTI_ESENTI), 
							Math.abs(L(REDDITO_IMPONIBILE_MINIMO)));
				}

			} else {
				reddito = Math.max(REDDITO_IMP, REDDITO_MINIMO);
			}
		}

		valori[0] = reddito;
		valori[1] = perdita;

		return valori;

	}

	/**
	 * calcola il REDDITO_MINIMO
	 */
	protected long calcolaRedditoMinimo() {

		long calcolato = 0;

		if (isSoggettoOperativo()) {
			calcolato = L("RF05800300000001");
		} else {
			// A non-operating subject takes the higher of the holdings minimum and the RS125
			// minimum.
			calcolato = Math.max(L("RF05800300000001"),
					L("RS12500100000001"));
		}

		return calcolato;
	}
	
	/**
	 * Controllo campo Perdite Scomputabili
	 */
	protected void controllaPerditeScomputabili(
			String perdite_scomputabili,
			String perdite_scomputabili_prec_limitate,
			String perdite_scomputabili_prec_piene,
			String perdite_non_compensate_analitica,
			String perdite_non_compensate_forfetaria,
			String reddito, String perdita, String credito_fondi,
			String reddito_minimo) {

		// PERDITE ESERCIZI PRECEDENTI
		// + PREC_LIMITATE
		// + PREC_PIENE
		// + PERDITE_DEL_PERIODO analitica
		// - PERDITE_DEL_PERIODO forfetaria
		long PERDITE_SCOMPUTABILI = Math.max(
				0,
				L(perdite_scomputabili_prec_limitate + "00000001")
						+ L(perdite_scomputabili_prec_piene + "00000001")
						+ L(perdite_non_compensate_analitica
								+ "00000001")
						- L(perdite_non_compensate_forfetaria
								+ "00000001"));

		// + REDDITO
		// - PERDITA
		// + CREDITO FONDI
		long LIMITE_1 = Math.max(
				0,
				L(reddito + "00000001") - L(perdita + "00000001")
						+ L(credito_fondi + "00000001"));

		// + REDDITO
		// + CREDITO FONDI
		// - REDDITO MINIMO
		long LIMITE_2 = Math.max(
				0,
				L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));

		// minimo tra LIMITE_1 e LIMITE_2 E PERDITE_SCOMPUTABILI

		long limite = Math.min(LIMITE_1, LIMITE_2);
		// The deductible losses may not exceed the smallest of the available losses and the two
		// income limits.
		limite = Math.min(PERDITE_SCOMPUTABILI, limite);

		String codice = perdite_scomputabili;

		if (L(codice) > limite) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), limite);
		}

		// The deductible value must also be at least the previous limited plus full losses,
		// checked as BLOCCANTE_NO_BP.
		controllaMaggioreUguale(codice,
				L(perdite_scomputabili_prec_limitate + "00000001") + L(perdite_scomputabili_prec_piene + "00000001"),
				d.getInf().BLOCCANTE_NO_BP);

	}
	
	/**
	 * Controllo campo Perdite Non Compensate
	 */
	protected void controllaPerditeNonCompensate(
			String perdite_non_compensate,
			String perdite_non_compensate_analitica,
			String perdite_non_compensate_forfetaria, String reddito,
			String credito_fondi, String reddito_minimo) {

		// VALORE DELLE PERDITE FISCALI DEL PERIODO
		long PERDITE_RF = Math.max(0, L(perdite_non_compensate_analitica+ "00000001") - 
				L(perdite_non_compensate_forfetaria+ "00000001"));
		
		long limiteRedditoFondi = Math.max(
				0,
				L(reddito + "00000001")
						+ L(credito_fondi + "00000001")
						- L(reddito_minimo + "00000001"));

		if (limiteRedditoFondi < 0)
			limiteRedditoFondi = 0L;

		// The carried-forward loss is the part of the period loss the income and fund limit cannot
		// absorb; e.g. loss 1000 with limit 600 gives 400.
		long calcolato =  Math.max(0L, PERDITE_RF - limiteRedditoFondi);
		String codice = perdite_non_compensate;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
	}
	
	/**
	 * Controllo campo ACE Imputabile a periodo Successivo 
	 */
	protected void controllaACEImputabile(String codiceCampo, 
			String reddito_imponibile, String StartUp) {
		
		// Deductible ACE is income less start-up relief and RS184001, capped by the ACE available
		// in RS113012 and floored at 0.
		long ace_deducibile = getValoreSePositivo(Math.min(
		
				L(reddito_imponibile + "00000001") - 
				L(StartUp + "00000001") -
				L("RS18400100000001"),
				L("RS11301200000001")
		));
	
				
		String codice = codiceCampo + "00000001";

		long calcolato = 0L;
		
		// When RS113011 exists and exceeds the deductible ACE, the carried amount is available
		// minus RS113011; otherwise it is available minus deductible.
		if (doc.dich.esisteCampo("RS11301100000001") && L("RS11301100000001") > ace_deducibile) {
			if (L("RS11301100000001") > ace_deducibile) {
				calcolato = L("RS11301200000001") - L("RS11301100000001");				
			}
		} else {
			calcolato = L("RS11301200000001") - ace_deducibile;
		}
		
		calcolato = getValoreSePositivo(calcolato);
		// The field is only checked as an upper bound here and is never written.
		controllaMinoreUguale(codice, calcolato, d.getInf().CONFERMA);
	}
	
	/**
	 * Controllo campo Altri Dati StartUp
	 */
	protected void controllaAltriDatiStartUP(String codiceCampo,
			String startUp, int tipoErrore) {

		long agev_deducibile = Math.min(
				L("RS17300400000001"),
				L(startUp)
		);

		// The carried start-up relief is the part of RS173004 not absorbed by the start-up field,
		// floored at 0.
		long calcolato = getValoreSePositivo(L("RS17300400000001") - agev_deducibile);
		
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, tipoErrore);
	}
	
	/**
	 *  Controllo Altri Dati Riservati all'assuntore-società conferitaria 
	 */
	protected void controllaAltriDatiPlusvalenza(String codiceCampo,
			String redditoImponibile,
			String totalePlusvalenza,
			int tipoErrore) {

		long calcolato = Math.min(L(totalePlusvalenza), L(redditoImponibile));
	
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, tipoErrore);
	}
	
	
	/**
	 *  Controllo Perdite di esercizi Precedenti 
	 */
	protected void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito) {
		controllaPerditePrecedenti(perdite_limitate, perdite_piene, reddito, "", "", "");
	}
	
	/**
	 * controllo relativo alla compatibilità tra perdite fiscali di esercizi precedenti
	 * limitabili (utilizzabili max 8/10 del reddito imponibile)
	 * Perdite piene (utilizzabili fino alla concorrenza del reddito dell'esercizio)
	 * 
	 * @param perdite_limitate
	 * @param perdite_piene
	 */
	protected void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, 
			String reddito, String perdita, String credito_fondi, String reddito_minimo) {

		// con B66 uguale a 3 il limite è il 100%
		double percentuale = 0.8;
		
		// B66 equal to 3 lifts the percentage to 100%, so limited losses share the same cap as
		// full losses.
		if (I("B66") == 3) {
			percentuale = 1;
		}
		
		long limite = 0;
		long limiteRedditoFondi = Math.max(0,
				L(reddito + "00000001")
				+ L(credito_fondi + "00000001")
				- L(reddito_minimo + "00000001"));

		long limiteRedditoPerdita  = Math.max(0,
				L(reddito + "00000001")
				- L(perdita + "00000001")
				+ L(credito_fondi + "00000001"));

		// Limited losses are capped at the lower of the fund limit and the given share of the
		// income-minus-loss limit; e.g. 10000 and 8000 at 0.8 give min(10000, 6400) = 6400.
		limite = Math.min(
			limiteRedditoFondi, Math.round(limiteRedditoPerdita * percentuale));
		
		if(limite < 0)
			limite = 0L;

		String codice = perdite_limitate + "00000001";

		if (L(codice) > limite)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);

		codice = perdite_piene + "00000001";
		
		limite = Math.min(limiteRedditoFondi, limiteRedditoPerdita);
		
		// The full losses may only use what the limited losses left of the cap; e.g. cap 1000 with
		// 800 limited leaves 200, and a negative remainder is floored to 0.
		limite = limite - L(perdite_limitate + "00000001");
		
		limite = getValoreSePositivo(limite);

		// A positive full-loss value against a cap of zero gets its own diagnostic (4476), so the
		// generic over-limit message (4190) covers only a partly available cap.
		if (L(codice) > 0L && limite == 0)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
		else if (L(codice) > limite)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
		
		// The total field sits in column 003 of the same row as the limited-loss code, e.g.
		// "TN012002" becomes "TN012003"; the code must be at least 5 characters long.
		codice = perdite_limitate.substring(0, 5)
				+ "003" + "00000001";

		limite = L(perdite_limitate + "00000001")
				+ L(perdite_piene + "00000001");

		// The total is only written and checked for TN and PN frames; other frames leave it alone.
		if (quadro.equals("TN") || quadro.equals("PN")) {
			inserisciCampo(codice, limite);
			controllaUguaglianza(codice, limite, ((InfRedditi) d.getInf()).CONFERMA);
		}
	}

	/**
	 * controlli relativi alla perdita riportabile prima compensazione
	 * 
	 * @param perdita
	 */
	protected void controllaPerditaRiportabile(long perdita) {
		
		// controllo perdite SIIQ/SIINQ

		long perditaSIIQ = Math.abs(L("RF10500100000001"));
		// A positive RF105001 is a result, not a loss, so the SIIQ loss counts only a negative
		// value.
		if (L("RF10500100000001") > 0)
			perditaSIIQ = 0L;

		Sezione sez = new SezionePerditeNonCompensate(d, doc, perditaSIIQ,
				"RS044001",
				"RS044005",
				"RS045001",
				"RS045005");

		sez.liquida();

		long perditaAddizionaleIres = L("RQ04300500000001");

		String diagn1 = "5454";
		
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			diagn1 = "5452";

		String perdite_limitate = "RS04400200000001";
		String perdite_piene = "RS04500200000001";

		//se esiste perdita utilizzata indicare perdite del periodo limitate ma incapienti
		if ((L("B10") != 0)
				&& (L(perdite_piene) == 0)
				&& (L(perdite_limitate) > perditaAddizionaleIres)) {

			DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, perdite_limitate,
					S(perdite_limitate), perdita);
		}

		//se esiste perdita utilizzata indicare perdite del periodo piene ma incapienti
		if ((L("B10") != 0)
				&& (L(perdite_limitate) == 0)
				&& (L(perdite_piene) > perditaAddizionaleIres)) {

			DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, perdite_piene,
					S(perdite_piene), perdita);
		}

		//non esistono contemporaneamente perdite del periodo limitate e piene
		if ((L(perdite_piene) != 0)
				&& (L(perdite_limitate) != 0)) {
			
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5431", perdite_limitate, "");

		}
		
		//controlli su perdite del periodo rispetto ai totali
		String perdite_limitate_tot = "RS04400600000001";
		String perdite_piene_tot = "RS04500600000001";
		
		if (L(perdite_limitate) > L(perdite_limitate_tot))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5432", perdite_limitate, S(perdite_limitate), L(perdite_limitate_tot));

		if (L(perdite_piene) > L(perdite_piene_tot))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));

		//controllo perdite afferenti gli esercizi precedenti da riportare
		sez = new SezionePerditeNonCompensate(d, doc, perdita,
				"RS044003",
				"RS044007",
				"RS045003",
				"RS045007");

		sez.liquida();

		perdite_limitate = "RS04400400000001";
		perdite_limitate_tot = "RS04400800000001";
		perdite_piene = "RS04500400000001";
		perdite_piene_tot = "RS04500800000001";

		if (L(perdite_limitate) > L(perdite_limitate_tot))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5432", perdite_limitate, S(perdite_limitate), L(perdite_limitate_tot));
		
		if (L(perdite_piene) > L(perdite_piene_tot))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));
		
	}

	protected void impostaTOT_REDDITO_DA_TRASPARENZA() {

		long calcolato = 0L;

		int numMaxMod = doc.dich.maxModuliDaQuadro("RF");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			String modello = Util.formNum(8, indmod);

			// Transparency income in RF090 column 002 is summed over every RF module.
			calcolato += L(REDDITO_DA_TRASPARENZA + modello);

		}

		TOT_REDDITO_DA_TRASPARENZA = calcolato;

	}

	/**
	 * controllo credito di imposta derivante da imposta versata in abruzzo nei confronti di RN e GN
	 * 
	 * @param codice somma imposte versate in abruzzo
	 */
	protected void controllaCreditiAbruzzo(String codice) {

		long calcolato = 0L;
		int tolleranza = 0;

		// The frame prefix is read from the field code and hides the field of the same name in
		// this method.
		String quadro = codice.substring(0, 2);  
		
		int numMaxMod = doc.dich.maxModuliDaQuadro("RS");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			
			String modello = Util.formNum(8, indmod);
			
			// Only positive module amounts count, and each adds 1 to the rounding tolerance; e.g.
			// three modules allow a gap of 3.
			if (L("RS102006" + modello) > 0) {
				calcolato += L("RS102006" + modello);
				tolleranza++;
			}

		}		
		
		long tetto = calcolato;		
		
		// RN is capped at 16000 and GN at 80000; any other frame is capped only by its own sum.
		if (quadro.equals("RN"))
			tetto = 16000;
		else if (quadro.equals("GN"))
			tetto = 80000;
		
		//limite a 16000 / 80000
		calcolato = Math.min(calcolato, tetto );
		
		// In RN the credit also may not exceed net tax less RS184002, floored at 0.
		if (quadro.equals("RN"))
			calcolato = getValoreSePositivo(
					Math.min(calcolato, L("RN01100200000001") - 
						L("RS18400200000001")));

		inserisciCampo(codice, calcolato);
		
		// The cap is checked first; the tolerance check only runs when the value is within the
		// cap.
		if (L(codice) > tetto)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice.substring(0, 8),
					S(codice), tetto);
		else if (Math.abs(L(codice)
				- calcolato) > tolleranza)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice.substring(0, 8),
					S(codice), calcolato);

		controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
	}
	
	public QuadroLiquidazioneG(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			String quadroDaLiquidare) {

		super(d, doc, quadro, quadroDaLiquidare);
	}
	
	/**
	 * somma righe di una colonna in un quadro
	 * 
	 * @param quadro
	 * @param inizio
	 * @param fine
	 * @param colonna
	 * @param modulo
	 * @return somma dei valori
	 */
	protected long sommaRigheColonna(String quadro, int inizio, int fine,
			int colonna, String modulo) {
		
		long somma = 0;
	
		// Both inizio and fine are included; an inizio greater than fine gives 0.
		for (int i = inizio; i <= fine; i++) {
			somma += L(quadro + Util.formNum(3, i) + Util.formNum(3, colonna) + modulo);
		}

		return somma;
	}
}
