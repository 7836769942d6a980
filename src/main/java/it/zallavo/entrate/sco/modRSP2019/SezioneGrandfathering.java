/*
 * Checks a single row of the quadro: when isPresenteDatoNelRigo finds data in row primaRiga under
 * the 00000001 suffix, column 001 with that same suffix must be filled.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/* RIVALUTAZIONE PARTECIPAZIONI (REGIME DEL GRANDFATHERING)
 * 
 * Se il rigo è compilato, la colonna 1 è obbligatoria.
 */
public class SezioneGrandfathering extends Sezione {
	
	int rc;
	
	public SezioneGrandfathering(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int rc) {
		super(d, doc, quadro, primaRiga);
		this.rc=rc;
	}
	

	@Override
	protected void liquidaComponente() {
		final String CAMPO1 = "001";
		
		// The row part of the key comes from Util.formNum(3, primaRiga), the same form used in the
		// column 001 key below.
		if (isPresenteDatoNelRigo(quadro + Util.formNum(3,this.primaRiga), "00000001") )
			controllaCampoObbligatorio(quadro+Util.formNum(3,primaRiga)+CAMPO1+"00000001");
		
	}
}
