package it.zallavo.entrate.sfe.modIVP.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2017.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIVP.ModelloIVP17;

/**
 * Classe di liquidazione delle sezioni del frontespizio IVP:
 * dati generali, firma del dichiarante e impegno a trasmettere.
 */
public class FrontespizioIVP extends Sezione
{
	String cf_fornitore = "";
	Periodo periodo;

	/**
	 * Costruttore della classe.
	 */
	public FrontespizioIVP(final ModelloIVP17 modello, final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, final int tipo_fornitore, final String cf_fornitore)
	{
		super(d, doc, quadroDaLiquidare);

		// One Periodo instance is shared with DatiGenerali, so the group checks read the same
		// period flags that are computed here.
		periodo = new Periodo(d, doc);
		this.aggiungi(new DatiGenerali(modello,d, doc,quadroDaLiquidare, periodo, "IVP17_Dati_generali"));
		this.aggiungi(new FirmaDichiarante(d, doc,quadroDaLiquidare,"B24"));
		this.aggiungi(new ImpegnoTrasmettere(d, doc, quadroDaLiquidare,"IVP17_ImpegnoTrasmettere",tipo_fornitore,cf_fornitore,"01012016"));
	}

	/**
	 * Metodo OVERRIDE: liquida solo il periodo.
	 */
	@Override
	protected void liquidaComponente() {
		// This method computes only the period; the sections added in the constructor are not
		// liquidated by it.
		periodo.liquidaComponente();
	}
}
