/*
 * Checks section RZ of the declaration module by module and reports each failed rule through DIA,
 * whose first argument is a severity taken from the shared InfRedditi settings. For each module up
 * to the count given by maxModuliDaQuadro("RZ"), it validates the header fields, recomputes column
 * 003 of rows 002–010 and hands each existing row 011–027 to RigaVersamentiSostituti. It then
 * checks the row 031 totals, which are read only from module 00000001. CONFERMA may be raised to 4
 * at the start and is put back at the end, because it sits on the d.getInf() object rather than on
 * this instance.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRZ extends LiquidazioneGenerale {

	@Override
	protected void liquidaComponente() {

		String numeroModulo = "00000001";			
		// Saved before any change so the original CONFERMA can be restored at the end; every
		// diagnostic raised in between with CONFERMA uses 4 when the override applies.
		int valoreAttualeConferma = ((InfRedditi)d.getInf()).CONFERMA;
		
		// in assistenza, con MZ a 1, la conferma viene portata a 4
		if (((InfRedditi)d.getInf()).ASSISTENZA && L("MZ000000"+numeroModulo) == 1) {
			((InfRedditi)d.getInf()).CONFERMA = 4;
		}
		
		
		String nMod = "";
		String nRiga = "";
		String codice = "";
		
		double[] limiti = new double[2];
		// Leggo il dato della solita lista fissa MAXMOD del quadro RZ
		int numMaxMod = doc.dich.maxModuliDaQuadro("RZ"); 

		
		// //////////////////////////////////////////////////////////////////////////
		// ciclo sui moduli
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			// Eight-character module suffix appended to every field code, matching the literal
			// used for module 1 above.
			nMod = Util.formNum(8, indmod);
			codice = "MZ000000" + nMod;

			// Only the first module may carry a nonzero MZ flag; any later module with one gets
			// blocking diagnostic 1052.
			if (indmod != 1 && L(codice) != 0) {
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1052", codice, "", "");
			}
			codice = "RZ001001" + nMod;
			if (Util.isNumericoAssoluto(S(codice).trim()) && (L(codice) == L("B2"))) {
				DIA(((InfRedditi)d.getInf()).CONFERMA, "5278", codice, S(codice), "");

			}

			
			// codice still holds the RZ001001 code built just above, so an "L" in row 011 column
			// 009 makes that field mandatory.
			if (S("RZ011009" + nMod).equalsIgnoreCase("L")) {

				controllaPresenza(codice, d.getInf().BLOCCANTE_NO_BP);

			}

			
			codice = quadro + "001002" + nMod;
			// Column 002 of row 001 is allowed only when column 001 exists; a positive value
			// without it raises blocking 5305.
			if (doc.dich.esisteCampo(quadro + "001001" + nMod) == false) {

				if ((I(codice) > 0)) {
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5305", codice, S(codice));

				}

			}

			double op;
			String riga;
			
			for (int rr = 2; rr < 11; rr++) {
				nRiga = Util.formNum(3, rr);
				
				if (doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod)) {
					// An existing row needs both of its first two columns nonzero; each zero one
					// raises 1016 on its own.
					if (D("RZ" + nRiga + "001" + nMod) == 0) {
						DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", "RZ" + nRiga + "001" + nMod, "", "");
					}
					if (D("RZ" + nRiga + "002" + nMod) == 0) {
						DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", "RZ" + nRiga + "002" + nMod, "", "");
					}
				}
				// Column 003 is column 001 times column 002 as a percentage, rounded to 2
				// decimals: 1000 and 20 give 200.00.
				op = Util.arrotondaDecimali(D("RZ" + nRiga + "001" + nMod) * D("RZ" + nRiga + "002" + nMod) / 100, 2);
				
				codice = "RZ" + nRiga + "003" + nMod;
				
				// TODO da valutare la conformazione!
				inserisciCampo(codice, op, d.getInf().CONFERMA);
				
				// Differences up to 1 are tolerated: a declared 200.90 against 200.00 passes,
				// while 201.50 raises 1018 with the computed value.
				if (Math.abs(D(codice) - op) > 1) {
					DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", codice, S(codice), op);
				}

			}

			for (int indriga = 11; indriga <= 27; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, nMod)) {

					codice = "RZ" + riga + "009" + nMod;
					if (S(codice).equalsIgnoreCase("L")) {
						if (doc.esisteCampo(quadro + "001001" + nMod) == false)
							DIA(d.getInf().CONFERMA, "1016", "RZ001001" + nMod, "");
					}
					// TODO da servire al controllore il checkassenza con quel campo opzionale e il quadro!
					// va controllato che ci sia e che sia presente L altrimenti dia
					// TODO da qui va smontato in versamenti sostituti
					Riga r = new RigaVersamentiSostituti(d,doc,"RZ",indriga,indmod,1,"RNC");
					r.liquida();
				}
			}
		}
		
		
		
		
		codice = "RZ031004" + numeroModulo;
		String[] arrayCodiciTributo = { "1678" };
		// The table is filled with the tribute code list before the sum is taken over the same
		// list; column 004 of row 031 must equal that sum.
		riempiTabellaCodiciTributo("DI", "002", "005", 20, arrayCodiciTributo);

		double calcolato = getSommaMaggiorCreditoDIRZ(arrayCodiciTributo);

		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = "RZ031005" + numeroModulo;
		// Columns 005 and 006 are each checked against the range limitiSommaDecimali returns for a
		// formula that subtracts the other one; a value outside limiti[0]..limiti[1] raises 1018
		// with both bounds.
		limiti = limitiSommaDecimali(numeroModulo,
				"RZ031001+RZ031002-RZ031003+RZ031004-RZ031006");
		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), String.valueOf(limiti[0]),
					String.valueOf(limiti[1]), "");
		}

		codice = "RZ031006" + numeroModulo;
		limiti = limitiSommaDecimali(numeroModulo,
				"RZ031001+RZ031002-RZ031003+RZ031004-RZ031005");
		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), String.valueOf(limiti[0]),
					String.valueOf(limiti[1]), "");
		}
		
		// When d.restituisciRC() is 0, the MZ flag of module 1 is written back as "0".
		if (d.restituisciRC() == 0) {
			inserisciCampo("MZ000000" + numeroModulo, "0");
		}

		// va ripristinato il valore originario
		if (((InfRedditi)d.getInf()).ASSISTENZA) {
			((InfRedditi)d.getInf()).CONFERMA = valoreAttualeConferma;
		}
	
	}
	/**
	 * Passes "RZ" as the section code to the parent; usaWarning is left as the parent sets it.
	 */
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}



	/**
	 * Same as the other constructor, but also sets usaWarning.
	 */
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RZ", quadroDaLiquidare);
		this.usaWarning= usaWarning;
	}
	
	
	
	

	/**
	 * Segnala il diagnostico se campo1 supera campo2.
	 * @param campo1
	 * @param campo2
	 * @param diagnostico
	 * @param yesCalc se true il valore di campo2 viene riportato nella segnalazione
	 * @return sempre 0
	 */
	public int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		int rc = 0;
		// Only a strict excess triggers the diagnostic; equal values pass.
		if (D(campo1) > D(campo2)) {
			if (yesCalc) {
				DIA(((InfRedditi)d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), S(campo2));
			} else {
				DIA(((InfRedditi)d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), "");
			}
		}

		return rc;
	}

	
	
}
