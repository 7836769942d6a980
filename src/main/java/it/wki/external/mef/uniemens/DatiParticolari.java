/*
 * Holds the optional special-data sections of a UniEmens declaration as a JAXB-bound tree. Each
 * field is either a nested block type or, in one case, a BigInteger, and JAXB reads and writes the
 * fields directly rather than through the accessors. Unmarshalling builds the object with the
 * no-argument constructor and fills only the fields whose elements appear. Marshalling follows
 * propOrder and skips null fields. The getters and setters expose those fields to calling code
 * without checking or copying anything.
 */
package it.wki.external.mef.uniemens;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Every element here is optional; propOrder fixes their output order and must match the field
 * names.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"eccedenzaMassimale", "eccMassSportSpet", "quotaImpDistacco", "preavviso", "bonus", "bonus284",
        "estero", "tipoLavSportSpet", "salaIncisione", "diritti", "contribAtipica", "contribSindacalisti", "contrattoRiallineamento",
        "lavDomicilio", "dispIntermittenti", "dispSomministrati", "convBilat", "calGiorn2011", "formazCIG", "fondiSpeciali", "premioRis", "indVolo50PerCento"})
@XmlRootElement(name = "DatiParticolari")
public class DatiParticolari {

    // Each nested block is written only when non-null; leaving one unset leaves that section out
    // of the output.
    @XmlElement(name = "EccedenzaMassimale")
    protected EccedenzaMassimale eccedenzaMassimale;
    // Second in propOrder, so when both are set it is written right after EccedenzaMassimale,
    // whatever order the setters were called in.
    @XmlElement(name = "EccMassSportSpet")
    protected EccMassSportSpet eccMassSportSpet;
    // Only scalar field among nested types; declared nonNegativeInteger but negatives are not
    // rejected in code.
    @XmlElement(name = "QuotaImpDistacco")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger quotaImpDistacco;
    // Declaration order happens to match propOrder, but output order comes from propOrder alone:
    // moving a declaration changes nothing, while editing the list does.
    @XmlElement(name = "Preavviso")
    protected Preavviso preavviso;
    @XmlElement(name = "Bonus")
    protected Bonus bonus;
    @XmlElement(name = "Bonus284")
    protected Bonus284 bonus284;
    @XmlElement(name = "Estero")
    protected Estero estero;
    @XmlElement(name = "TipoLavSportSpet")
    protected TipoLavSportSpet tipoLavSportSpet;
    @XmlElement(name = "SalaIncisione")
    protected SalaIncisione salaIncisione;
    @XmlElement(name = "Diritti")
    protected Diritti diritti;
    @XmlElement(name = "ContribAtipica")
    protected ContribAtipica contribAtipica;
    @XmlElement(name = "ContribSindacalisti")
    protected ContribSindacalisti contribSindacalisti;
    @XmlElement(name = "ContrattoRiallineamento")
    protected ContrattoRiallineamento contrattoRiallineamento;
    @XmlElement(name = "LavDomicilio")
    protected LavDomicilio lavDomicilio;
    @XmlElement(name = "DispIntermittenti")
    protected DispIntermittenti dispIntermittenti;
    @XmlElement(name = "DispSomministrati")
    protected DispSomministrati dispSomministrati;
    @XmlElement(name = "ConvBilat")
    protected ConvBilat convBilat;
    @XmlElement(name = "CalGiorn2011")
    protected CalGiorn2011 calGiorn2011;
    @XmlElement(name = "FormazCIG")
    protected FormazCIG formazCIG;
    // Its nested type binds no children, so a non-null value marshals as an empty FondiSpeciali
    // element.
    @XmlElement(name = "FondiSpeciali")
    protected FondiSpeciali fondiSpeciali;
    @XmlElement(name = "PremioRis")
    protected PremioRis premioRis;
    // Last entry in propOrder, so this block, when present, closes the DatiParticolari element.
    @XmlElement(name = "IndVolo50PerCento")
    protected IndVolo50PerCento indVolo50PerCento;

    // JAXB needs this no-argument constructor to create instances while unmarshalling; since every
    // field starts null, a new instance marshals as an empty DatiParticolari element.
    public DatiParticolari() {
        super();
    }

    // Returns the held instance itself, so changes made to the returned block show up the next
    // time this object is marshalled.
    public EccedenzaMassimale getEccedenzaMassimale() {
        return eccedenzaMassimale;
    }

    // Stores the reference without copying; passing null drops the EccedenzaMassimale section from
    // the next output.
    public void setEccedenzaMassimale(EccedenzaMassimale value) {
        this.eccedenzaMassimale = value;
    }

