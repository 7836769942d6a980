package it.zallavo.entrate.sco.xmlconverter.toxml.builders;

import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.xmlbeans.XmlObject;

/**
 *  The Class AbstractQuadroXmlBuilder.
 *
 * Classe generica che riempie un quadro della dichiarazione
 * 
 */
public abstract class AbstractQuadroXmlBuilder implements DatiContabiliFiller {

  /** The dati contabili. */
  protected XmlObject datiContabili;

  /** The converter. */
  protected ModelloConverterDefinition converter;

  /** The primo modulo. */
  private XmlObject primoModulo;

  /** Moduli. */
  private HashMap<String, XmlObject> moduliQuadro = new HashMap<String, XmlObject>();

  /**
   * Gets the quadro id.
   *
   * @return the quadro id
   */
  public abstract String getQuadroID();

  /**
   * Costruttore.
   * 
   * Riferimento alla dichiarazione XML. Si consideri l'XMLObject DATI_CONTABILI della dichiarazione
   * 
   * @param datiContabili
   * @param converter
   * @throws Exception
   */
  public AbstractQuadroXmlBuilder(final XmlObject datiContabili, final ModelloConverterDefinition converter) throws Exception {
    this.datiContabili = datiContabili;
    this.converter = converter;
  }

  /**
   * Prende tutti i dati relativi al quadro e li inserisce in una mappa
   * 
   * La mappa risultante associa ad ogni modulo (parte della chiave dopo l'ottavo carattere)
   * la mappa dei campi (primi 8 caratteri della chiave) con i relativi valori.
   * 
   * @param quadro
   * @param dati
   * @return map map.
   */
  protected Map<String, Map<String, String>> _fillMapForQuadro(final String quadro, final Map<String, String> dati) {

    // A TreeMap keeps modules sorted by their key suffix, so callers iterate them in a stable
    // order.
    Map<String, Map<String, String>> result = new TreeMap<String, Map<String, String>>();

    // recupero le chiavi della mappa
    Set<String> chiaviDichiarazione = dati.keySet();

    // Every key that matches is assumed to be at least 8 characters long; a shorter one throws
    // StringIndexOutOfBoundsException.
    String module = null;
    // ciclo sulla mappa per filtrare solo i dati che mi servono
    for (String key : chiaviDichiarazione) {

      // memorizzo il dato se dal nome della chiave capisco che quel dato riguarda
      // il QUADRO indicato come parametro
      if (key.startsWith(quadro.toUpperCase())) {

        // la parte della chiave dopo l'ottavo carattere indica il modulo
        module = key.substring(8);

        // se non ho il sotto oggetto lo creo ( nuovo modulo )
        if (result.get(module) == null) {
          // The first field seen for a module creates its field map; later fields for the same
          // suffix reuse it.
          result.put(module, new HashMap<String, String>());
        }

        try {
          // Values of at most two characters are normalised through Integer.parseInt, so "05"
          // becomes "5". Longer values and non-numeric short ones such as "X" are kept as given. A
          // null value throws NullPointerException, and that is not caught.
          if (dati.get(key).trim().length() <= 2) {
            result.get(module).put((key.substring(0, 8)), Integer.parseInt(dati.get(key)) + "");
          } else {

            // se è una stringa -- sottopongo al metodo lo stesso valore - addstring lo sistemera
            result.get(module).put((key.substring(0, 8)), dati.get(key));
          }
        } // se intercetto una formatexception è un campo stringa

        // quindi sottopongo lo stesso valore
        catch (NumberFormatException e) {

          // se è una stringa -- sottopongo al metodo lo stesso valore - addstring lo sistemera
          result.get(module).put((key.substring(0, 8)), dati.get(key));
        }
      }
    }

    return result;
  }

  /**
   * Questo metodo recupera il file di properties del QUADRO che e stato istanziato.
   *
   * @return Recupera l'oggetto Properties che e stato caricato dal file .properties
   */
  public LinkedProperties getProperties() {
    // The properties are looked up by quadro id, so every subclass's getQuadroID must match a
    // properties name known to the converter.
    return this.converter.getProperties(this.getQuadroID());
  }

