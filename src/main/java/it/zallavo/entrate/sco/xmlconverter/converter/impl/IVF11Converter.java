/*
 * Converts IVF declarations and record A headers into string maps through
 * DichiarazioneIvfTelemCreator and RecordATelemBuilder. On request it validates with one XSD
 * validator that serves declarations, record A fragments and whole supplies. Its three mapping
 * objects are the ones IVF12Converter holds, so building this converter loads the /confIvf11 files
 * into those shared objects. Declaration and supply validation errors are printed before they are
 * thrown, and none carries a declaration identifier. Record Z and schematron results come back as
 * null.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericValidator;
import it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem.DichiarazioneIvfTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoNamespaceContex;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class IVF11Converter implements GenericConverter {

	private String tipoFornitura;
	
	/**
	 * Declared as a GenericValidator but built as a ScoValidator; one schema serves all three
	 * validation paths.
	 */
	private GenericValidator validatorIvf;
	
	// The ivf2011 builders, shared with the 2012 converter, read IVF12Converter's mappings: the
	// 2011 ones are loaded into those same objects.
	public static LinkedProperties propertiesQuadroAF = IVF12Converter.propertiesQuadroAF;
	public static LinkedProperties propertiesFrontespizio = IVF12Converter.propertiesFrontespizio;
	public static LinkedProperties propertiesIntestazione = IVF12Converter.propertiesIntestazione;
	
	
	public IVF11Converter(String tipoFornitura)
	{
		this.tipoFornitura=tipoFornitura;
		
		//inizializzazione validatori xsd
		validatorIvf=new ScoValidator("/ivf11Xsd/IVF11.xsd");
		
		//inizializzazione mapping
		_initProperties(IVF11Converter.propertiesQuadroAF, "QuadroAF.properties");
		_initProperties(IVF11Converter.propertiesFrontespizio,"Frontespizio.properties");
		_initProperties(IVF11Converter.propertiesIntestazione,"RecordA.properties");

	}
	
	@Override
	public Map<String, String> getDichiarazioneMapFromNode(Node n)
			throws Exception {
		if(n==null) throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		
		// A new creator is built around the given node for each call.
		return new DichiarazioneIvfTelemCreator(n).composeDichiarazioneIvf();
		
	}
	
	@Override
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n)
			throws Exception {
		if(n==null) throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		
		// Validation gets only the serialized node and no identifier, unlike the IRAP converter.
		List<ScoValidationElement> errori=validatorIvf.validate(XpathReaderFactory.toXMLString(n));
		if(errori.size()>0)
		{
			System.out.println(errori);
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione IVF2011",errori);
		}
		
		return new DichiarazioneIvfTelemCreator(n).composeDichiarazioneIvf();
	}
	
	@Override
	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
		if(n==null) throw new Exception("getRecordAMapFromNode: nodo nullo");
		XMLReader reader=XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordAIvf();
	}

	@Override
	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n)
			throws Exception {
		if(n==null) throw new Exception("getRecordAMapFromNode: nodo nullo");
		
		//validazione XSD
		XMLReader reader=XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),null);
		List<ScoValidationElement> errori=null;
		
		// Both fragments are searched anywhere in the node, and each is validated on its own
		// against the IVF schema.
		Node identificativi = reader.getNode("//Identificativi");
		Node spazioServizioTelematico = reader.getNode("//SpazioServizioTelematico");
		// Identificativi is required and SpazioServizioTelematico is optional, checked only after
		// Identificativi passes. Example: a valid Identificativi with no SpazioServizioTelematico
		// gives a map; a missing Identificativi gives a plain Exception, not a
		// ScoValidationException.
		if(identificativi != null){
			errori=validatorIvf.validate(XpathReaderFactory.toXMLString(identificativi));
			if(errori.size()>0)
				throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IVF 2011",errori);
			if(spazioServizioTelematico != null){
				errori=validatorIvf.validate(XpathReaderFactory.toXMLString(spazioServizioTelematico));
				if(errori.size()>0)
					throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IVF 2011",errori);
			}
		}
		else{
			throw new Exception("Record A non presente");
		}
		
		return new RecordATelemBuilder(reader).composeRecordAIvf();
	}

	@Override
	public Map<String,String> getRecordZMapFromNode(Node genericDichiarazioneNode)
			throws Exception {
		// Record Z is not produced: always null.
		return null;
	}

	public String getTipoFornitura(){return tipoFornitura;}

	/**
	 * inizializza la properties passata come parametro.
	 * La properties dovrà contenere una mappa xpath = campo
	 * @param nomeFile
	 */
	private void _initProperties(LinkedProperties props,String nomeFile)
	{
		try
		{
			// Reads xpath = field pairs under /confIvf11; an IOException is ignored, which leaves
			// the shared mapping as it was.
			props.load(this.getClass().getResourceAsStream("/confIvf11/"+nomeFile));
		}catch(IOException ioex){}
	}

	public void validaFornitura(InputStream fornitura) throws Exception {
		// Validates the supply as a whole with the same schema; errors are printed and then
		// thrown.
		List<ScoValidationElement> errori=validatorIvf.validate(fornitura);
		if(errori.size()>0){
			System.out.println(errori);
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura IVF",errori);
		}
	}

	public int getRecordBLength() {
		// As the 2012 IVF converter: no fixed record B length.
		return 0;
	}

	/**
	 * Parsing uses a null namespace context, and no validation or null check is done.
	 */
	public Map<String, String> getDichiarazioneMapFromNode(String contenuto, String identificativo) throws Exception {
		// The IVF map carries no identifier: the declaration text is read as its node would be.
		return new DichiarazioneIvfTelemCreator(XpathReaderFactory.getXMLReader(contenuto,null).getDocument().getDocumentElement()).composeDichiarazioneIvf();
	}

	public Map<String, String> getRecordAMapFromNode(String contenuto) throws Exception {
		// Parses with the project namespace context, unlike the validating record A path.
		XMLReader reader=XpathReaderFactory.getXMLReader(contenuto,new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordAIvf();
	}

	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception {
		// No schematron step for this supply type.
		return null;
	}

	public String liquidaDichiarazioneSchematronWithReport(Node n) throws Exception {
		// No schematron report: always null.
		return null;
	}
}
