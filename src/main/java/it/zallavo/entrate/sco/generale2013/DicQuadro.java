package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Util;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Sottoelemento del dichiarazione contenente la codifica numerica dei moduli.
 * 
 */
@SuppressWarnings("serial")
public class DicQuadro extends DicElement {
  private static final long serialVersionUID = 4855471466023805695L;

  public DicQuadro() {

  }

  public DicQuadro(Hashtable<String, Object> subElements) {
    this.subElements = subElements;
  }

  public boolean esisteModulo(String modulo) {
    return containsSubKey(modulo);
  }

  @Override
  protected String getSubKeyFrom(Campo c) {
    return c.getNumModello();
  }

  @Override
  protected boolean hasFieldValues() {
    return false;
  }

  @Override
  protected Object newSubElement() {
    return new DicModulo();
  }

  /**
   * Chiude il primo buco nella numerazione dei moduli spostando indietro di uno i moduli successivi.
   * 
   * @return false se dopo il buco non c'è alcun modulo
   */
  public boolean riordina() {
    int i = 1;
    // Module keys are 8-character numbers from Util.formNum; scanning starts at 1 to find the
    // first missing number.
    while (subElements.containsKey(Util.formNum(8, i)) != false) {
      i++;
    }
    // Only the module right after the gap is checked; a gap wider than one number returns false.
    i++;
    if (subElements.containsKey(Util.formNum(8, i)) == false) {
      return false;
    }
    DicModulo elem = null;
    while ((elem = (DicModulo) subElements.get(Util.formNum(8, i))) != null) {
      // Each following module moves down one number until the sequence ends, then the last
      // duplicate key is removed.
      subElements.put(Util.formNum(8, i - 1), elem);
      i++;
    }
    subElements.remove(Util.formNum(8, i - 1));
    return true;
  }

  /**
   * Riordina il quadro (se si tratta di un ciclo).
   * 
   * @param removedMod Modulo rimosso
   * @return sempre true
   */
  public boolean riordina(int removedMod) {
    int i = removedMod;
    Enumeration<String> l = subKeys();
    int max = 0;
    while (l.hasMoreElements()) {
      // Every key at this level must parse as an integer, otherwise NumberFormatException.
      max = Math.max(Integer.parseInt(l.nextElement()), max);
    }
    DicModulo elem = null;
    for (int y = (i + 1); y <= max; y++) {
      elem = (DicModulo) subElements.get(Util.formNum(8, y));
      if (elem == null) {
        // A gap in the numbering removes the key just below it, instead of leaving a copy there.
        subElements.remove(Util.formNum(8, (y - 1)));
      } else {
        subElements.put(Util.formNum(8, (y - 1)), elem);
      }
    }
    // The highest key would otherwise keep a duplicate of the module just moved down.
    if (removedMod < max)
    {
      subElements.remove(Util.formNum(8, max));
    }
    return true;
  }
}