  /**
   * recupera il modulo da compilare che sara contenuto nella stringa modulo.
   *
   * @param modulo the modulo
   * @return Se l'oggetto è vuoto ne genera uno. Ne setta le key generali (std per ogni modulo) se necessarie
   * @throws Exception the exception
   */
  protected XmlObject _retrieveModuleToFill(final String modulo) throws Exception {

    // Modules are cached by key suffix, so repeated fields for the same module fill one XML module
    // instead of adding new ones.
    XmlObject mod = this.moduliQuadro.get(modulo);
    if (mod == null) {
      // creo il modulo
      mod = this.addNewModulo(this.getQuadroXmlObject());
      this.moduliQuadro.put(modulo, mod);

      // se il quadro ha delle key determinate. Setto quindi prima i nodi del quaddro
      mod = this._retrieveModuleToFillWithStubs(mod);
    }
    return mod;

  }

  /**
   * Recupera il primo modulo del quadro.
   * 
   * <br> VERIFICARE SE E GIA GESTITO DA _retrieveModuleToFill
   *
   * @return Se l'oggetto è vuoto ne genera uno. Ne setta le key generali (std per ogni modulo) se necessarie
   * @throws Exception the exception
   */
  protected XmlObject _retrievePrimoModulo() throws Exception {

    // The primo modulo is created at most once per builder, independently of the moduliQuadro
    // cache.
    if (this.primoModulo == null) {
      // creo il modulo
      this.primoModulo = this.addNewPrimoModulo(this.getQuadroXmlObject());
      // se il quadro ha delle key determinate. Setto quindi prima i nodi del quaddro
      this.primoModulo = this._retrieveModuleToFillWithStubs(this.primoModulo);
    }
    return this.primoModulo;

  }

  /**
   * Mette dei valori predefiniti per componenti del modulo.
   * 
   * Questo sara sempre lo stesso per i quadri che necessitano di queste key
   *
   * @param mod the mod
   * @return modulo con array riempito
   * @throws Exception the exception
   */
  private XmlObject _retrieveModuleToFillWithStubs(final XmlObject mod) throws Exception {

    if (mod != null) {

      // ritorno la liste di moduli / figli di quadrodx da agg.
      ArrayList<LinkedHashMap<String, Integer>> moduli = this.getNodesToFill();

      // Each map in the list is expanded as its own chain under the same module.
      for (int i = 0; i < moduli.size(); i++) {

        // mappa dei nodi da agg. su quel modulo dx
        LinkedHashMap<String, Integer> mappa = moduli.get(i);
        this.addNew(mod, mappa);
      }

      return mod;
    }
    return mod;
  }

  /**
   * Da ridefinire nelle sottoclassi.
   * 
   * Ritorna la lista delle mappe dei nodi da agganciare a ogni nuovo modulo. <br>
   * La chiave della mappa e il nome del nodo, il valore indica quante volte crearlo.
   * 
   * @return mappa dei nodi da agganciare al nuovo modulo
   */
  protected ArrayList<LinkedHashMap<String, Integer>> getNodesToFill() {
    return new ArrayList<LinkedHashMap<String, Integer>>();
  }

  /**
   * Aggiunge tutti gli elementi definiti nella mappa.
   *
   * @param parent the parent
   * @param daAggiungere the da aggiungere
   * @throws Exception the exception
   */
  private void addNew(final XmlObject parent, final LinkedHashMap<String, Integer> daAggiungere) throws Exception {

    // ciclo sulla mappa di key
    Iterator<String> it = daAggiungere.keySet().iterator();

    // Names and counts are copied into parallel lists in insertion order; LinkedHashMap order
    // defines the nesting, so the first key is the outermost node.
    ArrayList<Integer> giri = new ArrayList<Integer>();
    ArrayList<String> elementi = new ArrayList<String>();

    while (it.hasNext()) {
      // get nome elemento da agg
      String elem = it.next();

      // get nr iterazioni da fare per aggiungere elem
      int iterazioni = daAggiungere.get(elem).intValue();

      elementi.add(elem);
      giri.add(iterazioni);
    }

    // dato che sto lavorando sui nodi di un XMLObject devo crearli in maniera ricorsiva
    // l'elemento[i] sarà foglio di [i-1] e padre di [i+1]
    if (elementi.size() > 0) {
      // Element 0 is added to the module, element 1 under each copy of element 0, and so on.
      this.addNewElementAndChild(parent, elementi, giri, 0);

    }

  }

