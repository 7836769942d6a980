/*
 * Deprecated top-level result grouping four parts: the indicator detail list, the synthetic
 * reliability indicator, the MoB assignment probability and the economic statement.
 * ObjectFactory.createEsito wraps an instance as the esito root element in no namespace. Each part
 * is a separate child element that is omitted when null, and the parts are written in propOrder
 * sequence.
 */
package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "esitoOutputBean", propOrder = {
    "listaDettaglioIndicatori",
    "quadroIndicatoreSintetico",
    "quadroProbabilitaAssegnazioneMoB",
    "quadroProspettoEconomico"
})
@Deprecated
public class EsitoOutputBean {

    // A wrapper object rather than a plain list, so all details appear nested inside a single
    // listaDettaglioIndicatori element.
    protected ListaDettaglioIndicatori listaDettaglioIndicatori ;
    protected QuadroIndicatoreSinteticoAffidabilitaOutputBean quadroIndicatoreSintetico;
    protected QuadroProbabilitaAssegnazioneMoBOutputBean quadroProbabilitaAssegnazioneMoB;
    protected QuadroProspettoEconomicoOutputBean quadroProspettoEconomico;

    public ListaDettaglioIndicatori getListaDettaglioIndicatori() {
        return listaDettaglioIndicatori;
    }

    public void setListaDettaglioIndicatori(ListaDettaglioIndicatori value) {
        this.listaDettaglioIndicatori = value;
    }

    public QuadroIndicatoreSinteticoAffidabilitaOutputBean getQuadroIndicatoreSintetico() {
        return quadroIndicatoreSintetico;
    }

    public void setQuadroIndicatoreSintetico(QuadroIndicatoreSinteticoAffidabilitaOutputBean value) {
        this.quadroIndicatoreSintetico = value;
    }

    public QuadroProbabilitaAssegnazioneMoBOutputBean getQuadroProbabilitaAssegnazioneMoB() {
        return quadroProbabilitaAssegnazioneMoB;
    }

    public void setQuadroProbabilitaAssegnazioneMoB(QuadroProbabilitaAssegnazioneMoBOutputBean value) {
        this.quadroProbabilitaAssegnazioneMoB = value;
    }

    public QuadroProspettoEconomicoOutputBean getQuadroProspettoEconomico() {
        return quadroProspettoEconomico;
    }

    public void setQuadroProspettoEconomico(QuadroProspettoEconomicoOutputBean value) {
        this.quadroProspettoEconomico = value;
    }

    // Nested type with an empty schema name, meaning it is anonymous: it has no global type name
    // and is used only through the field above.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dettaglioIndicatore"
    })
    public static class ListaDettaglioIndicatori {

        protected List<DettaglioIndicatoreOutputBean> dettaglioIndicatore;

        // Lazily created live list. A wrapper that is set but has no entries marshals as an empty
        // listaDettaglioIndicatori element, whereas a null wrapper is omitted entirely.
        public List<DettaglioIndicatoreOutputBean> getDettaglioIndicatore() {
            if (dettaglioIndicatore == null) {
                dettaglioIndicatore = new ArrayList<DettaglioIndicatoreOutputBean>();
            }
            return this.dettaglioIndicatore;
        }

    }

}
