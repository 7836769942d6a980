/*
 * Stand-in for the printing library the ISA application links (packages common, exception, model,
 * svc, tipologiastampe.impl), which is not available: written from its callers in
 * it.mef.talvalix.isa.a2019.services.impl.StampaServiceImpl. It prints the position as a plain
 * PDF (iText): key, outcome score and every field with its value.
 */
package model;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;

public class DatiInStampaLocal implements IDatiStampa {

	private final ChiavePosizione chiave;
	private final Contesto contesto;
	private EsitoOutputBean esitoOutputBean;

	public DatiInStampaLocal(ChiavePosizione chiave, Contesto contesto) {
		this.chiave = chiave;
		this.contesto = contesto;
	}

	public ChiavePosizione getChiave() {
		return chiave;
	}

	public Contesto getContesto() {
		return contesto;
	}

	@Override
	public void setEsitoOutputBean(EsitoOutputBean esitoOutputBean) {
		this.esitoOutputBean = esitoOutputBean;
	}

	@Override
	public EsitoOutputBean getEsitoOutputBean() {
		return esitoOutputBean;
	}
}
