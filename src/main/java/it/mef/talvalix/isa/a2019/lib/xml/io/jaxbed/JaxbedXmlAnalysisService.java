package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * Classe per l'analisi degli xml 
 *
 */
public class JaxbedXmlAnalysisService {

	/**
	 * Analyzer class names are built as the package, then the simple name of the generated class,
	 * then this suffix.
	 */
	private static final String ANALAZYER_CLASS_SUFFIX = "Analyzer";

	// jaxb context
	private JAXBContext mJaxbContext;

	// lista nome dei package in cui effettuare l'analisi
	// Devono corrispondere al nome del package in cui in cui sono collocate le classi generate da JaxbContext
	private List<String> mJaxbContextList;
	
	// xml path analizzato (utilizzato nel caso di analisi successiva all'xml gia' analizzato)
	private String mXmlPath;
	
	// mappa dei oggetti di tipo Analyzer, gia' allocati con la loro chiave
	private Map<String,JaxbedTagAnalyzer> mAvailableAnalyzerMap;
	
	// Lista analizer non istanziabili, da evitare di provare ad istanziare ulteriormente
	private List<String> mUnavailableAnalyzerList;
	
	/**
	 * 
	 * @param jaxbContext
	 * @param jaxbContextList
	 * @throws JAXBException
	 */
	public JaxbedXmlAnalysisService(JAXBContext jaxbContext, List<String> jaxbContextList) throws JAXBException {
		this.mJaxbContext = jaxbContext;
		this.mJaxbContextList = jaxbContextList;
		this.mAvailableAnalyzerMap = new HashMap<>();
		this.mUnavailableAnalyzerList = new ArrayList<>();
	}

	/**
	 * 
	 * @param xmlPath
	 * @param declaredType
	 * @param analyzersPackages
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public JAXBElement<?> analizza(String xmlPath, Class declaredType, List<String> analyzersPackages) throws Exception {

		// The path is stored before parsing so that includes and later analyses can resolve
		// against it, even if parsing then fails.
		mXmlPath=xmlPath;
		
		JAXBElement<?> jaxbElement;
		try (InputStream is = getInputStream(xmlPath)) {

			Unmarshaller unmarsh = this.mJaxbContext.createUnmarshaller();
			// lettura senza DTD ed entita' esterne
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader reader = xif.createXMLStreamReader(is);
			try {
				jaxbElement = (JAXBElement) unmarsh.unmarshal(reader,declaredType);
			}
			finally {
				reader.close();
			}
		}

		// Each analyzer package gets its own full pass over the tree, in list order.
		for (String analyzersPackage : analyzersPackages)
			analizza(this.mJaxbContextList, null, null, jaxbElement, -1, analyzersPackage);

		return jaxbElement;
	}

	/**
	 * 
	 * @param jaxbElement
	 * @param helper
	 * @param analyzersPackages
	 * @return
	 * @throws Exception
	 */
	public JAXBElement<?> analizzaOltre(JAXBElement<?> jaxbElement, Object helper, List<String> analyzersPackages) throws Exception {

		// verifica se precedentemente e' stata effettuata l'analisi
		if ((this.mXmlPath==null)) {
			throw new IllegalArgumentException("E' possibile analizzare ulteriormente solo xml che sono stati gia' analizzati!");
		}

		for (String analyzersPackage : analyzersPackages)
			analizza(this.mJaxbContextList, null, null, jaxbElement, -1, analyzersPackage);

		return jaxbElement;
		
	}
	
	/**
	 * 
	 * @param jaxbContextList
	 * @param nomeElementoPadre
	 * @param xmlElementoPadre
	 * @param xmlElement
	 * @param indice
	 * @param analyzersPackage
	 * @throws Exception
	 */
	private void analizza(List<String> jaxbContextList, String nomeElementoPadre, Object xmlElementoPadre, Object xmlElement, int indice, String analyzersPackage) throws Exception {

		// Wrapper elements are unwrapped so that the analyzer is chosen by the class of the
		// content.
		if (xmlElement instanceof JAXBElement<?>) {
			xmlElement = ((JAXBElement<?>)xmlElement).getValue();
		}

		final String xmlElementObjectPackageName = xmlElement.getClass().getPackage().getName();
		// Objects outside the context packages, such as strings and numbers, are leaves and are
		// not visited further.
		if (jaxbContextList.contains(xmlElementObjectPackageName)) {

			String xmlElementObjectClassName = xmlElement.getClass().getSimpleName();
			JaxbedTagAnalyzer analyzer = createAnalyzer(analyzersPackage, xmlElementObjectClassName);
			if (analyzer!=null) {
				analyzer.analyze(nomeElementoPadre, xmlElementoPadre, xmlElement, indice);
			}

			// scorro gli field dell'oggetto
			Field[] fields = xmlElement.getClass().getDeclaredFields();

			for (Field field : fields) {

				// Only fields that are context types or Lists are followed; a List field is
				// visited whatever its element type, and an element outside the context packages
				// stops at the package check.
				if ((field.getType().getPackage() != null) && 
						(jaxbContextList.contains(field.getType().getPackage().getName())||(field.getType() == List.class)) 
						&&(!field.isEnumConstant()))
				{
					// The field name is used as the parent name passed down to the children.
					nomeElementoPadre = field.getName();
					String getFieldMethodName = generaNomeMetodoGet(nomeElementoPadre);
					// This relies on a getter named get plus the capitalised field name; a boolean
					// "is" getter or an unusual field name throws NoSuchMethodException.
					Method getMethod = xmlElement.getClass().getDeclaredMethod(getFieldMethodName);
					Object xmlElementObject = getMethod.invoke(xmlElement);
					if (xmlElementObject!=null) {
						// verifico se il field corrisponde ad un elemento (essere una lista indica che non e' un normale elemento) 
						if (xmlElementObject instanceof List<?>) {
							List<?> xmlElementObjectElementList = (List<?>)xmlElementObject;
							for (int xmlElementIndex=0; xmlElementIndex<xmlElementObjectElementList.size(); xmlElementIndex++ ) {
								Object xmlElementObjectElement = xmlElementObjectElementList.get(xmlElementIndex);
								// For list items, the parent passed down is the list itself,
								// together with the item's position in it; single children get the
								// owning object and -1.
								analizza(jaxbContextList, nomeElementoPadre, xmlElementObject, xmlElementObjectElement, xmlElementIndex, analyzersPackage);
							}
						}
						else {
							analizza(jaxbContextList, nomeElementoPadre, xmlElement, xmlElementObject, -1, analyzersPackage);
						}
					}	
				}
			}
		}
	}

