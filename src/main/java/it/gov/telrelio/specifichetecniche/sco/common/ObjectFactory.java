package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the package
 * it.gov.telrelio.specifichetecniche.sco.common.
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
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * it.gov.telrelio.specifichetecniche.sco.common.
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link VistoConformitaType }
	 *
	 */
	public VistoConformitaType createVistoConformitaType() {
		// Each factory method only returns a fresh, empty instance. Required fields start null,
		// and primitive fields start at zero.
		return new VistoConformitaType();
	}

	/**
	 * Create an instance of {@link FirmaType }
	 *
	 */
	public FirmaType createFirmaType() {
		return new FirmaType();
	}

	/**
	 * Create an instance of {@link DatiAnagraficiType }
	 *
	 */
	public DatiAnagraficiType createDatiAnagraficiType() {
		return new DatiAnagraficiType();
	}

	/**
	 * Create an instance of {@link FirmaRevisoreType }
	 *
	 */
	public FirmaRevisoreType createFirmaRevisoreType() {
		return new FirmaRevisoreType();
	}

	/**
	 * Create an instance of {@link FrontespizioType }
	 *
	 */
	public FrontespizioType createFrontespizioType() {
		return new FrontespizioType();
	}

	/**
	 * Create an instance of {@link ResidenzaAnagraficaType }
	 *
	 */
	public ResidenzaAnagraficaType createResidenzaAnagraficaType() {
		return new ResidenzaAnagraficaType();
	}

	/**
	 * Create an instance of {@link ResidenzaEsteraType }
	 *
	 */
	public ResidenzaEsteraType createResidenzaEsteraType() {
		return new ResidenzaEsteraType();
	}

	/**
	 * Create an instance of {@link DomicilioEEType }
	 *
	 */
	public DomicilioEEType createDomicilioEEType() {
		return new DomicilioEEType();
	}

	/**
	 * Create an instance of {@link SoggettiNonResidentiType }
	 *
	 */
	public SoggettiNonResidentiType createSoggettiNonResidentiType() {
		return new SoggettiNonResidentiType();
	}

	/**
	 * Create an instance of {@link DatiSottoscrittoreType }
	 *
	 */
	public DatiSottoscrittoreType createDatiSottoscrittoreType() {
		return new DatiSottoscrittoreType();
	}

	/**
	 * Create an instance of {@link DomicilioItaType }
	 *
	 */
	public DomicilioItaType createDomicilioItaType() {
		return new DomicilioItaType();
	}

	/**
	 * Create an instance of {@link SoggettoFiscaleType }
	 *
	 */
	public SoggettoFiscaleType createSoggettoFiscaleType() {
		return new SoggettoFiscaleType();
	}

	/**
	 * Create an instance of {@link DomicilioFiscaleType }
	 *
	 */
	public DomicilioFiscaleType createDomicilioFiscaleType() {
		return new DomicilioFiscaleType();
	}

	/**
	 * Create an instance of {@link PersoneFisicheType }
	 *
	 */
	public PersoneFisicheType createPersoneFisicheType() {
		return new PersoneFisicheType();
	}

	/**
	 * Create an instance of {@link ImpegnoATrasmettereType }
	 *
	 */
	public ImpegnoATrasmettereType createImpegnoATrasmettereType() {
		return new ImpegnoATrasmettereType();
	}

	/**
	 * Create an instance of {@link SoggettiDiversiDaPFType }
	 *
	 */
	public SoggettiDiversiDaPFType createSoggettiDiversiDaPFType() {
		return new SoggettiDiversiDaPFType();
	}

	/**
	 * Create an instance of {@link TipoDichiarazioneType }
	 *
	 */
	public TipoDichiarazioneType createTipoDichiarazioneType() {
		return new TipoDichiarazioneType();
	}

	/**
	 * Create an instance of {@link VistoConformitaType.VistoCAF }
	 *
	 */
	public VistoConformitaType.VistoCAF createVistoConformitaTypeVistoCAF() {
		// VistoCAF is a nested static class, so it is created here without an enclosing
		// VistoConformitaType instance.
		return new VistoConformitaType.VistoCAF();
	}

	/**
	 * Create an instance of {@link EsitoFornitura }
	 *
	 */
	public EsitoFornitura createEsitoFornitura() {
		// EsitoFornitura is listed here because JAXB discovers the package's bindable classes
		// through this @XmlRegistry. Removing a factory method can hide that type from the
		// context.
		return new EsitoFornitura();
	}

	/**
	 * Create an instance of {@link EsitoFornituraType }
	 *
	 */
	public EsitoFornituraType createEsitoFornituraType() {
		return new EsitoFornituraType();
	}

	/**
	 * Create an instance of {@link EsitoXsdType }
	 *
	 */
	public EsitoXsdType createEsitoXsdType() {
		return new EsitoXsdType();
	}

	/**
	 * Create an instance of {@link EsitoControlloType }
	 *
	 */
	public EsitoControlloType createEsitoControlloType() {
		return new EsitoControlloType();
	}

	/**
	 * Create an instance of {@link ValidazioneXsdType }
	 *
	 */
	public ValidazioneXsdType createValidazioneXsdType() {
		return new ValidazioneXsdType();
	}

	/**
	 * Create an instance of {@link ControlloType }
	 *
	 */
	public ControlloType createControlloType() {
		return new ControlloType();
	}

	/**
	 * Create an instance of {@link RiepilogoType }
	 *
	 */
	public RiepilogoType createRiepilogoType() {
		return new RiepilogoType();
	}

	/**
	 * Create an instance of {@link EsitoDocXsdType }
	 *
	 */
	public EsitoDocXsdType createEsitoDocXsdType() {
		return new EsitoDocXsdType();
	}

	/**
	 * Create an instance of {@link DiagnosticoXsdType }
	 *
	 */
	public DiagnosticoXsdType createDiagnosticoXsdType() {
		return new DiagnosticoXsdType();
	}

	/**
	 * Create an instance of {@link DiagnosticoControlloType }
	 *
	 */
	public DiagnosticoControlloType createDiagnosticoControlloType() {
		return new DiagnosticoControlloType();
	}

	/**
	 * Create an instance of {@link DiagnosticoType }
	 *
	 */
	public DiagnosticoType createDiagnosticoType() {
		return new DiagnosticoType();
	}

	/**
	 * Create an instance of {@link EsitoDocControlloType }
	 *
	 */
	public EsitoDocControlloType createEsitoDocControlloType() {
		return new EsitoDocControlloType();
	}

}
