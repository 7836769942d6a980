/*
 * Adapts the inherited simplified-accounting income determination to this model. Its constructor
 * points quota_plusvalenze_col1/col2 and quota_sopravvenienze at quadro RS rows 3 and 5, sets
 * colonna_ricavi to "002" and turns on partecipazione_societa_capitali.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaSemplificata;

public class DeterminazioneReddito_ImpresaSemplificata_PF extends DeterminazioneReddito_ImpresaSemplificata {

	public DeterminazioneReddito_ImpresaSemplificata_PF(Trace d, ContenutoDocumento doc) {
		super(d, doc);
		
		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		quota_sopravvenienze = "RS005001";
		
		colonna_ricavi = "002";
		
		partecipazione_societa_capitali = true;
		
	}

	//TODO: Aggiungere quadro RS
	protected void controlloRicavi() {

	}

}
