/*
 * Attaches an XSL stylesheet to an XML document by rewriting its xml-stylesheet processing
 * instruction. execute reads the input, output and XSL names from the command input, calls
 * applyStylesheet, and then reports status 200. applyStylesheet parses the file without loading
 * external entities or DTDs and replaces any existing stylesheet instruction. It then serializes
 * the document back to disk as indented UTF-8. Every parsing or writing error becomes a 500
 * CommandException.
 */
package it.wki.sispac.carrier.command;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.XMLStyleSheetType;
import it.wki.sispac.carrier.xml.CarrierException;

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

public final class XmlStylesheetCommand extends AbstractCarrierCommand implements CarrierCommand {
	public XmlStylesheetCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getName() {
		return "xml-stylized";
	}

	@Override
	public final void execute() throws CarrierException, IOException, CommandException {
		XMLStyleSheetType xmlType = getInput().getOperation().getXmlStylesheet();
		String fileIn = xmlType.getFileXml();
		// With no stylized output name given, the output path equals the input path, so the source
		// file is overwritten in place.
		String fileOut = xmlType.getFileXmlStylized() != null ? xmlType.getFileXmlStylized() : xmlType.getFileXml();
		String fileXsl = xmlType.getFileXsl();
		XmlStylesheetCommand.applyStylesheet(fileIn, fileOut, fileXsl);
		CarrierOutputs.writeOutput(getSession(),CarrierOutputs.createOutput(getSession(), 200, CarrierUtils.describeStatus(200)));
	}

	/**
	 * Public and static so it can be called without a command instance; it either completes the
	 * write or throws CommandException, never a raw parser exception.
	 */
	public static void applyStylesheet(String fileIn, String fileOut, String fileXsl) throws CommandException {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			// Nessuna risoluzione di entita' esterne durante il parsing
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			File filein = new File(fileIn);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document document = documentBuilder.parse(filein);
			// Together with the STANDALONE output property, this makes the written declaration
			// carry standalone="yes".
			document.setXmlStandalone(true);
			Element rootNode = document.getDocumentElement();
			// Scans only the document's top-level children, before the root element's content, and
			// removes just the first xml-stylesheet instruction found, matched case-insensitively.
			for (Node n = document.getFirstChild(); n != null; n = n.getNextSibling()) {
				if ((n.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE) && (n.getNodeName().equalsIgnoreCase("xml-stylesheet"))) {
					document.removeChild(n);
					break;
				}
			}
			// The XSL path is placed verbatim inside the href attribute, and the new instruction
			// is inserted directly before the root element.
			ProcessingInstruction pi = document.createProcessingInstruction("xml-stylesheet", "type=\"text/xsl\" href=\"" + fileXsl + "\"");
			document.insertBefore(pi, rootNode);

			StreamResult result = new StreamResult(fileOut);
			DOMSource source = new DOMSource(document);
			TransformerFactory tf = TransformerFactory.newInstance();
			// A transformer with no stylesheet copies the DOM unchanged, so this step only
			// serializes; the XSL itself is never applied here.
			Transformer aTransformer = tf.newTransformer();
			aTransformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			aTransformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			aTransformer.setOutputProperty(OutputKeys.METHOD, "xml");
			aTransformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// Sets the indent width for transformers that honour this Apache-specific key; INDENT
			// below switches indentation on.
			aTransformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
			aTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
			aTransformer.transform(source, result);
		} catch (Exception x) {
			// Any failure, including a missing file, malformed XML or a write error, surfaces as a
			// 500 with only the exception's message.
			throw new CommandException(500, "Problemi ad identificare la struttura dell'XML, causa: " + x.getMessage());
		}
	}
}
