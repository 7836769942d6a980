/*
 * Enumerates every leaf value of a declaration tree, walking the quadri, then the moduli of each
 * quadro, then the row/column keys of each modulo, and yields one Campo per leaf. Three nested
 * enumerations hold the current position. An inner one is refilled from the next outer key when it
 * is null and set back to null when exhausted, and enQuadri becoming null ends the walk.
 */
package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.DicModulo;
import it.zallavo.entrate.sco.generale2013.DicQuadro;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class DicEnumerator
    implements Enumeration<Object> {
  Enumeration<String> enQuadri;
  Enumeration<String> enModuli;
  Enumeration<String> enRigCol;

  Dichiarazione dichiarazione;
  DicQuadro moduli;
  DicModulo righeColonne;

  Campo nextCampo = new Campo();

  public DicEnumerator(Dichiarazione dic) {
    dichiarazione = dic;
    if (dic.size() != 0) {
      enQuadri = dic.subKeys();
    }
    else {
      enQuadri = null;
    }
  }

  /**
   * Stays true while enQuadri is non-null; nextElement sets it to null right after handing out the
   * last leaf.
   */
  public boolean hasMoreElements() {
    if (enQuadri != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public Object nextElement() {
    String codQuadro;
    String codModulo;
    String keyRigCol;

    // Locks the declaration itself, so code synchronizing on the same object cannot change it
    // partway through a step.
    synchronized (dichiarazione) {
      if (enQuadri != null) {
        if (enModuli == null) {
          codQuadro = enQuadri.nextElement();
          nextCampo.setQuadro(codQuadro);
          moduli = (DicQuadro) dichiarazione.getSubElement(codQuadro);
          enModuli = moduli.subKeys();
        }
        if (enRigCol == null) {
          codModulo = enModuli.nextElement();
          nextCampo.setNumModello(codModulo);
          righeColonne = (DicModulo) moduli.getSubElement(codModulo);
          enRigCol = righeColonne.subKeys();
        }

        keyRigCol = enRigCol.nextElement();
        // Keys hold row and column as three characters each; for example, '012003' gives row '012'
        // and column '003'.
        nextCampo.setRiga(keyRigCol.substring(0, 3));
        nextCampo.setColonna(keyRigCol.substring(3, 6));
        nextCampo.setValore( (String)
                            righeColonne.getSubElement(keyRigCol));

        if (!enRigCol.hasMoreElements()) {
          enRigCol = null;
          if (!enModuli.hasMoreElements()) {
            enModuli = null;
            if (!enQuadri.hasMoreElements()) {
              enQuadri = null;
            }
          }
        }
        // nextCampo is a single instance overwritten on every call, and its clone() is what gets
        // returned.
        return nextCampo.clone();
      }
      else {
        throw new NoSuchElementException("DicEnumerator: niente più campi!");
      }
    }
  }

}
