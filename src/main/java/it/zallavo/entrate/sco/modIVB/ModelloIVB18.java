/*
 * Check model for the IVB 2018 instance. liquida chooses a supplier mode from currentSystem and
 * caps the module count. It then hands the record B contents and the declaration to ModelloIVB and
 * returns the collected result code. liquidaAssistenza runs the same model on one quadro, then
 * marks field 52 of record B. resetSezioneIntermediario keeps the intermediary's role from the
 * given data and blanks the contact fields.
 */
package it.zallavo.entrate.sco.modIVB;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2018.Inf;
import it.zallavo.entrate.sco.main.MIVB18;
import it.zallavo.entrate.sco.modIVB18.ModelloIVB;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloIVB18 extends ModelloLiquidazione implements Assistenza{
  protected static final int CODGRAV = 16;
  protected static int CODWARNING = 4;

    protected boolean assistenza = false;
    protected boolean soloRc = false;
    protected boolean controlli = false;

    public ModelloIVB18() {
        super();
    }
    
    
    @Override
    public boolean isDatiIncoerentiBanchePoste() { 
		return false;
	}

	/**
     *
     * @param quadro String
     * @param modulo String
     */
    @Override
    public void liquidaAssistenza(String quadro, String modulo) {
        getDiagnostici().setInf(new Inf());
        d.getInf().currentSystem = 0;
        ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
        ModelloIVB newmodello;
        newmodello = new ModelloIVB(d,doc,quadro);
        newmodello.liquida();
        // The flag is written after liquida, so it reflects a completed run of the given quadro.
        recordB.impostaValore("1", 52);
    }
    
    /** 
     * 
     * Metodo che, finiti i controlli su un modello, richiama il controllo relativo al modulo e quindi ai quadri corrispondenti
     */
    
    @Override
    public int liquida()  {
      // Systems 0 and 3 mean assistance and 6 means RC-only; in both cases the declarant's tax
      // code also becomes the supplier's, and ModelloIVB gets 1 instead of fields 4 and 5.
      assistenza = (d.getInf().currentSystem == 0 || d.getInf().currentSystem ==3);
      soloRc = d.getInf().currentSystem == 6; 
      getDiagnostici().setInf(new Inf());
      int numMaxModDic = dich.maxModuli();
      // More than 1000 modules stops the check with a grave diagnostic before any quadro is
      // examined.
      if(numMaxModDic > 1000)
        return d.DIA(0, CODGRAV, BS(2), "1034", "XXC", numMaxModDic, ""); 
      ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
      ModelloIVB newmodello;
      if(soloRc || assistenza){ 
    	  codFiscFornitore = codFiscDichiarante;
    	  newmodello = new ModelloIVB(d,doc,1, codFiscDichiarante);
      }else 
    	  newmodello = new ModelloIVB(d,doc,AI(4),AS(5));
      newmodello.liquida();
      return d.restituisciRC();
    }
    
    @Override
    public void resetSezioneIntermediario(RecordParser recB,String[]datiIntermediario) {
      recB.impostaValore(datiIntermediario[1],59); //Tipo carica
      recB.impostaValore("",61); //Ind_Email
      recB.impostaValore("",63); //Telefono
      recB.impostaValore("",64); //Fax
    }

	@Override
	protected String getVersione() {
		return MIVB18.versione;
	}

}
