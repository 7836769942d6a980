package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneComuneAquila extends Sezione {

	public SezioneComuneAquila(Trace d,ContenutoDocumento doc, String quadro ,long numMaxMod,int primaRiga, int ultimaRiga)
	{
		super(d,doc,quadro,numMaxMod, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente()
	{
		for(int indModulo=1;indModulo<=getNumMaxMod();indModulo++)
		{// Gestione dei moduli
			String modulo=Util.formNum(8,indModulo);
			for(int i=primaRiga;i<=ultimaRiga;i++)
			{// gestione delle righe
				String quadroRiga=quadro+Util.formNum(3,i);
				String codiceImponibile=quadroRiga+"001"+modulo;
				String codiceImposta=quadroRiga+"002"+modulo;
				// se c è l'imponibile e non l'imposta -> Formalmente errato
				if (L(codiceImponibile)!=0 && L(codiceImposta)==0)
					DIA (d.getInf().BLOCCANTE_NO_BP,"1016",codiceImposta,"");
				// se c è l'imposta e non l'imponibile -> Formalmente errato
				if (L(codiceImposta)!=0 && L(codiceImponibile)==0)
					DIA (d.getInf().BLOCCANTE_NO_BP,"1016",codiceImponibile,"");
			}
		}
	}
}
