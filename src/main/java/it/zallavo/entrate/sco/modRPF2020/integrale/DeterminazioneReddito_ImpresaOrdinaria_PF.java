/*
 * Adapts the ordinary-accounting business income section for individuals: the constructor fills in
 * the field codes and column numbers that the parent class reads, two parent checks are turned
 * into no-ops, and the income step recomputes RF057 before handing it to a RedditoImpresa section.
 * The usaWarning flag is stored exactly as received.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.sco.modRedditi2020.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione di determinazione del reddito d'impresa in contabilità ordinaria per pf.
 */
public class DeterminazioneReddito_ImpresaOrdinaria_PF extends DeterminazioneReddito_ImpresaOrdinaria {


	public DeterminazioneReddito_ImpresaOrdinaria_PF(Trace d, ContenutoDocumento doc, boolean usaWarning){
		super(d, doc);
		this.usaWarning = usaWarning;
		
		// The column 1 and column 2 codes differ only in their last three digits.
		plusvalenze_complessive_col1 = "RS002001";
		plusvalenze_complessive_col2 = "RS002002"; 
		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		sopravvenienze_complessive = "RS004001"; 
		quota_sopravvenienze = "RS005001";
		
		partecipazione_societa_capitali = true; 
		
		colonna_totale_variazioni_aumento=67;
		colonna_totale_variazioni_diminuzione=77;
		
		codice_colonna_reddito_esente="007";
				
	}
	
	@Override
	protected void controlloRegimeForfetario() {/* nessun controllo */}
		
	@Override
	protected void controlloInteressiIndeducibili(String modulo) {/* nessun controllo */}


	protected void liquidaDeterminazioneRedditoImpresa(String modulo){
		
		//Reddito d'impresa (RF057)
	
		String codice = "RF057001"+modulo;
		// Example: RF004 1000, RF005 200, RF006 column 4 50, RF032 300 and RF056 100 give 1000 -
		// 200 + 50 + 300 - 100 = 1050.
		long calcolato = L("RF004001"+modulo)-L("RF005001"+modulo)+L("RF006004"+modulo)+L("RF032001"+modulo)-L("RF056001"+modulo);
		inserisciCampo(codice, calcolato);	
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);		
		// The abbattimento amount comes from DatiAgevolazioneCampione_PF for the RF code. It is
		// passed, with row 57, the quadro and the module, to a RedditoImpresa section that is
		// liquidated at once.
		long importo_abbattimento = new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORF);
		Sezione sez = new RedditoImpresa(d, doc, getQuadro(), modulo, 57, partecipazione_societa_capitali, importo_abbattimento);
		sez.liquida();
	}
	
}
