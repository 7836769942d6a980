package it.zallavo.entrate.sfe.xmlconverter.toxml.builders;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtilsToXml;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;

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
 * Abstract builder for quadri.
 *
 */
public abstract class AbstractQuadroXmlBuilder extends ReflectionBuilder {

	/**
	 * Primo modulo name.
	 */
	protected static final String PRIMO_MODULO_PROGRESSIVO = "00000001";   
	
	/**
	 * Model xmlobject.
	 */
	protected XmlObject xmlObjectRoot;

	/**
	 * Model transalte. packages.
	 */
	protected ModelloConverterDefinition converter;

	/**
	 * Primo modulo element.
	 */
	protected XmlObject primoModulo;

	/**
	 * Mapped moduli.
	 */
	protected HashMap<String, XmlObject> moduliQuadro = new HashMap<String, XmlObject>();

	/**
	 * Xpath tools.
	 */
	protected UtilsXPath utilsXPath = new UtilsXPath();

	/**
	 * Tools to model xml.
	 */
	protected TelemUtilsToXml telemUtilsToXml = new TelemUtilsToXml();


	/**
	 * Ritorna l'identificativo della properties con i riferimenti fra nome campo e xpath di riferimento all'interno della
	 * struttura dati dell'xml in input.
	 * @return identificativo della properties con il mapping dei tag
	 */
	public abstract String getPropertiesID();


	/**
	 * Constructor. 
	 * @param datiContabili datiContabili
	 * @param converter converter
	 * @throws Exception Exception
	 */
	public AbstractQuadroXmlBuilder(final XmlObject datiContabili, final ModelloConverterDefinition converter) throws Exception	{ 
		this.xmlObjectRoot = datiContabili;
		this.converter = converter;	
	}


	/**
	 * Ritorna il mapping per il quadro.
	 * @return quadro    quadro mapping
	 */
	public QuadroMappings getQuadroMappings(){
		final String propertiesID = getPropertiesID();
		final QuadroMappings mappings =  converter.getQuadroMappings(propertiesID);
		return mappings;
	}

	

	/**
	 * Return map with modules.
	 * @param quadro quadro
	 * @param dati dati
	 * @return Return map with modules
	 */
	protected Map<String, Map<String, String>> _fillMapForQuadro(final String quadro, final Map<String, String> dati) {
		// Sorted by module progressive, so modules come out in ascending order when the keys are
		// zero-padded.
		final Map<String, Map<String, String>> result = new TreeMap<String, Map<String, String>>();
		final Set<String> chiaviDichiarazione = dati.keySet();
		String module = null;
		for (String key : chiaviDichiarazione) {
			// Only keys whose prefix matches the quadro name, upper-cased, are taken.
			if (key.startsWith(quadro.toUpperCase())) {
				// "#B" keys all go to the first module and keep their full key.
				if (key.startsWith("#B")) {
					module = "00000001";
					if (result.get(module) == null) {
						result.put(module, new HashMap<String, String>());
					}
					try {
						// Values of up to two characters are parsed to strip leading zeros, e.g.
						// "05" becomes "5"; non-numeric ones stay as they are.
						if (dati.get(key).trim().length() <= 2) {
							result.get(module).put(key, "" + Integer.parseInt(dati.get(key)));
						} else {
							result.get(module).put(key, dati.get(key));
						}
					} catch (NumberFormatException e) {
						result.get(module).put(key, dati.get(key));
					}

				} else {

					// Keys are assumed to be an 8-character field code followed by the module
					// progressive, e.g. "AB001001" + "00000002"; a shorter key throws
					// StringIndexOutOfBoundsException.
					module = key.substring(8);

					if (result.get(module) == null) {
						result.put(module, new HashMap<String, String>());
					}

					try {
						if (dati.get(key).trim().length() <= 2) {
							result.get(module).put(key.substring(0, 8), "" + Integer.parseInt(dati.get(key)));
						} else {
							result.get(module).put(key.substring(0, 8), dati.get(key));
						}

					} catch (NumberFormatException e) {
						result.get(module).put(key.substring(0, 8), dati.get(key));
					}
				}
			}
		}

		return result;
	}


	/**
	 * Ritorna la properties per il quadro.
	 * @return properties    properties quadro
	 */
	public LinkedProperties getProperties() {
		LinkedProperties properties = converter.getProperties(getPropertiesID());
		return properties;
	}


