/*
 * Holds a single charge whose ceiling comes from the gross tax in DatiProspettoSoggetto, with the
 * charge code, row and message id used when reporting it. getCampo joins row 507 with column 1
 * through Codice.creaRiga.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;

/**
 * This ceiling is based on gross tax, not reference income: 30% of it, rounded to the nearest
 * unit. For example, 1001 gives round(300.3) = 300.
 */
public enum OnereNonAbbattutoSezVI implements OnereNonAbbattuto {
    DONAZIONIGALLIERA(2, 507, "E41") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            return Math.round(datiProspetto.getImpostaLorda() * 0.3);
        }
    };

    private final int codiceOnere;
    private final int riga;
    private final String idMessaggio;

    OnereNonAbbattutoSezVI(int codiceOnere, int riga, String idMessaggio) {
        this.codiceOnere = codiceOnere;
        this.riga = riga;
        this.idMessaggio = idMessaggio;
    }

    @Override
    public int getCodiceOnere() {
        return codiceOnere;
    }

    @Override
    public String getCampo() {
        return Codice.creaRiga(riga) + Codice.creaRiga(1);
    }

    @Override
    public String getIdMessaggio() {
        return idMessaggio;
    }

    /**
     * Each constant must implement this; the only one here reads getImpostaLorda rather than the
     * reference income.
     */
    public abstract long getLimite(DatiProspettoSoggetto datiProspetto);
}
