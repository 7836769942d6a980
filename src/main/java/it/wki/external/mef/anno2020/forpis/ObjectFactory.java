package it.wki.external.mef.anno2020.forpis;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the it.wki.external.mef.anno2020.forpis package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This QName must match the namespace and name in the XmlElementDecl below, or SpazioUtente
     * values would marshal under a different element name.
     */
    private final static QName _IntestazioneIsaTypeSpazioUtente_QNAME = new QName(
            "urn:xml.isa.talvalix.it", "SpazioUtente");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link EsitoRichiestaType }
     *
     */
    public EsitoRichiestaType createEsitoRichiestaType() {
        return new EsitoRichiestaType();
    }

    /**
     * Create an instance of {@link Fornitura }
     *
     */
    public Fornitura createFornitura() {
        return new Fornitura();
    }

    /**
     * Create an instance of {@link IntestazionePISType }
     *
     */
    public IntestazionePISType createIntestazionePISType() {
        return new IntestazionePISType();
    }

    /**
     * Create an instance of {@link ElemType }
     *
     */
    public ElemType createElemType() {
        return new ElemType();
    }

    /**
     * Create an instance of {@link IntestazioneIsaType }
     *
     */
    public IntestazioneIsaType createIntestazioneIsaType() {
        return new IntestazioneIsaType();
    }

    /**
     * Create an instance of {@link IsaType }
     *
     */
    public IsaType createIsaType() {
        return new IsaType();
    }

    /**
     * Create an instance of {@link ElemIsaType }
     *
     */
    public ElemIsaType createElemIsaType() {
        return new ElemIsaType();
    }

    /**
     * Create an instance of {@link EsitoRichiestaType.AnagraficaContribuente }
     *
     */
    public EsitoRichiestaType.AnagraficaContribuente createEsitoRichiestaTypeAnagraficaContribuente() {
        return new EsitoRichiestaType.AnagraficaContribuente();
    }

    /**
     * Create an instance of {@link EsitoRichiestaType.ISAPrecompilato }
     *
     */
    public EsitoRichiestaType.ISAPrecompilato createEsitoRichiestaTypeISAPrecompilato() {
        return new EsitoRichiestaType.ISAPrecompilato();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    @XmlElementDecl(namespace = "urn:xml.isa.talvalix.it", name = "SpazioUtente", scope = IntestazioneIsaType.class)
    public JAXBElement<String> createIntestazioneIsaTypeSpazioUtente(String value) {
        // A null value produces a JAXBElement with no content, which is different from leaving
        // spazioUtente itself null.
        return new JAXBElement<String>(_IntestazioneIsaTypeSpazioUtente_QNAME, String.class, IntestazioneIsaType.class, value);
    }

}
