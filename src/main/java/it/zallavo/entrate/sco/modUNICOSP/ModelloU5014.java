/*
 * U5014 variant of the 2014 Unico model. impostaCostanti fills the shared InfUnico with period
 * start and end, the studi and parametri flags and the model name. createModelloUnico supplies the
 * LiquidatoreU50 used for each quadro. liquidaRXPrepara runs only the RX preparation on a fresh
 * InfUnico. liquidaRXStudiAnnotazioniParametri tells the caller whether any of RE, RF or RG is
 * present.
 */
package it.zallavo.entrate.sco.modUNICOSP;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico14;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSP2014.LiquidatoreU50;
import it.zallavo.entrate.sco.modUNICOSP2014.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class ModelloU5014 extends ModelloUnico14 implements Assistenza
{
  
   public String getVersione()
   {
      return "1.0.4";
   }
   
   @Override
   protected void impostaCostanti( boolean assistenza, boolean studi, boolean parametri )
   {
      // The parent's constants are set first; the lines below then overwrite dates and flags on
      // the same InfUnico.
      super.impostaCostanti( assistenza, studi, parametri );
      // When BL(63) is 0, the end date defaults to "3112" followed by the reference year;
      // otherwise BS(63) is used as given.
      if ( BL( 63 ) == 0 )
         ( (InfUnico) d.getInf() ).DATA_FINE=  "3112"+ d.getInf().getAnnoRiferimento();                                                   
      else
         ( (InfUnico) d.getInf() ).DATA_FINE=  BS( 63 );
      ( (InfUnico) d.getInf() ).DATA_INIZIO=  BS( 62 );
      ( (InfUnico) d.getInf() ).studi = studi;
      ( (InfUnico) d.getInf() ).parametri = parametri;
      ( (InfUnico) d.getInf() ).setNomeModello("U5014");
   }
   protected Liquidatore createModelloUnico( Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio )
   {
      // Every quadro liquidation for this model goes through LiquidatoreU50 with the caller's
      // arguments passed unchanged.
      return new LiquidatoreU50( d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio );
   }

   public boolean liquidaRXStudiAnnotazioniParametri( )
   {
      // Returns false only when none of RE, RF and RG is filled in.
      if( !dich.esisteQuadro( "RE" ) && !dich.esisteQuadro( "RF" ) && !dich.esisteQuadro( "RG" ) )
         return false;
      return true;
   }

   public void resetSezioneIntermediario( RecordParser recB, String[] datiIntermediario )
   {
      // Index 0 of datiIntermediario is not read here, but the array needs at least three entries;
      // fields 203 and 204 reset to "0" and 205 is emptied.
      recB.impostaValore( datiIntermediario[ 1 ], 201 ); // A1106
      recB.impostaValore( datiIntermediario[ 2 ], 202 ); // A1107
      recB.impostaValore( "0", 203 ); //A1108
      recB.impostaValore( "0", 204 ); //A1109
      recB.impostaValore( "", 205 ); //A1116
   }

   public int liquidaRXPrepara( boolean flagSett, boolean flagParametri ) 
   {
      // Starts from a new InfUnico, then fills its constants with assistenza on and the caller's
      // two flags before building the document.
      getDiagnostici().setInf( new InfUnico());
      impostaCostanti(true, flagSett, flagParametri);
      final ContenutoDocumento doc = new ContenutoDocumento( recordB, dich );
      Quadro RX = new QuadroRXPrepara(d, doc, "RX");
      RX.liquida();
      // Returns 0 whatever RX.liquida found.
      return 0;
   }
   
}
