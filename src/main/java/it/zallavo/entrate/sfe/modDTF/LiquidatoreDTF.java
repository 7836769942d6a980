package it.zallavo.entrate.sfe.modDTF;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modDTF.liquidatori.FrontespizioDTF;
import it.zallavo.entrate.sfe.modDTF.liquidatori.QuadroAA;
import it.zallavo.entrate.sfe.modDTF.liquidatori.QuadroTT;

/** Liquidatore base del modello DTF17
 *
 */
public class LiquidatoreDTF extends Liquidatore {
	protected String codFiscDichiarante=null;
	
	protected static final int CODGRAV=16;
	protected static int CODWARNING=4;

	protected boolean assistenza=false;
	protected boolean controlli=false;

	public LiquidatoreDTF(ModelloDTF17 modello,Trace d,ContenutoDocumento doc,String quadroDaLiquidare){
		// Delegates with supplier type 1 and a fixed placeholder supplier fiscal code, so only the
		// selected quadro and the module vary.
		this(modello,d,doc,quadroDaLiquidare,1,"XXXXXXXXXXX","");
	}
	
	/** Costruttore del liquidatore DTF
	 * @param modello
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param modulo
	 */
	public LiquidatoreDTF(ModelloDTF17 modello,Trace d,ContenutoDocumento doc,String quadroDaLiquidare, String modulo){
		this(modello,d,doc,quadroDaLiquidare,1,"XXXXXXXXXXX", modulo);
	}

	/** Costruttore del liquidatore DTF
	 * @param d
	 * @param doc
	 */
	public LiquidatoreDTF(Trace d, ContenutoDocumento doc) {
		super(d, doc);
	}	

	/** Costruttore del liquidatore DTF
	 * @param modello
	 * @param d
	 * @param doc
	 * @param tipo_fornitore
	 * @param cf_fornitore
	 */
	public LiquidatoreDTF(ModelloDTF17 modello,Trace d,ContenutoDocumento doc,int tipo_fornitore,String cf_fornitore){
		this(modello,d,doc,"",tipo_fornitore,cf_fornitore,"");
	}

	/** Costruttore del liquidatore DTF
	 * @param modello
	 * @param d
	 * @param doc
	 * @param tipo_fornitore
	 * @param cf_fornitore
	 * @param modulo
	 */
	public LiquidatoreDTF(ModelloDTF17 modello,Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore, String modulo){
		this(modello,d,doc,"",tipo_fornitore,cf_fornitore, modulo);
	}
		
	/** Costruttore che assembla i quadri necessari alla liquidazione
	 * @param modello
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param tipo_fornitore
	 * @param cf_fornitore
	 * @param modulo
	 */
	private LiquidatoreDTF(ModelloDTF17 modello, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, String modulo){
		super(d,doc);
		
		// Must run before any section is built: it resets the shared return code and sets the
		// gravity codes the sections report with.
		impostaCostanti(quadroDaLiquidare);	// inizializza le costanti utilizzate dai liquidatori
		
		// un liquidatore e' composto da un frontespizio
		Frontespizio frontespizio=new Frontespizio(d,doc,"");
		// The generic frontespizio is the first child, so the DTF anagraphic section nested in it
		// is processed before any quadro.
		aggiungi(frontespizio);
		
		Sezione anagrafica=new FrontespizioDTF(modello,d,doc,quadroDaLiquidare,tipo_fornitore,cf_fornitore);
		frontespizio.aggiungi(anagrafica);

		// quindi e' costituito da una serie di quadri/sezioni
		if (!quadroDaLiquidare.equals("AN") && !quadroDaLiquidare.equals("TT")){
			QuadroDTF quadroAA=new QuadroAA(modello,d,doc,quadroDaLiquidare,modulo);
			// Forced to true here, overriding the presence test in the QuadroDTF constructor.
			quadroAA.isAggiungibile=true;
			aggiungi(quadroAA);
		}

		if (quadroDaLiquidare.equals("TT")){
			QuadroDTF quadroTT=new QuadroTT(modello,d,doc,quadroDaLiquidare);
			quadroTT.isAggiungibile=true;
			aggiungi(quadroTT);
		}
	} 

	public void impostaCostanti(String quadroDaLiquidare){
		// currentSystem 0 means assistance and 1 means controls. Any other value leaves both flags
		// false.
		assistenza=d.getInf().currentSystem==0;
		controlli=d.getInf().currentSystem==1;
		d.azzeraRC();		// azzera il codice Statico d'errore
		// ------------------------------------------------------
		// Il CODICE FISCALE del dichiarante avra' il recB come fonte
		// ------------------------------------------------------
		codFiscDichiarante=this.doc.recB.prendiValore(2);

		// Only in controls mode is confirmation one level below blocking (16 - 2 = 14). Otherwise
		// both are 16.
		if (controlli){
			d.getInf().BLOCCANTE_NO_BP=CODGRAV;
			d.getInf().CONFERMA=CODGRAV-2;
			d.getInf().WARNING_CONTROLLI=4;
		} else {
			d.getInf().BLOCCANTE_NO_BP=CODGRAV;
			d.getInf().CONFERMA=CODGRAV;
			d.getInf().WARNING_CONTROLLI=4;
		}			
	}
	
	@Override
	protected void liquidaComponente(){
		
	} 
	
	/**
	 * Always returns exactly lungh characters: longer values are cut, shorter ones padded with
	 * spaces. A null value throws.
	 */
	public String rightPad(String value,int lungh){
		String val;

		if (value.length()>lungh){
			val=value.substring(0,lungh);
		} else{
			val=String.format("%1$-"+lungh+"s",value);
		}
		return val;
	}
	
	protected void DIADTF(int rc,String coderr,String[] campi){
		DIADTF(rc,coderr,"",campi);		// Imposto vDic a Vuoto
	}
	
	/**
	 * Outside assistance, campi must have at least 9 elements (indexes 0 to 8). Assistance reads
	 * only campi[0].
	 */
	protected void DIADTF(int rc,String coderr,String dichiarato,String[] campi){
		if (d.getInf().ASSISTENZA){
			DIA(rc,coderr,campi[0],dichiarato);
		} else{
			// Riepilogo occorrenze del campo
			String riepOccorrenze=campi[3] ;
			// Occurrences 4 and 5 are appended only when not empty, so no stray separators appear.
			if (!"".equals(campi[4])){
				riepOccorrenze+="|"+campi[4];
			}
			if (!"".equals(campi[5])){
				riepOccorrenze+="|"+campi[5];
			}
			
			// Fixed widths 6+14+15+10 give 45 characters, then split as 16/16/13. vDic is
			// dichiarato plus the first 10 of riepOccorrenze. vCal is its last 4 plus the first 12
			// of campi[7]. vCal2 is the last 3 of campi[7] plus campi[8].
			String tot=rightPad(dichiarato, 6)+rightPad(riepOccorrenze, 14)+rightPad(campi[7], 15)+rightPad(campi[8], 10);
			String vDic=tot.substring( 0,16);
			String vCal =tot.substring(16,32);
			String vCal2=tot.substring(32,45);
			
			String cfPerc=rightPad(campi[6],16);
			String[] params=null;
			d.superDia(rc,campi[2],coderr,campi[1],vDic,vCal, vCal2,cfPerc);
			// Keeps the highest gravity seen in the shared return code, which liquida later reads
			// back.
			d.aggiornaRC(rc);
		}
	}
}
