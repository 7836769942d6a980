/*
 * Tailors the ordinary-accounting business-income calculation for personal taxpayers: the
 * constructor points the parent at RS plus/minus-value and contingency fields and sets the
 * variation columns, two parent checks are disabled, and the net-income step is redefined.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.sco.modRedditi2019.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaOrdinaria_PF extends DeterminazioneReddito_ImpresaOrdinaria {

	public DeterminazioneReddito_ImpresaOrdinaria_PF(Trace d, ContenutoDocumento doc, boolean usaWarning) {
		super(d, doc);
		this.usaWarning = usaWarning;

		plusvalenze_complessive_col1 = "RS002001";
		plusvalenze_complessive_col2 = "RS002002";
		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		sopravvenienze_complessive = "RS004001";
		quota_sopravvenienze = "RS005001";
		partecipazione_societa_capitali = true;

		// colonna totale variazioni in aumento
		colonna_totale_variazioni_aumento = 67;
		// colonna totale variazioni in diminuzione
		colonna_totale_variazioni_diminuzione = 77;
		codice_colonna_reddito_esente = "005";
	}
	/**
	 * Empty override, so the parent's flat-rate regime check never runs for this form.
	 */
	@Override
	protected void controlloRegimeForfetario() {
	}

	/**
	 * Empty override, so the parent's non-deductible interest check never runs for this form.
	 */
	@Override
	protected void controlloInteressiIndeducibili(String modulo){
	}
	
	@Override
	protected void liquidaDeterminazioneRedditoImpresa(String modulo){
		// RF57 reddito netto di impresa
		String codice = "RF057001" + modulo;
		// Net income is RF4 minus RF5 plus RF6 column 4 plus RF32 minus RF56, all suffixed with
		// the module; for example 1000 - 200 + 50 + 300 - 100 = 1050.
		long calcolato =    L("RF004001" + modulo) - L("RF005001" + modulo)  + L("RF006004" + modulo)  + L("RF032001" + modulo)  - L("RF056001" + modulo) ;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		// abbattimento per i redditi del campione
		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
		// The sample-income reduction is computed for the RF quadro code and handed, with row 57,
		// to RedditoImpresa, which is then run.
		long importo_abbattimento = datiAgevolazioneCampione.calcImportoAbbattimento(((InfRedditi) d.getInf()).QUADRO_CAMPIONE, 
				((InfRedditi) d.getInf()).RIGO_CAMPIONE,TipologiaRedditiCampione.COD_QUADRORF, TipologiaRedditiCampione.values());
		
		
		Sezione sez = new RedditoImpresa(d, doc, getQuadro(), modulo, 57,  partecipazione_societa_capitali, importo_abbattimento);
		sez.liquida();
	}

	

}
