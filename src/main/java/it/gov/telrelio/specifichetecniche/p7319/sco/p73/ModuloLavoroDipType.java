package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_Lavoro_Dip_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Modulo_Lavoro_Dip_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LavoroDipendente" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Lavoro_Dipendente_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="PremiRisultato" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Premi_Risultato_Modulo_Type" minOccurs="0"/>
 *         &lt;element name="AltriRedditiAssLavDip" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Altri_Redditi_Ass_Lav_Type" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Lavoro_Dip_Type", propOrder = {"lavoroDipendente", "premiRisultato",
        "altriRedditiAssLavDip"})
public class ModuloLavoroDipType {

    // Both lists in this type are filled only through their getters; there are no setters.
    @XmlElement(name = "LavoroDipendente")
    protected List<LavoroDipendenteType> lavoroDipendente;
    @XmlElement(name = "PremiRisultato")
    protected PremiRisultatoModuloType premiRisultato;
    // AltriRedditiAssLavDip comes after PremiRisultato in propOrder, so entries here are written
    // after the single PremiRisultato element even though both lists are built independently.
    @XmlElement(name = "AltriRedditiAssLavDip")
    protected List<AltriRedditiAssLavType> altriRedditiAssLavDip;

    /**
     * Gets the value of the lavoroDipendente property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a {@code set} method for the lavoroDipendente property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getLavoroDipendente().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link LavoroDipendenteType }
     */
    public List<LavoroDipendenteType> getLavoroDipendente() {
        // Created on first access, so this getter never returns null and an absent element reads
        // as an empty list.
        if (lavoroDipendente == null) {
            lavoroDipendente = new ArrayList<>();
        }
        return this.lavoroDipendente;
    }

    /**
     * Gets the value of the premiRisultato property.
     *
     * @return possible object is {@link PremiRisultatoModuloType }
     */
    public PremiRisultatoModuloType getPremiRisultato() {
        return premiRisultato;
    }

    /**
     * Sets the value of the premiRisultato property.
     *
     * @param value allowed object is {@link PremiRisultatoModuloType }
     */
    public void setPremiRisultato(PremiRisultatoModuloType value) {
        this.premiRisultato = value;
    }

    /**
     * Gets the value of the altriRedditiAssLavDip property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a {@code set} method for the altriRedditiAssLavDip property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAltriRedditiAssLavDip().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link AltriRedditiAssLavType }
     */
    public List<AltriRedditiAssLavType> getAltriRedditiAssLavDip() {
        // Same lazy creation as getLavoroDipendente: never null, empty when the element was
        // absent.
        if (altriRedditiAssLavDip == null) {
            altriRedditiAssLavDip = new ArrayList<>();
        }
        return this.altriRedditiAssLavDip;
    }

}
