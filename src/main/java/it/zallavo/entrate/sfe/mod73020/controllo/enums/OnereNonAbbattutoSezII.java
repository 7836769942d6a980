/*
 * Maps three non-reduced charges to a ceiling computed from the reference income in
 * DatiProspettoSoggetto, along with the charge code, form row and message id used when reporting
 * them. Callers get the ceiling through each constant's own getLimite, and the field code through
 * getCampo, which joins the row with column 1.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;

/**
 * Percentage ceilings are capped. For example, a reference income of 800000 gives 80000 at 10%,
 * which is capped to 70000.
 */
public enum OnereNonAbbattutoSezII implements OnereNonAbbattuto {
    CONTRIBUTISVILUPPO(7, 505, "E38") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            // Unlike the other two, this ceiling is not capped: a reference income of 12345 gives
            // round(246.9) = 247.
            return Math.round(datiProspetto.getRedditoRiferimento() * 0.02);
        }
    },
    CONTRIBUTIONLUS(8, 506, "E39") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            long limite = Math.round(datiProspetto.getRedditoRiferimento() * 0.10);
            // The cap takes effect once 10% reaches 70000, that is from a reference income of
            // about 700000 upward.
            return Math.min(70000, limite);
        }
    },
    /**
     * 20% of the reference income, capped at 100000; the cap applies from an income of 500000
     * upward.
     */
    CONTRIBUTITRUST(12, 510, "E60") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            long limite = Math.round(datiProspetto.getRedditoRiferimento() * 0.20);
            return Math.min(100000, limite);
        }
    };

    private final int codiceOnere;
    private final int riga;
    private final String idMessaggio;

    OnereNonAbbattutoSezII(int codiceOnere, int riga, String idMessaggio) {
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
     * Abstract, so every new constant must supply its own ceiling body or the enum will not
     * compile.
     */
    public abstract long getLimite(DatiProspettoSoggetto datiProspetto);
}
