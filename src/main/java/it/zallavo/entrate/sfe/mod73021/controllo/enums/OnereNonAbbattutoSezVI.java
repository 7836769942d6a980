/*
 * Defines a single enum constant that pairs an onere code, a form row and a message id with a
 * limit computed from the subject's prospect data; callers reach these values through the
 * OnereNonAbbattuto interface.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;

/**
 * The limit here is based on gross tax, not on reference income.
 */
public enum OnereNonAbbattutoSezVI implements OnereNonAbbattuto {
  
  DONAZIONIGALLIERA(2, 507, "E41") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      // Thirty percent of gross tax, rounded, e.g. 1005 gives 302.
      return Math.round(aDatiProspetto.getImpostaLorda() * .3);
    }
  };
  
  private final int codiceOnere;
  private final int riga;
  private final String idMessaggio;
  
  private OnereNonAbbattutoSezVI(final int aCodiceOnere, final int aRiga, final String aIdMessaggio) {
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
    // Concatenates the row code of riga with the row code of 1, so this constant gives row 507
    // followed by 1.
    return Codice.creaRiga(riga) + Codice.creaRiga(1);
  }
  
  @Override
  public String getIdMessaggio() {
    return idMessaggio;
  }
  
  /**
   * Redeclared abstract so any new constant must supply its own getLimite body.
   */
  @Override
  public abstract long getLimite(final DatiProspettoSoggetto aDatiProspetto);
  
}
