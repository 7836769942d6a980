/*
 * Reports the error code given to the constructor when more than one of the given sections exists,
 * testing each with doc.esisteSezione over its quadro and row range.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioniAlternative extends Liquidatore {

	private Sezione[] sezioni;
	private String codiceErrore;

	public SezioniAlternative(Trace d, ContenutoDocumento doc, Sezione[] sezioni, String codiceErrore) {
		super(d, doc);
		this.d = d;
		this.sezioni = sezioni;
		this.codiceErrore = codiceErrore;
	}


	protected void liquidaComponente() {
		super.liquidaComponente();
		boolean esisteSezione = false;
		boolean esisteCurrSezione = false;


		for (int i=0; i<sezioni.length; i++) {
			esisteCurrSezione = doc.esisteSezione(sezioni[i].getQuadro(), sezioni[i].getPrimaRiga(), sezioni[i].getUltimaRiga());
			// Fires at the second existing section and stops, so it is raised at most once; e.g.
			// with A and C present out of A, B and C it fires at C.
			if (esisteCurrSezione && esisteSezione) {
				DIA(d.getInf().CONFERMA, codiceErrore, "","");
				break;
			}		
			esisteSezione = esisteSezione || esisteCurrSezione;
		}


	}




}
