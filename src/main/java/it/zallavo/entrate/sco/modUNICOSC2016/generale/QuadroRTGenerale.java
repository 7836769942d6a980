package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRTGenerale extends LiquidazioneGenerale {

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}

	public QuadroRTGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RT", quadroDaLiquidare);
	}
		
	protected void liquidaCalcolati() {
		
		// L'INDIVIDUALITÀ DI UN MODELLO UNICO SOCIETÀ DI CAPITALI E' DA INTENDERSI NELL'AMBITO DEL PERIODO D'IMPOSTA
		if (!this.isEnteNonResPost()) // ovvero se non è un REA o una STABILE ORGANIZZAZIONE (sono esenti da questo vincolo)
			controllaAssenzaQuadro("RT");
	}
}
