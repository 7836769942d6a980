/*
 * Drives the individual-return calculation in two modes. liquidaRXPrepara runs only the RX section
 * with assistance constants, while liquidaWeb derives the studi and parametri flags from record B
 * and runs the full calculator. Both call impostaCostanti before building the ContenutoDocumento,
 * because the Trace's info levels and the static AltreCostanti flags are read during calculation.
 * The other methods check an imported record B, rewrite or clear intermediary fields, and list
 * child sections still awaiting confirmation.
 */
package it.zallavo.entrate.sco.modUNICOPF;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico12;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICOPF2012.AltreCostanti;
import it.zallavo.entrate.sco.modUNICOPF2012.LiquidatoreUNI;
import it.zallavo.entrate.sco.modUNICOPF2012.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloUNI12 extends ModelloUnico12 implements Assistenza {
	
	
	/**
	 * Always returns 0; results stay in the document and the Trace.
	 */
	public int liquidaRXPrepara(boolean studi,boolean parametri){
		getDiagnostici().newIstance(new InfUnico());
		
		impostaCostanti(true,studi,parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		
		return 0;
	}

	
	/**
	 * Returns the code the Trace gathered since azzeraRC ran in impostaCostanti.
	 */
	public int liquidaWeb(){
		
		getDiagnostici().newIstance(new InfUnico());
		
		boolean studi = false;
		boolean parametri = false;
		
		// Only values 1 or 2 in field 15, or in field 16 for parametri, switch the flag on.
		if(BL(15)==1||BL(15)==2){
			studi = true;
		}
		if(BL(16)==1||BL(16)==2){
			parametri = true;
		}
		impostaCostanti(false,studi,parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich,true);
		Liquidatore newmodello = createModelloUnico(d,doc);
		newmodello.liquida();
		
		return d.restituisciRC();
	}
	/**
	 * Yields an empty string when the record passes, otherwise a warning text; the checks only set
	 * one error flag.
	 */
	public String controllaImportazione(){
		int [] campi1={4,5,6,19,20,27,48};
		boolean errore=false;
		String msg="";
		
		if(Util.esisteAlmenoUnCampo(recordB,campi1))
			errore=true;
		// Field 7, trimmed, must equal this fixed identifier; anything else marks the archive as
		// foreign.
		if(!BS(7).trim().equals("02327910580"))
			errore=true;
		
		
		if(!errore){
			// Fields 58 to 69 are checked only if the earlier tests passed.
			if(Util.esisteAlmenoUnCampo(recordB, 58, 69))
				errore=true;
		}
		
		if(errore)
			msg="Si sta tentando di importare un archivio che non è stato creato da Uniconline PF. \n"+
				"La dichiarazione potrebbe essere non corretta";
		
		return msg;
	}
	
	/**
	 * Element 0 selects the case, and elements 1 and 2 fill fields 201 and 202, so the array needs
	 * at least three entries.
	 */
	public void resetSezioneIntermediario(RecordParser recB,String[] datiIntermediario){
		recB.impostaValore("0", 158);
		recB.impostaValore(datiIntermediario[1], 201);
		recB.impostaValore(datiIntermediario[2], 202);
		recB.impostaValore("0", 203);
		recB.impostaValore("0", 204);
		recB.impostaValore("",205);
		recB.impostaValore("0",206);
		
		// Code "13" stores today's date in 205, any other code stores "0"; field 206 ends as "1"
		// either way.
		if(datiIntermediario[0].equals("13")){
			recB.impostaValore(Util.getDataCorrente(), 205);
			recB.impostaValore("1", 206);
		}else{
			recB.impostaValore("0",205);
			recB.impostaValore("1", 206);
		}
		
		// For any value other than "10", fields 207 to 213 are cleared on recB, like the fields above.
		if(!datiIntermediario[0].equals("10")){
			for(int i=207;i<=213;i++){
				recB.impostaValore("",i);
			}
		}
		
		
	}
	
	/**
	 * Clears further record B fields after those the superclass resets.
	 */
	protected void azzeraTRecB(){
		super.azzeraTRecB();

		 recordB.impostaValore("",5);
		 recordB.impostaValore("",8);
		 recordB.impostaValore("",89);
		 recordB.impostaValore("",105);
		 recordB.impostaValore("",107);
		 
		for(int i=160;i<=162;i++)
			recordB.impostaValore("",i);
		
		 
		for(int i=215;i<=224;i++)
			recordB.impostaValore("",i);
	}
	
	public void controlliFormaliAssistenza(String quadro) {
		
		super.controlliFormaliAssistenza(quadro);
		
		// Formal checks for RN also run the RV checks.
		if (quadro.equals("RN"))
			super.controlliFormaliAssistenza("RV");

	}
	
	
	/**
	 * Must run before any section is built, since it resets the return code and fixes the
	 * diagnostic levels the sections read.
	 */
	protected void impostaCostanti(boolean assistenza, boolean studi,boolean parametri) {
		d.getInf().ANNO_PRESENTAZIONE = 2012;
		d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
		d.azzeraRC();

		if (!assistenza) {
			d.getInf().ASSISTENZA = false;
			// Outside assistance, field 160 equal to 1 lowers CONFERMA to 8, else 14;
			// BLOCCANTE_NO_BP drops to 4 only for supplier type 7 with field 221 set to 1.
			if (BL(160)==1)
				d.getInf().CONFERMA = 8;
			else
				d.getInf().CONFERMA = 14;
			
			if (tipoFornitore==7 && BL(221)==1)
				d.getInf().BLOCCANTE_NO_BP = 4;
			else
				d.getInf().BLOCCANTE_NO_BP = 16;
				
		}
		else{
			d.getInf().ASSISTENZA = true;
			d.getInf().WARNING_CONTROLLI = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
		}
		// These static flags are shared by all later calculations; web is true only when
		// currentContext is 1.
		AltreCostanti.studi = studi;
		AltreCostanti.parametri = parametri;						
		AltreCostanti.web = BaseTelem.currentContext==1;
	}
	
	protected String getVersione(){				
		return "1.0.0";
	}
	
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc,String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio){					
		return new LiquidatoreUNI(d,doc,quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}
	
	/**
	 * Concatenates the codes of child sections that are filled in but whose confirmation field is
	 * not 1; for example, unconfirmed RA and RN give "RARN".
	 */
	private String restituisciListaQuadriDaConfermare(String[] listaQuadriFigli){
		String listaQuadriDaConfermare = "";
		for(int i=0;i<listaQuadriFigli.length;i++){
			
			// RN always counts as filled, even when the declaration lacks it.
			boolean quadroCompilato= dich.esisteQuadro(listaQuadriFigli[i])||( listaQuadriFigli[i].equals("RN"));
			if (quadroCompilato && L(listaQuadriFigli[i]+"99999900000001")!=1)
				listaQuadriDaConfermare += listaQuadriFigli[i];
				
		}
		return listaQuadriDaConfermare;
	}
	
	public String impostaGerarchia(String quadro){
		String[] listaQuadriFigli =  new String[0];
		
		// RN has thirteen children and RX has RN; any other section gives an empty list and an
		// empty result.
		if (quadro.equals("RN"))
			listaQuadriFigli = new String[] {"AN","RA","RB","RC","FA","RP","CR","RL","RM","RT","RW","AC","CS"};
		else if (quadro.equals("RX"))
			listaQuadriFigli = new String[]{"RN"};
		
		
		return restituisciListaQuadriDaConfermare(listaQuadriFigli);
	}

	/**
	 * Same as impostaGerarchia, with a shorter child list for RN.
	 */
	public String impostaGerarchiaMini(String quadro){
		String[] listaQuadriFigli = null;
		
		if (quadro.equals("RN"))
			listaQuadriFigli = new String[] {"AN","RA","RB","RC","FA","RP","RL"};
		else if (quadro.equals("RX"))
			listaQuadriFigli = new String[]{"RN"};
		
		return restituisciListaQuadriDaConfermare(listaQuadriFigli);
	}
	
	
	
}
