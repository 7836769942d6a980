/*
 * Checks a thirty-row section starting at primaRiga, split into three blocks of ten, each a header
 * row with columns 001 to 004 followed by nine detail rows. liquidaComponente first gives code
 * 5911 for each module holding the section when B22, B23 and B24 are all zero. It then checks each
 * block's header dates, requiring them when any detail row has column 005. Every detail row goes
 * through controllaRigaVariatoEC, which builds a key from its columns, looks it up in a
 * year-specific UtilizzaRisorsa and calls the subclass hook controlloQuadriEsclusi. The first
 * block is checked on module 00000001 only, the other two on every module.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class SezioneErroriContabili extends Sezione 
{
  /**
   * Passed to every controllaRigaVariatoEC call; its first three characters start the resource
   * name.
   */
  String codiceModello = null;

  /**
   * Called for each detail row holding data, with the row's column-001 code and no module suffix.
   */
  protected abstract void controlloQuadriEsclusi(String codiceCampo);
  //====================================================================
  public SezioneErroriContabili(Trace trace,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga, String codiceModello)
  {
     super(trace,doc,quadro,numMaxMod,primaRiga); 
     this.codiceModello = codiceModello;
  }
  
  /**
   * Formats primaRiga plus offset as a three-digit row code, so (10, 2) gives 012.
   */
  protected String getRiga(int primaRiga, int offset)
  {
     return Util.formNum(3,primaRiga+offset);
  }
  
  
  protected void liquidaComponente() 
  {

    // Controllo se esiste una qualunque riga della sezione e se presente provo a liquidare
    if (!doc.esisteSezione(quadro,primaRiga,primaRiga+29))
      return;
  
    String codiceCampo = null; 
    
    String nRiga1  = getRiga(primaRiga);
    String nRiga2  = getRiga(primaRiga+1);
    String nRiga3  = getRiga(primaRiga+2);
    String nRiga4  = getRiga(primaRiga+3);
    String nRiga5  = getRiga(primaRiga+4);
    String nRiga6  = getRiga(primaRiga+5);
    String nRiga7  = getRiga(primaRiga+6);
    String nRiga8  = getRiga(primaRiga+7);
    String nRiga9  = getRiga(primaRiga+8);
    String nRiga10 = getRiga(primaRiga+9);
    String nRiga11 = getRiga(primaRiga+10);
    String nRiga12 = getRiga(primaRiga+11);
    String nRiga13 = getRiga(primaRiga+12);
    String nRiga14 = getRiga(primaRiga+13);
    String nRiga15 = getRiga(primaRiga+14);
    String nRiga16 = getRiga(primaRiga+15);
    String nRiga17 = getRiga(primaRiga+16);
    String nRiga18 = getRiga(primaRiga+17);
    String nRiga19 = getRiga(primaRiga+18);
    String nRiga20 = getRiga(primaRiga+19);
    String nRiga21 = getRiga(primaRiga+20);
    String nRiga22 = getRiga(primaRiga+21);
    String nRiga23 = getRiga(primaRiga+22);
    String nRiga24 = getRiga(primaRiga+23);
    String nRiga25 = getRiga(primaRiga+24);
    String nRiga26 = getRiga(primaRiga+25);
    String nRiga27 = getRiga(primaRiga+26);
    String nRiga28 = getRiga(primaRiga+27);
    String nRiga29 = getRiga(primaRiga+28);
    String nRiga30 = getRiga(primaRiga+29);
    String codiceQR = null;
    
    
    long somma = 0;
    
    long dicIntegrativaFavore  = L("B22");
    long dicIntegrativa        = L("B23");
    long dicIntegrativaArt2    = L("B24");
    
    
    
    // Senza dichiarazione integrativa la sezione non deve essere compilata
    
    if(dicIntegrativaFavore == 0 && dicIntegrativa == 0 && dicIntegrativaArt2 == 0)
    {
      for (int indmod = 1; indmod<=this.getNumMaxMod();indmod++) 
      {
        // Given once per module that holds any row of the section, always against nRiga1 with no
        // module suffix.
        if (doc.esisteSezione(this.getQuadro(),primaRiga,primaRiga+29,indmod)) 
        {
          DIA(d.getInf().BLOCCANTE_NO_BP,"5911",quadro+nRiga1,"","");
        }
      }
    }
      
      
    codiceCampo = quadro+nRiga1+"001";
    
    // Column 005 of the first block's nine detail rows; if any is present on module 1, header
    // columns 001 and 002 become required.
    String[] arrayCampiCheck = { quadro+nRiga2+"005" ,
                                 quadro+nRiga3+"005",
                                 quadro+nRiga4+"005",
                                 quadro+nRiga5+"005",
                                 quadro+nRiga6+"005",
                                 quadro+nRiga7+"005",
                                 quadro+nRiga8+"005",
                                 quadro+nRiga9+"005",
                                 quadro+nRiga10+"005" };
    
    
    controllaCampoObbligatorioSePresenteAlmenoUnoDeiCampi(codiceCampo,"00000001",arrayCampiCheck);
    // Column 001 is compared with DATA_FINE at CONFERMA level, while column 002 is compared with
    // column 001 at BLOCCANTE_NO_BP level.
    controllaDataMinoreData2(codiceCampo+"00000001",((InfUnico)d.getInf()).DATA_FINE,d.getInf().CONFERMA);
    
    
    codiceCampo = quadro+nRiga1+"002";
    controllaCampoObbligatorioSePresenteAlmenoUnoDeiCampi(codiceCampo,"00000001",arrayCampiCheck);
    controllaDataMaggioreUgualeData2(codiceCampo+"00000001",S(quadro+nRiga1+"001"+"00000001"),d.getInf().BLOCCANTE_NO_BP);
    
    String rigaParam = "";
    // Rows primaRiga+1 to primaRiga+9 are checked on module 1, each with the header's column-002
    // date, which sets the resource year.
    for(int i = 1 ; i < 10 ; i++)
    {
       rigaParam = Util.formNum(3,primaRiga+i);
       controllaRigaVariatoEC(rigaParam, codiceModello, "00000001", S(quadro+nRiga1+"002"+"00000001"));
    }  
    
    
   
    for (int indmod = 1; indmod<=this.getNumMaxMod(); indmod++) 
    {
       String modulo = Util.formNum(8,indmod);
       codiceCampo = quadro+nRiga11+"001"+modulo;

       
       String[] arrayCampiCheck2 =  { quadro+nRiga12+"005" ,
                                      quadro+nRiga13+"005",
                                      quadro+nRiga14+"005",
                                      quadro+nRiga15+"005",
                                      quadro+nRiga16+"005",
                                      quadro+nRiga17+"005",
                                      quadro+nRiga18+"005",
                                      quadro+nRiga19+"005",
                                      quadro+nRiga20+"005" };
       
       
       // The second block's header columns are required only on modules where one of its detail
       // rows has column 005.
       if(controllaEsistenzaDiAlmenoUnCampo(modulo,arrayCampiCheck2))
       {
          controllaCampoObbligatorio(codiceCampo);
          controllaDataMinoreData2(codiceCampo,((InfUnico)d.getInf()).DATA_FINE,d.getInf().CONFERMA);
          
          codiceCampo = quadro+nRiga11+"002"+modulo;
          controllaCampoObbligatorio(codiceCampo);
          
          controllaDataMaggioreUgualeData2(codiceCampo,S(quadro+nRiga11+"001"+modulo),d.getInf().BLOCCANTE_NO_BP);
          
          // With column 003 zero, column 002 is also compared with the first block's column 002 on
          // the same module, at CONFERMA level.
          if(L(quadro+nRiga11+"003"+modulo) == 0)
          {
             controllaDataMaggioreUgualeData2(codiceCampo,S(quadro+nRiga1+"002"+modulo),d.getInf().CONFERMA);
          }
          
          codiceCampo = quadro+nRiga11+"004"+modulo;
          
          if(L(quadro+nRiga11+"003"+modulo) == 0)
          {
             // When column 003 is zero and column 002 equals the first block's column 002, a
             // nonzero column 004 gives code 1479, citing the first block's module-1 date.
             if(L(quadro+nRiga11+"002"+modulo) == L(quadro+nRiga1+"002"+modulo))
             {
                if(L(codiceCampo) != 0)
                {
                    DIA(d.getInf().CONFERMA,"1479",codiceCampo,"","",d.getInf().getNomeModello(),new String[] {quadro+nRiga1+"002"+"00000001"},"5893");
                }
             }
          }
       }
       
       
       // i runs 11 to 19, covering all detail rows of this block; the third block's loop
       // likewise runs 21 to 29.
       for(int i = 11 ; i < 20 ; i++)
       {
         rigaParam = Util.formNum(3,primaRiga+i);
         controllaRigaVariatoEC(rigaParam, codiceModello, modulo, S(quadro+nRiga11+"002"+modulo));
       }
          
              
       codiceCampo = quadro+nRiga21+"001"+modulo;
       String[] arrayCampiCheck3 =  { quadro+nRiga22+"005" ,
                                      quadro+nRiga23+"005",
                                      quadro+nRiga24+"005",
                                      quadro+nRiga25+"005",
                                      quadro+nRiga26+"005",
                                      quadro+nRiga27+"005",
                                      quadro+nRiga28+"005",
                                      quadro+nRiga29+"005",
                                      quadro+nRiga30+"005" };
       
       
       // The third block repeats the second block's checks, chained to the second block's column
       // 002 instead of the first's.
       if(controllaEsistenzaDiAlmenoUnCampo(modulo,arrayCampiCheck3))
       {

          controllaCampoObbligatorio(codiceCampo);
          controllaDataMinoreData2(codiceCampo,((InfUnico)d.getInf()).DATA_FINE,d.getInf().CONFERMA);
          
          
          codiceCampo = quadro+nRiga21+"002"+modulo;
          controllaCampoObbligatorio(codiceCampo);
          controllaDataMaggioreUgualeData2(codiceCampo,S(quadro+nRiga21+"001"+modulo),d.getInf().BLOCCANTE_NO_BP);
          
          if(L(quadro+nRiga21+"003"+modulo) == 0)
          {
             controllaDataMaggioreUgualeData2(codiceCampo,S(quadro+nRiga11+"002"+modulo),d.getInf().CONFERMA);
          }
          
          codiceCampo = quadro+nRiga21+"004"+modulo;
          
          if(L(quadro+nRiga21+"003"+modulo) == 0)
          {
             if(L(quadro+nRiga21+"002"+modulo) == L(quadro+nRiga11+"002"+modulo))
             {
                if(L(codiceCampo) != 0)
                {
                    DIA(d.getInf().CONFERMA,"1479",codiceCampo,"","",d.getInf().getNomeModello(),new String[] {quadro+nRiga11+"002"+"00000001"},"5901");
                }
             }
          }
       }
       
       for(int i = 21 ; i < 30 ; i++)
       {
         rigaParam = Util.formNum(3,primaRiga+i);
         controllaRigaVariatoEC(rigaParam, codiceModello, modulo, S(quadro+nRiga21+"002"+modulo));
       }
       
    }

    
  }
  
  //==============================================================================================================================================================  
  protected void controllaRigaVariatoEC(String riga, String codiceModello, String moduloParam, String dataFinePeriodoI)
  {
    // Runs only when the row holds data on moduloParam: columns 001 to 004 become required, and
    // the key made of 001, 003 and 004 must exist in the resource named after the model prefix and
    // year.
    int anno = 0;
    String annoStr = "";
    String codModelloSenzaAnno = codiceModello.substring(0,3);
    
    String codiceRiga = quadro+riga;
    if(isPresenteDatoNelRigo(codiceRiga, moduloParam))
    {
        String[] arrayCampi = {quadro+riga+"001",quadro+riga+"002",quadro+riga+"003",quadro+riga+"004"};
        controllaCampiObbligatori(moduloParam, arrayCampi);
        // With column 001 reading A, 003 of 5 and 004 of 12, the key is A005012.
        String codCampoErroreC = S(quadro+riga+"001"+moduloParam)+ numFormat(quadro+riga+"003"+ moduloParam,3)+ numFormat(quadro+riga+"004"+ moduloParam,3);
        
        // Anno della risorsa dei controlli ricavato dalla data di fine periodo
        if(dataFinePeriodoI != null && !dataFinePeriodoI.equalsIgnoreCase("0"))
        { 
            // For an eight-character date such as 31122015, characters 6 to 7 give 15, plus one
            // makes 16; 30062015 does not start with 3112, so it drops back to 15.
            anno = Integer.parseInt(dataFinePeriodoI.substring(6,8)) + 1;
            if(!dataFinePeriodoI.startsWith("3112"))
                anno--;
            annoStr = String.valueOf(anno);
        }
        
        
        
        String codiceCampo = quadro+riga+"001";
                        
        // The resource name joins the model code's first three characters, annoStr and _controlli,
        // so prefix ABC with year 16 gives ABC16_controlli.
        UtilizzaRisorsa risorsa = new UtilizzaRisorsa(codModelloSenzaAnno + annoStr  + "_controlli");
        if(!risorsa.esisteCodice(codCampoErroreC))
        {
            DIA(d.getInf().BLOCCANTE_NO_BP,"5877",codiceCampo+moduloParam,"","");
        }
        
        controlloQuadriEsclusi(quadro+riga+"001");      
        
        codiceCampo = quadro+riga+"002"+moduloParam;
        // Column 002 must be fully numeric, otherwise code 1012 is blocking.
        if(!Util.isNumericoAssoluto(S(codiceCampo)))
        {
          DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codiceCampo,S(codiceCampo),"");
        }
        
    }
    
  }
  
  /**
   * Passes L(codCampo) to Util.formNum, so a value of 7 with lunghezza 3 becomes 007.
   */
  protected String numFormat(String codCampo, int lunghezza)
  {
    long valore     = L(codCampo);
    return Util.formNum(lunghezza,valore);
  }



}//fine SezioneErroriContabili
