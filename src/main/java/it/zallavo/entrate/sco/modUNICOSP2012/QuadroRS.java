/*
 * Recomputes and checks the RS quadro module by module. preliquidaComponente zeroes the derived
 * fields in every module. liquidaComponente then recomputes column 004 of rows 2 to 4, requires
 * some fields in rows 1, 21, 22 and 41, and passes the other rows to section and row objects. The
 * incentive row gets a total taken from the RD, RF, RG and RJ quadri, with a severity set by the
 * ASSISTENZA flag.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2012.ValoriFiscaliSocietaAgricole;

public class QuadroRS extends Quadro {

	protected void liquidaComponente() {
		String modulo = "";
		long RS002004calc = 0;
		long RS003004calc = 0;
		long RS004004calc = 0;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			
			// Column 004 is column 001 minus columns 002 and 003, never below zero: 1000 - 300 -
			// 200 = 500, while 100 - 300 - 0 gives 0.
			RS002004calc = Math.max(0, L("RS002001"+modulo) - L("RS002002"+modulo) - L("RS002003"+modulo));
			inserisciCampo("RS002004"+modulo, RS002004calc);
			if (L("RS002004"+modulo) != RS002004calc)
				DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "1018", "RS002004"+modulo, S("RS002004"+modulo), RS002004calc);
			
			RS003004calc = Math.max(0, L("RS003001"+modulo) - L("RS003002"+modulo) - L("RS003003"+modulo));
			inserisciCampo("RS003004"+modulo, RS003004calc);
			if (L("RS003004"+modulo) != RS003004calc)
				DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "1018", "RS003004"+modulo, S("RS003004"+modulo), RS003004calc);
			
			RS004004calc = Math.max(0, L("RS004001"+modulo) - L("RS004002"+modulo) - L("RS004003"+modulo));
			inserisciCampo("RS004004"+modulo, RS004004calc);
			if (L("RS004004"+modulo) != RS004004calc)
				DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "1018", "RS004004"+modulo, S("RS004004"+modulo), RS004004calc);
		}
		
		Sezione sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro, getNumMaxMod(), 7);
		sez.liquida();
		
		// In assistance mode only: if any of rows 007 to 010 is present, field RS001001 of the
		// first module must exist, otherwise code 1016 is raised.
		if (((InfUnico)(d.getInf())).ASSISTENZA) {
			if ((doc.dich.esisteQuadroRiga("RS", "007") ||
				doc.dich.esisteQuadroRiga("RS", "008") ||
				doc.dich.esisteQuadroRiga("RS", "009") ||
				doc.dich.esisteQuadroRiga("RS", "010")) && !doc.esisteCampo("RS00100100000001"))
				DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "1016", "RS001001"+modulo, "");
		}
		
		// The operativity section is told it is mandatory when an RF or RG quadro is present.
		boolean obbligo_operativita = false;
		if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG"))
			obbligo_operativita = true;
			
		sez = new SezioneOperativita(d, doc, quadro, 11, obbligo_operativita, false, true);
		sez.liquida();
		
		// For rows 21 and 22, each module holding the row must fill both column 001 and column
		// 002. Code 5142 is raised once for each missing column.
		for (int rr = 21; rr <= 22; rr++) {
			String riga = Util.formNum(3, rr);
			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
				modulo = Util.formNum(8, indmod);
				if (doc.dich.esisteQuadroRigaModello("RS" + riga + modulo)) {
					if (!doc.esisteCampo("RS" + riga + "001" + modulo))
						DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "5142", "RS" + riga + "001" + modulo, "", "");
					if (!doc.esisteCampo("RS" + riga + "002" + modulo))
						DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "5142", "RS" + riga + "002" + modulo, "", "");
				}
			}
		}
		
		// The incentive row reports with CONFERMA severity, or with level 4 in assistance mode.
		int rcAppo = ((InfUnico)(d.getInf())).CONFERMA;
		if (((InfUnico)(d.getInf())).ASSISTENZA)
			rcAppo = 4;
		// Total for IncentiviFiscali, read from the first module of four other quadri.
		long somma = L("RD01300100000001") + L("RF04600200000001") + L("RG02200200000001") + L("RJ01100100000001");
		
		Riga r = new IncentiviFiscali(d, doc, quadro, 23, somma, rcAppo);
		r.liquida();
		
		sez = new SezioneAmmortamentoTerreni(d, doc, 24);
		sez.liquida();
		sez = new ValoriFiscaliSocietaAgricole(d, doc, quadro, getNumMaxMod(), 27, 38);
		sez.liquida();
		
		// Each module holding row 41 must fill its column 001, otherwise code 1016 is raised.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 41);
			if (doc.dich.esisteQuadroRigaModello("" + quadro + riga + modello)) {
				if (!doc.dich.esisteCampo("" + quadro + riga + "001" + modello))
					DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP, "1016", "" + quadro + riga + "001" + modello, "");
			}
		}
		
		r = new RigaDeduzioneACESP(d, doc, getQuadro(), 45, getNumMaxMod());
		r.liquida();
		
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 46, 47, "B69");
		sez.liquida();
	}

	/**
	 * For every module, sets column 004 of rows 2 to 4, row 18 columns 002 and 005, and row 20
	 * column 001 to 0.0.
	 */
	protected void preliquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			
			inserisciCampo("RS002004"+modulo, 0.0);
			inserisciCampo("RS003004"+modulo, 0.0);
			inserisciCampo("RS004004"+modulo, 0.0);
			
			inserisciCampo("RS018002"+modulo, 0.0);
			inserisciCampo("RS018005"+modulo, 0.0);
			
			inserisciCampo("RS020001"+modulo, 0.0);
		}
	}
	
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RS", quadroDaLiquidare);
	}
}
