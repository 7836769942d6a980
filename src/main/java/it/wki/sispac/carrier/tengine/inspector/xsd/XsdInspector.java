/*
 * Flattens the JAXB class tree under the configured root class into a list of dotted element
 * paths, each flagged as a list or not. parseDom adds the root element's name, then parseElement
 * walks the declared fields, handling superclasses first and recursing into non-simple types.
 * Paths listed in the special dictionary take their class from the configured factory instead of
 * from the field's declared type.
 */
package it.wki.sispac.carrier.tengine.inspector.xsd;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.properties.InstantiationFactory;
import it.wki.sispac.carrier.tengine.properties.ObjectFactoryInterface;
import it.wki.sispac.carrier.tengine.properties.TProperties;
import it.wki.sispac.carrier.xml.util.XmlUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlRootElement;

public class XsdInspector {

	public void parseDom(TProperties props, List<FieldSpec> fields) throws ClassNotFoundException, CommandFailure {
		XmlRootElement root;
		// The root class must carry @XmlRootElement, otherwise IllegalArgumentException is thrown.
		// Its name becomes the first path segment and the first entry in the list.
		if((root = (XmlRootElement)props.getRootElement().getAnnotation(XmlRootElement.class))==null)
			throw new IllegalArgumentException("Not a Root element: ".concat(props.getRootElement().getName()));
		fields.add(new FieldSpec(root.name(),false));
		parseElement(root.name(),props.getRootElement(),props.getXmlSpecialDictionary(),fields);
	}
	
	@SuppressWarnings("rawtypes")
	private void parseElement(String path, Class potentialElement, Map<String,String> dictionary, List<FieldSpec> fields) throws ClassNotFoundException, CommandFailure {
		//Analizzo il superClass se necessario
		if (potentialElement.getSuperclass()!=Object.class &&
			 potentialElement.getSuperclass()!=null)
				 parseElement (path,potentialElement.getSuperclass(),dictionary,fields);
		//Analizzo tutti i fields dell'elemento
		for (Field field : potentialElement.getDeclaredFields()) {
			String fieldname;
			String realPath;
			if ((fieldname=XmlUtils.getElementName(field))!=null) {
				// For example, root "doc" with a field mapped to element "head" gives the path
				// "doc.head".
				realPath = path.concat(".").concat(fieldname);
				boolean isList = field.getType()==List.class;
				if(!fields.contains(realPath)) {
					FieldSpec spec = new FieldSpec(realPath,isList);
					fields.add(spec);
				}
				//Recupero la classe corretta
				Class<?> fieldClass = field.getType();
				// For a dictionary entry, the factory is built from the entry's text and its
				// element class (the FMFactory parameter class) is the one inspected further.
				if (dictionary.containsKey(realPath)) {
					ObjectFactoryInterface factory = InstantiationFactory.getFactory(realPath, dictionary.get(realPath));
					fieldClass = factory.getElementClass();
				} else if (isList || fieldClass==JAXBElement.class) {
					Type[] arguments = ((ParameterizedType)field.getGenericType()).getActualTypeArguments();
					if (arguments==null || arguments.length>1) throw new IllegalArgumentException("Controllare il tipo di dato: " + realPath);
					fieldClass = (Class<?>)arguments[0];
					isList = true;
				}
				 // se il campo non è semplice, oppure è una lista di elementi non semplici, parso ricorsivamente l'elemento
				if ((!isList && !XmlUtils.isSimpleType(field.getType()))
						|| (isList && !XmlUtils.isSimpleType(fieldClass)))
					 parseElement (realPath,fieldClass,dictionary,fields);
			}
		}
	}
	
}
