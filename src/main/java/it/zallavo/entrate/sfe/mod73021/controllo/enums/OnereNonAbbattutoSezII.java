/*
 * Lists section II charges, each with a charge code, a row number, a message id and its own
 * getLimite rule based on the reference income. getCampo joins Codice.creaRiga of the row with
 * Codice.creaRiga(1).
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;

public enum OnereNonAbbattutoSezII implements OnereNonAbbattuto {
  
  CONTRIBUTISVILUPPO(7, 505, "E38") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      // For example an income of 50000 gives a limit of 1000.
      return Math.round(aDatiProspetto.getRedditoRiferimento() * .02);
    }
  },
  CONTRIBUTIONLUS(8, 506, "E39") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      long limite = Math.round(aDatiProspetto.getRedditoRiferimento() * .1);
      // Ten percent capped at 70000: an income of 500000 gives 50000, while 800000 gives 80000,
      // cut to 70000.
      return Math.min(70000, limite);
    }
  },
  CONTRIBUTITRUST(12, 510, "E60") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      long limite = Math.round(aDatiProspetto.getRedditoRiferimento() * .2);
      // Twenty percent capped at 100000: an income of 400000 gives 80000, while 600000 gives
      // 120000, cut to 100000.
      return Math.min(100000, limite);
    }
  };
  
  private final int codiceOnere;
  private final int riga;
  private final String idMessaggio;
  
  private OnereNonAbbattutoSezII(final int aCodiceOnere, final int aRiga, final String aIdMessaggio) {
    codiceOnere = aCodiceOnere;
    riga = aRiga;
    idMessaggio = aIdMessaggio;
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
   * Redeclared abstract, so every constant must override it.
   */
  @Override
  public abstract long getLimite(final DatiProspettoSoggetto aDatiProspetto);
  
}
