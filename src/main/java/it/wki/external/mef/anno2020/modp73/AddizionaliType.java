/*
 * Carries nine optional text elements for the Addizionali_Type XML type, written in the exact
 * sequence given by propOrder. JAXB binds them straight to the fields, so the setters are bypassed
 * during unmarshalling. The class only stores values and never computes one from another. Any
 * consistency between the Dovuta, Certif and Eccedenza values rests with whoever fills the object.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each entry must name an existing field. The list places the Reg group before the Com group and
 * ends with the two Acconto values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Addizionali_Type", propOrder = {
    "imponibile",
    "addRegDovuta",
    "addRegCertif",
    "eccedenzaAddReg",
    "addComDovuta",
    "addComCertif",
    "eccedenzaAddCom",
    "accontoAddCom",
    "accontoAddComCertif"
})
public class AddizionaliType {

    // Only one Imponibile element precedes both the Reg and Com groups; there is none per group.
    @XmlElement(name = "Imponibile")
    protected String imponibile;
    @XmlElement(name = "AddRegDovuta")
    protected String addRegDovuta;
    @XmlElement(name = "AddRegCertif")
    protected String addRegCertif;
    @XmlElement(name = "EccedenzaAddReg")
    protected String eccedenzaAddReg;
    @XmlElement(name = "AddComDovuta")
    protected String addComDovuta;
    @XmlElement(name = "AddComCertif")
    protected String addComCertif;
    @XmlElement(name = "EccedenzaAddCom")
    protected String eccedenzaAddCom;
    // The two Acconto values follow EccedenzaAddCom in the output, though nothing in the code
    // links them to it.
    @XmlElement(name = "AccontoAddCom")
    protected String accontoAddCom;
    @XmlElement(name = "AccontoAddComCertif")
    protected String accontoAddComCertif;

    public String getImponibile() {
        return imponibile;
    }

    public void setImponibile(String value) {
        this.imponibile = value;
    }

    public String getAddRegDovuta() {
        return addRegDovuta;
    }

    public void setAddRegDovuta(String value) {
        this.addRegDovuta = value;
    }

    public String getAddRegCertif() {
        return addRegCertif;
    }

    public void setAddRegCertif(String value) {
        this.addRegCertif = value;
    }

    public String getEccedenzaAddReg() {
        return eccedenzaAddReg;
    }

    public void setEccedenzaAddReg(String value) {
        this.eccedenzaAddReg = value;
    }

    public String getAddComDovuta() {
        return addComDovuta;
    }

    public void setAddComDovuta(String value) {
        this.addComDovuta = value;
    }

    public String getAddComCertif() {
        return addComCertif;
    }

    public void setAddComCertif(String value) {
        this.addComCertif = value;
    }

    public String getEccedenzaAddCom() {
        return eccedenzaAddCom;
    }

    public void setEccedenzaAddCom(String value) {
        this.eccedenzaAddCom = value;
    }

    public String getAccontoAddCom() {
        return accontoAddCom;
    }

    public void setAccontoAddCom(String value) {
        this.accontoAddCom = value;
    }

    public String getAccontoAddComCertif() {
        return accontoAddComCertif;
    }

    public void setAccontoAddComCertif(String value) {
        this.accontoAddComCertif = value;
    }

}
