/*
 * Computes and cross-checks the RN summary quadro of the return. liquidaComponente derives each RN
 * field from fields of other quadri (RS, RF, RG, RH, RJ, RE, RA, RD, RB, RT, RL, RM, RQ, RP, TR)
 * and passes the result to inserisciCampo. It then calls DIA with a diagnostic code when L of that
 * key differs from the computed value, or in some rows falls below it. Field keys are 16
 * characters: two-letter quadro, three-digit row, three-character column and an eight-digit module
 * number. When the ASSISTENZA flag is set, coerenzaQuadri runs first and builds the TR row 5
 * totals that RN022 later reads. The soggetto_operativo flag switches the loss formulas for RN001,
 * RN002, RN013 and RN014.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2020.ImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2020.RV.Agevolazioni;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRN extends QuadroRiepilogativo {

	/**
	 * Chooses between two formulas for RN001, RN002, RN013 and RN014; it is also handed to
	 * SezioneZoneFrancheUrbane_SP.
	 */
	boolean isSoggettoOperativo;

	public QuadroRN(Trace d, ContenutoDocumento doc, String qua, boolean soggetto_operativo) {
		super(d, doc, "RN", qua);
		isSoggettoOperativo = soggetto_operativo;
	}

	/**
	 * Passes 0.0 to inserisciCampo for module 1 of a fixed list of RN keys, built as quadro + row
	 * + column + "00000001", most of which liquidaComponente later recomputes.
	 */
	protected void preliquidaComponente() {

		inserisciCampo(quadro + "003" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "004" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "004" + "B01" + "00000001", 0.0);
		inserisciCampo(quadro + "004" + "C01" + "00000001", 0.0);
		inserisciCampo(quadro + "004" + "D01" + "00000001", 0.0);
		inserisciCampo(quadro + "005" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "006" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "006" + "B01" + "00000001", 0.0);
		inserisciCampo(quadro + "007" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "007" + "002" + "00000001", 0.0);
		inserisciCampo(quadro + "008" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "008" + "B01" + "00000001", 0.0);
		inserisciCampo(quadro + "008" + "T01" + "00000001", 0.0);
		inserisciCampo(quadro + "009" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "009" + "002" + "00000001", 0.0);
		inserisciCampo(quadro + "012" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "012" + "002" + "00000001", 0.0);
		inserisciCampo(quadro + "012" + "003" + "00000001", 0.0);
		inserisciCampo(quadro + "013" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "014" + "001" + "00000001", 0.0);
		inserisciCampo(quadro + "014" + "002" + "00000001", 0.0);
		inserisciCampo(quadro + "017" + "002" + "00000001", 0.0);
		inserisciCampo(quadro + "017" + "003" + "00000001", 0.0);
		inserisciCampo(quadro + "017" + "004" + "00000001", 0.0);
		inserisciCampo(quadro + "017" + "013" + "00000001", 0.0);
	}

	/**
	 * Runs the consistency sections for the other quadri in a fixed order, each built and then
	 * liquidated at once. It then checks the RJ ACE field and the RQ005 total, and computes the
	 * two TR row 5 columns.
	 */
	private void coerenzaQuadri() {
		int rcAppoBloccante = 16;
		int rcAppoConferma = 16;
		int ctrlBloccante = 16;
		int ctrlConferma = 16;

		Sezione sez;
		Quadro q;
		Riga r;

		sez = new RicercaCanoniConvenzionali(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 10, 10, 25, ((InfRedditi) d.getInf()).WARNING_CONTROLLI);
		sez.liquida();

		// Set only when RF, RG or RJ is present and L("B65") is not 23; it is passed on to
		// SezioneOperativita.
		boolean obbligo_operativita = false;

		if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || doc.esisteQuadro("RJ"))
			if (L("B65") != 23)
				obbligo_operativita = true;

		// Any nonzero I("B72") makes this true.
		boolean isImpresaSociale = (I("B72") != 0);
		sez = new SezioneOperativita(isImpresaSociale, d, doc, "RS", 11, obbligo_operativita, true, true);
		sez.liquida();

		// Conservazione Documenti
		r = new RigaConservazioneDocumenti(d, doc, "RS", 40, "B28", true);
		r.liquida();

		// Deduzione ACE
		r = new RigaDeduzioneACESP(d, doc, "RS", 45,
				doc.dich.maxModuliDaQuadro("RS"), true, rcAppoConferma);
		r.liquida();

		// Riga 47 Canone RAI
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 47, 47, "B69", false);
		sez.liquida();

		// Investimenti in start-up
		String sez6Tabelle = "RS";
		sez = new SezioneInvestimentiStartUp(d, doc, sez6Tabelle, doc.dich.maxModuliDaQuadro(sez6Tabelle), 121, 124, ((InfRedditi) d.getInf()).CONFERMA);
		sez.liquida();

		// Aiuti di Stato
		sez = new AiutiDiStato(d, doc, 401, rcAppoConferma);
		sez.liquida();

		// Campione d'Italia
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			Riga rigaCampione = new RigaCampioneItalia(d, doc, indmod, ctrlBloccante);
			rigaCampione.liquida();
		}

		// quadro RD 
		if (doc.esisteQuadro("RD")) {
			QuadroRD q_rd = new QuadroRD(d, doc, "RD", ctrlBloccante, ctrlConferma);
			q_rd.liquida();
		}

		// quadro RE
		if (doc.esisteQuadro("RE")) {
			QuadroRE q_re = new QuadroRE(d, doc, "RE", ctrlBloccante);
			q_re.liquida();
		}

		// quadro RF
		if (doc.esisteQuadro("RF")) {
			QuadroRF q_rf = new QuadroRF(d, doc, "RF", ctrlBloccante, ctrlConferma);
			q_rf.liquida();
		}

		// quadro RG
		if (doc.esisteQuadro("RG")) {
			QuadroRG q_rg = new QuadroRG(d, doc, "RG", ctrlBloccante, ctrlConferma);
			q_rg.liquida();
		}

		// quadro RH
		if (doc.esisteQuadro("RH")) {
			QuadroRH q_rh = new QuadroRH(d, doc, "RH", ctrlBloccante, ctrlConferma);
			q_rh.liquida();
		}

		// quadro RJ
		q = new ImpreseMarittime(d, doc, "RJ", "RJ", ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE, ctrlBloccante);
		q.liquida();

		// The RJ ACE check applies only when RJ is present without RF.
		if (!doc.esisteQuadro("RF") && doc.esisteQuadro("RJ")) {
			// Shadows the quadro field, so every key in this block reads RJ fields.
			String quadro = "RJ";
			// Taxable income is rows 8 col 1, 9 col 2, 10 col 1 and 11 col 2 minus rows 12 and 13,
			// floored at 0; e.g. 1000+0+0+0-200-100 = 700.
			long redditoImponibile = Math.max(L(quadro + "008" + "001" + "00000001")
					+ L(quadro + "009" + "002" + "00000001")
					+ L(quadro + "010" + "001" + "00000001")
					+ L(quadro + "011" + "002" + "00000001")
					- L(quadro + "012" + "001" + "00000001")
					- L(quadro + "013" + "001" + "00000001")
					, 0);
			// The expected ACE is the smaller of that income and RS045 col 1; with income 700 and
			// RS045 = 500 it is 500, and RJ015 col 1 must equal it.
			long ACE = Math.min(redditoImponibile, L("RS04501000000001"));
			if (L(quadro + "015" + "001" + "00000001") != ACE)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5226", quadro + "01500100000001",	S(quadro + "01500100000001"), ACE);
		}

		// Zone franche urbane
		SezioneZoneFrancheUrbane_SP sezioneZoneFrancheUrbane_SP = 
				new SezioneZoneFrancheUrbane_SP(d, doc, "RS", doc.dich.maxModuliDaQuadro("RS"), 130, 134, isSoggettoOperativo);
		sezioneZoneFrancheUrbane_SP.liquida();

		String codice = "RQ00500100000001";
		double calcolato = 0;

		// RQ005 col 1 must equal the sum of RU007 col 6 and RU404 col 6 over all RU modules,
		// floored at 0; e.g. module sums 300 and -500 give -200, checked as 0.
		int numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxModRU; indmod++) {
			String modello = Util.formNum(8, indmod);

			double plusvalenza = D("RU007006" + modello) + D("RU404006" + modello);

			calcolato += plusvalenza;
		}

		if(calcolato < 0)
			calcolato = 0;

		if (L(codice) != calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "3799", codice, S(codice), calcolato);

		// TR row 5 is only computed when TR exists. It must be computed before liquidaComponente
		// reaches RN022, which copies TR005 cols 1 and 2.
		if (doc.esisteQuadro("TR")) {
			long sommaPlusUnitaria = 0;
			long sommaPlusSosp = 0;

			int numMaxModTR = doc.dich.maxModuliDaQuadro("TR");
			for(int indmod = 1; indmod <= numMaxModTR; indmod++){
				String moduloS = Util.formNum(8, indmod);

				// Rows 2 to 4 only, since the bound is exclusive; col 1 feeds the unitary sum and
				// col 2 the suspended sum.
				for(int riga = 2; riga < 5; riga++) {
					String rigaS = Util.formNum(3, riga);
					sommaPlusUnitaria += L("TR" + rigaS + "001" + moduloS);
					sommaPlusSosp += L("TR" + rigaS + "002" + moduloS);
				}
			}

			// The cap adds RG034 col 1, RH011 col 2, and RF066 col 1 when RF exists or else RJ015
			// col 2.
			long altraSomma = L("RG03400100000001")+L("RH01100200000001");

			if (doc.esisteQuadro("RF")) altraSomma += L("RF06600100000001");
			else						altraSomma +=  L("RJ01500200000001");

			// Each sum is clipped to the cap and floored at 0. A cap of 500 turns a sum of 800
			// into 500, and a negative cap such as -50 gives 0.
			long sommaMinUnit = Math.max(0, Math.min(altraSomma, sommaPlusUnitaria));
			long sommaMinSosp = Math.max(0, Math.min(altraSomma, sommaPlusSosp));

			String TR005001_cod = "TR00500100000001";
			String TR005002_cod = "TR00500200000001";

			inserisciCampo(TR005001_cod, sommaMinUnit);
			controllaUguaglianza(TR005001_cod, sommaMinUnit, ctrlBloccante);

			inserisciCampo(TR005002_cod, sommaMinSosp);
			controllaUguaglianza(TR005002_cod, sommaMinSosp, ctrlBloccante);

			if (sommaMinUnit != L(TR005001_cod))
				DIA(ctrlBloccante, "1018", TR005001_cod, S(TR005001_cod), sommaMinUnit);
			if (sommaMinSosp != L(TR005002_cod))
				DIA(ctrlBloccante, "1018", TR005002_cod, S(TR005002_cod), sommaMinSosp);
		}
	}

	/**
	 * Computes RN rows 1 to 25 in order; later rows reuse earlier results, so the order matters.
	 * RN014 col 2 uses C and PERDITE_SEM from col 1, and RN014 reads RN001 and RN002 col 1.
	 */
	protected void liquidaComponente() {
		String codice;
		long calcolato;
		long[] totali;

		// coerenzaQuadri, and with it the TR005 computation, runs only in ASSISTENZA mode.
		if (((InfRedditi) d.getInf()).ASSISTENZA) coerenzaQuadri();

		// quadro RN
		// RN001 - col 1
		codice = "RN00100100000001";
		calcolato = L("RS13400100000001");
		// Without RF and RJ, RN001 col 1 is expected to be 0.
		if (!(doc.esisteQuadro("RF") || doc.esisteQuadro("RJ"))) {
			inserisciCampo(codice, 0.0);
			if (L(codice) != 0)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), 0L);
		} else {
			// A nonzero RS134 col 1 acts as a lower bound, so only a smaller RN001 triggers 5204.
			if (calcolato != 0 && L(codice) < calcolato)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5204", "RN00100100000001", S("RN00100100000001"), calcolato);

			if (doc.esisteQuadro("RF"))	calcolato = L("RF06600100000001");
			else if (doc.esisteQuadro("RJ")) calcolato = L("RJ01500200000001");
			else calcolato = 0;

			//si verifica se la perdita è superiore al reddito complessivo su RS
			if (!isSoggettoOperativo && (L("RS02000100000001") > calcolato + L("RN01000100000001")))
				//si usa il reddito
				calcolato = L("RS02000100000001") - L("RN01000100000001");

			// A negative result is offset by max(RD015 - RH009, 0) plus RH010 and capped at 0. For
			// example, -100 with RD015 = 30, RH009 = 10 and RH010 = 20 gives -60, while offsets
			// totalling 120 would give min(20, 0) = 0.
			calcolato = calcolato >= 0 ? calcolato :
					Math.min((calcolato + Math.max(L("RD01500100000001") - L("RH00900100000001"), 0) + L("RH01000100000001")), 0);

			inserisciCampo(codice, calcolato);

			if (L(codice) != calcolato)
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
		}

		// RN001 - col 5
		if (L("RN00100100000001") >= 0 && L("RN00100500000001") != 0)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5293", "RN00100500000001", "", "");

		// RN002 - col 1
		codice = "RN00200100000001";
		// Without RG, RN002 col 1 is expected to be 0. With RG, RS134 col 2 is a lower bound as in
		// RN001.
		if (doc.esisteQuadro("RG")) {
			if (L("RS13400200000001") != 0 && L(codice) < L("RS13400200000001"))
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5296", "RN00200100000001", S("RN00200100000001"), L("RS13400200000001"));

			calcolato = L("RG03400100000001");
			//si verifica se la perdita è superiore al reddito complessivo su RS
			if (!isSoggettoOperativo && (L("RS02000100000001") > L("RG03400100000001") + L("RN01000100000001")))
				//si usa il reddito
				calcolato = L("RS02000100000001") - L("RN01000100000001");
			// Unlike RN001, the negative case adds the whole of RD015 with no RH009 subtraction.
			// For example, -400 + 100 + 50 = -250, and the result is capped at 0.
			calcolato = calcolato >= 0 ? calcolato : Math.min((calcolato + L("RD01500100000001") + L("RH01000100000001")), 0);
			inserisciCampo(codice, calcolato);

			if (L(codice) != calcolato)
				DIA(((InfRedditi) d.getInf()).CONFERMA, "5297", "RN00200100000001", S("RN00200100000001"), calcolato);
		} else {
			inserisciCampo(codice, 0.0);
			if (L(codice) != 0)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RN00200100000001", S("RN00200100000001"), 0L);
		}

		// RN002 - col 5
		codice = "RN00200500000001";
		// Flags col 5 equal to 1 while col 1 is not negative.
		if (L("RN00200100000001") >= 0 && L(codice) == 1)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5298", codice, "", "");

		// RN003
		if (L("RS13400400000001") == 0)
			calcolato = L("RE02100100000001");
		else
			calcolato = Math.max(L("RE02100100000001"), L("RS13400400000001"));
		inserisciCampo(quadro + "003" + "001" + "00000001", calcolato);

		if (L("RN00300100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00300100000001", S("RN00300100000001"), calcolato);

		// RN004 - colonna 1
		calcolato = L("RA02701100000001");

		inserisciCampo(quadro + "004" + "001" + "00000001", calcolato);

		if (L("RN00400100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00400100000001", S("RN00400100000001"), calcolato);

		// RN004 - colonna 2
		calcolato = L("RA02701300000001");

		inserisciCampo(quadro + "004" + "B01" + "00000001", calcolato);

		if (L("RN004B0100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004B0100000001", S("RN004B0100000001"), calcolato);

		// RN004 - colonna 3
		calcolato = L("RA02701200000001");

		inserisciCampo(quadro + "004" + "C01" + "00000001", calcolato);

		if (L("RN004C0100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004C0100000001", S("RN004C0100000001"), calcolato);

		// RN004 - colonna 4
		calcolato = L("RA02701400000001");

		inserisciCampo(quadro + "004" + "D01" + "00000001", calcolato);

		if (L("RN004D0100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004D0100000001", S("RN004D0100000001"), calcolato);

		// RN005
		calcolato = L("RD01600200000001");

		inserisciCampo(quadro + "005" + "001" + "00000001", calcolato);

		if (L("RN00500100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00500100000001", S("RN00500100000001"), calcolato);

		// RN006
		calcolato = L("RB01300900000001");

		inserisciCampo(quadro + "006" + "001" + "00000001", calcolato);

		if (L("RN00600100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00600100000001", S("RN00600100000001"), calcolato);

		// RN006 - colonna B
		calcolato = L("RB01301000000001");

		inserisciCampo(quadro + "006" + "B01" + "00000001", calcolato);

		if (L("RN006B0100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN006B0100000001", S("RN006B0100000001"), calcolato);

		// RN007 - col. 1
		calcolato = calcoloPlusvalenza("RN007001");

		calcolato += L("RT08700100000001");

		inserisciCampo(quadro + "007" + "001" + "00000001", calcolato);

		if (L("RN00700100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00700100000001", S("RN00700100000001"), calcolato);

		// RN007 - col 2
		codice = "RN00700200000001";

		calcolato = L("RT10400100000001");

		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1017", codice, S(codice), calcolato);

		// RN008 - col 1 
		codice = "RN00800100000001";

		// RH011 col 2 is raised to RS134 col 3 only when the latter is positive.
		calcolato = L("RH01100200000001");

		if (L("RS13400300000001") > 0) {
			calcolato = Math.max(L("RH01100200000001"), L("RS13400300000001"));
		} 

		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		// RN008 - col B
		codice = "RN008B0100000001";

		calcolato = L("RH01200100000001");

		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		// RN008 - col T
		codice = "RN008T0100000001";

		calcolato = L("RH01300100000001");

		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		// RN009 - col. 1
		calcolato = L("RL00300200000001") + L("RL01200100000001");

		inserisciCampo(quadro + "009" + "001" + "00000001", calcolato);

		if (L("RN00900100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900100000001", S("RN00900100000001"), calcolato);

		// RN009 - col. 2
		calcolato = L("RL00300300000001") + L("RL01300100000001");

		inserisciCampo(quadro + "009" + "002" + "00000001", calcolato);

		if (L("RN00900200000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900200000001", S("RN00900200000001"), calcolato);

		// RN011 col. 1
		calcolato = calcoloTotaliRMReddito();
		if (L("RN01100100000001") < calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5223", "RN01100100000001", S("RN01100100000001"), calcolato);

		long sommaRM_ritenute = calcoloTotaliRMRitenute();
		// RN011 col. 2
		if (L("RN01100200000001") < sommaRM_ritenute)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5224", "RN01100200000001", S("RN01100200000001"), sommaRM_ritenute);

		// RN012 - col 1
		calcolato = L("RQ02800100000001");

		inserisciCampo(quadro + "012" + "001" + "00000001", calcolato);

		if (L("RN01200100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200100000001", S("RN01200100000001"), calcolato);

		// RN012 - col 2
		calcolato = calcoloPlusvalenza("RN012002");
		inserisciCampo(quadro + "012" + "002" + "00000001", calcolato);

		if (L("RN01200200000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200200000001", S("RN01200200000001"), calcolato);

		// RN012 - col 3
		calcolato = calcoloPlusvalenza("RN012003");

		inserisciCampo(quadro + "012" + "003" + "00000001", calcolato);

		if (L("RN01200300000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200300000001", S("RN01200300000001"), calcolato);

		// RN013
		calcolato = 0;
		// RN013 stays 0 for an operative subject unless RF058, RG026 or RH007 col 1 is present.
		if (!isSoggettoOperativo ||
				doc.esisteCampo("RF05800100000001") ||
				doc.esisteCampo("RG02600100000001") ||
				doc.esisteCampo("RH00700100000001")) {
			// The assignments run in order RF or RJ, then RG, then RH, so a later present quadro
			// overrides an earlier one. The result is floored at 0.
			if (doc.esisteQuadro("RF"))
				calcolato = Math.max(L("RS02000100000001"), Math.min(L("RF05800100000001"), Math.max(0, L("RF06600100000001"))));
			else if (doc.esisteQuadro("RJ"))
				calcolato = L("RS02000100000001");

			if (doc.esisteQuadro("RG"))
				calcolato = Math.max(L("RS02000100000001"), Math.min(L("RG02600100000001"), Math.max(0, L("RG03400100000001"))));
			if (doc.esisteQuadro("RH"))
				calcolato = Math.min(L("RH00700100000001"), L("RH01100200000001"));

			if (calcolato < 0)
				calcolato = 0;
		}
		codice = "RN01300100000001";

		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RN01300100000001", S("RN01300100000001"), calcolato);

		// RN014
		// RN014 - col 1  PERDITE SEM-DERIVANTI CNM
		calcolato = 0;

		long PERDITE_SEM = 0;
		long PERDITE_ORD = 0;

		// A holds RS134 cols 6 and 8 and is the base of RN014 col 1 in both branches.
		long A = L("RS13400600000001") + L("RS13400800000001");
		long B = 0;
		long C = 0;

		if (!isSoggettoOperativo) {
			// For a non-operative subject, with RS134 col 2 set and both RG034 and RS020 negative,
			// the smaller loss magnitude is added; e.g. -300 and -100 add 100.
			if (L("RS13400200000001") != 0 && L("RG03400100000001") < 0 && L("RS02000100000001") < 0)
				calcolato = A + Math.min(Math.abs(L("RG03400100000001")), Math.abs(L("RS02000100000001")));
			else
				calcolato = A;
		} else {
			B = L("RH00900100000001");

			// C is the part of the RG034 loss not carried into RN002. For example, RG034 = -300
			// with RN002 = -100 gives C = 200; it is 0 when RN002 is positive.
			if (L("RN00200100000001") <= 0)
				C = Math.abs(L("RG03400100000001")) - Math.abs(L("RN00200100000001"));

			PERDITE_SEM = A + B + L("RG02800100000001");

			if (L("RG03400100000001") < 0 && L("RS13400200000001") != 0)
				PERDITE_SEM = PERDITE_SEM + Math.abs(L("RG03400100000001"));

			// Uses in RD, RF, RG and RH, reduced by C, are subtracted from the loss pool, and the
			// result is floored at 0.
			long UTILIZZI = L("RD01500100000001") + L("RF06400100000001") + L("RG03200100000001") + L("RH01000100000001") - C;
			calcolato = Math.max(PERDITE_SEM - UTILIZZI, 0);
		}

		inserisciCampo("RN01400100000001", calcolato);
		if (L("RN01400100000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RN01400100000001", S("RN01400100000001"), calcolato);

		// RN014 - col 2  PERDITE ECCEDENTI ORDINARIE
		calcolato = 0;

		// The col 2 branch reuses C and PERDITE_SEM from col 1. For a non-operative subject both
		// are still 0.
		A = L("RS13400500000001") + L("RS13400700000001");
		B = 0;
		long D = 0;

		if (!isSoggettoOperativo) {
			if (L("RS13400100000001") != 0 && L("RF06600100000001") < 0 && L("RS02000100000001") < 0)
				calcolato = A + Math.min(Math.abs(L("RF06600100000001")), Math.abs(L("RS02000100000001")));
			else
				calcolato = A;
		} else {
			B = L("RH00900200000001");
			// D mirrors C for RF066 against RN001, and is computed only without RJ and with RN001
			// col 1 not positive.
			if (!doc.dich.esisteQuadro("RJ") && L("RN00100100000001") <= 0)
				D = Math.abs(L("RF06600100000001")) - Math.abs(L("RN00100100000001"));

			PERDITE_ORD = A + B + L("RF06000100000001");

			if (L("RF06600100000001") < 0 && L("RS13400100000001") != 0)
				PERDITE_ORD = PERDITE_ORD + Math.abs(L("RF06600100000001"));

			// Uses already absorbed by D, C and the col 1 losses are removed first. The remainder
			// and the result are each floored at 0.
			long UTILIZZI = Math.max(L("RD01500100000001") + L("RF06400100000001") + L("RG03200100000001") + L("RH01000100000001") - D - C - PERDITE_SEM, 0);
			calcolato = Math.max(PERDITE_ORD - UTILIZZI, 0);
		}

		inserisciCampo("RN01400200000001", calcolato);
		if (L("RN01400200000001") != calcolato)
			DIA(d.getInf().CONFERMA, "1018", "RN01400200000001", S("RN01400200000001"), calcolato);

		// RN014 - col 3
		if (L("RN01400300000001") > L("RN01400100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1415", "RN01400300000001", "", "");

		// RN014 - col 4
		if (L("RN01400400000001") > L("RN01400200000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1416", "RN01400400000001", "", "");

		// Col 5 is RS134 col 9, plus the magnitude of a negative RE021, and is computed only when
		// RS134 col 4 is nonzero; otherwise 0.
		if(L("RS13400400000001") != 0) {
			calcolato = L("RS13400900000001");
			if (L("RE02100100000001") < 0) {
				calcolato = calcolato + Math.abs(L("RE02100100000001"));
			}
		} else {
			calcolato = 0;
		}

		// RN014 - col 5
		inserisciCampo("RN01400500000001", calcolato);
		if (L("RN01400500000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RN01400500000001", S("RN01400500000001"), calcolato);

		// quadro RP

		totali = new long[29];

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int rr = 1; rr <= 30; rr++) {
				String riga = Util.formNum(3, rr);

				totali[ 2] += L("RP" + riga + "002" + modulo);
				totali[ 3] += L("RP" + riga + "003" + modulo);

				// Col 4 of each RP row picks the bucket for its col 5 amount: codes 1 to 5 go to
				// totals 4 to 8. Any other code leaves that amount out.
				if (L("RP" + riga + "004" + modulo) == 1) {
					totali[ 4] += L("RP" + riga + "005" + modulo);
				}
				else if (L("RP" + riga + "004" + modulo) == 2) {
					totali[ 5] += L("RP" + riga + "005" + modulo);
				}
				else if (L("RP" + riga + "004" + modulo) == 3) {
					totali[ 6] += L("RP" + riga + "005" + modulo);
				}
				else if (L("RP" + riga + "004" + modulo) == 4) {
					totali[ 7] += L("RP" + riga + "005" + modulo);
				}
				else if (L("RP" + riga + "004" + modulo) == 5) {
					totali[ 8] += L("RP" + riga + "005" + modulo);
				}
				totali[ 9] += L("RP" + riga + "006" + modulo);
				totali[28] += L("RP" + riga + "007" + modulo);
			}
		}

		// Index c maps to RN017 column c; for c = 2 the key is "RN017002" + "00000001".
		for (int c = 2; c <= 9; c++) {
			codice = "RN0" + "17" + Util.formNum(3, c) + "00000001";
			inserisciCampo(codice, totali[c]);
			controllaUguaglianza(codice, totali[c], d.getInf().BLOCCANTE_NO_BP);
		}
		codice = "RN01702800000001";
		// Column 28 is capped at 3000; a total of 4500 gives 3000.
		calcolato = Math.min(3000, totali[28]);

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = "RN01702500000001";
		calcolato = L("RS12400100000001");

		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		// Agevolazioni
		Sezione sez = new Agevolazioni(d, doc, quadro, 1L, 19);
		sez.liquida();

		// Must run after the RS fields are final, since RN021 is taken from RS045.
		calcoloACE();

		// RN022 - col 1
		codice = "RN02200100000001";
		// Depends on coerenzaQuadri having run on TR earlier in this call.
		calcolato = L("TR00500100000001");

		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		// RN022 - col 2
		codice = "RN02200200000001";
		calcolato = L("TR00500200000001");

		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		codice = "RN02500100000001";

		// Any presence of RN025 col 1 is flagged, whatever its value.
		if (doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "3696", codice, S(codice));

		controllaSommeQuadroRO();
	}
	
	private void controllaSommeQuadroRO() {
		/*
		 * la somma della col. 12 dei righi RO010-RO018 non deve superare
		 * la somma della col. 2 dei righi RN001-RN011
		 */
		double calcolatoRO = 0.0;
		// Nothing is checked when RO is absent.
		if (doc.esisteQuadro("RO")) {
			double calcolatoRN = 0.0;
			int numMaxModRO = doc.dich.maxModuliDaQuadro("RO");
			for(int iMod = 0; iMod <= numMaxModRO; iMod++) {
				String mioModulo = Util.formNum(8, iMod + 1);
				for(int jriga = 10; jriga <= 18; jriga++) {
					calcolatoRO += D("RO" + Util.formNum(3, jriga) + "012" + mioModulo);
				}
			}
			for (int jriga = 1; jriga <=11; jriga++) {
				calcolatoRN += D(quadro + Util.formNum(3, jriga) + "002" + "00000001");
			}
			if (calcolatoRN < calcolatoRO) {
				DIA(d.getInf().WARNING_CONTROLLI,  "5257", "RN001001", "");
			}
		}
		
	}

	/**
	 * The code argument selects which RT column is summed over RT modules; any other code returns
	 * 0, as does a missing RT.
	 */
	private long calcoloPlusvalenza(String codice) {
		long plusvalenza = 0;

		if (doc.esisteQuadro("RT")) {
			int numMaxModRT = doc.dich.maxModuliDaQuadro("RT");
			for (int indmod = 1; indmod <= numMaxModRT; indmod++) {
				String mioModello = Util.formNum(8, indmod);

				if (codice.equals("RN007001"))
					plusvalenza += L("RT066001" + mioModello);
				if (codice.equals("RN012002") && L("RT061001" + mioModello) == 1)
					plusvalenza += L("RT068001" + mioModello);
				if (codice.equals("RN012003") && L("RT061001" + mioModello) != 1)
					plusvalenza += L("RT068001" + mioModello);

			}
		}
		return plusvalenza;
	}

	/**
	 * Sums col 3 of RM rows 1 to 6, 9 and 10 over every RM module; returns 0 without RM.
	 */
	private long calcoloTotaliRMReddito() {
		long	totaleReddito 	= 0;

		if (doc.esisteQuadro("RM")) {
			int numMaxModRM = doc.dich.maxModuliDaQuadro("RM");
			for (int indmod = 1; indmod <= numMaxModRM; indmod++) {
				String mioModello = Util.formNum(8, indmod);

				totaleReddito += L("RM001003" + mioModello) + 
						L("RM002003" + mioModello) +
						L("RM003003" + mioModello) +
						L("RM004003" + mioModello) +
						L("RM005003" + mioModello) +
						L("RM006003" + mioModello) +
						L("RM009003" + mioModello) +
						L("RM010003" + mioModello);
			}
		}

		return totaleReddito;
	}

	/**
	 * Sums col 4 of RM rows 1 to 6 only, over every RM module; returns 0 without RM.
	 */
	private long calcoloTotaliRMRitenute() {
		long totaleRitenute = 0;
		if (doc.esisteQuadro("RM")) {
			int numMaxModRM = doc.dich.maxModuliDaQuadro("RM");
			for (int indmod = 1; indmod <= numMaxModRM; indmod++) {
				String mioModello = Util.formNum(8, indmod);

				totaleRitenute += L("RM001004" + mioModello) + L("RM002004" + mioModello) + L("RM003004" + mioModello) + L("RM004004" + mioModello) + L("RM005004" + mioModello) + L("RM006004" + mioModello);
			}
		}
		return totaleRitenute;
	}

	/**
	 * RN021 col 1 is set to RS045 col 13. x is checked separately against RS045 col 12, and 5244
	 * is raised when x is smaller.
	 */
	private void calcoloACE() {
		String codice = "RN02100100000001";

		long ecc = 0;
		long x = 0;

		ecc = L("RS04501300000001");

		if (doc.esisteQuadro("RJ") && !doc.esisteQuadro("RF")){
			// With RJ alone, x is RS045 col 11 plus the larger of RJ015 col 1 and RS019.
			x = L("RS04501100000001") + Math.max(L("RJ01500100000001"), L("RS01900100000001"));
		}else{
			long f = doc.esisteQuadro("RF") ? 
					Math.max(L("RF06500100000001") + L("RJ01500100000001"), L("RS01900100000001")) : 0;
			long g = doc.esisteQuadro("RG") ? Math.max(L("RG03300100000001"), L("RS01900100000001")) : 0;
			// Otherwise x is RS045 col 11 minus RD016, the RF and RG terms and RH011. For example,
			// 1000 - (100 + 300 + 0 + 50) = 550, which must be at least RS045 col 12.
			x = L("RS04501100000001") - (L("RD01600100000001") + f + g + L("RH01100100000001"));
		}

		inserisciCampo(codice, ecc);

		if (x - L("RS04501200000001") < 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5244", codice, "", "");

		controllaUguaglianza(codice, ecc, d.getInf().BLOCCANTE_NO_BP);
	}
}
