package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.esito.QuadroProspettoEconomicoType;

/**
 * 
 *         Class che estrae i dati necessari alla costruzione del pdf dallo xml
 *         xml di esito attraverso le classi di esposizione dei quadri.
 */

public class PreparatoreQuadroIva extends PreparatoreQuadroProspettoEconomico {

	public PreparatoreQuadroIva(QuadroProspettoEconomicoType quadroIva) {
		super(quadroIva);
	}

	/**
	 * Only the title differs from the economic prospectus; sections, tipoReddito and presence
	 * flags come from the parent's prepara.
	 */
	@Override
	void preparaTitoloQuadro() {
		quadroBean.setTitoloQuadro("IVA");
	}
}
