package it.zallavo.entrate.sfe.xmlconverter.toxml.builders;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;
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
 * Base for builders that fill a quadro through XMLBeans reflection, caching each module by its
 * progressive so one module is created per progressive.
 */
public abstract class AbstractQuadroXmlBuilder extends ReflectionBuilder {
	protected static final String PRIMO_MODULO_PROGRESSIVO = "00000001";
	
	protected XmlObject xmlObjectRoot;
	
	protected ModelloConverterDefinition converter;

	protected XmlObject primoModulo;
	
	protected HashMap<String, XmlObject> moduliQuadro = new HashMap<String, XmlObject>();

	/**
	 * Restituisce la chiave dentro le properties dichiarazione di conversione
	 */
	public abstract String getPropertiesID();
	
	public AbstractQuadroXmlBuilder(XmlObject datiContabili, ModelloConverterDefinition converter) throws Exception {
		this.xmlObjectRoot = datiContabili;
		this.converter = converter;
	}
	
	public QuadroMappings getQuadroMappings() {
		String propertiesID = getPropertiesID();
		return converter.getQuadroMappings(propertiesID);
	}
	
	/**
	 * Crea la mappa degli elementi funzione del nome del modulo.
	 * Ad uso del record B
	 * @param quadro
	 * @param dati
	 */
	protected Map<String, Map<String, String>> _fillMapForQuadro(String quadro, Map<String, String> dati){
		// Keys are either "#B..." fields, all placed in module "00000001", or 8-character field
		// codes followed by the module progressive. Values of at most two characters that parse as
		// integers lose their leading zeros, e.g. "07" becomes "7"; any other value is kept as is.
		Map<String, Map<String, String>> result = new TreeMap<String, Map<String, String>>();
		Set<String> chiaviDichiarazione = dati.keySet();
		String module = null;
		
		for (String key : chiaviDichiarazione) {
			// A key matches when it starts with the upper-cased quadro name, so the quadro name
			// should not be a prefix of another quadro's name.
			if(key.startsWith(quadro.toUpperCase())){
				if(key.startsWith("#B")){
					module = PRIMO_MODULO_PROGRESSIVO;
					if(result.get(module) == null){
						result.put(module, new HashMap<String, String>());
					}
					try {
						if(dati.get(key).trim().length() > 2) {
						    result.get(module).put(key, dati.get(key));
                        } else {
                            result.get(module).put(key, new Integer(dati.get(key)).toString());
                        }
					} catch(NumberFormatException e) {
					    result.get(module).put(key, dati.get(key));
                    }
				}
				else{
					// The key must be longer than 8 characters; e.g. "RN001001" + "00000002" gives
					// module "00000002" and field "RN001001".
					module = key.substring(8);
					if(result.get(module) == null){
						result.put(module, new HashMap<String, String>());
					}
					try {
					    if(dati.get(key).trim().length() > 2) {
                            result.get(module).put(key.substring(0,8), dati.get(key));
                        } else {
					        result.get(module).put(key.substring(0,8), new Integer(dati.get(key)).toString());
                        }
                    } catch(NumberFormatException e) {
                        result.get(module).put(key.substring(0,8), dati.get(key));
                    }
				}
			}
		}
		return result;
	}
	
	public LinkedProperties getProperties() {
		return converter.getProperties(getPropertiesID());
	}
	
	/**
	 * Recupera il modulo da riempire, creandolo se non ancora presente.
	 * @param xmlRoot
	 * @param modulo
	 * @param nomeXmlModulo
	 */
	protected XmlObject _retrieveModuleToFill(XmlObject xmlRoot, String modulo, String nomeXmlModulo) throws Exception {
		
		if(nomeXmlModulo == null) {
		    nomeXmlModulo = "Modulo";
		}
		
		// When the quadro has a dedicated PrimoModulo element, progressive "00000001" maps to it
		// instead of to a generic module.
		if(modulo.equals(PRIMO_MODULO_PROGRESSIVO) && hasPrimoModuloMethod()) {
		    return _retrievePrimoModulo();
		}
		
		XmlObject mod = moduliQuadro.get(modulo);
		
		// New modules are created once per progressive and pre-filled with the stub nodes from
		// getNodesToFill.
		if(mod == null){
			mod = addNewModulo(xmlRoot, nomeXmlModulo);
			moduliQuadro.put(modulo, mod);
			
			// inizia a riempire l'albero da 0 del modulo  se necessario
			_retrieveModuleToFillWithStubs(mod); 
		}
		
		return mod;
	}

	/**
	 * Verifica se il quadro dispone del metodo per aggiungere un modulo.
	 */
	protected boolean hasModuloMethod() throws Exception {
		boolean exists = false;
		
		try {
		    ((Object)getQuadroXmlObject()).getClass().getMethod("addNewModulo");
			exists = true;
		} catch (NoSuchMethodException e) { }
		
		return exists;	
	}
	
	protected boolean hasPrimoModuloMethod() throws Exception {
		boolean exists = false;
		
		try {
		    ((Object)getQuadroXmlObject()).getClass().getMethod("addNewPrimoModulo");
			exists = true;
		} catch (NoSuchMethodException e) { }
		
		return exists;	
	}
	
