package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Classe che calcola le detrazioni per lavoro.
 *
 */
public class DetrazioniLavoro extends Sezione {
    /**
     * Income in euros that selects the band in every calcola method; above 55000 all bands fall
     * through and the deductions stay 0.
     */
    private long redditoDiRiferimento =0;  
    private String quadroC;
    private int prima_riga_sezI;
    private int ultima_riga_sezI;
    private int prima_riga_sezII;
    private int ultima_riga_sezII;
    private String data_nascita; 
    boolean LSUconcorre      = false;
    boolean detrazione_altri_redditi = false;
    
    boolean pensione         = false;
    boolean dipendente       = false;
    boolean soloLSU          = false;
    boolean lavoroDeterminato= false;
    boolean assegniConiuge   = false;
    /**
     * Stays true only when the 14-argument constructor is called directly; the 13-argument one
     * resets it after delegating, which switches the day-row offset to 3, splits row 3 into two
     * columns and enables the blocking checks.
     */
    boolean is730 			 = true;
    boolean esisteSezI       = false;
    boolean esisteSezII      = false;
    /**
     * Colonna del quadro cui si riferiscono le scritture
     */
    String colonna ;

    public DetrazioniLavoro(Trace d,ContenutoDocumento doc,String quadro,
            int primaRiga,long _redditoDiRiferimento,String _quadroC,
            int _prima_riga_sezI,int _ultima_riga_sezI,int _prima_riga_sezII,
            int _ultima_riga_sezII,String _data_nascita,
            boolean _LSUconcorre,boolean _detrazione_altri_redditi) {
        // Delegates with column 1 and only then clears is730, because the delegated constructor
        // leaves the field at its default true.
        this(d,doc,quadro,primaRiga,_redditoDiRiferimento,_quadroC,
                _prima_riga_sezI,_ultima_riga_sezI,_prima_riga_sezII,
                _ultima_riga_sezII,_data_nascita,_LSUconcorre,
                _detrazione_altri_redditi, 1);
        is730 = false;
    }
 
    public DetrazioniLavoro(Trace d,ContenutoDocumento doc,String quadro,
            int primaRiga,long _redditoDiRiferimento,String _quadroC,
            int _prima_riga_sezI,int _ultima_riga_sezI,int _prima_riga_sezII,
            int _ultima_riga_sezII,String _data_nascita,
            boolean _LSUconcorre,boolean _detrazione_altri_redditi, int _colonna ) {  
        super(d,doc,quadro);
        this.primaRiga=primaRiga; 
        this.redditoDiRiferimento=_redditoDiRiferimento; 
        this.quadroC=_quadroC;
        this.prima_riga_sezI=_prima_riga_sezI;
        this.ultima_riga_sezI=_ultima_riga_sezI;
        this.prima_riga_sezII=_prima_riga_sezII;
        this.ultima_riga_sezII=_ultima_riga_sezII;
        this.LSUconcorre=_LSUconcorre;
        this.data_nascita=_data_nascita;
        this.detrazione_altri_redditi = _detrazione_altri_redditi;
        // Formatted to three digits so that it fits the column slot of the field codes built in
        // liquidaComponente.
        colonna= Util.formNum(3,_colonna);
    }

