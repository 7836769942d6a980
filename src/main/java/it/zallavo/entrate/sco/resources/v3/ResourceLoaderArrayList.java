package it.zallavo.entrate.sco.resources.v3;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * La classe ResourceLoaderArrayList serve a caricare un file di risorse in una
 * lista di stringhe.<br>
 * Per ogni riga non di commento viene conservata la parte che precede il primo
 * '=' oppure, se assente, l'intera riga.
 *
 */
public abstract class ResourceLoaderArrayList implements Serializable {
  private static final long serialVersionUID = 2668943476743445832L;
  public static final String RES_EXT = ".res";

  /**
   * Never set here and stays 0.
   */
  protected int numControlliRes = 0;
  protected ArrayList<String> resourceData;

  /**
   * Il parametro passato sara' direttamente associato ai dati stessi per cui
   * non vengono effettuate operazioni di copia dei dati.
   *
   * @param resourceData
   *           lista in cui caricare i dati
   */
  protected ResourceLoaderArrayList(ArrayList<String> resourceData) {       
    this.resourceData = resourceData;
  }


  /**
   * Restituisce un <code>Iterator</code> dei dati caricati.
   */
  public Iterator<String> elements() {

    return resourceData.iterator();
  }
  
  public boolean existValue(String key) {
    return resourceData.contains(key);
  }

  
  /**
   * Carica i dati relativi al file di risorse.
   * Il file di risorse contiene la lista dei campi codificati
   * @param fileName
   *           il nome del file di risorse
   * @throws IOException
   *           in caso di errore durante la lettura del file
   * @throws RuntimeException
   *           in caso di errore del formato del file
   */
  public synchronized void load(String fileName) throws IOException, RuntimeException {
    boolean firstLine = false;
    numControlliRes = 0;
    String line;
    CheckedBufferedReader ckReader;
    int i = 0;
    int posUguale;

    InputStream fileStream = ResourceLoaderArrayList.class.getResourceAsStream(fileName);
    byte[] bbuf = fileStream.readAllBytes();
    fileStream.close();
    
    InputStream resStream = ResourceLoaderArrayList.class.getResourceAsStream(fileName);
    if(Util.isUTF8(bbuf)) {
    	ckReader = new CheckedBufferedReaderUTF8(resStream);
    }
    else {
    	ckReader = new CheckedBufferedReaderOld(resStream);
    }
    
    try {
      long resCode = 0;
      resCode = readResourceCheckCode(ckReader);
      while ((line = ckReader.readLine()) != null) {
    	 
    	  
        if (!ckReader.isCommentLine(line)) {
          if (!firstLine) {
            firstLine = true;
          }
          
          posUguale = line.indexOf('=');
          if (posUguale>0) {   // si conserva solo la parte prima dell'uguale
        	  // The key is not trimmed, so spaces before the '=' remain part of the stored key.
        	  resourceData.add(line.substring(0, posUguale));
          } else {
        	  resourceData.add(line);  
          }
        }
        // Unlike the other loaders, comment lines are counted too, so the number in the error
        // message includes them.
        i++;
      }
     
    }
    catch (RuntimeException e) {
      LiquidazioneLogger.error("******** ERRORE: "+fileName+" ********"+e, e);
      throw new RuntimeException("Errore nella struttura del file "+fileName+
        ":\n"+e.getMessage()+" "+i);
    }
    finally {
      resStream.close();
    }
  }

  /** 
   * Legge il codice di controllo dalla prima riga (di commento) del file.<br>
   */
  private long readResourceCheckCode(CheckedBufferedReader ckReader) throws IOException {
    String line;
    if (ckReader.isCommentLine(line = ckReader.readLine())) {
      return Long.parseLong(line.substring(1).trim());
    }
    else {
      throw new RuntimeException("marchio di controllo assente o errato");
    }
  }

  /**
   * Fornisce il numero di elementi correnti.
   *
   * @return il numero di elementi
   */
  public int size() {
    return resourceData.size();
  }

  public String get(int pos) {
	  return resourceData.get(pos);
  }
}
