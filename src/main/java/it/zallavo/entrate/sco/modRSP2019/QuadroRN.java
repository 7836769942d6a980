/*
 * Computes the expected value of each RN field from other quadri of the same document, stores it
 * with inserisciCampo and raises a DIA diagnostic when the value read with L for that field
 * differs. liquidaComponente drives the work in a fixed order: when the ASSISTENZA flag is set,
 * coerenzaQuadri first liquidates the related RS, RD–RH, RJ, RQ and TR sections. It then derives
 * RN001 to RN017, the ACE field and the RN022 fields, and ends with a check against quadro RO.
 * Field keys are built as quadro name, three-digit row, three-character column and an eight-digit
 * module number. The isSoggettoOperativo flag picks the formula for several rows.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.sco.modRSP2020.SezioneZoneFrancheUrbane_SP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2019.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.ImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2020.RV.Agevolazioni;
import it.zallavo.entrate.sco.modRedditi2019.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRN extends QuadroRiepilogativo {

	/**
	 * Set once in the constructor. It selects the formula for RN001001, RN002001 and
	 * RN014001/RN014002, decides whether RN013001 is computed, and is passed on to the
	 * zone-franche section.
	 */
	boolean isSoggettoOperativo;

	/**
	 * Passes the fixed quadro name "RN" to the superclass, so every this.quadro + row + column key
	 * in this class starts with "RN".
	 */
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isSoggettoOperativo) {
		super(d, doc, "RN", quadroDaLiquidare);
		this.isSoggettoOperativo = isSoggettoOperativo;
	}

	/**
	 * Writes 0.0 into 25 RN fields at module 1, so they have a value before liquidaComponente
	 * overwrites them. RN001001 and RN002001 are not among them.
	 */
	@Override
	protected void preliquidaComponente() {
		inserisciCampo(this.quadro + "003001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "004001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "004B01" + "00000001", 0.0);
		inserisciCampo(this.quadro + "004C01" + "00000001", 0.0);
		inserisciCampo(this.quadro + "004D01" + "00000001", 0.0);
		inserisciCampo(this.quadro + "005001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "006001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "006B01" + "00000001", 0.0);
		inserisciCampo(this.quadro + "007001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "007002" + "00000001", 0.0);
		inserisciCampo(this.quadro + "008001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "008B01" + "00000001", 0.0);
		inserisciCampo(this.quadro + "008T01" + "00000001", 0.0);
		inserisciCampo(this.quadro + "009001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "009002" + "00000001", 0.0);
		inserisciCampo(this.quadro + "012001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "012002" + "00000001", 0.0);
		inserisciCampo(this.quadro + "012003" + "00000001", 0.0);
		inserisciCampo(this.quadro + "013001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "014001" + "00000001", 0.0);
		inserisciCampo(this.quadro + "014002" + "00000001", 0.0);
		inserisciCampo(this.quadro + "017002" + "00000001", 0.0);
		inserisciCampo(this.quadro + "017003" + "00000001", 0.0);
		inserisciCampo(this.quadro + "017004" + "00000001", 0.0);
		inserisciCampo(this.quadro + "017013" + "00000001", 0.0);
	}
	
	/**
	 * Liquidates the sections and quadri that RN depends on and runs cross-quadro checks. It is
	 * called only from liquidaComponente, and only when the ASSISTENZA flag is set. Its order
	 * matters: RS and the RD–RH quadri are handled before the RJ ACE check, the RQ total and the
	 * TR totals, which read their fields.
	 */
	private void coerenzaQuadri() {
		// All four severity variables hold the same value. ctrlBloccante and ctrlConferma are the
		// ones handed to the subordinate quadri and used by the TR checks below.
		int rcAppoBloccante = 16;
		int rcAppoConferma = 16;
		int ctrlBloccante = 16;
		int ctrlConferma = 16;
		Sezione sez = null;
		sez = new RicercaCanoniConvenzionali(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"),
				1, 10, 10, 25, ((InfRedditi) d.getInf()).WARNING_CONTROLLI);
		sez.liquida();
		
		// True when at least one of RF, RG or RJ is present and B65 is not 23. The result is
		// passed to SezioneOperativita as its obligation flag.
		boolean obbligo_operativita = (doc.esisteQuadro("RF") || doc.esisteQuadro("RG")
				|| doc.esisteQuadro("RJ"))
				&& L("B65") != 23;

		// Any non-zero B72 counts as true.
		boolean isImpresaSociale = I("B72") != 0;
		
		// QUADRO RS
		sez = new SezioneOperativita(isImpresaSociale, d, doc, "RS", 11, obbligo_operativita, true, true);
		sez.liquida();

		Riga r = new RigaConservazioneDocumenti(d, doc, "RS", 40, "B28", true);
		r.liquida();

		
		r = new RigaDeduzioneACESP(d, doc, "RS", 45, doc.dich.maxModuliDaQuadro("RS"), true,
				rcAppoConferma);
		r.liquida();

		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 47, 47, "B69", false);
		sez.liquida();

		// SEZIONE IV - Investimenti in start-up innovative
		sez = new SezioneInvestimentiStartUp(d, doc, "RS", doc.dich.maxModuliDaQuadro("RS"), 121, 124,
				((InfRedditi) d.getInf()).CONFERMA);
		sez.liquida();

		sez = new AiutiDiStato(d, doc, 401, rcAppoConferma);
		sez.liquida();
		
		// Liquidates one RigaCampioneItalia for each RN module, from 1 up to the highest module
		// number of this quadro.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(this.quadro); indmod++) {
			Riga rigaCampione = new RigaCampioneItalia(d, doc, indmod, ctrlBloccante);
			rigaCampione.liquida();
		}

		// QUADRO RD
		if (doc.esisteQuadro("RD")) {
			// Each of RD through RH is liquidated only when it is present in the document.
			QuadroRD q = new QuadroRD(d, doc, "RD", ctrlBloccante, ctrlConferma);
			q.liquida();
		}

		// QUADRO RE
		if (doc.esisteQuadro("RE")) {
			QuadroRE q = new QuadroRE(d, doc, "RE", ctrlBloccante);
			q.liquida();
		}

		// QUADRO RF
		if (doc.esisteQuadro("RF")) {
			QuadroRF q = new QuadroRF(d, doc, "RF", ctrlBloccante, ctrlConferma);
			q.liquida();
		}

		// QUADRO RG
		if (doc.esisteQuadro("RG")) {
			QuadroRG q = new QuadroRG(d, doc, "RG", ctrlBloccante, ctrlConferma);
			q.liquida();
		}

		// QUADRO RH
		if (doc.esisteQuadro("RH")) {
			QuadroRH q = new QuadroRH(d, doc, "RH", ctrlBloccante);
			q.liquida();
		}

		// QUADRO RJ
		Quadro q = new ImpreseMarittime(d, doc, "RJ", "RJ", ((InfRedditi) d.getInf()).DATA_INIZIO,
				((InfRedditi) d.getInf()).DATA_FINE, ctrlBloccante);

		// Unlike RD–RH, ImpreseMarittime is built and liquidated even when the document has no RJ
		// quadro.
		q.liquida();

		// Runs only for RJ without RF. The taxable income is clamped at zero, and the ACE value is
		// the smaller of that income and RS045010. Example: RJ008 1000, RJ009 col 2 200, RJ012
		// 300, RJ013 100, others 0 give 800; with RS045010 at 500, ACE is 500 and RJ015001 must
		// equal it.
		if (!doc.esisteQuadro("RF") && doc.esisteQuadro("RJ")) {
			String quadro = "RJ";
			long redditoImponibile = Math.max(L(quadro + "008001" + "00000001") + L(quadro + "009002" + "00000001")
							+ L(quadro + "010001" + "00000001") + L(quadro + "011002" + "00000001")
							- L(quadro + "012001" + "00000001") - L(quadro + "013001" + "00000001"), 0);
			long ACE = Math.min(redditoImponibile, L("RS04501000000001"));
			if (L(quadro + "015001" + "00000001") != ACE) {
				// 5226
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5226", "RJ01500100000001", S("RJ01500100000001"), ACE);
			}

		}
		// Built with isSoggettoOperativo, so the RS rows 130–134 it handles follow the same
		// operative/non-operative split as RN.
		SezioneZoneFrancheUrbane_SP sezioneZoneFrancheUrbane_SP = new SezioneZoneFrancheUrbane_SP(d, doc, "RS",
				doc.dich.maxModuliDaQuadro("RS"), 130, 134, isSoggettoOperativo);
		sezioneZoneFrancheUrbane_SP.liquida();

		// imposta sostitutiva RQ005001 (3799): somma di RU007006 e RU404006 su tutti i moduli
		String codice = "RQ00500100000001";
		// Accumulated as a double over every RU module. It is compared with the long read by L, so
		// the comparison is numeric and not a string comparison.
		double calcolato = 0.0;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			calcolato = calcolato + D("RU" + "007006" + modulo) + D("RU" + "404006" + modulo);
		}
		// un totale negativo viene considerato zero
		if (calcolato < 0) calcolato = 0.0;
		if (L(codice) != calcolato) {
			// 3799
			DIA(((InfRedditi) d.getInf()).CONFERMA, "3799", codice, S(codice), calcolato);
		}

		// controlli quadro TR - confronto con i redditi dei quadri RF/RJ, RG e RH
		if (doc.esisteQuadro("TR")) {
			// Sums columns 1 and 2 of rows 2, 3 and 4 across all TR modules. Row 5 is left out,
			// since it receives the result below.
			long sommaPlusUnitaria = 0;
			long sommaPlusSosp = 0;
			int numMaxModTR = doc.dich.maxModuliDaQuadro("TR");
			for (int indmod = 1; indmod <= numMaxModTR; indmod++) {
				String moduloS = Util.formNum(8, indmod);
				// ciclo sulle righe 2-4 del modulo
				for (int riga = 2; riga < 5; riga++) {
					String rigaS = Util.formNum(3, riga);
					sommaPlusUnitaria = sommaPlusUnitaria
							+ L("TR" + rigaS + "001" + moduloS);
					sommaPlusSosp = sommaPlusSosp
							+ L("TR" + rigaS + "002" + moduloS);
				}
			}
			// The comparison income is RG034001 plus RH011002, plus RF066001 when RF exists or
			// RJ015002 otherwise.
			long altraSomma = L("RG03400100000001")
					+ L("RH01100200000001");
			if (doc.esisteQuadro("RF")) {
				altraSomma = altraSomma + L("RF06600100000001");
			} else {
				altraSomma = altraSomma + L("RJ01500200000001");
			}
			// Each TR total is capped by the comparison income and floored at zero. Example:
			// altraSomma 500 with unit sum 800 gives 500; altraSomma -50 gives 0.
			long sommaMinUnit = Math.max(0, Math.min(altraSomma,sommaPlusUnitaria));
			long sommaMinSosp = Math.max(0, Math.min(altraSomma,sommaPlusSosp));
			String TR005001_cod="TR00500100000001";
			String TR005002_cod="TR00500200000001";
			// The computed value is stored with inserisciCampo and checked with
			// controllaUguaglianza. A 1018 diagnostic is also raised below when L reads a
			// different value.
			inserisciCampo(TR005001_cod, sommaMinUnit);
			controllaUguaglianza(TR005001_cod, sommaMinUnit, ctrlBloccante);
			inserisciCampo(TR005002_cod, sommaMinSosp);
			controllaUguaglianza(TR005002_cod, sommaMinSosp, ctrlBloccante);

			if (sommaMinUnit!=L(TR005001_cod)) {
				// 1018
				DIA(ctrlBloccante, "1018", 
						TR005001_cod, S(TR005001_cod), sommaMinUnit);
			}
			if (sommaMinSosp!=L(TR005002_cod)) {
				// 1018
				DIA(ctrlBloccante, "1018", 
						TR005002_cod, S(TR005002_cod), sommaMinSosp);
			}
		}
	}
	
	@Override
	protected void liquidaComponente() {

		// These locals start at 0. A branch that assigns nothing leaves 0, and that 0 is what gets
		// stored and checked.
		long RN001001 = 0, RN003001 = 0, RN004001 = 0, RN004B01 = 0,
				RN004C01 = 0, RN004D01 = 0, RN005001 = 0, RN006001 = 0,
				RN006B01 = 0, RN007001 = 0, RN008001 = 0, RN008B01 = 0,
				RN008T01 = 0, RN009001 = 0, RN009002 = 0, RN012001 = 0,
				RN012002 = 0, RN012003 = 0, RN013001 = 0, RN014001 = 0,
				RN014002 = 0, RN017002 = 0, RN017003 = 0, RN017004 = 0;
		long A = 0;
		
		// coerenzaQuadri runs before any RN field is derived, so the sections it liquidates are
		// processed first.
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			coerenzaQuadri();

		long calcolato = 0;
		long importo = 0;
		long reddito = 0;
		// The default severity for diagnostics in this method. Many checks below use
		// BLOCCANTE_NO_BP instead.
		int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;

		String codice = "RN00100100000001";

		// se RS134001 e' valorizzato, RN001001 non puo' essere inferiore
		calcolato = L("RS13400100000001");
		// When RS134001 is non-zero, RN001001 is neither computed nor stored. It is only required
		// to be at least RS134001.
		if (calcolato != 0L) {
			if (L(codice) < calcolato) {
				// 5204
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5204", "RN00100100000001", S("RN00100100000001"), calcolato);
			}
		} else {
						
			// RF066001 - RJ015002
			if (doc.esisteQuadro("RF"))
				importo = L("RF06600100000001");
			else if (doc.esisteQuadro("RJ"))
				importo = L("RJ01500200000001");
			else
				importo = 0;
			// A starts from RF066001, or from RJ015002 when RF is absent, or 0. For a
			// non-operative subject with RF or RJ, RS020001 - RN010001 replaces it when RS020001
			// exceeds A + RN010001.
			A = importo;
			if (!isSoggettoOperativo && (doc.esisteQuadro("RF") || doc.esisteQuadro("RJ"))
					&& L("RS02000100000001") > A + L("RN01000100000001"))
				A = L("RS02000100000001") - L("RN01000100000001");

			// A loss is reduced by max(RD015001 - RH009001, 0) plus RH010001, and the result can
			// never go above zero. Example: A -1000, RD015001 300, RH009001 100, RH010001 200
			// gives -600. With A at -100 the sum is 300, so the result is 0.
			RN001001 = A < 0 ? Math.min(A + Math.max(L("RD01500100000001")
					- L("RH00900100000001"), 0) + L("RH01000100000001"), 0)
					: A;
			inserisciCampo(this.quadro + "001001" + "00000001", RN001001);
			if (L("RN00100100000001") != RN001001)
				DIA(rcAppo, "1018", "RN00100100000001", S("RN00100100000001"), RN001001);
		}

		// RN001005 must be empty whenever RN001001 is zero or positive.
		if (L("RN00100100000001") >= 0 && L("RN00100500000001") != 0)
			DIA(rcAppo, "5293", "RN00100500000001", "", "");

		// RN002001
		codice = "RN00200100000001";
		// RN002001 is derived only when RG exists. Without RG it is forced to 0 and any declared
		// value raises 1018.
		if (doc.esisteQuadro("RG")) {
			calcolato = L("RS13400200000001");

			// reinserisco il valore dichiarato
			inserisciCampo(codice, L(codice));

			// For the operative subject, A is RG034001 as it stands. Otherwise RS020001 - RN010001
			// is used when RS020001 exceeds RG034001 + RN010001.
			A = 0;
			//all'agricola: uguale al rigo precedente, senza detrarre RN1
			if (isSoggettoOperativo)
				A = L("RG03400100000001");
			else if (L("RS02000100000001") > L("RG03400100000001") + L("RN01000100000001"))
				A = L("RS02000100000001") - L("RN01000100000001");
			else
				A = L("RG03400100000001");
			// A non-negative A is stored as is. A negative A becomes min(A + RD015001 + RH010001,
			// 0); here, unlike RN001001, RH009001 is not subtracted.
			if (A >= 0) {
				inserisciCampo(codice, A);
				if (L(codice) != A) {
					// codice diagnostico diverso per il soggetto operativo
					if (isSoggettoOperativo) 	
						// 5294
						DIA(rcAppo, "5294", "RN00200100000001", S("RN00200100000001"), A);
					else
						// 5295
						DIA(rcAppo, "5295", "RN00200100000001", S("RN00200100000001"), A);
				}
			} else {
				calcolato = Math.min(A + L("RD01500100000001")
						+ L("RH01000100000001"), 0);
				inserisciCampo(codice, calcolato);
				if (L(codice) != calcolato)
					// 5297
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5297", "RN00200100000001",
							S("RN00200100000001"), calcolato);
			}

			/*
			 * Relativamente ai soggetti agrari non imprenditori e agli agricoltori
			 * esonerati, l'importo indicato nel rigo RS134002, in quanto ritenuto
			 * definitivo, deve essere riportato anche nel rigo RN002, senza
			 * possibilità di modifica.
			 */
			if (L("RS13400200000001") != 0) {
				// This check runs after the computed value has been stored. The value read with L
				// must not fall below RS134002.
				if (L(codice) < L("RS13400200000001"))
					// 5296
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5296", "RN00200100000001", S("RN00200100000001"),
							L("RS13400200000001"));
			}
		} else {
			inserisciCampo(codice, 0.00);
			if (L(codice) != 0)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RN00200100000001", S("RN00200100000001"), 0L);
		}

		// RN002001 - RN002005
		codice = "RN00200500000001";
		// RN002005 may not be 1 when RN002001 is zero or positive.
		if (L("RN00200100000001") >= 0 && L("RN00200500000001") == 1) {
			DIA(rcAppo, "5298", "RN00200500000001", "", "");
		}
		// RN003001 = RE021001, oppure max(RE021001, RS134004) se RS134004 e' valorizzato
		if (L("RS13400400000001")==0)
			RN003001=L("RE02100100000001");
		else
			RN003001=Math.max(L("RE02100100000001"), L("RS13400400000001"));
		// RN003001 is RE021001, or the larger of RE021001 and RS134004 when RS134004 is non-zero.
		inserisciCampo(this.quadro + "003001" + "00000001", RN003001);
		if (L("RN00300100000001") != RN003001)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00300100000001", S("RN00300100000001"), RN003001);

		// RN004001, RN004B01, RN004C01 and RN004D01 copy RA027 columns 11, 13, 12 and 14 of module
		// 1, in that order.
		RN004001 = L("RA02701100000001");
		inserisciCampo(this.quadro + "004001" + "00000001", RN004001);
		if (L("RN00400100000001") != RN004001)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00400100000001", S("RN00400100000001"), RN004001);

		RN004B01 = L("RA02701300000001");
		inserisciCampo(this.quadro + "004B01" + "00000001", RN004B01);
		if (L("RN004B0100000001") != RN004B01)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004B0100000001", S("RN004B0100000001"), RN004B01);

		RN004C01 = L("RA02701200000001");
		inserisciCampo(this.quadro + "004C01" + "00000001", RN004C01);
		if (L("RN004C0100000001") != RN004C01)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004C0100000001", S("RN004C0100000001"), RN004C01);

		RN004D01 = L("RA02701400000001");
		inserisciCampo(this.quadro + "004D01" + "00000001", RN004D01);
		if (L("RN004D0100000001") != RN004D01)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004D0100000001", S("RN004D0100000001"), RN004D01);

		RN005001 = L("RD01600200000001");
		inserisciCampo(this.quadro + "005001" + "00000001", RN005001);
		if (L("RN00500100000001") != RN005001)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00500100000001", S("RN00500100000001"), RN005001);

		// RN006001
		RN006001 = L("RB01300900000001");
		inserisciCampo(this.quadro + "006001" + "00000001", RN006001);
		if (L("RN00600100000001") != RN006001)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00600100000001", S("RN00600100000001"), RN006001);

		// RN006001 and RN006B01 copy RB013 columns 9 and 10.
		RN006B01 = L("RB01301000000001");
		inserisciCampo(this.quadro + "006B01" + "00000001", RN006B01);

		if (L("RN006B0100000001") != RN006B01)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN006B0100000001", S("RN006B0100000001"), RN006B01);

		// plusvalenze dei quadri RT
		long RT066001=0l;
		// The RT066001 total over all RT modules, plus RT087001, gives RN007001.
		RT066001=calcoloPlusvalenza("RN007001");

		RN007001 = RT066001 + L("RT08700100000001");
		inserisciCampo(this.quadro + "007001" + "00000001", RN007001);
		if (L("RN00700100000001") != RN007001)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00700100000001", S("RN00700100000001"), RN007001);

		// RN007002
		codice = "RN00700200000001";
		// RN007002 copies RT104001. Unlike its neighbours, a mismatch is raised with CONFERMA
		// severity.
		calcolato = L("RT10400100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			// 1017
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1017", codice, S(codice), calcolato);

		// RN008001
		codice = "RN00800100000001";
		// RS134003 replaces RH011002 only when it is positive and larger.
		RN008001 = L("RH01100200000001");
		if (L("RS13400300000001") > 0)
			RN008001 = Math.max(L("RH01100200000001"), L("RS13400300000001"));

		inserisciCampo(codice, RN008001);
		if (L(codice) != RN008001)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008001);

		// RN008B01
		codice = "RN008B0100000001";
		RN008B01 = L("RH01200100000001");
		inserisciCampo(codice, RN008B01);
		if (L(codice) != RN008B01)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008B01);

		// RN008T01
		codice = "RN008T0100000001";
		RN008T01 = L("RH01300100000001");
		inserisciCampo(codice, RN008T01);
		if (L(codice) != RN008T01)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008T01);

		// RN009001
		RN009001 = L("RL00300200000001") + L("RL01200100000001");
		// RN009001 and RN009002 each sum column 2 or 3 of RL003 with RL012001 or RL013001.
		inserisciCampo(this.quadro + "009001" + "00000001", RN009001);
		if (L("RN00900100000001") != RN009001)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900100000001", S("RN00900100000001"), RN009001);

		// RN009002
		RN009002 = L("RL00300300000001") + L("RL01300100000001");
		inserisciCampo(this.quadro + "009002" + "00000001", RN009002);
		if (L("RN00900200000001") != RN009002)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900200000001", S("RN00900200000001"), RN009002);

		// RN011001
		long sommaRM_reddito = calcoloTotaliRMReddito();
		// RN011001 and RN011002 are not stored. They are only required to be at least the RM
		// totals.
		if (L("RN01100100000001") < sommaRM_reddito)
			// 5223
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5223", "RN01100100000001", S("RN01100100000001"), sommaRM_reddito);

		// RN011002
		long sommaRM_ritenute = calcoloTotaliRMRitenute();
		if (L("RN01100200000001") < sommaRM_ritenute)
			// 5224
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5224", "RN01100200000001", S("RN01100200000001"), sommaRM_ritenute);

		// RN012001
		RN012001 = L("RQ02800100000001");
		// RN012001 copies RQ028001. RN012002 and RN012003 split the RT068001 total by whether
		// RT061001 equals 1.
		inserisciCampo(this.quadro + "012001" + "00000001", RN012001);
		if (L("RN01200100000001") != RN012001)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200100000001", S("RN01200100000001"), RN012001);

		// RN012002 dai quadri RT
		RN012002=calcoloPlusvalenza("RN012002");
		inserisciCampo(this.quadro + "012002" + "00000001", RN012002);
		if (L("RN01200200000001") != RN012002)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200200000001", S("RN01200200000001"), RN012002);

		// RN012003 dai quadri RT
		RN012003=calcoloPlusvalenza("RN012003");
		inserisciCampo(this.quadro + "012003" + "00000001", RN012003);
		if (L("RN01200300000001") != RN012003)
			// 1017
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200300000001", S("RN01200300000001"), RN012003);

		// RN013001
		if (!isSoggettoOperativo || doc.esisteCampo("RF05800100000001")
				|| doc.esisteCampo("RG02600100000001") || doc.esisteCampo("RH00700100000001")) {
			// The assignments override in sequence: RG replaces any RF/RJ result and RH replaces
			// everything before it. Example: with RF and RH both present, RN013001 is
			// min(RH007001, RH011002). If none of RF, RJ, RG or RH exists, it stays 0.
			if (doc.esisteQuadro("RF"))
				RN013001 = Math.max(
						L("RS02000100000001"),
						Math.min(L("RF05800100000001"),
								Math.max(0, L("RF06600100000001"))));
			else if (doc.esisteQuadro("RJ"))
				RN013001 = L("RS02000100000001");

			if (doc.esisteQuadro("RG"))
				RN013001 = Math.max(
						L("RS02000100000001"),
						Math.min(L("RG02600100000001"),
								Math.max(0, L("RG03400100000001"))));

			if (doc.esisteQuadro("RH"))
				RN013001 = Math.min(L("RH00700100000001"),
						L("RH01100200000001"));

			// A negative result is clamped to 0, and that 0 is what gets stored.
			if (RN013001 < 0)
				RN013001 = 0;
		}
		// An operative subject without RF058001, RG026001 or RH007001 skips the block above, so 0
		// is stored.
		inserisciCampo("RN01300100000001", RN013001);
		if (L("RN01300100000001") != RN013001)
			// 1018
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RN01300100000001", S("RN01300100000001"), RN013001);

		// RN014001
		long totPerditeSemplZFU = L("RS13400600000001")
				+ L("RS13400800000001");
		// Declared outside the branch because RN014002 subtracts it later. It stays 0 for
		// non-operative subjects.
		long PERDITE_SEM = 0;
		// Non-operative: when RS134002 is non-zero, the total of RS134006 and RS134008 gets the
		// smaller absolute value of RG034001 and RS020001 added, provided both are negative. When
		// RS134002 is 0, RN014001 stays 0.
		if (!isSoggettoOperativo) {

			if (L("RS13400200000001") != 0) {
				if (L("RG03400100000001") < 0 && L("RS02000100000001") < 0) {
					RN014001 = totPerditeSemplZFU
							+ Math.min(Math.abs(L("RG03400100000001")),
									Math.abs(L("RS02000100000001")));
				} else
					RN014001 = totPerditeSemplZFU;
			}
		} else {

			// C is how much of the RG034001 loss was absorbed, measured as its absolute value
			// minus that of a non-positive RN002001. It is subtracted from the usages.
			long B = L("RH00900100000001");
			long UTILIZZI = 0;
			long C = 0;

			if (L("RN00200100000001") <= 0)
				C = Math.abs(L("RG03400100000001"))
						- Math.abs(L("RN00200100000001"));

			// Example: RS134006+008 = 100, RH009001 50, RG028001 0, RG034001 0 give PERDITE_SEM
			// 150. With usages of 40, RN014001 = 110. If usages exceed the losses, the result is
			// 0.
			PERDITE_SEM = totPerditeSemplZFU + B + L("RG02800100000001");
			if (L("RG03400100000001") < 0 && L("RS13400200000001") != 0)
				PERDITE_SEM += Math.abs(L("RG03400100000001"));

			UTILIZZI = L("RD01500100000001") + L("RF06400100000001")
					+ L("RG03200100000001") + L("RH01000100000001") - C;

			RN014001 = Math.max(PERDITE_SEM - UTILIZZI, 0);

		}

		inserisciCampo("RN01400100000001", RN014001);
		if (L("RN01400100000001") != RN014001)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RN01400100000001", S("RN01400100000001"), RN014001);

		// RN014002
		long rn14_a = (L("RS13400500000001") + L("RS13400700000001"));

		// Locals for the ordinary-loss counterpart of RN014001. They mirror its structure, using
		// RF and RH column 2.
		long rn14_b = 0;
		long rn14_c = 0;
		long rn14_d = 0;
		long PERDITE_RH = 0;
		long PERDITE_ORD = 0;
		long UTILIZZI = 0;

		// Non-operative: RS134005 + RS134007 gets the smaller absolute value of RF066001 and
		// RS020001 added, but only when RS134001 is non-zero and both values are negative.
		if (!isSoggettoOperativo) {

			if (L("RS13400100000001") != 0 && L("RF06600100000001") < 0 && L("RS02000100000001") < 0) {
				RN014002 = rn14_a
						+ Math.min(Math.abs(L("RF06600100000001")),
								Math.abs(L("RS02000100000001")));
			} else
				RN014002 = rn14_a;

		} else {

			rn14_b = L("RH00900200000001");

			// rn14_d is computed only without RJ and when RN001001 is not positive: the absolute
			// RF066001 loss minus the absolute RN001001.
			if (!doc.dich.esisteQuadro("RJ") &&L("RN00100100000001") <= 0) 
				rn14_d = Math.abs(L("RF06600100000001"))
						- Math.abs(L("RN00100100000001"));


			PERDITE_ORD = rn14_a + rn14_b + L("RF06000100000001");

			if (L("RF06600100000001") < 0 && L("RS13400100000001") != 0)
				PERDITE_ORD += Math.abs(L("RF06600100000001"));

			// PERDITE_SEM from the RN014001 step is subtracted here, so the two computations must
			// stay in this order. The usages are floored at zero before being subtracted from
			// PERDITE_ORD.
			UTILIZZI = Math.max(L("RD01500100000001") + L("RF06400100000001") + L("RG03200100000001")
							+L("RH01000100000001") - rn14_d - rn14_c -
					PERDITE_SEM,0);

			// perdite non compensate: PERDITE_ORD - UTILIZZI,
			// con il vincolo che non può essere negativo
			RN014002 = Math.max(PERDITE_ORD - UTILIZZI, 0);

		}

		inserisciCampo("RN01400200000001", RN014002);
		if (L("RN01400200000001") != RN014002)
			// 1018
			DIA(d.getInf().CONFERMA, "1018", "RN01400200000001", S("RN01400200000001"), RN014002);

		// controllo RN014003
		if (L("RN01400300000001") > L("RN01400100000001"))
			// 1415
			DIA(d.getInf().BLOCCANTE_NO_BP, "1415", "RN01400300000001", "", "");

		// controllo RN014004
		if (L("RN01400400000001") > L("RN01400200000001"))
			// 1416
			DIA(d.getInf().BLOCCANTE_NO_BP, "1416", "RN01400400000001", "", "");

		// RN014005
		if (L("RS13400400000001") != 0) {

			// RN014005 is computed and stored only when RS134004 is non-zero: RS134009 plus the
			// absolute value of a negative RE021001.
			long RN014005 = 0;
			if (L("RE02100100000001") < 0)
				RN014005 = L("RS13400900000001")
						+ Math.abs(L("RE02100100000001"));
			else
				RN014005 = L("RS13400900000001");
			inserisciCampo("RN01400500000001", RN014005);
			if (L("RN01400500000001") != RN014005) {
				// 5299
				DIA(rcAppo, "5299", "RN01400500000001", "", RN014005);
			}
		}

		// RN017002
		long calcolo = 0;
		// Each RP module is scanned over rows 1 to 30. Column 2, 3 or 6 is summed directly into
		// RN017002, RN017003 and RN017009.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int r = 1; r <= 30; r++) {
				String riga = Util.formNum(3, r);
				calcolo += L("RP" + riga + "002" + mioModello);
			}
		}

		RN017002 = calcolo;
		inserisciCampo("RN01700200000001", RN017002);
		if (L("RN01700200000001") != RN017002)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", "RN01700200000001", S("RN01700200000001"), RN017002);

		// RN017003
		calcolo = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int r = 1; r <= 30; r++) {
				String riga = Util.formNum(3, r);
				calcolo += L("RP" + riga + "003" + mioModello);
			}
		}
		RN017003 = calcolo;
		inserisciCampo("RN01700300000001", RN017003);
		if (L("RN01700300000001") != RN017003)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", "RN01700300000001", S("RN01700300000001"), RN017003);

		// RN017004
		calcolo = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int r = 1; r <= 30; r++) {
				String riga = Util.formNum(3, r);
				// Column 5 is routed by the value in column 4: values 1 through 5 feed RN017004
				// through RN017008. Rows with any other column-4 value contribute to none of them.
				long vAppo = L("RP" + riga + "004" + mioModello);
				if (vAppo == 1)
					calcolo += L("RP" + riga + "005" + mioModello);
			}
		}
		RN017004 = calcolo;
		inserisciCampo("RN01700400000001", RN017004);
		if (L("RN01700400000001") != RN017004)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", "RN01700400000001", S("RN01700400000001"), RN017004);

		calcolo = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int r = 1; r <= 30; r++) {
				String riga = Util.formNum(3, r);
				long vAppo = L("RP" + riga + "004" + mioModello);
				if (vAppo == 2)
					calcolo += L("RP" + riga + "005" + mioModello);
			}
		}
		inserisciCampo("RN01700500000001", calcolo);
		if (L("RN01700500000001") != calcolo)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", "RN01700500000001", S("RN01700500000001"), calcolo);

		calcolo = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int r = 1; r <= 30; r++) {
				String riga = Util.formNum(3, r);
				long vAppo = L("RP" + riga + "004" + mioModello);
				if (vAppo == 3)
					calcolo += L("RP" + riga + "005" + mioModello);
			}
		}
		inserisciCampo("RN01700600000001", calcolo);
		if (L("RN01700600000001") != calcolo)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", "RN01700600000001", S("RN01700600000001"), calcolo);

		calcolo = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int r = 1; r <= 30; r++) {
				String riga = Util.formNum(3, r);
				long vAppo = L("RP" + riga + "004" + mioModello);
				if (vAppo == 4)
					calcolo += L("RP" + riga + "005" + mioModello);
			}
		}
		inserisciCampo("RN01700700000001", calcolo);
		if (L("RN01700700000001") != calcolo)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", "RN01700700000001", S("RN01700700000001"), calcolo);

		calcolo = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int r = 1; r <= 30; r++) {
				String riga = Util.formNum(3, r);
				long vAppo = L("RP" + riga + "004" + mioModello);
				if (vAppo == 5)
					calcolo += L("RP" + riga + "005" + mioModello);
			}
		}
		inserisciCampo("RN01700800000001", calcolo);
		if (L("RN01700800000001") != calcolo)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", "RN01700800000001", S("RN01700800000001"), calcolo);

		// RN017009
		calcolo = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int r = 1; r <= 30; r++) {
				String riga = Util.formNum(3, r);
				calcolo += L("RP" + riga + "006" + mioModello);
			}
		}
		inserisciCampo("RN01700900000001", calcolo);
		if (L("RN01700900000001") != calcolo)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", "RN01700900000001", S("RN01700900000001"), calcolo);

		// RN017025
		codice = "RN01702500000001";

		// RS124001 --> RN017025
		calcolato = L("RS12400100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		// Agevolazioni is liquidated on this quadro before calcoloACE and the RN022 copies run.
		Sezione sez = new Agevolazioni(d, doc, quadro, 1L, 19);
		sez.liquida();

		calcoloACE();

		// RN022001
		codice = "RN02200100000001";
		// RN022001 and RN022002 copy TR005001 and TR005002, the totals that coerenzaQuadri derives
		// when it runs.
		calcolato = L("TR00500100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		// RN022002
		codice = "RN02200200000001";

		calcolato = L("TR00500200000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			// 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		// RN024001
		codice = "RN02400100000001";
		// RN024001 may not exceed 65000.00.
		controllaMinoreUguale(codice, 65000.00,
				d.getInf().BLOCCANTE_NO_BP);
		
		// The RO consistency check runs last, after all RN values have been stored.
		controllaSommeQuadroRO();

	}

	/*
	 * controllare congruenza del campo RN.001002 con l'ammontare esposto nel 
	 * quadro RO, relativamente agli importi complessivamente assoggettati a 
	 * tassazione ordinaria
	 */
	private void controllaSommeQuadroRO() {
		// Sums column 12 of RO rows 10–18 over the RO modules, and column 2 of RN rows 1–11 in
		// module 1. It warns with 5257 when the RN total is the smaller one. Nothing happens
		// without RO.
		double calcolatoRO=0d;
		double calcolatoRN=0d;
		if (doc.esisteQuadro("RO")) { 
			int numMaxModRO = doc.dich.maxModuliDaQuadro("RO");
			for (int iMod=0; iMod<=numMaxModRO; iMod++) {
				String mioModulo = Util.formNum(8, iMod+1);
				for (int jriga=10; jriga<=18; jriga++)
					calcolatoRO=calcolatoRO + 
					D("RO"+Util.formNum(3, jriga)+"012"+mioModulo);
			}
			for (int jriga=1; jriga<=11; jriga++)
				calcolatoRN=calcolatoRN + 
				D(quadro+Util.formNum(3, jriga)+"002"+"00000001");
			if (calcolatoRN<calcolatoRO)	
				DIA(d.getInf().WARNING_CONTROLLI, "5257", "RN001001", "");
		}
	}

	/*
	 * calcolare la plusvalenza/minusvalenza complessiva, realizzata da soggetti non esercenti attività d'impresa
	 */
	private long calcoloPlusvalenza(String codice) {
		// The codice argument only selects which RT sum to build; any other string yields 0. It
		// returns 0 when there is no RT quadro. The keys here have no row/column split: "RT066001"
		// or "RT068001" is followed directly by the module number.
		long plusvalenza=0l; 
		if (doc.esisteQuadro("RT")) {
			int numMaxModRT = doc.dich.maxModuliDaQuadro("RT");
			for (int indmod=1; indmod<=numMaxModRT; indmod++) {
				String mioModello=Util.formNum(8, indmod);
				// riporto in RN007 la plusvalenza derivante dai quadri RT
				if (codice.equals( "RN007001"))
					plusvalenza=plusvalenza+L("RT066001"+mioModello);
				// riporto in RN.012002 la plusvalenza dei moduli con RT061001 pari a 1
				if (codice.equals( "RN012002") && L("RT061001"+mioModello)==1)
					plusvalenza=plusvalenza+L("RT068001"+mioModello);
				// riporto in RN.012003 la plusvalenza dei moduli con RT061001 diverso da 1
				if (codice.equals( "RN012003") && L("RT061001"+mioModello)!=1)
					plusvalenza=plusvalenza+L("RT068001"+mioModello);	
			}
			return plusvalenza;			
		}
		else
			return plusvalenza;
	}


	/*
	 * calcolare la somma dei totali di tutte le colonne 3 
	 * (calcolare quindi la sommatoria RM001003 (prima colonna) + RM002003 (seconda) + 
	 * RM003003 (terza) + RM004003 (quarta) + RM005003 (quinta) + RM006003 (sesta) + 
	 * RM009003 (nona) + RM010003 (decima) da tutti i quadri RM)
	 * da confrontare con il campo RN.011001 
	 */
	private long calcoloTotaliRMReddito() {
		// Adds column 3 of RM rows 1–6, 9 and 10 over every RM module, and returns 0 without RM.
		long totaleReddito=0l; 
		if (doc.esisteQuadro("RM")) {
			int numMaxModRM = doc.dich.maxModuliDaQuadro("RM");
			for (int indmod=1; indmod<=numMaxModRM; indmod++) {
				String mioModello=Util.formNum(8, indmod);
				totaleReddito=totaleReddito+
						L("RM001003"+mioModello)+	
						L("RM002003"+mioModello)+
						L("RM003003"+mioModello)+
						L("RM004003"+mioModello)+
						L("RM005003"+mioModello)+
						L("RM006003"+mioModello)+
						L("RM009003"+mioModello)+
						L("RM010003"+mioModello);
			}
			return totaleReddito;
		} else
			return totaleReddito;
	}

	/*
	 * calcolare la somma dei totali di tutte le colonne 4 
	 * (sommatoria RM001004 (prima colonna) + RM002004 (seconda) + RM003004 (terza) +
	 * RM004004 (quarta) + RM005004 (quinta) + RM006004 (sesta) da tutti i quadri RM)
	 * da confrontare con il campo RN.011002 
	 */
	private long calcoloTotaliRMRitenute() {
		// Adds column 4 of RM rows 1–6 over every RM module, and returns 0 without RM. The caller
		// uses it as a lower bound for RN011002.
		long totaleRitenute=0l; 
		if (doc.esisteQuadro("RM")) {
			int numMaxModRM = doc.dich.maxModuliDaQuadro("RM");
			for (int indmod=1; indmod<=numMaxModRM; indmod++) {
				String mioModello=Util.formNum(8, indmod);
				totaleRitenute=totaleRitenute+
						L("RM001004"+mioModello)+	
						L("RM002004"+mioModello)+
						L("RM003004"+mioModello)+
						L("RM004004"+mioModello)+
						L("RM005004"+mioModello)+
						L("RM006004"+mioModello);
			}
			return totaleRitenute;
		} else
			return totaleRitenute;
	}

	/**
	 * RN021001 always receives RS045013. x is a separate amount, checked against RS045012 only.
	 * Example: RS045011 1000, RD016001 100, f 300, no RG and no RH give x = 600; with RS045012 at
	 * 700 the difference is negative and 5244 is raised.
	 */
	private void calcoloACE() {
		// RN021001
		String codice = "RN02100100000001";

		long ecc = 0;
		long x = 0;

		// eccedenza ACE da RS045013
		ecc = L("RS04501300000001");

		// With RJ but no RF, x adds the larger of RJ015001 and RS019001 to RS045011. In the other
		// branch, the RD, RF+RJ, RG and RH amounts are subtracted instead.
		if (doc.esisteQuadro("RJ") && !doc.esisteQuadro("RF"))
			x = L("RS04501100000001")
					+ (Math.max(L("RJ01500100000001"), L("RS01900100000001")));
		else {
			long f = 0L, g = 0L;
			if (doc.esisteQuadro("RF"))
				f = Math.max(L("RF06500100000001") + L("RJ01500100000001"),
						L("RS01900100000001"));

			if (doc.esisteQuadro("RG"))
				g = Math.max(L("RG03300100000001"), L("RS01900100000001"));

			x = L("RS04501100000001")
					- (L("RD01600100000001") + f + g + L("RH01100100000001"));
		}

		// The stored value is ecc, the RS045013 copy. controllaUguaglianza then compares RN021001
		// with it using blocking severity.
		inserisciCampo(codice, ecc);
		if (x - L("RS04501200000001") < 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5244", codice, "", "");
		controllaUguaglianza(codice, ecc, d.getInf().BLOCCANTE_NO_BP);

	}
	

}
