/*
 * Checks the CS section of the declaration one module at a time. It first runs the QuadroCX
 * cross-checks, except when ASSISTENZA is set and this instance is liquidating CS. For every
 * module from 1 to getNumMaxMod it then checks rows 002–005, 008–011, 012–016, 018 and 019,
 * calling DIA with a code for each failed rule. Rows 012–016 also recompute columns 004 and 008
 * and add each column 008 value to a running sum, which is written to row 017 after the module
 * loop. impostaPerdite fills the shared perdite array, which the row 002–005 checks read straight
 * after each call.
 */
package it.zallavo.entrate.sco.modCNM2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;

public class QuadroCS extends QuadroRiepilogativo {

	/**
	 * Written by impostaPerdite and read by the row 002–005 checks. Index 0 holds the loss whose
	 * NF column 004 flag is 1 and index 1 any other loss, both stored as positive amounts.
	 */
	long[] perdite = new long[2]; 
	
	@Override
	protected void liquidaComponente() {
		double calcolato = 0.0;
		double somma = 0.0;
		String codice;
		// QuadroCX runs before any CS row is checked, so it reads the CS fields before this method
		// calls inserisciCampo on CS01700800000001.
		if (!((InfCNM)d.getInf()).ASSISTENZA || !quadro.equals("CS")) {
			Quadro q = new QuadroCX(d, doc, "CX");
			q.liquida();
		}
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			// Field codes join quadro, a 3-digit row, a 3-digit column and an 8-digit module
			// number in that order. A row is checked only when esisteQuadroRigaModello finds it in
			// this module.
			String modulo = Util.formNum(8, indmod);

			for (int indriga = 2; indriga <= 5; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					codice = quadro + riga + "001" + modulo;
					if (L(codice) == 0)
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");
					if (((InfCNM)d.getInf()).NAZIONALE) {
						// Loads perdite for the tax code in column 001. Column 002 must then reach
						// perdite[1] and column 003 must reach perdite[0]; for example, an NF loss
						// of -3000 flagged 1 requires column 003 to be at least 3000.
						impostaPerdite(S(codice));
						codice = quadro + riga + "002" + modulo;
						if (L(codice) < perdite[1])
							DIA(((InfCNM)d.getInf()).CONFERMA, "5718", codice, S(codice), perdite[1]);
						codice = quadro + riga + "003" + modulo;
						if (L(codice) < perdite[0])
							DIA(((InfCNM)d.getInf()).CONFERMA, "5718", codice, S(codice), perdite[0]);
					}
				}
			}

