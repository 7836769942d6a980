package it.wki.external.mef.ageelegas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per tipoFornituraGas complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoFornituraGas", propOrder = {
    "zonaClimatica",
    "uso",
    "fornituraIndividuale",
    "fornituraCentralizzata"
})
public class TipoFornituraGas {

    // Field order differs from propOrder. Output starts with zonaClimatica, then uso.
    protected List<TipoFornituraIndividualeGas> fornituraIndividuale;
    protected List<TipoCategoriaUso> uso;
    // zonaClimatica is a list even though it comes first in propOrder; zero or many entries are
    // allowed here.
    protected List<ZonaClimatica> zonaClimatica;
    protected List<TipoFornituraCentralizzataGas> fornituraCentralizzata;

    /**
     * Gets the value of the fornituraIndividuale property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fornituraIndividuale property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFornituraIndividuale().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoFornituraIndividualeGas }
     * 
     * 
     */
    public List<TipoFornituraIndividualeGas> getFornituraIndividuale() {
        // The list is created on first access and returned live for callers to add to.
        if (fornituraIndividuale == null) {
            fornituraIndividuale = new ArrayList<TipoFornituraIndividualeGas>();
        }
        return this.fornituraIndividuale;
    }

    /**
     * Gets the value of the uso property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the uso property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getUso().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoCategoriaUso }
     * 
     * 
     */
    public List<TipoCategoriaUso> getUso() {
        // A getter call alone never writes an element; only added items are marshalled.
        if (uso == null) {
            uso = new ArrayList<TipoCategoriaUso>();
        }
        return this.uso;
    }

    /**
     * Gets the value of the zonaClimatica property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the zonaClimatica property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getZonaClimatica().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ZonaClimatica }
     * 
     * 
     */
    public List<ZonaClimatica> getZonaClimatica() {
        // Repeated calls return the same instance, so references taken earlier stay valid.
        if (zonaClimatica == null) {
            zonaClimatica = new ArrayList<ZonaClimatica>();
        }
        return this.zonaClimatica;
    }

    /**
     * Gets the value of the fornituraCentralizzata property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fornituraCentralizzata property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFornituraCentralizzata().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoFornituraCentralizzataGas }
     * 
     * 
     */
    public List<TipoFornituraCentralizzataGas> getFornituraCentralizzata() {
        // Both supply lists can be filled at once; nothing here forces a choice between individual
        // and centralised supply.
        if (fornituraCentralizzata == null) {
            fornituraCentralizzata = new ArrayList<TipoFornituraCentralizzataGas>();
        }
        return this.fornituraCentralizzata;
    }

}
