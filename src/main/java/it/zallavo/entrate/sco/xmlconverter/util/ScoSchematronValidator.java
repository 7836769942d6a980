/*
 * Validates an XML string against Schematron by applying a compiled Schematron XSLT, loaded as a
 * class resource, with Saxon, which yields an SVRL report. schematronValidationReport returns that
 * report text. schematronValidate parses the report into one ScoLiquidazioneItemSchematron per
 * active pattern, each holding the failed asserts and successful reports that follow it. Both the
 * input and the report are parsed with external entities and external DTD loading switched off.
 */
package it.zallavo.entrate.sco.xmlconverter.util;


import it.zallavo.entrate.sco.xmlconverter.converter.GenericSchematronValidator;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ScoSchematronValidator implements GenericSchematronValidator {

	@Override
	public List<ScoLiquidazioneItemSchematron> schematronValidate(String schematronXslt, String content) throws Exception {
		String report = createTransformation(schematronXslt, content);
		return schematronReportXMLToDTO(report);
	}
	
	@Override
	public String schematronValidationReport(String schematronXslt, String content) throws Exception
	{
		return createTransformation(schematronXslt, content);
	}

	/**
	 * xsltTemplateName goes to Class.getResourceAsStream, so it is resolved relative to this
	 * class's package unless it starts with '/'.
	 */
	private String createTransformation(String xsltTemplateName, String source) throws MalformedURLException, IOException, TransformerException, TransformerConfigurationException {
		StringWriter xslSchemaWriter = null;
	    try {
			// As a system property, this setting is visible to the whole JVM until the finally
			// block clears it.
			System.setProperty("javax.xml.transform.TransformerFactory","net.sf.saxon.TransformerFactoryImpl");
			xslSchemaWriter = new StringWriter();
			
	        // The factory class is named explicitly and loaded with this class's loader, so Saxon
	        // is chosen here regardless of the property.
	        TransformerFactory xslSchemaTFactory = TransformerFactory.newInstance("net.sf.saxon.TransformerFactoryImpl", this.getClass().getClassLoader());
	        Transformer xslSchemaTransformer = xslSchemaTFactory.newTransformer(new StreamSource(this.getClass().getResourceAsStream(xsltTemplateName)));

	        // The SVRL output of the stylesheet accumulates in the StringWriter.
	        xslSchemaTransformer.transform(createSource(source), new StreamResult(xslSchemaWriter));
		}catch(TransformerConfigurationException e){
	    	e.printStackTrace();
        	throw e;
        }catch(TransformerException e){
	    	e.printStackTrace();
        	throw e;
        } finally {
        	// Runs on success and on failure alike, so the property does not outlive the call.
        	System.clearProperty("javax.xml.transform.TransformerFactory");
        }
        	
        	// Reached only after a successful transform, since every caught exception is rethrown,
        	// so xslSchemaWriter is non-null here.
        	return xslSchemaWriter.toString();
	}

	/**
	 * Wraps the XML string in a namespace-aware SAXSource whose reader ignores external general
	 * and parameter entities and does not fetch external DTDs. A parser that does not recognise
	 * one of these feature URIs throws a SAXException, which is rethrown as a
	 * TransformerException.
	 */
	private static SAXSource createSource(String source) throws TransformerException {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// The stylesheet matches on namespaced names, so the reader must report namespaces.
			spf.setNamespaceAware(true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			org.xml.sax.XMLReader reader = spf.newSAXParser().getXMLReader();
			return new SAXSource(reader, new InputSource(new StringReader(source)));
		} catch (ParserConfigurationException e) {
			throw new TransformerException(e);
		} catch (SAXException e) {
			throw new TransformerException(e);
		}
	}

	/**
	 * Walks the report only two levels deep, reading the children of each top-level element in
	 * document order. An svrl:active-pattern starts a new item and pushes the previous one. Failed
	 * asserts and successful reports attach to the current item. Example: pattern A, assert,
	 * pattern B, report yields A (one assert), pushed when B starts, then B (one report), pushed
	 * after the loop.
	 */
	private List<ScoLiquidazioneItemSchematron> schematronReportXMLToDTO(String reportXML){
		
		List<ScoLiquidazioneItemSchematron> scoLiquidazioneItemSchematron = new ArrayList<ScoLiquidazioneItemSchematron>();
		Document doc;
		DocumentBuilderFactory dbf;
		DocumentBuilder db;
		InputSource is;
		try{
			
			// The factory is not namespace-aware, so tags are compared by their literal qualified
			// names, including the svrl: prefix.
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setExpandEntityReferences(false);
			db = dbf.newDocumentBuilder();
			is = new InputSource();
			is.setCharacterStream(new StringReader(reportXML));
			doc = db.parse(is);
			// These are the children of the document node: the report root plus any top-level
			// comments or processing instructions, which the instanceof check skips.
			NodeList nodes0 = doc.getChildNodes();
			
			// Declared outside both loops so the current item carries across sibling elements.
			ScoLiquidazioneItemSchematron vfis = null;
	        for (int i = 0; i < nodes0.getLength(); i++) {
	        	if(nodes0.item(i) instanceof Element){
	        	Element element0 = (Element)nodes0.item(i);
	        	NodeList nodes1 = element0.getChildNodes();
	        	
	        	for(int j = 0; j < nodes1.getLength(); j++){

			        	if(nodes1.item(j) instanceof Element){
			        		Element element1 = (Element)nodes1.item(j);
			        		
			        		if(element1.getTagName().equals("svrl:active-pattern")){
			        			
			        			// The first active-pattern has no previous item, so nothing is
			        			// pushed yet.
			        			if(vfis != null){
			        				scoLiquidazioneItemSchematron.add(vfis);
			        			}
				        		
			        			vfis = new ScoLiquidazioneItemSchematron();
				        		
				        		vfis.setName_pattern(element1.getAttribute("name"));
				        		vfis.setListaFailedAssertSchematron(new ArrayList<FailedAssertSchematron>());
				        		vfis.setListaSuccessfulReportSchematron(new ArrayList<SuccessfulReportSchematron>());
				        		
			        		} else if(element1.getTagName().equals("svrl:failed-assert")){
			        			FailedAssertSchematron fas = new FailedAssertSchematron();
			        			fas.setLocation(element1.getAttribute("location"));
				        		NodeList nodes2 = element1.getChildNodes();		
				        		// When there are several child elements, only the last one's
				        		// first-child text is kept; an element with no children gives null.
				        		for(int k = 0; k < nodes2.getLength(); k++){
					        		if(nodes2.item(k) instanceof Element){
					        			Element element2 = (Element)nodes2.item(k);
						        		Node nodevalue = element2.getFirstChild();
						        		fas.setAssert_value(nodevalue != null ? nodevalue.getNodeValue() : null);
						        	}
					        	}
				        		// A failed-assert that comes before any active-pattern leaves vfis
				        		// null, and the resulting NullPointerException is wrapped below.
				        		vfis.getListaFailedAssertSchematron().add(fas);
			        		} else if(element1.getTagName().equals("svrl:successful-report")){
			        			SuccessfulReportSchematron srs = new SuccessfulReportSchematron();
			        			
			        			srs.setLocation(element1.getAttribute("location"));
				        		NodeList nodes2 = element1.getChildNodes();		
				        		for(int k = 0; k < nodes2.getLength(); k++){
					        		if(nodes2.item(k) instanceof Element){
					        			Element element2 = (Element)nodes2.item(k);
						        		Node nodevalue = element2.getFirstChild();
						        		srs.setReport_value(nodevalue != null ? nodevalue.getNodeValue() : null);
						        	}
					        	}
				        		vfis.getListaSuccessfulReportSchematron().add(srs);
			        		}
			        	}
	        	}
	        	// Pushes the last open item once the root's children are done. A root with no
	        	// active-pattern adds a null entry.
	        	scoLiquidazioneItemSchematron.add(vfis);
	        	} //end if nodes0
	        }
		} catch(Exception e) {
			// A parse failure is logged and thrown, so a partial list is not returned.
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
		
	        return scoLiquidazioneItemSchematron;
	}
	
}
