/*
 * Abstract base for section E checks: subclasses supply liquidaComponente and use the helpers
 * here. The constructor attaches a DatiQuadroE built on the section name for the current subject.
 * controllaCongruenzaOneriSezione works out each charge's limit from one shared prospect. It then
 * passes that limit to controllaLimiteOnere, which tests the amount stored at the charge's code.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattuto;

/**
 * 
 * Controlli Quadro E
 * 
 */
public abstract class ControlloQuadroE extends ControlloQuadro implements Costanti730, OneriDetraibili, OneriDeducibili {

	public ControlloQuadroE(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROE, new DatiQuadroE(doc, QuadroContabile.QUADROE.getValore(soggetto)), soggetto);
	}

	@Override
	protected abstract void liquidaComponente();

	/**
	 * campoOnere and importoOnere are parallel arrays indexed by charge code, so both must be
	 * longer than any code passed in. Only amounts strictly above the limit are reported: with a
	 * limit of 1000, 1000 passes and 1001 calls DIA with code 1027.
	 */
	protected void controllaLimiteOnere(String[] campoOnere, long[] importoOnere ,long limite, int codiceOnere) {
		// Controllo con beneficia del limiti dell'onere se è previsto
		if (importoOnere[codiceOnere]>limite)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", campoOnere[codiceOnere], String.valueOf(importoOnere[codiceOnere]), limite);
	}
	
	protected void controllaCongruenzaOneriSezione(OnereNonAbbattuto[] set,String[] campoOnere, long[] importoOnere, String prospetto) {
		// The prospect is built once per call and shared by every charge in the set.
		DatiProspettoSoggetto datiProspetto = new DatiProspettoSoggetto(doc, soggetto,prospetto);
		int codiceOnere;
		for (OnereNonAbbattuto onere : set) {
			codiceOnere = onere.getCodiceOnere();
			controllaLimiteOnere(campoOnere, importoOnere, onere.getLimite(datiProspetto), codiceOnere);
		}
	}

	protected void inserisciMessaggio(String rigaColonnaMess) {
		// The prefix is "ND" for the declarant and "NC" otherwise. It is followed by the given row
		// and column text and module 1, and the field gets the value 1.0.
		inserisciCampo((isSoggettoDichiarante() ? "ND" : "NC") + rigaColonnaMess + Codice.creaModulo(1), 1.0);
	}
}
