/*
 * Shares one Visual across all callers through a lazily created singleton, and every public method
 * is synchronized. Each getInstance call resets the shared Visual's model to the given supply code
 * and refills its descriptions, so every holder of the instance sees the model from the latest
 * getInstance call.
 */
package it.zallavo.entrate.dic.common.v5;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class DiaDecoder
{
  private static DiaDecoder self = null;
  private Visual visual = null;

  private DiaDecoder() { visual = new Visual();}

  public synchronized String decodificaDiagnostico(String recordDgn)
                    throws NoSuchMethodException,InvocationTargetException,
                           IllegalAccessException,ClassNotFoundException,
                           IOException
  {
    visual.setRigastring(recordDgn);
    return visual.decodificaDiagnostico();
  }

  public synchronized String getDescrizione(String modello, String codice)
    throws IOException
  {
    return visual.getDescrizione(modello, codice);
  }

  public static synchronized DiaDecoder getInstance(String codFornitura)
    throws IOException
  {
    if (self == null)
      {
        self = new DiaDecoder();
      }
    synchronized (self)
      {
        self.visual.setModello(codFornitura);
        self.visual.riempiDescrizioni();
      }
    return self;
  }
}
