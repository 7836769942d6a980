/*
 * Creates the object tree of the ggw.xml sheets: GiornalieraMaster02 holds an ArrayOfGGDip02 of
 * GGDip02 entries, which in turn use GGGiorno02. The only element declared here is the root, which
 * has no namespace.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera.ggw;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the types of the ggw.xml file, the month's daily attendance sheets WSGiornalieraWeb02
 * exchanges zipped, and of its root element GiornalieraMaster02.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace is empty, so the root element is unqualified; one QName instance is reused for
     * every wrapper.
     */
    private final static QName _GiornalieraMaster02_QNAME = new QName("", "GiornalieraMaster02");

    public ObjectFactory() {
    }

    public GiornalieraMaster02 createGiornalieraMaster02() {
        return new GiornalieraMaster02();
    }

    public ArrayOfGGDip02 createArrayOfGGDip02() {
        return new ArrayOfGGDip02();
    }

    public GGDip02 createGGDip02() {
        return new GGDip02();
    }

    public GGGiorno02 createGGGiorno02() {
        return new GGGiorno02();
    }

    /**
     * The scope is null, so this is a global element: it is what lets a GiornalieraMaster02 be
     * marshalled as the document root.
     */
    @XmlElementDecl(namespace = "", name = "GiornalieraMaster02")
    public JAXBElement<GiornalieraMaster02> createGiornalieraMaster02(GiornalieraMaster02 value) {
        return new JAXBElement<GiornalieraMaster02>(_GiornalieraMaster02_QNAME, GiornalieraMaster02.class, null, value);
    }

}