	protected boolean existsNodeMethod(String node) throws Exception {
		boolean exists = false;
		try {
			String methodName = "get"+getCamelCaseName(node);
			// take the class of the object
			Method[] methods = xmlObjectRoot.getClass().getMethods();
			for(int i=0;i<methods.length; i++) {
				Method m = methods[i];
				if(m.getName().equals(methodName)) {
					return true;
				}
			}
		} catch(Exception e) {
			throw e;
		}
		return exists;	
	}
	
	
	protected XmlObject _retrievePrimoModulo() throws Exception {
		// Reuses an existing PrimoModulo in the XML if present and creates one only if absent;
		// stubs are added to it the first time in either case.
		if(primoModulo == null) {
			primoModulo = getNodo(getQuadroXmlObject(), "PrimoModulo");

			if(primoModulo == null){
				primoModulo = addNewPrimoModulo(getQuadroXmlObject());
				moduliQuadro.put(PRIMO_MODULO_PROGRESSIVO, primoModulo);
			}
			// riempie il modulo con i nodi di default
			_retrieveModuleToFillWithStubs(primoModulo);
		}
		return primoModulo;
	}
	
	
	protected XmlObject _retrieveModuleToFillWithStubs(XmlObject mod) throws Exception {
		
		if (mod != null) {
			ArrayList<LinkedHashMap<String, Integer>> moduli = getNodesToFill();
			for (int i = 0; i < moduli.size(); i++) {
				LinkedHashMap<String, Integer> mappa = moduli.get(i);
				addNew(mod, mappa);
			}
			
			return mod;
		} else {
			return mod;
		}
	}

	/**
	 * Restituisce l'elenco dei nodi da riempire per default
	 */
	protected ArrayList<LinkedHashMap<String, Integer>> getNodesToFill() {
		// Default adds no stubs; subclasses return chains of element name to repetition count.
		return new ArrayList<LinkedHashMap<String, Integer>>();
	}
	
	/**
	 * Aggiunge nodi SOLO al nodo che li contiene. Nodi erano come
	 * 	<module><cosa xxx="xxx"><cammelloXpath>xxx</cammelloXpath></cosa></module>
	 * e non voglio riempire  l'oggetto documento ma
	 * module (usato per creare mappa)
	 * @param parent
	 * @param daAggiungere
	 * @throws Exception
	 */
	private void addNew(XmlObject parent, LinkedHashMap<String, Integer> daAggiungere) throws Exception {
	    // devo aggiungere nel mappa degli elementi
	    Iterator<String> it = daAggiungere.keySet().iterator();
	    ArrayList<Integer> giri = new ArrayList<Integer>();
	    ArrayList<String> elementi = new ArrayList<String>();
	    
	    while (it.hasNext()) {
            String elem = it.next();
            int iterazioni = daAggiungere.get(elem);
            elementi.add(elem);
            giri.add(iterazioni);
        }
	    if(elementi.size() > 0) {
	        addNewElementAndChild(parent, elementi, giri, 0);
	    }
	}
	
	private void addNewElementAndChild(XmlObject parent, ArrayList<String> elementi, ArrayList<Integer> giri, int i) throws Exception {
	    // End of the chain: there is no deeper level to add.
	    if(i == elementi.size()) {
	        return;
	    }
	    
	    String nodo = elementi.get(i);
        int iterazioni = giri.get(i);
	    for(int j = 0; j < iterazioni; j++){
	        XmlObject latest = addNew(parent, nodo);
	        // Each repetition descends to the same next level of the chain.
	        addNewElementAndChild(latest, elementi, giri, i + 1);
	    }
	}
	
	protected XmlObject getNodo(XmlObject parent, String nodo) throws Exception {
		Method getElemento = parent.getClass().getMethod("get" + getCamelCaseName(nodo));
		return (XmlObject) getElemento.invoke(parent);
	}
	
	protected XmlObject addNew(XmlObject parent, String nodo) throws Exception {
	    Method getElemento = parent.getClass().getMethod("addNew" + getCamelCaseName(nodo));
		return (XmlObject) getElemento.invoke(parent);
	}
	
	/**
	 * Crea il modulo quadro passato in parametro col nome xmlModulo e restituisce il riferimento
	 * @param quadroXmlObject
	 * @param nomeXmlModulo
	 * @throws Exception
	 */
	protected XmlObject addNewModulo(XmlObject quadroXmlObject, String nomeXmlModulo) throws Exception {
	    Method getElemento = quadroXmlObject.getClass().getMethod("addNew" + getCamelCaseName(nomeXmlModulo));
		return (XmlObject) getElemento.invoke(quadroXmlObject);
	}
	
	protected XmlObject addNewPrimoModulo(XmlObject quadroXmlObject) throws Exception {
		Method getElemento = quadroXmlObject.getClass().getMethod("addNewPrimoModulo" );
		return (XmlObject) getElemento.invoke(quadroXmlObject);
	}

	/**
	 * Recupera l'oggetto xml per il quadro, mappato
	 * nel file di configurazione
	 * @throws Exception
	 */
	protected XmlObject getQuadroXmlObject() throws Exception {
		try{
		    String getterName = pulisciNomeNodoDaXpath(getQuadroMappings().getNodoXml());
			Method getElemento = xmlObjectRoot.getClass().getMethod("get" + getCamelCaseName(getterName));
			return (XmlObject) getElemento.invoke(xmlObjectRoot);
		}catch(Exception e){
			throw e;
		}
	}
	
	protected String pulisciNomeNodoDaXpath(String nomeNodoXml) {
        // A multi-step XPath keeps only its last step, and the namespace prefix is removed, e.g.
        // "ns:A/ns:Quadro" gives "Quadro".
        if(UtilsXPath.getNodes(nomeNodoXml).length > 1) {
            nomeNodoXml = UtilsXPath.getLastNode(nomeNodoXml);
        }
        
        // rimuovo il prefisso se esiste
        if(UtilsXPath.hasPrefix(nomeNodoXml)) {
            nomeNodoXml = UtilsXPath.removePrefix(nomeNodoXml);
        }
        return nomeNodoXml;
	}
}