	/**
	 * Recupera il modulo interessato dalla valorizzazione del metodo getPropertiesID().
	 * @param xmlRoot  modello principale independentemente da dove viene eseguita la funzione
	 * @param modulo xml
	 * @param nomeXmlModulo nome xml modulo
	 * @return xml
	 * @throws Exception Exception
	 */
	protected XmlObject _retrieveModuleToFill(final XmlObject xmlRoot, final String modulo, final String nomeXmlModulo) throws Exception {

		String nomeModulo = nomeXmlModulo;
		if (nomeModulo == null) {
			nomeModulo = "Modulo";
		}

		// The first module uses the PrimoModulo element when the quadro type has one; otherwise it
		// is treated like any other module.
		if (modulo.equals(PRIMO_MODULO_PROGRESSIVO) && hasPrimoModuloMethod()) {

			return _retrievePrimoModulo();

		} else {

			XmlObject mod = moduliQuadro.get(modulo);
			// Each progressive creates its module once; stubs are added only on that first
			// creation.
			if (mod == null) {
				mod = addNewModulo(xmlRoot, nomeModulo);
				moduliQuadro.put(modulo, mod);
				mod = _retrieveModuleToFillWithStubs(mod);
			}

			return mod;
		}
	}

	
	/**
	 * Method that check if element has modulo.
	 * @return True if has modulo
	 * @throws Exception  Exception
	 */
	protected boolean hasModuloMethod() throws Exception {
		boolean exists = false;
		try {
			// Detection is by reflection on the generated quadro class, so it depends on the
			// xmlbeans method naming.
			getQuadroXmlObject().getClass().getMethod("addNewModulo");
			exists = true;
			return exists;
		} catch (NoSuchMethodException e) {
			return exists;
		}
	}

	/**
	 * Method that check if module has modulo stub.
	 * @return True if has modulo
	 * @throws Exception  Exception
	 */
	protected boolean hasPrimoModuloMethod() throws Exception {
		boolean exists = false;
		try {
			getQuadroXmlObject().getClass().getMethod("addNewPrimoModulo");
			exists = true;
			return exists;
		} catch (NoSuchMethodException e) {
			return exists;
		}
	}



	/**
	 * Recupera un metodo del modello programmatico con nome node.
	 * @param node node name
	 * @return True if it is a method, false otherwise
	 * @throws Exception Exception
	 */
	protected boolean existsNodeMethod(final String node) throws Exception {
		boolean exists = false;

		try {
			// Matches by name only, so any overload of the getter counts.
			final String methodName = new StringBuilder("get").append(getCamelCaseName(node)).toString();
			final Method[] methods = xmlObjectRoot.getClass().getMethods();
			for (int i = 0; i < methods.length; i++) {
				final Method m = methods[i];
				if (m.getName().equals(methodName)) {
					exists = true;
					return exists;
				}
			}

		} catch (Exception e) {
			throw e;
		}
		return exists;
	}
	
	
	
	/**
	 * Restituisce il PrimoModulo BUILDANDO L'ALBERATURA NECESSARIA in caso di primo salvataggio.
	 * @return primo modulo
	 * @throws Exception exception
	 */
	protected XmlObject _retrievePrimoModulo() throws Exception {
		if (primoModulo == null) {

			// An existing PrimoModulo is reused; it is created only when the getter returns null.
			this.primoModulo = getNodo(getQuadroXmlObject(), "PrimoModulo");
			if (this.primoModulo == null) {
				this.primoModulo = addNewPrimoModulo(getQuadroXmlObject());
				moduliQuadro.put(PRIMO_MODULO_PROGRESSIVO, primoModulo);
			}

			// Stubs are added on every first retrieval, including when PrimoModulo already
			// existed, so the default nodes can be appended to existing content.
			this.primoModulo = _retrieveModuleToFillWithStubs(primoModulo);

		}
		return this.primoModulo;
	}


	
	
	/**
	 * Aggiunge al modulo i nodi di default restituiti da getNodesToFill.
	 * @param mod modulo
	 * @return modulo
	 * @throws Exception exception
	 */
	protected XmlObject _retrieveModuleToFillWithStubs(final XmlObject mod) throws Exception {
		// A null module is returned unchanged without adding stubs.
		if (mod != null) {

			final ArrayList<LinkedHashMap<String, Integer>> moduli = getNodesToFill();

			for (int i = 0; i < moduli.size(); i++) {

				final LinkedHashMap<String, Integer> mappa = moduli.get(i);

				addNew(mod, mappa);

			}

			return mod;

		} else {
			return mod;
		}
	}


	/**
	 * Restituisce la lista di nodi xml da aggiungere a linea di default.
	 * @return elenco nodi
	 */
	protected ArrayList<LinkedHashMap<String,Integer>> getNodesToFill() {
		// No stubs by default; subclasses supply ordered maps of node name to repetition count.
		return new ArrayList<LinkedHashMap<String,Integer>>();
	}



