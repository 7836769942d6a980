/*
 * Checks one arts-and-professions section. If rows primaRiga to ultimaRiga exist and the
 * compensation in the first row's column 001 is below row 000 column 002, it raises confirmation
 * diagnostic 4607. It then runs the parent section processing.
 */
package it.zallavo.entrate.sfe.modIRA20.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.SezioneProduzione;

public class EsercentiArti extends SezioneProduzione {
	public EsercentiArti(Trace d,ContenutoDocumento doc,String quadro,int primaRiga,int ultimaRiga)    {
		super(d,doc, quadro,primaRiga,ultimaRiga);
	}
		protected void liquidaComponente()   { 
		
		// 4607
		String codiceCompensi = this.quadro+Util.formNum(3, primaRiga)+"001"+"00000001";
		// Row 000 column 002 is read even when the section is absent, but the comparison is made
		// only when esisteSezione finds it.
		long maggioriCompensi = this.L(this.quadro+"000"+"002"+"00000001");
		
		if(this.doc.esisteSezione(this.quadro,this.primaRiga,this.ultimaRiga) && this.L(codiceCompensi) < maggioriCompensi)	
			this.DIA(this.d.getInf().CONFERMA,"4607",codiceCompensi,this.S(codiceCompensi),maggioriCompensi);
						
		super.liquidaComponente();
	}
	
}
