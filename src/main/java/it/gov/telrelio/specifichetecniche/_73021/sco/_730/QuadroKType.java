package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Quadro_K_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Quadro_K_Type", propOrder = {
    "datiCondominio",
    "datiCatastali",
    "domandaAccatastamento",
    "datiFornitore"
})
public class QuadroKType {

    // DatiCondominio is required and comes first; the other three elements are optional.
    @XmlElement(name = "DatiCondominio", required = true)
    protected DatiCondominioType datiCondominio;
    @XmlElement(name = "DatiCatastali")
    protected DatiCatastaliType datiCatastali;
    @XmlElement(name = "DomandaAccatastamento")
    protected DomandaAccatastamentoType domandaAccatastamento;
    // The supplier list is lazily created by its getter and has no setter.
    @XmlElement(name = "DatiFornitore")
    protected List<DatiFornitoreType> datiFornitore;

    /**
     * Recupera il valore della proprietà datiCondominio.
     * 
     * @return
     *     possible object is
     *     {@link DatiCondominioType }
     *     
     */
    public DatiCondominioType getDatiCondominio() {
        return datiCondominio;
    }

    /**
     * Imposta il valore della proprietà datiCondominio.
     * 
     * @param value
     *     allowed object is
     *     {@link DatiCondominioType }
     *     
     */
    public void setDatiCondominio(DatiCondominioType value) {
        this.datiCondominio = value;
    }

    /**
     * Recupera il valore della proprietà datiCatastali.
     * 
     * @return
     *     possible object is
     *     {@link DatiCatastaliType }
     *     
     */
    public DatiCatastaliType getDatiCatastali() {
        return datiCatastali;
    }

    /**
     * Imposta il valore della proprietà datiCatastali.
     * 
     * @param value
     *     allowed object is
     *     {@link DatiCatastaliType }
     *     
     */
    public void setDatiCatastali(DatiCatastaliType value) {
        this.datiCatastali = value;
    }

    /**
     * Recupera il valore della proprietà domandaAccatastamento.
     * 
     * @return
     *     possible object is
     *     {@link DomandaAccatastamentoType }
     *     
     */
    public DomandaAccatastamentoType getDomandaAccatastamento() {
        return domandaAccatastamento;
    }

    /**
     * Imposta il valore della proprietà domandaAccatastamento.
     * 
     * @param value
     *     allowed object is
     *     {@link DomandaAccatastamentoType }
     *     
     */
    public void setDomandaAccatastamento(DomandaAccatastamentoType value) {
        this.domandaAccatastamento = value;
    }

    /**
     * Gets the value of the datiFornitore property.
     * 
     * <p>Questo metodo restituisce lo stato reale dell'elenco, senza creare una copia in modo da operare modifiche sull'elenco effettivo.
     * Ciò può essere ottenuto effettuando una chiamata a metodo
     * <CODE>getDatiFornitore().add(newItem)</CODE>
     * per l'elenco <CODE>DatiFornitore</CODE>.
     * <p>
     * Per i seguenti oggetti sono consentiti tipi compatibili
     * {@link DatiFornitoreType }
     * 
     * 
     * @return
     *     The value of the datiFornitore property.
     */
    public List<DatiFornitoreType> getDatiFornitore() {
        // The list is created lazily, so the getter never returns null; an empty list produces no
        // DatiFornitore elements.
        if (datiFornitore == null) {
            datiFornitore = new ArrayList<DatiFornitoreType>();
        }
        return this.datiFornitore;
    }

}
