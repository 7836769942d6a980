package it.zallavo.entrate.sco.xmlconverter.toxml.builders;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.ReflectionUtils;

import java.util.Enumeration;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

/**
 *  The Class AbstractRecordBXmlBuilder.
 *
 * Classe generica che riempie il frontespizio della dichiarazione
 * 
 */
public abstract class AbstractRecordBXmlBuilder extends ReflectionBuilder {

  /** The Frontespizio properties. */
  protected LinkedProperties propertiesFrontespizio;

  /** The frontespizio. */
  protected XmlObject frontespizio;


  /**
   * Costruttore.
   * 
   * 
   * @param frontespizio
   * @param propertiesFrontespizio
   * @throws Exception
   */
  public AbstractRecordBXmlBuilder(final XmlObject frontespizio, final LinkedProperties propertiesFrontespizio) throws Exception {
    // Properties are kept as given; fill iterates over all their keys.
    this.propertiesFrontespizio = propertiesFrontespizio;
    this.frontespizio = frontespizio;
  }

  /**
   * Per ogni chiave del file di properties del frontespizio il cui valore inizia per "#B"
   * (es. TFCod0010 = #B0010) recupera dall'input il valore associato a "#B0010"
   * e lo imposta sulla proprieta corrispondente del frontespizio.
   * 
   * @param input
   * @param model
   * @throws Exception
   */
  public void fill(final Map<String, String> input, final XmlObject model) throws Exception {
    // These are reused across loop iterations; valueToset is reassigned for every key.
    String key = null;
    String value = null;
    String valueToset = null;

    // recupero le chiavi e i valori dal file properties per Frontespizio.
    Enumeration<Object> chiaviQuadro = this.propertiesFrontespizio.keys();

    // istanziamento dell'oggetto Frontespizio
    this.initFrontespizio(model);


    // mi sposto nelle chiavi di Frontespizio
    while (chiaviQuadro.hasMoreElements()) {

      // = TFCod0010
      // recupero la chiave
      key = (String) chiaviQuadro.nextElement();

      // = #B0010
      value = this.propertiesFrontespizio.getProperty(key).trim();

      // controllo che la stringa si riferisca effettivamente al record B e sia non vuota
      if (value.startsWith("#B") && value.trim().length() > 0) {
        // recupero il valore della chiave nell'input
        valueToset = input.get(value);

        // questi valori in entrata sono stringhe che sono state
        // riscontrate essere numeriche tramite FormatException
        try {

          // se il valore e della dimensione di 2 caratteri e lo casto a long
          // altrimenti lo passo cosi
          if ((valueToset != null && valueToset.trim().length() > 0) && ((valueToset.length() <= 2) || key.contains("NumeroIscrAlboCAF"))) {
            // Numeric values of one or two characters, and NumeroIscrAlboCAF of any length, are
            // normalised through Long.parseLong, so "007" becomes "7". A value that fails parsing
            // is kept unchanged. A key missing from the input passes null to the setter.
            valueToset = Long.parseLong(valueToset) + "";
          }
        } catch (NumberFormatException nfe) {
          // valore non numerico: lo passo cosi
        }

        // set del valore nel concrete model che deve rappresentare la struttura
        // del frontespizio
        ReflectionUtils.setPropertyRecursive(key, this.frontespizio, valueToset);
      }
    }

  }

  /**
   * fill base con la signature proprio dell'interfaccia.
   *
   * @param input the input
   * @throws Exception the exception
   */
  public void fill(final Map<String, String> input) throws Exception {
    // Calls the two-argument fill with the builder's own frontespizio as the model.
    this.fill(input, this.frontespizio);
  }

  /**
   * Inizializza gli oggetti Frontespizio trattati.
   *
   * @param xdoc the xdoc
   * @throws Exception the exception
   */
  public abstract void initFrontespizio(XmlObject xdoc) throws Exception;




}
