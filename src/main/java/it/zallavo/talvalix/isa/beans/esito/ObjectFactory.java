package it.zallavo.talvalix.isa.beans.esito;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the it.zallavo.talvalix.isa.beans.esito package.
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
	 * The empty namespace URI puts the root element esito in no namespace. A document whose root
	 * carries a namespace will not match this declaration.
	 */
	private final static QName _Esito_QNAME = new QName("", "esito");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema
	 * derived classes for package: it.zallavo.talvalix.isa.beans.esito
	 * 
	 */
	public ObjectFactory() {
		// do nothing
	}

	/**
	 * Create an instance of {@link EsitoType }
	 * 
	 */
	public EsitoType createEsitoType() {
		// These are plain no-arg constructions. They exist so that JAXBContext can find the
		// package's classes through the XmlRegistry.
		return new EsitoType();
	}

	/**
	 * Create an instance of {@link VariabileTestoType }
	 * 
	 */
	public VariabileTestoType createVariabileTestoType() {
		return new VariabileTestoType();
	}

	/**
	 * Create an instance of {@link QuadroProbabilitaAssegnazioneType }
	 * 
	 */
	public QuadroProbabilitaAssegnazioneType createQuadroProbabilitaAssegnazioneType() {
		return new QuadroProbabilitaAssegnazioneType();
	}

	/**
	 * Create an instance of {@link QuadroDettaglioIndicatoreType }
	 * 
	 */
	public QuadroDettaglioIndicatoreType createQuadroDettaglioIndicatoreType() {
		return new QuadroDettaglioIndicatoreType();
	}

	/**
	 * Create an instance of {@link QuadroIndicatoreSinteticoType }
	 * 
	 */
	public QuadroIndicatoreSinteticoType createQuadroIndicatoreSinteticoType() {
		return new QuadroIndicatoreSinteticoType();
	}

	/**
	 * Create an instance of {@link IndicatoriAffidabilitaType }
	 * 
	 */
	public IndicatoriAffidabilitaType createIndicatoriAffidabilitaType() {
		return new IndicatoriAffidabilitaType();
	}

	/**
	 * Create an instance of {@link TestoCondizionaleType }
	 * 
	 */
	public TestoCondizionaleType createTestoCondizionaleType() {
		return new TestoCondizionaleType();
	}

	/**
	 * Create an instance of {@link DatiTelematicoType }
	 * 
	 */
	public DatiTelematicoType createDatiTelematicoType() {
		return new DatiTelematicoType();
	}

	/**
	 * Create an instance of {@link DettaglioIndicatoreType }
	 * 
	 */
	public DettaglioIndicatoreType createDettaglioIndicatoreType() {
		return new DettaglioIndicatoreType();
	}

	/**
	 * Create an instance of {@link SezioneProspettoEconomicoType }
	 * 
	 */
	public SezioneProspettoEconomicoType createSezioneProspettoEconomicoType() {
		return new SezioneProspettoEconomicoType();
	}

	/**
	 * Create an instance of {@link VariabileType }
	 * 
	 */
	public VariabileType createVariabileType() {
		return new VariabileType();
	}

	/**
	 * Create an instance of {@link IndicatoriAnomaliaType }
	 * 
	 */
	public IndicatoriAnomaliaType createIndicatoriAnomaliaType() {
		return new IndicatoriAnomaliaType();
	}

	/**
	 * Create an instance of {@link QuadroProspettoEconomicoType }
	 * 
	 */
	public QuadroProspettoEconomicoType createQuadroProspettoEconomicoType() {
		return new QuadroProspettoEconomicoType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link EsitoType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "esito")
	public JAXBElement<EsitoType> createEsito(EsitoType value) {
		// EsitoType has no XmlRootElement annotation, so marshalling the root needs this wrapper.
		// Marshalling a bare EsitoType fails because it has no root element name.
		return new JAXBElement<EsitoType>(_Esito_QNAME, EsitoType.class, null, value);
	}

}
