/*
 * Reports a diagnostic on column 001 of the row in module 1 when L of that code is 0 and D of the
 * PIVA code is above 0, with the code and first argument chosen from liqRN and ASSISTENZA.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaConservazioneDocumenti extends Riga {
	
	protected String PIVA;
	protected boolean liqRN=false;

	public RigaConservazioneDocumenti(Trace d,ContenutoDocumento doc, String quadro, int riga, String PIVA,boolean liqRN) {
		super(d,doc, quadro, riga);
		this.PIVA=PIVA;
		this.liqRN=liqRN;
		}

    protected void liquidaComponente() {
		String quadroRiga=this.quadro+Util.formNum(3,this.riga);
		String codice=quadroRiga+"001"+"00000001";
		// Diagnostic 3018 by default, and 3019 when liqRN is set.
		String DGN="3018";
		if (this.liqRN) {DGN="3019";}
		int rc=d.getInf().CONFERMA;
		// Only under ASSISTENZA and with liqRN false does rc become 4 instead of CONFERMA.
		if (d.getInf().ASSISTENZA && !(this.liqRN)) {rc=4;}
		  
		if (L(codice)==0 && D(this.PIVA)>0) {
			DIA(rc,DGN,codice,"");
			}
		
		    	
    	}

	}
