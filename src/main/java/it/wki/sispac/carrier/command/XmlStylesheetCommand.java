package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.XMLStyleSheetType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * Associa un foglio di stile XSL ad un documento XML
 */
public final class XmlStylesheetCommand extends AbstractCarrierCommand2 {

	/**
	 * Costruttore
	 * 
	 * @param session La sessione del client
	 * @param input L'oggetto {@link CarrierInput} contenente le configurazioni della richiesta
	 */
	public XmlStylesheetCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getCommandName() {
		return "xml-stylized";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		XMLStyleSheetType xmlEl = this.getInput2().getOperation().getXmlStylesheet();
		// When no separate output path is given, the input file is overwritten in place.
		String fileInStylized = xmlEl.getFileXmlStylized() != null ? xmlEl.getFileXmlStylized() : xmlEl.getFileXml();
		applyStylesheet(xmlEl.getFileXml(), fileInStylized, xmlEl.getFileXsl());
		CarrierOutput out = CarrierResponses.buildOutput(this.getSession(), 200L, CarrierUtils.describeCode(200L));
		CarrierResponses.sendOutput(this.getSession(), out);
	}

	/**
	 * Inserisce in un documento XML il riferimento ad un foglio di stile XSL
	 * 
	 * @param fileInPath Il path del file di partenza
	 * @param fileOutPath Il path del file con lo stile di destinazione
	 * @param xslFile Il path del foglio di stile da applicare
	 * @throws CommandFailure Problemi relativi alla gestion degli stili
	 */
	public static void applyStylesheet(String fileInPath, String fileOutPath, String xslFile) throws CommandFailure {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		Document doc = null;

		try {
			File fin = new File(fileInPath);

			// The features must be set on the factory before the builder is created, because they
			// only affect builders made afterwards.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();
			doc = db.parse(fin);
			// Together with the STANDALONE output property, this writes standalone="yes" in the
			// declaration.
			doc.setXmlStandalone(true);

			Element root = doc.getDocumentElement();
			// Only top-level children of the document are searched, not nodes inside the root
			// element.
			Node instr = doc.getFirstChild();

			// Only the first xml-stylesheet instruction is removed; any later ones stay. The break
			// is needed because a removed node no longer has a next sibling to move to.
			while (instr != null) {
				boolean found = false;

				if (instr.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE && instr.getNodeName().equalsIgnoreCase("xml-stylesheet")) {
					doc.removeChild(instr);
					found = true;
				}

				if (!found) {
					instr = instr.getNextSibling();
				} else {
					break;
				}
			}

			// The path is placed verbatim inside a double-quoted pseudo-attribute, so it must not
			// contain a double quote.
			ProcessingInstruction pi = doc.createProcessingInstruction("xml-stylesheet", "type=\"text/xsl\" href=\"" + xslFile + "\"");
			// Placed just before the root element, after any prolog nodes that remain.
			doc.insertBefore(pi, root);

			StreamResult result = new StreamResult(fileOutPath);
			DOMSource source = new DOMSource(doc);
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// The key in the Apache namespace is the one honoured by the JDK's built-in
			// transformer; INDENT must stay "yes" for it to have any effect.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			transformer.transform(source, result);

		} catch (Exception e) {
			// Parse, transform and write errors all become a 500 carrying the cause's message.
			throw new CommandFailure(500L, "Problemi ad identificare la struttura dell'XML, causa: " + e.getMessage());
		}
	}
}
