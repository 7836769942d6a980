/*
 * Checks and recomputes the IS quadro, addressing each field by a code made of the quadro, a
 * three-digit row, a three-digit column and an eight-digit module number, so row 006 column 001 of
 * module 1 ends in 00600100000001. ripulisciCalcolati zeroes the derived fields. liquidaComponente
 * recomputes totals with inserisciCampo, compares each with what L returns, raises DIA at CONFERMA
 * or BLOCCANTE_NO_BP and ends in liquidaCongruenza. liquidaCongruenza can also run alone and
 * cross-checks IS against the IR, IC, IQ, IP, IE and IK quadri and B34.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroIS extends Quadro implements CostantiIRAP {

	/**
	 * Zeroes fields that liquidaComponente derives: rows 006 and 008 column 001, row 014 columns
	 * 004 and 006, row 019 column 003, and column 008 of rows 036 to 038 for every module from 1
	 * to maxModuli.
	 */
	protected void ripulisciCalcolati() {
		inserisciCampo("IS00600100000001", "0");
		inserisciCampo("IS00800100000001", "0");
		inserisciCampo("IS01400400000001", "0");
		inserisciCampo("IS01400600000001", "0");
		inserisciCampo("IS01900300000001", "0");

		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int k = 36; k < 39; k++) {
				inserisciCampo (new StringBuilder(quadro).append(Util.formNum(3, k)).append("008").append(modulo).toString(), "0");
			}
		}
	}

	@Override
	protected void preliquidaComponente() {
		
		ripulisciCalcolati();
	}
	
	@Override
	protected void liquidaComponente() {
		// The base liquidation runs before any IS-specific check.
		super.liquidaComponente();

		String codice = new StringBuilder(quadro).append("001").append("002").append("00000001").toString();
		// A nonzero row 001 column 002 next to a zero column 001 raises 4615 on column 002.
		if (L(new StringBuilder(quadro).append("001").append("001").append("00000001").toString()) == 0 &&
			L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4615", codice, "");
		}
		
		boolean assenzaSoggetti = L(new StringBuilder(quadro).append("002").append("001").append("00000001").toString()) == 0;
		codice = new StringBuilder(quadro).append("002").append("002").append("00000001").toString();
		if (assenzaSoggetti && L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4624", codice, "");
		}
		
		codice = new StringBuilder(quadro).append("003").append("002").append("00000001").toString();
		if (assenzaSoggetti && L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4624", codice, "");
		}

		String codiceNumeroSoggetti = new StringBuilder(quadro).append("005001").append("00000001").toString();
		assenzaSoggetti = L(codiceNumeroSoggetti) == 0;

		String codiceDedApprendisti = new StringBuilder(quadro).append("004003").append("00000001").toString();
		long dedApprendisti = L(codiceDedApprendisti);
		codice = new StringBuilder(quadro).append("004002").append("00000001").toString();
		
		// Row 004 column 002 above row 004 column 003 raises 4736.
		if (L(codice) > dedApprendisti) {
			DIA(d.getInf().CONFERMA, "4736", codice, "");
		}

		if (assenzaSoggetti && dedApprendisti != 0) {
			DIA(d.getInf().CONFERMA, "4647", codiceDedApprendisti, "");
		}
		
		codice = new StringBuilder(quadro).append("005002").append("00000001").toString();
		
		if (assenzaSoggetti && L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4647", codice, "");
		}

		// The cap is 1850 per unit of row 005 column 001 and never above 9250: 3 gives 5550, while
		// 6 gives 11100, capped to 9250. Column 002 above the cap raises 1027 with the cap.
		long maxDeduzioni = Math.min(L(codiceNumeroSoggetti) * 1850L, 9250L);
		if (L(codice) > maxDeduzioni) {
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), maxDeduzioni);
		}

		// The row 006 total starts from row 004 column 003 and adds column 002 of rows 001, 002,
		// 003 and 005; the continue skips row 004 column 002.
		long calcolato = L(new StringBuilder(quadro).append("004003").append("00000001").toString());

		for (int i = 1; i < 6; i++) {
			if (i == 4) {
				continue;
			}
			String currCodice = new StringBuilder(quadro).append(Util.formNum(3, i)).append("002").append("00000001").toString();
			calcolato += L(currCodice);
		}
		
		codice = new StringBuilder(quadro).append("006001").append("00000001").toString();
		inserisciCampo(codice, calcolato);
		long sommaDichiarata = L(codice);
		if (sommaDichiarata != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}
		// Row 008 is the value L returns for row 006 minus row 007, floored at zero, so 1000 minus
		// 1200 gives 0.
		calcolato = sommaDichiarata - L(new StringBuilder(quadro).append("007001").append("00000001").toString());

		if (calcolato < 0) {
			calcolato = 0;
		}
		codice = new StringBuilder(quadro).append("008001").append("00000001").toString();
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		// Row 014 column 004 is column 001 minus columns 002 and 003 and may be negative. When it
		// is not above zero, a nonzero column 005 raises 4678.
		calcolato = L(new StringBuilder(quadro).append("014001").append("00000001").toString()) - L(new StringBuilder(quadro).append("014002").append("00000001").toString()) - L(new StringBuilder(quadro).append("014003").append("00000001").toString());
		codice = new StringBuilder(quadro).append("014004").append("00000001").toString();
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		boolean assenzaCampo = L(codice) <= 0;
		codice = new StringBuilder(quadro).append("014005").append("00000001").toString();
		
		if (assenzaCampo && L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4678", codice, "");
		}

		// Column 006 keeps only how far column 001 falls short of column 002: 100 against 250
		// gives 150, while 300 against 100 gives 0.
		calcolato = L(new StringBuilder(quadro).append("014001").append("00000001").toString()) - L(new StringBuilder(quadro).append("014002").append("00000001").toString());
		calcolato = (calcolato < 0 ? Math.abs(calcolato) : 0);
		codice = new StringBuilder(quadro).append("014006").append("00000001").toString();
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}


		// Blocking 4679 needs a nonzero row 017 column 000 together with sections 15–16, sections
		// 18–19, or a nonzero row 017 column 001.
		if (L(new StringBuilder(quadro).append("017000").append("00000001").toString()) != 0 && (
			doc.esisteSezione(quadro, 15, 16) || 
			doc.esisteSezione(quadro, 18, 19) || 
			L(new StringBuilder(quadro).append("017001").append("00000001").toString()) != 0)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4679", quadro, "");
		}

		codice = new StringBuilder(quadro).append("019003").append("00000001").toString();
		calcolato = 0;

		for (int i = 15; i < 18; i++) {
			String currCodice = new StringBuilder(quadro).append(Util.formNum(3, i)).append("001").append("00000001").toString();
			calcolato += L(currCodice);
		}

		calcolato -= L(new StringBuilder(quadro).append("018001").append("00000001").toString());

		if (calcolato < 0) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		if (L(codice) != L(new StringBuilder(quadro).append("019001").append("00000001").toString())
				+ L(new StringBuilder(quadro).append("019002").append("00000001").toString())) {
			DIA(d.getInf().CONFERMA, "4690", codice, "");
		}

		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			// i takes 20, 23 and 26. Row i is checked, and row i+1 (021, 024, 027) gets two totals
			// floored at zero: column 004 from 001+002-003 and column 008 from 005+006-007.
			for (int i = 20; i < 27; i += 3) {
				String quadroRiga = new StringBuilder(quadro).append(Util.formNum(3, i)).toString();

				String currCodice = new StringBuilder(quadroRiga).append("001").append(modulo).toString();
				// A missing row i column 001 raises 4720 only when row i+1 or i+2 exists for that
				// module or row i column 002 is nonzero.
				if (!doc.esisteCampo(currCodice)) {
					if (
						doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, i +
										1), modulo) ||
						doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, i + 2), modulo) ||
						L(new StringBuilder(quadro).append(Util.formNum(3,i)).append("002").append(modulo).toString()) !=
								0) {
						DIA(d.getInf().CONFERMA, "4720", currCodice, "");
					}
				}
				
				quadroRiga = new StringBuilder(quadro).append(Util.formNum(3, i+1)).toString();
				currCodice = new StringBuilder(quadroRiga).append("004").append(modulo).toString();

				long currCalcolato = 
					 L(new StringBuilder(quadroRiga).append("001").append(modulo).toString()) +
					 L(new StringBuilder(quadroRiga).append("002").append(modulo).toString()) -
					 L(new StringBuilder(quadroRiga).append("003").append(modulo).toString());
				
				if (currCalcolato < 0) {
					currCalcolato = 0;
				}

				inserisciCampo(currCodice, currCalcolato);
				if (L(currCodice) != currCalcolato) {
					DIA(d.getInf().CONFERMA, "1018", currCodice, S(currCodice), currCalcolato);
				}
				
				currCodice = new StringBuilder(quadroRiga).append("008").append(modulo).toString();

				currCalcolato = 
					 L(new StringBuilder(quadroRiga).append("005").append(modulo).toString()) +
					 L(new StringBuilder(quadroRiga).append("006").append(modulo).toString()) -
					 L(new StringBuilder(quadroRiga).append("007").append(modulo).toString());
				
				if (currCalcolato < 0) {
					currCalcolato = 0;
				}
				inserisciCampo(currCodice, currCalcolato);
				if (L(currCodice) != currCalcolato) {
					DIA(d.getInf().CONFERMA, "1018", currCodice, S(currCodice), currCalcolato);
				}
			}
		}

		// These codes are written out with IS instead of being built from quadro; row 032 column
		// 002 above column 001 raises blocking 4738.
		codice = "IS03200200000001";
		if (L(codice) > L("IS03200100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4738", quadro, S(codice), "");
		}

		// Rows 033 and 034 each allow only one of columns 001 and 002 to be nonzero; both nonzero
		// raises 4632 on column 001.
		if (L(new StringBuilder(quadro).append("033001").append("00000001").toString()) != 0 && L(new StringBuilder(quadro).append("033002").append("00000001").toString()) != 0) {
			DIA(d.getInf().CONFERMA, "4632", new StringBuilder(quadro).append("033001").append("00000001").toString(), "");
		}

		if (L(new StringBuilder(quadro).append("034001").append("00000001").toString()) != 0 && L(new StringBuilder(quadro).append("034002").append("00000001").toString()) != 0) {
			DIA(d.getInf().CONFERMA, "4632", new StringBuilder(quadro).append("034001").append("00000001").toString(), "");
		}

		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			// Row 035 is read as five column pairs, 1–2, 3–4 up to 9–10. A pair with one nonzero
			// value and the other zero raises 1016 on the zero one.
			for (int i = 1; i < 11; i += 2) {
				String quadroRiga = new StringBuilder(quadro).append("035").toString();
				String codiceSezione = new StringBuilder(quadroRiga).append(Util.formNum(3, i)).append(modulo).toString();
				String codiceAtt = new StringBuilder(quadroRiga).append(Util.formNum(3, i+1)).append(modulo).toString();

				if (L(codiceSezione) == 0 && L(codiceAtt) != 0) {
					DIA(d.getInf().CONFERMA, "1016", codiceSezione, "");
				}

				if (L(codiceAtt) == 0 && L(codiceSezione) != 0) {
					DIA(d.getInf().CONFERMA, "1016", codiceAtt, "");
				}

				S(codiceAtt);
			}

			// Rows 036 to 038 are checked only where they exist for the module, and columns 001,
			// 002 and 004 are then mandatory.
			for (int k = 36; k < 39; k++) {
				String quadroRiga = new StringBuilder(quadro).append(Util.formNum(3, k)).toString();

				if (doc.dich.esisteQuadroRigaModello(new StringBuilder(quadroRiga).append(modulo).toString())) {

					String codiceDifferenza = new StringBuilder(quadroRiga).append("004").append(modulo).toString();

					controllaCampoObbligatorio(new StringBuilder(quadroRiga).append("001").append(modulo).toString());
					controllaCampoObbligatorio(new StringBuilder(quadroRiga).append("002").append(modulo).toString());
					controllaCampoObbligatorio(codiceDifferenza);

					String codiceImponibile = new StringBuilder(quadroRiga).append("008").append(modulo).toString();
					String codiceImpSostitutiva = new StringBuilder(quadroRiga).append("009").append(modulo).toString();

					long sommaValori =
						L(new StringBuilder(quadroRiga).append("005").append(modulo).toString()) +
						L(new StringBuilder(quadroRiga).append("006").append(modulo).toString()) +
						L(new StringBuilder(quadroRiga).append("007").append(modulo).toString());

					// 4739 carries no field code and is raised when columns 005 to 007 sum to
					// zero.
					if (sommaValori == 0) {

						DIA(d.getInf().BLOCCANTE_NO_BP, "4739", "", "");
					}

					// Column 008 is column 004 capped by that sum, so 500 against a sum of 300
					// gives 300. Column 009 may not exceed the value L then returns for column 008
					// (1027).
					long imponibile = L(codiceDifferenza);

					if (imponibile > sommaValori) {
						imponibile = sommaValori;
					}

					inserisciCampo(codiceImponibile, imponibile);

					long impDichiarato = L(codiceImponibile);
					if (impDichiarato != imponibile) {
						DIA(d.getInf().CONFERMA, "1018", codiceImponibile, S(codiceImponibile), imponibile);
					}

					if (L(codiceImpSostitutiva) > impDichiarato) {
						DIA(d.getInf().CONFERMA, "1027", codiceImpSostitutiva, S(codiceImpSostitutiva), impDichiarato);
					}
				}
			}
		}

		// When ASSISTENZA is true, severity 4 is used; otherwise CONFERMA.
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
	}

	public QuadroIS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IS", quadroDaLiquidare);
	}

	/**
	 * Raises every finding at the severity rc. It scans column 001 of IR rows 001 to 021 for the
	 * codes 1, 2, 4, 5, 12, 14, 15 or 16, and the outer loop stops after the first module with a
	 * hit. A hit raises the per-unit limit for row 002 column 002 from 4600 to 9200, so a row 002
	 * column 001 of 2 allows 9200 or 18400; going above it raises 4716.
	 */
	protected void liquidaCongruenza(int rc) {
		boolean esisteCodice = false;
		for (int j = 1; j < doc.dich.maxModuliDaQuadro(quadro) + 1 && !esisteCodice; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = 1; i < 22; i++) {
				int regione = I("IR" + Util.formNum(3, i) + "001" + modulo);
				
				if (regione == 1 || regione == 2 || regione == 4 || regione == 5 ||
					regione == 12 || regione == 14 || regione == 15 || regione == 16) {
					
					esisteCodice = true;
					break;
				}
			}
		}

		long limite = L("IS00200100000001") * (esisteCodice ? 9200 : 4600);
		String codice = "IS00200200000001";
		if (L(codice) > limite) {
			DIA(rc, "4716", codice, S(codice), limite);
		}
		
		boolean esisteICSezioneIII = doc.esisteSezione("IC", 36, 40);
		boolean esisteICSezioneII = doc.esisteSezione("IC", 15, 35);

		boolean esisteIQSezioneIV = doc.esisteSezione("IQ", 46, 49);
		boolean esisteIPSezioneIV = doc.esisteSezione("IP", 52, 55);
		boolean esisteIESezioneIV = doc.esisteSezione("IE", 39, 42);
		boolean esisteIKSezioneIII = doc.esisteSezione("IK", 22, 25);
		boolean esisteIKSezioneII = doc.esisteSezione("IK", 6, 21);

		// Rows 011–012 need IC section 15–35, and row 013 needs IC section 36–40.
		if (doc.esisteSezione(quadro, 11, 12) && !esisteICSezioneII) {
			DIA(rc, "4633", quadro, "");
		}
		
		if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, 13)) && !esisteICSezioneIII) {
			DIA(rc, "4662", quadro, "");
		}

		// With no IS section 15–19, a B34 value in 1–3, 24–26 or 30–43 raises 4737.
		int naturaGiuridica = I("B34");
		if (!doc.esisteSezione(quadro, 15, 19) && (
			(naturaGiuridica >= 1 && naturaGiuridica <= 3) || 
			(naturaGiuridica >= 24 && naturaGiuridica <= 26) ||
			(naturaGiuridica >= 30 && naturaGiuridica <= 43))) {
			DIA(rc, "4737", quadro, "");
		}

		// Row 033 column 001 is refused when any of IQ, IP or IE section IV or IK section III
		// exists; row 034 column 001 is refused when IK section II is absent.
		if ((esisteIQSezioneIV || esisteIPSezioneIV || esisteIESezioneIV || esisteIKSezioneIII) && 
			L(new StringBuilder(quadro).append("033001").append("00000001").toString()) != 0) {
			DIA(rc, "4613", new StringBuilder(quadro).append("033001").append("00000001").toString(), "");
		}

		if (!esisteIKSezioneII && L(new StringBuilder(quadro).append("034001").append("00000001").toString()) != 0) {
			DIA(rc, "4614", new StringBuilder(quadro).append("034001").append("00000001").toString(), "");
		}

		boolean presenzaSezioneI = false;
		boolean presenzaSezioneII = false;
		boolean presenzaSezioneIII = false;
		boolean presenzaSezioneIV = false;
		boolean presenzaSezioneV = false;

		// Each flag becomes true once any odd row 035 column in any module returns 1, 2, 3, 4 or 5
		// respectively, and the guard keeps later columns from resetting it.
		for (int j = 1; j < doc.dich.maxModuliDaQuadro(quadro) + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = 1; i < 11; i += 2) {
				String quadroRiga = new StringBuilder(quadro).append("035").toString();
				String codiceSezione = new StringBuilder(quadroRiga).append(Util.formNum(3, i)).append(modulo).toString();

				if (!presenzaSezioneI) {
					presenzaSezioneI = L(codiceSezione) == 1;
				}

				if (!presenzaSezioneII) {
					presenzaSezioneII = L(codiceSezione) == 2;
				}

				if (!presenzaSezioneIII) {
					presenzaSezioneIII = L(codiceSezione) == 3;
				}

				if (!presenzaSezioneIV) {
					presenzaSezioneIV = L(codiceSezione) == 4;
				}

				if (!presenzaSezioneV) {
					presenzaSezioneV = L(codiceSezione) == 5;
				}
			}
		}

		// Each block below fires when its sections exist in the other quadri but no row 035 column
		// returned the matching number: 4685 for 1, 4688 for 2, 4692 for 3, 4695 for 4 and 4616
		// for 5.
		if (
				(doc.esisteSezione("IQ", 1, 12)
						|| doc.esisteSezione("IP", 1, 12)
						|| doc.esisteSezione("IC", 1, 14)
						|| doc.esisteSezione("IE", 1, 5)
						|| doc.esisteSezione("IK",1,5))
					&& !presenzaSezioneI) {
				DIA(rc, "4685", quadro, "");
			}

		
		if ((doc.esisteSezione("IQ", 13, 40)
				|| doc.esisteSezione("IP", 13, 46)
				|| doc.esisteSezione("IC", 15, 29)
				|| doc.esisteSezione("IE", 6, 33)
				|| esisteIKSezioneII) &&
				!presenzaSezioneII) {
			DIA(rc, "4688", quadro, "");
		}
		
		if ((doc.esisteSezione("IQ", 41, 45)
				|| doc.esisteSezione("IP", 47, 51)
				|| esisteICSezioneIII
				|| esisteIKSezioneIII
				|| doc.esisteSezione("IE", 35, 38))&& !presenzaSezioneIII) {
			DIA(rc, "4692", quadro, "");
		}

		if ((esisteIQSezioneIV || esisteIPSezioneIV || esisteIESezioneIV) && !presenzaSezioneIV) {
			DIA(rc, "4695", quadro, "");
		}
	
		if ((doc.esisteSezione("IQ", 50, 53)
			|| doc.esisteSezione("IP", 56, 59)
			|| doc.esisteSezione("IC", 57, 60)
				|| doc.esisteSezione("IE", 43, 46)) && !presenzaSezioneV) {
			DIA(rc, "4616", quadro, "");
		}
	}

}
