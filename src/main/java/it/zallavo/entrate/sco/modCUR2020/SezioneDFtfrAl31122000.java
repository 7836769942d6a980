package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Liquida sezione DF TFR fino al 31/12/2000.
 */
public class SezioneDFtfrAl31122000 extends Sezione {
	private String valueCfPerc = null;
	private int codError = 0;
	private String modulo = null;

	public SezioneDFtfrAl31122000(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, String mod) {
		super(d, doc, "DF");
		valueCfPerc = percipiente;
		codError = codGravError;
		modulo = mod;
	}

	@Override
	protected void liquidaComponente() {
		String riga = "001";
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
		String titolo = quadro + riga + "850"+modulo;
		// Cessation causes D, E and F come from 850 in this section; the later section reads them
		// from 870 instead.
		boolean isTitoloDEF = S(titolo).equals("D") || S(titolo).equals("E") || S(titolo).equals("F");
		SezioneLiquidazioneTFR sez = new SezioneLiquidazioneTFR(d, doc, valueCfPerc, modulo);
		// 1 periodo di lavoro
		sez.liquidaPeriodo("A35", "B35", "A36", "B36", "A37", "B37", "849", isTitoloDEF, new String[] { "839", "851" },
				"838", 9100);
		// 2 TFR maturato
		// il TFR maturato (839) non deve essere inferiore alla somma delle
		// liquidazioni non corrisposte (840) e anticipazioni erogate in anni
		// precedenti (844) e nell’anno (846)
		double sommaTFRmaturato = D(quadro + riga + "840"+modulo) + D(quadro + riga + "844"+modulo)
				+ D(quadro + riga + "846"+modulo);
		double tfrMaturato = D(quadro + riga + "839"+modulo);
		// One unit of tolerance absorbs rounding. For example, with 839 = 1000 and a sum of 1000.9
		// nothing is reported, while a sum of 1001.5 triggers 9049.
		if (tfrMaturato + 1 < sommaTFRmaturato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9049", quadro + riga + "839"+modulo, "", "", "", valueCfPerc);
		}
		// integrità liquidazione e quote
		// se esiste somma liquidata (841), deve esistere anno fiscale di
		// riferimento (840)
		if (doc.dich.esisteCampo(quadro, riga, "841", modulo) && !doc.dich.esisteCampo(quadro, riga, "840", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9050", quadro + riga + "841"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste anno fiscale di riferimento (840), deve esistere somma
		// liquidata (841)
		if (!doc.dich.esisteCampo(quadro, riga, "841", modulo) && doc.dich.esisteCampo(quadro, riga, "840", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9051", quadro + riga + "841"+modulo, "", "", "", valueCfPerc);
		}
		// la somma liquidata (841) per l’anno fiscale indicato (840) è uguale
		// alla 1^ quota (863) del TFR maturato all’anno fiscale indicato
		// (840)
		if (doc.dich.esisteCampo(quadro, riga, "841", modulo) && doc.dich.esisteCampo(quadro, riga, "863", modulo)
				&& !S(quadro + riga + "841"+modulo).equals(S(quadro + riga + "863"+modulo))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9052", quadro + riga + "841"+modulo, "", "", "", valueCfPerc);
		}
		// valori delle quote o rate
		sez.liquidaRate("841", "842", "843", 9100);
		// 3 liquidazioni a titolo di erogazione in anni precedenti
		sez.liquidaErogatoAnniPrecedenti("844", "845", 9200);
		// 4 liquidazioni effettuate nell’anno
		if (!doc.dich.esisteCampo(quadro, riga, "846", modulo) && doc.dich.esisteCampo(quadro, riga, "847", modulo)) {
			// The same condition, 847 without 846, is checked twice: once with codError severity
			// against 846, and once as always blocking against 847.
			DIA(codError, "" + (9053+codMessErr), quadro + riga + "846"+modulo, "", "", "", valueCfPerc);
		}
		if (!doc.dich.esisteCampo(quadro, riga, "846", modulo) && doc.dich.esisteCampo(quadro, riga, "847", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9054", quadro + riga + "847"+modulo, "", "", "", valueCfPerc);
		}
		// se esiste 848 deve esistere 846
		if (doc.dich.esisteCampo(quadro, riga, "848", modulo) && !doc.dich.esisteCampo(quadro, riga, "846", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9055", quadro + riga + "848"+modulo, "", "", "", valueCfPerc);
		}
		// importo (848) inferiore o uguale all’importo del TFR liquidato (846)
		if (D(quadro + riga + "848"+modulo) > D(quadro + riga + "846"+modulo) + 2) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9056", quadro + riga + "848"+modulo, "", "", "", valueCfPerc);
		}
		// 5 cessazione rapporto di lavoro
		// se esiste causa di cessazione (850), deve esistere data (849)
		if (doc.dich.esisteCampo(quadro, riga, "850", modulo) && !doc.dich.esisteCampo(quadro, riga, "849", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9057", quadro + riga + "850"+modulo, "", "", "", valueCfPerc);
		}
		// altrimenti reciproco
		if (!doc.dich.esisteCampo(quadro, riga, "850", modulo) && doc.dich.esisteCampo(quadro, riga, "849", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9058", quadro + riga + "850"+modulo, "", "", "", valueCfPerc);
		}
		// causa di cessazione G, H o L indicata in 870
		boolean isTitolGHL = S(quadro + riga + "870"+modulo).equals("G") || S(quadro + riga + "870"+modulo).equals("H")
				|| S(quadro + riga + "870"+modulo).equals("L");
		// se esiste 850, la causa in 870 non deve essere G, H o L
		if (doc.dich.esisteCampo(quadro, riga, "850", modulo) && isTitolGHL) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9059", quadro + riga + "850"+modulo, "", "", "", valueCfPerc);
		}
		// se esistono 850 e 870, le cause di cessazione devono coincidere
		if (doc.dich.esisteCampo(quadro, riga, "850", modulo) && doc.dich.esisteCampo(quadro, riga, "870", modulo)
				&& !isTitolGHL
				&& !S(quadro + riga + "850"+modulo).equals(S(quadro + riga + "870"+modulo))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9060", quadro + riga + "850"+modulo, "", "", "", valueCfPerc);
		}
		// se causa cessazione D E F, non deve esistere 839
		if (isTitoloDEF && doc.dich.esisteCampo(quadro, riga, "839", modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "9061", quadro + riga + "850"+modulo, "", "", "", valueCfPerc);
		}
		// 6 lista erogazioni
		sez.liquidaErogatoAnniPrecedenti("851", "852", 9300);
		// 7 CF sostituto erogante
		sez.liqudaCFsostituto("853", new String[] { "849", "851" }, new String[] { "840", "844" }, 9100);
	}

}
