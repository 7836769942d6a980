/*
 * Cross-checks two sections of the declaration. When positive Campione employment or pension
 * income in one section has no matching eligible amount on the given line of the Campione section,
 * it raises a diagnostic under the configured code. The constructor fixes the sections, line and
 * code, and liquidaComponente rereads the document on each run.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ControlloCongruenzaCampione extends Liquidatore {
	/**
	 * Passed as the first argument to every DIA call in liquidaComponente.
	 */
	private int rcControllo;
	private String quadroLavoroDip;
	private String quadroCampione;
	private int rigoCampione;
	
	public ControlloCongruenzaCampione(Trace d, ContenutoDocumento doc, String quadroLavoroDip, String quadroCampione, int rigoCampione, int rcControllo) {
		super(d, doc);
		this.rcControllo     = rcControllo;
		this.quadroLavoroDip = quadroLavoroDip;
		this.quadroCampione  = quadroCampione;
		this.rigoCampione    = rigoCampione;		
	}

	@Override
	protected void liquidaComponente() {
		DatiLavoroDipAssimilati datiLavoroDip = new DatiLavoroDipAssimilati(doc);
		DatiAgevolazioneCampione datiCampione = new DatiAgevolazioneCampione(doc);

		// Redditi di lavoro dipendente CAMPIONE senza importo agevolabile di lavoro dipendente
		if ((datiLavoroDip.calcTotaleLavoroCampione(this.quadroLavoroDip) > 0) && 
			(datiCampione.calcImportoAgevolabile(this.quadroCampione, this.rigoCampione, RedditiCampione.COD_LAV_DIP) == 0)) {
			
			// The two checks are independent, so one run can raise both 1872 and 1873.
			DIA(this.rcControllo, "1872", this.quadroLavoroDip, "", "");
		}
		
		// Redditi di pensione CAMPIONE senza importo agevolabile di pensione
		if (((datiLavoroDip.calcTotalePensioneCampione(this.quadroLavoroDip) > 0) ||
			 (datiLavoroDip.calcTotalePensioneOrfaniCampione(this.quadroLavoroDip)) > 0) &&
			(datiCampione.calcImportoAgevolabile(this.quadroCampione, this.rigoCampione, RedditiCampione.COD_PENSIONE) == 0)) {

			DIA(this.rcControllo, "1873", this.quadroLavoroDip, "", "");
		}		
	}
}
