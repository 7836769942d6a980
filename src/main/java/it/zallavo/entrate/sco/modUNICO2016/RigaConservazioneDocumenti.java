package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Conservazione dei documenti di cui agli articoli 21 e seguenti del decreto del presidente della Repubblica 26 ottobre 1972, n. 633
 */
public class RigaConservazioneDocumenti extends Riga {
	protected String PIVA;
	protected boolean liqRN = false;

	public RigaConservazioneDocumenti(Trace d, ContenutoDocumento doc, String quadro, int riga, String PIVA, boolean liqRN) {
		super(d, doc, quadro, riga);
		this.PIVA = PIVA;
		this.liqRN = liqRN;
	}

	@Override
	protected void liquidaComponente() {
		String quadroRiga=quadro+Util.formNum(3, riga);

		String codice=quadroRiga+"001"+"00000001";
		String DGN="5518";
		if(liqRN) {// Liquidatore del quadro RN
			DGN="5984";
		}
		int rc=d.getInf().CONFERMA;

		// in ASSISTENZA, fuori dalla liquidazione del quadro RN, il codice di ritorno è 4
		if(d.getInf().ASSISTENZA && !liqRN) rc=4;
		if(L(codice)==0 && D(PIVA)>0) {
			DIA(rc,DGN,codice, "");
		}

	}
}
