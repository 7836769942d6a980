/*
 * Fills and checks the computed columns of each row of quadro RV in every module. Rows that hold
 * data get required-field checks on columns 001 and 002, a cap on column 007, and derived values
 * for columns 008 and 013. Every report uses the CONFERMA level.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRiconciliazione extends Sezione {

	/**
	 * The quadro is fixed to "RV", so callers pass only the module count and the row range.
	 */
	public SezioneRiconciliazione(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, "RV", numMaxMod, primaRiga, ultimaRiga);
	}
	
	protected void liquidaComponente() {
		String riga, modulo, codice;
		long calcolato=0;
		for (int mm=1; mm<=getNumMaxMod(); mm++) {
			modulo=Util.formNum(8,mm);
			for (int r=primaRiga; r<=ultimaRiga; r++) {
				riga=Util.formNum(3, r);
				// Inizializzo a zero i campi calcolati del rigo
				inserisciCampo(quadro+riga+"008"+modulo, 0.0);
				inserisciCampo(quadro+riga+"013"+modulo, 0.0);
				// Rows without data keep the zeroes written just above and get no checks.
				if (doc.dich.esisteQuadroRigaModello(quadro,riga, modulo)) {
					codice=quadro+riga+"001"+modulo;
					// Only presence is tested here, so a field that exists but holds 0 passes.
					if (!doc.dich.esisteCampo(codice)) DIA(d.getInf().CONFERMA, "1016", codice, "");
					codice=quadro+riga+"002"+modulo;
					// Column 002 is required unless 003 equals 1. When 003 is 1, a filled 002 is
					// reported instead.
					if (!doc.dich.esisteCampo(codice) && L(quadro+riga+"003"+modulo)!=1) DIA(d.getInf().CONFERMA, "1016", codice, "");
					if (doc.dich.esisteCampo(codice) && L(quadro+riga+"003"+modulo)==1) DIA(d.getInf().CONFERMA, "4202", codice, S(codice));
					codice=quadro+riga+"007"+modulo;
					calcolato=L(quadro+riga+"005"+modulo)+L(quadro+riga+"006"+modulo);
					// Column 007 may not exceed 005 plus 006. For example, 005=100, 006=50 and
					// 007=200 is reported with the limit 150.
					if (L(codice)>calcolato) DIA(d.getInf().CONFERMA, "5553", codice, S(codice), calcolato);
					codice=quadro+riga+"008"+modulo;
					// Column 008 is 005 plus 006 minus 007, floored at 0. For example, 100+50-200
					// gives 0, not -150.
					calcolato=L(quadro+riga+"005"+modulo)+L(quadro+riga+"006"+modulo)-L(quadro+riga+"007"+modulo);
					if (calcolato<0) calcolato=0;
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
					codice=quadro+riga+"013"+modulo;
					// Column 013 has no floor, so 010+011-012 can be negative.
					calcolato=L(quadro+riga+"010"+modulo)+L(quadro+riga+"011"+modulo)-L(quadro+riga+"012"+modulo);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
				}
			}
		}
	}
}
