/*
 * Adapts the simplified-business calculation for this model. It points the quota fields at RS
 * rows, sets the revenue column and the row-22 total column, and enables the flag. Empty overrides
 * turn off the revenue checks.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaSemplificata_PF extends DeterminazioneReddito_ImpresaSemplificata {

	public DeterminazioneReddito_ImpresaSemplificata_PF(Trace d, ContenutoDocumento doc) {
		super(d, doc);
		quota_plusvalenze_col1		  = "RS003001";
		quota_plusvalenze_col2		  = "RS003002";
		
		quota_sopravvenienze		  = "RS005001";
	
		colonna_ricavi = "002";

		num_colTotale_riga22 = 55;

		partecipazione_societa_capitali = true;
	}

//	nessun controllo sui ricavi
	protected void controlloRicavi() {}

	/**
	 * The per-module overload is also empty, so no revenue check runs at either level.
	 */
	protected void controlloRicavi(String  modulo) {}
	

		
};
