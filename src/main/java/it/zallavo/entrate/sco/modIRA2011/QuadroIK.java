/*
 * Validates and recomputes the IK sheet of the return, whose fields are addressed by concatenating
 * the sheet code, a three-character row, a three-character column and an eight-character module
 * number. liquidaComponente reads the flag at row 000 column 003 of module 1. When it is zero,
 * later modules must stay empty. Otherwise, each total in module 1 must equal the column sums of
 * modules 2 onward. Then, for every module, controllaSezioni rebuilds the derived fields, and
 * liquidaCongruenza matches the identifiers of later modules against the IR sheet.
 * evalProduzioneNetta and evalProduzioneNegativa split rows 21-2 and 25-2 of module 1 by sign, and
 * ripulisciCalcolati zeroes the derived fields.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

import java.util.Vector;

 public class QuadroIK extends QuadroIRA {
  
    public QuadroIK (ContenutoDocumento doc, String quadroDaLiquidare) {
        // The sheet code is fixed to "IK", and this class passes zero as the last constructor
        // argument.
        super (doc, "IK", quadroDaLiquidare, 0l);        
    }
    
    @Override
    protected void liquidaComponente () {        
        
        // A zero flag at row 000 column 003 of module 1 selects the branch where modules after the
        // first must carry nothing.
        boolean assenzaFunzionari = (I(quadro + "000" + "003" + "00000001"))==0;
        int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
        String codice = quadro + "000" + "004";
        String modulo ="";
        String codiceCFFunzionario ="";
        boolean presenzaCFFunzionario =false;
        boolean presenzaSezioni =false;
        // The array is indexed [row-1][column-1] and covers rows 1-25 and columns 1-5 accumulated
        // over modules 2..maxModuli; with a single module it stays all zeros.
        long[][] sommaValori = new long [25][5]; //serve x controllare i totali del primo modulo con i moduli successivi
        
        //inizio calcolo somme di colonna nei moduli successivi al primo
        for (int i = 2; i < maxModuli + 1; i++) {
            // For example, with three modules, cell [5][1] becomes the row 6 column 2 value of
            // module 2 plus that of module 3, such as 100 + 250 = 350.
            modulo = Util.formNum(8, i);
            for (int k = 1; k < 26; k++) {
                for (int j = 1; j < 6; j++) {
                    sommaValori[k-1][j-1] = sommaValori[k-1][j-1] + L(quadro + Util.formNum(3, k) + Util.formNum(3, j) + modulo);
                }
            }
        }
        //fine calcolo somme di colonna nei moduli successivi al primo
        
        for (int i = 1; i < maxModuli + 1; i++) {
            modulo = Util.formNum(8, i);
            //leggo contr. x verificare assenza campi modulo per contr. non funzionario
            codiceCFFunzionario = codice + modulo;
            // Row 000 column 004 holds the identifier field of each module; only its existence is
            // tested here.
            presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);            
            //leggo presenza sezioni x verificare correttezza campi modulo per contr. non funzionario
            presenzaSezioni = doc.esisteSezione(quadro, 1, 25, i); 
            
            if (assenzaFunzionari) {
                //verifico assenza campo modulo
                if (presenzaCFFunzionario) {
                    // Without the flag, an identifier field in any module, the first included,
                    // raises code 4672.
                    DIA(Costanti.BLOCCANTE_NO_BP, "4672", codiceCFFunzionario, "");
                }
                //verifico presenza campi in qualsiasi modulo successivo al primo
                if (i > 1 && presenzaSezioni){                  
                   // Module 2 or later having any content in rows 1-25 raises 4660 against the
                   // sheet code padded with six spaces plus the module number.
                   DIA(Costanti.BLOCCANTE_NO_BP, "4660", quadro + "      " + modulo, ""); 
                }
            } else {
            // inizio trattamento della presenza dei funzionari
                if (i == 1) {
                //controllo presenza campo nel modulo
                    if (presenzaCFFunzionario) {
                    // With the flag set, module 1 must not carry its own identifier field (code
                    // 4659).
                    DIA(Costanti.BLOCCANTE_NO_BP, "4659", codiceCFFunzionario, "");
                    }

                //controllo totali righe da 1 a 4
                    for (int j = 1; j < 5; j++) {
                    //controlliamo che il campo non sia IK4-4
                        for (int l = 1; l < 6; l++) {
                            // Row 4 column 4 is skipped because controllaSezioni derives it per
                            // module rather than by summing the other modules.
                            if (j != 4 || l != 4) {
                            verificaTotalePrimoModulo (j, l, sommaValori);
                            }
                        }
                    }
                //controllo totali righe da 6 a 10
                    for (int j = 6; j < 11; j++) {
                        for (int l = 1; l < 6; l++) {
                        // Rows 5, 21 and 25 are never compared, and rows 11, 19 and 20 only in
                        // some columns, so the derived cells rebuilt by controllaSezioni are left
                        // out of the cross-module totals.
                        verificaTotalePrimoModulo (j, l, sommaValori);
                        }
                    }    
                //controllo totale 2° colonna, riga 11
                    verificaTotalePrimoModulo(11, 2, sommaValori);
                //controllo totali righe da 12 a 18
                    for (int j = 12; j < 19; j++) {
                        for (int l = 1; l < 6; l++) {
                        verificaTotalePrimoModulo (j, l, sommaValori);
                        }
                    } 
                //controllo totale 1° colonna, riga 19
                    verificaTotalePrimoModulo(19, 1, sommaValori);
                //controllo totale 1°, 2°, 3° e 4° colonna, riga 20
                    for (int l = 1; l < 5; l++) {
                    verificaTotalePrimoModulo(20, l, sommaValori);
                    }   
                //controllo totali righe da 22 a 24
                    for (int j = 22; j < 25; j++) {
                        for (int l = 1; l < 6; l++) {
                            //controlliamo che il campo non sia IK24-4
                            if (j != 24 || l != 4) {
                            verificaTotalePrimoModulo (j, l, sommaValori);
                            }
                        }
                    } 
                } else if (presenzaSezioni && !presenzaCFFunzionario){
                    // A later module with content but no identifier field raises 4673.
                    DIA(Costanti.BLOCCANTE_NO_BP, "4673", codiceCFFunzionario, "");
                }
                
            }
            // fine trattamento della presenza dei funzionari
            controllaSezioni(modulo);
        } 

        // When Costanti.ASSISTENZA holds, the level passed on is 4; otherwise it is CONFERMA. That
        // level then escalates inside liquidaCongruenza.
        liquidaCongruenza(Costanti.ASSISTENZA?4:Costanti.CONFERMA);
        
    }        
    
    /**
     * Each derived field is written with inserisciCampo and then read back and compared, raising
     * 1018 on mismatch. The order matters because later formulas read earlier results: 4-4 feeds
     * 5-1; 11-3, 19-2 and 20-5 feed 21-2; and 24-4 feeds 25-2.
     */
    private void controllaSezioni(String modulo) {
        
        String codice = quadro + "004" + "004" +modulo; //IKP4-4
        long calcolato = L(quadro + "004" + "001" + modulo) + L(quadro + "004" + "002" + modulo) + L(quadro + "004" + "003" + modulo);//IKP4-1 + IKP4-2 + IKP4-3
        
        inserisciCampo(codice,calcolato);
        if (L(codice) != calcolato) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        }
       
        
        codice = quadro + "005" + "001" +modulo; //IKP5-1
        // Example: 1-1 = 500, 2-1 = 200, 3-1 = 100 and 4-4 = 150 give 5-1 = 650.
        calcolato = L(quadro + "001" + "001" + modulo) + L(quadro + "002" + "001" + modulo) + L(quadro + "003" + "001" + modulo) - L(quadro + "004" + "004" +modulo);
                                    //IKP1-1 + IKP2-1 + IKP3-1 - IKP4-4
        
        inserisciCampo(codice,calcolato); 
        if (L(codice) != calcolato) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        }
       
        
        codice = quadro + "011" + "003" + modulo; //IKP11-3
        calcolato = 0;
        for (int j = 6; j < 12; j++) {
            // Rows 6 through 11 of column 1 are summed, six rows in all, before 11-2 is added.
            calcolato += L(quadro + Util.formNum(3, j) + "001" + modulo) ; //somma campi prima colonna dell'elenco IKP6-1 a IKP11-1
        }
        calcolato += L (quadro + "011" + "002" + modulo); //+ IKP11-2
        
        inserisciCampo(codice,calcolato); 
        if (L(codice) != calcolato) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        }
         
        
        codice = quadro + "019" + "002" + modulo; //IKP19-2
        calcolato = 0;
        // Rows 12 through 19 of column 1 are summed, eight rows in all.
        for (int j = 12; j < 20; j++) {
            calcolato += L(quadro + Util.formNum(3, j) + "001" + modulo) ;
        }
        
        inserisciCampo(codice,calcolato); 
        if (L(codice) != calcolato) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        }
        
                          
        codice = quadro + "020" + "005" + modulo; //IKP20-5
        calcolato = L(quadro + "020" + "001" + modulo) + L(quadro + "020" + "002" + modulo) + 
                    L(quadro + "020" + "003" + modulo) + L(quadro + "020" + "004" + modulo);
        //IKP20-1 + IKP20-2 + IKP20-3 + IKP20-4
        
        inserisciCampo(codice,calcolato); 
        if (L(codice) != calcolato) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        }
       
        
        codice = quadro + "021" + "002" + modulo; //IKP21-2
        // Example: 11-3 = 1000, 19-2 = 200 and 20-5 = 300 give 21-2 = 500.
        calcolato = L(quadro + "011" + "003" + modulo) - L(quadro + "019" + "002" + modulo) - L(quadro + "020" + "005" + modulo);
                                        //IKP11-3 - IKP19-2 - IKP20-5
        
        inserisciCampo(codice,calcolato); 
        if (L(codice) != calcolato) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        }
        
               
        codice = quadro + "021" + "001" + modulo; //IKP21-1
        calcolato = L(quadro + "021" + "002" + modulo);
        // 21-1 is not written. It is only checked when present, raising 4611 if it exceeds 21-2,
        // so a value of 600 against 500 is reported.
        if (doc.esisteCampo(codice) && L(codice) > calcolato) {
        DIA(Costanti.CONFERMA, "4611", codice, S(codice), calcolato);
        }
               
        
        codice = quadro + "024" + "004" +modulo; //IKP24-4
        calcolato = L(quadro + "024" + "001" + modulo) + L(quadro + "024" + "002" + modulo) + L(quadro + "024" + "003" + modulo);
                                        //IKP24-1 + IKP24-2 + IKP24-3

        inserisciCampo(codice,calcolato); 
        if (L(codice) != calcolato) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        }
          
       
       
        codice = quadro + "025" + "002" + modulo; //IKP25-2
        // Column 1 of rows 22 and 23 and the freshly computed 24-4 give 25-2. For example, 900 -
        // 100 - 300 = 500.
        calcolato = L(quadro + "022" + "001" + modulo) - L(quadro + "023" + "001" + modulo) - L(quadro + "024" + "004" + modulo);
                                        //IKP22-1 - IKP23-1 - IKP24-4 

        inserisciCampo(codice,calcolato); 
        if (L(codice) != calcolato) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
        }
          
       
        codice = quadro + "025" + "001" + modulo; //IKP25-1
        calcolato = L(quadro + "025" + "002" + modulo);
        // As with 21-1, 25-1 may be at most 25-2 and is checked only when the field exists.
        if (doc.esisteCampo(codice) && L(codice) > calcolato) {
        DIA(Costanti.CONFERMA, "4611", codice, S(codice), calcolato);
        }
    }
    
    @Override
    protected void liquidaCongruenza (int rc) {
    	
    	int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
        // IR module numbers are counted separately because the IR sheet can have a different
        // module count from this sheet.
        int maxModuliIR = doc.dich.maxModuliDaQuadro("IR");
        
    	boolean presenzaFunzionari = I(quadro + "000" + "003" + "00000001") != 0;
        String codice = quadro + "000" + "004";
        String modulo = "";
        Vector<String> funzionariIR = new Vector<String>();
        
        // controllo congruenza dati quadro IK con quadro IR (se sono stati dichiarati più funzionari)
        if (presenzaFunzionari) {
            for (int i = 2; i < maxModuliIR + 1 ; i++) {
                modulo = Util.formNum(8, i);
                // Field IR042001 of IR modules 2 onward supplies the identifiers, and blank ones
                // are skipped.
                String cfFunzionario = S("IR042001" + modulo);
                if (cfFunzionario.trim().length() != 0) {
                    funzionariIR.addElement(cfFunzionario);
                }
            }
           
        for (int j = 2; j < maxModuli + 1; j++) {
                modulo = Util.formNum(8, j);
                String cfFunzionario = S( codice+ modulo);
                // The match uses String equality on the untrimmed value, so a blank IK identifier
                // never matches the collected list.
                if (!funzionariIR.contains(cfFunzionario)) {
                    // A CONFERMA level is raised to BLOCCANTE_NO_BP, and any other level is passed
                    // through unchanged.
                    int newRc = rc==Costanti.CONFERMA?Costanti.BLOCCANTE_NO_BP:rc;  
                    DIA(newRc, "4610", codice + modulo , cfFunzionario); 
                    //il nuovo livello di rc x la DIA è BLOCCANTE_NO_BP se il programma è in chiamata di conferma
                    //altrimenti mantiene il rc ricevuto dalla liquidaComponente
                } 
            }    
        }
        
        codice = quadro + "011"+ "001"+ "00000001"; //IKP11-1
        // Row 11 column 1 of module 1 must equal evalRecuperoDeduzioni; a difference raises 4612
        // at the level received.
        long calcolato= evalRecuperoDeduzioni();
        if (L(codice) != calcolato){
        	DIA(rc, "4612", codice, S(codice), calcolato);                          	
        }
    }

    @Override
    public long evalProduzioneNegativa() {
        long retValue = 0L;

        // IK21-2 se negativo
        long valoreProduzione = L(quadro + "021" + "002" + "00000001");
        // Only module 1 is read. For example, 21-2 = -300 and 25-2 = 500 give -300 here.
        retValue = (valoreProduzione < 0) ? valoreProduzione : 0L;

        // IK25-2 se negativo
        valoreProduzione = L(quadro + "025" + "002" + "00000001");
        if (valoreProduzione < 0) {
            retValue += valoreProduzione;
        }
        
        return retValue;
    }
    
    @Override
    public long evalProduzioneNetta() {
        long retValue = 0L;

        // IK21-2 se positivo
        long valoreProduzione = L(quadro + "021" + "002" + "00000001");
        // With the same values, 21-2 = -300 and 25-2 = 500 give 500 here; a zero row adds nothing
        // to either result.
        retValue = (valoreProduzione > 0) ? valoreProduzione : 0L;

        // IK25-2 se positivo
        valoreProduzione = L(quadro + "025" + "002" + "00000001");
        if (valoreProduzione > 0) {
            retValue += valoreProduzione;
        }
        
        return retValue;
    }

    @Override
    public long evalProduzioneGEIE() {
        // This sheet contributes nothing to either GEIE production amount.
        return 0L;
    }

    @Override
    public long evalProduzioneGEIENegativa() {
        return 0L;
    }

    
    @Override
    protected void ripulisciCalcolati() {
        
        int maxModuli;
        String modulo ="";
        boolean presenzaFunzionari = I(quadro + "000" + "003" + "00000001") != 0;
        
        if (presenzaFunzionari) {  
            // With the flag set, module 1 cells in rows 1-25 and columns 1-5 are zeroed, except
            // rows 11, 21 and 25. Only the listed cells of those three rows are reset afterwards,
            // so 11-1, 21-1 and 25-1 keep their values.
            for (int j = 1; j < 26; j++) {
                //controlliamo che i campi non sia uno dei campi calcolati sul primo modulo
                if (j != 11 && j != 21 && j != 25) {
                    for (int l = 1; l < 6; l++) {
                        String codiceCampo = quadro + Util.formNum(3, j) + Util.formNum(3, l) + "00000001";
                        inserisciCampo(codiceCampo, "0");
                    }
                }
            }

            // resetto anche i campi calcolati del primo modulo
            inserisciCampo(quadro + "011" + "002" + "00000001", "0");
            inserisciCampo(quadro + "011" + "003" + "00000001", "0");
            inserisciCampo(quadro + "021" + "002" + "00000001", "0");
            inserisciCampo(quadro + "025" + "002" + "00000001", "0");

            // The bound here comes from maxModuli(), not from maxModuliDaQuadro(quadro) as used
            // elsewhere in this class.
            maxModuli = doc.dich.maxModuli();
            for (int i = 2; i < maxModuli + 1; i++) {
               ripulisciCalcolati(i);
            }
        }else {   ripulisciCalcolati(1);   
        }
    }
    
    /**
     * The eight cells reset here are those that controllaSezioni writes for the given module.
     */
    protected void ripulisciCalcolati(int numModulo) {
        String modulo = Util.formNum(8, numModulo);
        inserisciCampo(quadro + "004" + "004" + modulo, "0");            
        inserisciCampo(quadro + "005" + "001" + modulo, "0");
        inserisciCampo(quadro + "011" + "003" + modulo, "0");
        inserisciCampo(quadro + "019" + "002" + modulo, "0");
        inserisciCampo(quadro + "020" + "005" + modulo, "0");
        inserisciCampo(quadro + "021" + "002" + modulo, "0");
        inserisciCampo(quadro + "024" + "004" + modulo, "0");
        inserisciCampo(quadro + "025" + "002" + modulo, "0");
    }
    
    /**
     * Takes module 1's cell at (riga, col), writes the expected sum into it, and then compares.
     * For example, riga 20 and col 3 use calcolati[19][2]; a mismatch raises 4666 at CONFERMA
     * level.
     */
    protected void verificaTotalePrimoModulo (int riga, int col, long[][] calcolati) {
        String codiceCampo = quadro + Util.formNum(3, riga) + Util.formNum(3, col) + "00000001";
        inserisciCampo(codiceCampo,calcolati[riga-1][col-1]); 
        if (L(codiceCampo) != calcolati[riga-1][col-1]) {
            DIA(Costanti.CONFERMA, "4666", codiceCampo, S(codiceCampo), calcolati[riga-1][col-1]);
        }
    }
    
}
