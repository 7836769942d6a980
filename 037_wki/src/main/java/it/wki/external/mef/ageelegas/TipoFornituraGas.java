/*
 * Models a gas supply element for JAXB with four list children, each created empty by its getter
 * on first call and returned live for callers to add to.
 */
package it.wki.external.mef.ageelegas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Output puts zonaClimatica first as listed here, whatever the field declaration order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoFornituraGas", propOrder = {
    "zonaClimatica",
    "uso",
    "fornituraIndividuale",
    "fornituraCentralizzata"
})
public class TipoFornituraGas {

    protected List<ZonaClimatica> zonaClimatica;
    protected List<TipoFornituraCentralizzataGas> fornituraCentralizzata;
    protected List<TipoCategoriaUso> uso;
    protected List<TipoFornituraIndividualeGas> fornituraIndividuale;

    public List<ZonaClimatica> getZonaClimatica() {
        if (zonaClimatica == null) {
            zonaClimatica = new ArrayList<ZonaClimatica>();
        }
        return this.zonaClimatica;
    }

    // Nothing in this class makes the centralised and individual supply lists exclusive; both can
    // be filled at once and both will be marshalled.
    public List<TipoFornituraCentralizzataGas> getFornituraCentralizzata() {
        if (fornituraCentralizzata == null) {
            fornituraCentralizzata = new ArrayList<TipoFornituraCentralizzataGas>();
        }
        return this.fornituraCentralizzata;
    }

    public List<TipoCategoriaUso> getUso() {
        if (uso == null) {
            uso = new ArrayList<TipoCategoriaUso>();
        }
        return this.uso;
    }

    public List<TipoFornituraIndividualeGas> getFornituraIndividuale() {
        if (fornituraIndividuale == null) {
            fornituraIndividuale = new ArrayList<TipoFornituraIndividualeGas>();
        }
        return this.fornituraIndividuale;
    }

}
