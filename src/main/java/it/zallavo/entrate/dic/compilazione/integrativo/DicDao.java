/*
 * Applies a set of corrected amounts, keyed by the CodiciIntegrazione codes, to a loaded
 * declaration document. integraDic runs one step per field in a fixed order. Each step checks the
 * allowed direction of change between the old and new value, then rewrites the field so that
 * whatever the document held beyond the old value is kept. Subclasses supply the section and field
 * codes for a given form layout, and failures throw DaoException with the offending field code.
 */
package it.zallavo.entrate.dic.compilazione.integrativo;

import it.zallavo.entrate.dic.documento.v5.Codice;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.util.HashMap;

/**
 * Classe di integrazione astratta
 */
public abstract class DicDao implements CodiciIntegrazione {

  /** Max riga imponibile */
  public static final int MAX_RIGA_IMPONIBILE = 3;
  /** Colonna imponibile */
  public static final int COL_IMPONIBILE = 3;

  /** riga bonus */
  public static final int RIGA_BONUS = 14;

  /**
   * integrazione
   */
  public boolean integraDic(ContenutoDocumento doc, HashMap<String, BeanIntegrazione> newValues) throws DaoException {

    // All eleven keys must be present, since each step reads the bean's values without a null
    // check.
    BeanIntegrazione beanImponibile = newValues.get(IMPONIBILE);
    BeanIntegrazione beanIrpef = newValues.get(RITIRPEF);
    BeanIntegrazione beanReg = newValues.get(ADDREG);
    BeanIntegrazione beanCom = newValues.get(ADDCOM);
    BeanIntegrazione beanAcc = newValues.get(ACCADDCOM);
    BeanIntegrazione beanUlt = newValues.get(ULTDETRAZ);
    BeanIntegrazione beanCanoni = newValues.get(DETRAZCANONI);

    BeanIntegrazione beanBonusCod = newValues.get(BONUSCODICE);
    BeanIntegrazione beanBonusImp = newValues.get(BONUSIMPORTO);
    BeanIntegrazione beanTrattCod = newValues.get(TRATTCODICE);
    BeanIntegrazione beanTrattImp = newValues.get(TRATTIMPORTO);

    // Every step either returns true or throws, so this yields true on success. The && chain fixes
    // the order, and fields written by earlier steps stay changed in doc when a later step throws.
    boolean integrazione = integraImponibile(doc, beanImponibile) // integra imponibile
        && integraRitenute(doc, getCodiceRitenute(), beanIrpef) // " IRPEF
        && integraRitenute(doc, getCodiceAddRegionale(), beanReg) // " add.reg
        && integraRitenute(doc, getCodiceAddComunale(), beanCom) // " add.com
        && integraRitenute(doc, getCodiceAccontoAddComunale(), beanAcc) // " imp.add.com
        && integraDetrazionieBonus(doc, getCodiceUltDetraz(), beanUlt)
        && integraDetrazionieBonus(doc, getCodiceDetrazCanoni(), beanCanoni)
        && integraCodiceBonus(doc, getCodiceBonus(), beanBonusCod)
        && integraDetrazionieBonus(doc, getCodiceBonusImporto(), beanBonusImp)
        && integraCodiceBonus(doc, getCodiceTratt(), beanTrattCod)
        && integraDetrazionieBonus(doc, getCodiceTrattImporto(), beanTrattImp);

    return integrazione;
  }

  /**
   * integra codice
   */
  private boolean integraCodice(ContenutoDocumento doc, String codice, BeanIntegrazione beanImponibile)
      throws DaoException {
    boolean retValue = false;

    long newValue = beanImponibile.getNewValue();
    long oldValue = beanImponibile.getOldValue();
    // Keeps the part of the stored amount that did not come from the old value: stored 500, old
    // 300 and new 400 give diff 200 and write 600, while stored 250 with old 300 throws FIELD_ERR.
    long diff = (doc.L(codice) - oldValue);
    if (diff >= 0) {
      doc.inserisciCampo(codice, diff + newValue);
      retValue = true;
    } else {
      throw new DaoException(DaoErrorCode.FIELD_ERR, codice);
    }
    return retValue;
  }

