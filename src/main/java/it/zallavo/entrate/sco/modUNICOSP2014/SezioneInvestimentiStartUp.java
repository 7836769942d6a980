/*
 * Totals the investments in rows from primaRiga up to, but not including, ultimaRiga of every
 * module, split by the type code in column 003. It writes the two totals to ultimaRiga in module
 * 00000001: type 1 goes to column 001 and type 2 to column 002. Each total is then compared with
 * the field's value, and a mismatch raises diagnostic 1018.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneInvestimentiStartUp extends Sezione {

    public SezioneInvestimentiStartUp(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
        super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
    }

    protected void preliquidaComponente() {

        // These fixed RS124 codes are zeroed regardless of quadro and ultimaRiga.
        inserisciCampo("RS12400100000001", 0D);
        inserisciCampo("RS12400200000001", 0D);

    }

    @Override
    protected void liquidaComponente() {
        String startUpCod,investimentoCod,startUpSocialeCod,startUpInnovativeCod,codiceFiscCod;

        long investimento;
        int startUp;

        long totStartUpSociale=0,totStartUpInnovative=0;

        // Somma degli investimenti per tipo di start-up
        for(int m =1;m<=getNumMaxMod();m++){
            String modulo = Util.formNum(8,m);
            // The upper bound is exclusive because ultimaRiga holds the totals written below.
            for (int r = getPrimaRiga();r<getUltimaRiga();r++){
                String riga = Util.formNum(3, r);
                // Rows missing from a module are skipped, so gaps between filled rows do not stop
                // the loop.
                if(!doc.dich.esisteQuadroRigaModello(quadro + riga+modulo))
                    continue;
                else{
                    codiceFiscCod=quadro + riga + "001"+modulo;
                    startUpCod=quadro + riga + "003"+modulo;
                    investimentoCod=quadro + riga + "005"+modulo;

                    // Columns 001, 003 and 005 are each checked as required for every present row.
                    controllaCampoObbligatorio(codiceFiscCod);
                    controllaCampoObbligatorio(startUpCod);
                    controllaCampoObbligatorio(investimentoCod);

                    investimento= L(investimentoCod);
                    startUp = I(startUpCod);

                    // Type codes other than 1 or 2 add to neither total. Example: type 1 rows of
                    // 5000 and 3000 plus a type 2 row of 2000 give 8000 in column 001 and 2000 in
                    // column 002.
                    switch(startUp){
                        case 1:
                            totStartUpSociale+=investimento;
                            break;
                        case 2:
                            totStartUpInnovative+=investimento;
                            break;
                    }
                }
            }
        }

        startUpSocialeCod = quadro + Util.formNum(3, getUltimaRiga()) + "001" + "00000001";
        startUpInnovativeCod = quadro + Util.formNum(3, getUltimaRiga()) + "002" + "00000001";

        inserisciCampo(startUpInnovativeCod, totStartUpInnovative);
        inserisciCampo(startUpSocialeCod, totStartUpSociale);

        if (totStartUpInnovative != L(startUpInnovativeCod))
            DIA(16, "1018", startUpInnovativeCod, S(startUpInnovativeCod), totStartUpInnovative);

        if (totStartUpSociale != L(startUpSocialeCod))
            DIA(16, "1018", startUpSocialeCod, S(startUpSocialeCod), totStartUpSociale);
    }


}
