/*
 * JAXB registry for the common namespace. createDocumentoType returns a new, empty DocumentoType,
 * and createDocumento wraps a given instance in a JAXBElement under the shared Documento QName so
 * it can be marshalled as a root element.
 */
package it.gov.telrelio.specifichetecniche._73019.common;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Documento_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:common", "Documento");
 
    public ObjectFactory() {
    }

    public DocumentoType createDocumentoType() {
        return new DocumentoType();
    }

 
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:common", name = "Documento")
    public JAXBElement<DocumentoType> createDocumento(DocumentoType value) {
        // The null scope marks Documento as a global element rather than one local to an enclosing
        // type.
        return new JAXBElement<DocumentoType>(_Documento_QNAME, DocumentoType.class, null, value);
    }

}
