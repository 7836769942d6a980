/*
 * Adapts the simplified-accounting business income section for individuals: the constructor sets
 * the field codes and column numbers that the parent reads, both revenue checks are disabled, and
 * the income check delegates to a RedditoImpresa section.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.sco.modRedditi2020.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione di determinazione del reddito d'impresa in contabilità semplificata per pf.
 */
public class DeterminazioneReddito_ImpresaSemplificata_PF extends DeterminazioneReddito_ImpresaSemplificata{

	public DeterminazioneReddito_ImpresaSemplificata_PF(Trace d, ContenutoDocumento doc, boolean usaWarning){
		super(d, doc);
		this.usaWarning =usaWarning;
		
		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		quota_sopravvenienze = "RS005001";
		
		colonna_ricavi = "002";
		colonna_totale_componenti_positivi=39;
		colonna_totale_componenti_negativi=65;
		
		partecipazione_societa_capitali = true; 
	}
	
	
	/**
	 * Both overloads are empty, so neither revenue check runs for this model.
	 */
	protected void controlloRicavi(){/* nessun controllo */}
	
	protected void controlloRicavi(String modulo){/* nessun controllo */}
	
	protected void controlloReddito(String modulo) {
		
		// This follows the same flow as the ordinary regime, but takes the abbattimento for the RG
		// code and passes row 25.
		long importo_abbattimento = new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORG);
		Sezione sez = new RedditoImpresa(d, doc, getQuadro(), modulo, 25, partecipazione_societa_capitali, importo_abbattimento);
		sez.liquida();	 
	}
	
	
}
