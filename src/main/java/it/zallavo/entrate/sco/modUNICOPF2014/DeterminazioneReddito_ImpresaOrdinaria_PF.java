package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaOrdinaria;

public class DeterminazioneReddito_ImpresaOrdinaria_PF extends DeterminazioneReddito_ImpresaOrdinaria {

	public DeterminazioneReddito_ImpresaOrdinaria_PF(Trace d, ContenutoDocumento doc) {
		super(d, doc);
		
		// per questo modello i riferimenti sono nel quadro RS
		plusvalenze_complessive_col1 = "RS002001";
		plusvalenze_complessive_col2 = "RS002002";
		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		sopravvenienze_complessive = "RS004001";
		quota_sopravvenienze = "RS005001";
		
		partecipazione_societa_capitali = true;
		
		colonna_totale_variazioni_aumento = 49;
		colonna_totale_variazioni_diminuzione = 41;
		
		codice_colonna_reddito_esente = "001";
		
	}

	//TODO: Aggiungere quadro RS
	protected void controlloRedditoRideterminato() {
	}
	
	//TODO: Aggiungere quadro RS
	protected void controlloInteressiIndeducibili() {
		
	}
	
	//TODO: Aggiungere quadro RS
	protected void controlloRegimeForfetario() {
		
	}
	
	//TODO: Aggiungere reddito esente al quadro RS
	protected void controlloRedditoEsente()	{
		
			
	}
	

}
