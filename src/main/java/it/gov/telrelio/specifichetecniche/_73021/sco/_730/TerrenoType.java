/*
 * Binds a ten-element XML type to a mutable bean, with seven values kept as raw strings and three
 * as nullable Bytes. JAXB reads and writes the fields directly in propOrder sequence and leaves
 * out any field that is null. The accessors add no checks, so every value reaches output exactly
 * as set.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Terreno_Type", propOrder = {
    "redDominicale",
    "titolo",
    "redAgrario",
    "giorniPossesso",
    "percPossesso",
    "canoneVincolistico",
    "casiParticolari",
    "casellaContinuazione",
    "casellaImuNonDovuta",
    "casellaColtivatoreDiretto"
})
public class TerrenoType {

    @XmlElement(name = "RedDominicale")
    protected String redDominicale;
    // titolo is the only element marked required. The schema gets minOccurs 1, but setTitolo(null)
    // still drops the element from output.
    @XmlElement(name = "Titolo", required = true)
    protected String titolo;
    @XmlElement(name = "RedAgrario")
    protected String redAgrario;
    // The day count and percentage are text, not numbers, so a value such as "365" or "50" must be
    // parsed before any arithmetic, and no range is enforced here.
    @XmlElement(name = "GiorniPossesso")
    protected String giorniPossesso;
    @XmlElement(name = "PercPossesso")
    protected String percPossesso;
    @XmlElement(name = "CanoneVincolistico")
    protected String canoneVincolistico;
    @XmlElement(name = "CasiParticolari")
    protected String casiParticolari;
    // The three flag fields are boxed Bytes: null means the element is absent, and only values
    // from -128 to 127 fit.
    @XmlElement(name = "CasellaContinuazione")
    protected Byte casellaContinuazione;
    @XmlElement(name = "CasellaImuNonDovuta")
    protected Byte casellaImuNonDovuta;
    @XmlElement(name = "CasellaColtivatoreDiretto")
    protected Byte casellaColtivatoreDiretto;

    
    public String getRedDominicale() {
        return redDominicale;
    }

    public void setRedDominicale(String value) {
        this.redDominicale = value;
    }

    
    public String getTitolo() {
        return titolo;
    }

    public void setTitolo(String value) {
        this.titolo = value;
    }

    
    public String getRedAgrario() {
        return redAgrario;
    }

    public void setRedAgrario(String value) {
        this.redAgrario = value;
    }

    
    public String getGiorniPossesso() {
        return giorniPossesso;
    }

    public void setGiorniPossesso(String value) {
        this.giorniPossesso = value;
    }

    
    public String getPercPossesso() {
        return percPossesso;
    }

    public void setPercPossesso(String value) {
        this.percPossesso = value;
    }

    
    public String getCanoneVincolistico() {
        return canoneVincolistico;
    }

    public void setCanoneVincolistico(String value) {
        this.canoneVincolistico = value;
    }

    
    public String getCasiParticolari() {
        return casiParticolari;
    }

    public void setCasiParticolari(String value) {
        this.casiParticolari = value;
    }

    
    public Byte getCasellaContinuazione() {
        return casellaContinuazione;
    }

    public void setCasellaContinuazione(Byte value) {
        this.casellaContinuazione = value;
    }

    
    public Byte getCasellaImuNonDovuta() {
        return casellaImuNonDovuta;
    }

    public void setCasellaImuNonDovuta(Byte value) {
        this.casellaImuNonDovuta = value;
    }

    
    public Byte getCasellaColtivatoreDiretto() {
        return casellaColtivatoreDiretto;
    }

    public void setCasellaColtivatoreDiretto(Byte value) {
        this.casellaColtivatoreDiretto = value;
    }

}
