/*
 * Turns 730-4 supply XML into field maps for telematic records: declarations are built by
 * Dichiarazione73004TelemCreator from the serialised node, and record A is built by
 * RecordATelemBuilder over an XMLReader that uses a NamespaceContext730. The Node methods reject
 * null and serialise the node to a string; their validating variants first check that string
 * against the XSD and throw ScoValidationException carrying the error list. The constructor loads
 * the static propertiesM7304, which every instance shares. Record Z and schematron calls return
 * null.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem.Dichiarazione73004TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.NamespaceContext730;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Converter per la modello 730-4/2013
 *
 */
public class M7300413Converter implements GenericConverter {

	private String tipoFornitura;

	private ScoValidator validator73004;
	private ScoValidator validator73004RecordA;

	/**
	 * Static and shared by every instance; each new converter loads the same file again into this
	 * one object, and nothing in this class reads it afterwards.
	 */
	public static LinkedProperties propertiesM7304=new LinkedProperties();


	/**
	 * Record B length returned by getRecordBLength.
	 */
	public final static int REC_B_Lenght=194;


	public M7300413Converter(String tipoFornitura){
		this.tipoFornitura=tipoFornitura;
		// Both validators use the same XSD, so record A and whole declarations are checked against
		// one schema.
		this.validator73004=new ScoValidator("/730/xsd/fornitura730-4_13_v2.xsd");
		this.validator73004RecordA=new ScoValidator("/730/xsd/fornitura730-4_13_v2.xsd");

		//inizializzo le mappe del documento
		_initProperties(propertiesM7304, "M730-4.properties");
	}

	public Map<String,String> getDichiarazioneMapFromNode(Node n) throws Exception{
		if(n==null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}

		// The identificativo attribute is handed to the creator along with the serialised node, so
		// each map is tied to its declaration.
		String identificativo=XMLReader.getAttributeValue(n, "identificativo");

		return Dichiarazione73004TelemCreator.composeDichiarazione730(
					XpathReaderFactory.toXMLString(n),
					identificativo
			);
	}


	/**
	 * Serialises the node once and reuses that string for both validation and map building.
	 */
	public Map<String,String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception{
		if(n==null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}

		String identificativo=XMLReader.getAttributeValue(n, "identificativo");

		String xmlnode=
			XpathReaderFactory.toXMLString(n);
		List<ScoValidationElement> errori=
			this.validator73004.validate(xmlnode,identificativo);

		// A single error is enough to stop map building; the exception also carries identificativo
		// so the failing declaration can be found.
		if(errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione",
					errori,identificativo);
		}

		return Dichiarazione73004TelemCreator.composeDichiarazione730(
					xmlnode,
					identificativo
			);
	}


	public Map<String,String> getRecordAMapFromNode(Node n) throws Exception{

		if(n==null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}


		// Each call builds a new NamespaceContext730 and parses the serialised node again, so the
		// builder works on a standalone document.
		XMLReader reader=
			XpathReaderFactory.getXMLReader(
					XpathReaderFactory.toXMLString(n), new NamespaceContext730());

		return new RecordATelemBuilder(reader).composeRecordA();
	}

	//Validazione esegue su xml
	public Map<String,String> getRecordAMapFromNodeWithValidation(Node n) throws Exception{

		if(n==null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}

		// Unlike the declaration variant, this call passes no identificativo, so the exception
		// cannot name the record. The node is serialised twice, once here and once for the reader.
		List<ScoValidationElement> errori=
			this.validator73004RecordA.validate(XpathReaderFactory.toXMLString(n));

		if(errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA  ",
					errori);
		}

		XMLReader reader=
			XpathReaderFactory.getXMLReader(
					XpathReaderFactory.toXMLString(n), new NamespaceContext730());

		return new RecordATelemBuilder(reader).composeRecordA();
	}


	/**
	 * Returns null; record Z is not built.
	 */
	public Map<String,String> getRecordZMapFromNode(Node n) throws Exception{
		// Callers must handle the null result themselves.
		return null;
	}


	public String getTipoFornitura() {
		return tipoFornitura;
	}

	/**
	 * Resources are read from /730/conf; IO failures are ignored.
	 */
	private void _initProperties(LinkedProperties props,String nomeFile){
		try {
			// getResourceAsStream returns null for a missing resource, and only IOException is
			// caught here, so any other exception from load propagates out of the constructor.
			props.load(
				this.getClass().
					getResourceAsStream("/730/"+"conf/"+nomeFile)
			);
		} catch (IOException e) {
		}
	}

	@Override
	public void validaFornitura(InputStream fornitura) throws Exception{
		// The whole supply stream is checked against the same XSD used for single declarations.
		List<ScoValidationElement> errori=
			this.validator73004.validate(fornitura);

		if(errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura ",
					errori);
		}
	}

	/**
	 * Schematron checks are not performed for this model; both methods return null.
	 */
	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(
			Node n) throws Exception {
		// Schematron
		return null;
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n)
			throws Exception {
		// Schematron
		return null;
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent,
			String identificativo) throws Exception {

		// An empty string is rejected the same way as null.
		if(nodeContent==null || nodeContent.length()==0){
			// The message reads nodo nullo even when the content is only empty.
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}

		return Dichiarazione73004TelemCreator.composeDichiarazione730(
					nodeContent,
					identificativo
			);
	}



	public int getRecordBLength() {
		return REC_B_Lenght;
	}


	@Override
	public Map<String, String> getRecordAMapFromNode(String nodeContent)
			throws Exception {

		// There is no null or empty check here, unlike the declaration overload; nodeContent goes
		// straight to the reader.
		XMLReader reader=
			XpathReaderFactory.getXMLReader(nodeContent, new NamespaceContext730());

		return new RecordATelemBuilder(reader).composeRecordA();
	}

}
