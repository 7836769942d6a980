/*
 * Defines the U61 model used by both MU6116 entry points. A factory returns a LiquidatoreU61 for
 * the liquidation. Before delegating, the RX section sets the transmission flags in record B. The
 * intermediary fields are filled or cleared depending on the first intermediary value.
 * impostaCostanti fixes the model year to 2016 and derives the period, reference and presentation
 * years from record B.
 */
package it.zallavo.entrate.sco.modUNICOSE;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico16;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSE2016.LiquidatoreU61;
import it.zallavo.entrate.sco.modUNICOSE2016.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloU6116 extends ModelloUnico16 implements Assistenza {
	
		  
    /**
     * Factory method per creare l'oggetto liquidatore del modello.
     */
    protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
	// Impostare qui la classe preposta alla liquidazione
      return new LiquidatoreU61(d,doc,quadro,tipo_fornitore,cf_fornitore,prog_invio,num_invio);
    }

    protected int getMaxModuli() {
      // Caps the number of modules at 50000.
      return 50000;
    }
    

    public int liquidaRXPrepara(boolean flagSett, boolean flagParametri) {
      // Sets constants with assistance on before record B and the declaration are wrapped for the
      // RX preparation; the method returns 0 in all cases.
      impostaCostanti(true,flagSett,flagParametri);

      ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
      Quadro RX = new QuadroRXPrepara(d, doc, "RX");
      RX.liquida();
      return 0;
    }

    public boolean liquidaRXStudiAnnotazioniParametri(){
      // True only when the declaration has an RE, RF or RG section.
      if (dich.esisteQuadro("RE") || dich.esisteQuadro("RF") || dich.esisteQuadro("RG")) return true;
      else return false;
    }
    /** 
     * Override di un metodo della classe delegata per la liquidazione.
     */
    public void liquidaAssistenza(String quadro, String modulo) {
       if (quadro.equals("RX")){
         // When this value is 1, fields 8 and 160 are set to "1"; otherwise 160 becomes "0", and 8
         // becomes "0" only if fields 161 and 162 are both zero.
         if (L("MZ000000"+mod(1))==1){
           // invio telematico
           recordB.impostaValore("1",8);
           recordB.impostaValore("1",160);
         } else {
           recordB.impostaValore("0",160); // NO a massa
           if (BI(161)==0 && BI(162)==0 ) recordB.impostaValore("0",8); // NO in assoluto
         }
       }
      // The parent handling runs for every section, after the RX flags are set.
      super.liquidaAssistenza(quadro,modulo);
    }
    
    
    // imposta i campi dell'intermediario in base al primo valore di datiIntermediario
    @Override
    public void resetSezioneIntermediario(RecordParser recB,String[]datiIntermediario) {
	    // With "10", entries 1 and 2 fill fields 201 and 202, so the array needs at least three
	    // elements; otherwise only entry 0 is read.
	    if(datiIntermediario[0].equals("10")) {
	    	recB.impostaValore(datiIntermediario[1],201);
	    	recB.impostaValore(datiIntermediario[2], 202); 
	    	recB.impostaValore("0",203);
	    	recB.impostaValore("1",204);
	    	recB.impostaValore("",205); 
	    	recB.impostaValore("0",206);
	    }else {
	    	recB.impostaValore("",201);
	    	recB.impostaValore("0",202); 
	    	recB.impostaValore("0",203);
	    	recB.impostaValore("0",204);
	    	recB.impostaValore("",205); 
	    	recB.impostaValore("0",206);
	    }
	    // With "10", fields 207 to 213 keep their current values.
	    if(! datiIntermediario[0].equals("10")) {
	    	// This loop clears fields 207 to 213 of the recB parameter.
	    	for (int i=207; i<=213; i++) { recB.impostaValore("", i);} 
	    }
    }
 
    
   
    
    protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
        super.impostaCostanti(assistenza, studi, parametri);
        codFiscDichiarante=BS(2).trim();
        ((InfUnico) d.getInf()).ANNO_MODELLO= 2016;
        ((InfUnico) d.getInf()).DATA_INIZIO=BL(62)==0 ?"0101"+((((InfUnico) d.getInf()).ANNO_MODELLO)-1):BS(62);
		((InfUnico) d.getInf()).DATA_FINE=BL(63)==0 ?"3112"+((((InfUnico) d.getInf()).ANNO_MODELLO)-1):BS(63);
        ((InfUnico) d.getInf()).studi=studi;
        ((InfUnico) d.getInf()).parametri=parametri;
		// With field 62 empty, DATA_INIZIO is "01012015", so the year is max(2015, 2015) = 2015
		// and presentation is 2016; a start of "01012016" gives 2016 and 2017. The date must be at
		// least 8 characters with digits at 4–7, or parseInt throws.
		d.getInf().setAnnoRiferimento(Math.max(((InfUnico) d.getInf()).ANNO_MODELLO-1,Integer.parseInt(((InfUnico) d.getInf()).DATA_INIZIO.substring(4, 8))));
        d.getInf().setAnnoPresentazione(d.getInf().getAnnoRiferimento() + 1);
        d.getInf().setNomeModello("U6116");
        // A static field, so it is set for every user of Information.
        Information.ANNO_CORRENTE = "16";
    }
	
   public String getVersione() {
	return versione;
   }
   private static final String versione = "1.0.5";
   
	
}
