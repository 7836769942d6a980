package it.wki.external.mef.anno2020.modpis;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in the it.wki.external.mef.anno2020.modpis package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This QName must match the XmlElementRef namespace and name on
     * IntestazioneIsaType.spazioUtente, or the element will not bind.
     */
    private final static QName _IntestazioneIsaTypeSpazioUtente_QNAME = new QName("urn:xml.isa.talvalix.it", "SpazioUtente");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: it.wki.external.mef.anno2020.modpis
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ISAPrecompilato }
     * 
     */
    public ISAPrecompilato createISAPrecompilato() {
        return new ISAPrecompilato();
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
     * Create an instance of {@link ElemType }
     * 
     */
    public ElemType createElemType() {
        return new ElemType();
    }

    /**
     * Create an instance of {@link ElemIsaType }
     * 
     */
    public ElemIsaType createElemIsaType() {
        return new ElemIsaType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "urn:xml.isa.talvalix.it", name = "SpazioUtente", scope = IntestazioneIsaType.class)
    public JAXBElement<String> createIntestazioneIsaTypeSpazioUtente(String value) {
        // The scope IntestazioneIsaType ties this element declaration to that class only.
        return new JAXBElement<String>(_IntestazioneIsaTypeSpazioUtente_QNAME, String.class, IntestazioneIsaType.class, value);
    }

}
