/*
 * Validates one row and module of a section and computes its instalment amounts. The constructor
 * builds every field key once from the quadro, the formatted row and module numbers and fixed
 * column codes. liquidaComponente reads those keys through L and S and raises numbered diagnostics
 * through DIA, switching the blocking level to BLOCCANTE_NO_BP for quadro RP. The two
 * liquida_Ristrutturazione methods take quadro, row and module strings and rebuild the same keys
 * themselves, so they do not use the fields. liquidaComponente changes the fields eta and codice
 * as it runs.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class Ristrutturazione extends Riga {
    
    /**
     * This is the age passed to the constructor, 0 by default, and liquidaComponente raises it to
     * 80 for codice 1 or 3.
     */
    private int eta;
    private String anno;
    private String periodo2006;
    private String casella;
    private String codice;
    private String annoRideterminazione;
    private String rideterminazione;
    private String rate3;
    private String rate5;
    private String rate10;
    private String totaleImporto;
    private String nOrdine;
    
    
    public Ristrutturazione(Trace d,ContenutoDocumento doc,String quadro,int indriga,int indmod){
        this(d,doc,quadro,indriga,indmod,0);
    }
    
    public Ristrutturazione(Trace d,ContenutoDocumento doc,String quadro,int indriga,int indmod,int eta){
        super(d,doc,quadro,indriga,indmod);
        String riga=Util.formNum(3,nRiga);
        String mod=Util.formNum(8,nMod);
        this.eta=eta;
        anno=quadro+riga+"001"+mod;
        periodo2006=quadro+riga+"002"+mod;
        casella=quadro+riga+"004"+mod;
        codice=quadro+riga+"005"+mod;
        annoRideterminazione=quadro+riga+"006"+mod;
        rideterminazione=quadro+riga+"007"+mod;
        // The three instalment options share column 08 and are told apart by the A, B and C
        // prefixes.
        rate3=quadro+riga+"A08"+mod;
        rate5=quadro+riga+"B08"+mod;
        rate10=quadro+riga+"C08"+mod;
        // For RP the total amount is read from quadro MP with the same row, column and module.
        if(quadro.equals("RP"))
            totaleImporto="MP"+riga+"009"+mod;
        else
            totaleImporto=quadro+riga+"009"+mod;
        nOrdine=quadro+riga+"010"+mod;
    }
    
    protected void liquidaComponente() {
        int rcAppo=d.getInf().WARNING_CONTROLLI;
        int rcAppoBloK=16;
        if(quadro.equals("RP"))
            rcAppoBloK=d.getInf().BLOCCANTE_NO_BP;

        String codiceCampo="";
        
        /**controlli vari su anno*/
        if(L(anno)==0)
            DIA(rcAppoBloK,"1016",anno,"","");
        // periodo2006 is required for 2012, and for 2006 unless casella is 3. For 2013 it may only
        // be 0 or 4, and for 2006 with casella 3 and for all other years it must be empty.
        if(((L(anno)==2006&&L(casella)!=3)||L(anno)==2012)&&L(periodo2006)==0)
            DIA(d.getInf().CONFERMA,"1016",periodo2006,"","");
        if(L(anno)==2013&&L(periodo2006)!=0&&L(periodo2006)!=4)
            DIA(d.getInf().CONFERMA,"1594",periodo2006,"","");
        if(L(anno)==2006&&L(casella)==3&&L(periodo2006)!=0)
            DIA(d.getInf().CONFERMA,"1596",anno,"","");
        if(L(anno)!=2006&&L(anno)!=2012&&L(anno)!=2013&&L(periodo2006)!=0)
            DIA(d.getInf().CONFERMA,"1598",anno,"","");
        if(!Util.isData1minoreUgualeData2(S(anno), S(annoRideterminazione))){
            DIA(d.getInf().CONFERMA,"1597",annoRideterminazione,S(annoRideterminazione),"");
        }

        /**controlli vari su casella*/
        if(L(anno)>=2007 && L(casella)==3){
            DIA(d.getInf().CONFERMA,"1012",casella,S(casella),"");
        }

        /**controlli vari su codice*/
        if(L(codice)==1 && L(anno)==2013)
            DIA(d.getInf().CONFERMA,"1629",codice,S(codice),"");
        //riconoscimento dei casi ammessi con codice uguale a 2 
        boolean casoAmmesso=true;
        // Codice 2 passes only with eta of at least 80, rideterminazione 10, rate3 equal to 3, and
        // either annoRideterminazione 2009 with anno 2004-2008 or 2010 with anno 2005-2009. For
        // example, eta 82, 2010 and anno 2007 passes, while anno 2004 with 2010 raises 1606.
        if (L(codice)==2){
            if (eta<80){
                casoAmmesso=false;
            }
            if (L(annoRideterminazione)<2009 || L(annoRideterminazione)>2010){
                casoAmmesso=false;
            }
            if (L(annoRideterminazione)==2009 && (L(anno)<2004||L(anno)>2008)){
                casoAmmesso=false;
            }
            if (L(annoRideterminazione)==2010&& (L(anno)<2005||L(anno)>2009)){
                casoAmmesso=false;
            }
            if (L(rideterminazione)!=10){
                casoAmmesso=false;
            }
            if ((L(annoRideterminazione)==2010 && L(rate3)!=3)||
                    (L(annoRideterminazione)==2009 && L(rate3)!=3)){
                casoAmmesso=false;
            }
            if(!casoAmmesso){
                DIA(d.getInf().CONFERMA,"1606",codice,S(codice),"");
            }
            
            //riconoscimento caso ammesso con codice uguale a 3
        } else if(L(codice)==3){
            // Codice 3 needs annoRideterminazione 2009 or 2010, anno 2004-2009, rideterminazione
            // 10 and rate3 equal to 3, with no age test.
            if(L(annoRideterminazione)!=2009 && L(annoRideterminazione)!=2010){
                casoAmmesso=false;
            }
            if(L(anno)<2004 || L(anno)>2009){
                casoAmmesso=false;
            }
            if (L(rideterminazione)!=10){
                casoAmmesso=false;
            }
            if (L(rate3)!=3){
                casoAmmesso=false;
            }
            if(!casoAmmesso){
                DIA(d.getInf().CONFERMA,"1628",codice,S(codice),"");
            }

        } else if(L(codice)==4 && L(anno)==2013){
            DIA(d.getInf().CONFERMA,"1653",codice,S(codice),"");
        }
        
        /**controlli vari su annoRideterminazione*/
        if(L(annoRideterminazione)>0&&L(rideterminazione)==0){
            DIA(d.getInf().CONFERMA,"1600",annoRideterminazione,S(annoRideterminazione),"");
        }
        // With codice 0, 1 or 4, annoRideterminazione 2009 expects rate5 5, 2010 expects rate5 4,
        // and 2011 accepts either rate3 or rate5 equal to 3.
        if(L(codice)==0 || L(codice)==1 || L(codice)==4){

            if(L(annoRideterminazione)==2009&&L(rate5)!=5){
                DIA(d.getInf().CONFERMA,"1599",annoRideterminazione,S(annoRideterminazione),"");
            }
            if(L(annoRideterminazione)==2010&&L(rate5)!=4){
                DIA(d.getInf().CONFERMA,"1599",annoRideterminazione,S(annoRideterminazione),"");
            }
            if(L(annoRideterminazione)==2011&&(L(rate3)!=3 && L(rate5)!=3)){
                DIA(d.getInf().CONFERMA,"1599",annoRideterminazione,S(annoRideterminazione),"");
            }
        }
        /**controlli vari su rideterminazione*/
        casoAmmesso=false;
        // Here rate3 takes precedence over rate5 and rate10 is ignored. The option chosen further
        // down works differently and prefers rate10, then rate5, then rate3.
        long rate = 0; 
        if (L(rate3) > 0){              // il caso di rateizzazione a 3 rate
            rate = L(rate3);
        }else{
            rate = L(rate5);            //il caso di rateizzazione a 5 rate
        }
        // A non-zero rideterminazione is allowed only for spending before 2011 with one of these:
        // eta of 75 or over, codice 1 with instalment 3, 4 or 5, or codice 3 with instalment 3.
        if(L(anno)<2011 && 
                    (eta >=75 ||
                            (L(codice)==1 && ((rate==3)||(rate==4)||(rate==5))) ||
                            ((L(codice)==3)&&(rate==3)))){
            casoAmmesso=true;
        }
        if(L(rideterminazione)!=0 && !casoAmmesso){
            DIA(d.getInf().CONFERMA,"1607",rideterminazione,S(rideterminazione),"");
        }
        
        if(L(rideterminazione)== 5 && L(anno)<2010){
            DIA(d.getInf().WARNING_CONTROLLI,"1607",rideterminazione,S(rideterminazione),"");
        }
                
        // Filling more than one of rate3, rate5 and rate10 raises 1608 at the blocking level.
        if((L(rate3)>0&&L(rate5)>0)||
                (L(rate3)>0&&L(rate10)>0)||
                (L(rate5)>0&&L(rate10)>0)){
            DIA(rcAppoBloK,"1608",codice,"","");
        }
        
        // When no option is filled, 1609 is reported on a key that has three spaces in place of
        // the column.
        codiceCampo=quadro+Util.formNum(3,nRiga)+"   "+Util.formNum(8,nMod);
        if(L(rate3)==0&&L(rate5)==0&&L(rate10)==0)
            DIA(rcAppoBloK,"1609",codiceCampo,"","");
        
        
        /** controlli se 1593 */
        
        //determinazione del tipo di rateizzazione
        long opzioneRateizzazione=0;
        long rataCorrente=0;
        if(L(rate10)>0){
            opzioneRateizzazione=10;
            rataCorrente=L(rate10);
        }
        else if(L(rate5)>0){
            opzioneRateizzazione=5;
            rataCorrente=L(rate5);
        }
        else if(L(rate3)>0){
            opzioneRateizzazione=3;
            rataCorrente=L(rate3);
        }
        //true se presente indetificativo di rideterminazione
        boolean rideterminazione_rate = true;
        if(L(rideterminazione)==0){
            rideterminazione_rate=false;
        }
        
        // Instalment numbers 1 and 2 in rate3 or rate5 are rejected with 1593 at the blocking
        // level.
        if ((L(rate3)==1 || L(rate3)==2)||(L(rate5)==1 || L(rate5)==2)){
            DIA(rcAppoBloK,"1593",codice,S(codice),"");
        }
        if (rideterminazione_rate){
            if(rataCorrente==3&&L(anno)>2010)
                DIA(d.getInf().CONFERMA,"1603",anno,Util.format(rataCorrente),"");
            if(rataCorrente==4&&L(anno)>2009)
                DIA(d.getInf().CONFERMA,"1603",anno,Util.format(rataCorrente),"");
            if(rataCorrente==5&&L(anno)>2008)
                DIA(d.getInf().CONFERMA,"1603",anno,Util.format(rataCorrente),"");
            if(rataCorrente!=3 && rataCorrente!=4 && rataCorrente!=5){
                DIA(d.getInf().CONFERMA,"1610",codice,S(codice),"");
            }
            // The spending year may not be later than annoRiferimento minus the current
            // instalment, so with annoRiferimento 2013 and instalment 4, anno 2010 raises 1601.
            if(L(anno)>d.getInf().getAnnoRiferimento()-rataCorrente)
                DIA(d.getInf().CONFERMA,"1601",anno,S(anno),"");
        }else{                                                      //cioè se la rideterminazione è vuota
            // Without rideterminazione the instalment must equal annoPresentazione minus anno, so
            // presentation year 2014 and anno 2010 require instalment 4.
            double comodo=d.getInf().getAnnoPresentazione()-L(anno);
            if(rataCorrente!=comodo)
                DIA(d.getInf().CONFERMA,"1611",codice,"","");
        }

        if(L(casella)==3){
            boolean boschi=true;
        }else{
            boolean boschi=false;
        }
        
        /**con codice 1 o 3 si applicano le regole previste per chi ha almeno 80 anni*/
        if(L(codice)==1 || L(codice)==3){
            // For codice 1 or 3, spending in annoRiferimento raises 1604. Otherwise eta is forced
            // to 80 so the option rules below treat the row as at least 80.
            if(L(anno)==d.getInf().getAnnoRiferimento()){
                DIA(d.getInf().CONFERMA,"1604",codice,S(codice),"");
            }
            else{
                eta=80;
            }
        }
        boolean rateizzazione3=false,rateizzazione5=false,rateizzazione10=false;
        
        long annoSpesa=L(anno);
        
        // Allowed options by age are as follows. Under 75 only 10 is allowed. From 75 to 79, only
        // 5 is allowed with rideterminazione; without it, 10 is allowed plus 5 for 2009-2011. At
        // 80 and over, 3 and 5 are allowed with rideterminazione; without it, 10 is allowed, plus
        // 5 for 2009-2011 and 3 for 2011. For example, eta 77 with no rideterminazione and anno
        // 2010 allows 10 and 5 but flags rate3.
        if(eta<75)
            rateizzazione10=true;
        else if(eta<80){
            if(rideterminazione_rate){
                rateizzazione5=true;
            }
            else{
                rateizzazione10=true;
                if(annoSpesa>=2009 && annoSpesa<=2011)
                    rateizzazione5=true;
            }
        }else{
            if(rideterminazione_rate){
                rateizzazione3=true;
                rateizzazione5=true;
            }else{
                rateizzazione10=true;
                if(annoSpesa>=2009 && annoSpesa<=2011)
                    rateizzazione5=true;
                if(annoSpesa==2011)
                    rateizzazione3=true;
            }
        }
        if(L(rate3)>0&&!rateizzazione3)
            DIA(d.getInf().CONFERMA,"1603",codice,"","");
        if(L(rate5)>0&&!rateizzazione5)
            DIA(d.getInf().CONFERMA,"1603",codice,"","");
        if(L(rate10)>0&&!rateizzazione10)
            DIA(d.getInf().CONFERMA,"1603",codice,"","");        
        
        /**controlli vari su  totaleImporto*/
        double comodo=48000;
        // From here codice holds the totaleImporto key, later the nOrdine key, and it keeps that
        // value after the method returns.
        codice=totaleImporto;
        if(!quadro.equals("RP")&&L(codice)==0)
            DIA(4,"1016",codice,"","");
        // Amounts over 100000 raise 1027 with 100000 as the limit. Otherwise the cap is 48000 by
        // default, 100000 for 2004-2006 with casella 3, 96000 for 2012 with periodo2006 3, and
        // 96000 for 2013.
        if(L(codice)>100000){
            DIA(rcAppoBloK,"1027",codice,S(codice),100000L);
        }else{
            if(2004<=L(anno) && L(anno)<=2006){
                comodo=48000;
                if(L(casella)==3)
                    comodo=100000;
            }else if(2007<=L(anno) && L(anno)<=2011){
                comodo=48000;
            }else if(L(anno)==2012){
                comodo=48000;
                if(L(periodo2006)==3)
                    comodo=96000;
            }else if(L(anno)==2013){
                comodo=96000;
            }
            if(L(codice)>comodo)
                DIA(rcAppoBloK,"1027",codice,S(codice),comodo);
        }

        /**controlli vari su nOrdine*/
        codice=nOrdine;
        // nOrdine is required only when anno equals annoRiferimento.
        if(L(anno)==d.getInf().getAnnoRiferimento()&&L(codice)==0)
            DIA(d.getInf().CONFERMA,"1016",codice,"");

    }
    /**
     * The option is 10, 5 or 3 from the first filled of rate10, rate5 and rate3, and that field's
     * value is the instalment number. N counts the years before it and R is the yearly share over
     * rideterminazione years. What remains of the amount is then split by the option. For example,
     * annoRiferimento 2013, anno 2008, rate5 4, rideterminazione 10 and amount 48000 give N=2,
     * R=4800, S=38400 and Q=7680.
     */
    public long liquida_Ristrutturazione_Caso2(String quadro,String riga,String mod){
        double numRate=0, opzioneRateizzazione=0;
        long anno=L(quadro + riga+"001"+mod);
        long rideterminazione=L(quadro+riga+"007"+mod);
        double importoSpesa=D((quadro.equals("RP")?"MP":quadro)+riga+"009"+mod);
        double rateizzazione3=D(quadro+riga+"A08"+mod);	//campi della rate3 
        double rateizzazione5=D(quadro+riga+"B08"+mod);	//campi delle rate5 
        double rateizzazione10=D(quadro + riga+"C08"+mod);
        //determino che tipo di rateizzazione ho 
        if(rateizzazione10>0){
            opzioneRateizzazione=10;
            numRate=rateizzazione10;
        }
        else if(rateizzazione5>0){
            opzioneRateizzazione=5;
            numRate=rateizzazione5;
        }
        else if(rateizzazione3>0){
            opzioneRateizzazione=3;
            numRate=rateizzazione3;
        }
        
        double N= (d.getInf().getAnnoRiferimento()-anno-numRate+1), R=0;
        // With rideterminazione 0, R stays 0 and the whole amount is split by the option. With no
        // option filled, Q stays 0, and negative results are clamped to 0.
        if(rideterminazione!=0)
            R=importoSpesa/rideterminazione;
        double S=importoSpesa-(N*R);
        double Q=0;
        if(opzioneRateizzazione!=0)
            Q=S/opzioneRateizzazione;
        if(Q<0)Q=0;
        return Math.round(Q);
    }
    
    /**
     * The first filled of rate10, rate5 and rate3 is the instalment number. A is the years before
     * it and B is a tenth of the amount. C is a fifth of what remains after A tenths, and D is a
     * third of what remains after C, clamped at 0. For example, annoRiferimento 2013, anno 2007,
     * rate3 3 and amount 30000 give A=3, B=3000, C=4200 and D=5600.
     */
    public long liquida_Ristrutturazione_Caso3(String quadro,String riga,String mod){
        double numRate=0;
        long anno=L(quadro + riga+"001"+mod);
        double importoSpesa=D((quadro.equals("RP")?"MP":quadro)+riga+"009"+mod);
        double rateizzazione3=D(quadro+riga+"A08"+mod);	//campi della rate3 
        double rateizzazione5=D(quadro+riga+"B08"+mod);	//campi delle rate5 
        double rateizzazione10=D(quadro + riga+"C08"+mod);
        //determino che tipo di rateizzazione ho 
        if(rateizzazione10>0)
            numRate=rateizzazione10;
        else if(rateizzazione5>0)
            numRate=rateizzazione5;
        else if(rateizzazione3>0)
            numRate=rateizzazione3;
        
        double A= (d.getInf().getAnnoRiferimento()-anno-numRate);
        double B=importoSpesa/10;
        double C=(importoSpesa-(A*B))/5;
        double D=(importoSpesa-(A*B)-C)/3;
        
        if(D<0)D=0;
        return Math.round(D);
    }

}
