/*
 * Holds one company-seat record that JAXB reads from or writes to XML. Each protected field is
 * bound directly to the child element named in its @XmlElement, and the address is nested as an
 * IndirizzoType. Getters return the stored value and setters overwrite it, with no checks,
 * trimming or defaults, so an element absent from the XML leaves its field null. Every value
 * except the address is plain text, codes and numbers included.
 */
package it.wki.sispac.carrier.external.cerved.cartesio.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Registry data of one company seat: chamber of commerce and REA number, name, tax codes, legal form, activity and address.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnagraficaImpresaType", propOrder = {})
public class AnagraficaImpresaType {

    // Field access together with the empty propOrder on the class maps the children to an
    // unordered group (xs:all), so the elements may arrive in any order.
    @XmlElement(name = "TipoSede")
    protected String tipoSede;
    @XmlElement(name = "Cciaa")
    protected String cciaa;
    @XmlElement(name = "DescCciaa")
    protected String descCciaa;
    // The explicit name is needed because JAXB would otherwise look for an element called nRea,
    // and the capitalised NRea would then not bind, leaving the field null. The same holds for
    // PIva.
    @XmlElement(name = "NRea")
    protected String nRea;
    @XmlElement(name = "Denominazione")
    protected String denominazione;
    @XmlElement(name = "SglPrvSede")
    protected String sglPrvSede;
    @XmlElement(name = "DescPrvSede")
    protected String descPrvSede;
    // The tax code and the VAT number are separate plain strings, so letters and leading zeros in
    // either survive unchanged.
    @XmlElement(name = "CodFisc")
    protected String codFisc;
    @XmlElement(name = "PIva")
    protected String pIva;
    @XmlElement(name = "NatGiu")
    protected String natGiu;
    @XmlElement(name = "DescNatGiu")
    protected String descNatGiu;
    // Activity and its state each come as a code plus a description, and nothing here checks that
    // a description matches its code.
    @XmlElement(name = "CodAttivita")
    protected String codAttivita;
    @XmlElement(name = "DescAttivita")
    protected String descAttivita;
    @XmlElement(name = "StatoAttivita")
    protected String statoAttivita;
    @XmlElement(name = "DescStatoAttivita")
    protected String descStatoAttivita;
    // This is the only nested structure, and it is null when Indirizzo is absent, so check it
    // before reading street or town.
    @XmlElement(name = "Indirizzo")
    protected IndirizzoType indirizzo;

    public String getTipoSede() {
        return tipoSede;
    }

    public void setTipoSede(String value) {
        this.tipoSede = value;
    }

    public String getCciaa() {
        return cciaa;
    }

    public void setCciaa(String value) {
        this.cciaa = value;
    }

    public String getDescCciaa() {
        return descCciaa;
    }

    public void setDescCciaa(String value) {
        this.descCciaa = value;
    }

    // The accessor keeps the capital N, so JavaBeans introspection sees a property named NRea
    // rather than nRea. The same applies to getPIva.
    public String getNRea() {
        return nRea;
    }

    public void setNRea(String value) {
        this.nRea = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }

    public String getSglPrvSede() {
        return sglPrvSede;
    }

    public void setSglPrvSede(String value) {
        this.sglPrvSede = value;
    }

    public String getDescPrvSede() {
        return descPrvSede;
    }

    public void setDescPrvSede(String value) {
        this.descPrvSede = value;
    }

    public String getCodFisc() {
        return codFisc;
    }

    public void setCodFisc(String value) {
        this.codFisc = value;
    }

    public String getPIva() {
        return pIva;
    }

    public void setPIva(String value) {
        this.pIva = value;
    }

    public String getNatGiu() {
        return natGiu;
    }

    public void setNatGiu(String value) {
        this.natGiu = value;
    }

    public String getDescNatGiu() {
        return descNatGiu;
    }

    public void setDescNatGiu(String value) {
        this.descNatGiu = value;
    }

    public String getCodAttivita() {
        return codAttivita;
    }

    public void setCodAttivita(String value) {
        this.codAttivita = value;
    }

    public String getDescAttivita() {
        return descAttivita;
    }

    public void setDescAttivita(String value) {
        this.descAttivita = value;
    }

    public String getStatoAttivita() {
        return statoAttivita;
    }

    public void setStatoAttivita(String value) {
        this.statoAttivita = value;
    }

    public String getDescStatoAttivita() {
        return descStatoAttivita;
    }

    public void setDescStatoAttivita(String value) {
        this.descStatoAttivita = value;
    }

    public IndirizzoType getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(IndirizzoType value) {
        this.indirizzo = value;
    }

}
