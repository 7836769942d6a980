/*
 * Checks the single row 001 of module 00000001 in the "DB" section. Each of six columns (141, 142,
 * 143, 151, 152, 153), when present, needs at least one of a set of other columns. A missing set
 * calls DIA with the caller's severity, a code from 6124 to 6129 shifted by codMessErr, and the
 * flagged column's own value.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBinteressi extends Sezione
{

   private String      valueCfPerc = null;
   /**
    * Severity for every check here: CONFERMA keeps the base codes, and any other value adds 100.
    */
   private int   codError = 0;
   
   public SezioneDBinteressi(Trace d,ContenutoDocumento doc,String percipiente,int codGravError)
   {
     super(d,doc,"DB");
     this.valueCfPerc = percipiente;
	   this.codError = codGravError;
   }

   protected void liquidaComponente()
   {        
       String riga = "001";    
       // For example, 6124 stays 6124 under CONFERMA and becomes 6224 otherwise.
       int codMessErr = (codError==d.getInf().CONFERMA) ? 00 : 100;
      
       // Per ogni colonna occorre preliminarmente controllare la presenza di almeno uno
       // dei campi di assistenza 730
       String[] colsAssistenza730 = new String[] {"061","091","101","106","111","121","126","261","291","301","306","311","321","326"};
       // Computed once and shared by the 141 and 151 checks, which need any of the fourteen listed
       // columns.
       boolean esisteAssistenza730 = doc.dich.esisteAlmenoUnCampo(this.quadro,riga,colsAssistenza730,"00000001");
       
       if (doc.dich.esisteCampo(this.quadro,riga,"141","00000001") && ! esisteAssistenza730)
           DIA(codError,(6124+codMessErr)+"",this.quadro+riga+"141"+"00000001",S(this.quadro+riga+"141"+"00000001"),"","",valueCfPerc);

       // Columns 142 and 152 each need column 071 or column 271 to be present.
       if (doc.dich.esisteCampo(this.quadro,riga,"142","00000001") && ! doc.dich.esisteCampo(this.quadro,riga,"071","00000001") && ! doc.dich.esisteCampo(this.quadro,riga,"271","00000001"))
           DIA(codError,(6125+codMessErr)+"",this.quadro+riga+"142"+"00000001",S(this.quadro+riga+"142"+"00000001"),"","",valueCfPerc);

       // Columns 143 and 153 each need any of columns 081, 124, 281 or 324.
       if (doc.dich.esisteCampo(this.quadro,riga,"143","00000001") && !doc.dich.esisteCampo(this.quadro,riga,"081","00000001") && !doc.dich.esisteCampo(this.quadro,riga,"124","00000001")
               && !doc.dich.esisteCampo(this.quadro,riga,"281","00000001") && !doc.dich.esisteCampo(this.quadro,riga,"324","00000001"))
           DIA(codError,(6126+codMessErr)+"",this.quadro+riga+"143"+"00000001",S(this.quadro+riga+"143"+"00000001"),"","",valueCfPerc);
       
       
       if (doc.dich.esisteCampo(this.quadro,riga,"151","00000001") && ! esisteAssistenza730)
           DIA(codError,(6127+codMessErr)+"",this.quadro+riga+"151"+"00000001",S(this.quadro+riga+"151"+"00000001"),"","",valueCfPerc);

       if (doc.dich.esisteCampo(this.quadro,riga,"152","00000001") && ! doc.dich.esisteCampo(this.quadro,riga,"071","00000001") && ! doc.dich.esisteCampo(this.quadro,riga,"271","00000001"))
           DIA(codError,(6128+codMessErr)+"",this.quadro+riga+"152"+"00000001",S(this.quadro+riga+"152"+"00000001"),"","",valueCfPerc);

       if (doc.dich.esisteCampo(this.quadro,riga,"153","00000001") && !doc.dich.esisteCampo(this.quadro,riga,"081","00000001") && !doc.dich.esisteCampo(this.quadro,riga,"124","00000001")
               && !doc.dich.esisteCampo(this.quadro,riga,"281","00000001") && !doc.dich.esisteCampo(this.quadro,riga,"324","00000001"))
           DIA(codError,(6129+codMessErr)+"",this.quadro+riga+"153"+"00000001",S(this.quadro+riga+"153"+"00000001"),"","",valueCfPerc);
                
   }

}