    protected void liquidaComponente() {

        int casellaConiuge= 0;

        // Must run before the calcola methods, which read pensione, dipendente, soloLSU,
        // lavoroDeterminato and assegniConiuge.
        impostaVariabiliQuadroC();

        // determina le detrazioni d'imposta per lavoro dipendente e da pensione

        long[] detrazione_lavoro_dipendente = calcolaDetrazioneLavoroDipendente();
        long[] detrazione_pensione = calcolaDetrazionePensione();

        // Element 0 of each pair is the day-proportioned amount and element 1 is the minimum. If
        // the larger minimum beats the sum of the proportioned amounts, only the type with that
        // minimum keeps it, with ties going to employment. For example, {400,690} and {200,690}
        // give 690 > 600, so employment gets 690 and pension 0. With {500,690} and {300,0} the sum
        // 800 wins and both proportioned amounts are kept.
        long detrazione_minima_piu_favorevole = Math.max(detrazione_lavoro_dipendente[1],detrazione_pensione[1]);
        long detrazione_rapportata_giorni = detrazione_lavoro_dipendente[0] + detrazione_pensione[0];

        long detrazioneLavoroDipendente = 0;
        long detrazionePensione = 0;

        if(detrazione_minima_piu_favorevole > detrazione_rapportata_giorni){
            if(detrazione_lavoro_dipendente[1] >= detrazione_pensione[1]) detrazioneLavoroDipendente = detrazione_lavoro_dipendente[1];
            else detrazionePensione = detrazione_pensione[1];
        }
        else {
            detrazioneLavoroDipendente = detrazione_lavoro_dipendente[0];
            detrazionePensione = detrazione_pensione[0];
        }

        long detrazionelavDipPens = detrazioneLavoroDipendente + detrazionePensione;

        // determina le detrazioni d'imposta per gli assegni del coniuge e per i redditi assimilati
        long detrazione_redditi_assimilati = calcolaDetrazioneAltriRedditi();
        long detrazione_assegni_coniuge = calcolaDetrazioneAssegniConiuge();

        // se le detrazioni da lavoro sono prevalenti azzera le altre
        if(detrazionelavDipPens >= detrazione_redditi_assimilati
                && detrazionelavDipPens >= detrazione_assegni_coniuge ) {
            detrazione_redditi_assimilati = 0;
            detrazione_assegni_coniuge = 0;
        }

        // se le detrazioni da redditi assimilati sono prevalenti azzera le altre
        if(detrazione_redditi_assimilati > detrazionelavDipPens
                && detrazione_redditi_assimilati >= detrazione_assegni_coniuge ) {
            detrazioneLavoroDipendente = 0;
            detrazionePensione = 0;
            detrazione_assegni_coniuge = 0;
        }

        // se le detrazioni da assegni di coniuge sono prevalenti azzera le altre
        if(detrazione_assegni_coniuge > detrazionelavDipPens
                && detrazione_assegni_coniuge > detrazione_redditi_assimilati ) {
            detrazioneLavoroDipendente = 0;
            detrazionePensione = 0;
            detrazione_redditi_assimilati = 0;
            // Only a prevailing spouse deduction sets the flag written to row 3, column 001.
            casellaConiuge= 1;
        }

        int tolleranza = 1;

        // Rigo 1

        String codice=quadro+Util.formNum(3,primaRiga)+colonna+"00000001";
        long calcolato = detrazioneLavoroDipendente;
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);

        if(!is730 && L(codice)>0 && !esisteSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP,"4224",codice,S(codice));  

        // Rigo 2

