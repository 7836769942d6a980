/*
 * Sums the amounts of chosen expense codes from rows of every module into oneri_rideterminati,
 * then compares rows 501 to 510 of module 1, skipping 508, against those sums. The instance
 * initializer sets rideterminazione from DatiComuniIrpef on RN or from the presence of RN row 061;
 * it runs after the Sezione constructor, so doc is available there. When rideterminazione is
 * false, each filled row from 501 to 510 goes to DIA with 4972. When it is true, a declared value
 * below its sum goes to DIA with 4975, at the rc level given to the constructor.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriRideterminati extends Sezione {
    
    /**
     * Indexed by the target row minus 500: slot 1 feeds row 501 and slot 10 feeds row 510.
     */
    long oneri_rideterminati[] = new long[11];
    int rc;
    boolean rideterminazione;
    
    {
        DatiComuniIrpef qNPresenza = new DatiComuniIrpef(doc, "RN");
        rideterminazione = qNPresenza.accontiDaRideterminare()
                || doc.dich.esisteQuadroRiga("RN", "061");
    }
    
    protected void liquidaComponente() {
        
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            
            //RIGHI DA RP8 A RP14
            for (int indriga = 8; indriga <= 14; indriga++) {
                String riga = Util.formNum(3, indriga);
                if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
                    // Column 001 holds the code and column 002 the amount. Amounts for one code
                    // add up across all rows and modules: for example, 300 and 200 under code 15
                    // give slot 1 a total of 500.
                    long codice_altri_oneri = L(quadro + riga + "001" + modello);
                    long importo_altri_oneri = L(quadro + riga + "002" + modello);

                    if(codice_altri_oneri == 11) {
                        oneri_rideterminati[9] += importo_altri_oneri;
                    }
                    else if(codice_altri_oneri == 15) {
                        oneri_rideterminati[1] += importo_altri_oneri;
                    }
                    else if(codice_altri_oneri == 24) {
                        oneri_rideterminati[2] += importo_altri_oneri;
                    }
                    else if(codice_altri_oneri == 27) {
                        oneri_rideterminati[3] += importo_altri_oneri;
                    }
                    else if(codice_altri_oneri == 28) {
                        oneri_rideterminati[4] += importo_altri_oneri;
                    }
                }
            }
            
            //RIGO RP26
            String riga = "026";
            if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
                long codice_altri_oneri = L(quadro + riga + "001" + modello);
                long importo_altri_oneri = L(quadro + riga + "002" + modello);

                if(codice_altri_oneri == 7) {
                    oneri_rideterminati[5] += importo_altri_oneri;
                }
                else if(codice_altri_oneri == 8) {
                    oneri_rideterminati[6] += importo_altri_oneri;
                }
                else if(codice_altri_oneri == 12) { //includo i codici 12 che sono esclusi dall'ammontare dell'eccedenza
                    oneri_rideterminati[10] += importo_altri_oneri; 
                }
            }
            
            oneri_rideterminati[8] = 0; //non abbiamo rigo 76
            
            //RIGO RP83
            riga = "083";
            if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
                long codice_altri_oneri = L(quadro + riga + "001" + modello);
                long importo_altri_oneri = L(quadro + riga + "002" + modello);

                if(codice_altri_oneri == 2) {
                    oneri_rideterminati[7] += importo_altri_oneri;
                }
            }
        }
        
        // Labels that match the slots of oneri_rideterminati index for index. The entries for
        // slots 0 and 8 are empty.
        String oneri[] = {"" //RP43
                          ,"con codice 15 nei righi da RP8 a RP14"
                          ,"con codice 24 nei righi da RP8 a RP14"
                          ,"con codice 27 nei righi da RP8 a RP14"
                          ,"con codice 28 nei righi da RP8 a RP14"
                          ,"con codice 7 nel rigo RP26"
                          ,"con codice 8 nel rigo RP26"
                          ,"con codice 2 nel rigo RP83"
                          ,"" //RP76
                          ,"con codice 11 nei righi da RP8 a RP14"
                          ,"con codice 12 nel rigo RP26"};
        
        DatiComuniIrpef qn = new DatiComuniIrpef(doc,"XN");
        qn.calcolaComplessivo();
        boolean condizione = true;;
        long calcolato = 0;
        // Row r maps to slot r - 500. Row 508 is skipped, so slot 8 is never compared.
        for (int r = 501; r <= 510; r++) {
            if (r != 508) {
                String codice = quadro + Util.formNum(3, r) + "001" + "00000001";
                if (!rideterminazione) {
                    if (doc.esisteCampo(codice)) {
                        DIA(rc,"4972",codice,S(codice),"");
                    }
                } else {
                    // Only row 501 can turn the check off. When the reference income plus the
                    // RS03701400000001 field exceeds 40000 (for example 35000 + 6000 = 41000), row
                    // 501 is not compared. Every later row sets condizione back to true.
                    if(r == 501 && (L(qn.redditoRiferimentoAgevolazioni)+L("RS03701400000001"))>40000){
                        condizione = false;
                    }
                    else if (r > 501){
                        condizione = true;
                    }
                    calcolato = oneri_rideterminati[r - 500];
                    // Only an under-declared value is flagged: with a sum of 500, a declared 450
                    // triggers 4975 and 600 passes.
                    if (L(codice) < calcolato && condizione){
                        DIA(rc,"4975",codice,S(codice),Util.format(calcolato));
                    }
                }
            }
        }
    }

    /**
     * rc is the level passed to DIA for both 4972 and 4975.
     */
    public SezioneOneriRideterminati(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int rc) {
        super(d,doc,quadro,numMaxMod);
        this.rc = rc;
    }

    
}
