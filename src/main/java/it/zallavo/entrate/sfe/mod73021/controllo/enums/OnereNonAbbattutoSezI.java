package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;

public enum OnereNonAbbattutoSezI implements OnereNonAbbattuto {
  
  /**
   * The limit is the subject's total land income, taken as is.
   */
  INTERESSIMUTUIAGRARI(11, 509, "E95") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      return aDatiProspetto.getTotaleRedditiTerreni();
    }
  },
  SPESEASSISTENZAPERS(15, 501, "E33") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      long ret = 0L;
      // The threshold is inclusive: a reference income of 40000 gives 2100, while 40001 gives 0.
      if (aDatiProspetto.getRedditoRiferimento() <= 40000) {
        ret = 2100L;
      }
      return ret;
    }
  },
  EROGAZIONIBIENNALE(24, 502, "E31") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      // Math.round rounds half up to a long: 10001 * .3 = 3000.3 gives 3000.
      return Math.round(aDatiProspetto.getRedditoRiferimento() * .3);
    }
  },
  EROGAZIONISPETTACOLO(27, 503, "E34") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      // For example 12345 * .02 = 246.9 rounds to 247.
      return Math.round(aDatiProspetto.getRedditoRiferimento() * .02);
    }
  },
  EROGAZIONIFONDAZIONI(28, 504, "E35") {
    @Override
    public long getLimite(final DatiProspettoSoggetto aDatiProspetto) {
      return Math.round(aDatiProspetto.getRedditoRiferimento() * .3);
    }
  };
  
  private final int codiceOnere;
  private final int riga;
  private final String idMessaggio;
  
  private OnereNonAbbattutoSezI(final int aCodiceOnere, final int aRiga, final String aIdMessaggio) {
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
  
  @Override
  public abstract long getLimite(final DatiProspettoSoggetto aDatiProspetto);
  
}
