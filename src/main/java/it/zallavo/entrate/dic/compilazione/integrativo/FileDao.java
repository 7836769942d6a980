/*
 * Reads a declaration stream, applies the corrections through the DicDao chosen by isConiuge, and
 * returns the rewritten bytes.
 */
package it.zallavo.entrate.dic.compilazione.integrativo;

import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Classe interfaccia di integrazione
 */
abstract public class FileDao {

  /**
   * integra un file
   */
  public byte[] integraFile(String cf, InputStream dicFile, HashMap<String, BeanIntegrazione> newValues,
      boolean isConiuge) throws DaoException {

    ContenutoDocumento doc = readDichiarazione(dicFile);
    // A null document from the reader is reported as READ_ERR; exceptions thrown by integraDic
    // pass through unchanged.
    if (doc == null) {
      throw new DaoException(DaoErrorCode.READ_ERR);
    }
    DicDao dicDao = createDicDao(isConiuge);
    byte[] output = null;
    if (dicDao.integraDic(doc, newValues)) {
      output = writeDichiarazione(doc);
    }

    // Since integraDic only returns true or throws, this is reached when writeDichiarazione
    // returns null.
    if (output == null) {
      throw new DaoException(DaoErrorCode.WRITE_ERR);
    }
    return output;
  }

  protected abstract DicDao createDicDao(boolean isConiuge);

  protected abstract ContenutoDocumento readDichiarazione(InputStream dicFile);

  protected abstract byte[] writeDichiarazione(ContenutoDocumento doc);
}
