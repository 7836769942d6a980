/*
 * Checks each present row of every module in the section. The column codes given to the
 * constructor name the fields for credit code, year, transferor code and amount. It raises 1016
 * for missing or zero fields and 1012 for a year beyond the limit.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneCreditiImpostaImpreseTrasferite extends Sezione
{

	/**
	 * The four fields hold three-digit column codes that are inserted between the row and module
	 * parts of a field code.
	 */
	private String codice_credito;
	private String anno;
	private String CF_cedente;	
	private String importo;

	protected void liquidaComponente()
	{
		for(int m=1; m<=getNumMaxMod();m++)
			{
				String modello=Util.formNum(8,m);
				for(int r=primaRiga; r<=ultimaRiga;r++)
					{
						String riga=Util.formNum(3,r);
						if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
							{
								String codice=quadro+riga+codice_credito+modello;
								// The credit code only has to exist as a field; unlike the other
								// columns, its value is not tested.
								if(!doc.dich.esisteCampo(codice))
									DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,S(codice));
								
								codice=quadro+riga+anno+modello;
								if(L(codice)==0)
									DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
								else if(L(codice)>Long.parseLong(((InfCNM) d.getInf()).DATA_FINE.substring(4, 8)))
									DIA(16,"1012",codice,S(codice));
								
								codice=quadro+riga+CF_cedente+modello;
								// An empty CF_cedente column turns this check off for sections
								// without a transferor column.
								if (!CF_cedente.equals("") && L(codice)==0)
									DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
								
								codice=quadro+riga+importo+modello;
								if(L(codice)==0)
									DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
								
							}
						
					}
				
			}
	}
	
	public SezioneCreditiImpostaImpreseTrasferite(Trace d,
			ContenutoDocumento doc,
			String quadro,
			long numMaxMod,
			int primaRiga,
			int ultimaRiga,
			String codice_credito,
			String anno,
			String CF_cedente,
			String importo)
	{
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.codice_credito=codice_credito;
		this.anno=anno;
		this.CF_cedente=CF_cedente;
		this.importo=importo;
	}

}
