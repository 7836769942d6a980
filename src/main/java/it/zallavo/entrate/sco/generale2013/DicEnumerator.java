/*
 * Walks every field of a Dichiarazione in three nested levels: quadro keys from the declaration,
 * module keys of each DicQuadro, then row-column keys of each DicModulo. Each nextElement call
 * fills the shared nextCampo and returns a clone of it. A null inner enumerator marks its level as
 * finished.
 */
package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * L'enumeratore dei campi di una dichiarazione, percorsi per quadro, modulo, riga e colonna.
 * 
 */
public class DicEnumerator implements Enumeration<Object> {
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
    } else {
      // With an empty declaration, hasMoreElements is false at once and nextElement throws.
      enQuadri = null;
    }
  }

  public boolean hasMoreElements() {
    if (enQuadri != null) {
      return true;
    }
    return false;
  }

  public Object nextElement() {
    synchronized (dichiarazione) {
      if (enQuadri != null) {
        // Null here means this is the first call or the previous module set ran out, so the next
        // quadro is taken.
        if (enModuli == null) {
          String codQuadro = enQuadri.nextElement();
          nextCampo.setQuadro(codQuadro);
          moduli = (DicQuadro) dichiarazione.getSubElement(codQuadro);
          enModuli = moduli.subKeys();
        }
        if (enRigCol == null) {
          String codModulo = enModuli.nextElement();
          nextCampo.setNumModello(codModulo);
          righeColonne = (DicModulo) moduli.getSubElement(codModulo);
          enRigCol = righeColonne.subKeys();
        }
        String keyRigCol = enRigCol.nextElement();
        // Keys at this level hold six characters, row then column: "012003" gives row "012" and
        // column "003".
        nextCampo.setRiga(keyRigCol.substring(0, 3));
        nextCampo.setColonna(keyRigCol.substring(3, 6));
        nextCampo.setValore((String) righeColonne.getSubElement(keyRigCol));
        // After the last key of a level, the enumerators are reset in cascade so the next call
        // moves the outer level on. A null enQuadri ends the walk.
        if (!enRigCol.hasMoreElements()) {
          enRigCol = null;
          if (!enModuli.hasMoreElements()) {
            enModuli = null;
            if (!enQuadri.hasMoreElements()) {
              enQuadri = null;
            }
          }
        }
        return nextCampo.clone();
      }
    }
    throw new NoSuchElementException("DicEnumerator: niente più campi!");
  }

}
