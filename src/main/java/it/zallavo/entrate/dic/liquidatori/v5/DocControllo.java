package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

/**
 * Classe relativa al Documento di Controllo.
 *
 * Il documento di controllo è un contenuto di documento in sola lettura: l'inserimento di campi non è ammesso.
 *
 */
public class DocControllo  extends ContenutoDocumento {

	protected DocControllo(RecordParser recB, Dichiarazione dich) {
		super(recB, dich);
	}

	@Override
    public void inserisciCampo(String name, double valore) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void inserisciCampoConVirgola(String name, double valore, boolean arrotondamento) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void inserisciCampo(String name, String valore) {
        throw new UnsupportedOperationException();
    }
}
