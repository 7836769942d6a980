/*
 * Overrides the self-employment result check so that RE021 is recomputed as RE006 minus RE020
 * minus the sample-income abbattimento. The quadro and row of the sample data come from the
 * InfRedditi settings.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_LavoroAutonomo_SP extends DeterminazioneReddito_LavoroAutonomo {
	public DeterminazioneReddito_LavoroAutonomo_SP(Trace d, ContenutoDocumento doc, int n_righi_RO, int rc) {
		super(d, doc, n_righi_RO, rc);
	}

	/**
	 * RE021
	 */
	@Override
	protected void controllaRedditoOPerdita() {
		String codice = "RE021" + colonna_totale + "00000001";
	    DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
		
		// Example: RE006 5000, RE020 1200 and an abbattimento of 300 give 3500 for RE021. The cast
		// requires d.getInf() to return an InfRedditi.
		double comodo = L("RE00600100000001") - L("RE02000100000001") -
				datiAgevolazioneCampione.calcImportoAbbattimento(
						((InfRedditi)d.getInf()).QUADRO_CAMPIONE, 
						((InfRedditi)d.getInf()).RIGO_CAMPIONE, 
						TipologiaRedditiCampione.COD_QUADRORE, 
						TipologiaRedditiCampione.values()); 

		inserisciCampo(codice, comodo);
		// The computed value is always stored, but the blocking equality check is skipped when
		// ASSISTENZA is set.
		if (!d.getInf().ASSISTENZA) controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
	}
}
