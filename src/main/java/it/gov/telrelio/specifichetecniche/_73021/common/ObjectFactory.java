package it.gov.telrelio.specifichetecniche._73021.common;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Element name shared by marshal and unmarshal; it must match the namespace declared in
	 * package-info.
	 */
	private static final QName _Documento_QNAME = new QName(
			"urn:www.telrelio.gov.it:specificheTecniche:common",
			"Documento");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * it.gov.telrelio.specifichetecniche.common
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DocumentoType }
	 * 
	 */
	public DocumentoType createDocumentoType() {
		return new DocumentoType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DocumentoType
	 * }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:common", name = "Documento")
	public JAXBElement<DocumentoType> createDocumento(DocumentoType value) {
		// A null scope makes this a global element, so it can be a document root.
		return new JAXBElement<DocumentoType>(_Documento_QNAME,
				DocumentoType.class, null, value);
	}

}
