package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/** Classe controlli modello CUR
 * 
 */
public class ModelloCUR extends Liquidatore {
	protected String codFiscDichiarante = null;
	/**
	 * The gravities set below are written into the shared info object and are read later by every
	 * section's DIA calls.
	 */
	protected static final int CODGRAV = 16;
	protected static int CODWARNING = 4;
	protected boolean assistenza=false;
	protected boolean controlli=false;
	
	//costruttore senza tipo e cf fornitore
	public ModelloCUR(Trace d,ContenutoDocumento doc,String quadroDaLiquidare){
		//passa tipo fornitore 1 e cf_fornit="XXXXXXXXXXX"
		this(d,doc,quadroDaLiquidare,1,"XXXXXXXXXXX");
	}
	
	//costruttore con tipo e cf fornitore
	public ModelloCUR(Trace d,ContenutoDocumento doc,int tipo_fornitore, String cf_fornit){
		// Routed with an empty quadroDaLiquidare; the supplier type and code are accepted but not
		// used by the private constructor.
		this(d,doc,"",tipo_fornitore,cf_fornit);
	}

	//costruttore con tipo e cf fornitore
	private ModelloCUR(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,int tipo_fornitore, String cf_fornit){
		super(d, doc);
		impostaCostanti(quadroDaLiquidare);
	}
	
	public void impostaCostanti(String quadroDaLiquidare) {
		
		// currentSystem 0 means assistance and 1 means checks; with any other value both flags
		// stay false and the else branch applies.
		assistenza = d.getInf().currentSystem==0;
		controlli = d.getInf().currentSystem==1;
		d.azzeraRC();
		// Field 2 of record B is used as the taxpayer tax code.
		codFiscDichiarante = doc.recB.prendiValore(2);//prendo il cf del contribuente dal record B2
	
		if (controlli){
			// Only CONFERMA differs between modes: 14 in checks mode, 16 otherwise.
			d.getInf().BLOCCANTE_NO_BP = 16;
			d.getInf().CONFERMA = 14;
			d.getInf().WARNING_CONTROLLI = 4;
			
		}else{
			d.getInf().BLOCCANTE_NO_BP = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().WARNING_CONTROLLI = 4;
		}
		
	}

	@Override
	protected void liquidaComponente() {
	
	}

}//chiude la classe ModelloCUR
