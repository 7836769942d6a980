/*
 * Adds, to the inherited wsservice04 registry, the factories of DettaglioStudioSettore02 and of
 * its list. It also adds the elements local to DettaglioStudioSettore02,
 * RisultatoImportStudiSettore and ImportStudiSettore2. Each element method wraps its value in a
 * new JAXBElement in the WebSuite namespace with the holding type as scope. One factory instance
 * thus covers both the shared contract and these types.
 */
package it.wki.sispac.carrier.external.webdesk.studisettore03;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the WSStudiSettore03 types. The service shares the WebSuite data contract of
 * WSService04 (credential, customer filter, fault), whose factory this one extends; only the
 * sector-study types and their elements are declared here.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory {

    /**
     * The parent's namespace constant, if any, is not visible here, so the URI is repeated. It
     * must match the namespace of the inherited declarations for both to name elements of one
     * contract.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";

    public ObjectFactory() {
    }

    /**
     * The list wrapper and its entries are created separately. Each entry is filled through the
     * element methods below before it is placed in the wrapper.
     */
    public ArrayOfDettaglioStudioSettore02 createArrayOfDettaglioStudioSettore02() {
        return new ArrayOfDettaglioStudioSettore02();
    }

    public DettaglioStudioSettore02 createDettaglioStudioSettore02() {
        return new DettaglioStudioSettore02();
    }

    /**
     * The five strings of a DettaglioStudioSettore02 are all local to that type. A null value
     * still yields an element that is nil instead of absent.
     */
    @XmlElementDecl(namespace = NS, name = "AccessoTabella", scope = DettaglioStudioSettore02.class)
    public JAXBElement<String> createDettaglioStudioSettore02AccessoTabella(String value) {
        return new JAXBElement<String>(new QName(NS, "AccessoTabella"), String.class, DettaglioStudioSettore02.class, value);
    }

    /**
     * DatoUtente is declared here and again for ImportStudiSettore2. The scope keeps the two
     * declarations apart even though their QNames are equal.
     */
    @XmlElementDecl(namespace = NS, name = "DatoUtente", scope = DettaglioStudioSettore02.class)
    public JAXBElement<String> createDettaglioStudioSettore02DatoUtente(String value) {
        return new JAXBElement<String>(new QName(NS, "DatoUtente"), String.class, DettaglioStudioSettore02.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "KeyAccesso", scope = DettaglioStudioSettore02.class)
    public JAXBElement<String> createDettaglioStudioSettore02KeyAccesso(String value) {
        return new JAXBElement<String>(new QName(NS, "KeyAccesso"), String.class, DettaglioStudioSettore02.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "TipoTel", scope = DettaglioStudioSettore02.class)
    public JAXBElement<String> createDettaglioStudioSettore02TipoTel(String value) {
        return new JAXBElement<String>(new QName(NS, "TipoTel"), String.class, DettaglioStudioSettore02.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "ToolTip", scope = DettaglioStudioSettore02.class)
    public JAXBElement<String> createDettaglioStudioSettore02ToolTip(String value) {
        return new JAXBElement<String>(new QName(NS, "ToolTip"), String.class, DettaglioStudioSettore02.class, value);
    }

    /**
     * The import result takes its entries only as one ArrayOfImportStudiSettore element, so a
     * caller wraps the whole list, not each item.
     */
    @XmlElementDecl(namespace = NS, name = "ImportStudiSettore", scope = RisultatoImportStudiSettore.class)
    public JAXBElement<ArrayOfImportStudiSettore> createRisultatoImportStudiSettoreImportStudiSettore(ArrayOfImportStudiSettore value) {
        return new JAXBElement<ArrayOfImportStudiSettore>(new QName(NS, "ImportStudiSettore"), ArrayOfImportStudiSettore.class, RisultatoImportStudiSettore.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "CodiceCampo", scope = ImportStudiSettore2.class)
    public JAXBElement<String> createImportStudiSettore2CodiceCampo(String value) {
        return new JAXBElement<String>(new QName(NS, "CodiceCampo"), String.class, ImportStudiSettore2.class, value);
    }

    /**
     * This is the same element name as DettaglioStudioSettore02's DatoUtente, and it is told apart
     * only by its ImportStudiSettore2 scope.
     */
    @XmlElementDecl(namespace = NS, name = "DatoUtente", scope = ImportStudiSettore2.class)
    public JAXBElement<String> createImportStudiSettore2DatoUtente(String value) {
        return new JAXBElement<String>(new QName(NS, "DatoUtente"), String.class, ImportStudiSettore2.class, value);
    }

}
