/*
 * Runs a Schematron XSLT over an XML string with Saxon and returns either the raw report or a list
 * of per-pattern items built from it. Both public methods go through createTransformation, and
 * schematronValidate then parses the report with schematronReportXMLToDTO. The input is read by
 * the SAX reader from newSourceReader. The Saxon factory class is also placed in a JVM-wide system
 * property for the length of each transform.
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
import org.xml.sax.XMLReader;

public class ScoSchematronValidator implements GenericSchematronValidator {

	@Override
	public List<ScoLiquidazioneItemSchematron> schematronValidate(final String schematronXslt, final String content) throws Exception {
		final String report = createTransformation(schematronXslt, content);
		final List<ScoLiquidazioneItemSchematron> scoLiquidazioneItemSchematron = schematronReportXMLToDTO(report);
		return scoLiquidazioneItemSchematron;
	}
	
	@Override
	public String schematronValidationReport(final String schematronXslt, final String content) throws Exception {
		final String report = createTransformation(schematronXslt, content);
		return report;
	}
	
	/**
	 * The stylesheet is loaded as a classpath resource relative to this class's package unless the
	 * name starts with '/'. The whole transform output is returned as one string.
	 */
	private String createTransformation(
			final String xsltTemplateName,
			final String source
	) throws MalformedURLException, IOException, TransformerException,
	TransformerConfigurationException {
		StringWriter xslSchemaWriter = null;
		try {
			// The property is removed in the finally block whether the transform succeeds or
			// throws; while it is set, it applies to every TransformerFactory.newInstance() lookup
			// in the JVM.
			System.setProperty("javax.xml.transform.TransformerFactory","net.sf.saxon.TransformerFactoryImpl");
			xslSchemaWriter = new StringWriter();
			TransformerFactory xslSchemaTFactory = TransformerFactory.newInstance("net.sf.saxon.TransformerFactoryImpl", this.getClass().getClassLoader());
			Transformer xslSchemaTransformer = xslSchemaTFactory.newTransformer(new StreamSource(this.getClass().getResourceAsStream(xsltTemplateName)));
			// Wrapping the string in a SAXSource makes the transform parse it with the reader from
			// newSourceReader instead of Saxon's default parser.
			xslSchemaTransformer.transform(new SAXSource(newSourceReader(), new InputSource(new StringReader(source))), new StreamResult(xslSchemaWriter));
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
			throw e;
		} catch (TransformerException e) {
			e.printStackTrace();
			throw e;
		} finally {
			System.clearProperty("javax.xml.transform.TransformerFactory");
		}
		return xslSchemaWriter.toString();
	}

	/**
	 * Namespace awareness is on so the stylesheet sees qualified names, and external general
	 * entities, parameter entities and external DTD loading are off. Configuration errors are
	 * wrapped so that callers only handle TransformerConfigurationException.
	 */
	private static XMLReader newSourceReader() throws TransformerConfigurationException {
		try {
			final SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return spf.newSAXParser().getXMLReader();
		} catch (ParserConfigurationException e) {
			throw new TransformerConfigurationException(e);
		} catch (SAXException e) {
			throw new TransformerConfigurationException(e);
		}
	}

	/**
	 * Walks only the root element's direct children and matches tag names by the literal 'svrl:'
	 * prefix, because the builder is not namespace-aware. An active-pattern closes the previous
	 * item and opens a new one with empty lists. Failed-assert and successful-report entries are
	 * added to the item that is open.
	 */
	private List<ScoLiquidazioneItemSchematron> schematronReportXMLToDTO(final String reportXML){
		final List<ScoLiquidazioneItemSchematron> scoLiquidazioneItemSchematron = new ArrayList<ScoLiquidazioneItemSchematron>();
		try {
			final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// DOCTYPE declarations in the report make the parse fail, and that error is thrown
			// to the caller.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			final DocumentBuilder db = dbf.newDocumentBuilder();
			final InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(reportXML));
			final Document doc = db.parse(is);

			// The document's children can include comments and processing instructions around the
			// root, which the Element check skips.
			final NodeList nodes0 = doc.getChildNodes();
			ScoLiquidazioneItemSchematron vfis = null;
			for (int i=0; i<nodes0.getLength(); i++) {
				if (nodes0.item(i) instanceof Element) {
					final Element element0 = (Element)nodes0.item(i);

					final NodeList nodes1 = element0.getChildNodes();
					for (int a=0; a<nodes1.getLength(); a++) {
						if (nodes1.item(a) instanceof Element) {
							final Element element1 = (Element)nodes1.item(a);
							if (element1.getTagName().equals("svrl:active-pattern")){
								if (vfis!=null) scoLiquidazioneItemSchematron.add(vfis);
								vfis = new ScoLiquidazioneItemSchematron();
								vfis.setName_pattern(element1.getAttribute("name"));
								vfis.setListaFailedAssertSchematron(new ArrayList<FailedAssertSchematron>());
								vfis.setListaSuccessfulReportSchematron(new ArrayList<SuccessfulReportSchematron>());
							}else if (element1.getTagName().equals("svrl:failed-assert")){
								final FailedAssertSchematron fas = new FailedAssertSchematron();
								fas.setLocation(element1.getAttribute("location"));
								// Each child element overwrites assert_value with its first
								// child's node value, so the last child element wins; e.g.
								// <svrl:text>Codice errato</svrl:text> gives 'Codice errato', and
								// an empty element gives null.
								final NodeList nodes2 = element1.getChildNodes();
								for (int b=0; b<nodes2.getLength(); b++) {
									if (nodes2.item(b) instanceof Element) {
										final Element element2 = (Element)nodes2.item(b);
										final Node nodevalue = element2.getFirstChild();
										fas.setAssert_value(nodevalue != null ? nodevalue.getNodeValue() : null);
									}
								}
								// A failed-assert that comes before any active-pattern finds vfis
								// null, and the resulting exception ends in the
								// IllegalStateException below.
								vfis.getListaFailedAssertSchematron().add(fas);
							}else if (element1.getTagName().equals("svrl:successful-report")){
								final SuccessfulReportSchematron srs = new SuccessfulReportSchematron();
								srs.setLocation(element1.getAttribute("location"));
								final NodeList nodes2 = element1.getChildNodes();
								for (int b=0; b<nodes2.getLength(); b++) {
									if (nodes2.item(b) instanceof Element) {
										final Element element2 = (Element)nodes2.item(b);
										final Node nodevalue = element2.getFirstChild();
										// The last child element wins here too, as with failed
										// asserts.
										srs.setReport_value(nodevalue != null ? nodevalue.getNodeValue() : null);
									}
								}
								vfis.getListaSuccessfulReportSchematron().add(srs);
							}
						}
					}
					// The last open item is added here, while items already added at line 651 stay
					// in the list. Errors are thrown, so a partial list is not returned.
					scoLiquidazioneItemSchematron.add(vfis);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
		return scoLiquidazioneItemSchematron;
	}
}
