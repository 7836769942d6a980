package it.zallavo.entrate.sco.modCSO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ModelloCSO extends Liquidatore {

	boolean PF = false;

	/**
	 * Costruttore con quadro da liquidare
	 * 
	 * @param d
	 *            traccia dei diagnostici
	 * @param doc
	 *            istanza del documento da liquidare
	 * @param quadroDaLiquidare
	 *            quadro da liquidare
	 */
	public ModelloCSO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// This constructor uses a placeholder value as the supplier's fiscal code, with supplier
		// type 1.
		this(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
	}

	/**
	 * Costruttore con dati del fornitore
	 * 
	 * @param d
	 *            traccia dei diagnostici
	 * @param doc
	 *            istanza del documento da liquidare
	 * @param tipo_fornitore
	 *            tipo di fornitore
	 * @param cf_fornitore
	 *            cf del fornitore
	 */
	public ModelloCSO(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore) {
		// An empty quadroDaLiquidare selects the non-assistance severities in impostaCostanti.
		this(d, doc, "", tipo_fornitore, cf_fornitore);
	}

	private ModelloCSO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore,
			String cf_fornitore) {

		super(d, doc);

		// This must run before the sections are built, because it resets the trace and sets
		// severities that the sections read, for example WARNING_CONTROLLI in
		// controllaIndirizzoEmail.
		this.impostaCostanti(quadroDaLiquidare);

		Frontespizio frontespizio = new Frontespizio(d, doc, "");
		aggiungi(frontespizio);
		frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "CSO13_ImpegnoTrasmettere",
				tipo_fornitore, cf_fornitore, "01012013"));
		Sezione anagrafica = new FrontespizioCSO(d, doc, quadroDaLiquidare);
		// FrontespizioCSO is added under the frontespizio after ImpegnoTrasmettere, so its checks
		// follow in that order.
		frontespizio.aggiungi(anagrafica);

	}

	/**
	 * In assistance mode, meaning a non-empty quadro, every severity is raised to 16. Outside
	 * assistance, warnings use 4 and confirmations use 14.
	 */
	private void impostaCostanti(String quadroDaLiquidare) {
		d.azzeraRC();
		if (quadroDaLiquidare.equals("")) {
			d.getInf().ASSISTENZA = false;
			d.getInf().WARNING_CONTROLLI = 4;
			d.getInf().CONFERMA = 14;
			d.getInf().BLOCCANTE_NO_BP = 16;
		} else { // siamo in assistenza
			d.getInf().ASSISTENZA = true;
			d.getInf().WARNING_CONTROLLI = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
		}
	}

	protected void liquidaComponente() {
	}

}