	/**
	 * 
	 * @param analyzersPackage
	 * @param toBeAnalyzedClassName
	 * @return
	 */
	private JaxbedTagAnalyzer createAnalyzer(String analyzersPackage, String toBeAnalyzedClassName) {

		StringBuilder sbClassName = new StringBuilder();
		sbClassName.append(analyzersPackage);
		if (!analyzersPackage.endsWith(".")) {
			sbClassName.append(".");
		}
		sbClassName.append(toBeAnalyzedClassName);
		sbClassName.append(ANALAZYER_CLASS_SUFFIX);
		String className = sbClassName.toString();

		JaxbedTagAnalyzer tagAnalyzer;
		// Analyzers are cached by class name, so one instance is shared across every element and
		// every pass.
		tagAnalyzer = this.mAvailableAnalyzerMap.get(className);
		if (tagAnalyzer!=null)
			return tagAnalyzer;
		if (this.mUnavailableAnalyzerList.contains(className))
			return null;
		try {
			Class<?> analyzerClas = Class.forName(className);
			Constructor<?> constructor = analyzerClas.getConstructor(JaxbedXmlAnalysisService.class);
			tagAnalyzer = (JaxbedTagAnalyzer) constructor.newInstance(this);
		}
		catch (Exception e) {
			// A failed lookup or construction is remembered, so the class is never tried again and
			// the error is discarded.
			this.mUnavailableAnalyzerList.add(className);
			return null;
		}

		this.mAvailableAnalyzerMap.put(className,tagAnalyzer);

		return tagAnalyzer;
	}

	/** 
	 * 
	 * @param fieldName
	 * @return
	 */
	private String generaNomeMetodoGet(String fieldName) {
		StringBuilder sbNomeMetodoGet = new StringBuilder();
		sbNomeMetodoGet.append("get");
		// An empty field name would throw here.
		sbNomeMetodoGet.append(fieldName.substring(0, 1).toUpperCase());
		sbNomeMetodoGet.append(fieldName.substring(1));
		return sbNomeMetodoGet.toString();
	}

	/**
	 * Risolve il percorso di include rispetto all'xml analizzato
	 * 
	 * @param includePath
	 * @return
	 * @throws Exception 
	 */
	public InputStream getIncludeInputStream(String includePath) throws Exception {
		// A relative include is resolved against the directory of the analysed file, so "b.xml"
		// next to "file:/d/a.xml" gives "file:/d/b.xml".
		URI uri = new URI(this.mXmlPath);
		URI includeUri = new URI(includePath);
		URI includeResolved = uri.resolve(includeUri);
		return getInputStream(includeResolved);
	}

	/**
	 * 
	 * @param uri
	 * @throws Exception 
	 */
	private InputStream getInputStream(String uri) throws Exception {
		return getInputStream(new URI(uri));
	}

	/**
	 * 
	 * @param uri
	 * @throws Exception 
	 */
	private InputStream getInputStream(URI uri) throws Exception {
		String scheme = uri.getScheme();
		if (scheme==null) {
			// A path without a scheme is loaded from the classpath, and it returns null if the
			// resource does not exist.
			return getClass().getResourceAsStream(uri.getPath());
		}
		else if (scheme.equals("file")) {
			File fileIncluded = new File(uri);
			FileInputStream fis = new FileInputStream(fileIncluded);

			return fis;
		}
		// Only the file scheme and classpath paths are supported.
		throw new Exception("Schema non gestito: " + scheme);
	}

	/**
	 * 
	 * @return
	 */
	public JAXBContext getJaxbContext() {
		return this.mJaxbContext;
	}
	
}
