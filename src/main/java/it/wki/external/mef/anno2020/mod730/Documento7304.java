package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Documento_730-4 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_730-4", propOrder = {
	"datiAnagraficiDichiarante",
	"sostituto",
	"soggettoAssFiscale7304",
	"altriDati",
	"datiContabili7304"
})
public class Documento7304 {

    // required = true only shapes a generated schema. Marshalling without schema validation does
    // not enforce it, so a null value simply omits the element.
    @XmlElement(name = "DatiAnagraficiDichiarante", required = true)
    protected DatiAnagraficiDichiarante datiAnagraficiDichiarante;
    // Optional: a null value omits the Sostituto element.
    @XmlElement(name = "Sostituto")
    protected SostitutoType sostituto;
    // Optional: a null value omits the SoggettoAssFiscale730-4 element.
    @XmlElement(name = "SoggettoAssFiscale730-4")
    protected SoggettoAssFiscale7304 soggettoAssFiscale7304;
    // Optional: a null value omits AltriDati.
    @XmlElement(name = "AltriDati")
    protected AltriDati altriDati;
    // The XML names contain "730-4", which is not a valid Java identifier. The explicit name keeps
    // the element name intact while the field uses the 7304 spelling.
    @XmlElement(name = "DatiContabili730-4")
    protected DatiContabili7304 datiContabili7304;

    /**
     * Recupera il valore della proprietà datiAnagraficiDichiarante.
     * 
     * @return possible object is {@link DatiAnagraficiDichiarante }
     * 
     */
    public DatiAnagraficiDichiarante getDatiAnagraficiDichiarante() {
        // The stored reference itself is returned. Changes made through it alter this document
        // directly.
        return datiAnagraficiDichiarante;
    }

    /**
     * Imposta il valore della proprietà datiAnagraficiDichiarante.
     * 
     * @param value
     *            allowed object is {@link DatiAnagraficiDichiarante }
     * 
     */
    public void setDatiAnagraficiDichiarante(DatiAnagraficiDichiarante value) {
        // Passing null removes DatiAnagraficiDichiarante from the marshalled output, even though
        // it is marked required.
        this.datiAnagraficiDichiarante = value;
    }

    /**
     * Recupera il valore della proprietà sostituto.
     * 
     * @return possible object is {@link SostitutoType }
     * 
     */
    public SostitutoType getSostituto() {
        return sostituto;
    }

    /**
     * Imposta il valore della proprietà sostituto.
     * 
     * @param value
     *            allowed object is {@link SostitutoType }
     * 
     */
    public void setSostituto(SostitutoType value) {
        this.sostituto = value;
    }

    /**
     * Recupera il valore della proprietà soggettoAssFiscale7304.
     * 
     * @return possible object is {@link SoggettoAssFiscale7304 }
     * 
     */
    public SoggettoAssFiscale7304 getSoggettoAssFiscale7304() {
        return soggettoAssFiscale7304;
    }

    /**
     * Imposta il valore della proprietà soggettoAssFiscale7304.
     * 
     * @param value
     *            allowed object is {@link SoggettoAssFiscale7304 }
     * 
     */
    public void setSoggettoAssFiscale7304(SoggettoAssFiscale7304 value) {
        this.soggettoAssFiscale7304 = value;
    }

    /**
     * Recupera il valore della proprietà altriDati.
     * 
     * @return possible object is {@link AltriDati }
     * 
     */
    public AltriDati getAltriDati() {
        return altriDati;
    }

    /**
     * Imposta il valore della proprietà altriDati.
     * 
     * @param value
     *            allowed object is {@link AltriDati }
     * 
     */
    public void setAltriDati(AltriDati value) {
        this.altriDati = value;
    }

    /**
     * Recupera il valore della proprietà datiContabili7304.
     * 
     * @return possible object is {@link DatiContabili7304 }
     * 
     */
    public DatiContabili7304 getDatiContabili7304() {
        return datiContabili7304;
    }

