package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * 
 * Liquidatore Progetto CUR - Modello.
 * 
 */

public class ModelloCUR extends Liquidatore {

  // codice fiscale dichiarante
  protected String codFiscDichiarante = null;

  //////////////
  // Costanti //
  //////////////
  static protected final int CODGRAV = 16; // Gravità bloccante
  /**
   * Not final, so any subclass or caller can change the warning level for every instance.
   */
  protected static int CODWARNING = 4; // Gravità di warning

  // indicano se sono in assistenza o in controllo
  protected boolean assistenza = false;
  protected boolean controlli = false;

  public ModelloCUR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    // Without supplier data the type defaults to 1 and the code to a fixed placeholder; the
    // private constructor ignores both anyway.
    this(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX");
  }

  public ModelloCUR(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore) {
    this(d, doc, "", tipo_fornitore, cf_fornitore);
  }

  private ModelloCUR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore) {
    super(d, doc);

    // Assegno i valori predefiniti
    impostaCostanti(quadroDaLiquidare);

  }

  /**
   * Must run before any section is checked: it sets the severity levels that the sections' DIA
   * calls read from d.getInf(). CONFERMA is 14 when currentSystem is 1, otherwise the blocking
   * level 16.
   */
  public void impostaCostanti(String quadroDaLiquidare) {
    // Assegno i valori predefiniti
    assistenza = d.getInf().currentSystem == 0;
    controlli = d.getInf().currentSystem == 1;
    // Clears the return code before checking starts.
    d.azzeraRC();
    codFiscDichiarante = doc.recB.prendiValore(2);
    
    // determinare costanti per controlli trasmissione
    if(controlli) {
      d.getInf().BLOCCANTE_NO_BP = CODGRAV;
      d.getInf().CONFERMA = 14;
      d.getInf().WARNING_CONTROLLI = 4;
    } else {
      d.getInf().BLOCCANTE_NO_BP = CODGRAV;
      d.getInf().CONFERMA = CODGRAV;
      d.getInf().WARNING_CONTROLLI = 4;
    }
  }

  ////////////
  // Fasi di liquidazione //
  ///////////////

  protected void liquidaComponente() {
    // Nessuna liquidazione a livello di modello
  }

}
