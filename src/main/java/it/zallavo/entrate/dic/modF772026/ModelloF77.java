package it.zallavo.entrate.dic.modF772026;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;

/**
 * Questa classe gestisce il liquidatore per il modello F77
 */
public class ModelloF77 extends Liquidatore {

	/**
	 * Costruttore
	 * 
	 * @param trace trace
	 * @param doc contenuto documento
	 * @param controlli controllo
	 */
	public ModelloF77(Trace trace, ContenutoDocumento doc, boolean controlli, int tipo_fornitore, String cf_fornitore) {
		super(trace, doc);

		impostaCostanti(controlli);

		FrontespizioF77 frontespizio;
		// Supplier type is formatted to 2 digits, so 1 becomes "01".
		frontespizio = new FrontespizioF77(trace, doc, Util.formNum(2, tipo_fornitore), cf_fornitore);
		aggiungi(frontespizio);
		
		Quadro q = new QuadroST(trace, doc);
		aggiungi(q);
	}

	/**
	 * Costruttore
	 * 
	 * @param trace trace
	 * @param doc contenuto documento
	 * @param controlli controllo
	 */
	public ModelloF77(Trace trace, ContenutoDocumento doc, boolean controlli) {
		super(trace, doc);

		impostaCostanti(controlli);

		// Without supplier data the front page is not added, only the ST section.
		Quadro q = new QuadroST(trace, doc);
		aggiungi(q);
	}

	

	/**
	 * Metodo che imposta i codici diagnostici utilizzati nei documenti.
	 */
	private void impostaCostanti(boolean controlli) {
		d.azzeraRC();

		// With checks on, warnings, confirmations and blocking errors get distinct codes 4, 14 and
		// 16; with checks off all three map to 16 on a fresh Information.
		if (controlli) {
			d.getInf().currentSystem = 1;
			d.getInf().WARNING_CONTROLLI = 4;
			d.getInf().CONFERMA = 14;
			d.getInf().BLOCCANTE_NO_BP = 16;
		} else {
			Information inf = new Information(2026);
			d.setInf(inf);
			d.getInf().currentSystem = 0;
			inf.WARNING_CONTROLLI = 16;
			inf.CONFERMA = 16;
			inf.BLOCCANTE_NO_BP = 16;
		}
	}

	/**
	 * Setta il diagnostica
	 * @param t trace
	 */
	public void setDiagnostica(Trace t) {
		// Replaces the diagnostic target set up by the constructor, including its codes.
		d = t;
	}

}