        codice=quadro+Util.formNum(3,primaRiga+1)+colonna+"00000001";
        calcolato = detrazionePensione;
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,tolleranza);      

        if(!is730 && L(codice)>0 && !esisteSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP,"4224",codice,S(codice));   

        // Rigo 3

        if(!is730){
            codice = quadro + Util.formNum(3,primaRiga+2) + "001" + "00000001";
            calcolato = casellaConiuge;
            inserisciCampo(codice,calcolato);
            int rcAppo = d.getInf().CONFERMA;
            // The flag mismatch is escalated to blocking when section II of quadroC has no rows in
            // any module.
            if (!esisteSezII) rcAppo=d.getInf().BLOCCANTE_NO_BP;
            if (L(codice)!= calcolato)
                DIA(rcAppo, "1019", codice, S(codice), calcolato);

            codice = quadro + Util.formNum(3,primaRiga+2) + "002" + "00000001";
        }
        else
            codice=quadro+Util.formNum(3,primaRiga+2)+colonna+"00000001";
        
        // At most one of the two addends is nonzero after the prevalence step.
        calcolato = detrazione_redditi_assimilati + detrazione_assegni_coniuge;
        inserisciCampo(codice,calcolato);
        int rcAppo = d.getInf().CONFERMA;
        // The amount check becomes blocking outside 730 mode when the other-income deduction is
        // not enabled.
        if (!is730 && !detrazione_altri_redditi) rcAppo=d.getInf().BLOCCANTE_NO_BP;
        controllaMoltiplicazione(codice, calcolato, rcAppo, tolleranza);
    }

    /**
     * Elabora e controlla il calcolo per le detrazioni d'imposta relative a redditi di lavoro dipendente
     * @return il vettore con le detrazioni d'imposta in euro per lavoro dipendente
     */
    private long[] calcolaDetrazioneLavoroDipendente(){  

        // The day count sits delta rows after the last row of section I, in column 001 and module
        // 1, so it is one row later in 730 mode and three rows later otherwise.
        int delta =1;
        if(!is730) delta=3;
        String codice_actual = quadroC + Util.formNum(3,ultima_riga_sezI+delta) + "001" + "00000001";
        int giorni= I(codice_actual); 

        // A missing employment row or zero days yields {0,0}, and so does a declaration whose only
        // employment rows are LSU when LSU does not concur.
        if(!dipendente || giorni==0) return new long[2]; 

        if(soloLSU==true && !LSUconcorre) return new long[2]; 

        float quoziente = 0;
        long[] detrazione = new long[2];

        if(redditoDiRiferimento<=8000){                   
            // Full amount 1840 is scaled by days/365, so 182 days gives round(917.48) = 917. The
            // minimum is set only in this band.
            detrazione[0] = Math.round(1840*((float)giorni/365));            
            if(lavoroDeterminato)
                detrazione[1] = 1380;
            else
                detrazione[1] = 690;
        }
        else if(redditoDiRiferimento<=15000){
            quoziente = (float)(15000-redditoDiRiferimento) / 7000;
            // Truncates the quotient to four decimals. For R = 11500 it is 3500/7000 = 0.5, which
            // gives 1338 + 251 = 1589 for 365 days.
            quoziente = (float)((Math.floor(quoziente*10000))/10000);                       
            detrazione[0] = Math.round((1338+502*quoziente)* ((float)giorni/365));            
        }
        else if(redditoDiRiferimento<=55000){
            float [] redRif = {0,23000,24000,25000,26000,27700,28000,0};
            float [] maggio = {0,0,10,20,30,40,25,0};
            // The bonus is looked up by Util.restituisciValoreIntervallo from the parallel bound
            // and amount arrays. It is added after proration, so it is not scaled by days; for R =
            // 35000 the result is 669·days/365 plus the bonus.
            float maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento,redRif,maggio);
            quoziente = (float)(55000-redditoDiRiferimento) / 40000;
            quoziente = (float)((Math.floor(quoziente*10000))/10000);
            detrazione[0] = Math.round(1338*quoziente*((float)giorni/365) + maggiorazione);        
        }
        return detrazione;
    }

    /**
     * Controlla la presenza di almeno un reddito da lavoro dipendente o assimilati,
     * un reddito da pensione, un reddito da LSU
     */
    private void impostaVariabiliQuadroC() {

        // Flags are only ever set to true here, so each one reflects whether any row in any module
        // matched.
        long lavSoc = 0; // totale somme di cui alla colonna 3

        boolean soloLavoroDipendente=false;
        for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadroC);indmod++){

            String modello=Util.formNum(8,indmod);

            for(int indriga = this.prima_riga_sezI; indriga<=this.ultima_riga_sezI;indriga++){
                String riga = Util.formNum(3,indriga);
                
                if (doc.dich.esisteQuadroRiga(quadroC,riga)) esisteSezI=true;
                
                // Column 001 codes the income type: 1 means pension, 2 means employment and 3
                // means LSU, which also counts as employment.
                if( L(quadroC+riga+"001"+modello) == 1 ) { 
                    pensione=true;
                }
                if( L(quadroC+riga+"001"+modello) == 2 ) { 
                    soloLavoroDipendente = true;
                    dipendente = true; 
                }
                if( L(quadroC+riga+"001"+modello) == 3 ) { 
                    soloLSU=true;
                    dipendente = true; 
                    lavSoc += L(quadroC+riga+"003"+modello);
                }
                // A value of 2 in column 002 marks fixed-term work, but an LSU row counts only
                // when LSU concurs.
                if( L(quadroC+riga+"002"+modello) == 2 && (L(quadroC+riga+"001"+modello)!=3 || LSUconcorre) ) { 
                    lavoroDeterminato = true;
                }
            }

            for(int indriga = this.prima_riga_sezII; indriga<=this.ultima_riga_sezII;indriga++){
                String riga = Util.formNum(3,indriga);
                
                if (doc.dich.esisteQuadroRigaModello(quadroC,riga,modello)) esisteSezII=true;
                if( L(quadroC+riga+"001"+modello) == 1 ) { 
                    assegniConiuge = true;
                }
            }

        }

        // soloLSU survives only if no row in any module was coded 1 or 2.
        if(pensione || soloLavoroDipendente ) soloLSU = false;

    }

    /**
     * Elabora e controlla il calcolo per la detrazione d'imposta relativa ad assegni del coniuge
     * @return la detrazione d'imposta in euro per assegni del coniuge
     */
    private long calcolaDetrazioneAssegniConiuge(){

        // Not prorated by days. The amount is 1725 up to 7500, tapers from 1725 down to 1255 up to
        // 15000, then from 1255 down to 0 at 55000.
        if(!assegniConiuge) return 0;    

        long detrazione = 0;
        float quoziente = 0;

        if(redditoDiRiferimento<=7500){
            detrazione = 1725;
        }
        else if(redditoDiRiferimento <= 15000){
            quoziente = (float)(15000-redditoDiRiferimento) / 7500;
            quoziente = (float)((Math.floor(quoziente*10000))/10000);
            detrazione = Math.round(1255+(float)470*quoziente);
        }
        else if(redditoDiRiferimento <= 55000){
            quoziente = (float)(55000-redditoDiRiferimento) / 40000;
            quoziente = (float)((Math.floor(quoziente*10000))/10000);
            detrazione = Math.round((float)1255*quoziente);
        }
        return detrazione;
    }

    /**
     * Elabora e controlla il calcolo per le detrazioni d'imposta relative a redditi di pensione
     * @return il vettore delle detrazioni d'imposta in euro per pensione
     */
    private long[] calcolaDetrazionePensione(){                   

        int delta = 1;
        if(!is730) delta=3;                                                                               
        String codice_actual = quadroC + Util.formNum(3,ultima_riga_sezI+delta) + "002" + "00000001";
        // Pension days are read from the same row as employment days, but in column 002.
        int giorni= I(codice_actual);

        int eta=0;

        // Dalla data di nascita, ricavo l'eta' solo se la data e' composta
        // da  8 caratteri
        if(data_nascita.length() == 8){
            String nato_anno = data_nascita.substring(4,8);
            eta=d.getInf().ANNO_RIFERIMENTO-Util.valoreInt(nato_anno);           
        }

        //eta esagerata
        if(eta>150) eta = 0;        

        //se non ci sono redditi di pensione non calcola nulla
        if(!pensione || giorni==0) return new long [2];

        float quoziente;
        long[] detrazione = new long[2];

        if(eta<75){
            if(redditoDiRiferimento<=7500){
                detrazione[0] = Math.round(1725*((float)giorni/365));
                detrazione[1] = 690;
            }
            else if(redditoDiRiferimento<=15000){
                // Example: R = 11250 gives 3750/7500 = 0.5, so 1255 + 235 = 1490 for 365 days.
                quoziente = (float)(15000-redditoDiRiferimento) / 7500;
                quoziente = (float)((Math.floor(quoziente*10000))/10000);
                detrazione[0] = Math.round((1255+470*quoziente)* ((float)giorni/365));                
            }
            else if(redditoDiRiferimento<=55000){
                quoziente = (float)(55000-redditoDiRiferimento) / 40000;
                quoziente = (float)(Math.floor(quoziente*10000))/10000;
                detrazione[0] = Math.round(1255*quoziente*((float)giorni/365));
            }
        }
        else{
            // From age 75 the bands use higher amounts (1783, 1297 + 486q, 1297q) and a minimum of
            // 713, with the first band ending at 7750.
            if(redditoDiRiferimento<=7750){
                detrazione[0] = Math.round(1783*((float)giorni/365));
                detrazione[1] = 713;
            }
            else if(redditoDiRiferimento<=15000){
                quoziente = (float)(15000-redditoDiRiferimento) / 7250;
                quoziente = (float)((Math.floor(quoziente*10000))/10000);
                detrazione[0] = Math.round((1297+486*quoziente)* ((float)giorni/365));                
            }
            else if(redditoDiRiferimento<=55000){
                quoziente = (float)(55000-redditoDiRiferimento) / 40000;
                quoziente = (float)((Math.floor(quoziente*10000))/10000);
                detrazione[0] = Math.round(1297*quoziente*((float)giorni/365));                                         
            }
        }

        return detrazione;
    }

    /**
     * Elabora e controlla la detrazione dovuta per la presenza di redditi assimilati a quelli di lavoro dipendente e di pensione
     * @return la detrazione spettante per altri redditi
     */
    private long calcolaDetrazioneAltriRedditi(){ 

        // Not prorated. A flat 1104 applies up to 4800, then a linear taper to 0 at 55000; for
        // example, R = 29900 gives 25100/50200 = 0.5 and so 552.
        if(!detrazione_altri_redditi) return 0;                

        float quoziente=0;
        long detrazione=0;

        if(redditoDiRiferimento<=4800){
            detrazione = 1104;
        }
        else if(redditoDiRiferimento<=55000){
            quoziente = (float)(55000-redditoDiRiferimento) / 50200;
            quoziente = (float)((Math.floor(quoziente*10000))/10000);
            detrazione = Math.round(1104*quoziente);
        }    

        return detrazione;    

    }
}
