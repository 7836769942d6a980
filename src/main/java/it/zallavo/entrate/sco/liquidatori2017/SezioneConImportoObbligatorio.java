package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * La sezione ha la particolarità che ogni importo dei campi specificati deve essere presente
 */
public class SezioneConImportoObbligatorio extends TotaliImporti {


	/**
	 * numColonne lists the columns whose amount must be nonzero on every row.
	 */
	public SezioneConImportoObbligatorio(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, int []numColonne, boolean esisteRigoConsolidante) {
		super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga, numColonne, esisteRigoConsolidante);
	}

	@Override
	protected void controlli(String quadro, String riga, String modulo){
		// The checks inherited from TotaliImporti run before the required-amount checks.
		super.controlli(quadro, riga, modulo);
		String codice;
		for (int i = 0; i < numColonne.length; i++) {
		    // nel rigo consolidante le colonne sono spostate di una posizione
		    if(riga.equals(Util.formNum(3, primaRiga)) && esisteConsolidante){
		    	codice = quadro + riga + Util.formNum(3, numColonne[i] - 1) + modulo;
		    }
		    else{
		    	codice = quadro + riga + Util.formNum(3, numColonne[i]) + modulo;
		    }
		    // A zero value counts as missing, the same as an empty field.
		    if (L(codice) == 0){
		    	DIA(d.getInf().CONFERMA, "1016", codice, "");
		    }
		}
	}

}
