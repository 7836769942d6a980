package it.zallavo.entrate.sfe.modIVP.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2017.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIVP.ModelloIVP18;

/**
 * Sezioni del frontespizio IVP 2018: dati generali, firma del dichiarante e impegno a trasmettere,
 * come nel 2017 (FrontespizioIVP) con le tabelle IVP18.
 */
public class IVP18Frontespizio extends Sezione
{
	Periodo periodo;

	public IVP18Frontespizio(final ModelloIVP18 modello, final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, final int tipo_fornitore, final String cf_fornitore)
	{
		super(d, doc, quadroDaLiquidare);

		// periodo is built before the sections because DatiGenerali is given it; its checks
		// already ran in its constructor.
		periodo = new Periodo(d, doc);
		this.aggiungi(new DatiGenerali(modello, d, doc, quadroDaLiquidare, periodo, "IVP18_Dati_generali"));
		this.aggiungi(new FirmaDichiarante(d, doc, quadroDaLiquidare, "B24"));
		this.aggiungi(new ImpegnoTrasmettere(d, doc, quadroDaLiquidare, "IVP18_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01012018"));
	}

	/**
	 * Liquida solo il periodo; le sezioni aggiunte sono liquidate dal frontespizio.
	 */
	@Override
	protected void liquidaComponente() {
		periodo.liquidaComponente();
	}
}
