/*
 * Hands an XML schema parser an included or imported schema as an in-memory byte stream, together
 * with the identifiers it was resolved from. Only the byte stream and the three identifiers are
 * held. Character stream, string data and encoding are always reported as absent, so a parser
 * reading this input has to use the bytes and detect the encoding itself.
 */
package it.wki.sispac.carrier.util.resolver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.ls.LSInput;

/**
 * Schema incluso o importato, aperto da {@link ResourceResolver} come flusso di byte.
 */
public class ResourceInput implements LSInput {

	private String publicId;
	private String systemId;
	private String baseURI;
	private InputStream byteStream;

	/**
	 * A null stream argument leaves the byte stream null. So does an IOException while copying,
	 * and that error is not reported.
	 */
	public ResourceInput(String publicId, String systemId, String baseURI, InputStream byteStream) {
		this.publicId = publicId;
		this.systemId = systemId;
		this.baseURI = baseURI;
		// The resolver closes its stream as soon as this object is built, so the bytes are read now.
		try {
			this.byteStream = byteStream == null ? null : new ByteArrayInputStream(IOUtils.toByteArray(byteStream));
		} catch (IOException e) {
			this.byteStream = null;
		}
	}

	/**
	 * The setters for character stream, string data, encoding and certified text discard their
	 * value, so these getters keep returning null or false.
	 */
	@Override
	public Reader getCharacterStream() {
		return null;
	}

	@Override
	public void setCharacterStream(Reader characterStream) {
	}

	@Override
	public InputStream getByteStream() {
		return byteStream;
	}

	@Override
	public void setByteStream(InputStream byteStream) {
		this.byteStream = byteStream;
	}

	@Override
	public String getStringData() {
		return null;
	}

	@Override
	public void setStringData(String stringData) {
	}

	@Override
	public String getSystemId() {
		return systemId;
	}

	@Override
	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	@Override
	public String getPublicId() {
		return publicId;
	}

	@Override
	public void setPublicId(String publicId) {
		this.publicId = publicId;
	}

	@Override
	public String getBaseURI() {
		return baseURI;
	}

	@Override
	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI;
	}

	@Override
	public String getEncoding() {
		return null;
	}

	@Override
	public void setEncoding(String encoding) {
	}

	@Override
	public boolean getCertifiedText() {
		return false;
	}

	@Override
	public void setCertifiedText(boolean certifiedText) {
	}
}
