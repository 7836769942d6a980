/*
 * Checks the corrective and supplementary fields of a section. Error 1440 is raised when the
 * values read from the corrective field and from all supplementary fields add up to more than 1.
 * Error 1441 is raised for each supplementary field whose value is 1 while today is on or before
 * the deadline. The deadline is the last day of the ninth month after the month of data_fine,
 * which is given as a date string.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.DataTalvalix;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

public class CorrettivaIntegrativa extends Sezione { 
    private String correttiva;
    private String[] integrative;
    private String data_fine;
    
    public CorrettivaIntegrativa(Trace d, ContenutoDocumento doc, String quadro,                                             
                                 String correttiva, String[] integrative,
                                 String data_fine) {
        super(d, doc, quadro);
        this.d = d;
        this.correttiva = correttiva;
        this.integrative = integrative;      
        this.data_fine = data_fine;
    }
    
    /**
     * Ultimo giorno del nono mese successivo a quello della data di fine periodo.
     */
    protected String determinaUltimoGiornoPresentazione(){
        
        String ultimo_giorno_presentazione;
        
        DataTalvalix data = new DataTalvalix(data_fine);
        
        // Adding nine months can pass December. For example month 4 gives 13, which becomes
        // January of the following year.
        int mese = data.getMese() + 9;
        int anno = data.getAnno();
        
        if (mese > 12) {
         mese = mese - 12;
         anno = anno + 1;
        }
        
        // February is taken as 28 days here; leap years are corrected below.
        int[] gMesi = {31,28,31,30,31,30,31,31,30,31,30,31};
        
        int giorno = gMesi[mese-1];
        
        // The string is built as day, month, year. For example a period end in December 2020 gives
        // month 21, which becomes September 2021, so the result is "30092021".
        ultimo_giorno_presentazione = Util.formNum(2,giorno) + Util.formNum(2,mese) + Util.format(anno);
        
        // gestione bisestile
        if (mese==2){
            data = new DataTalvalix(ultimo_giorno_presentazione);
            // Month 2 is reached only from a period ending in May. If the resulting year is a leap
            // year, the day is replaced with 29.
            if (data.getBisestile()){
             ultimo_giorno_presentazione = "29" + ultimo_giorno_presentazione.substring(2, ultimo_giorno_presentazione.length());   
            }
        }
        
        return ultimo_giorno_presentazione;
    }

    @Override
    protected void liquidaComponente() {        
        
        // CTRL 1440
        String codice_errore = "1440";
        // The sum starts from the corrective field's value, and each supplementary field's value
        // is added to it.
        int totale = I(correttiva);
        for (int i = 0; i < integrative.length; i++) {
            totale += I(integrative[i]);
        }
        if (totale > 1) {
            Utility.stampaErrore(Integer.parseInt(codice_errore), (new Exception()).getStackTrace()[0]);
            // Reported with the BLOCCANTE_NO_BP severity that the model set on the shared
            // Information.
            DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");
        }


        // CTRL 1441
     
        // se la data di presentazione è precedente alla data di scadenza, 
        // presentazione della dichiarazione integrativa, al netto 
        // dell’eventuale recupero della dichiarazione originaria omessa
        // => bloccante 
        
        boolean dataAntecedenteScadenza=Util.isData1minoreUgualeData2(Util.getDataCorrente() ,determinaUltimoGiornoPresentazione());;
        
        for (int i = 0; i < integrative.length; i++) {
            String codice = integrative[i];
            // The deadline is computed once before the loop, and each supplementary field is
            // checked against it separately.
            if (L(codice) == 1 && dataAntecedenteScadenza) {
                Utility.stampaErrore(1441, (new Exception()).getStackTrace()[0]);
                DIA(d.getInf().BLOCCANTE_NO_BP, "1441", restituisciCodiceCampo("XX"+codice), S(codice));
            }
        }
    }

}
