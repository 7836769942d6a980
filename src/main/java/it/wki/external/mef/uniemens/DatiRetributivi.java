/*
 * Holds one DatiRetributivi XML element as a JAXB-bound object with no logic of its own. JAXB
 * reads and writes the annotated fields directly, and propOrder fixes the order of the child
 * elements. Single-valued children have a getter and a setter, and a null value leaves that
 * element out when marshalling. Repeating children have only a getter, which creates the list on
 * first call and returns the live list for callers to fill. ForzImpZero is the only value carried
 * as an XML attribute rather than a child element.
 */
package it.wki.external.mef.uniemens;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB fills and reads the fields itself and skips the accessors, so a
 * repeating element absent from the input leaves its list field null until its getter runs.
 * propOrder must name every element-mapped field; JAXB rejects the class at context creation if
 * one is missing. The attribute field forzImpZero is correctly left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tipoLavoratore",
    "tipoLavStat",
    "imponibile",
    "contributo",
    "contributoFondoSostitutivo",
    "contribuzioneAggiuntiva",
    "fondoIntegrativo",
    "malattia",
    "maternita",
    "gestioneANF",
    "gestioneCIG",
    "lavPensionato",
    "lavDivAbile",
    "incentivo",
    "altreADebito",
    "altreACredito",
    "varRetributive",
    "retribTeorica",
    "aumRetrCIGS",
    "oreLavorabili",
    "settimana",
    "giorno",
    "differenzeAccredito",
    "giorniRetribuiti",
    "giorniContribuiti",
    "oreContribuite",
    "rispettoMinimale",
    "settimaneUtili",
    "giorniUtili",
    "gestioneEventiCIG",
    "infoAggCausaliContrib",
    "datiParticolari"
})
@XmlRootElement(name = "DatiRetributivi")
public class DatiRetributivi {

    // A field can be renamed in Java without changing the XML, because each element's XML name
    // comes from its annotation and not from the field name.
    @XmlElement(name = "TipoLavoratore")
    protected String tipoLavoratore;
    @XmlElement(name = "TipoLavStat")
    protected String tipoLavStat;
    // nonNegativeInteger only shapes the schema type. The setter accepts a negative BigInteger,
    // and JAXB does not reject it unless a Schema is set on the marshaller or unmarshaller.
    @XmlElement(name = "Imponibile")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger imponibile;
    @XmlElement(name = "Contributo")
    protected String contributo;
    @XmlElement(name = "ContributoFondoSostitutivo")
    protected String contributoFondoSostitutivo;
    @XmlElement(name = "ContribuzioneAggiuntiva")
    protected ContribuzioneAggiuntiva contribuzioneAggiuntiva;
    @XmlElement(name = "FondoIntegrativo")
    protected FondoIntegrativo fondoIntegrativo;
    @XmlElement(name = "Malattia")
    protected Malattia malattia;
    @XmlElement(name = "Maternita")
    protected Maternita maternita;
    @XmlElement(name = "GestioneANF")
    protected GestioneANF gestioneANF;
    @XmlElement(name = "GestioneCIG")
    protected GestioneCIG gestioneCIG;
    @XmlElement(name = "LavPensionato")
    protected LavPensionato lavPensionato;
    @XmlElement(name = "LavDivAbile")
    protected LavDivAbile lavDivAbile;
    // Each List-typed field maps to zero or more sibling elements of the same name, written in
    // list order. None of these fields has a setter.
    @XmlElement(name = "Incentivo")
    protected List<Incentivo> incentivo;
    @XmlElement(name = "AltreADebito")
    protected List<AltreADebito> altreADebito;
    @XmlElement(name = "AltreACredito")
    protected List<AltreACredito> altreACredito;
    @XmlElement(name = "VarRetributive")
    protected List<VarRetributive> varRetributive;
    @XmlElement(name = "RetribTeorica")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger retribTeorica;
    @XmlElement(name = "AumRetrCIGS")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger aumRetrCIGS;
    // The boxed Integer lets null mean the element is absent, whereas an int would always marshal
    // a value, even 0.
    @XmlElement(name = "OreLavorabili")
    protected Integer oreLavorabili;
    @XmlElement(name = "Settimana")
    protected List<Settimana> settimana;
    @XmlElement(name = "Giorno")
    protected List<Giorno> giorno;
    @XmlElement(name = "DifferenzeAccredito")
    protected List<DifferenzeAccredito> differenzeAccredito;
    // A BigInteger without an explicit schema type maps to xs:integer. Unlike Imponibile,
    // RetribTeorica and AumRetrCIGS, these counts carry no non-negative schema type.
    @XmlElement(name = "GiorniRetribuiti")
    protected BigInteger giorniRetribuiti;
    @XmlElement(name = "GiorniContribuiti")
    protected BigInteger giorniContribuiti;
    @XmlElement(name = "OreContribuite")
    protected BigInteger oreContribuite;
    @XmlElement(name = "RispettoMinimale")
    protected String rispettoMinimale;
    @XmlElement(name = "SettimaneUtili")
    protected BigInteger settimaneUtili;
    @XmlElement(name = "GiorniUtili")
    protected BigInteger giorniUtili;
    @XmlElement(name = "GestioneEventiCIG")
    protected GestioneEventiCIG gestioneEventiCIG;
    @XmlElement(name = "InfoAggCausaliContrib")
    protected List<InfoAggCausaliContrib> infoAggCausaliContrib;
    @XmlElement(name = "DatiParticolari")
    protected DatiParticolari datiParticolari;
    // The value is marshalled as an attribute on the DatiRetributivi start tag. A null value omits
    // the attribute entirely.
    @XmlAttribute(name = "ForzImpZero")
    protected String forzImpZero;

