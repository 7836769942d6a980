/*
 * Checks only module 1 of a Patent Box section. Each row in the range that exists but lacks column
 * 001 is flagged 1016. On the option row, 3060 is raised at CONFERMA level when columns 001 and
 * 002 are both present.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezionePatentBox extends Sezione {

	/**
	 * Row holding the two option columns tested for 3060; it may lie outside primaRiga to
	 * ultimaRiga.
	 */
	int rigaOpzioneDocumentazione;

	/**
	 * Sezione Patent Box
	 * @param rigaOpzioneDocumentazione numero di riga con l'opzione della documentazione
	 */
	public SezionePatentBox(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int rigaOpzioneDocumentazione) {
		super(d,doc, quadro, primaRiga, ultimaRiga);
		this.rigaOpzioneDocumentazione = rigaOpzioneDocumentazione;
	}

	@Override
	protected void liquidaComponente() {
		// 1016
		for (int r = primaRiga; r <= ultimaRiga; r++) {
			String riga = Codice.creaRiga(r);
			// Module 1 is hard-coded into the codes, so later modules are never checked.
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + "00000001") &&
					!doc.dich.esisteCampo(quadro + riga + "001" + "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + "00000001", "");
			}
		}
		// 3060
		String riga = Codice.creaRiga(rigaOpzioneDocumentazione);
		String codice = quadro + riga + "001" + "00000001";
		// Both option columns being present triggers 3060, reported on column 001.
		if (doc.esisteCampo(codice) &&
				doc.esisteCampo(quadro + riga + "002" + "00000001")) {
			DIA(d.getInf().CONFERMA, "3060", quadro + riga + "001" + "00000001", "");
		}
	}
}
