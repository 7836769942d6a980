/*
 * Computes a production value as the signed sum of a section's components and stores it in the
 * section's closing field. liquidaComponente runs the base step first, then walks componenti,
 * adding or subtracting each ComponenteProduzione. It writes the total to the code from
 * getCodiceValoreProduzione and reports blocking error 1018 when the value read back differs.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

@SuppressWarnings({"unused"})
public class SezioneProduzione extends Sezione implements CostantiIRAP {

    // Eight-character module suffix appended to field codes; the five-argument constructor sets it
    // to the first module.
    protected String modulo;
    
    // The result field sits in the section's last row, column 001, of this module.
    public String getCodiceValoreProduzione() {
        return quadro + Util.formNum(3, ultimaRiga) + "001"+ modulo;
    }

    public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, String modulo) {
        super(d, doc, quadro, primaRiga, ultimaRiga);
        this.d = d;
        this.modulo = modulo;
    }

    public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
        this(d, doc, quadro, primaRiga, ultimaRiga, "00000001");
    }

    @Override
    protected void liquidaComponente() {
        super.liquidaComponente();
        long valoreProdCalcolato = 0;
        long valoreComponente = 0;

        for (int i=0; i<componenti.size(); ++i) {
            try {
                // Elements that are not ComponenteProduzione throw ClassCastException and fall
                // into the empty catch, so they add nothing to the total.
                ComponenteProduzione componente = (ComponenteProduzione)componenti.elementAt(i);
                valoreComponente = componente.getValore();
                if (componente.isPositivo()) {
                    valoreProdCalcolato += valoreComponente;
                } else {
                    valoreProdCalcolato -= valoreComponente;
                }
            } catch (ClassCastException e) {
            }
        }

        String codiceValoreProduzione = getCodiceValoreProduzione();
        inserisciCampo(codiceValoreProduzione, valoreProdCalcolato);

        if (L(codiceValoreProduzione)!=valoreProdCalcolato) {
            Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceValoreProduzione, S(codiceValoreProduzione), valoreProdCalcolato);
        }
    }
}
