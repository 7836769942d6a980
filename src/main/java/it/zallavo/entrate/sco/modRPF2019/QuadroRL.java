/*
 * Computes and checks the RL section of the return. For each module it reads the per-row fields
 * and accumulates totals. It then writes the totals into module 00000001 fields and compares them
 * with the filed values. liquidaComponente runs four passes in fixed order: rows 1–2, rows 5–17,
 * the sporting-activity rows 21–24, then rows 25–31. Field keys are section code + three-digit row
 * + three-digit column + eight-digit module, e.g. "RL" + "003" + "002" + "00000001". Later steps
 * read back fields that earlier steps inserted, so the order of steps inside each method matters.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiAttivitaSportive;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2019.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2020.AddizionaleRegionale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends Quadro {

	/**
	 * Sums column 2 and column 3 of rows 1 and 2 over every module; a row absent from a module
	 * adds nothing. A zero in column 1 or 2 fires code 1016 at warning level, and column 3 above
	 * column 2 fires blocking code 1027, yet the row still counts in both totals.
	 */
	private void liquidaRLCapitali() {
		long totaleRedditi = 0;
		long totaleRitenute = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 2; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = this.quadro + riga;
				if (doc.dich.esisteQuadroRigaModello(quadroRiga + modello)) {
					if (L(quadroRiga + "001" + modello) == 0) {
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "001" + modello, "", "");
					}
					if (L(quadroRiga + "002" + modello) == 0) {
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "");
					}
					if (L(quadroRiga + "003" + modello) > L(quadroRiga + "002" + modello)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "003" + modello, S(quadroRiga + "003" + modello), L(quadroRiga + "002" + modello));
					}
					totaleRedditi += L(quadroRiga + "002" + modello);
					totaleRitenute += L(quadroRiga + "003" + modello);
				}
			}
		}
		// INIZIO RL003002
		String codice = this.quadro + "003002" + "00000001";
		// Totals go only into module 00000001, and each is inserted before controllaUguaglianza
		// compares it: modules with column 2 of 300 and 200 give RL003002 = 500.
		inserisciCampo(codice, totaleRedditi);
		controllaUguaglianza(codice, totaleRedditi, d.getInf().BLOCCANTE_NO_BP);
		// FINE RL003002

		// INIZIO RL003003
		codice = this.quadro + "003003" + "00000001";
		inserisciCampo(codice, totaleRitenute);
		controllaUguaglianza(codice, totaleRitenute, d.getInf().BLOCCANTE_NO_BP);
		// FINE RL003003
	}

	private void liquidaRLCapitaliTrust() {
		String riga = "004";
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			if (doc.dich.esisteQuadroRigaModello(this.quadro + riga + modello)) {
				// INIZIO RL004001
				if (!doc.dich.esisteCampo(quadro, riga, "001", modello))  {
					DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modello, "", "");
				}
				// FINE RL004001
			}
		}
	}

	/**
	 * Walks rows 5–17 of every module into three totals: ordinary income, expenses and income
	 * under the flat-rate regime. From these it derives RL010006, RL018001, RL018002 and the net
	 * RL019001. Row 12 has its own rule, and row 10 adds handling of columns 3–5 on top of the
	 * common column 1/2 rule.
	 */
	private void liquidaRLDiversi() {
		long totaleRedditi = 0;
		long totaleSpese = 0;
		long totaleRedditiCedolareSecca = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 5; indriga <= 17; indriga++) {
				String riga = Util.formNum(3, indriga);
				String quadroRiga = this.quadro + riga;
				if (doc.dich.esisteQuadroRigaModello(quadroRiga + modello)) {
					// Row 12 adds columns 2 and 3 to income and nothing to expenses, so the check
					// of column 2 against column 1 is skipped for it.
					if (indriga == 12) {
						totaleRedditi += L(quadro + "012002" + modello) + L(quadro + "012003" + modello);
					} else {
						if (L(quadroRiga + "002" + modello) > L(quadroRiga + "001" + modello)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "002" + modello, S(quadroRiga + "002" + modello), L(quadroRiga + "001" + modello));
						}
						totaleRedditi += L(quadroRiga + "001" + modello);
						totaleSpese += L(quadroRiga + "002" + modello);
					}
				}
				// Runs for every module whether or not row 10 exists there. Column 3 without
				// column 4 fires code 4418, column 5 together with column 3 fires 4419, and column
				// 5 above column 4 fires 4002.
				if (indriga == 10) {
					// INIZIO RL010003
					String codice = quadroRiga + "003" + modello;
					if (doc.esisteCampo(codice)) {
						if (!doc.esisteCampo(quadroRiga + "004" + modello))
							DIA(d.getInf().BLOCCANTE_NO_BP, "4418", codice, S(codice));
					}
					// FINE RL010003
					// INIZIO RL010005
					codice = quadroRiga + "005" + modello;
					if (doc.esisteCampo(codice)) {
						if (doc.esisteCampo(quadroRiga + "003" + modello))
							DIA(d.getInf().BLOCCANTE_NO_BP, "4419", codice, S(codice));
					}
					// FINE RL010005
					if (L(quadroRiga + "005" + modello) > L(quadroRiga + "004" + modello)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4002", quadroRiga + "005" + modello, S(quadroRiga + "005" + modello), L(quadroRiga + "004" + modello));
					}
					// Column 3 decides where column 4 goes: zero sends it to ordinary income, any
					// other value to the flat-rate total. Column 3 = 1 with column 4 = 800 adds
					// 800 to RL010006 only. Column 5 goes to expenses in both cases.
					if (I(quadroRiga + "003" + modello) == 0) {
						totaleRedditi += L(quadroRiga + "004" + modello);
					} else {
						totaleRedditiCedolareSecca  += L(quadroRiga + "004" + modello);
					}
					totaleSpese += L(quadroRiga + "005" + modello);
				}
			}
		}
		// INIZIO RL010006
		String codice = this.quadro + "010006" + "00000001";
		inserisciCampo(codice, totaleRedditiCedolareSecca );
		controllaUguaglianza(codice, totaleRedditiCedolareSecca, d.getInf().BLOCCANTE_NO_BP);
		// FINE RL010006
		// INIZIO RL018001
		codice = this.quadro + "018001" + "00000001";
		inserisciCampo(codice, totaleRedditi);
		controllaUguaglianza(codice, totaleRedditi, d.getInf().BLOCCANTE_NO_BP);
		// FINE RL018001
		// INIZIO RL018002
		codice = this.quadro + "018002" + "00000001";
		inserisciCampo(codice, totaleSpese);
		controllaUguaglianza(codice, totaleSpese, d.getInf().BLOCCANTE_NO_BP);
		// FINE RL018002
		// INIZIO RL019001
		codice = this.quadro + "019001" + "00000001";
		// Read from the fields just inserted rather than the local totals, and clamped at zero:
		// RL018001 = 500 and RL018002 = 800 give 0, not -300.
		long calcolato = L(this.quadro + "018001" + "00000001") - L(this.quadro + "018002" + "00000001");
		if (calcolato < 0) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		// FINE RL019001
	}

	/**
	 * Splits RL021001 into two bands and derives RL023002 from the first band. It then has
	 * AddizionaleRegionale work out row 24 and fills RL024004. Outside assistance mode it compares
	 * the computed bands with the filed ones.
	 */
	private void liquidaRLAttivitaSportive() {
		double comodo = 0.0;		
		double RL022001 = 0.0;		
		double RL022002 = 0.0;		
		double RL023002 = 0.0;		
		// INIZIO RL022001
		if (D("RL02100100000001") <= 10000)
			RL022001 = 0.0;
		else {
			// Band limits are 10000 and 30658. RL021001 = 25000 gives RL022001 = 15000 and
			// RL022002 = 0, while 40000 gives 20658 and 9342.
			if (D("RL02100100000001") <= 30658)
				RL022001 =   D("RL02100100000001") - 10000;
			else
				RL022001 =  20658;
		}
		inserisciCampo("RL02200100000001", RL022001);
		// FINE RL022001
		// INIZIO RL022002
		if (D("RL02100100000001") <= 30658)
			RL022002 = 0.0;
		else
			RL022002 = D("RL02100100000001")  - 30658;
		inserisciCampo("RL02200200000001", RL022002);
		// FINE RL022002
		// INIZIO RL023002
		comodo = (Math.round(.23 *  D("RL02200100000001")));
		RL023002 = Math.max( 0.0,D("RL02300100000001") - comodo );
		inserisciCampo("RL02300200000001", RL023002);
		// FINE RL023002
		
		// INIZIO RL024002 
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, "FA", true);
		String provincia_residenza = S("B50"); 	 // codice provincia del comune di residenza
		DatiComuniIrpef qn = new DatiComuniIrpef(doc,"RN");
		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
		// Age is computed from the frontispiece for the reference year. The first-band amount
		// RL022001 is passed as the base for row 24.
		Riga ar = new AddizionaleRegionale(d,doc, "RL",24, L("RL02200100000001"),provincia_residenza,fac,L("RL02400100000001"),qn.getTotaleFabbricatiCedolare(),I("RV00200100000001"),L("RV00100100000001"),L("RV00100100000001"),L("RL02100100000001"),eta);
		ar.liquida();
		// FINE RL024002 
		
		String codice = "RL02400400000001";
		comodo = 0;
		// When RL021001 is zero or negative, the withholding is set to 0 without building
		// DatiAttivitaSportive. The comparison runs at CONFERMA level.
		if(L("RL02100100000001")>0) {
			DatiAttivitaSportive das = new DatiAttivitaSportive(doc);
			comodo = das.calcRitenuteAddComATitoloAcconto();		
		}
		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);				
		
		// A difference of up to 1 is tolerated, which absorbs rounding between the filed and
		// computed values.
		if (!d.getInf().ASSISTENZA) {
			// INIZIO RL022001
			if (Math.abs(D("RL02200100000001") - RL022001) > 1)
				DIA(d.getInf().CONFERMA, "1018", "RL02200100000001", S("RL02200100000001"), RL022001);
			// FINE RL022001
			// INIZIO RL022002
			if (Math.abs(D("RL02200200000001") - RL022002) > 1)
				DIA(d.getInf().CONFERMA, "1018", "RL02200200000001", S("RL02200200000001"), RL022002);
			// FINE RL022002
			// INIZIO RL023002
			if (Math.abs(D("RL02300200000001") - RL023002) > 1)
				DIA(d.getInf().CONFERMA, "1018", "RL02300200000001", S("RL02300200000001"), RL023002);
			// FINE RL023002
		}
	}	
	
	/**
	 * The sporting step and the RL025–RL031 step read fields inserted earlier, so this call order
	 * must be kept.
	 */
	@Override
	protected void liquidaComponente() {
		liquidaRLCapitali();
		liquidaRLDiversi();
		liquidaRLAttivitaSportive();
		liquidaRLAltriRedditi();
	}

	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RL", quadroDaLiquidare);
	}
	
	/**
	 * Zeroes RL028001–RL030001, then sums column 2 of row 26 over all modules. The part from
	 * modules whose column 1 is 1 is kept separately. From these it derives RL028001, the
	 * deduction RL029001 and the net RL030001, then tests RL030001 against RL028001.
	 */
	private void liquidaRLAltriRedditi() {		
		double comodo = 0.0;	
		double comodo_protesti = 0.0;	
		String codice = "";
		
		// INIZIO RL028001
		inserisciCampo("RL02800100000001", 0.0);
		// FINE RL028001
		// INIZIO RL029001
		inserisciCampo("RL02900100000001", 0.0);
		// FINE RL029001
		// INIZIO RL030001
		inserisciCampo("RL03000100000001", 0.0);
		// FINE RL030001
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			// INIZIO RL026001
			if (doc.dich.esisteQuadroRigaModello(quadro, "026", modello)) {
				codice = this.quadro + "026001" + modello;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				// FINE RL026001
				// INIZIO RL026002
				codice = this.quadro + "026002" + modello;
				if (!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				// FINE RL026002
				comodo += L(codice); //RL028001
				// Only modules with column 1 equal to 1 feed the 15% share used for RL029001.
				if (I(this.quadro + "026001" + modello) == 1)
					comodo_protesti += L(codice); 
			}
		}

		// INIZIO RL028001
		codice = "RL028001";
		// Adds RL025001 and RL027001: column 2 totals of 400 plus 1000 and 100 give 1500. The
		// filed value must match exactly.
		comodo +=  D("RL02500100000001")+D("RL02700100000001");
		inserisciCampo(codice+ "00000001" , comodo);		
		if (D(codice+"00000001") != comodo ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice+"00000001"),comodo);		
		}
		// FINE RL028001
		// INIZIO RL029001
		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
		// The rate is 25% of RL025001, raised to 40% under age 35, plus 15% of the column-1 = 1
		// amounts, rounded. RL025001 = 1000 at age 30 with 200 such amounts gives 400 + 30 = 430.
		double percentuale_deduzione = 0.25;
		if (eta < 35)
			percentuale_deduzione = 0.4;
		
		codice = "RL029001";
		comodo = Math.round(percentuale_deduzione * D("RL02500100000001") + 0.15*comodo_protesti);
		inserisciCampo(codice+ "00000001" , comodo);
		if (Math.abs(D(codice+"00000001") - comodo) > 1.0)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice+"00000001"),comodo);
		// FINE RL029001
		// INIZIO RL030001
		codice = "RL030001";
		// The difference of the two stored fields, with no clamp at zero.
		comodo = D("RL02800100000001") - D("RL02900100000001");
		inserisciCampo(codice+ "00000001" , comodo);
		if (D(codice+"00000001") != comodo )
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice+"00000001"),comodo);
		// FINE RL030001
		// INIZIO RL031001
		if (D("RL03000100000001") > D("RL02800100000001"))
			DIA(d.getInf().WARNING_CONTROLLI, "4420", "RL03100100000001", "", "");
		// FINE RL031001
	}	
}
