package it.zallavo.talvalix.isa.beans.rap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the it.zallavo.talvalix.isa.beans.rap package.
 * 
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * The empty namespace URI means the rap root element has no namespace, which matches the
   * unqualified type references in the schema.
   */
  private final static QName _Rap_QNAME = new QName("", "rap");

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema
   * derived classes for package: it.zallavo.talvalix.isa.beans.rap
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link RapType }
   * 
   */
  public RapType createRapType() {
    // Each factory method only calls the no-argument constructor; list fields inside the objects
    // stay null until their getter is first called.
    return new RapType();
  }

  /**
   * Create an instance of {@link TestoDettaglioStoricoType }
   * 
   */
  public TestoDettaglioStoricoType createTestoDettaglioStoricoType() {
    return new TestoDettaglioStoricoType();
  }

  /**
   * Create an instance of {@link VariabileType }
   * 
   */
  public VariabileType createVariabileType() {
    return new VariabileType();
  }

  /**
   * Create an instance of {@link QuadroPagellaType }
   * 
   */
  public QuadroPagellaType createQuadroPagellaType() {
    return new QuadroPagellaType();
  }

  /**
   * Create an instance of {@link IndicatoriAnomaliaType }
   * 
   */
  public IndicatoriAnomaliaType createIndicatoriAnomaliaType() {
    return new IndicatoriAnomaliaType();
  }

  /**
   * Create an instance of {@link TestoSuggerimentoType }
   * 
   */
  public TestoSuggerimentoType createTestoSuggerimentoType() {
    return new TestoSuggerimentoType();
  }

  /**
   * Create an instance of {@link IndicatoriAffidabilitaType }
   * 
   */
  public IndicatoriAffidabilitaType createIndicatoriAffidabilitaType() {
    return new IndicatoriAffidabilitaType();
  }

  /**
   * Create an instance of {@link QuadroDettaglioIndicatoreType }
   * 
   */
  public QuadroDettaglioIndicatoreType createQuadroDettaglioIndicatoreType() {
    return new QuadroDettaglioIndicatoreType();
  }

  /**
   * Create an instance of {@link DettaglioIndicatoreType }
   * 
   */
  public DettaglioIndicatoreType createDettaglioIndicatoreType() {
    return new DettaglioIndicatoreType();
  }

  /**
   * Create an instance of {@link QuadroProbabilitaAssegnazioneType }
   * 
   */
  public QuadroProbabilitaAssegnazioneType createQuadroProbabilitaAssegnazioneType() {
    return new QuadroProbabilitaAssegnazioneType();
  }

  /**
   * Create an instance of {@link IndiceSinteticoType }
   * 
   */
  public IndiceSinteticoType createIndiceSinteticoType() {
    return new IndiceSinteticoType();
  }

  /**
   * Create an instance of {@link QuadroIndicatoreSinteticoType }
   * 
   */
  public QuadroIndicatoreSinteticoType createQuadroIndicatoreSinteticoType() {
    return new QuadroIndicatoreSinteticoType();
  }

  /**
   * Create an instance of {@link VariabileTestoType }
   * 
   */
  public VariabileTestoType createVariabileTestoType() {
    return new VariabileTestoType();
  }

  /**
   * Create an instance of {@link RicavoValoreAggiuntoType }
   * 
   */
  public RicavoValoreAggiuntoType createRicavoValoreAggiuntoType() {
    return new RicavoValoreAggiuntoType();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RapType }{@code >}
   * 
   * @param value Java instance representing xml element's value.
   * @return the new instance of {@link JAXBElement }{@code <}{@link RapType }
   *         {@code >}
   */
  @XmlElementDecl(namespace = "", name = "rap")
  public JAXBElement<RapType> createRap(RapType value) {
    // The root element must be wrapped this way because RapType has no @XmlRootElement. Scope null
    // means a global element declaration.
    return new JAXBElement<RapType>(_Rap_QNAME, RapType.class, null, value);
  }

}
