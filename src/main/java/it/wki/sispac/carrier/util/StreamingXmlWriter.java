/*
 * Wraps another StAX writer and forwards every call to it with the same arguments, returning its
 * results and letting its exceptions through, so it behaves exactly like the wrapped writer. A
 * subclass can override single calls to change them.
 */
package it.wki.sispac.carrier.util;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Scrittore StAX dei documenti prodotti a blocchi: la radice si scrive a mano e gli elementi
 * vi si accodano con il marshaller JAXB in modalita' frammento.
 */
public class StreamingXmlWriter implements XMLStreamWriter {

	/**
	 * The wrapped writer receives all output and is closed by close().
	 */
	private final XMLStreamWriter writer;

	public StreamingXmlWriter(XMLStreamWriter writer) {
		this.writer = writer;
	}

	@Override
	public Object getProperty(String p0) throws IllegalArgumentException {
		return writer.getProperty(p0);
	}

	@Override
	public String getPrefix(String p0) throws XMLStreamException {
		// Forwards the namespace URI and returns the prefix bound to it.
		return writer.getPrefix(p0);
	}

	@Override
	public NamespaceContext getNamespaceContext() {
		return writer.getNamespaceContext();
	}

	@Override
	public void close() throws XMLStreamException {
		writer.close();
	}

	@Override
	public void flush() throws XMLStreamException {
		// Pushes buffered output on to the wrapped writer's target.
		writer.flush();
	}

	@Override
	public void setDefaultNamespace(String p0) throws XMLStreamException {
		writer.setDefaultNamespace(p0);
	}

	@Override
	public void setNamespaceContext(NamespaceContext p0) throws XMLStreamException {
		writer.setNamespaceContext(p0);
	}

	@Override
	public void setPrefix(String p0, String p1) throws XMLStreamException {
		// Arguments are the prefix, then the namespace URI.
		writer.setPrefix(p0, p1);
	}

	@Override
	public void writeAttribute(String p0, String p1) throws XMLStreamException {
		writer.writeAttribute(p0, p1);
	}

	@Override
	public void writeAttribute(String p0, String p1, String p2) throws XMLStreamException {
		// Arguments are the namespace URI, the local name and the value.
		writer.writeAttribute(p0, p1, p2);
	}

	@Override
	public void writeAttribute(String p0, String p1, String p2, String p3) throws XMLStreamException {
		// Arguments are the prefix, the namespace URI, the local name and the value.
		writer.writeAttribute(p0, p1, p2, p3);
	}

	@Override
	public void writeCData(String p0) throws XMLStreamException {
		writer.writeCData(p0);
	}

	@Override
	public void writeCharacters(char[] p0, int p1, int p2) throws XMLStreamException {
		// Writes p2 characters of the array, starting at index p1.
		writer.writeCharacters(p0, p1, p2);
	}

	@Override
	public void writeCharacters(String p0) throws XMLStreamException {
		writer.writeCharacters(p0);
	}

	@Override
	public void writeComment(String p0) throws XMLStreamException {
		writer.writeComment(p0);
	}

	@Override
	public void writeDTD(String p0) throws XMLStreamException {
		writer.writeDTD(p0);
	}

	@Override
	public void writeDefaultNamespace(String p0) throws XMLStreamException {
		writer.writeDefaultNamespace(p0);
	}

	@Override
	public void writeEmptyElement(String p0) throws XMLStreamException {
		writer.writeEmptyElement(p0);
	}

	@Override
	public void writeEmptyElement(String p0, String p1) throws XMLStreamException {
		// Arguments are the namespace URI, then the local name.
		writer.writeEmptyElement(p0, p1);
	}

	@Override
	public void writeEmptyElement(String p0, String p1, String p2) throws XMLStreamException {
		// Arguments are the prefix, the local name and the namespace URI, which is a different
		// order from the four-argument writeAttribute.
		writer.writeEmptyElement(p0, p1, p2);
	}

	@Override
	public void writeEndDocument() throws XMLStreamException {
		// Per StAX, this closes any start tags still open.
		writer.writeEndDocument();
	}

	@Override
	public void writeEndElement() throws XMLStreamException {
		writer.writeEndElement();
	}

	@Override
	public void writeEntityRef(String p0) throws XMLStreamException {
		writer.writeEntityRef(p0);
	}

	@Override
	public void writeNamespace(String p0, String p1) throws XMLStreamException {
		writer.writeNamespace(p0, p1);
	}

	@Override
	public void writeProcessingInstruction(String p0) throws XMLStreamException {
		writer.writeProcessingInstruction(p0);
	}

	@Override
	public void writeProcessingInstruction(String p0, String p1) throws XMLStreamException {
		// Arguments are the target, then the data.
		writer.writeProcessingInstruction(p0, p1);
	}

	@Override
	public void writeStartDocument() throws XMLStreamException {
		writer.writeStartDocument();
	}

	@Override
	public void writeStartDocument(String p0) throws XMLStreamException {
		// Forwards only the XML version.
		writer.writeStartDocument(p0);
	}

	@Override
	public void writeStartDocument(String p0, String p1) throws XMLStreamException {
		// Arguments are the encoding, then the version; the encoding is only declared and does not
		// change how the stream is encoded.
		writer.writeStartDocument(p0, p1);
	}

	@Override
	public void writeStartElement(String p0) throws XMLStreamException {
		writer.writeStartElement(p0);
	}

	@Override
	public void writeStartElement(String p0, String p1) throws XMLStreamException {
		// Arguments are the namespace URI, then the local name.
		writer.writeStartElement(p0, p1);
	}

	@Override
	public void writeStartElement(String p0, String p1, String p2) throws XMLStreamException {
		// Arguments are the prefix, the local name and the namespace URI.
		writer.writeStartElement(p0, p1, p2);
	}

}
