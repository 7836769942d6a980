/*
 * Checks and totals instalment rows of a section, visiting every module from 1 to getNumMaxMod()
 * and every row from primaRiga to ultimaRiga that esisteQuadroRigaModello reports as present.
 * liquidaComponente runs the checks first and then the instalment sum. Both passes call
 * impostaCampi to load the current row's five field keys into shared fields, so each per-row step
 * relies on that call having been made for the same row.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RisparmioEnergetico extends Sezione {
    /**
     * These fields hold full keys built from quadro, row, column and module, not the field values,
     * and impostaCampi overwrites them for each row.
     */
    private String tipoIntervento;
    private String anno;
    private String rate;
    private String numeroRata;
    private String spesaTotale;
    
    public RisparmioEnergetico(Trace d,ContenutoDocumento doc,String quadro,long maxModuli,int primaRiga,int ultimaRiga){
        super(d,doc,quadro,maxModuli,primaRiga,ultimaRiga);
    }
    
    public RisparmioEnergetico(Trace d,ContenutoDocumento doc,String quadro,long maxModuli,int primaRiga,int ultimaRiga,int totImportoRata){
        super(d,doc,quadro,maxModuli,primaRiga,ultimaRiga);
    }
    
    protected void liquidaComponente() {
        controllaRisparmioEnergetico();
        calcolaImportoRata();
    }
    
    public void controllaRisparmioEnergetico(){
        String mioModello="";
        String miaRiga="";
        // Module and row numbers are formatted with Util.formNum to widths 8 and 3 and joined as
        // quadro+row+module, which is the key that decides whether a row is processed.
        for(int indmod=1;indmod<=getNumMaxMod();indmod++){
            mioModello=Util.formNum(8,indmod);
            for(int indriga=primaRiga;indriga<=ultimaRiga;indriga++){
                miaRiga=Util.formNum(3,indriga);
                if(doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))
                    controllaRiga(quadro,miaRiga,mioModello);
            }
        }
    }
    
    private void controllaRiga(String quadro,String riga,String mod){
        // impostaCampi must come first so the checks below read this row's keys. Each missing
        // field raises 1016 on its own key, at level 16 except spesaTotale, which uses CONFERMA.
        impostaCampi(quadro,riga,mod);
        
        //deve esserci il tipo di spesa
        if(L(tipoIntervento)==0){
            DIA(16,"1016",tipoIntervento,"","");
        }
        //deve esserci l'anno
        if(L(anno)==0){
            DIA(16,"1016",anno,"","");
        }
        //deve esserci il numero rate
        if(L(rate)==0){
            DIA(16,"1016",rate,"","");
        }
        //deve esserci il numero della rata
        if(L(numeroRata)==0){
            DIA(16,"1016",numeroRata,"","");
        }
        //deve esserci la spesa totale
        if(L(spesaTotale)==0){
            DIA(d.getInf().CONFERMA,"1016",spesaTotale,"","");
        }                
        
        //non deve essere superata la spesa totale massima
        int limiteSpesaTotale=calcolaLimite(tipoIntervento);
        // Together these three checks raise 1027 for any type from 1 to 4 whose spesaTotale
        // exceeds that type's limit, and other types are never checked.
        if(L(tipoIntervento)==1&&L(spesaTotale)>limiteSpesaTotale){
            DIA(16,"1027",spesaTotale,"","");
        }
        if((L(tipoIntervento)==2||L(tipoIntervento)==3)&&L(spesaTotale)>limiteSpesaTotale){
            DIA(16,"1027",spesaTotale,"","");
        }
        if(L(tipoIntervento)==4&&L(spesaTotale)>limiteSpesaTotale){
            DIA(16,"1027",spesaTotale,"","");
        }
        
        //il numero di rate non può essere minore di 3 e maggiore di 10
        if(L(anno)==2008&&(L(rate)<3||L(rate)>10)){
            // For year 2008, rate must be between 3 and 10 and numeroRata must be 1. For year
            // 2007, rate must be exactly 3 and numeroRata must be 2. Other years skip these
            // checks.
            DIA(d.getInf().CONFERMA,"1012",rate,"","");
        }
        //il numero di rate deve essere 3 
        if(L(anno)==2007&&L(rate)!=3){
            DIA(d.getInf().CONFERMA,"1012",rate,"","");
        }
        //se ho dichiarato la prima rata, il numero della rata deve essere 1
        if(L(anno)==2008&&L(numeroRata)!=1){
            DIA(d.getInf().CONFERMA,"1012",numeroRata,"","");
        }
        if(L(anno)==2007&&L(numeroRata)!=2){
            DIA(d.getInf().CONFERMA,"1012",numeroRata,"","");
        }
        //il numero totale delle rate non puo essere minore del numero della rata
        if(L(rate)<L(numeroRata)){
            DIA(d.getInf().WARNING_CONTROLLI,"1012",rate,"","");
        }
    }

    /**
     * Type 1 maps to 181818, types 2 and 3 to 109091 and type 4 to 54545, and any other value,
     * including a missing type, gives 0. The value read comes from the tipoIntervento field set by
     * impostaCampi, not from the parameter.
     */
    private int calcolaLimite(String tipoIntervento2) {
        if(L(tipoIntervento)==1)
            return 181818;
        else if(L(tipoIntervento)==2||L(tipoIntervento)==3)
            return 109091;
        else if(L(tipoIntervento)==4)
            return 54545;
        return 0;
    }
    
    private void impostaCampi(String quadro,String riga,String mod){
        // For RP the instalment count and number are in columns 005 and 006, while other quadri
        // use 004 and 005. Type, year and total use 001, 002 and 007 in both cases.
        if (quadro.equals("RP")) {
            tipoIntervento=quadro+riga+"001"+mod;
            anno=quadro+riga+"002"+mod;
            rate=quadro+riga+"005"+mod;
            numeroRata=quadro+riga+"006"+mod;
            spesaTotale=quadro+riga+"007"+mod;
        }else{
            tipoIntervento=quadro+riga+"001"+mod;
            anno=quadro+riga+"002"+mod;
            rate=quadro+riga+"004"+mod;
            numeroRata=quadro+riga+"005"+mod;
            spesaTotale=quadro+riga+"007"+mod;
        }
    }
    
    /**
     * The float quotas of all present rows are added first and only the total is rounded, so
     * fractions from several rows combine before rounding.
     */
    public int calcolaImportoRata(){
        float importo=0;
        String mioModello="";
        String miaRiga="";
        for(int indmod=1;indmod<=getNumMaxMod();indmod++){
            mioModello=Util.formNum(8,indmod);
            for(int indriga=primaRiga;indriga<=ultimaRiga;indriga++){
                miaRiga=Util.formNum(3,indriga);
                if(doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))
                    importo+=liquidaRiga(quadro,miaRiga,mioModello);
            }
        }
        return Math.round(importo);
    }

    /**
     * ritorna la quota di spesa per ogni anno
     * @param quadro
     * @param miaRiga
     * @param mioModello
     * @return la quota di spesa della rata
     */
    private float liquidaRiga(String quadro,String miaRiga,String mioModello) {
        impostaCampi(quadro,miaRiga,mioModello);
        int limiteSpesaTotale=calcolaLimite(tipoIntervento);
        // A zero instalment count returns 0 instead of dividing. Otherwise the total is capped at
        // the type's limit and split, so type 2 with total 150000 and 5 instalments gives 109091/5
        // = 21818.2. An unrecognised type has limit 0, so any positive total yields 0.
        if(L(rate)==0)
            return 0;
        else
            return ((float)(L(spesaTotale)>limiteSpesaTotale?limiteSpesaTotale:L(spesaTotale))/L(rate));
    }
}
