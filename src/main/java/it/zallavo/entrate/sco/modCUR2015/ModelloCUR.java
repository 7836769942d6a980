/*
 * Base liquidator that, on construction, clears the codes with d.azzeraRC(), stores record B value
 * 2 as codFiscDichiarante and sets the three gravity levels in d.getInf() according to
 * currentSystem. Its own liquidaComponente does nothing.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;

public class ModelloCUR extends Liquidatore{
	protected String codFiscDichiarante = null;
	protected final static int CODGRAV = 16;	// codice di gravita
	protected static int CODWARNING = 4;

	public ModelloCUR(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		// Defaults tipo_fornitore to 1 and cf_fornitore to a fixed string of eleven X characters.
		this(d,doc,quadroDaLiquidare,1,"XXXXXXXXXXX");
	}
	
	public ModelloCUR(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore) {
		this(d,doc,"",tipo_fornitore,cf_fornitore);
	}

	private ModelloCUR(Trace d, ContenutoDocumento doc,String quadroDaLiquidare,int tipo_fornitore, String cf_fornitore) {
		super(d, doc);
		impostaCostanti(quadroDaLiquidare);
	}

	protected boolean assistenza = false;
	protected boolean controlli = false;

	public void impostaCostanti(String quadroDaLiquidare) {
		//distingue i controlli tra sistema centrale e assistenza
		assistenza = (d.getInf().currentSystem == 0);
		controlli = (d.getInf().currentSystem == 1);
		
		//azzera l'uso dei codici di gravita'
		d.azzeraRC();
		
		codFiscDichiarante = doc.recB.prendiValore(2);
		
		// The two branches differ only in CONFERMA: 14 on system 1 and 16 otherwise. Any
		// currentSystem other than 0 or 1 leaves both flags false and takes the else branch.
		if(controlli){
			d.getInf().BLOCCANTE_NO_BP = CODGRAV;
			d.getInf().CONFERMA = 14;
			d.getInf().WARNING_CONTROLLI = 4;
		}else{
			
			d.getInf().BLOCCANTE_NO_BP = CODGRAV;
			d.getInf().CONFERMA = CODGRAV;
			d.getInf().WARNING_CONTROLLI = 4;
		}
	}
	
	protected void liquidaComponente() {
	}
	
}
