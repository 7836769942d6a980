/*
 * Holds a UIL service request: an import-registry block carrying a tax code, and the print-job
 * file name. Only getters exist, so JAXB fills these objects through field access and other code
 * can only read them.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UilServiceType", propOrder = {})
public class UilServiceType {

    @XmlElement(name = "import-registry", required = true)
    protected UilServiceType.ImportRegistry importRegistry;
    @XmlElement(name = "pj-file", required = true)
    protected String pjFile;

    public UilServiceType.ImportRegistry getImportRegistry() {
        return importRegistry;
    }

    public String getPjFile() {
        return pjFile;
    }

    // Wrapper for the import-registry element; its single tax-code child may be null when it is
    // absent from unvalidated input.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class ImportRegistry {

        @XmlElement(name = "tax-code", required = true)
        protected String taxCode;

        public String getTaxCode() {
            return taxCode;
        }
    }

}
