package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Controllo congruenza per quadro VF
	 * 
	 * @param rcAssistenza  -codice di errore usato per l'assistenza sul sistema 0
	 * @param modulo        -numero del modulo
	 * @return -codice di errore uscita
	 */
	private int liquidaCongruenzaModuloVF(int rcAssistenza, String modulo) {
		// Sezione congruenza dati inseriti
		// Inizializzo il codice di errore warning in uscita per errori di congruità bloccanti/sbloccabili
		int rcDgn = codGravConferma;
		// On system 0 the assistance code replaces the blocking severity, and the computed fields
		// are cleared before any check writes them again.
		if (d.getInf().currentSystem == 0) {
			// Sul sistema 0 si usa il codice dell'assistenza
			rcDgn = rcAssistenza;
			// Azzero tutti i calcolati
			azzeraCalcolatiVF(modulo);
		}
		// Formatto a 8 il numero del modulo
		String nMod = Util.formNum(8, modulo);
		// Numero di riga formattato a 3
		String nRiga = "";
		// Inizializzo le variabili di lavoro
		int rc = 0;
		String codice = "";
		long dichiarato = 0;   // Valore dichiarato (dal contribuente)
		long calcolato = 0;   // Valore calcolato

		// Inizializzo l'array delle percentuali per i controlli sulle imposte
		double[] percenEsenz1 = { 2.0, 4.0, 5.0, 6.0, 7.3, 7.5, 7.65, 7.95, 8.3, 8.5, 8.8, 10, 12.3, 22 };
		long totaleImponibile = 0;
		long totaleImposta = 0;
		// Inizializzo le righe da controllare
		int r_iniz, r_fin;
		r_iniz = 1;
		r_fin = 14;

		// Controllo congruità per ogni rigo dal VF001 al VF014
		for (int x=r_iniz; x<=r_fin; x++) {
			nRiga = Util.formNum(3, x);
			// Totale Imponibile colonna 1
			totaleImponibile += L("VF" + nRiga + "001" + nMod);
			// Index x-1 pairs row 1 with 2.0 and row 14 with 22. The array needs exactly 14
			// entries to match rows 1 to 14.
			rc = controllaImposta(rc, "VF",  x, nMod, percenEsenz1[x-1]);
			// Totale Imposta colonna 2
			totaleImposta += L("VF" + nRiga + "002" + nMod);
		}
		// VF015001 ammesso solo se presente il quadro VC
		codice = "VF015001" + modulo;
		// The field name built here uses the raw module number, not the eight-digit nMod used by
		// most other checks.
		if (dich.esisteCampo(codice) && !dich.esisteQuadro("VC")) {
			if (d.getInf().currentSystem == 0) {
				rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3329",
						codice, "", "");
			} else {
				rc = d.DIA(rc, 16, codFiscDichiarante, "3329",
						codice, "", "");
			}
		}
		// Rigo 17: la colonna 1 non deve essere inferiore alla colonna 2
		codice = "VF017001" + modulo;
		if (L(codice) < L("VF017002" + nMod)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3318",
					codice, "", "");
		}

		// Rigo 21: la colonna 1 non deve essere inferiore alla colonna 2
		codice = "VF021001" + nMod;
		if (L(codice) < L("VF021002" + nMod)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3318",
					codice, "", "");
		}

		// Rigo 23 totale imponibili VF023001
		codice = "VF023001" + nMod;
		calcolato = 0;
		// Aggiungo gli imponibili dei righi da 15 a 21
		for (int x=15; x<22; x++) {
			totaleImponibile += L("VF" + Util.formNum(3, x) + "001" + nMod);
		}
		// Sottraggo VF022001 e aggiungo VF016002
		totaleImponibile = (totaleImponibile - L("VF022001" + nMod)) + L("VF016002" + nMod);
		// inserisciCampo comes before the field is read back, so on some systems the declared
		// value may already equal the computed one; the comparison then catches only cases where
		// the stored value differs.
		inserisciCampo(codice, totaleImponibile);
		dichiarato = L(codice);
		if (dichiarato != totaleImponibile) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, totaleImponibile);
		}

		// Rigo 23 totale imposta
		codice = "VF023002" + nMod;
		// Calcolo l'imposta
		calcolato = totaleImposta;
		inserisciCampo(codice, calcolato);
		dichiarato = L(codice);
		if (dichiarato != calcolato) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, calcolato);
		}

		// Rigo 25: rigo 23 colonna 2 più rigo 24 colonna 2
		codice = "VF025002" + nMod;
		// At this point dichiarato holds the value read back from VF023002, so rig 25 builds on
		// the stored rig 23 value rather than on the raw sum.
		calcolato = dichiarato + L("VF024002" + nMod);
		inserisciCampo(codice, calcolato);
		dichiarato = L(codice);
		if (dichiarato != calcolato) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, calcolato);
		}

		// VF026002 ammesso solo se presente VJ009002
		codice = "VF026002" + modulo;
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VJ009002" + modulo)) {
			rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3385",
					codice, "", "");
		}
		// VF026006 ammesso solo se presente VJ001002
		codice = "VF026006" + modulo;
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VJ001002" + modulo)) {
			rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3386",
					codice, "", "");
		}

		// Riga VF027, controllo coerenza somma colonne 1-2-3-4 rispetto alla VF023001
		codice = "VF027   " + nMod;
		String valoreAttiv = S("VA002001" + modulo);

		// Verifico se il codice attività non supera 032200
		boolean isMacroSettoreA = Util.esisteCodAtt(valoreAttiv) && (Integer.parseInt(valoreAttiv) <= Integer.parseInt("032200"));

		calcolato = 0;
		boolean rigoCompilato = false;
		long valoreColonna = 0;
		for (int j=1; j< 5; j++) {
			valoreColonna = L("VF02700" + j + nMod);
			calcolato += valoreColonna;
			// rigoCompilato turns true if any of the four columns is non-zero; it decides whether
			// a mismatch with VF023001 is error 3330 or 3358.
			if (valoreColonna != 0 && !rigoCompilato) {
				rigoCompilato = true;
			}
		}
		// A row left entirely blank is reported only when the activity code is above 032200 or is
		// not a valid activity code.
		if (L("VF023001" + nMod) != calcolato) {
			if (rigoCompilato) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3330",
						codice, calcolato, L("VF023001" + nMod));
			} else {
				// Rigo non compilato: segnalo solo se il codice attività supera 032200
				if (!isMacroSettoreA) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3358",
							codice, "", "");
				}
			}
		}

		// Rigo 30 - Controllo formale del rigo (al massimo 1 casella spuntata)
		boolean[] caselleMetodo = new boolean[10];

		// Conto quante caselle sono state spuntate
		int numCaselle = 0;
		for (int i=1; i<=10; i++) {
			// caselleMetodo[i-1] holds box i, so index 2 is box 3 and index 7 is box 8 in the
			// checks below.
			caselleMetodo[i - 1] = dich.esisteCampo("VF030" + Util.formNum(3, i) + nMod);
			// Se la casella i-esima è stata spuntata incremento il contatore
			if (caselleMetodo[i - 1]) {
				numCaselle++;
			}
		}
		// Se è stata spuntata più di una casella emette errore
		if (numCaselle > 1) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3189",
					"VF030   " + nMod, "", "");
		}

		// Casella 2 incompatibile con VF061001
		codice = "VF030002" + nMod;
		if (caselleMetodo[1] && dich.esisteCampo("VF061001" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3240",
					codice, "", "");
		}

		// Casella 3 incompatibile con il rigo VF060
		codice = "VF030003" + nMod;
		if (caselleMetodo[2] && dich.esisteQuadroRigaModello("VF", "060", nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3241",
					codice, "", "");
		}

		// Casella 7 incompatibile con VF062001
		codice = "VF030007" + nMod;
		if (caselleMetodo[6] && dich.esisteCampo("VF062001" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3254",
					codice, "", "");
		}

		// Righi da 31 a 37 compilati senza casella 3 spuntata
		boolean esisteSezOperazioniEsenti = false;
		for (int x=31; x<38; x++) {
			if (dich.esisteQuadroRigaModello("VF", Util.formNum(3, x), nMod)) {
				esisteSezOperazioniEsenti = true;
				break;
			}
		}

		if (esisteSezOperazioniEsenti && !caselleMetodo[2]) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3192",
					"VF      " + nMod, "", "");
		}

		// Al massimo una sottosezione compilata
		// Riga Occasionali
		boolean esisteImponibiliOccasionali = dich.esisteCampo("VF031002" + nMod);
		// Index 0 covers row 31, with column 1 or occasional taxable amounts; indexes 1 and 2
		// cover rows 32 and 33; index 3 covers any of rows 34 to 36.
		boolean [] esisteSottosezione = new boolean [4];
		esisteSottosezione[0] = dich.esisteCampo("VF031001" + nMod) || esisteImponibiliOccasionali;
		esisteSottosezione[1]  = dich.esisteCampo("VF032001" + nMod);
		esisteSottosezione[2] = dich.esisteCampo("VF033001" + nMod);
		esisteSottosezione[3] = false;
		for (int x=34; x<37; x++) {
			if (dich.esisteQuadroRigaModello("VF", Util.formNum(3, x), nMod)) {
				esisteSottosezione[3] = true;
				break;
			}
		}

		int numSottosezioni = 0;
		for (int y=0; y<esisteSottosezione.length; y++) {
			if (esisteSottosezione[y]) numSottosezioni++;
			// Counting stops at the second subsection found, so error 3196 is raised only once.
			// numSottosezioni then stays at 2 and blocks the VF037001 check.
			if (numSottosezioni > 1) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3196",
						"VF      " + nMod, "", "");
				break;
			}
		}

		rc = controlloImponibileImposta("VF031", nMod, 1, 2, rc);

		// Rigo Prorata
		if (!esisteSottosezione[0] && !esisteSottosezione[1] && !esisteSottosezione[2] && caselleMetodo[2]) {
			codice = "VF034010" + modulo;
			double volumeAffari = D("VE050001" + modulo) + D("VF034005" + modulo) + D("VF034006" + modulo);
			double numeratore = volumeAffari - D("VF034008" + modulo) + D("VF034001"  + modulo)
					+ D("VF034007" + modulo) + D("VF034009" + modulo)
					- (D("VE033001" + modulo) - D("VF034004" + modulo));
			double denominatore = volumeAffari - D("VF034008" + modulo)
					- D("VF034002" + modulo) - D("VF034003" + modulo);
			// If either the numerator or the denominator is zero, the percentage is 0 and no
			// division happens, so a zero volume never yields NaN or Infinity.
			double pro_rata = (denominatore != 0 && numeratore != 0 ) ? (numeratore / denominatore) * 100 : 0;
			// Adding .499 and truncating the decimal text rounds to the nearest integer, with
			// exact halves rounding down: 62.5 gives "62.999", so 62, while 62.6 gives "63.099",
			// so 63.
			String strPr = String.valueOf(pro_rata + .499);
			int index = strPr.indexOf(".");
			calcolato = (index == -1) ? Integer.parseInt(strPr) : Integer.parseInt(strPr.substring(0, index));

			// The pro rata is clamped to 0..100 before it is stored, so a negative numerator gives
			// 0 and a numerator above the denominator gives 100.
			if (calcolato > 100) calcolato = 100;
			calcolato = Math.max(0, calcolato);
			inserisciCampo(codice, calcolato);
			dichiarato = L(codice);
			// A difference of one unit is tolerated because the declared percentage may round
			// differently from the .499 rule.
			if (Math.abs(calcolato - dichiarato) > 1) {
				rc = d.DIA(rc, rcDgn, codFiscDichiarante, "1018", codice,
						dichiarato, calcolato);
			}
		}

		// VF035001 ammesso solo se presente VF015001
		codice = "VF035001" + nMod;
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VF015001" + nMod)){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3288",
					codice, "", "");
		}

		// Controllo VF037001, solo se compilata al massimo una sottosezione
		if (numSottosezioni<=1) {
			codice = "VF037001" + nMod;
			if (esisteImponibiliOccasionali) {
				calcolato = L("VF031002" + nMod);
				inserisciCampo(codice, calcolato);
				dichiarato = L(codice);
				if (dichiarato != calcolato) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3206",
							codice, dichiarato, calcolato);
				}
			} else if (!esisteSottosezione[1]  && !esisteSottosezione[2] ) {
				// The computed VF037001 is VF025002 plus VF035001 minus VF036001, taken at the
				// pro-rata percentage from VF034010; VF035001 is then subtracted and VF036001
				// added back, all in full. For example, 1000 + 100 - 50 at 80% gives 840, and 840
				// - 100 + 50 = 790.
				calcolato = Math.round((L("VF025002" + nMod)+ L("VF035001" + nMod) - L("VF036001" + nMod) )
						* L("VF034010" + nMod) / 100.0 - L("VF035001" + nMod) + L("VF036001" + nMod));
				inserisciCampo(codice, calcolato);
				dichiarato = L(codice);
				if (Math.abs(dichiarato-calcolato) > 1) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
							dichiarato, calcolato);
				}
			} else {
				// When row 32 or 33 is filled, VF037001 must be zero.
				inserisciCampo(codice, 0);
				dichiarato = L(codice);
				if (dichiarato != 0) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3331", codice,
							dichiarato, "");
				}
			}
		}

		// Righi da 38 a 55 compilati senza casella 8 spuntata
		boolean esisteSezImpreseAgricole = false;
		for (int x=38; x<=55; x++) {
			if (dich.esisteQuadroRigaModello("VF", Util.formNum(3, x), nMod)) {
				esisteSezImpreseAgricole = true;
				break;
			}
		}

		if (esisteSezImpreseAgricole && !caselleMetodo[7]) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3195",
					"VF      " + nMod, "", "");
		}

		// Controllo congruità imponibile e imposta del rigo 38
		rc = controlloImponibileImposta("VF038", nMod, 1, 2, rc);

		// Percentuali per i controlli sulle imposte dei righi da 39 a 50
		double[] percenEsenz2 = {2, 4, 6, 7.3, 7.5, 7.65, 7.95, 8.3, 8.5, 8.8, 10, 12.3};

		totaleImponibile = 0;
		totaleImposta = 0;

		// Inizializzo le righe da controllare
		r_iniz = 39;
		r_fin = 50;

		// Controllo congruità per ogni rigo dal VF039 al VF050
		for (int x=r_iniz; x<=r_fin; x++) {
			nRiga = Util.formNum(3, x);
			// Totale Imponibile colonna 1
			totaleImponibile += L("VF" + nRiga + "001" + nMod);
			// Index x-39 pairs row 39 with 2 and row 50 with 12.3. The array needs 12 entries to
			// match rows 39 to 50.
			rc = controllaImposta(rc, "VF",  x, nMod, percenEsenz2[x-39]);
			// Totale Imposta colonna 2
			totaleImposta += L("VF" + nRiga + "002" + nMod);
		}

		// Aggiungo l'imposta del rigo VF051 colonna 2
		totaleImposta += L("VF051002" + nMod);

		// Riga 52 Controllo congruità del totale imponibili
		codice = "VF052001" + nMod;
		inserisciCampo(codice, totaleImponibile);
		dichiarato = L(codice);
		if (dichiarato != totaleImponibile) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, totaleImponibile);
		}

		// Riga 52 Controllo congruità del totale imposta
		codice = "VF052002" + nMod;
		inserisciCampo(codice, totaleImposta);
		dichiarato = L(codice);
		if (dichiarato != totaleImposta) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, totaleImposta);
		}

		codice = "VF053002" + nMod;
		// Se è compilato VF053002 deve essere compilato anche VF038002
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VF038002" + nMod)) {
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3353",
					codice, "", "");
		}

		// Controllo VF054002 - Se la colonna 2 e' valorizzata deve essere presente almeno uno dei righi VE030, VE031, VE032
		codice = "VF054002" + modulo;
		if (dich.esisteCampo(codice) && dich.contaValorizzati(new String[] {"VE030001" + modulo, "VE031001" + modulo,
				"VE032001" + modulo}) == 0) {
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3354",
					codice, "", "");
		}

		// Riga 55 Controllo congruità del totale complessivo - colonna 2
		codice = "VF055002" + nMod;
		calcolato = (L("VF052002" + nMod))
				+ (L("VF053002" + nMod))
				+ (L("VF054002" + nMod));
		inserisciCampo(codice, calcolato);
		dichiarato = L(codice);
		if (dichiarato != calcolato) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, calcolato);
		}

		// Controlli per i righi da 60 a 62
		codice = "VF060";
		// Se entrambe le colonne sono compilate
		if (I(codice + "001" + nMod) != 0 && I(codice + "002" + nMod) != 0) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3207",
					codice + "   " + nMod, "", "");
		}

		// Rigo 62 controllo congruita' formale
		rc = controlloImponibileImposta("VF062", nMod, 1, 2, rc);

		// Il rigo VF062 non deve essere compilato se è spuntata una casella del rigo 30 diversa dalla 8
		for (int i=0; i<10; i++) {
			// Box 8 (index 7) is the only box that allows row 62; the first other ticked box
			// reports the error once and ends the loop.
			if (i != 7 && caselleMetodo[i] &&
					dich.esisteQuadroRigaModello("VF062" + modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3355",
						"VF062001" + nMod, "", "");
				break;
			}
		}

		// Controllo dei righi VF070 e VF071
		codice = "VF070002" + nMod;
		// Whenever VF060002 is present, VF070002 must be zero, whatever the boxes say.
		if (dich.esisteCampo("VF060002" + modulo)) {
			calcolato = 0;
			inserisciCampo(codice, calcolato);
			dichiarato = L(codice);
			if (dichiarato != calcolato) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3360",
						codice, dichiarato, calcolato);
			}
		} else {
			// With two or more boxes ticked, VF071002 is not checked, since 3189 has already been
			// raised.
			if (numCaselle<=1) {
				calcolato = 0;
				// Boxes 1 to 3 give exact sums and allow no difference; the rounded formulas allow
				// a difference of one unit.
				int controllaFormale = 1; // Differenza ammessa tra dichiarato e calcolato
				if (numCaselle==0) {
					// Nessuna casella del rigo 30 spuntata
					calcolato = Math.round(L("VF025002" + nMod) + L("VF062002" + nMod) * .50
							+ L("VF070002" + nMod));
				} else if (numCaselle==1) {
					// Calcolo in base alla casella spuntata
					if (caselleMetodo[0] || caselleMetodo[1]) {
						calcolato = L("VF025002" + nMod) + L("VF070002" + nMod);
						controllaFormale = 0;
					} else if (caselleMetodo[2]) {
						calcolato = L("VF037001" + nMod) + L("VF070002" + nMod);
						controllaFormale = 0;
					} else if (caselleMetodo[3] || caselleMetodo[5] || caselleMetodo[6]) {
						calcolato = Math.round(L("VE026002" + nMod) * .50 + L("VF070002" + nMod));
					} else if (caselleMetodo[4]) {
						// The expression L(...)/3 uses integer division on a long, so the
						// remainder is dropped before Math.round.
						calcolato = Math.round(L("VE026002" + nMod) / 3 + L("VF070002" + nMod));
					} else if (caselleMetodo[7]) {
						calcolato = Math.round(L("VF055002" + nMod) + L("VF062002" + nMod) * .50
								+ L("VF070002" + nMod));
					} else if (caselleMetodo[8]) {
						calcolato = Math.round(L("VE026002" + nMod) * .50 + L("VF070002" + nMod));
					} else if (caselleMetodo[9]) {
						calcolato = Math.round(L("VE026002" + nMod) * .50 + L("VF070002" + nMod));
					}
				}

				// Controllo congruità
				codice = "VF071002" + nMod;
				inserisciCampo(codice, calcolato);
				dichiarato = L(codice);
				if (Math.abs(dichiarato - calcolato) > controllaFormale)  {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
							dichiarato, calcolato);
				}
			}
		}

		// Verifica dei campi e righi non ammessi
		int rcBase = codGravDatiIncoerenti;
		// Fields not allowed in the base model use the assistance code on system 0 and the
		// inconsistent-data code elsewhere.
		if (d.getInf().currentSystem == 0) {
			rcBase = rcAssistenza;
		}
		if (isBase()) {
			String quadro = "VF";
			// VF015001
			rc = this.verificaCampoInBase(rc, rcBase, quadro + "015001" + modulo);
			// VF034008
			rc = this.verificaCampoInBase(rc, rcBase, quadro +  "034008" + modulo);
			// VF026 colonne da 1 a 6
			for (int x=1; x<7; x++) {
				rc = this.verificaCampoInBase(rc, rcBase, quadro +  "026" + Util.formNum(3, x) + modulo);
			}

			// Caselle del rigo 30 tranne la 3
			String [] codici_non_ammessi = new String [] {"VF030001","VF030002",
					"VF030004","VF030005","VF030006","VF030007","VF030008","VF030009","VF030010"};

			for (int c=0; c<codici_non_ammessi.length; c++) {
				rc = this.verificaCampoInBase(rc, rcBase, codici_non_ammessi[c] + modulo);
			}

			// Righi da 35 a 54 escluso il 37
			for (int r=35; r<=54; r++) {
				if (r != 37) rc = verificaRigoInBase(rc, rcBase, quadro, Util.formNum(3, r), modulo);
			}
		}

		return rc;
	}
}
