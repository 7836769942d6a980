/*
 * Computes RL022001, RL022002 and RL023002 from the compensi in row 021 columns 001 and 002 and
 * stores each with inserisciCampo. It then runs AddizionaleRegionale on row 24 and fills RL024004.
 * When d.getInf().ASSISTENZA is false, it compares the declared fields with the locally computed
 * values and calls DIA with 1018 for each gap above 1.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiAttivitaSportive;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2020.AddizionaleRegionale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRedditiAttivitaSportive extends Sezione {
    
    public SezioneRedditiAttivitaSportive(Trace d, ContenutoDocumento doc) {
        super(d,doc,"RL");
    }

    protected void liquidaComponente() {
        double comodo;
        double RL022001;
        double RL022002;
        double RL023002;

        long compensi = L("RL02100100000001")
                      + L("RL02100200000001");
        
        // RL022001
        if (compensi <= 10000) RL022001 = 0;
        else if (compensi <= 30658) RL022001= compensi - 10000;
        else RL022001 = 20658;
        // Bands: compensi of 8000 give 0, 25000 give 15000, and 40000 give the cap of 20658 (30658
        // - 10000).
        inserisciCampo("RL02200100000001", RL022001);

        // RL022002: compensi oltre 30658 al netto dell'abbattimento, non negativo
        long importo_abbattimento = new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoAttivitaSportiveCampione();
        // Example: compensi of 40000 with an abatement of 5000 give 40000 - 30658 - 5000 = 4342.
        // An abatement above 9342 would make this negative, and it is then clamped to 0.
        if (compensi <= 30658) RL022002 = 0;
        else RL022002 = (compensi - 30658 - importo_abbattimento);
        if (RL022002 < 0) RL022002 = 0;
        inserisciCampo("RL02200200000001", RL022002);

        // RL023002
        comodo =  Math.round(0.23 * D("RL02200100000001"));
        RL023002 = Math.max(0, D("RL02300100000001")-comodo); 
        inserisciCampo("RL02300200000001", RL023002);

        // Calcolo familiari a carico
        DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc,"FA",true);

        // provincia di residenza
        String provincia_residenza = S("B50");

DatiComuniIrpef qn = new DatiComuniIrpef(doc,"RN");

        // Calcolo addizionale regionale
        int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
        // Receives the dependants, province, age and RL022001 prepared above, so it has to follow
        // those steps.
        Riga ar = new AddizionaleRegionale(d,doc,"RL",24,L("RL02200100000001"), provincia_residenza,fac,
                L("RL02400100000001"),qn.getTotaleFabbricatiCedolare(), I("RV00200100000001"),L("RV00100100000001"),L("RV00100100000001"), compensi,eta);
        ar.liquida();

        // RL024004
        String codice ="RL02400400000001";
        comodo = 0;
        // With no compensi, RL024004 is set to 0 and DatiAttivitaSportive is never built.
        if (compensi>0){
          DatiAttivitaSportive das = new DatiAttivitaSportive(doc);
          comodo = das.calcRitenuteAddComATitoloAcconto();
        }
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);

        // controlli esterni
        if (!d.getInf().ASSISTENZA) {
            // A tolerance of 1 absorbs rounding: a declared 15001 against a computed 15000 passes,
            // while 15002 triggers 1018.
            if (Math.abs(D("RL02200100000001") - RL022001) > 1)  DIA(d.getInf().CONFERMA,"1018","RL02200100000001",S("RL02200100000001"),RL022001);
            if (Math.abs(D("RL02200200000001") - RL022002) > 1)  DIA(d.getInf().CONFERMA,"1018","RL02200200000001",S("RL02200200000001"),RL022002);
            if (Math.abs(D("RL02300200000001") - RL023002) > 1)  DIA(d.getInf().CONFERMA,"1018","RL02300200000001",S("RL02300200000001"),RL023002);
        }
        
    }
}
