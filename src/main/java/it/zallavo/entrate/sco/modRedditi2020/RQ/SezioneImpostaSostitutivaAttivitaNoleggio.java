/*
 * Computes the substitute tax in RQ070002 as 20% of RQ070001. It passes the result to
 * inserisciCampo and then to controllaMoltiplicazione at the blocking level.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaAttivitaNoleggio extends Sezione {

	@Override
	protected void liquidaComponente() {
		// Codes are passed without a module suffix; controllaImpostaSostitutiva appends 00000001,
		// so only module 1 is read and written.
		controllaImpostaSostitutiva("RQ070002", "RQ070001", 20);
	}
	
	public SezioneImpostaSostitutivaAttivitaNoleggio(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RQ");
	}

	private void controllaImpostaSostitutiva(final String codiceCampo, final String codiceCampoParam, final int fattoreMoltiplicativo) {
		final String codice = codiceCampo + "00000001";
		// The rate is a percentage: 20 on 1234 gives 246.8, stored as 247.
		final long calcolato = Math.round(D(codiceCampoParam + "00000001") * fattoreMoltiplicativo / 100.0);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
	}

}
