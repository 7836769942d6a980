/*
 * Marshals a JAXB-bound object into a formatted UTF-8 XML string, optionally validating it against
 * a Schema fixed at construction. The schema can be passed in directly, loaded from a classpath
 * resource path, or left null to skip validation.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.generator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

public class EsitoOutXmlGenerator {
	
	Schema schema;
	
	public EsitoOutXmlGenerator() {
		
	}
	
	public EsitoOutXmlGenerator(Schema schema) {
		this.schema = schema;
	}
	
	public EsitoOutXmlGenerator(String schema) {
		// If the resource cannot be parsed as a W3C XML Schema, the SAXException is printed and
		// schema stays null, so generate later runs without validation.
		SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		InputStream is = getClass().getResourceAsStream(schema);
		Source source = new StreamSource(is);
		// create a grammar object.
		try {
		    this.schema = sf.newSchema(source); 
		} catch (SAXException e) {
		    e.printStackTrace();
		}
	}
	
	public String generate(Object o) {
		try {
			// The context is built from the runtime class of o, so o must be a JAXB-bound type and
			// must not be null.
			JAXBContext jaxbContext = JAXBContext.newInstance(o.getClass());
 
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

			// When a schema is set, an object that breaks it makes marshal throw, and control ends
			// in the catch below.
			if (this.schema != null)
				jaxbMarshaller.setSchema(this.schema);
				
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			jaxbMarshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");		
						
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			jaxbMarshaller.marshal(o, os);
			// The bytes are decoded with the same UTF-8 encoding the marshaller wrote them in, so
			// non-ASCII characters come back intact.
			return new String(os.toByteArray(),"UTF-8");
		} catch (Exception e) {
			// Any failure is printed and the method falls through to return null, whether it comes
			// from context creation, validation or encoding. Callers have to check the result for
			// null.
			e.printStackTrace();
		}
		
		return null;
	}
}
