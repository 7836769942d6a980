package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneGrandfathering extends Sezione {
	int rc;
	@SuppressWarnings("unused")
	public SezioneGrandfathering(Trace trace, ContenutoDocumento doc, 
			String quadro, 
			int primaRiga,
			int rc) {
		super(trace, doc, quadro, primaRiga);
		this.rc=rc;
	}
	
	// La presenza di almeno un dato nel rigo comporta l'obbligo di compilazione del campo 001

	@Override
	protected void liquidaComponente() 
	{ 

		// The row code is padded to three digits here, and so is the row in the mandatory
		// field code.
		if (isPresenteDatoNelRigo(quadro+Util.formNum(3, primaRiga),"00000001")) {
			controllaCampoObbligatorio(quadro+Util.formNum(3, primaRiga)+"001"+"00000001");
		}
	}	
}