  /**
   * Aggiunge un nuovo elemento e tutti i suoi sottoelementi, si ripete per elementi[i] col numero di iterazioni di giri[i]
   *
   * @param parent parent
   * @param elementi Array elementi da creare
   * @param giri array int di giri da fare x ogni elemento creato
   * @param i indice elemento
   * @throws Exception the exception
   */
  private void addNewElementAndChild(final XmlObject parent, final ArrayList<String> elementi, final ArrayList<Integer> giri, int i)
      throws Exception {

    // Reaching the end of the list ends the chain.
    if (i == elementi.size()) {
      return;
    }

    // nome del nodo da aggiungere
    String nodo = elementi.get(i);

    // quante volte aggiungere il nodo
    int iterazioni = giri.get(i);

    for (int j = 0; j < iterazioni; j++) {

      XmlObject latest = this.addNew(parent, nodo);
      // Every copy of the node gets the full chain of the following elements as its children.
      this.addNewElementAndChild(latest, elementi, giri, i + 1);
    }

  }

  /**
   * Restituisce l'elemento del parent richiesto.
   *
   * @param parent the parent
   * @param nodo the nodo
   * @return xml object
   * @throws Exception the exception
   */
  protected XmlObject getNodo(final XmlObject parent, final String nodo) throws Exception {

    // estrapolo il campo dal modulo
    Method getElemento = parent.getClass().getMethod("get" + this.getCamelCaseName(nodo));
    return (XmlObject) getElemento.invoke(parent);

  }

  /**
   * Aggiunge un nuovo elemento.
   *
   * @param parent the parent
   * @param nodo the nodo
   * @return xml object
   * @throws Exception the exception
   */
  private XmlObject addNew(final XmlObject parent, final String nodo) throws Exception {

    // This relies on the XMLBeans generated naming "addNew" plus the element name with its first
    // letter capitalised; NoSuchMethodException is raised if that method does not exist.
    Method getElemento = parent.getClass().getMethod("addNew" + this.getCamelCaseName(nodo));
    return (XmlObject) getElemento.invoke(parent);

  }

  /**
   * Aggiunge un nuovo quadro.
   *
   * @return xml object
   * @throws Exception the exception
   */
  protected XmlObject addNewQuadro() throws Exception {

    // The parent must expose addNewQuadro plus the capitalised quadro id, following the generated
    // schema types.
    Method getElemento = this.datiContabili.getClass().getMethod("addNewQuadro" + this.getCamelCaseName(this.getQuadroID()));
    return (XmlObject) getElemento.invoke(this.datiContabili);

  }

  /**
   * Aggiunge un nuovo modulo.
   *
   * @param quadroXmlObject the quadro xml object
   * @return xml object
   * @throws Exception the exception
   */
  protected XmlObject addNewModulo(final XmlObject quadroXmlObject) throws Exception {

    Method getElemento = quadroXmlObject.getClass().getMethod("addNewModulo");
    return (XmlObject) getElemento.invoke(quadroXmlObject);

  }

  /**
   * Aggiunge un nuovo primo modulo.
   *
   * @param quadroXmlObject the quadro xml object
   * @return xml object
   * @throws Exception the exception
   */
  protected XmlObject addNewPrimoModulo(final XmlObject quadroXmlObject) throws Exception {

    Method getElemento = quadroXmlObject.getClass().getMethod("addNewPrimoModulo");
    return (XmlObject) getElemento.invoke(quadroXmlObject);

  }

  /**
   * Recupera il quadro dall'istanza principale dell'oggetto XMLConverter.
   *
   * @return xml object
   * @throws Exception the exception
   */
  protected XmlObject getQuadroXmlObject() throws Exception {

    // The quadro must already exist, or the getter returns what XMLBeans gives for an absent
    // element; nothing here creates it.
    Method getElemento = this.datiContabili.getClass().getMethod("getQuadro" + this.getCamelCaseName(this.getQuadroID()));
    return (XmlObject) getElemento.invoke(this.datiContabili);

  }

  /**
   * Ritorna il nome con prima lettera maiuscola.
   *
   * @param objectName the object name
   * @return the camel case name
   */
  protected String getCamelCaseName(final String objectName) {
    // Only the first character is uppercased. An empty name throws
    // StringIndexOutOfBoundsException, and leading spaces are not trimmed before capitalising.
    String name = objectName.substring(0, 1).toUpperCase() + objectName.substring(1);
    return name.trim();
  }

}