    public EccMassSportSpet getEccMassSportSpet() {
        return eccMassSportSpet;
    }

    public void setEccMassSportSpet(EccMassSportSpet value) {
        this.eccMassSportSpet = value;
    }

    // Returns null when the element was absent from the input or never set, so callers must check
    // before doing arithmetic.
    public BigInteger getQuotaImpDistacco() {
        return quotaImpDistacco;
    }

    // A non-null value is written as plain decimal text, for example BigInteger.valueOf(1500)
    // becomes 1500; null leaves the element out.
    public void setQuotaImpDistacco(BigInteger value) {
        this.quotaImpDistacco = value;
    }

    public Preavviso getPreavviso() {
        return preavviso;
    }

    public void setPreavviso(Preavviso value) {
        this.preavviso = value;
    }

    public Bonus getBonus() {
        return bonus;
    }

    public void setBonus(Bonus value) {
        this.bonus = value;
    }

    public Bonus284 getBonus284() {
        return bonus284;
    }

    public void setBonus284(Bonus284 value) {
        this.bonus284 = value;
    }

    public Estero getEstero() {
        return estero;
    }

    public void setEstero(Estero value) {
        this.estero = value;
    }

    public TipoLavSportSpet getTipoLavSportSpet() {
        return tipoLavSportSpet;
    }

    public void setTipoLavSportSpet(TipoLavSportSpet value) {
        this.tipoLavSportSpet = value;
    }

    public SalaIncisione getSalaIncisione() {
        return salaIncisione;
    }

    public void setSalaIncisione(SalaIncisione value) {
        this.salaIncisione = value;
    }

    public Diritti getDiritti() {
        return diritti;
    }

    public void setDiritti(Diritti value) {
        this.diritti = value;
    }

    public ContribAtipica getContribAtipica() {
        return contribAtipica;
    }

    public void setContribAtipica(ContribAtipica value) {
        this.contribAtipica = value;
    }

    public ContribSindacalisti getContribSindacalisti() {
        return contribSindacalisti;
    }

    public void setContribSindacalisti(ContribSindacalisti value) {
        this.contribSindacalisti = value;
    }

    public ContrattoRiallineamento getContrattoRiallineamento() {
        return contrattoRiallineamento;
    }

    public void setContrattoRiallineamento(ContrattoRiallineamento value) {
        this.contrattoRiallineamento = value;
    }

    public LavDomicilio getLavDomicilio() {
        return lavDomicilio;
    }

    public void setLavDomicilio(LavDomicilio value) {
        this.lavDomicilio = value;
    }

    public DispIntermittenti getDispIntermittenti() {
        return dispIntermittenti;
    }

    public void setDispIntermittenti(DispIntermittenti value) {
        this.dispIntermittenti = value;
    }

    public DispSomministrati getDispSomministrati() {
        return dispSomministrati;
    }

    public void setDispSomministrati(DispSomministrati value) {
        this.dispSomministrati = value;
    }

    public ConvBilat getConvBilat() {
        return convBilat;
    }

    public void setConvBilat(ConvBilat value) {
        this.convBilat = value;
    }

    public CalGiorn2011 getCalGiorn2011() {
        return calGiorn2011;
    }

    public void setCalGiorn2011(CalGiorn2011 value) {
        this.calGiorn2011 = value;
    }

    public FormazCIG getFormazCIG() {
        return formazCIG;
    }

    public void setFormazCIG(FormazCIG value) {
        this.formazCIG = value;
    }

    // After unmarshalling, non-null only shows that the element was present, because none of its
    // content is kept.
    public FondiSpeciali getFondiSpeciali() {
        return fondiSpeciali;
    }

    // Any instance set here, even a new empty one, makes an empty FondiSpeciali element appear in
    // the output.
    public void setFondiSpeciali(FondiSpeciali value) {
        this.fondiSpeciali = value;
    }

    public PremioRis getPremioRis() {
        return premioRis;
    }

    public void setPremioRis(PremioRis value) {
        this.premioRis = value;
    }

    // Null here means the element was either absent when read or never set; the two cases cannot
    // be told apart.
    public IndVolo50PerCento getIndVolo50PerCento() {
        return indVolo50PerCento;
    }

    // Like every setter here, it only assigns the field. Ordering and optional handling come from
    // the annotations, not from this method.
    public void setIndVolo50PerCento(IndVolo50PerCento value) {
        this.indVolo50PerCento = value;
    }

    /**
     * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
     * no properties: the element is kept, its children are not bound.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class FondiSpeciali {
    }

}