 /**
  * integra imponibile
  */
 private boolean integraImponibile(ContenutoDocumento doc, BeanIntegrazione beanImponibile) throws DaoException {
    boolean integrazioneCompletata = false;

    String quadroLavDip = getQuadroLavoroDip();
    // Row 1 of the imponibile column in module 1, used only to name the field in errors.
    String codiceErr = Codice.crea(quadroLavDip, 1, COL_IMPONIBILE);
    int maxMod = doc.getMaxModulo(quadroLavDip);
    long newValue = beanImponibile.getNewValue();
    long oldValue = beanImponibile.getOldValue();

    // The taxable amount may only stay equal or rise; a lower new value throws VALUE_ERR before
    // the document is touched.
    if (newValue < oldValue) {
      throw new DaoException(DaoErrorCode.VALUE_ERR, codiceErr);
    }

    // Scans modules in order and rows 1 to 3 within each, replacing only the first cell equal to
    // oldValue; a match at module 2 row 1 is the fourth cell checked. If maxMod is below 1,
    // nothing is scanned and FIELD_ERR follows.
    for (int mod = 1; mod < (maxMod + 1) && !integrazioneCompletata; mod++) {
      for (int riga = 1; riga <= MAX_RIGA_IMPONIBILE && !integrazioneCompletata; riga++) {
        String codImponibile = Codice.crea(quadroLavDip, riga, COL_IMPONIBILE, mod);
        if (doc.L(codImponibile) == oldValue) {
          doc.inserisciCampo(codImponibile, newValue);
          integrazioneCompletata = true;
        }
      }
    }

    if (!integrazioneCompletata) {
      throw new DaoException(DaoErrorCode.FIELD_ERR, codiceErr);
    }

    return integrazioneCompletata;
  }

  /**
   * integra ritenute
   */
  private boolean integraRitenute(ContenutoDocumento doc, String codice, BeanIntegrazione beanRitenute) throws DaoException {
    boolean retValue = false;

    long newValue = beanRitenute.getNewValue();
    long oldValue = beanRitenute.getOldValue();

    // IRPEF and the regional and municipal surcharge fields may only stay equal or increase.
    if (newValue >= oldValue) {
      retValue = integraCodice(doc, codice, beanRitenute);
    } else {
      throw new DaoException(DaoErrorCode.VALUE_ERR, codice);
    }
    return retValue;
  }

  /**
   * integra detrazioni bonus
   */
  private boolean integraDetrazionieBonus(ContenutoDocumento doc, String codice, BeanIntegrazione beanRitenute) throws DaoException {
    boolean retValue = false;

    long newValue = beanRitenute.getNewValue();
    long oldValue = beanRitenute.getOldValue();

    // Deduction, bonus and treatment amounts use the opposite rule: the new value may not exceed
    // the old one.
    if (newValue <= oldValue) {
      retValue = integraCodice(doc, codice, beanRitenute);
    } else {
      throw new DaoException(DaoErrorCode.VALUE_ERR, codice);
    }
    return retValue;
  }

  /**
   * integra il codice bonus
   */
  private boolean integraCodiceBonus(ContenutoDocumento doc, String codice, BeanIntegrazione beanRitenute) throws DaoException {
    boolean retValue = false;
    beanRitenute.getNewValue();
    beanRitenute.getOldValue();
    // Bonus and treatment codes accept a change in either direction, subject only to the
    // stored-value check in integraCodice.
    retValue = integraCodice(doc, codice, beanRitenute);
    return retValue;

  }

  /**
   * Section code used both to count modules and to build the imponibile field codes.
   */
  protected abstract String getQuadroLavoroDip();

  protected abstract String getCodiceAddRegionale();

  protected abstract String getCodiceAddComunale();

  protected abstract String getCodiceAccontoAddComunale();

  protected abstract String getCodiceTrattImporto();

  protected abstract String getCodiceTratt();

  protected abstract String getCodiceBonusImporto();

  protected abstract String getCodiceBonus();

  protected abstract String getCodiceDetrazCanoni();

  protected abstract String getCodiceUltDetraz();

  protected abstract String getCodiceRitenute();
}
