/*
 * Adapts the simplified-accounting business-income calculation for personal taxpayers: the
 * constructor sets RS quota fields and the revenue and component-total columns, revenue checks are
 * emptied, and the income check is replaced by a RedditoImpresa run fed with the sample-income
 * reduction.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.sco.modRedditi2019.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaSemplificata_PF extends DeterminazioneReddito_ImpresaSemplificata {

	public DeterminazioneReddito_ImpresaSemplificata_PF(Trace d, ContenutoDocumento doc, boolean usaWarning) {
		super(d, doc);
		this.usaWarning = usaWarning;

		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		quota_sopravvenienze = "RS005001";

		colonna_ricavi = "002";
		colonna_totale_componenti_positivi = 39;
		colonna_totale_componenti_negativi = 65;
		partecipazione_societa_capitali = true;
	}

	/**
	 * Empty body; the module-specific revenue check below is also empty.
	 */
	protected void controlloRicavi() {
	}

	@Override
	protected void controlloRicavi(String modulo) {
	}

	@Override
	protected void controlloReddito(String modulo) {
		// abbattimento per i redditi del campione
		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
		// The reduction is computed for the RG quadro code, and RedditoImpresa is run on row 25
		// with it.
		long importo_abbattimento = datiAgevolazioneCampione.calcImportoAbbattimento(((InfRedditi) d.getInf()).QUADRO_CAMPIONE, 
				((InfRedditi) d.getInf()).RIGO_CAMPIONE,TipologiaRedditiCampione.COD_QUADRORG, TipologiaRedditiCampione.values());
		
		
		Sezione sez = new RedditoImpresa(d, doc, getQuadro(), modulo, 25,  partecipazione_societa_capitali, importo_abbattimento);
		sez.liquida();
	}
}