    /**
     * Imposta il valore della proprietà datiContabili7304.
     * 
     * @param value
     *            allowed object is {@link DatiContabili7304 }
     * 
     */
    public void setDatiContabili7304(DatiContabili7304 value) {
        this.datiContabili7304 = value;
    }

    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
	"rettificativo",
	"integrativo",
	"annullamento",
	"spazioDisposizioneUtente",
	"situazioniParticolari"
    })
    public static class AltriDati {

	// These are plain strings, so their allowed content is not checked in this class.
	@XmlElement(name = "Rettificativo")
	protected String rettificativo;
	@XmlElement(name = "Integrativo")
	protected String integrativo;
	// A Byte holds only -128 to 127 and is left out of the output when null. Larger numbers cannot
	// be stored here.
	@XmlElement(name = "Annullamento")
	protected Byte annullamento;
	@XmlElement(name = "SpazioDisposizioneUtente")
	protected String spazioDisposizioneUtente;
	@XmlElement(name = "SituazioniParticolari")
	protected String situazioniParticolari;

	/**
	 * Recupera il valore della proprietà rettificativo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRettificativo() {
	    return rettificativo;
	}

	/**
	 * Imposta il valore della proprietà rettificativo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRettificativo(String value) {
	    this.rettificativo = value;
	}

	/**
	 * Recupera il valore della proprietà integrativo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIntegrativo() {
	    return integrativo;
	}

	/**
	 * Imposta il valore della proprietà integrativo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIntegrativo(String value) {
	    this.integrativo = value;
	}

	/**
	 * Recupera il valore della proprietà annullamento.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getAnnullamento() {
	    return annullamento;
	}

	/**
	 * Imposta il valore della proprietà annullamento.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setAnnullamento(Byte value) {
	    this.annullamento = value;
	}

	/**
	 * Recupera il valore della proprietà spazioDisposizioneUtente.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpazioDisposizioneUtente() {
	    return spazioDisposizioneUtente;
	}

	/**
	 * Imposta il valore della proprietà spazioDisposizioneUtente.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSpazioDisposizioneUtente(String value) {
	    this.spazioDisposizioneUtente = value;
	}

	/**
	 * Recupera il valore della proprietà situazioniParticolari.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSituazioniParticolari() {
	    return situazioniParticolari;
	}

	/**
	 * Imposta il valore della proprietà situazioniParticolari.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSituazioniParticolari(String value) {
	    this.situazioniParticolari = value;
	}

    }

    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
	"cfDichiarante"
    })
    public static class DatiAnagraficiDichiarante extends DatiAnagraficiType {

	// This is required but not enforced during marshalling. The code value is not validated in
	// this class.
	@XmlElement(name = "CFDichiarante", required = true)
	protected String cfDichiarante;

	/**
	 * Recupera il valore della proprietà cfDichiarante.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCFDichiarante() {
	    return cfDichiarante;
	}

	/**
	 * Imposta il valore della proprietà cfDichiarante.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCFDichiarante(String value) {
	    this.cfDichiarante = value;
	}

    }

    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
	"ordinario7304",
	"integrativo7304"
    })
    public static class DatiContabili7304 {

	// Both children are optional and independent. Setting neither writes an empty
	// DatiContabili730-4, and setting both writes both.
	@XmlElement(name = "Ordinario_730-4")
	protected Ordinario7304 ordinario7304;
	@XmlElement(name = "Integrativo_730-4")
	protected Integrativo7304 integrativo7304;

	/**
	 * Recupera il valore della proprietà ordinario7304.
	 * 
	 * @return possible object is {@link Ordinario7304 }
	 * 
	 */
	public Ordinario7304 getOrdinario7304() {
	    return ordinario7304;
	}

	/**
	 * Imposta il valore della proprietà ordinario7304.
	 * 
	 * @param value
	 *            allowed object is {@link Ordinario7304 }
	 * 
	 */
	public void setOrdinario7304(Ordinario7304 value) {
	    this.ordinario7304 = value;
	}

	/**
	 * Recupera il valore della proprietà integrativo7304.
	 * 
	 * @return possible object is {@link Integrativo7304 }
	 * 
	 */
	public Integrativo7304 getIntegrativo7304() {
	    return integrativo7304;
	}

	/**
	 * Imposta il valore della proprietà integrativo7304.
	 * 
	 * @param value
	 *            allowed object is {@link Integrativo7304 }
	 * 
	 */
	public void setIntegrativo7304(Integrativo7304 value) {
	    this.integrativo7304 = value;
	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "importiRimborsare"
	})
	public static class Integrativo7304 {

	    // This uses a different type from Ordinario7304's importiRimborsare. The two are not
	    // interchangeable even though the element name is the same.
	    @XmlElement(name = "ImportiRimborsare", required = true)
	    protected ImportiRimborsare7304IntegrativoType importiRimborsare;

	    /**
	     * Recupera il valore della proprietà importiRimborsare.
	     * 
	     * @return possible object is
	     *         {@link ImportiRimborsare7304IntegrativoType }
	     * 
	     */
	    public ImportiRimborsare7304IntegrativoType getImportiRimborsare() {
		return importiRimborsare;
	    }

	    /**
	     * Imposta il valore della proprietà importiRimborsare.
	     * 
	     * @param value
	     *            allowed object is
	     *            {@link ImportiRimborsare7304IntegrativoType }
	     * 
	     */
	    public void setImportiRimborsare(ImportiRimborsare7304IntegrativoType value) {
		this.importiRimborsare = value;
	    }

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "importiTrattenere",
	    "importiRimborsare",
	    "conguaglio"
	})
	public static class Ordinario7304 {

	    // Optional: a null value omits ImportiTrattenere. It is written before ImportiRimborsare
	    // and Conguaglio.
	    @XmlElement(name = "ImportiTrattenere")
	    protected ImportiTrattenere7304Type importiTrattenere;
	    @XmlElement(name = "ImportiRimborsare")
	    protected ImportiRimborsare7304Type importiRimborsare;
	    // Optional: a null value omits Conguaglio. Its three children are also independently
	    // optional.
	    @XmlElement(name = "Conguaglio")
	    protected Conguaglio conguaglio;

	    /**
	     * Recupera il valore della proprietà importiTrattenere.
	     * 
	     * @return possible object is {@link ImportiTrattenere7304Type }
	     * 
	     */
	    public ImportiTrattenere7304Type getImportiTrattenere() {
		return importiTrattenere;
	    }

	    /**
	     * Imposta il valore della proprietà importiTrattenere.
	     * 
	     * @param value
	     *            allowed object is {@link ImportiTrattenere7304Type }
	     * 
	     */
	    public void setImportiTrattenere(ImportiTrattenere7304Type value) {
		this.importiTrattenere = value;
	    }

	    /**
	     * Recupera il valore della proprietà importiRimborsare.
	     * 
	     * @return possible object is {@link ImportiRimborsare7304Type }
	     * 
	     */
	    public ImportiRimborsare7304Type getImportiRimborsare() {
		return importiRimborsare;
	    }

	    /**
	     * Imposta il valore della proprietà importiRimborsare.
	     * 
	     * @param value
	     *            allowed object is {@link ImportiRimborsare7304Type }
	     * 
	     */
	    public void setImportiRimborsare(ImportiRimborsare7304Type value) {
		this.importiRimborsare = value;
	    }

	    /**
	     * Recupera il valore della proprietà conguaglio.
	     * 
	     * @return possible object is {@link Conguaglio }
	     * 
	     */
	    public Conguaglio getConguaglio() {
		return conguaglio;
	    }

	    /**
	     * Imposta il valore della proprietà conguaglio.
	     * 
	     * @param value
	     *            allowed object is {@link Conguaglio }
	     * 
	     */
	    public void setConguaglio(Conguaglio value) {
		this.conguaglio = value;
	    }

	    /**
	     * <p>
	     * Classe Java per anonymous complex type.
	     * 
	     */
	    @XmlAccessorType(XmlAccessType.FIELD)
	    @XmlType(name = "", propOrder = {
		"numeroRate",
		"importoRimborsare",
		"importoTrattenere"
	    })
	    public static class Conguaglio {

		// Counts and amounts are kept as text with no numeric parsing. The XML content is stored
		// exactly as received, so "0012" stays "0012", and any arithmetic needs explicit
		// conversion.
		@XmlElement(name = "NumeroRate")
		protected String numeroRate;
		@XmlElement(name = "ImportoRimborsare")
		protected String importoRimborsare;
		@XmlElement(name = "ImportoTrattenere")
		protected String importoTrattenere;

		/**
		 * Recupera il valore della proprietà numeroRate.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getNumeroRate() {
		    return numeroRate;
		}

		/**
		 * Imposta il valore della proprietà numeroRate.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setNumeroRate(String value) {
		    this.numeroRate = value;
		}

		/**
		 * Recupera il valore della proprietà importoRimborsare.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getImportoRimborsare() {
		    return importoRimborsare;
		}

		/**
		 * Imposta il valore della proprietà importoRimborsare.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setImportoRimborsare(String value) {
		    this.importoRimborsare = value;
		}

		/**
		 * Recupera il valore della proprietà importoTrattenere.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getImportoTrattenere() {
		    return importoTrattenere;
		}

		/**
		 * Imposta il valore della proprietà importoTrattenere.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setImportoTrattenere(String value) {
		    this.importoTrattenere = value;
		}

	    }

	}

    }

    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
	"datiCaf7304",
	"datiProfessionista7304",
	"datiAssociazione7304",
	"datiAgenzia7304",
	"casellaSostituto"
    })
    public static class SoggettoAssFiscale7304 {

	// The four Dati... fields below are independent and optional. Nothing here stops more than one
	// from being set, and each one set is written in propOrder position.
	@XmlElement(name = "DatiCaf730-4")
	protected DatiCaf7304 datiCaf7304;
	@XmlElement(name = "DatiProfessionista730-4")
	protected DatiProfessionista7304 datiProfessionista7304;
	@XmlElement(name = "DatiAssociazione730-4")
	protected DatiAssociazione7304 datiAssociazione7304;
	@XmlElement(name = "DatiAgenzia730-4")
	protected DatiAgenzia7304 datiAgenzia7304;
	// This is a Byte rather than a byte, so the element stays optional: null omits it from the
	// output.
	@XmlElement(name = "CasellaSostituto")
	protected Byte casellaSostituto;

	/**
	 * Recupera il valore della proprietà datiCaf7304.
	 * 
	 * @return possible object is {@link DatiCaf7304 }
	 * 
	 */
	public DatiCaf7304 getDatiCaf7304() {
	    return datiCaf7304;
	}

	/**
	 * Imposta il valore della proprietà datiCaf7304.
	 * 
	 * @param value
	 *            allowed object is {@link DatiCaf7304 }
	 * 
	 */
	public void setDatiCaf7304(DatiCaf7304 value) {
	    this.datiCaf7304 = value;
	}

	/**
	 * Recupera il valore della proprietà datiProfessionista7304.
	 * 
	 * @return possible object is {@link DatiProfessionista7304 }
	 * 
	 */
	public DatiProfessionista7304 getDatiProfessionista7304() {
	    return datiProfessionista7304;
	}

	/**
	 * Imposta il valore della proprietà datiProfessionista7304.
	 * 
	 * @param value
	 *            allowed object is {@link DatiProfessionista7304 }
	 * 
	 */
	public void setDatiProfessionista7304(DatiProfessionista7304 value) {
	    this.datiProfessionista7304 = value;
	}

	/**
	 * Recupera il valore della proprietà datiAssociazione7304.
	 * 
	 * @return possible object is {@link DatiAssociazione7304 }
	 * 
	 */
	public DatiAssociazione7304 getDatiAssociazione7304() {
	    return datiAssociazione7304;
	}

	/**
	 * Imposta il valore della proprietà datiAssociazione7304.
	 * 
	 * @param value
	 *            allowed object is {@link DatiAssociazione7304 }
	 * 
	 */
	public void setDatiAssociazione7304(DatiAssociazione7304 value) {
	    this.datiAssociazione7304 = value;
	}

	/**
	 * Recupera il valore della proprietà datiAgenzia7304.
	 * 
	 * @return possible object is {@link DatiAgenzia7304 }
	 * 
	 */
	public DatiAgenzia7304 getDatiAgenzia7304() {
	    return datiAgenzia7304;
	}

	/**
	 * Imposta il valore della proprietà datiAgenzia7304.
	 * 
	 * @param value
	 *            allowed object is {@link DatiAgenzia7304 }
	 * 
	 */
	public void setDatiAgenzia7304(DatiAgenzia7304 value) {
	    this.datiAgenzia7304 = value;
	}

	/**
	 * Recupera il valore della proprietà casellaSostituto.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCasellaSostituto() {
	    return casellaSostituto;
	}

	/**
	 * Imposta il valore della proprietà casellaSostituto.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setCasellaSostituto(Byte value) {
	    this.casellaSostituto = value;
	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "casellaTelreLio",
	    "informazioni"
	})
	public static class DatiAgenzia7304 {

	    // This is the only primitive in the document, so it can never be null. It defaults to 0
	    // and is always written, even when never set, whereas the Byte fields are left out when
	    // null. Changing it to Byte would change the output for unset instances.
	    @XmlElement(name = "CasellaTelreLio")
	    protected byte casellaTelreLio;
	    // Optional free text: a null value omits Informazioni. It is written after
	    // CasellaTelreLio.
	    @XmlElement(name = "Informazioni")
	    protected String informazioni;

	    /**
	     * Recupera il valore della proprietà casellaTelreLio.
	     * 
	     */
	    public byte getCasellaTelreLio() {
		// This returns 0 when the element was absent in the input, which cannot be told apart from
		// an explicit 0.
		return casellaTelreLio;
	    }

	    /**
	     * Imposta il valore della proprietà casellaTelreLio.
	     * 
	     */
	    public void setCasellaTelreLio(byte value) {
		this.casellaTelreLio = value;
	    }

	    /**
	     * Recupera il valore della proprietà informazioni.
	     * 
	     * @return possible object is {@link String }
	     * 
	     */
	    public String getInformazioni() {
		return informazioni;
	    }

	    /**
	     * Imposta il valore della proprietà informazioni.
	     * 
	     * @param value
	     *            allowed object is {@link String }
	     * 
	     */
	    public void setInformazioni(String value) {
		this.informazioni = value;
	    }

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "domicilioAssociazione"
	})
	public static class DatiAssociazione7304 extends DatiAssociazioniProfessionaleType {

	    // This is required but not enforced during marshalling. A null value omits
	    // DomicilioAssociazione.
	    @XmlElement(name = "DomicilioAssociazione", required = true)
	    protected DomicilioSoggAssFiscaleType domicilioAssociazione;

	    /**
	     * Recupera il valore della proprietà domicilioAssociazione.
	     * 
	     * @return possible object is {@link DomicilioSoggAssFiscaleType }
	     * 
	     */
	    public DomicilioSoggAssFiscaleType getDomicilioAssociazione() {
		return domicilioAssociazione;
	    }

	    /**
	     * Imposta il valore della proprietà domicilioAssociazione.
	     * 
	     * @param value
	     *            allowed object is {@link DomicilioSoggAssFiscaleType }
	     * 
	     */
	    public void setDomicilioAssociazione(DomicilioSoggAssFiscaleType value) {
		this.domicilioAssociazione = value;
	    }

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "domicilioCaf",
	    "ufficioPerifericoCaf"
	})
	public static class DatiCaf7304 extends DatiCAFType {

	    // Optional: a null value omits DomicilioCaf. When set, it is written before
	    // UfficioPerifericoCaf.
	    @XmlElement(name = "DomicilioCaf")
	    protected DomicilioSoggAssFiscaleType domicilioCaf;
	    @XmlElement(name = "UfficioPerifericoCaf")
	    protected UfficioPerifericoCaf ufficioPerifericoCaf;

	    /**
	     * Recupera il valore della proprietà domicilioCaf.
	     * 
	     * @return possible object is {@link DomicilioSoggAssFiscaleType }
	     * 
	     */
	    public DomicilioSoggAssFiscaleType getDomicilioCaf() {
		return domicilioCaf;
	    }

	    /**
	     * Imposta il valore della proprietà domicilioCaf.
	     * 
	     * @param value
	     *            allowed object is {@link DomicilioSoggAssFiscaleType }
	     * 
	     */
	    public void setDomicilioCaf(DomicilioSoggAssFiscaleType value) {
		this.domicilioCaf = value;
	    }

	    /**
	     * Recupera il valore della proprietà ufficioPerifericoCaf.
	     * 
	     * @return possible object is {@link UfficioPerifericoCaf }
	     * 
	     */
	    public UfficioPerifericoCaf getUfficioPerifericoCaf() {
		return ufficioPerifericoCaf;
	    }

	    /**
	     * Imposta il valore della proprietà ufficioPerifericoCaf.
	     * 
	     * @param value
	     *            allowed object is {@link UfficioPerifericoCaf }
	     * 
	     */
	    public void setUfficioPerifericoCaf(UfficioPerifericoCaf value) {
		this.ufficioPerifericoCaf = value;
	    }

	    /**
	     * <p>
	     * Classe Java per anonymous complex type.
	     * 
	     */
	    @XmlAccessorType(XmlAccessType.FIELD)
	    @XmlType(name = "", propOrder = {
		"domicilioUffPeriferico"
	    })
	    public static class UfficioPerifericoCaf {

		// This is required but not enforced during marshalling. A null value produces an empty
		// UfficioPerifericoCaf element.
		@XmlElement(name = "DomicilioUffPeriferico", required = true)
		protected DomicilioUffPeriferico domicilioUffPeriferico;

		/**
		 * Recupera il valore della proprietà domicilioUffPeriferico.
		 * 
		 * @return possible object is {@link DomicilioUffPeriferico }
		 * 
		 */
		public DomicilioUffPeriferico getDomicilioUffPeriferico() {
		    return domicilioUffPeriferico;
		}

		/**
		 * Imposta il valore della proprietà domicilioUffPeriferico.
		 * 
		 * @param value
		 *            allowed object is {@link DomicilioUffPeriferico }
		 * 
		 */
		public void setDomicilioUffPeriferico(DomicilioUffPeriferico value) {
		    this.domicilioUffPeriferico = value;
		}

		/**
		 * <p>
		 * Classe Java per anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
		    "codiceSedePeriferica"
		})
		public static class DomicilioUffPeriferico extends DomicilioSoggAssFiscaleType {

		    // Optional: a null value omits CodiceSedePeriferica.
		    @XmlElement(name = "CodiceSedePeriferica")
		    protected String codiceSedePeriferica;

		    /**
		     * Recupera il valore della proprietà codiceSedePeriferica.
		     * 
		     * @return possible object is {@link String }
		     * 
		     */
		    public String getCodiceSedePeriferica() {
			return codiceSedePeriferica;
		    }

		    /**
		     * Imposta il valore della proprietà codiceSedePeriferica.
		     * 
		     * @param value
		     *            allowed object is {@link String }
		     * 
		     */
		    public void setCodiceSedePeriferica(String value) {
			this.codiceSedePeriferica = value;
		    }

		}

	    }

	}

	/**
	 * <p>
	 * Classe Java per anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "domicilioProf"
	})
	public static class DatiProfessionista7304 extends DatiProfessionistaType {

	    // This is required but not enforced during marshalling. A null value omits DomicilioProf.
	    @XmlElement(name = "DomicilioProf", required = true)
	    protected DomicilioSoggAssFiscaleType domicilioProf;

	    /**
	     * Recupera il valore della proprietà domicilioProf.
	     * 
	     * @return possible object is {@link DomicilioSoggAssFiscaleType }
	     * 
	     */
	    public DomicilioSoggAssFiscaleType getDomicilioProf() {
		return domicilioProf;
	    }

	    /**
	     * Imposta il valore della proprietà domicilioProf.
	     * 
	     * @param value
	     *            allowed object is {@link DomicilioSoggAssFiscaleType }
	     * 
	     */
	    public void setDomicilioProf(DomicilioSoggAssFiscaleType value) {
		this.domicilioProf = value;
	    }

	}

    }

}
