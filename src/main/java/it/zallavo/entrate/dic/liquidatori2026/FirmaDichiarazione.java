/*
 * Checks the signature block of record B: five consecutive slots of four fields each (subject
 * code, tax code, signature, and the FirmaPerAtt field), starting at field progrPrimoSoggetto.
 * Each slot is read and checked on its own, and each problem raises a BLOCCANTE_NO_BP diagnostic.
 * While looping, the method records which subject codes 1 to 4 appeared. After the loop it checks
 * those codes against each other. There is also one check up front that links the iva and
 * redditiIva fields.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class FirmaDichiarazione extends Sezione {
      /**
       * Number of the first field of the first slot; the slots use fields progrPrimoSoggetto to
       * progrPrimoSoggetto+19.
       */
      int progrPrimoSoggetto;
      /**
       * A value of 0 turns off the iva/redditiIva check in liquidaComponente; the second
       * constructor leaves this field and iva at 0.
       */
      int redditiIva = 0;
      int iva = 0;
      /**
       * Field numbers that are tested for presence before the iva/redditiIva check is applied.
       */
      int listaCampiFirmaPerAtt[];
      
      
      public FirmaDichiarazione(Trace trace,ContenutoDocumento doc,String quadro,
                                            int progrPrimoSoggetto,
                                            int redditiIva,int iva,int listaCampiFirmaPerAtt[]){
          super(trace,doc,quadro);
          this.progrPrimoSoggetto=progrPrimoSoggetto;
          this.redditiIva=redditiIva;
          this.iva=iva;
          this.listaCampiFirmaPerAtt=listaCampiFirmaPerAtt;
    }
      
      public FirmaDichiarazione(Trace trace,ContenutoDocumento doc,String quadro,
                                            int progrPrimoSoggetto,int listaCampiFirmaPerAtt[]){
          super(trace,doc,quadro);
          this.progrPrimoSoggetto=progrPrimoSoggetto;
          this.listaCampiFirmaPerAtt=listaCampiFirmaPerAtt;
    }
    
    @Override
    protected void liquidaComponente(){
              String codiceSoggetto,codiceCF,codiceFirma,codiceFirmaPerAtt,valCodiceCF;
              int valCodiceSoggetto,valCodiceFirma,valCodiceFirmaPerAtt;
              
              boolean soggetto1=false;
              boolean soggetto2=false;
              boolean soggetto3=false;
              boolean soggetto4=false;
              codiceSoggetto="";
              codiceCF="";
              codiceFirma="";
              codiceFirmaPerAtt="";
              // Fires only when a listed field is present, both numbers are configured, B<iva> is
              // 1 and B<redditiIva> is 0; the error is raised on the redditiIva field.
              if ((Util.esisteAlmenoUnCampo(doc.recB,listaCampiFirmaPerAtt)&&redditiIva!=0&&iva!=0)&&(L("B"+iva)==1&&L("B"+redditiIva)==0))
                 DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B"+redditiIva),"");
              // Runs five times, with offsets 0, 4, 8, 12 and 16; for example, 30 gives slots
              // B30-B33, B34-B37 and so on up to B46-B49.
              for (int i=progrPrimoSoggetto;i<progrPrimoSoggetto+20;i+=4){
                        codiceSoggetto="B"+i;
                        codiceCF="B"+String.valueOf(i+1);
                        codiceFirma="B"+String.valueOf(i+2);
                        valCodiceFirma=I(codiceFirma);
                        codiceFirmaPerAtt="B"+String.valueOf(i+3);
                        valCodiceFirmaPerAtt=I(codiceFirmaPerAtt);
                        valCodiceSoggetto=I(codiceSoggetto) ;
                        valCodiceCF=S((codiceCF));
                        // The flags are never reset, so a code seen in any slot stays true for the
                        // cross-checks after the loop.
                        if (!soggetto1&&valCodiceSoggetto==1)
                            soggetto1=true;
                        if (!soggetto2&&valCodiceSoggetto==2)
                            soggetto2=true;
                        if (!soggetto3&&valCodiceSoggetto==3)
                            soggetto3=true;
                        if (!soggetto4&&valCodiceSoggetto==4)
                            soggetto4=true;    
                        // With no subject code, the tax code must be blank.
                        if (valCodiceSoggetto==0&&valCodiceCF.trim().length()!=0)
                             DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceSoggetto),"");
                        // The tax code is required when either the subject code or the FirmaPerAtt
                        // field is non-zero.
                        if (!(valCodiceSoggetto==0&&valCodiceFirmaPerAtt==0)&&valCodiceCF.trim().length()==0)
                             DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceCF),"");
                        // Code 3 needs a tax code that passes the legal-entity/VAT-number check;
                        // the rejected value goes into the diagnostic.
                        if (valCodiceSoggetto==3&&(!CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG(valCodiceCF)))
                             DIA(d.getInf().BLOCCANTE_NO_BP,"1478",restituisciCodiceCampo(codiceCF),valCodiceCF);
                        // Any other non-zero code needs a tax code that passes the person check; a
                        // blank value also fails here.
                        if (valCodiceSoggetto!=0&&valCodiceSoggetto!=3&&(valCodiceCF.trim().length()==0||!Util.isCFPFlegacy(valCodiceCF)))
                             DIA(d.getInf().BLOCCANTE_NO_BP,"1020",restituisciCodiceCampo(codiceCF),"");
                        // For codes other than 0 and 3, at least one of the two signature fields
                        // is needed; when both are zero this check and the one at 78 each raise
                        // 1016, one per field.
                        if (valCodiceFirma==0&&(valCodiceSoggetto!=0&&valCodiceSoggetto!=3)&&valCodiceFirmaPerAtt==0)
                             DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceFirma),"");
                        // Subject code 3 must leave both signature fields empty (see also 80).
                        if (valCodiceFirma!=0&&valCodiceSoggetto==3)
                             DIA(d.getInf().BLOCCANTE_NO_BP,"1012",restituisciCodiceCampo(codiceFirma),"");
                        if (valCodiceFirmaPerAtt==0&&(valCodiceSoggetto!=0&&valCodiceSoggetto!=3)&&valCodiceFirma==0)
                             DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo(codiceFirmaPerAtt),"");
                        if (valCodiceFirmaPerAtt!=0&&valCodiceSoggetto==3)
                             DIA(d.getInf().BLOCCANTE_NO_BP,"1012",restituisciCodiceCampo(codiceFirmaPerAtt),"");
              }
              // Code 4 cannot appear together with codes 1, 2 or 3; this check and the two after
              // it report on the first subject field.
              if (soggetto4&&(soggetto1||soggetto2||soggetto3))
                  DIA(d.getInf().BLOCCANTE_NO_BP,"1477",restituisciCodiceCampo("B"+progrPrimoSoggetto),"");  
              // Codes 2 and 3 must appear together: 2 without 3 gives 1476, and 3 without 2 gives
              // 1484.
              if (soggetto2&&!soggetto3)
                  DIA(d.getInf().BLOCCANTE_NO_BP,"1476",restituisciCodiceCampo("B"+progrPrimoSoggetto),""); 
              if (soggetto3&&!soggetto2)
                  DIA(d.getInf().BLOCCANTE_NO_BP,"1484",restituisciCodiceCampo("B"+progrPrimoSoggetto),""); 
    }
}
