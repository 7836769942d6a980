/*
 * JAXB registry for this package. Each no-argument method returns a new, empty instance of one
 * bound class or nested class, and callers fill it through its setters. The one-argument
 * createFornitura wraps a Fornitura as a global element so that a Marshaller can write it as a
 * document root. The only state held is the QName constant that the wrapping method uses.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Reused for every wrapped Fornitura. Its namespace is the same as the package namespace in
     * package-info, so the root element and its nested elements share one namespace.
     */
    private final static QName _Fornitura_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:sce", "Fornitura");

    public ObjectFactory() {
    }

    public Scelta5PerMilleType createScelta5PerMilleType() {
        return new Scelta5PerMilleType();
    }

    public DocumentoSCEType createDocumentoSCEType() {
        return new DocumentoSCEType();
    }

    public Fornitura createFornitura() {
        return new Fornitura();
    }
      
    public Scelta8PerMilleType createScelta8PerMilleType() {
        return new Scelta8PerMilleType();
    }

    public DatiAnagraficiScelteType createDatiAnagraficiScelteType() {
        return new DatiAnagraficiScelteType();
    }

    public SchedaCUType createSchedaCUType() {
        return new SchedaCUType();
    }

    public IntestazioneSCEType createIntestazioneSCEType() {
        return new IntestazioneSCEType();
    }

    public SchedaType createSchedaType() {
        return new SchedaType();
    }

    public ScelteType createScelteType() {
        return new ScelteType();
    }

    public FrontespizioSCEType createFrontespizioSCEType() {
        return new FrontespizioSCEType();
    }

    public BustaType createBustaType() {
        return new BustaType();
    }

    public Scelta2PerMilleAssCultType createScelta2PerMilleAssCultType() {
        return new Scelta2PerMilleAssCultType();
    }

    public SchedaUPFType createSchedaUPFType() {
        return new SchedaUPFType();
    }

    public AnomalieType createAnomalieType() {
        return new AnomalieType();
    }

    public Scelta2PerMilleType createScelta2PerMilleType() {
        return new Scelta2PerMilleType();
    }

    public StatoType createStatoType() {
        return new StatoType();
    }

    public Scheda7301Type createScheda7301Type() {
        return new Scheda7301Type();
    }

    public Scelta5PerMilleType.SostegnoSocialeComune createScelta5PerMilleTypeSostegnoSocialeComune() {
        return new Scelta5PerMilleType.SostegnoSocialeComune();
    }

    public DocumentoSCEType.Poste createDocumentoSCETypePoste() {
        return new DocumentoSCEType.Poste();
    }

  /**
   * Declares Fornitura as a global element, which is why the JAXBElement has a null scope. It may
   * stand in for a head element also named Fornitura in another namespace, one without the urn:
   * prefix used here. Passing the result to a Marshaller produces a Fornitura root element.
   */
  @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", name = "Fornitura", substitutionHeadNamespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", substitutionHeadName = "Fornitura")
    public JAXBElement<Fornitura> createFornitura(Fornitura value) {
        return new JAXBElement<Fornitura>(_Fornitura_QNAME, Fornitura.class, null, value);
    }

}
