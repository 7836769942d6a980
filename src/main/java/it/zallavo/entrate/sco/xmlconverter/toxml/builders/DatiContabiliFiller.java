package it.zallavo.entrate.sco.xmlconverter.toxml.builders;

import java.util.Map;

/**
 * 
 * Interfaccia implementata dai quadri che serve per riempire l'XMLObject della dichiarazione a partire da una Mappa di dati che ad ogni dato fa corrispondere una chiave. <br>
 * Avremo infatti un builder per i quadri presenti nella dich/dich.
 * 
 */
public interface DatiContabiliFiller {

  /**
   * Riempie l'XMLObject con i dati della mappa.
   *
   * @param data the data
   * @throws Exception the exception
   */
  public void fill(Map<String, String> data) throws Exception;

}
