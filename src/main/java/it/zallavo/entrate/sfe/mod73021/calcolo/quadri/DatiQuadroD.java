package it.zallavo.entrate.sfe.mod73021.calcolo.quadri;

import it.zallavo.entrate.sfe.mod73020.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.AltriRedditi;

/** 
 *  <p>
 *  Questa classe raccoglie tutti i dati del quadro D e delle relative
 *  firme contenuti nel quadro D.
 *  </p>
 *
 */
public class DatiQuadroD extends DatiQuadro implements AltriRedditi { 

    /**
     *  <p>
     *  Unico costruttore per la classe DatiQuadroD.
     *  Mantiene i dati del quadro in una classe di tipo
     *  ContenutoDocumento.
     *  </p>
     *
     *  @param documento contenutoDocumento di cui fa parte il quadro D
     *  @param quadro quadro di documento rappresentato dalla classe  
     */
    public DatiQuadroD(ContenutoDocumento documento, String quadro) {
        super(documento, quadro);
    }

    /**
     *  <p>
     *  Informa sulla presenza nel quadro D di compensi per utilizzazione di natanti.
     *  </p>
     *
     *  @return true sse nel quadro viene esposto un reddito da natanti
     */
    public boolean presenzaNatanti() {
        // Modules are numbered from 1 and the loop includes the last one; with no modules the
        // method returns false.
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
        for(int indmod = 1; indmod <= numMaxMod; indmod++) {              
            // A type code of 4 in row 5, column 1 marks boat income; any single module with it is
            // enough.
            if(I(5, 1, indmod) == 4) 
                return true;
        }
        return false;
    }
    