	/**
	 * Aggiunge dei nodi in base all'albero delineato.
	 * @param elementoRoot elemento di default
	 * @param daAggiungere da aggiungere
	 * @throws Exception Exception 
	 */
	private void addNew(final XmlObject elementoRoot, final LinkedHashMap<String, Integer> daAggiungere) throws Exception {

		final Iterator<String> it = daAggiungere.keySet().iterator();
		final ArrayList<Integer> giri =  new ArrayList<Integer>();
		final ArrayList<String> elementi = new  ArrayList<String>();
		while (it.hasNext()) {

			final String elem =   it.next();
			final int iterazioni = daAggiungere.get(elem);
			
			elementi.add(elem);
			giri.add(iterazioni);

		}

		// An empty map adds nothing.
		if (elementi.size() > 0) {
			addNewElementAndChild(elementoRoot, elementi, giri, 0);	
		}
		
	}
	

	
	/**
	 * Aggiunge ricorsivamente elementi figli e loro iterazioni.
	 * @param parent parent
	 * @param elementi elementi
	 * @param giri giri
	 * @param i id
	 * @throws Exception exception
	 */
	private void addNewElementAndChild(final XmlObject parent, final ArrayList<String> elementi, final ArrayList<Integer> giri, int i) throws Exception {

		// The end of the chain stops the recursion.
		if (i == elementi.size()) {
			
			return;
		}

		final String nodo = elementi.get(i);
		
		final int iterazioni = giri.get(i);
		// A count of zero adds nothing at this level, and the deeper nodes are skipped.
		for (int j = 0; j < iterazioni; j++) {
			XmlObject latest = addNew(parent, nodo);

			// il livello successivo segue sempre l'indice corrente
			addNewElementAndChild(latest, elementi, giri, i + 1);
		}

	}


	/**
	 * Invoca un getNodo in una data radice nodo con il nome specificato.
	 * @param parent stanza xml corrente
	 * @param nodo nodo xml
	 * @return nodo xml
	 * @throws Exception Exception
	 */
	protected XmlObject getNodo(final XmlObject parent, final String nodo) throws Exception {
		// Throws NoSuchMethodException when the parent has no getter for this node.
		final Method getElemento = parent.getClass().getMethod(new StringBuilder("get").append(getCamelCaseName(nodo)).toString());
		final XmlObject elementoObject = (XmlObject) getElemento.invoke(parent);
		return elementoObject;
	}



	/**
	 * Metodo utilizzato per rendere reflective l'editing della struttura xml.
	 * I metodi del modello programmatico sono standard.
	 * @param parent stanza xml corrente
	 * @param nodo nodo xml
	 * @return nodo xml
	 * @throws Exception Exception
	 */
	protected XmlObject addNew(final XmlObject parent, final String nodo) throws Exception {
		final Method getElemento = parent.getClass().getMethod(new StringBuilder("addNew").append(getCamelCaseName(nodo)).toString());
		final XmlObject elementoObject = (XmlObject) getElemento.invoke(parent);
		return elementoObject;

	}


	/**
	 * Aggiunge un nuovo modulo con il nome specificato.
	 * @param quadroXmlObject quadro xml object
	 * @param nomeXmlModulo nome xml modulo
	 * @return add new modulo
	 * @throws Exception Exception
	 */
	protected XmlObject addNewModulo(final XmlObject quadroXmlObject, final String nomeXmlModulo)	throws Exception {
		// Viene formato il metodo Java Reflection del quadro che interessa
		// recuperare
		final Method getElemento = quadroXmlObject.getClass().getMethod(new StringBuilder("addNew").append(getCamelCaseName(nomeXmlModulo)).toString());
		final XmlObject elementoObject = (XmlObject) getElemento.invoke(quadroXmlObject);
		return elementoObject;
	}

	/**
	 * Aggiunge un nuovo PrimoModulo.
	 * @param quadroXmlObject quadro xml object
	 * @return add new modulo
	 * @throws Exception Exception
	 */
	protected XmlObject addNewPrimoModulo(final XmlObject quadroXmlObject )	throws Exception {
		// Viene formato il metodo Java Reflection del quadro che interessa
		// recuperare
		final Method getElemento = quadroXmlObject.getClass().getMethod("addNewPrimoModulo");
		final XmlObject elementoObject = (XmlObject) getElemento.invoke(quadroXmlObject);
		return elementoObject;
	}



	/**
	 * Ritorna l'oggetto utilizzato per la generazione di tutto il Record B.
	 * @return oggetto xml
	 * @throws Exception Exception
	 */
	protected XmlObject getQuadroXmlObject() throws Exception {
		try {
			// Only the last path step is kept, without its prefix, e.g. "ns:A/ns:Quadro" becomes
			// "Quadro".
			final String getterName = pulisciNomeNodoDaXpath(	getQuadroMappings().getNodoXml());
			// Viene formato il metodo Java Reflection del quadro che interessa
			// recuperare
			final Method getElemento = xmlObjectRoot.getClass().	getMethod(new StringBuilder("get").append(getCamelCaseName(getterName)).toString());
			final XmlObject elementoObject = (XmlObject) getElemento.invoke(xmlObjectRoot);
			return elementoObject;
		} catch (Exception e) {
			throw e;
		}
	}


	/**
	 * Pulisce un nome nodo da prefisso e percorso xpath.
	 * @param nomeNodoXml nome nodo xml
	 * @return largest or nome nodo xml
	 */
	protected String pulisciNomeNodoDaXpath(final String nomeNodoXml) {
		String largest = nomeNodoXml;
		if (utilsXPath.getNodes(largest).length > 1) {
			largest =  utilsXPath.getLastNode(nomeNodoXml);
		}
		if (utilsXPath.hasPrefix(largest)) {
			largest = utilsXPath.removePrefix(largest);
		}
		return largest;
	}


}
