/*
 * Checks the field that holds the origin municipality of a merged municipality. The cadastral code
 * valoreCodCat is looked up first in the balance table, and then in the advance table if
 * isComuneAcconto is set. When a match is found, the field value must be one of that entry's
 * origin codes, otherwise 1865 is raised. When nothing matches, the field must be empty, otherwise
 * 1864 is raised.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;

public class FusioneComuni extends Liquidatore {

  /**
   * Links the code of a merged municipality to the codes of the municipalities it was formed from.
   */
  public interface ComuneFusione {
    String getCodice();
    String[] getCodiciOrigine();
  }

  //Implementare qui le fusioni comuni per il saldo
  public enum ComuneFusioneSaldo implements ComuneFusione {

    /**
     * Entry whose codice is M435 and whose origin codes are H521 and L487; a field value outside
     * these two fails with 1865.
     */
    UGGIATE("M435", new String[] { "H521", "L487" });
    
    private final String codice;
    private final String[] codiciOrigine;

    @Override
    public String getCodice() {
      return this.codice;
    }

    @Override
    public String[] getCodiciOrigine() {
      return this.codiciOrigine;
    }

    private ComuneFusioneSaldo(final String codice, final String[] codiciOrigine) {
      this.codice = codice;
      this.codiciOrigine = codiciOrigine;
    }
  }

  //Implementare qui le fusioni comuni per l'acconto
  public enum ComuneFusioneAcconto implements ComuneFusione {

    /**
     * Checked only when isComuneAcconto is true and no balance entry matched first.
     */
    SANTACATERINA("M438", new String[] { "B749", "L878" });

    private final String codice;
    private final String[] codiciOrigine;

    @Override
    public String getCodice() {
      return this.codice;
    }

    @Override
    public String[] getCodiciOrigine() {
      return this.codiciOrigine;
    }

    private ComuneFusioneAcconto(final String codice, final String[] codiciOrigine) {
      this.codice = codice;
      this.codiciOrigine = codiciOrigine;
    }
  }

  public static final String recChar = "B";
  private String campoFusione, valoreFusione, valoreCodCat, cfPercipiente;
  private boolean isComuneAcconto;

  /**
   * campoFusione serves both as the key for reading the value and as the field code in
   * diagnostics.
   */
  public FusioneComuni(
      final Trace trace,
      final ContenutoDocumento doc,
      final String campoFusione,
      final String valoreCodCat,
      final boolean isComuneAcconto,
      final String cfPercipiente) {
    super(trace, doc);
    this.campoFusione = campoFusione;
    this.valoreFusione = this.S(campoFusione);
    this.valoreCodCat = valoreCodCat;
    this.isComuneAcconto = isComuneAcconto;
    this.cfPercipiente = cfPercipiente;
  }

  /**
   * Builds the key from recChar plus the index, so index 12 reads B12; the diagnostics use the
   * code returned by restituisciCodiceCampo, and cfPercipiente is empty.
   */
  public FusioneComuni(
      final Trace trace,
      final ContenutoDocumento doc,
      final int indiceFusione,
      final String valoreCodCat,
      final boolean isComuneAcconto) {
    super(trace, doc);
    final String campoPosizionale = recChar + indiceFusione;
    this.campoFusione = restituisciCodiceCampo(campoPosizionale);
    this.valoreFusione = this.S(campoPosizionale);
    this.valoreCodCat = valoreCodCat;
    this.isComuneAcconto = isComuneAcconto;
    this.cfPercipiente = "";
  }

  @Override
  protected void liquidaComponente() {
    // The balance table always wins; for example, M438 with isComuneAcconto false finds nothing,
    // so a filled-in field raises 1864.
    ComuneFusione comuneFusione = getComuneFusione(valoreCodCat, ComuneFusioneSaldo.values());

    if (isComuneAcconto && comuneFusione == null) {
          comuneFusione = getComuneFusione(valoreCodCat, ComuneFusioneAcconto.values());  
    }

    if (comuneFusione != null) {
      String[] codiciOrigine = comuneFusione.getCodiciOrigine();
      boolean isCodiceOrigine = false;
      for (String origine : codiciOrigine) {
        if (origine.equals(valoreFusione)) {
          isCodiceOrigine = true;
          break;
        }
      }
      if (!isCodiceOrigine) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1865", campoFusione, valoreFusione, "", "", cfPercipiente);
      }
    } else if (!Util.isNonValorizzato(valoreFusione)) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1864", campoFusione, "", "", "", cfPercipiente);
      }
  }

  /**
   * Linear search that returns the first entry with an equal code, or null; valoreCodCat must not
   * be null because equals is called on it.
   */
  private ComuneFusione getComuneFusione(String valoreCodCat, ComuneFusione[] values) {
    for (ComuneFusione c : values) {
      if (valoreCodCat.equals(c.getCodice())) {
        return c;
      }
    }
    return null;
  }
}
