/*
 * Leaf level of the tree: keys are row and column joined, and values are field value strings.
 * splitSearchKey returning 3 lets a search wildcard either the row or the column.
 */
package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Campo;
import java.util.Hashtable;

/**
 * Sottoelemento del dichiarazione contenente la codifica numerica di riga (3) e colonna (3).
 */
@SuppressWarnings("serial")
public class DicModulo extends DicElement {
  private static final long serialVersionUID = 3956946782930557685L;

  public DicModulo() {

  }

  public DicModulo(Hashtable<String, Object> subElements) {
    this.subElements = subElements;
  }

  @Override
  protected String getSubKeyFrom(Campo c) {
    return new StringBuffer(c.getRiga()).append(c.getColonna()).toString();
  }

  @Override
  protected boolean hasFieldValues() {
    return true;
  }

  @Override
  protected String modifyFieldCode(String s) {
    // Moves the eight characters after the first two to the end. For example, "AB" + "00000001" +
    // "012003" becomes "AB01200300000001".
    return new StringBuffer(s.substring(0, 2)).append(s.substring(10)).append(s
        .substring(2, 10)).toString();
  }

  @Override
  protected Object newSubElement() {
    return null;
  }

  public int splitSearchKey() {
    return 3;
  }
  
}