    public String getTipoLavoratore() {
        return tipoLavoratore;
    }

    public void setTipoLavoratore(String value) {
        this.tipoLavoratore = value;
    }

    public String getTipoLavStat() {
        return tipoLavStat;
    }

    public void setTipoLavStat(String value) {
        this.tipoLavStat = value;
    }

    public BigInteger getImponibile() {
        return imponibile;
    }

    // Replaces the previous amount. Passing null removes the Imponibile element from the next
    // marshalled output.
    public void setImponibile(BigInteger value) {
        this.imponibile = value;
    }

    public String getContributo() {
        return contributo;
    }

    public void setContributo(String value) {
        this.contributo = value;
    }

    public String getContributoFondoSostitutivo() {
        return contributoFondoSostitutivo;
    }

    public void setContributoFondoSostitutivo(String value) {
        this.contributoFondoSostitutivo = value;
    }

    public ContribuzioneAggiuntiva getContribuzioneAggiuntiva() {
        return contribuzioneAggiuntiva;
    }

    public void setContribuzioneAggiuntiva(ContribuzioneAggiuntiva value) {
        this.contribuzioneAggiuntiva = value;
    }

    public FondoIntegrativo getFondoIntegrativo() {
        return fondoIntegrativo;
    }

    public void setFondoIntegrativo(FondoIntegrativo value) {
        this.fondoIntegrativo = value;
    }

    public Malattia getMalattia() {
        return malattia;
    }

    public void setMalattia(Malattia value) {
        this.malattia = value;
    }

    public Maternita getMaternita() {
        return maternita;
    }

    public void setMaternita(Maternita value) {
        this.maternita = value;
    }

    public GestioneANF getGestioneANF() {
        return gestioneANF;
    }

    public void setGestioneANF(GestioneANF value) {
        this.gestioneANF = value;
    }

    public GestioneCIG getGestioneCIG() {
        return gestioneCIG;
    }

    public void setGestioneCIG(GestioneCIG value) {
        this.gestioneCIG = value;
    }

    public LavPensionato getLavPensionato() {
        return lavPensionato;
    }

    public void setLavPensionato(LavPensionato value) {
        this.lavPensionato = value;
    }

    public LavDivAbile getLavDivAbile() {
        return lavDivAbile;
    }

    public void setLavDivAbile(LavDivAbile value) {
        this.lavDivAbile = value;
    }

    // Creates the list on first call and returns the same instance afterwards, so the result is
    // never null. Changes to it go straight into this object. For example, getIncentivo().add(a)
    // followed by add(b) marshals two Incentivo elements, in that order, between LavDivAbile and
    // AltreADebito.
    public List<Incentivo> getIncentivo() {
        if (incentivo == null) {
            incentivo = new ArrayList<Incentivo>();
        }
        return this.incentivo;
    }

    // Follows the same lazy pattern as getIncentivo. An empty list marshals no AltreADebito
    // elements, just as a null field does.
    public List<AltreADebito> getAltreADebito() {
        if (altreADebito == null) {
            altreADebito = new ArrayList<AltreADebito>();
        }
        return this.altreADebito;
    }

