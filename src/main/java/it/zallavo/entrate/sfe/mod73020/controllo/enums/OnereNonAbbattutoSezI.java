/*
 * Implements OnereNonAbbattuto for five charges, each fixed with a code, a row number and a
 * message id, plus its own limit rule over DatiProspettoSoggetto values.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;

public enum OnereNonAbbattutoSezI implements OnereNonAbbattuto {

    INTERESSIMUTUIAGRARI(11, 509, "E95") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            return datiProspetto.getTotaleRedditiTerreni();
        }
    },
    SPESEASSISTENZAPERS(15, 501, "E33") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            // Above 40000 the limit drops to 0, and otherwise it is a flat 2100; exactly 40000
            // still gets 2100.
            return datiProspetto.getRedditoRiferimento() > 40000
                    ? 0
                    : 2100;
        }
    },
    EROGAZIONIBIENNALE(24, 502, "E31") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            // Takes 30 percent and rounds to the nearest whole number, so 1001 gives 300.3, which
            // rounds to 300.
            return Math.round(datiProspetto.getRedditoRiferimento() * 0.3);
        }
    },
    EROGAZIONISPETTACOLO(27, 503, "E34") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            // Takes 2 percent and rounds it, so 25000 gives 500 and 1010 gives 20.2, which rounds
            // to 20.
            return Math.round(datiProspetto.getRedditoRiferimento() * 0.02);
        }
    },
    EROGAZIONIFONDAZIONI(28, 504, "E35") {
        public long getLimite(DatiProspettoSoggetto datiProspetto) {
            return Math.round(datiProspetto.getRedditoRiferimento() * 0.3);
        }
    };

    private final int codiceOnere;
    private final int riga;
    private final String idMessaggio;

    OnereNonAbbattutoSezI(int codiceOnere, int riga, String idMessaggio) {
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
        // Joins Codice.creaRiga of the row number with Codice.creaRiga(1), for example rows 509
        // and 1 for INTERESSIMUTUIAGRARI.
        return Codice.creaRiga(riga) + Codice.creaRiga(1);
    }

    @Override
    public String getIdMessaggio() {
        return idMessaggio;
    }

    /**
     * Every constant overrides this; INTERESSIMUTUIAGRARI returns getTotaleRedditiTerreni()
     * unchanged.
     */
    public abstract long getLimite(DatiProspettoSoggetto datiProspetto);
}
