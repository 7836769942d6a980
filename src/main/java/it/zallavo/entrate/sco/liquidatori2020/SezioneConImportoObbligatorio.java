package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori2025.TotaliImporti;

/** 
* sezione in cui gli importi delle colonne indicate sono obbligatori <br/>
*/ 
public class SezioneConImportoObbligatorio extends TotaliImporti {
	/**
	 * @param quadro codice del quadro (es. B - C - Z - ....)
	 * @param riga riga controllata
	 * @param modulo modulo controllato
	 */
	@Override
	protected void controlli(String quadro, String riga, String modulo)
	{String codice;
	  // The inherited checks run first, then every listed column must be non-zero.
	  super.controlli(quadro,riga,modulo);
	  for (int i=0;i<numColonne.length;i++)
	  { if (riga.equals(Util.formNum(3,primaRiga)) && esisteConsolidante) 
	    	codice=quadro + riga + Util.formNum(3,numColonne[i]-1)+ modulo;
	    else codice=quadro + riga + Util.formNum(3,numColonne[i])+ modulo;
	    if (L(codice)==0) DIA (d.getInf().CONFERMA,"1016",codice,"");
	  }
	}
	
	
    public SezioneConImportoObbligatorio(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod,
			                             int primaRiga, int ultimaRiga, int[] numColonne, boolean esisteRigoConsolidante)
    {super(d,doc,quadro,numMaxmod,primaRiga,ultimaRiga,numColonne,esisteRigoConsolidante);
    }
    
    }/*chiude la classe*/
