/*
 * Builds the IVI check tree and sets the severity constants before any child exists. A front page
 * holds the contact checks and FrontespizioIVI, followed by the PR section. The TT summary is
 * added only when quadroDaLiquidare is "TT", compared case-insensitively. An empty
 * quadroDaLiquidare, as passed by the second constructor, keeps the current Information. Any other
 * value replaces it with a fresh one for the same filing year, with all levels at 16 and
 * currentSystem 0, and QuadroIVI reads that value before writing the B record.
 */
package it.zallavo.entrate.sco.modIVI2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;

public class ModelloIVI extends Liquidatore {
	boolean PF = false;

	public ModelloIVI(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare) {
		this(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
	}

	public ModelloIVI(Trace d, ContenutoDocumento doc, int tipo_fornitore,
			String cf_fornitore) {
		this(d, doc, "", tipo_fornitore, cf_fornitore);
	}

	private ModelloIVI(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore) {
		super(d, doc);

		// This must run before the children are created, since it may swap d's Information object.
		this.impostaCostanti(quadroDaLiquidare);

		Frontespizio frontespizio = new Frontespizio(d, doc, "");
		this.aggiungi(frontespizio);

		frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, "AN",
				"CRP15_TelefonoFaxEmail"));

		Sezione anagrafica = new FrontespizioIVI(d, doc, "AN");
		frontespizio.aggiungi(anagrafica);

		Quadro q;

		q = new QuadroIVI(d, doc, "PR");
		this.aggiungi(q);

		if (quadroDaLiquidare.equalsIgnoreCase("TT")) {

			q = new Riepilogo(d, doc, "TT");
			this.aggiungi(q);
		}
	}

	private void impostaCostanti(String quadroDaLiquidare) {
		d.azzeraRC();
		if (quadroDaLiquidare.equals("")) {
			d.getInf().currentSystem = 1;
			d.getInf().WARNING_CONTROLLI = 4;
			d.getInf().CONFERMA = 14;
			d.getInf().BLOCCANTE_NO_BP = 16;
		} else {
			Information inf = new Information(d.getInf().getAnnoPresentazione());
			d.setInf(inf);
			d.getInf().currentSystem = 0;
			inf.WARNING_CONTROLLI = 16;
			inf.CONFERMA = 16;
			inf.BLOCCANTE_NO_BP = 16;
		}
	}

	/**
	 * This has no checks of its own; all the work sits in the components added by the constructor.
	 */
	@Override
	protected void liquidaComponente() {
	}

}