    /**
     *  <p>
     *  Calcola i redditi ottenuti con l'utilizzazione di natanti.
     *  </p>
     *
     *  @return il valore intero disponibile con le informazioni del quadro D
     */
    public long calcolaRedditiNatanti() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);           
        long retValue = 0;
        long diff = 0;
        
        for(int indmod = 1; indmod <= numMaxMod; indmod++) {              
            if(I(5, 1, indmod) == 4) {
                // Column 2 minus column 3 of row 5; a negative difference in one module adds
                // nothing and never reduces the total from other modules. Example: 1000 and 300
                // add 700, while 200 and 500 add 0.
                diff = L(5, 2, indmod) - L(5, 3, indmod);
                if(diff > 0) retValue += diff;
            }       
        }

    // The sum is already a long, so the rounding leaves the value unchanged.
    return Math.round(retValue);
    }
    
    /** 
     *  <p>
     *  Calcola il totale della cedolare secca sulle locazioni (tipo 10 del rigo 4)
     *  per le quali è presente la colonna 2 del rigo 4.
     *  </p>
     *
     *  @return il valore intero disponibile con le informazioni del quadro D
     */  
    public long calcolaTotaleCedolare() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);           
        long retValue = 0;
        for(int indmod = 1; indmod <= numMaxMod; indmod++) {
            // Only type 10 rows that also have column 2 present are counted;
            // calcTotaleAltriRedditi counts type 10 only when column 2 is absent, so each row
            // falls on exactly one side.
            if(I(4, 3, indmod) == 10 && documento.esisteCampo(Codice.crea(quadro, 4, 2, indmod)))
                retValue += L(4, 4, indmod);
        }
        return retValue;   
    }

    /**
     *  <p>
     *  Calcola la somma dei redditi campione attribuiti al contribuente.
     *  </p>
     *
     *  @return la somma calcolata
     */
    public long calcolaRedditoMinCampione() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
        long retValue = 0;
        for(int indmod = 1; indmod <= numMaxMod; indmod++) {
            // The three checks are independent, so one module can add up to three amounts.
            if (I(3, 0, indmod) == 5)
                retValue += L(3, 2, indmod);    
            if (I(4, 3, indmod) == 11)
                retValue += L(4, 4, indmod);    
            if (I(5, 0, indmod) == 5)
                retValue += L(5, 2, indmod);
        }  
        return retValue;     
    }
    
    /**
     *  <p>
     *  Calcola la somma dei redditi di base
     *  al comparto redditi della sezione I del prospetto B.
     *  </p>
     * 
     *  @return la somma calcolata
     */
    public long calcolaRedditoMaxCampione() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
        long retValue = 0;
        for(int indmod = 1; indmod <= numMaxMod; indmod++) { 
            // Column 2 of rows 1 to 5 is added unconditionally, whatever the row type.
            for(int j = 1; j < 6; j++) {
                retValue += L(j, 2, indmod);
            }
            for(int j = 6; j <= 7; j++) {
                // Rows 6 and 7 add column 4 only when column 2 holds 1.
                if(I(j, 2, indmod) == 1) {
                    retValue += L(j, 4, indmod);
                }
            }
        }
        return retValue;
    }

    /**
     *  <p>
     *  Calcola la somma degli altri redditi che possono godere di detrazioni oltre
     *  al reddito lavoro dipendente e agli assimilati.
     *  </p>
     *
     *  @return la somma calcolata
     */
    public long calcolaImportoAgevolabileAltriRedditiConDetr() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
        long retValue = 0;
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            if (I(3, 0, indmod) == 5) {
                retValue += L(3, 2, indmod);
            }
            // Row 5 is excluded when it is boat income (type 4), unlike calcolaRedditoMinCampione,
            // which also adds it.
            if (I(5, 0, indmod) == 5 && I(5, 1, indmod) != 4) {
                retValue += L(5, 2, indmod);
            }
        }
        return retValue;  
     }
    
    /**
     *  <p>
     *  Informa sulla presenza nel quadro D di compensi derivanti solo dall'utilizzazione 
     *  di natanti.
     *  </p>
     *
     *  @return true sse sono stati esposti solo redditi da natanti
     */
    public boolean presenzaSoloNatanti() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
         // Returns true when there are no modules, and false as soon as any module has a row 5
         // type other than 4.
         for (int indmod = 1; indmod <= numMaxMod; indmod++) {              
             if (I(5, 1, indmod) != 4)
                 return false;    
        }   
        return true;
    }

    /**
     *  <p>
     *  Informa sulla presenza nel prospetto di redditi da locazioni brevi.
     *  </p>
     *
     *  @return true sse è presente tale tipo di reddito
     */
    public boolean presenzaLocazioniBrevi() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
         for(int indmod = 1; indmod <= numMaxMod; indmod++) {
             if(I(4, 3, indmod) == 10)
                 return true;    
        }  
        return false;
    }
    
    /**
     *  <p>
     *  Effettua un controllo sulla presenza nel prospetto di compensi derivanti solo dall'
     *  esercizio di attività sportive non imponibili.
     *  </p>
     *
     *  @return true sse sono stati esposti solo redditi da attività sportiva
     *  e per essi non si è pervenuti alla determinazione di un reddito
     */
    public boolean presenzaSoloSportiviNoImponibili() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro); 
        boolean AltriRedditiD4 = false;
        DatiAttivitaSportive das = new DatiAttivitaSportive (this.documento);
        // The sports compensation total is compared with a fixed threshold of 28158, inclusive.
        boolean sportiviNoImponibili = das.calcTotaleCompensi(quadro) <= 28158;
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {              
            // Types 7 and 11, and rows with column 4 at zero or less, do not count as other
            // income.
            if (I(4, 3, indmod) != 7  && I(4, 3, indmod) != 11 && I(4, 4, indmod) > 0)
                AltriRedditiD4 = true;    
        }
        return sportiviNoImponibili && !AltriRedditiD4;
    }
    
    /**
     *  <p>
     *  Controlla l'integrale presenza di introiti relativi all'attività di locazione
     *  tassati con cedolare secca.
     *  </p>
     *
     *  @return true sse sono stati esposti solo redditi da locazione tassati con cedolare secca
     */
    public boolean presenzaSoloLocazioniCedolare() {
        int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);               
        boolean AltriRedditiD4 = false;
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {              
            // A single module that is not type 10, or whose column 2 is zero, makes the result
            // false; with no modules it returns true.
            if (I(4, 3, indmod) != 10  || I(4, 2, indmod) == 0)
                AltriRedditiD4 = true;    
        }
        return !AltriRedditiD4;
    }
    
    /**
     *  <p>
     *  Calcolo della somma degli altri redditi quali somme lavoro, 
     *  lavoro autonomo occasionale e mobiliare.
     *  </p>
     *  <p>
     *  I calcoli principali riguardano le righe 3, 4 e 5
     *  </p>
     *  <p>
     *  Per il rigo 4 attenzione al tipo di reddito
     *  ed allo stato di cedolare secca per locazioni brevi
     *  </p>
     *  Righe 6 e 7 limitatamente al calcolo della cedolare secca
     *  <p>
     *  Nota Bene: per la riga 4 i tipi 1, 2 e 3 sono considerati non plurifamiliari
     *  </p>
     *
     *  @param eta età del contribuente
     *  @return il reddito degli altri redditi in unità di euro
     */
    public long calcTotaleAltriRedditi(int eta) {
        int numMaxMod = 0;
        double comodo = 0;
        // The taxable sports compensation is the starting value, and row amounts are added to it.
        double retValue = new DatiAttivitaSportive(this.documento).calcCompensiImponibile(quadro);
        
        numMaxMod = documento.getMaxModulo(this.quadro);
        
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            for (int indriga = 1; indriga <= 7; indriga++) {                
                // Read before the row branches; row 4 then reads its type and amount again from
                // columns 3 and 4.
                int tipoReddito = I(indriga, 1, indmod);
                float redditoOpzione = F(indriga, 2, indmod);

                if (indriga == 1 || indriga == 2) {
                    retValue += redditoOpzione;
                } else if (indriga == 3) {              // altri redditi (casuale, amministratore, lavoro per causa di morte)
                    if (tipoReddito == 1) {
                        // Type 1 counts 60% below age 35 and 75% from 35 on. Example: 1000 counts
                        // as 600 at age 30 and 750 at age 40.
                        if (eta < 35)
                            retValue += redditoOpzione * 0.60f;
                        else
                            retValue += redditoOpzione * 0.75f;
                    }
                    else if (tipoReddito == 2) {
                            // Type 2 counts 85%; every other type counts in full.
                            retValue += redditoOpzione * 0.85f;
                    }
                    else {
                            retValue += redditoOpzione; 
                    }
                } else if (indriga == 4) {
                    tipoReddito = I(indriga, 3, indmod);
                    redditoOpzione = F(indriga, 4, indmod);
                    //                                                      Nota Bene: per i tipi 1, 2 e 3 non considero il plurifamiliare
                    if (tipoReddito == 1 || tipoReddito == 2 || tipoReddito == 3) {           // 1,2,3: usufrutto/uso
                        // The column 5 deduction is capped at the row amount, so a row never goes
                        // negative. Example: 500 - 800 gives 0.
                        comodo = redditoOpzione - F(indriga, 5, indmod);
                        if (comodo < 0) comodo = 0;
                        retValue += comodo;
                    } 
                    else if (tipoReddito == 4 || tipoReddito == 5 || tipoReddito == 6 || tipoReddito == 9) {// assegnazione beni e lavoro autonomo occasionale
                        retValue += redditoOpzione;
                    }
                    else if (tipoReddito == 10) {                // locazione: solo in assenza della colonna 2 (opzione)
                        // Type 10 counts here only when column 2 is absent, the complement of
                        // calcolaTotaleCedolare.
                        if (!documento.esisteCampo(Codice.crea(quadro, indriga, 2, indmod))) {
                        comodo = redditoOpzione - F(indriga, 5, indmod);
                        if (comodo < 0) comodo = 0;
                        retValue += comodo;
                        }
                    }
                } else if (indriga == 5) {
                    // This branch reads column 3, unlike row 4, which reads column 5.
                    comodo = redditoOpzione - F(indriga, 3, indmod);
                    if (comodo < 0) comodo = 0;
                    if (tipoReddito != 4) // solo non natanti
                        retValue += comodo;
                } else if (indriga == 6) {
                    // In rows 6 and 7 column 2 is used as a flag; only a value of exactly 1 adds
                    // column 4.
                    if (tipoReddito == 10 && redditoOpzione == 1) {
                        retValue += F(indriga, 4, indmod);
                    }
                } else if (indriga == 7) {
                    if (redditoOpzione == 1) {
                        retValue += F(indriga, 4, indmod);
                    }
                }
            }
        }
        // Accumulated as double from float products and rounded half up once at the end.
        return Math.round(retValue);
    }

    /** 
     *  <p>
     *  Calcolo della somma dei redditi di lavoro assimilato (ovvero la somma dei redditi campione di quadro D 
     *  e importi agevolabili con detrazioni) 
     *  </p>
     *
     *  @param eta età del contribuente
     */
    public long calcTotaleAltriRedditiCampioneConDetr(int eta) {
        int numMaxMod = 0;
        double comodo = 0;
        double retValue = 0;

        numMaxMod = documento.getMaxModulo(this.quadro);
        
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            // somma redditi campione di quadro D
            int tipoReddito = I(3, 1, indmod);
            float redditoOpzione = F(3, 2, indmod);
            int altriDati = I(3, 0, indmod);
            // Only modules with a value of 5 in column 0 count, with the same age percentages as
            // calcTotaleAltriRedditi.
            if (altriDati == 5) {   // solo redditi campione
                if (tipoReddito == 1) {     // amministratori
                    if (eta < 35)
                        retValue += redditoOpzione * 0.60f;
                    else
                        retValue += redditoOpzione * 0.75f;
                }
                else if (tipoReddito == 2) { // lavoro per causa di morte
                        retValue += redditoOpzione * 0.85f;
                }
                else { // altri
                        retValue += redditoOpzione; 
                }
                
            }
            // somma redditi campione di tipo mobiliare            
            tipoReddito = I(5, 1, indmod);
            redditoOpzione = F(5, 2, indmod);
            altriDati = I(5, 0, indmod);
            if (altriDati == 5) {
                comodo = redditoOpzione - F(5, 3, indmod);
                if (comodo < 0) comodo = 0;
                // Boat income (type 4) is left out, as in row 5 of calcTotaleAltriRedditi.
                if (tipoReddito != 4) { // solo non natanti
                    retValue += comodo;
                }
            }
        }
    return Math.round(retValue);
    }
    
}
