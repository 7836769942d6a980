/*
 * Applies RipristinoTestoCondizionale to three conditional texts of one DettaglioIndicatoreBean:
 * the historical-detail, alert and suggestion texts. All three passes write into the same map,
 * dati, so each later pass sees the keys written by earlier ones.
 */
package it.zallavo.talvalix.isa.output.esitotelematico.ripristino;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;

import java.util.Map;

public class RipristinoDettaglioIndicatore {

	DettaglioIndicatoreBean dettaglioIndicatoreBean;
	/**
	 * Shared with the caller and changed in place by ripristina; no copy is made.
	 */
	Map<String, Object> dati;
	
	
	public RipristinoDettaglioIndicatore(DettaglioIndicatoreBean dettaglioIndicatoreBean, Map<String, Object> dati) {
		this.dettaglioIndicatoreBean = dettaglioIndicatoreBean;
		this.dati = dati;
	}
	
	/**
	 * Runs in the order detail, alert, suggestion; a null text is still passed on, and
	 * RipristinoTestoCondizionale then leaves dati unchanged.
	 */
	public void ripristina() {
		//testi:
		// - dettaglioStorico
		// - alert
		// - suggerimento
		RipristinoTestoCondizionale ripristinoTestoCondizionale = null;
		ripristinoTestoCondizionale = new RipristinoTestoCondizionale(dettaglioIndicatoreBean.getTestoDettaglioStorico(), dati);
		ripristinoTestoCondizionale.ripristina();
		
		ripristinoTestoCondizionale = new RipristinoTestoCondizionale(dettaglioIndicatoreBean.getTestoAlert(), dati);
		ripristinoTestoCondizionale.ripristina();
		
		ripristinoTestoCondizionale = new RipristinoTestoCondizionale(dettaglioIndicatoreBean.getTestoSuggerimento(), dati);
		ripristinoTestoCondizionale.ripristina();
	}
	
}
