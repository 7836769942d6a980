/*
 * Registers, for JAXB, the types and elements that this service adds on top of the publisher
 * factory it extends. A single instance therefore hands out its own Dipendente and
 * IdentificaPerPubblicazione along with every inherited upload, credential and filter factory.
 * Each element method wraps its value in a JAXBElement named in the WebSuite namespace and scoped
 * to the type that holds it. A null value still gives an element, whose isNil() is true.
 */
package it.wki.sispac.carrier.external.webdesk.paghe04;

import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteFiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the WSPagheService04 types. The service shares the upload types of
 * WSPublisherService04, whose factory this one extends; only the publication's identification and
 * employee are declared here.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.publisher04.ObjectFactory {

    /**
     * The parent's NS is private and so not inherited, which is why it is declared again here. It
     * holds the same URI, so the elements declared here and the inherited ones share one
     * namespace.
     */
    private final static String NS = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services";

    public ObjectFactory() {
    }

    public IdentificaPerPubblicazione createIdentificaPerPubblicazione() {
        return new IdentificaPerPubblicazione();
    }

    public Dipendente createDipendente() {
        return new Dipendente();
    }

    /**
     * This declaration has no scope, unlike the others in the class, so Dipendente is a global
     * element. Its JAXBElement gets a null scope, which JAXB treats as global, and it can be
     * marshalled as a document root.
     */
    @XmlElementDecl(namespace = NS, name = "Dipendente")
    public JAXBElement<Dipendente> createDipendente(Dipendente value) {
        return new JAXBElement<Dipendente>(new QName(NS, "Dipendente"), Dipendente.class, null, value);
    }

    /**
     * Both selection elements reuse the filter types imported from wsservice04. Only their scope
     * here ties them to IdentificaPerPubblicazione, apart from the same types used under the
     * customer filter.
     */
    @XmlElementDecl(namespace = NS, name = "SelezionaPerCodice", scope = IdentificaPerPubblicazione.class)
    public JAXBElement<FiltroClienteCodice> createIdentificaPerPubblicazioneSelezionaPerCodice(FiltroClienteCodice value) {
        return new JAXBElement<FiltroClienteCodice>(new QName(NS, "SelezionaPerCodice"), FiltroClienteCodice.class, IdentificaPerPubblicazione.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "SelezionaPerDatiFiscali", scope = IdentificaPerPubblicazione.class)
    public JAXBElement<FiltroClienteFiscale> createIdentificaPerPubblicazioneSelezionaPerDatiFiscali(FiltroClienteFiscale value) {
        return new JAXBElement<FiltroClienteFiscale>(new QName(NS, "SelezionaPerDatiFiscali"), FiltroClienteFiscale.class, IdentificaPerPubblicazione.class, value);
    }

    /**
     * Cognome, Nome and EMail are local to Dipendente, so elements with the same names in other
     * scopes or factories do not clash with them.
     */
    @XmlElementDecl(namespace = NS, name = "Cognome", scope = Dipendente.class)
    public JAXBElement<String> createDipendenteCognome(String value) {
        return new JAXBElement<String>(new QName(NS, "Cognome"), String.class, Dipendente.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Nome", scope = Dipendente.class)
    public JAXBElement<String> createDipendenteNome(String value) {
        return new JAXBElement<String>(new QName(NS, "Nome"), String.class, Dipendente.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "EMail", scope = Dipendente.class)
    public JAXBElement<String> createDipendenteEMail(String value) {
        return new JAXBElement<String>(new QName(NS, "EMail"), String.class, Dipendente.class, value);
    }

}
