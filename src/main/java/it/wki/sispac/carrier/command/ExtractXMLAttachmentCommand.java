/*
 * Command that reads the XML file named in the input, finds every Attachment element in any
 * namespace, decodes its Base64 text and writes each one as a file in a destination directory,
 * which it creates if needed. It checks the source and destination first, then parses the file,
 * loops over the attachments and finally writes a 200 reply with the count. Input problems become
 * CommandFailure codes before anything is written: 404 for a missing file, 10000 for a bad
 * destination or bad XML, and 500 when the directory cannot be created.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.XmlExtractAttachmentsType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Estrae gli allegati di un documento XML (elementi Attachment in base64, con il nome nel
 * fratello NomeAttachment, come negli Allegati della fattura elettronica) nella directory di
 * destinazione.
 */
public class ExtractXMLAttachmentCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	private static final Logger logger = Logger.getLogger(ExtractXMLAttachmentCommand.class.getName());

	public ExtractXMLAttachmentCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "xmlExtractAttachmentsCommand";
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		XmlExtractAttachmentsType task = getInput2().getOperation().getXmlExtractAttachments();

		File source = new File(task.getXmlFile());
		if (!source.isFile()) {
			throw new CommandFailure(404L, "File XML non trovato: " + task.getXmlFile());
		}
		File destinationDir = new File(task.getDestination());
		// A destination that exists as a regular file is rejected. A missing one is created
		// together with its parents, and if mkdirs returns false the command fails with 500.
		if (destinationDir.isFile()) {
			throw new CommandFailure(10000L, "La directory di destinazione e' un file: " + task.getDestination());
		} else if (!destinationDir.isDirectory() && !destinationDir.mkdirs()) {
			throw new CommandFailure(500L, "Non e' stato possibile creare la directory " + task.getDestination());
		}

		Document doc;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			// With this feature set, a DOCTYPE in the input makes parsing fail with a
			// SAXException, which is reported as code 10000.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			doc = dbf.newDocumentBuilder().parse(source);
		} catch (ParserConfigurationException | SAXException e) {
			throw new CommandFailure(10000L, "Il file non e' un XML valido: " + e.getMessage());
		}

		NodeList attachments = doc.getElementsByTagNameNS("*", "Attachment");
		int count = 0;
		for (int i = 0; i < attachments.getLength(); i++) {
			Element attachment = (Element) attachments.item(i);
			// The name comes from the first NomeAttachment child of the same parent. If that is
			// missing or blank, the name becomes allegato plus the 1-based position, so the third
			// Attachment is written as allegato3.
			String name = siblingText(attachment, "NomeAttachment");
			if (name == null || name.trim().isEmpty()) {
				name = "allegato" + (i + 1);
			}
			// Only the last path component is kept, and the characters : \ * " ? | < > ' become _,
			// so "docs/fattura?.pdf" gives "fattura_.pdf". A later attachment with the same final
			// name overwrites the earlier file.
			File target = new File(destinationDir, new File(name.trim()).getName().replaceAll("[:\\\\*\"?|<>']", "_"));
			// The MIME decoder ignores line breaks and any other characters outside the Base64
			// alphabet inside the element text.
			byte[] data = Base64.getMimeDecoder().decode(attachment.getTextContent().trim());
			try (FileOutputStream out = new FileOutputStream(target)) {
				out.write(data);
			}
			logger.fine("Estratto l'allegato " + target.getAbsolutePath());
			count++;
		}

		// Reached only if every attachment was written. When there are no Attachment elements the
		// reply is still 200, with a count of 0.
		CarrierResponses.writeResponse(getSession(), 200L, count + " allegati estratti");
	}

	/**
	 * Scans all children of the element's parent, the element itself included, and returns the
	 * text of the first element with that local name. Several Attachment elements under one parent
	 * therefore all get the same name.
	 */
	private static String siblingText(Element element, String localName) {
		for (Node n = element.getParentNode().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && localName.equals(n.getLocalName())) {
				return n.getTextContent();
			}
		}
		return null;
	}
}
