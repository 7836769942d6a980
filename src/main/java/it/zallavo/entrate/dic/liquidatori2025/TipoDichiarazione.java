/*
 * Sets the declaration-type box to 1 or 0 depending on whether any of the given quadri has a first
 * module, then compares the box with that result. The work runs only when prog_invio and num_invio
 * are both zero; otherwise nothing is written or checked.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class TipoDichiarazione extends Sezione {

	private String[] quadri;
	protected int prog_invio;
	protected int num_invio;
	protected String casella_tipo_dichiarazione;
	boolean quadro_presente = false;

	public TipoDichiarazione(Trace target, ContenutoDocumento d, String q, String[] quadriContribuente, int prog_invio, int num_invio, String casella_tipo_dichiarazione) {
		super(target, d, q);
		quadri = quadriContribuente;
		this.prog_invio = prog_invio;
		this.num_invio = num_invio;
		this.casella_tipo_dichiarazione = casella_tipo_dichiarazione;
	}

	// Nella sezione vengono segnalati gli errori bloccanti 1313 e 1329

	@Override
	protected void liquidaComponente() {

		if((prog_invio == 0) && (num_invio == 0)) {
			String codice = casella_tipo_dichiarazione;
			quadro_presente = verificaEsistenzaQuadri();

			if(quadro_presente) {
				inserisciCampo(codice, "1");
			} else {
				inserisciCampo(codice, "0");
			}

			if(L(codice) == 1 && !quadro_presente) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1329", restituisciCodiceCampo("XX" + codice), S(codice));
			}

			if(L(codice) == 0 && quadro_presente) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1313", restituisciCodiceCampo("XX" + codice), S(codice));
			}

		}

	}

	/**
	 * Stops at the first quadro found in module "00000001". An empty quadri array yields false,
	 * and a null one would throw.
	 */
	protected boolean verificaEsistenzaQuadri() {
		for(int i = 0; i < quadri.length; i++) {

			if(doc.dich.esisteQuadroModulo(quadri[i], "00000001")) {
				return true;
			}

		}
		return false;
	}

}