			for (int indriga = 8; indriga <= 11; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) { 
					codice = quadro + riga + "001" + modulo; 
					if (L(codice) == 0) 
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, ""); 
					codice = quadro + riga + "003" + modulo;
					if (L(codice) == 0)
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");
				}
			}

			for (int indriga = 12; indriga <= 16; indriga++) {
				boolean dataMaggiore = false;
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					codice = quadro + riga + "001" + modulo;
					if (L(codice) == 0)
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");
					codice = quadro + riga + "002" + modulo;
					if (L(codice) == 0)
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");
					// When column 003 is 5, the lowest accepted year in column 002 rises from 2008
					// to 2012, and a different code is used.
					if (L(quadro + riga + "003" + modulo) == 5) {
						if (L(codice) < 2012)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4645", codice, "");
					} else if (L(codice) < 2008)
						DIA(((InfCNM)d.getInf()).CONFERMA, "5801", codice, "");
					codice = quadro + riga + "003" + modulo;
					if (L(codice) == 0)
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");
					codice = quadro + riga + "004" + modulo;
					calcolato = L(quadro + riga + "004" + modulo);
					// Column 004 is kept as entered only for year 2008, where it must lie between
					// 3 and 10. Years 2009 and 2010 force 5 and any other year forces 10; the
					// chosen value is then written back and compared.
					if (L(quadro + riga + "002" + modulo) == 2008) {
						if (calcolato < 3 || calcolato > 10) 
							DIA(((InfCNM)d.getInf()).CONFERMA, "4627", codice, "");
					} else if (L(quadro + riga + "002" + modulo) != 2009 && L(quadro + riga + "002" + modulo) != 2010)
						calcolato = 10;
					else
						calcolato = 5;
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato, ((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
					// dataMaggiore becomes true when Util.isData1minoreUgualeData2 returns false
					// for field B63 against 31122012. It raises by one the column 005 value
					// expected for each year.
					if (!Util.isData1minoreUgualeData2(S("B63"), "31122012"))
						dataMaggiore=true;
					codice = quadro + riga + "005" + modulo;
					if (L(codice) == 0)
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");

					// The expected column 005 value drops by one for each later year. With
					// dataMaggiore, 2008 needs 6, down to 2013 needing 1; without it, 2008 needs
					// 5, down to 2012 needing 1. Years outside these lists are not checked.
					if (dataMaggiore) {
						if (L(quadro + riga + "002" + modulo) == 2008 && L(codice) != 6)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4637", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2009 && L(codice) != 5)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4638", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2010 && L(codice) != 4)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4639", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2011 && L(codice) != 3)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4643", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2012 && L(codice) != 2)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4646", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2013 && L(codice) != 1)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4649", codice, "");
					} else {
						if (L(quadro + riga + "002" + modulo) == 2008 && L(codice) != 5)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4640", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2009 && L(codice) != 4)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4641", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2010 && L(codice) != 3)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4644", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2011 && L(codice) != 2)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4647", codice, "");
						if (L(quadro + riga + "002" + modulo) == 2012 && L(codice) != 1)
							DIA(((InfCNM)d.getInf()).CONFERMA, "4650", codice, "");
					}
					codice = quadro + riga + "006" + modulo;
					if (L(codice) == 0)
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");
					// The cap on column 006 depends on column 003: 181818 for 1, 109091 for 2 or
					// 3, and 54545 for 4 or 5. Any other value has no cap.
					if (L(quadro + riga + "003" + modulo) == 1 && L(quadro + riga + "006" + modulo) > 181818)
						DIA(((InfCNM)d.getInf()).CONFERMA, "5787", quadro + riga + "006" + modulo, "");
					if ((L(quadro + riga + "003" + modulo) == 2 
							|| L(quadro + riga + "003" + modulo) == 3) && L(quadro + riga + "006" + modulo) > 109091)
						DIA(((InfCNM)d.getInf()).CONFERMA, "5788", quadro + riga + "006" + modulo, "");
					if ((L(quadro + riga + "003" + modulo) == 4 
							|| L(quadro + riga + "003" + modulo) == 5) && L(quadro + riga + "006" + modulo) > 54545)
						DIA(((InfCNM)d.getInf()).CONFERMA, "5789", quadro + riga + "006" + modulo, "");
					codice = quadro + riga + "007" + modulo;
					// Column 007 may not exceed column 006 times 0.55, rounded; for example, 1000
					// allows up to 550.
					calcolato = Math.round(D(quadro + riga + "006" + modulo) * 0.55);
					if (L(codice) > calcolato)
						DIA(((InfCNM)d.getInf()).CONFERMA, "4630", codice, "");
					codice = quadro + riga + "008" + modulo;
					// Column 008 is column 007 divided by column 004 and rounded, so 550 / 5 gives
					// 110. The value is then added to somma.
					calcolato = Math.round(D(quadro + riga + "007" + modulo) / D(quadro + riga + "004" + modulo));
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, ((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
					somma += D("CS" + Util.formNum(3, indriga) + "008" + Util.formNum(8, indmod));
				}
			}

			if (doc.dich.esisteQuadroRigaModello(quadro+"018"+modulo)) {
				codice = quadro + "018" + "001" + modulo;
				if (L(codice) == 0)
					DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + "018" + "004" + modulo;
				// Columns 004, 005 and 006 count as missing only when column 001 exists. The range
				// check on 004 runs regardless, so an empty 004 also gets code 1012.
				if (L(codice) == 0 && doc.esisteCampo(quadro + "018" + "001" + modulo))
					DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				if (L(codice) != 5 && L(codice) != 10)
					DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "1012", codice, "");
				codice = quadro + "018" + "005" + modulo;
				if (L(codice) == 0 && doc.esisteCampo(quadro + "018" + "001" + modulo))
					DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				if (doc.dich.esisteCampo(codice) && L(codice) != 1 && L(codice) != 2 && L(codice) != 3 && L(codice) != 4 && L(codice) != 5)
					DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "1012", codice, "");
				codice = quadro + "018" + "006" + modulo;
				if (D(codice) == 0 && doc.esisteCampo(quadro + "018" + "001" + modulo))
					DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				if (D(codice) > 80000)
					DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "4642", codice, "");
				codice = quadro + "018" + "007" + modulo;
				// Unlike rows 012–016, this quotient is not rounded.
				calcolato = D(quadro + "018" + "006" + modulo) / D(quadro + "018" + "004" + modulo);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, ((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
			}

			codice = quadro+"019"+"002"+modulo;
			// Column 002 may not exceed column 001; the check runs only when column 001 is
			// positive.
			if (L(quadro + "019" + "001" + modulo) > 0)
				if (L(codice) > L(quadro + "019" + "001" + modulo))
					DIA(((InfCNM)d.getInf()).CONFERMA, "5803", codice, "");
		}

		// The sum of column 008 over every checked row 012–016 of every module is stored in module
		// 1 of row 017 and compared with the declared value.
		codice = "CS01700800000001";
		inserisciCampo(codice, somma);
		controllaUguaglianza(codice, somma, ((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
	}

	public QuadroCS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "CS", quadroDaLiquidare);
	}
	
	/**
	 * Zeroes perdite, then scans rows 001–007 of every NF module and keeps negative column 002
	 * amounts whose column 001 equals codiceFiscale. If nothing matches, both entries stay 0.
	 */
	private void impostaPerdite(String codiceFiscale) {
		String codiceFiscaleSocietà = S("B2");
		long importo = L("NF00100200000001");
		long perditeArt84 = L("NF00100400000001"); 
		perdite[0] = 0;
		perdite[1] = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("NF"); indmod++) { 
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 7; indriga++) {
				String riga = Util.formNum(3, indriga);
				// Rows 2 to 7 reload all three values. Row 1 uses the values already held, which
				// for the first module are the B2 and NF row 001 fields read above.
				if (indriga != 1) {
					codiceFiscaleSocietà = S("NF" + riga + "001" + modulo);
					importo = L("NF" + riga + "002" + modulo);
					perditeArt84 = L("NF" + riga + "004" + modulo);
				}
				if (codiceFiscaleSocietà.equals(codiceFiscale)) {
					if (importo < 0) {
						// A later match overwrites an earlier one in the same slot, so the last
						// matching row wins.
						if (perditeArt84 == 1)
							perdite[0] = Math.abs(importo);
						else
							perdite[1] = Math.abs(importo);
					}
				}
			}
		}
	}
}
