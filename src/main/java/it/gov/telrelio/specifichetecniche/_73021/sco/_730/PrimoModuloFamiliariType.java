package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_Familiari_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Familiari_Type", propOrder = {
        "percUlteriore",
        "figliAffidoPread"
})
public class PrimoModuloFamiliariType
    extends ModuloFamiliariType
{

    // The percentage is kept as String. Formatting and range are not checked here.
    @XmlElement(name = "PercUlteriore")
    protected String percUlteriore;
    // Optional. Null omits the element.
    @XmlElement(name = "FigliAffidoPread")
    protected String figliAffidoPread;

    /**
     * Legge la proprietà percUlteriore.
     * 
     */
    public String getPercUlteriore() {
        return percUlteriore;
    }

    /**
     * Imposta il valore della proprietà percUlteriore.
     * 
     */
    public void setPercUlteriore(String value) {
        this.percUlteriore = value;
    }

    /**
     * Legge la proprietà figliAffidoPread.
     * 
     */
    public String getFigliAffidoPread() {
        return figliAffidoPread;
    }

    /**
     * Imposta il valore della proprietà figliAffidoPread.
     * 
     */
    public void setFigliAffidoPread(String value) {
        this.figliAffidoPread = value;
    }

}
