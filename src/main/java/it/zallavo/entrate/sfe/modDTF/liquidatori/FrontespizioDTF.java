/*
 * Builds the front-page section of a DTF declaration: one TipoDati classifies the document and
 * that same instance is handed to the DatiGenerali child, so both work from the same flags, while
 * this section's own liquidation step only runs the classifier's error report.
 */
package it.zallavo.entrate.sfe.modDTF.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modDTF.ModelloDTF17;

public class FrontespizioDTF extends Sezione {
    String cf_fornitore = "";
    TipoDati tipoDati;

	public FrontespizioDTF(ModelloDTF17 modello, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore) {
		super(d, doc, quadroDaLiquidare);
    	// Built before the child because the TipoDati constructor classifies the record at once,
    	// so DatiGenerali receives flags that are already set.
    	this.tipoDati = new TipoDati(d, doc);
		this.aggiungi(new DatiGenerali(modello, d, doc, quadroDaLiquidare, tipoDati));
    }

    protected void liquidaComponente() {
		this.tipoDati.liquidaComponente();
    }

}
