/*
 * Computes a production value as the signed sum of the section's ComponenteProduzione components
 * and stores it in column 001 of the section's last row. It uses one module, which defaults to
 * 00000001.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneProduzione extends Sezione implements CostantiIRAP {
    protected String modulo;

    /**
     * For example, quadro IQ with last row 68 and module 00000001 gives IQ06800100000001.
     */
    public String getCodiceValoreProduzione() {
        return quadro + Util.formNum(3, ultimaRiga) + "001" + modulo;
    }

    public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, String modulo) {
        super(d,doc,quadro,primaRiga,ultimaRiga);
        this.d = d;
        this.modulo = modulo;
    }

    public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
        this(d,doc,quadro,primaRiga,ultimaRiga, "00000001");
    }

    protected void liquidaComponente() {
        super.liquidaComponente();
        //qui calcolo il valore della produzione e lo inserisco nel campo corretto

        long valoreProdCalcolato = 0; //variabile che conterra' la somma dei termini positivi meno i negativi
        long valoreComponente = 0;
        // Components of any other type throw ClassCastException at the cast and are skipped.
        // Positive components are added and the rest subtracted, e.g. 500 positive and 200
        // negative give 300.
        for (int i=0; i<componenti.size(); i++){
            try{
                ComponenteProduzione componente = (ComponenteProduzione)componenti.elementAt(i);
                valoreComponente = componente.getValore();
                if (componente.isPositivo())
                    valoreProdCalcolato = valoreProdCalcolato + valoreComponente;
                else
                    valoreProdCalcolato = valoreProdCalcolato - valoreComponente;
            }
            catch (ClassCastException e){}
        }

        String codiceValoreProduzione = getCodiceValoreProduzione();
        inserisciCampo(codiceValoreProduzione, valoreProdCalcolato);
        // The field is read back after it is written. If the stored value differs from the
        // computed one, 1018 is raised with both values.
        if (L(codiceValoreProduzione) != valoreProdCalcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceValoreProduzione, S(codiceValoreProduzione), valoreProdCalcolato);

    }

}
