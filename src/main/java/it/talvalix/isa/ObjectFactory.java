/*
 * JAXB registry for this package. It has one no-argument factory method per bean class, including
 * the nested EsitoOutputBean.ListaDettaglioIndicatori, and JAXB consults these when a context is
 * built on the package or on this class. createEsito is the only element declaration, so esito is
 * the single root element defined here. Every method returns a new instance, and the class holds
 * no state apart from one constant QName.
 */
package it.talvalix.isa;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the esito root element. The empty namespace URI places it outside any
     * namespace, matching the declaration on createEsito.
     */
    private final static QName _Esito_QNAME = new QName("", "esito");

    public EsitoOutputBean createEsitoOutputBean() {
        return new EsitoOutputBean();
    }

    public ProbabilitaAssegnazioneMobOutputBean createProbabilitaAssegnazioneMobOutputBean() {
        return new ProbabilitaAssegnazioneMobOutputBean();
    }

    public SezioneProspettoEconomicoOutputBean createSezioneProspettoEconomicoOutputBean() {
        return new SezioneProspettoEconomicoOutputBean();
    }

    public SezioneIndicatoriElementariAffidabilitaOutputBean createSezioneIndicatoriElementariAffidabilitaOutputBean() {
        return new SezioneIndicatoriElementariAffidabilitaOutputBean();
    }

    public GruppoIndicatoriAnomaliaOutputBean createGruppoIndicatoriAnomaliaOutputBean() {
        return new GruppoIndicatoriAnomaliaOutputBean();
    }

    public QuadroProspettoEconomicoOutputBean createQuadroProspettoEconomicoOutputBean() {
        return new QuadroProspettoEconomicoOutputBean();
    }

    public DettaglioIndicatoreOutputBean createDettaglioIndicatoreOutputBean() {
        return new DettaglioIndicatoreOutputBean();
    }

    public VariabileDettaglioIndicatoreOutputBean createVariabileDettaglioIndicatoreOutputBean() {
        return new VariabileDettaglioIndicatoreOutputBean();
    }

    public IndicatoreAffidabilitaOutputBean createIndicatoreAffidabilitaOutputBean() {
        return new IndicatoreAffidabilitaOutputBean();
    }

    public QuadroIndicatoreSinteticoAffidabilitaOutputBean createQuadroIndicatoreSinteticoAffidabilitaOutputBean() {
        return new QuadroIndicatoreSinteticoAffidabilitaOutputBean();
    }

    public VariabileOutputBean createVariabileOutputBean() {
        return new VariabileOutputBean();
    }

    public TestoCondizionaleOutputBean createTestoCondizionaleOutputBean() {
        return new TestoCondizionaleOutputBean();
    }

    public VariabileProspettoEconomicoOutputBean createVariabileProspettoEconomicoOutputBean() {
        return new VariabileProspettoEconomicoOutputBean();
    }

    public SezioneIndicatoriElementariAnomaliaOutputBean createSezioneIndicatoriElementariAnomaliaOutputBean() {
        return new SezioneIndicatoriElementariAnomaliaOutputBean();
    }

    public QuadroProbabilitaAssegnazioneMoBOutputBean createQuadroProbabilitaAssegnazioneMoBOutputBean() {
        return new QuadroProbabilitaAssegnazioneMoBOutputBean();
    }

    public IndicatoreAnomaliaOutputBean createIndicatoreAnomaliaOutputBean() {
        return new IndicatoreAnomaliaOutputBean();
    }

    /**
     * The nested wrapper gets its own factory method, named by joining the outer and inner class
     * names.
     */
    public EsitoOutputBean.ListaDettaglioIndicatori createEsitoOutputBeanListaDettaglioIndicatori() {
        return new EsitoOutputBean.ListaDettaglioIndicatori();
    }

    @XmlElementDecl(namespace = "", name = "esito")
    public JAXBElement<EsitoOutputBean> createEsito(EsitoOutputBean value) {
        // A null scope marks the element as global rather than local to some enclosing type.
        return new JAXBElement<EsitoOutputBean>(_Esito_QNAME, EsitoOutputBean.class, null, value);
    }

}
