/*
 * Supplies JAXB with a factory for the output beans of this package. Each create method for a bean
 * type returns a fresh, empty instance, and one more method wraps any value as the global element
 * esitoComplessivoOutput. JAXB reads the @XmlRegistry and @XmlElementDecl annotations to learn
 * which classes and which element it may create while binding XML. The only state is the constant
 * element name.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Marks the class as a registry that a JAXBContext scans for factory methods and element
 * declarations.
 */
@XmlRegistry
public class ObjectFactory {
    private static final QName _EsitoComplessivoOutput_QNAME
            = new QName("", "esitoComplessivoOutput");

    /**
     * JAXB needs a public no-argument constructor to instantiate the registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Each bean comes back with every field null; list fields are only created later, by their
     * getters.
     */
    public QuadroIndicatoreSinteticoOutputType
    createQuadroIndicatoreSinteticoOutputType() {
        return new QuadroIndicatoreSinteticoOutputType();
    }

    public ListaDettaglioIndicatoriOutputType
    createListaDettaglioIndicatoriOutputType() {
        return new ListaDettaglioIndicatoriOutputType();
    }

    public ElementoDettaglioIndicatoreOutputType
    createElementoDettaglioIndicatoreOutputType() {
        return new ElementoDettaglioIndicatoreOutputType();
    }

    public QuadroProbabilitaAssegnazioneOutputType
    createQuadroProbabilitaAssegnazioneOutputType() {
        return new QuadroProbabilitaAssegnazioneOutputType();
    }

    public QuadroProspettoEconomicoOutputType
    createQuadroProspettoEconomicoOutputType() {
        return new QuadroProspettoEconomicoOutputType();
    }

    public IndicatoreAffidabilitaOutputType
    createIndicatoreAffidabilitaOutputType() {
        return new IndicatoreAffidabilitaOutputType();
    }

    public SottogruppoIndicatoreAffidabilitaOutputType
    createSottogruppoIndicatoreAffidabilitaOutputType() {
        return new SottogruppoIndicatoreAffidabilitaOutputType();
    }

    /**
     * The result can be passed to createEsitoComplessivoOutput, which accepts any object, to give
     * it that element name.
     */
    public EsitoComplessivoOutputType
    createEsitoComplessivoOutputType() {
        return new EsitoComplessivoOutputType();
    }

    public ProbabilitaMobOutputType
    createProbabilitaMobOutputType() {
        return new ProbabilitaMobOutputType();
    }

    public DettaglioIndicatoreOutputType
    createDettaglioIndicatoreOutputType() {
        return new DettaglioIndicatoreOutputType();
    }

    public IndicatoreAnomaliaOutputType
    createIndicatoreAnomaliaOutputType() {
        return new IndicatoreAnomaliaOutputType();
    }

    public SezioneIndicatoriAffidabilitaOutputType
    createSezioneIndicatoriAffidabilitaOutputType() {
        return new SezioneIndicatoriAffidabilitaOutputType();
    }

    public EsitoOutputType
    createEsitoOutputType() {
        return new EsitoOutputType();
    }

    public SezioneProspettoEconomicoOutputType
    createSezioneProspettoEconomicoOutputType() {
        return new SezioneProspettoEconomicoOutputType();
    }

    public GruppoIndicatoriElementariAnomaliaOutputType
    createGruppoIndicatoriElementariAnomaliaOutputType() {
        return new GruppoIndicatoriElementariAnomaliaOutputType();
    }

    public VariabileProspettoEconomicoOutputType
    createVariabileProspettoEconomicoOutputType() {
        return new VariabileProspettoEconomicoOutputType();
    }

    public SezioneIndicatoriAnomaliaOutputType
    createSezioneIndicatoriAnomaliaOutputType() {
        return new SezioneIndicatoriAnomaliaOutputType();
    }

    /**
     * Crea un'istanza di {@link JAXBElement }{@code <}{@link Object }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "esitoComplessivoOutput")
    public JAXBElement<Object> createEsitoComplessivoOutput(Object value) {
        // The declared type is Object, so when marshalling, JAXB writes xsi:type for the runtime
        // class of value; the null scope makes the element global.
        return new JAXBElement<>(_EsitoComplessivoOutput_QNAME,
                Object.class, null, value);
    }

}
