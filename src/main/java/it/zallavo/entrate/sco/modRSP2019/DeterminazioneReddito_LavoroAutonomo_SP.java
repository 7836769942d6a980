/*
 * Computes the RE self-employment result for this model and otherwise relies on the inherited
 * liquidator. It writes RE021, in the column named by colonna_totale, as RE006 minus RE020 minus
 * an abatement. The abatement comes from the row given by the InfRedditi settings. The written
 * value is checked against the declared one only outside assistance mode.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** 
 * Liquidatore quadro RE
 */
public class DeterminazioneReddito_LavoroAutonomo_SP extends
    DeterminazioneReddito_LavoroAutonomo {

  public DeterminazioneReddito_LavoroAutonomo_SP(Trace d, ContenutoDocumento doc, int n_righi_RO, int rc) {
    super(d, doc, n_righi_RO, rc);
  } // DeterminazioneReddito_LavoroAutonomo_SP

  @Override
  protected void controllaRedditoOPerdita() {
    String codice = "RE021"+colonna_totale+"00000001";
    
	DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
	
	// Example: RE006=50000, RE020=12000 and an abatement of 3000 give 35000. The cast requires
	// d.getInf() to be an InfRedditi, otherwise it throws ClassCastException.
	double comodo = L("RE00600100000001") - L("RE02000100000001")-
	    (datiAgevolazioneCampione.calcImportoAbbattimento(((InfRedditi)d.getInf()).QUADRO_CAMPIONE,
								          ((InfRedditi)d.getInf()).RIGO_CAMPIONE, TipologiaRedditiCampione.COD_QUADRORE,
								          TipologiaRedditiCampione.values())); 
	
    inserisciCampo(codice, comodo);
    
	// In assistance mode the computed value is still written but no blocking comparison is made.
	if (!d.getInf().ASSISTENZA)
      controllaUguaglianza(codice, comodo,
          d.getInf().BLOCCANTE_NO_BP);
	
  } // fine controllaRedditoOPerdita

} // fine DeterminazioneReddito_LavoroAutonomo_SP