    // To clear the credits, call clear() on the returned list, since there is no setter to replace
    // the list.
    public List<AltreACredito> getAltreACredito() {
        if (altreACredito == null) {
            altreACredito = new ArrayList<AltreACredito>();
        }
        return this.altreACredito;
    }

    // Reuses the one instance created here. Code that keeps the returned reference will see later
    // additions made by other callers.
    public List<VarRetributive> getVarRetributive() {
        if (varRetributive == null) {
            varRetributive = new ArrayList<VarRetributive>();
        }
        return this.varRetributive;
    }

    public BigInteger getRetribTeorica() {
        return retribTeorica;
    }

    public void setRetribTeorica(BigInteger value) {
        this.retribTeorica = value;
    }

    public BigInteger getAumRetrCIGS() {
        return aumRetrCIGS;
    }

    public void setAumRetrCIGS(BigInteger value) {
        this.aumRetrCIGS = value;
    }

    // Returns null when OreLavorabili was absent from the input or never set, so callers must
    // check for null before unboxing.
    public Integer getOreLavorabili() {
        return oreLavorabili;
    }

    public void setOreLavorabili(Integer value) {
        this.oreLavorabili = value;
    }

    // The Settimana elements are marshalled after OreLavorabili and before the Giorno list,
    // following propOrder and not the order of calls.
    public List<Settimana> getSettimana() {
        if (settimana == null) {
            settimana = new ArrayList<Settimana>();
        }
        return this.settimana;
    }

    // Builds the list lazily, like the other repeating elements. An element unmarshalled from
    // input ends up in this same list.
    public List<Giorno> getGiorno() {
        if (giorno == null) {
            giorno = new ArrayList<Giorno>();
        }
        return this.giorno;
    }

    // After unmarshalling, this returns a new empty list if no DifferenzeAccredito element was
    // present.
    public List<DifferenzeAccredito> getDifferenzeAccredito() {
        if (differenzeAccredito == null) {
            differenzeAccredito = new ArrayList<DifferenzeAccredito>();
        }
        return this.differenzeAccredito;
    }

    public BigInteger getGiorniRetribuiti() {
        return giorniRetribuiti;
    }

    public void setGiorniRetribuiti(BigInteger value) {
        this.giorniRetribuiti = value;
    }

    public BigInteger getGiorniContribuiti() {
        return giorniContribuiti;
    }

    public void setGiorniContribuiti(BigInteger value) {
        this.giorniContribuiti = value;
    }

    public BigInteger getOreContribuite() {
        return oreContribuite;
    }

    public void setOreContribuite(BigInteger value) {
        this.oreContribuite = value;
    }

    public String getRispettoMinimale() {
        return rispettoMinimale;
    }

    // The value is stored as plain text with no check of content or length.
    public void setRispettoMinimale(String value) {
        this.rispettoMinimale = value;
    }

    public BigInteger getSettimaneUtili() {
        return settimaneUtili;
    }

    public void setSettimaneUtili(BigInteger value) {
        this.settimaneUtili = value;
    }

    public BigInteger getGiorniUtili() {
        return giorniUtili;
    }

    public void setGiorniUtili(BigInteger value) {
        this.giorniUtili = value;
    }

    public GestioneEventiCIG getGestioneEventiCIG() {
        return gestioneEventiCIG;
    }

    public void setGestioneEventiCIG(GestioneEventiCIG value) {
        this.gestioneEventiCIG = value;
    }

    // This is the last repeating element in propOrder. Its entries marshal just before
    // DatiParticolari.
    public List<InfoAggCausaliContrib> getInfoAggCausaliContrib() {
        if (infoAggCausaliContrib == null) {
            infoAggCausaliContrib = new ArrayList<InfoAggCausaliContrib>();
        }
        return this.infoAggCausaliContrib;
    }

    public DatiParticolari getDatiParticolari() {
        return datiParticolari;
    }

    public void setDatiParticolari(DatiParticolari value) {
        this.datiParticolari = value;
    }

    public String getForzImpZero() {
        return forzImpZero;
    }

    // Because the type is String, any text, including an empty string, is written as the attribute
    // value. Only null suppresses the attribute.
    public void setForzImpZero(String value) {
        this.forzImpZero = value;
    }

}
