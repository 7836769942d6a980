package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/** Classe di controllo delle perdite dei righi RS006 e RS012
*
*/
public class SezioneControlloPerditeRS6RS12 extends Sezione {
  
  private boolean soggettoOperativo = false;


  /**
   * Sums only the first module. Checks that RS006 plus RS012 losses do not exceed the losses from
   * the other quadri, which is s2 plus s3.
   */
  protected void liquidaComponente(){
   /*
    * l'ammontare di perdite di RS006 col. 1 + RS012 col. 1 deve essere
    * non superiore alle perdite calcolate dagli altri quadri
    */
    
    long s1 = L("RS00600100000001")+ L("RS01200100000001");
    long s2 = 0;
    long s3 = 0;
    //se è operativo
    if(soggettoOperativo){
      s2 = L("RF04600100000001") + L("RH00900100000001");
    }
    //altrimenti, se entrambi negativi
    else if(L("RF04900100000001") < 0 && L("RS05700100000001") < 0)
    {
       // When not operative, only the smaller magnitude of the two losses counts, and only when
       // both are negative.
       s2 = Math.min(Math.abs(L("RF04900100000001")),Math.abs(L("RS05700100000001")));
    }
    
    if(L("RC00800100000001") < 0 )
    {
      s3 += Math.abs(L("RC00800100000001"));
    }
    // RH007 col. 2 minus RH008 counts only when negative, as a loss.
    if( L("RH00700200000001")-L("RH00800100000001") <0 )
    {
      s3 += Math.abs(L("RH00700200000001")-L("RH00800100000001"));
    }
    
    if( L("RD01400100000001") <0 )
    {
      s3 += Math.abs(L("RD01400100000001"));
    }
    
    // The differences col. 2 minus col. 1 of RG031, RC009 and RD015, and RH010, are subtracted
    // from the total loss. s3 can go below zero.
    s3 = s3 -
    (L("RG03100200000001") - L("RG03100100000001") )-
    (L("RC00900200000001") - L("RC00900100000001") )-
    (L("RD01500200000001") - L("RD01500100000001") )-
    L("RH01000100000001")
    ;
    
    //se soggetto operativo
    if(soggettoOperativo){
      // The RF049 loss and RF050 are counted only for operative subjects.
      if(L("RF04900100000001")<0)
        s3 = s3 + Math.abs(L("RF04900100000001"));
      s3 = s3 - (L("RF05000200000001") - L("RF05000100000001"));
    }
    s2 += s3;
    if(s1>s2){
      // The diagnostic is reported on the whole quadro RS, with blank row and column.
      DIA(Costanti.CONFERMA,"4523","RS      00000001","","");
    }
    
    
  }
  /**
   * Costruttore della sezione
   * @param quadro id quadro
   * @param doc documento da liquidare
   * @param soggettoOperativo flag che indica se il soggetto è operativo o meno
   */
  public SezioneControlloPerditeRS6RS12(ContenutoDocumento doc, String quadro,
      boolean soggettoOperativo)
  {
    super(doc, quadro);
    this.soggettoOperativo = soggettoOperativo;
  }
  
  
}
