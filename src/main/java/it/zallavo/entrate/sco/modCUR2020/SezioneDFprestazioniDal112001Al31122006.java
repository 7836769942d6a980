package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Liquida sezione DF Prestazioni dall'1/1/2001 al 31/12/2006.
 */
public class SezioneDFprestazioniDal112001Al31122006 extends Sezione {
	private String valueCfPerc = null;
	private String modulo = null;

	/**
	 * Unlike the other DF sections, this one takes no severity argument; every check it makes is
	 * BLOCCANTE_NO_BP.
	 */
	public SezioneDFprestazioniDal112001Al31122006(Trace d, ContenutoDocumento doc, String percipiente, String mod) {
		super(d, doc, "DF");
		valueCfPerc = percipiente;
		modulo = mod;
	}

	@Override
	protected void liquidaComponente() {
		String riga = "001";
		// se esiste 884 o 886, deve esistere 883
		if ((doc.dich.esisteCampo(quadro, riga, "884", modulo) || doc.dich.esisteCampo(quadro, riga, "886", modulo)) &&
				!doc.dich.esisteCampo(quadro, riga, "A83", modulo) && 
				!doc.dich.esisteCampo(quadro, riga, "B83", modulo)) {
			// Field 883 is split into A83 and B83; the rule holds if either part exists.
			DIA(d.getInf().BLOCCANTE_NO_BP, "9089", quadro + riga + "A83"+modulo, "", "", "", valueCfPerc);
		}
		// deve esistere 884 o 886
		if (!doc.dich.esisteCampo(quadro, riga, "886", modulo) && !doc.dich.esisteCampo(quadro, riga, "884", modulo)) {
			// If neither 884 nor 886 exists this always fires, so an empty section is never
			// accepted.
			DIA(d.getInf().BLOCCANTE_NO_BP, "9090", quadro + riga + "884"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste l’importo dell’indennità di cessazione del rapporto (885),
		// deve esistere l’anno fiscale (884)
		if (doc.dich.esisteCampo(quadro, riga, "885", modulo) && !doc.dich.esisteCampo(quadro, riga, "884", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9091", quadro + riga + "885"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste l’anno fiscale 884, deve esistere l’importo
		// dell’indennità di cessazione del rapporto (885)
		if (!doc.dich.esisteCampo(quadro, riga, "885", modulo) && doc.dich.esisteCampo(quadro, riga, "884", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9092", quadro + riga + "885"+modulo, "", "", "", valueCfPerc);
		}
		// 3 lista erogazioni
		SezioneLiquidazioneTFR sez = new SezioneLiquidazioneTFR(d, doc, valueCfPerc, modulo);
		// Base code 9700 keeps the diagnostics of the 886/887 list apart from those of the other
		// DF sections.
		sez.liquidaErogatoAnniPrecedenti("886", "887", 9700);
	}

}
