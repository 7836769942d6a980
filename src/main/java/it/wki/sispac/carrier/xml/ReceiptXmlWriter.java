/*
 * Writes a carrier message receipt as XML text to a PrintWriter and reads such a document back
 * through JAXB. Callers open the document with writeType, which emits the declaration and the root
 * start tag, then add suggestion and receipt elements, then close it with writeReceiptEnd. Nothing
 * here enforces that order, and only writeReceipt flushes the writer.
 */
package it.wki.sispac.carrier.xml;

import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.util.PriceFormatter;
import it.wki.sispac.carrier.xml.carriermsgreceipt.CarrierMsgReceipt;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public final class ReceiptXmlWriter {

	private PrintWriter writer = null;
	
	/**
	 * Unmarshals a whole receipt file with a new JAXBContext for the carriermsgreceipt package.
	 * JAXB errors are wrapped in CarrierException, while I/O errors pass through as IOException.
	 */
	static public CarrierMsgReceipt readReceipt(final String filename) throws CarrierException, IOException {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(filename);
			// Create an instance of JAXBContext
			JAXBContext jaxbContext = JAXBContext.newInstance("it.wki.sispac.carrier.xml.carriermsgreceipt");
			// Create an instance of Unmarshaller
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			return (CarrierMsgReceipt) unmarshaller.unmarshal(fis);
		}
		catch(JAXBException ex) {
			throw new CarrierException(ex);
		} finally { 
			if (fis != null) { fis.close(); fis = null; }
		}
	}
	
	/**
	 * The writer comes from the caller, and this class never closes it.
	 */
	public ReceiptXmlWriter(final PrintWriter writer) {
		this.writer = writer;
	}

	public final void writeType(final CarrierMessage.Type type) {
		writer.println("<?xml version=\"1.0\" ?>");
		writer.println("<carrier-msg-receipt xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		writer.println("<type>" + type + "</type>");
	}

	public final void writeSuggestion(final String title, final String body, final Integer timeout) {
		// Title and body lines are XML-escaped but not trimmed, unlike receipt fields, which go
		// through element().
		writer.println("<suggestion-title timeout=\"" + timeout.toString() + "\">" + it.wki.sispac.carrier.xml.util.XmlUtils.escapeXml(title) + "</suggestion-title>");
		// Each newline-separated line of body becomes its own suggestion element, so a two-line
		// body gives two elements. A null body or timeout throws NullPointerException.
		for (final String t : body.split("\n")) {
			final String strTemp = "<suggestion>" + it.wki.sispac.carrier.xml.util.XmlUtils.escapeXml(t) + "</suggestion>";
			writer.println(strTemp);
		}
	}

	public final void writeReceiptEnd() {
		writer.println("</carrier-msg-receipt>");
	}

	public final void writeReceipt(final CarrierMessage receipt) {
		// A null getter value becomes an empty element. The names follow a fixed mapping: to
		// carries getSubject() and description carries getReference().
		writer.print("<receipt>");
		writer.print(element("remote-id", receipt.getRecipient() == null ? "" : receipt.getRecipient()));
		// A missing sent date falls back to the current time, so date is never empty.
		writer.print(element("date", it.wki.sispac.carrier.gestionestampe.support.CarrierUtils.formatDate(receipt.getSentDate() == null ? new Date() : receipt.getSentDate())));
		writer.print(element("from", receipt.getSender() == null ? "" : receipt.getSender()));
		writer.print(element("to", receipt.getSubject() == null ? "" : receipt.getSubject()));
		// Holds at most the first 30 characters of the body, so a 45-character body is cut to its
		// first 30.
		writer.print(element("subject", receipt.getBody() == null ? "" : receipt.getBody().substring(0, Math.min(30, receipt.getBody().length()))));
		writer.print(element("status", receipt.getStatus() == null ? "" : receipt.getStatus().toString()));
		writer.print(element("description", receipt.getReference() == null ? "" : receipt.getReference()));
		writer.print(element("price", PriceFormatter.format(receipt.getProgress())));
		writer.println("</receipt>");
		writer.flush();
	}

	/**
	 * Create an element
	 * @param name
	 * @param text
	 * @return
	 */
	private static String element(final String name, final String text) {
		final StringBuilder s = new StringBuilder();
		s.append("<").append(name).append(">");
		// Text is trimmed and then XML-escaped; null text gives an empty pair such as
		// <status></status>.
		if (text != null) s.append(it.wki.sispac.carrier.xml.util.XmlUtils.escapeXml(text.trim()));
		s.append("</").append(name).append(">");
		return s.toString();
	}

}
