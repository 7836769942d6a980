/*
 * Validates and fills the RZ quadro, reporting problems through DIA and the inherited control
 * helpers. liquidaComponente walks every RZ module: it checks the header fields, recomputes the
 * tax on rows 002–010, and checks rows 011–027, handing each of those rows to
 * RigaVersamentiSostituti. It then checks the module-1 fields of row 031 against the DI credit
 * table and against sums of the row's own fields. The assistance flag on the shared InfRedditi
 * object sets the CONFERMA level at the start and again at the end.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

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
		
		String mod1 = "00000001";
		//*** verifica richiesta di assistenza al controllo della dichiarazione
		if (((InfRedditi)d.getInf()).ASSISTENZA){
			// When assistance is requested, a value of 1 in the module-1 MZ field raises the
			// confirmation level to 4 for every diagnostic that follows.
			if (L("MZ000000" + mod1) == 1) {
				((InfRedditi)d.getInf()).CONFERMA = 4;
			}
		}

		String nMod="", nRiga="",codice = "";
		double[] limiti = new double[2];


		//*** <1> campi comuni a tutti i moduli
		int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			nMod = Util.formNum(8, indmod);

			//*** si può usare solo il primo modulo
			codice = "MZ000000"+nMod;
			// The MZ field may be set only in module 1, and a nonzero value in any later module is
			// a blocking error.
			if (indmod != 1 && L(codice)!= 0) {
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1052",codice,"","");
			}

			//*** Firma diverso da percipiente
			codice = "RZ001001"+nMod;
			// A numeric signer code that equals B2 gets a confirmation-level diagnostic; the trim
			// lets padded input pass the numeric test.
			if (Util.isNumericoAssoluto(S(codice).trim()) && L(codice) == L("B2")) {
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5278",codice,S(codice),"");
			}

			//*** Ultima scelta
			if (S("RZ011009"+nMod).equalsIgnoreCase("L")) {
				// codice still holds RZ001001 here, so the choice L in RZ011009 makes the signer
				// field mandatory.
				controllaPresenza(codice, d.getInf().BLOCCANTE_NO_BP);
			}

			//*** frazione di anno
			codice = quadro + "001002" + nMod;
			if (!doc.dich.esisteCampo(quadro + "001001"+nMod) && I(codice) > 0 ) {
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"5305",codice, S(codice));
			}

			//*** <2> dettaglio della tassa
			for (int rr = 2; rr < 11; rr++) {
				nRiga = Util.formNum(3, rr);
				// For an existing row, a zero taxable amount or a zero rate is reported as
				// missing; the tax below is computed for every row index either way.
				if (doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod)) {

					//*** Imponibile
					if (D("RZ"+nRiga+"001"+nMod) == 0)
						DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1016", ("RZ"+nRiga+"001"+nMod),"",""); 

					//*** Aliquota
					if (D("RZ"+nRiga+"002"+nMod) == 0)
						DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1016", ("RZ"+nRiga+"002"+nMod),"","");
				}


				// Calcolo Tassa prelevata

				double op = Util.arrotondaDecimali(D("RZ"+nRiga+"001"+nMod) * D("RZ"+nRiga+"002"+nMod)/100,2);

				// The tax is the taxable amount times the rate divided by 100, rounded to two
				// decimals: 2000.00 at 12.5 gives 250.00. It is written into field 003, and a
				// difference above 1 raises 1018.
				codice = "RZ"+nRiga+"003"+nMod;

				inserisciCampo(codice, op);

				if (Math.abs(D(codice) - op) > 1) {
					DIA(((InfRedditi)d.getInf()).CONFERMA,"1018",codice,S(codice),op);
				}

			}


			//*** <3> righi versamenti sostituti
			for (int indriga = 11; indriga <= 27; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, nMod)) {

					codice = "RZ"+riga+"009"+nMod;

					if (S(codice).equalsIgnoreCase("L")
							&& !doc.esisteCampo(quadro + "001001" + nMod) ) {
						DIA(d.getInf().CONFERMA, "1016", "RZ001001" + nMod, "");
					}

					codice = "RZ"+riga+"010"+nMod;

					//*** Codice attività - All.9
					controllaCampoCompresoTra(codice, 1023.0, 1928.0, d.getInf().BLOCCANTE_NO_BP);

					// The rest of each existing row from 011 to 027 is checked by
					// RigaVersamentiSostituti, given the row and module numbers.
					Riga r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, indmod, 1, "RNC");
					r.liquida();

				}
			}

		}


		//*** <031004> Residuo con segno "-" ma dopo compensazioni crediti di imposta
		codice = "RZ031004"+mod1;
		String[] arrayCodiciTributo = { "1678" };

		// The code-1678 table is filled from DI rows 002–005 before it is read, and RZ031004 must
		// equal the sum getSommaMaggiorCreditoDIRZ returns for it.
		this.riempiTabellaCodiciTributo("DI", "002", "005", 20, arrayCodiciTributo);
		double calcolato = getSommaMaggiorCreditoDIRZ(arrayCodiciTributo);

		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		//*** <031005> Seconda rata acconto
		codice = "RZ031005"+mod1;
		// Fields 031005 and 031006 must each fall within the bounds limitiSommaDecimali gives for
		// 031001 + 031002 − 031003 + 031004 minus the other field.
		limiti = limitiSommaDecimali(mod1, "RZ031001+RZ031002-RZ031003+RZ031004-RZ031006");
		if (D(codice) < limiti[0] || D(codice) > limiti[1])
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1018", codice, S(codice), String.valueOf(limiti[0]), String.valueOf(limiti[1]),"");

		//*** <031006> Trattenuta per rate successive
		codice = "RZ031006"+mod1;
		limiti = limitiSommaDecimali(mod1, "RZ031001+RZ031002-RZ031003+RZ031004-RZ031005");
		if (D(codice) < limiti[0] || D(codice) > limiti[1])
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1018", codice, S(codice), String.valueOf(limiti[0]), String.valueOf(limiti[1]),"");

		//*** segnalazioni finali
		if (d.restituisciRC() == 0) {
			// When the trace's return code is 0, the module-1 MZ field is stored as 0.
			inserisciCampo("MZ000000" + mod1, "0");
		}

		//*** verifica richiesta di assistenza al controllo della dichiarazione
		if (((InfRedditi)d.getInf()).ASSISTENZA){
			((InfRedditi)d.getInf()).CONFERMA = 16;
		}

	}

	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}
	
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RZ", quadroDaLiquidare);
		this.usaWarning=usaWarning;
	}

	/**
	 * Emits diagnostico at confirmation level when campo1 exceeds campo2, and yesCalc decides
	 * whether campo2's value goes into the message. rc is returned as 0 in every case.
	 */
	public int campoNonSuperiore(String campo1,
			String campo2,
			String diagnostico,
			boolean yesCalc) {
		int rc = 0;
		if (D(campo1) > D(campo2)) {
			if(yesCalc) {
				DIA(((InfRedditi)d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), S(campo2));
			} else {
				DIA(((InfRedditi)d.getInf()).CONFERMA, diagnostico, campo1, S(campo1),"");
			}
		}
		return rc;
	}

}
