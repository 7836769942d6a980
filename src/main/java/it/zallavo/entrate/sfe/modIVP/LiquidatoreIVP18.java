/*
 * Builds the liquidation tree for an IVP18 declaration: a Frontespizio holding the
 * IVP18Frontespizio section, followed by the VP quadro. Both public constructors lead to the
 * private one. It first sets the severity codes on d's Inf according to the current system, then
 * adds the components in that order. liquidaComponente does nothing, so this class contributes
 * only its children.
 */
package it.zallavo.entrate.sfe.modIVP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIVP.liquidatori.IVP18Frontespizio;
import it.zallavo.entrate.sfe.modIVP.liquidatori.IVP18QuadroVP;


public class LiquidatoreIVP18 extends Liquidatore {

	protected String codFiscDichiarante = null;

	protected final static int CODGRAV = 16;
	protected static int CODWARNING = 4;

	protected boolean assistenza = false;
	protected boolean controlli = false;


	public LiquidatoreIVP18(ModelloIVP18 modello, Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Single-quadro form: passes supplier type 1 and a fixed fiscal-code string.
		this(modello, d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
	}

	public LiquidatoreIVP18(ModelloIVP18 modello, Trace d, ContenutoDocumento doc, int tipo_fornitore,
			String cf_fornitore) {
		// Whole-declaration form: an empty quadro name means no single quadro is selected.
		this(modello, d, doc, "", tipo_fornitore, cf_fornitore);
	}

	private LiquidatoreIVP18(ModelloIVP18 modello, Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			int tipo_fornitore, String cf_fornitore) {
		super(d, doc);
		// Resets the return code and sets the severity codes before any component is built.
		impostaCostanti(quadroDaLiquidare);

		Frontespizio frontespizio = new Frontespizio(d, doc, "");
		aggiungi(frontespizio);

		Sezione anagrafica = new IVP18Frontespizio(modello, d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore);
		frontespizio.aggiungi(anagrafica);

		Quadro quadroVP = new IVP18QuadroVP(modello, d, doc, quadroDaLiquidare);
		// Only the "TT" case marks the VP quadro as addable.
		if (quadroDaLiquidare.equals("TT")) {
			quadroVP.isAggiungibile = true;
		}
		aggiungi(quadroVP);

	}

	public void impostaCostanti(String quadroDaLiquidare) {
		// 0 = assistenza, 1 = controlli
		assistenza = d.getInf().currentSystem == 0;

		controlli = d.getInf().currentSystem == 1;

		d.azzeraRC();
		codFiscDichiarante = doc.recB.prendiValore(2);

		// Under system 1, confirmations use 14, below the blocking 16; otherwise both use 16, and
		// warnings are 4 in every case.
		if (controlli) {
			d.getInf().BLOCCANTE_NO_BP = CODGRAV;
			d.getInf().CONFERMA = CODGRAV - 2;
			d.getInf().WARNING_CONTROLLI = 4;
		} else {
			d.getInf().BLOCCANTE_NO_BP = CODGRAV;
			d.getInf().CONFERMA = CODGRAV;
			d.getInf().WARNING_CONTROLLI = 4;
		}
	}

	protected void liquidaComponente() {
	}

}
